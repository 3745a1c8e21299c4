package ObnoRix.PDF;

/**
 * Builds a FontDescriptor dictionary; subclasses add their entries to it.
 */
public class TElPDFFontDescriptor extends TElPDFCustomFontObject
{
	protected TElPDFDictionary createDict(TElPDFDocument Doc)
	{
		TElPDFDictionary result = null;
		result = new TElPDFDictionary(Doc.FPDFFile);
		result.setRender(true);
		SBPDFCore.addNameObjectToDictionary(result, "Type", "FontDescriptor");
		return result;
	}
}
