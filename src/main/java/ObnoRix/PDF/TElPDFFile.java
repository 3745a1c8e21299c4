package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElStream;

import org.freepascal.rtl.TObject;

/**
 * A PDF file: owns every object made for it, the root list of its objects' refs, the entries
 * touched since opening and the stream it was opened from.
 */
public class TElPDFFile extends TObject
{
	ArrayList FOwnedObjects;
	TElPDFRefSortedArray fRoot;
	ArrayList fTouched;
	TElStream fStream;
	TSBPDFCallbackFunc FOnDecryptStream;

	public String getNewLine()
	{
		String result = "";
		result = "\r\n";
		return result;
	}

	public byte[] pdf_eol()
	{
		byte[] result = new byte[0];
		result = SBUtils.bytesOfString(getNewLine());
		return result;
	}

	public TSBPDFCallbackFunc getOnDecryptStream()
	{
		TSBPDFCallbackFunc result = null;
		result = FOnDecryptStream;
		return result;
	}

	public void setOnDecryptStream(TSBPDFCallbackFunc Value)
	{
		FOnDecryptStream = Value;
	}

	/**
	 * Returns null when the file has no entry for these numbers.
	 */
	public TElPDFIndirect loadObjByRef(TElStream Stream, int ObjNum, int GenNum)
	{
		TElPDFIndirect result = null;
		return result;
	}

	public TElPDFFile()
	{
		super();
		FOwnedObjects = new ArrayList();
		fTouched = new ArrayList();
		fStream = null;
		FOnDecryptStream = new TSBPDFCallbackFunc();
		fRoot = new TElPDFRefSortedArray(this);
	}

	/**
	 * Frees every object made for this file.
	 */
	@Override
	public void Destroy()
	{
		int i = 0;
		for (i = FOwnedObjects.getCount() - 1; i >= 0; i--)
		{
			((TObject)(FOwnedObjects.getItem(i))).Free();
		}
		FOwnedObjects.clear();
		fTouched.clear();
		fRoot = null;
		fStream = null;
		super.Destroy();
	}
}
