/*
 * Serves as the base for fonts written into a PDF document as font dictionaries. addToDocument
 * gets the dictionary from the overridable createFontDict and writes it as an indirect object,
 * storing the assigned numbers in FObjNum and FGenNum. The composite font extends createFontDict
 * and treats an FObjNum of 0 as an unwritten font.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

public class TElPDFCustomFont extends TObject {

  /**
   * These stay 0 until addToDocument runs; after that they hold the numbers createIndirectObject
   * returned for this font's dictionary.
   */
  protected int FObjNum;
  protected int FGenNum;
  protected String FSubtype = SBStrUtils.EmptyString;
  protected String FBaseFont = SBStrUtils.EmptyString;
  protected String FResourceName = SBStrUtils.EmptyString;
  protected byte[] FToUnicode = new byte[0];

  /**
   * Each call builds a fresh dictionary and creates a new indirect object without checking for an
   * earlier write, so the composite font tests FObjNum before calling it.
   */
  protected final TElPDFIndirect addToDocument(TElPDFDocument Doc) {
    TElPDFDictionary Dict = null;
    TElPDFIndirect result = null;

    Dict = createFontDict(Doc);
    // createIndirectObject returns the numbers through one-element arrays, which are then copied
    // back into the fields.
    int[] objNum = new int[]{FObjNum};
    int[] genNum = new int[]{FGenNum};
    result = Doc.createIndirectObject(Dict, objNum, genNum);
    FObjNum = objNum[0];
    FGenNum = genNum[0];
    return result;
  }

  protected TElPDFDictionary createFontDict(TElPDFDocument Doc) {
    int lObjNum;
    int lGenNum;
    TElPDFDictionary result = null;
    TElPDFStream Stream = null;

    lObjNum = 0;
    lGenNum = 0;
    result = new TElPDFDictionary(Doc.FPDFFile);
    result.setRender(true);
    // Type, Subtype and BaseFont are always written, even when the strings are empty; ToUnicode is
    // added only for non-empty data.
    SBPDFCore.addNameObjectToDictionary(result, "Type", "Font"); //$NON-NLS-1$ //$NON-NLS-2$
    SBPDFCore.addNameObjectToDictionary(result, "Subtype", FSubtype); //$NON-NLS-1$
    SBPDFCore.addNameObjectToDictionary(result, "BaseFont", FBaseFont); //$NON-NLS-1$
    if ((FToUnicode != null ? FToUnicode.length : 0) > 0) {
      // The ToUnicode bytes become a separate compressed stream object. The dictionary stores a
      // reference to it, made from the numbers written back through the holders.
      Stream = SBPDFCore.createStream(Doc.FPDFFile);
      Stream.setStream(FToUnicode);
      SBPDFCore.compressStream(Stream, true);
      int[] objNum = new int[]{lObjNum};
      int[] genNum = new int[]{lGenNum};
      Doc.createIndirectObject(Stream, objNum, genNum);
      lObjNum = objNum[0];
      lGenNum = genNum[0];
      SBPDFCore.addReferenceToDictionary(result, "ToUnicode", Doc.createReference(lObjNum, lGenNum)); //$NON-NLS-1$
    }
    return result;
  }

  public TElPDFCustomFont() {
    super();
    FObjNum = 0;
    FGenNum = 0;
  }

  @Override
  public void Destroy() {
    String[] subtypeHolder = new String[]{FSubtype};
    SBUtils.releaseString(subtypeHolder);
    FSubtype = subtypeHolder[0];
    String[] baseFontHolder = new String[]{FBaseFont};
    SBUtils.releaseString(baseFontHolder);
    FBaseFont = baseFontHolder[0];
    String[] resourceNameHolder = new String[]{FResourceName};
    SBUtils.releaseString(resourceNameHolder);
    FResourceName = resourceNameHolder[0];
    byte[][] toUnicodeHolder = new byte[][]{FToUnicode};
    SBUtils.releaseArray(toUnicodeHolder);
    FToUnicode = toUnicodeHolder[0];
    super.Destroy();
  }

  public String getSubtype() {
    String result = ""; //$NON-NLS-1$
    result = FSubtype;
    return result;
  }

  public void setSubtype(String Value) {
    FSubtype = Value;
  }

  public String getBaseFont() {
    String result = ""; //$NON-NLS-1$
    result = FBaseFont;
    return result;
  }

  public void setBaseFont(String Value) {
    FBaseFont = Value;
  }

  public String getResourceName() {
    String result = ""; //$NON-NLS-1$
    result = FResourceName;
    return result;
  }

  public void setResourceName(String Value) {
    FResourceName = Value;
  }

  public byte[] getToUnicode() {
    byte[] result = new byte[0];
    result = FToUnicode;
    return result;
  }

  public void setToUnicode(byte[] Value) {
    FToUnicode = Value;
  }

  static {
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
