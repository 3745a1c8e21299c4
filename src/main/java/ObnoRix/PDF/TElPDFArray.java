package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElMemoryStream;
import ObnoRix.Base.TElStream;
import ObnoRix.Base.TElStringList;

import org.freepascal.rtl.system;

/**
 * Holds its items in flist objects, in order; the names stay empty here and carry the keys in the
 * dictionary subclass.
 */
public class TElPDFArray extends TElPDFCpxObj
{
	protected TElStringList flist;
	protected boolean fRender;

	/**
	 * Writes the items in list order, sp_between going between each two of them.
	 */
	protected void writeChildren(TElStream s, boolean Assemble)
	{
		int i = 0;
		for (i = 0; i <= flist.getCount() - 1; i++)
		{
			if (i > 0)
			{
				SBPDFCore.writeArr(s, sp_between);
			}
			((TElPDFObject)(flist.getObject(i))).write(s, Assemble);
		}
	}

	/**
	 * Does nothing unless fRender is set. FData becomes "[", sp_before, the rendered items, then
	 * "]".
	 */
	protected void refresh()
	{
		byte[] body = new byte[0];
		TElMemoryStream ms = null;
		int L = 0;
		int i = 0;
		if (fRender)
		{
			ms = new TElMemoryStream();
			try
			{
				writeChildren(ms, true);
				body = (byte[])system.fpc_setlength_dynarr_generic(body, new byte[(int)ms.getLength()], false, true);
				ms.setPosition(0L);
				byte[][] bodyRef = new byte[][] { body };
				SBPDFCore.readArr(ms, bodyRef);
				body = bodyRef[0];
			}
			finally
			{
				Object[] msRef = new Object[] { ms };
				SBUtils.freeAndNil(msRef);
				ms = (TElMemoryStream)msRef[0];
			}
			byte[][] dataRef = new byte[][] { new byte[128] };
			int[] posRef = new int[] { L };
			SBPDFCore.addB(dataRef, posRef, SBUtils.bytesOfString("["));
			SBPDFCore.addB(dataRef, posRef, sp_before);
			L = posRef[0];
			// child offsets become relative to the start of the rendered array
			for (i = 0; i <= flist.getCount() - 1; i++)
			{
				((TElPDFObject)(flist.getObject(i))).FOffset += L;
			}
			SBPDFCore.addB(dataRef, posRef, body);
			SBPDFCore.addB(dataRef, posRef, SBUtils.bytesOfString("]"));
			FData = SBPDFCore.normB(dataRef, posRef[0]);
		}
	}

	public final void setRender(boolean Value)
	{
		fRender = Value;
		refresh();
	}

	public long getCount()
	{
		long result = 0;
		result = flist.getCount();
		return result;
	}

	public TElPDFObject getItems(long Index)
	{
		TElPDFObject result = null;
		result = (TElPDFObject)(flist.getObject((int)(Index)));
		return result;
	}

	public void setItems(long Index, TElPDFObject v)
	{
		flist.setObject((int)(Index), v);
		v.FParent = this;
		refresh();
	}

	public void add(TElPDFObject v)
	{
		flist.addObject("", v);
		v.FParent = this;
		refresh();
	}

	public void insert(TElPDFObject v, int Position)
	{
		flist.insertObject(Position, "", v);
		v.FParent = this;
		refresh();
	}

	/**
	 * Drops the item (and its name) from the list; an object not held here changes nothing.
	 */
	public void remove(TElPDFObject v)
	{
		int i = 0;
		for (i = flist.getCount() - 1; i >= 0; i--)
		{
			if (flist.getObject(i) == v)
			{
				flist.delete(i);
				refresh();
				return;
			}
		}
	}

	public void clear()
	{
		flist.clear();
		refresh();
	}

	/**
	 * Deep copy: each item is copied and reparented to the new array, in the same order. The copy
	 * always renders.
	 */
	public TElPDFObject createCopy()
	{
		TElPDFObject result = null;
		TElPDFObject v = null;
		TElPDFArray a = null;
		int i = 0;
		result = new TElPDFArray(FFile);
		copyBaseProps(result);
		a = (TElPDFArray)(result);
		for (i = 0; i <= (int)(getCount()) - 1; i++)
		{
			v = getItems(i).createCopy();
			a.flist.addObject("", v);
			v.FParent = a;
		}
		a.setRender(true);
		return result;
	}

	public TElPDFArray(TElPDFFile Owner)
	{
		super(Owner);
		flist = new TElStringList();
		fRender = false;
	}

	public TElPDFArray()
	{
	}

	@Override
	public void Destroy()
	{
		Object[] listRef = new Object[] { flist };
		SBUtils.freeAndNil(listRef);
		flist = (TElStringList)listRef[0];
		super.Destroy();
	}
}
