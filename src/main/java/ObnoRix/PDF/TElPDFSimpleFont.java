/*
 * Describes a simple PDF font and builds its font dictionary. Unless changed through the setters,
 * the font is Type1 Helvetica with no encoding, name, descriptor, character range or widths.
 * createFontDict extends the inherited dictionary with Name, Encoding, FontDescriptor,
 * FirstChar/LastChar and Widths, adding each only when its field holds a value. Encoding and
 * descriptor objects with object number 0 are first added to the document, so building the
 * dictionary can register them in Doc as a side effect.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBConstants;
import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TByteArrayConst;

public class TElPDFSimpleFont extends TElPDFCustomFont
{
	/**
	 * Encoding name, written only when FEncodingObject is null.
	 */
	protected String FEncoding;
	protected TElPDFEncoding FEncodingObject;
	protected String FFontName;
	protected TElPDFFontDescriptor FFontDescriptor;
	/**
	 * FFirstChar and FLastChar are written as a pair when either one is above zero.
	 */
	protected int FFirstChar;
	protected int FLastChar;
	protected int[] FWidths;


	protected TElPDFDictionary createFontDict(TElPDFDocument Doc)
	{
		TElPDFDictionary result = null;
		TElPDFArray WArr = null;
		TElPDFReal Rl = null;
		int i = 0;
		// Starts from the inherited dictionary, and the keys below are added to it.
		result = super.createFontDict(Doc);

		// A null or empty FFontName leaves out the Name entry.
		if (((FFontName == null) ? 0 : FFontName.length()) > 0)
		{
			SBPDFCore.addNameObjectToDictionary(result, "Name", FFontName);
		}

		// An encoding object takes precedence over the encoding name; if both are set, only the
		// reference is written.
		if ((FEncodingObject == null))
		{
			if (((FEncoding == null) ? 0 : FEncoding.length()) > 0)
				SBPDFCore.addNameObjectToDictionary(result, "Encoding", FEncoding);
		}
		else
		{
			if (FEncodingObject.FObjNum == 0)
			{
				//Encoding object has not been added to the Doc yet
				FEncodingObject.addToDocument(Doc);
			}

			// The reference is built from FObjNum and FGenNum after any addToDocument call above.
			SBPDFCore.addReferenceToDictionary(result, "Encoding", Doc.createReference(FEncodingObject.FObjNum, FEncodingObject.FGenNum));
		}

		if (FFontDescriptor != null)
		{
			if (FFontDescriptor.FObjNum == 0)
			{
				//FontDescriptor object has not been added to the Doc yet
				FFontDescriptor.addToDocument(Doc);
			}

			SBPDFCore.addReferenceToDictionary(result, "FontDescriptor", Doc.createReference(FFontDescriptor.FObjNum, FFontDescriptor.FGenNum));
		}

		// Both keys are written if either is positive, e.g. 0 and 255 writes FirstChar 0 and
		// LastChar 255, while 0 and 0 writes neither.
		if ((FFirstChar > 0) || (FLastChar > 0))
		{
			SBPDFCore.addIntObjectToDictionary(result, "FirstChar", FFirstChar);
			SBPDFCore.addIntObjectToDictionary(result, "LastChar", FLastChar);
		}

		// Widths is written only for a non-empty array, with one number per element in array
		// order.
		if (((FWidths == null) ? 0 : FWidths.length) > 0)
		{
			WArr = new TElPDFArray(Doc.FPDFFile);
			// Rendering stays off while items are added and is switched back on once the array is
			// filled; entries are separated by a space and the array is followed by CRLF.
			WArr.setRender(false);
			WArr.setBetween(TByteArrayConst.assign(SBConstants.SpaceByteArray));
			WArr.setAfter(TByteArrayConst.assign(SBConstants.CRLFByteArray));
			WArr.setBefore(SBUtils.emptyArray());
			for (i = 0; i <= ((FWidths == null) ? 0 : FWidths.length) - 1; i++)
			{
				Rl = new TElPDFReal(Doc.FPDFFile);
				// Each width goes in as an integer-valued real with no trailing bytes of its own,
				// so only the array's space separator divides the entries.
				Rl.setIntValue(FWidths[i]);
				Rl.setAfter(SBUtils.emptyArray());
				WArr.add(Rl);
			}

			WArr.setRender(true);
			// The key is passed as the byte form of "Widths".
			result.add(SBUtils.bytesOfString("Widths"), WArr);
		}

		return result;
	}

	public TElPDFSimpleFont()
	{
		super();
		// These defaults make an unconfigured font a Type1 Helvetica with no Encoding entry.
		FSubtype = "Type1";
		FBaseFont = "Helvetica";
		FEncoding = SBStrUtils.EmptyString;
		FFontName = SBStrUtils.EmptyString;
		FEncodingObject = null;
		FFontDescriptor = null;
		FFirstChar = 0;
		FLastChar = 0;
		FWidths = new int[0];
	}

	public void Destroy()
	{
		String[] encodingRef = new String[] { FEncoding };
		SBUtils.releaseString(encodingRef);
		FEncoding = encodingRef[0];
		String[] fontNameRef = new String[] { FFontName };
		SBUtils.releaseString(fontNameRef);
		FFontName = fontNameRef[0];
		int[][] widthsRef = new int[][] { FWidths };
		SBUtils.releaseArray(widthsRef);
		FWidths = widthsRef[0];
		//These objects are only dropped here, not freed
		FEncodingObject = null;
		FFontDescriptor = null;
		super.Destroy();
	}

	public String getEncoding()
	{
		String result = "";
		result = FEncoding;
		return result;
	}
	public void setEncoding(String value)
	{
		FEncoding = value;
	}

	public TElPDFEncoding getEncodingObject()
	{
		TElPDFEncoding result = null;
		result = FEncodingObject;
		return result;
	}
	public void setEncodingObject(TElPDFEncoding value)
	{
		FEncodingObject = value;
	}

	public TElPDFFontDescriptor getFontDescriptor()
	{
		TElPDFFontDescriptor result = null;
		result = FFontDescriptor;
		return result;
	}
	public void setFontDescriptor(TElPDFFontDescriptor value)
	{
		FFontDescriptor = value;
	}

	public String getFontName()
	{
		String result = "";
		result = FFontName;
		return result;
	}
	public void setFontName(String value)
	{
		FFontName = value;
	}

	public int getFirstChar()
	{
		int result = 0;
		result = FFirstChar;
		return result;
	}
	public void setFirstChar(int value)
	{
		FFirstChar = value;
	}

	public int getLastChar()
	{
		int result = 0;
		result = FLastChar;
		return result;
	}
	public void setLastChar(int value)
	{
		FLastChar = value;
	}

	/**
	 * Returns the stored array reference itself, so changes made to it show up in later
	 * createFontDict output.
	 */
	public int[] getWidths()
	{
		int[] result = new int[0];
		result = FWidths;
		return result;
	}
	/**
	 * Stores the reference as given; a null value is treated as empty by createFontDict.
	 */
	public void setWidths(int[] value)
	{
		FWidths = value;
	}

	static
	{
		fpc_init_typed_consts_helper();
	}
	public static void fpc_init_typed_consts_helper()
	{
	}
}
