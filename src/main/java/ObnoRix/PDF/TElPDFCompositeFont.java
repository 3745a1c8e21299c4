/*
 * Builds a Type0 font dictionary from the parent's dictionary plus an Encoding entry and a
 * DescendantFonts array. Encoding comes from the raw encoding bytes when any are set, otherwise
 * from the encoding name, and is left out when both are empty. The descendant font is written to
 * the document when needed, before it is referenced.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

public class TElPDFCompositeFont extends TElPDFCustomFont {

  protected TElPDFCustomFont FDescendantFonts;
  protected String FEncoding;
  protected byte[] FEncodingData;

  @Override
  protected TElPDFDictionary createFontDict(TElPDFDocument Doc) {
    int lObjNum;
    int lGenNum;
    TElPDFArray Arr = null;
    TElPDFDictionary result = null;
    TElPDFStream Stream = null;

    result = super.createFontDict(Doc);
    lObjNum = 0;
    lGenNum = 0;
    // FEncodingData takes priority. A non-empty byte array is compressed into its own indirect
    // stream and referenced, and FEncoding is then ignored.
    if ((FEncodingData != null ? FEncodingData.length : 0) <= 0) {
      if ((FEncoding == null ? 0 : FEncoding.length()) > 0)
        SBPDFCore.addNameObjectToDictionary(result, "Encoding", FEncoding); //$NON-NLS-1$
    } else {
      Stream = SBPDFCore.createStream(Doc.FPDFFile);
      Stream.setStream(FEncodingData);
      SBPDFCore.compressStream(Stream, true);
      int[] objNum = new int[]{lObjNum};
      int[] genNum = new int[]{lGenNum};
      Doc.createIndirectObject(Stream, objNum, genNum);
      lObjNum = objNum[0];
      lGenNum = genNum[0];
      SBPDFCore.addReferenceToDictionary(result, "Encoding", Doc.createReference(lObjNum, lGenNum)); //$NON-NLS-1$
    }

    if (FDescendantFonts != null) {
      // An object number of 0 means the descendant has not been written yet. addToDocument writes
      // it and stores its numbers, so later calls reference the same object instead of writing it
      // again.
      if (FDescendantFonts.FObjNum == 0)
        FDescendantFonts.addToDocument(Doc);
      Arr = new TElPDFArray(Doc.FPDFFile);
      Arr.setRender(true);
      // The array has exactly one element, the reference to the single descendant font.
      Arr.add(Doc.createReference(FDescendantFonts.FObjNum, FDescendantFonts.FGenNum));
      result.add(SBUtils.bytesOfString("DescendantFonts"), Arr); //$NON-NLS-1$
    }
    return result;
  }

  public TElPDFCompositeFont() {
    super();
    FSubtype = "Type0"; //$NON-NLS-1$
    FEncoding = SBStrUtils.EmptyString;
    FDescendantFonts = null;
    FEncodingData = new byte[0];
  }

  @Override
  public void Destroy() {
    byte[][] dataHolder = new byte[][]{FEncodingData};
    SBUtils.releaseArray(dataHolder);
    FEncodingData = dataHolder[0];
    String[] encodingHolder = new String[]{FEncoding};
    SBUtils.releaseString(encodingHolder);
    FEncoding = encodingHolder[0];
    // Only the reference is cleared; the descendant font object itself is not destroyed here.
    FDescendantFonts = null;
    super.Destroy();
  }

  public TElPDFCustomFont getDescendantFonts() {
    TElPDFCustomFont result = null;
    result = FDescendantFonts;
    return result;
  }

  public void setDescendantFonts(TElPDFCustomFont Value) {
    FDescendantFonts = Value;
  }

  public String getEncoding() {
    String result = ""; //$NON-NLS-1$
    result = FEncoding;
    return result;
  }

  public void setEncoding(String Value) {
    FEncoding = Value;
  }

  public byte[] getEncodingData() {
    byte[] result = new byte[0];
    result = FEncodingData;
    return result;
  }

  public void setEncodingData(byte[] Value) {
    FEncodingData = Value;
  }

  static {
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
