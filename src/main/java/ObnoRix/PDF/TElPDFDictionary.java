/*
 * Holds a PDF dictionary as an ordered list of name keys paired with child objects, kept in the
 * inherited flist, plus a serialized copy of itself in FData. Every mutator (add, setItemByName
 * and the typed add helpers) sets the child's FParent to this dictionary and then calls refresh.
 * When fRender is set, refresh re-serializes all children through writeChildren and wraps them in
 * << and >>. The typed helpers follow indirect references before deciding whether to update an
 * existing value in place or let SBPDFCore add a new entry.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElMemoryStream;
import ObnoRix.Base.TElStream;

import org.freepascal.rtl.AnsistringClass;
import org.freepascal.rtl.system;

public class TElPDFDictionary
	extends TElPDFArray
{
	/**
	 * Returns the key at Index; the long is narrowed to int before the lookup, so Index must be a
	 * valid position in flist.
	 */
	public final String getNames(long Index)
	{
		String result = "";
		result = flist.getString((int)(Index));
		return result;
	}

	
	/**
	 * Writes each entry in flist order as a slash, the key escaped by SBPDFCore.formatName, one
	 * space, then the child's own output; a key Type gives /Type, a space and the child's bytes.
	 * Assemble is passed unchanged to each child's write.
	 */
	protected void writeChildren(TElStream s, boolean Assemble)
	{
		byte[] slash = new byte[0];
		byte[] buf = new byte[0];
		String formatted = "";
		int i = 0;
		// The slash bytes are built once and reused for every entry.
		slash = SBUtils.bytesOfString(AnsistringClass.CreateFromLiteralStringBytes("/", (short) 0));
		for (i = 0; i <= flist.getCount() - 1; i++)
		{
			s.write(slash, 0, slash != null ? slash.length : 0);
			formatted = SBPDFCore.formatName(flist.getString(i));
			buf = SBUtils.bytesOfString(formatted);
			SBPDFCore.writeArr(s, buf);
			byte[][] bufRef = new byte[][] { buf };
			SBUtils.releaseArray(bufRef);
			buf = bufRef[0];
			String[] formattedRef = new String[] { formatted };
			SBUtils.releaseString(formattedRef);
			formatted = formattedRef[0];
			// The space buffer is rebuilt on each pass because buf was released just above.
			buf = SBUtils.bytesOfString(AnsistringClass.CreateFromLiteralStringBytes(" ", (short) 0));
			SBPDFCore.writeArr(s, buf);
			byte[][] spaceRef = new byte[][] { buf };
			SBUtils.releaseArray(spaceRef);
			buf = spaceRef[0];
			((TElPDFObject)(flist.getObject(i))).write(s, Assemble);
		}
	}
	
	/**
	 * Does nothing unless fRender is set. Otherwise renders the children into a memory stream,
	 * copies that stream into body, and rebuilds FData as << plus sp_before plus body plus >>.
	 */
	protected void refresh()
	{
		byte[] body = new byte[0];
		TElMemoryStream ms = null;
		int L = 0;
		int i = 0;
		if (fRender)
		{
			try
			{
				ms = new TElMemoryStream();
				try
				{
					writeChildren(ms, true);
					// Sizes body to the stream length and rewinds the stream so readArr fills body
					// from its first byte.
					body = (byte[])system.fpc_setlength_dynarr_generic(body, new byte[(int)ms.getLength()], false, true);
					ms.setPosition(0L);
					byte[][] bodyRef = new byte[][] { body };
					SBPDFCore.readArr(ms, bodyRef);
					body = bodyRef[0];
				}
				finally
				{
					// The stream is freed even if writing or reading a child throws.
					Object[] msRef = new Object[] { ms };
					SBUtils.freeAndNil(msRef);
					ms = (TElMemoryStream)msRef[0];
				}
				// FData starts at 128 bytes, and posRef tracks the write position that addB
				// advances.
				FData = (byte[])system.fpc_setlength_dynarr_generic(FData, new byte[128], false, true);
				L = 0;
				byte[][] dataRef = new byte[][] { FData };
				int[] posRef = new int[] { L };
				SBPDFCore.addB(dataRef, posRef, SBUtils.bytesOfString("<<"));
				SBPDFCore.addB(dataRef, posRef, sp_before);
				FData = dataRef[0];
				// L now equals the length of << plus sp_before; with a one-byte sp_before it is 3,
				// so a child whose FOffset was 10 inside body ends up at 13.
				L = posRef[0];
				// child offsets become relative to the start of the rendered dictionary
				for (i = 0; i <= flist.getCount() - 1; i++)
				{
					((TElPDFObject)(flist.getObject(i))).FOffset += L;
				}
				SBPDFCore.addB(dataRef, posRef, body);
				SBPDFCore.addB(dataRef, posRef, SBUtils.bytesOfString(">>"));
				FData = dataRef[0];
				L = posRef[0];
				// Trims FData to exactly the L bytes written.
				FData = (byte[])system.fpc_setlength_dynarr_generic(FData, new byte[L], false, true);
			}
			finally
			{
				// body is released whether or not rendering succeeded.
				byte[][] bodyRef = new byte[][] { body };
				SBUtils.releaseArray(bodyRef);
				body = bodyRef[0];
			}
		}
	}
	
	/**
	 * Builds a new dictionary on the same file and copies the base properties. Each child is then
	 * deep-copied with createCopy and added straight to flist under the same key, with the copy as
	 * its parent, so no refresh runs per entry. A single refresh runs at the end, with rendering
	 * forced on.
	 */
	public TElPDFObject createCopy()
	{
		TElPDFObject result = null;
		TElPDFObject v = null;
		TElPDFDictionary d = null;
		int i = 0;
		result = new TElPDFDictionary(FFile);
		copyBaseProps(result);
		d = (TElPDFDictionary)(result);
		for (i = 0; i <= (int)(getCount()) - 1; i++)
		{
			v = getItems(i);
			v = v.createCopy();
			d.flist.addObject(getNames(i), v);
			v.FParent = d;
		}
		((TElPDFDictionary)result).fRender = true;
		((TElPDFDictionary)result).refresh();
		return result;
	}
	
	/**
	 * Converts the byte key to a string, appends it with the child and re-renders; the String
	 * overload below does the same without conversion.
	 */
	public void add(byte[] Name, TElPDFObject v)
	{
		flist.addObject(SBUtils.stringOfBytes(Name), v);
		v.FParent = this;
		refresh();
	}
	
	public void add(String Name, TElPDFObject v)
	{
		flist.addObject(Name, v);
		v.FParent = this;
		refresh();
	}
	
	public final TElPDFObject getItemByName(byte[] Name)
	{
		TElPDFObject result = null;
		result = getItemByName(SBUtils.stringOfBytes(Name));
		return result;
	}
	
	public final void setItemByName(byte[] Name, TElPDFObject Item)
	{
		setItemByName(SBUtils.stringOfBytes(Name), Item);
	}
	
	/**
	 * Returns the child found under S by flist.indexOf, or null when no key matches.
	 */
	public final TElPDFObject getItemByName(String S)
	{
		TElPDFObject result = null;
		int i = 0;
		i = flist.indexOf(S);
		if (i < 0)
		{
			result = null;
		}
		else
		{
			result = (TElPDFObject)(flist.getObject(i));
		}
		return result;
	}
	
	/**
	 * Replaces the child under S when the key exists, otherwise appends S and stores Item at the
	 * new index. Either way Item's parent becomes this dictionary and the dictionary is
	 * re-rendered, so Item must not be null.
	 */
	public final void setItemByName(String S, TElPDFObject Item)
	{
		int i = 0;
		i = flist.indexOf(S);
		if (i < 0)
		{
			i = flist.add(S);
			flist.setObject(i, Item);
		}
		else
		{
			flist.setObject(i, Item);
		}
		Item.FParent = this;
		refresh();
	}
	
	/**
	 * Looks up Name and, if the entry is a TElPDFRef with a resolved target, follows it to the
	 * referenced object. Only when that object is a TElPDFString and Overwrite is true is it
	 * updated in place, and both it and this dictionary refreshed. Otherwise SBPDFCore adds a
	 * string entry built from Data's bytes.
	 */
	public final void addString(String Name, String Data, TPDFStringEncoding Enc, boolean Overwrite)
	{
		TElPDFObject Obj = null;
		boolean Done = false;
		Done = false;
		Obj = getItemByName(Name);
		if (Obj instanceof TElPDFRef)
		{
			if (((TElPDFRef)(Obj)).getObj() != null)
			{
				Obj = ((TElPDFRef)(Obj)).getObj().getObj();
			}
		}
		if ((Obj instanceof TElPDFString) && Overwrite)
		{
			((TElPDFString)(Obj)).setStr(Data);
			((TElPDFString)(Obj)).setEncoding(Enc);
			((TElPDFString)(Obj)).refresh();
			refresh();
			Done = true;
		}
		if (!Done)
		{
			SBPDFCore.addStringObjectToDictionary(this, Name, SBUtils.bytesOfString(Data), Enc);
		}
	}
	
	/**
	 * Same pattern as addString, for name values held in a TElPDFName.
	 */
	public final void addName(String Name, String Data, boolean Overwrite)
	{
		TElPDFObject Obj = null;
		boolean Done = false;
		Done = false;
		Obj = getItemByName(Name);
		if (Obj instanceof TElPDFRef)
		{
			if (((TElPDFRef)(Obj)).getObj() != null)
			{
				Obj = ((TElPDFRef)(Obj)).getObj().getObj();
			}
		}
		if ((Obj instanceof TElPDFName) && Overwrite)
		{
			((TElPDFName)(Obj)).setName(Data);
			((TElPDFName)(Obj)).refresh();
			refresh();
			Done = true;
		}
		if (!Done)
		{
			SBPDFCore.addNameObjectToDictionary(this, Name, Data);
		}
	}
	
	/**
	 * Same lookup as addString, but the in-place case needs a TElPDFReal and stores an integer;
	 * Value is cast to int on both paths, so 4294967297 becomes 1.
	 */
	public final void addInt(String Name, long Value, boolean Overwrite)
	{
		TElPDFObject Obj = null;
		boolean Done = false;
		Done = false;
		Obj = getItemByName(Name);
		if (Obj instanceof TElPDFRef)
		{
			if (((TElPDFRef)(Obj)).getObj() != null)
			{
				Obj = ((TElPDFRef)(Obj)).getObj().getObj();
			}
		}
		if ((Obj instanceof TElPDFReal) && Overwrite)
		{
			((TElPDFReal)(Obj)).setIntValue((int)(Value));
			((TElPDFReal)(Obj)).refresh();
			refresh();
			Done = true;
		}
		if (!Done)
		{
			SBPDFCore.addIntObjectToDictionary(this, Name, (int)(Value));
		}
	}
	
	/**
	 * Same pattern as addString, for a TElPDFBoolean.
	 */
	public final void addBoolean(String Name, boolean Value, boolean Overwrite)
	{
		TElPDFObject Obj = null;
		boolean Done = false;
		Done = false;
		Obj = getItemByName(Name);
		if (Obj instanceof TElPDFRef)
		{
			if (((TElPDFRef)(Obj)).getObj() != null)
			{
				Obj = ((TElPDFRef)(Obj)).getObj().getObj();
			}
		}
		if ((Obj instanceof TElPDFBoolean) && Overwrite)
		{
			((TElPDFBoolean)(Obj)).setBool(Value);
			((TElPDFBoolean)(Obj)).refresh();
			refresh();
			Done = true;
		}
		if (!Done)
		{
			SBPDFCore.addBooleanObjectToDictionary(this, Name, Value);
		}
	}
	
	/**
	 * Same pattern as addString, storing a real value in a TElPDFReal.
	 */
	public final void addReal(String Name, double Value, boolean Overwrite)
	{
		TElPDFObject Obj = null;
		boolean Done = false;
		Done = false;
		Obj = getItemByName(Name);
		if (Obj instanceof TElPDFRef)
		{
			if (((TElPDFRef)(Obj)).getObj() != null)
			{
				Obj = ((TElPDFRef)(Obj)).getObj().getObj();
			}
		}
		if ((Obj instanceof TElPDFReal) && Overwrite)
		{
			((TElPDFReal)(Obj)).setRealValue(Value);
			((TElPDFReal)(Obj)).refresh();
			refresh();
			Done = true;
		}
		if (!Done)
		{
			SBPDFCore.addRealObjectToDictionary(this, Name, Value);
		}
	}
	
	/**
	 * When the entry, after following a reference, is an array and Overwrite is true, an array
	 * that does not hold exactly four TElPDFReal items is cleared and refilled with four new reals
	 * before the coordinates are set. The items, the array and this dictionary are then refreshed
	 * in that order, each before the object that contains it.
	 */
	public final void addRect(String Name, int X1, int Y1, int X2, int Y2, boolean Overwrite)
	{
		TElPDFObject Obj = null;
		TElPDFArray Rect = null;
		int i = 0;
		boolean Done = false;
		Done = false;
		Obj = getItemByName(Name);
		if (Obj instanceof TElPDFRef)
		{
			if (((TElPDFRef)(Obj)).getObj() != null)
			{
				Obj = ((TElPDFRef)(Obj)).getObj().getObj();
			}
		}
		if ((Obj instanceof TElPDFArray) && Overwrite)
		{
			Rect = (TElPDFArray)(Obj);
			if (Rect.getCount() != 4 || !(Rect.getItems(0) instanceof TElPDFReal) || !(Rect.getItems(1) instanceof TElPDFReal) || !(Rect.getItems(2) instanceof TElPDFReal) || !(Rect.getItems(3) instanceof TElPDFReal))
			{
				Rect.clear();
				for (i = 0; i <= 3; i++)
				{
					Rect.add(new TElPDFReal(FFile));
				}
			}
			((TElPDFReal)(Rect.getItems(0))).setIntValue(X1);
			((TElPDFReal)(Rect.getItems(1))).setIntValue(Y1);
			((TElPDFReal)(Rect.getItems(2))).setIntValue(X2);
			((TElPDFReal)(Rect.getItems(3))).setIntValue(Y2);
			for (i = 0; i <= 3; i++)
			{
				Rect.getItems(i).refresh();
			}
			Rect.refresh();
			refresh();
			Done = true;
		}
		if (!Done)
		{
			SBPDFCore.addRectangleObjectToDictionary(this, Name, X1, Y1, X2, Y2);
		}
	}
	
	/**
	 * Removes the entry keyed S through the inherited remove; an unknown key does nothing.
	 */
	public final void removeItemByName(String S)
	{
		TElPDFObject Obj = null;
		Obj = getItemByName(S);
		if (Obj != null)
		{
			remove(Obj);
		}
	}
	
	/**
	 * Creates an empty dictionary owned by the given file.
	 */
	public TElPDFDictionary(TElPDFFile Owner)
	{
		super(Owner);
	}
	
	public TElPDFDictionary()
	{
	}

	static {
		fpc_init_typed_consts_helper();
	}

	public static void fpc_init_typed_consts_helper() {

	}
}
