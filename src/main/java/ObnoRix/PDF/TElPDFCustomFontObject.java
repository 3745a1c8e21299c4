/*
 * Serves as the abstract base for font-related dictionaries written as indirect objects.
 * addToDocument calls the subclass's createDict, writes the result through the document and keeps
 * the returned object and generation numbers in FObjNum and FGenNum, which start at 0.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.TObject;

public abstract class TElPDFCustomFontObject extends TObject {

  protected int FObjNum = 0;
  protected int FGenNum = 0;

  protected final TElPDFIndirect addToDocument(TElPDFDocument Doc) {
    TElPDFDictionary Dict = null;
    TElPDFIndirect result = null;

    Dict = createDict(Doc);

    int[] objNum = new int[]{FObjNum};
    int[] genNum = new int[]{FGenNum};
    result = Doc.createIndirectObject(Dict, objNum, genNum);
    FObjNum = objNum[0];
    FGenNum = genNum[0];
    return result;
  }

  protected abstract TElPDFDictionary createDict(TElPDFDocument Doc);

  static {
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
