package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

/**
 * A document under construction: the objects it creates live in its own file.
 */
public class TElPDFDocument extends TObject
{
	TElPDFFile FPDFFile;

	/**
	 * Wraps Obj in an indirect object with the next free object number and generation 0,
	 * registers a loaded ref for it in the file's root list and records it as touched. The numbers
	 * come back through ObjNum and GenNum.
	 */
	public TElPDFIndirect createIndirectObject(TElPDFObject Obj, int[] ObjNum, int[] GenNum)
	{
		TElPDFIndirect result = null;
		TElPDFRef Ref = null;
		int N = 0;
		int i = 0;
		for (i = 0; i <= (int)(FPDFFile.fRoot.getCount()) - 1; i++)
		{
			N = Math.max(N, ((TElPDFRef)(FPDFFile.fRoot.getItems(i))).getObjNumber());
		}
		N = N + 1;
		result = new TElPDFIndirect(FPDFFile);
		result.FObjNum = N;
		result.FGenNum = 0;
		result.fObj = Obj;
		Obj.FParent = result;
		Ref = createReference(N, 0);
		Ref.fObj = result;
		Ref.fLoaded = true;
		FPDFFile.fRoot.add(Ref);
		result.FParent = Ref;
		result.xrefAdd();
		ObjNum[0] = N;
		GenNum[0] = 0;
		return result;
	}

	public TElPDFRef createReference(int ObjNum, int GenNum)
	{
		TElPDFRef result = null;
		result = new TElPDFRef(FPDFFile);
		result.setNumbers(ObjNum, GenNum);
		return result;
	}

	public TElPDFDocument()
	{
		super();
		FPDFFile = new TElPDFFile();
	}

	@Override
	public void Destroy()
	{
		Object[] fileRef = new Object[] { FPDFFile };
		SBUtils.freeAndNil(fileRef);
		FPDFFile = (TElPDFFile)fileRef[0];
		super.Destroy();
	}
}
