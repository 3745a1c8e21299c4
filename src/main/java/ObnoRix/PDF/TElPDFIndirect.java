package ObnoRix.PDF;

/**
 * An indirect object of a file: its object and generation numbers and the object itself.
 */
public class TElPDFIndirect extends TElPDFCpxObj
{
	protected int FObjNum;
	protected int FGenNum;
	protected TElPDFObject fObj;

	public TElPDFObject getObj()
	{
		TElPDFObject result = null;
		result = fObj;
		return result;
	}

	/**
	 * Records this object's numbers in the file's touched entries, once.
	 */
	public final void xrefAdd()
	{
		TElPDFXrefEntry Entry = null;
		int i = 0;
		for (i = 0; i <= FFile.fTouched.getCount() - 1; i++)
		{
			Entry = (TElPDFXrefEntry)(FFile.fTouched.getItem(i));
			if ((Entry.ObjN == FObjNum) && (Entry.GenN == FGenNum))
			{
				return;
			}
		}
		Entry = new TElPDFXrefEntry(FFile);
		Entry.ObjN = FObjNum;
		Entry.GenN = FGenNum;
		FFile.fTouched.add(Entry);
	}

	public TElPDFIndirect(TElPDFFile Owner)
	{
		super(Owner);
		fObj = null;
	}

	public TElPDFIndirect()
	{
	}
}
