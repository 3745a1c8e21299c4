package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;

/**
 * A PDF boolean stored as its text, "true" or "false", in FData.
 */
public class TElPDFBoolean extends TElPDFObject
{
	/**
	 * Anything but "true" reads as false; ftypeerr is set unless FData is "true" or "false".
	 */
	public final boolean getBool()
	{
		boolean result = false;
		String s = SBUtils.stringOfBytes(FData);
		result = s.equals("true");
		ftypeerr = !result && !s.equals("false");
		return result;
	}

	public final void setBool(boolean v)
	{
		FData = SBUtils.bytesOfString(v ? "true" : "false");
	}

	public TElPDFObject createCopy()
	{
		TElPDFObject result = null;
		result = new TElPDFBoolean(FFile);
		copyBaseProps(result);
		((TElPDFBoolean)result).setBool(getBool());
		return result;
	}

	public TElPDFBoolean(TElPDFFile Owner)
	{
		super(Owner);
	}

	public TElPDFBoolean()
	{
	}
}
