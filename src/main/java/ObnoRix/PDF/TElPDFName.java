/*
 * Reads and writes a PDF name object held as raw bytes in FData. rName decodes those bytes into a
 * string and sets the inherited type-error flag as it goes, and wName encodes a string back into
 * bytes. getName, setData and createCopy all go through these two. The bytes are parsed again on
 * every read, so only FData and the flag persist between calls.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.system;

public class TElPDFName extends TElPDFObject {

	  protected final String  rName()
	  {
	    String result;
	    int  i;
	    int  j;
	    int  c;
	    byte[]   buf;
	    result = "";
	    buf = new byte[0];
	    // The flag stays true on every early return below and clears only once the whole name has
	    // been consumed.
	    ftypeerr = true;
	    // Needs the leading '/' plus at least one more byte, so "/" alone or empty data gives an
	    // empty result with the flag still set.
	    if ((FData != null ? FData.length : 0) >= 2 && (FData[0] & 0xFF) == 47)
	    {
	      i = 1;
	      j = 0;
	      // Starts with 16 bytes of room; addB appends through the one-element ref arrays and
	      // hands back the possibly regrown buffer and the new count j.
	      buf = (byte[]) system.fpc_setlength_dynarr_generic(buf, new byte[16], false, true);
	      try
	      {
	        while (true)
	        {
	          if (((FData != null ? FData.length : 0) > i))
	          {
	            // a delimiter or a bad escape leaves the name unparsed
	            if ((SBPDFCore.spaces.contains(FData[i] & 0xFF)) || (SBPDFCore.delims.contains(FData[i] & 0xFF)))
	            {
	              return result;
	            }
	            
	            // '#' introduces a two-digit hex escape
	            if ((FData[i] & 0xFF) == 35)
	            {
	              // The two hex digits must sit at i+1 and i+2. For "/A#41", '#' is at 2 and the
	              // length is 5; 4 < 5 passes, and the byte 0x41 is appended.
	              if (((i + 2) >= (FData != null ? FData.length : 0)))
	              {
	                return result;
	              }
	              
	              c = SBStrUtils.strToIntDef(("$" + SBUtils.stringOfBytes(SBStrUtils.copy(FData, (i + 1), 2))), -1);
	              if (c < 0)
	              {
	                return result;
	              }
	              
	              byte[][] bufRef = new byte[][] { buf };
	              int[] countRef = new int[] { j };
	              SBPDFCore.addB(bufRef, countRef, (byte)(c & 0xFF));
	              buf = bufRef[0];
	              j = countRef[0];
	              // Skips the two digits here, and the shared increment below moves past the '#'.
	              i = (i + 2) ;
	            }
	            else
	            {
	              byte[][] bufRef = new byte[][] { buf };
	              int[] countRef = new int[] { j };
	              SBPDFCore.addB(bufRef, countRef, FData[i]);
	              buf = bufRef[0];
	              j = countRef[0];
	            }
	            
	            i = i + 1;
	            continue;
	          }
	          break;
	        }
	        byte[][] bufRef = new byte[][] { buf };
	        // Only the first j bytes of the buffer are filled, so the count goes to normB with it.
	        byte[] normalized = SBPDFCore.normB(bufRef, j);
	        buf = bufRef[0];
	        result = SBUtils.stringOfBytes(normalized);
	        ftypeerr = false;
	      }
	      finally
	      {
	        // Also runs on the early returns, so the work buffer is released on every path.
	        byte[][] bufRef = new byte[][] { buf };
	        SBUtils.releaseArray(bufRef);
	        buf = bufRef[0];
	      }
	    }
	    return result;
	  }

	  protected final void  wName(final String  v)
	  {
	    // Leaves the type-error flag as it was; the next getName or setData updates it.
	    FData = SBUtils.bytesOfString(("" + '/' + SBPDFCore.formatName(v)));
	  }

	 
	  public void  setData(final byte[] d) {
	    super.setData(d);
	    // Parses only to refresh the type-error flag for the new bytes; the decoded string is
	    // discarded.
	    rName();
	  }

	  public TElPDFObject  createCopy()
	  {
	    TElPDFObject  result;
	    result = new TElPDFName(FFile);
	    // copyBaseProps empties the copy's data and copies the source flag, and setName then
	    // writes the parsed name. A name that fails to parse is therefore copied as the empty
	    // name, still carrying the flag.
	    copyBaseProps(result);
	    ((TElPDFName) result).setName(getName());
	    return result;
	  }


	  public final String  getName()
	  {
	    String  result;
	    result = rName();
	    return result;
	  }


	  public final void  setName(final String  v)
	  {
	    wName(v);
	  }
	  
	  public TElPDFName(TElPDFFile Owner) {
		super(Owner);
	}

	  public TElPDFName() {
	}
}
