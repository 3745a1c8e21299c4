/*
 * Extends the base font descriptor dictionary with two optional entries, a Lang name and a CIDSet
 * stream. createDict starts from the parent's dictionary and adds each entry only when its field
 * is non-empty, so a descriptor with neither set writes what the parent writes.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

public class TElPDFCIDFontDescriptor extends TElPDFFontDescriptor {

  protected String FLang = SBStrUtils.EmptyString;
  protected byte[] FCIDSet;

  @Override
  protected TElPDFDictionary createDict(TElPDFDocument Doc) {
    int lObjNum;
    int lGenNum;
    TElPDFDictionary result = null;
    TElPDFStream Stream = null;

    lObjNum = 0;
    lGenNum = 0;
    result = super.createDict(Doc);
    if ((FLang == null ? 0 : FLang.length()) > 0)
      SBPDFCore.addNameObjectToDictionary(result, "Lang", FLang); //$NON-NLS-1$
    // A non-empty CIDSet is compressed and written as its own indirect object. The dictionary
    // holds only a reference to it, built from the object and generation numbers that
    // createIndirectObject returns through the one-element holders.
    if ((FCIDSet != null ? FCIDSet.length : 0) > 0) {
      Stream = SBPDFCore.createStream(Doc.FPDFFile);
      Stream.setStream(FCIDSet);
      SBPDFCore.compressStream(Stream, true);
      int[] objNum = new int[]{lObjNum};
      int[] genNum = new int[]{lGenNum};
      Doc.createIndirectObject(Stream, objNum, genNum);
      lObjNum = objNum[0];
      lGenNum = genNum[0];
      SBPDFCore.addReferenceToDictionary(result, "CIDSet", Doc.createReference(lObjNum, lGenNum)); //$NON-NLS-1$
    }
    return result;
  }

  @Override
  public void Destroy() {
    String[] holder = new String[]{FLang};
    SBUtils.releaseString(holder);
    FLang = holder[0];
    super.Destroy();
  }

  public String getLang() {
    String result = ""; //$NON-NLS-1$
    result = FLang;
    return result;
  }

  public void setLang(String Value) {
    FLang = Value;
  }

  public byte[] getCIDSet() {
    byte[] result = new byte[0];
    result = FCIDSet;
    return result;
  }

  public void setCIDSet(byte[] Value) {
    FCIDSet = Value;
  }

  static {
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
