/*
 * Describes a PDF font encoding as an optional base encoding name plus a 256-slot table of
 * replacement glyph names, and turns them into an Encoding dictionary through createDict. Slots
 * are read and written by index through getDifference and setDifference, which reject indexes
 * outside the table. createDict emits a Differences array only for filled slots and groups
 * consecutive ones into runs.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.system;

public class TElPDFEncoding
	extends TElPDFCustomFontObject
{
	protected String FBaseEncoding = SBStrUtils.EmptyString;
	protected String[] FDifferences;
	
	/**
	 * Sets Type to Encoding, adds BaseEncoding only when FBaseEncoding is non-empty, and adds
	 * Differences only when some slot is non-empty. Each run of consecutive filled slots starts
	 * with its first index as an integer, followed by the names; filled slots 65, 66 and 70 give
	 * 65, name65, name66, 70, name70.
	 */
	protected TElPDFDictionary createDict(TElPDFDocument Doc)
	{
		TElPDFDictionary dict = null;
		TElPDFArray Diff = null;
		int i = 0;
		boolean Flag = false;
		dict = new TElPDFDictionary(Doc.FPDFFile);
		dict.setRender(true);
		SBPDFCore.addNameObjectToDictionary(dict, "Type", "Encoding");
		if ((FBaseEncoding == null ? 0 : FBaseEncoding.length()) > 0)
		{
			SBPDFCore.addNameObjectToDictionary(dict, "BaseEncoding", FBaseEncoding);
		}
		Flag = false;
		// The first pass only checks whether any slot is filled and stops at the first one found.
		for (i = 0; i <= (FDifferences != null ? FDifferences.length : 0) - 1; i++)
		{
			if ((FDifferences[i] == null ? 0 : FDifferences[i].length()) > 0)
			{
				Flag = true;
				break;
			}
		}
		if (Flag)
		{
			Diff = new TElPDFArray(Doc.FPDFFile);
			Diff.setRender(true);
			dict.add(SBUtils.bytesOfString("Differences"), Diff);
			Flag = false;
			for (i = 0; i <= (FDifferences != null ? FDifferences.length : 0) - 1; i++)
			{
				// A null or empty slot resets Flag, so the next filled slot writes a new start
				// index.
				if ((FDifferences[i] == null ? 0 : FDifferences[i].length()) <= 0)
				{
					Flag = false;
				}
				else
				{
					if (!Flag)
					{
						SBPDFCore.addIntObjectToArray(Diff, i);
						Flag = true;
					}
					SBPDFCore.addNameObjectToArray(Diff, FDifferences[i]);
				}
			}
		}
		return dict;
	}
	
	public final String getDifference(int Index)
	{
		String result = "";
		// Valid indexes are 0..length-1, and anything else raises SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS.
		if (Index < 0 || (FDifferences != null ? FDifferences.length : 0) <= Index)
		{
			throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS, "Index out of bounds (%d)", Index);
		}
		result = FDifferences[Index];
		return result;
	}
	
	/**
	 * Uses the same bounds rule as getDifference; a null or empty Name leaves that slot out of
	 * createDict's output.
	 */
	public final void setDifference(int Index, String Name)
	{
		if (Index < 0 || (FDifferences != null ? FDifferences.length : 0) <= Index)
		{
			throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS, "Index out of bounds (%d)", Index);
		}
		FDifferences[Index] = Name;
	}
	
	/**
	 * Allocates the table with indexes 0 to 255 and initialises each slot before use.
	 */
	public TElPDFEncoding()
	{
		String[] entries = new String[256];
		system.fpc_initialize_array_unicodestring(entries, 0);
		FDifferences = (String[])system.fpc_setlength_dynarr_generic(FDifferences, entries, false, true);
	}
	
	/**
	 * Releases the table and the base name before the inherited teardown.
	 */
	public void Destroy()
	{
		String[][] differencesRef = new String[][] { FDifferences };
		SBUtils.releaseArray(differencesRef);
		FDifferences = differencesRef[0];
		String[] baseEncodingRef = new String[] { FBaseEncoding };
		SBUtils.releaseString(baseEncodingRef);
		FBaseEncoding = baseEncodingRef[0];
		super.Destroy();
	}

	public String getBaseEncoding() {
		return FBaseEncoding;
	}

	public void setBaseEncoding(String Value) {
		FBaseEncoding = Value;
	}

	static {
		fpc_init_typed_consts_helper();
	}

	public static void fpc_init_typed_consts_helper() {

	}
}
