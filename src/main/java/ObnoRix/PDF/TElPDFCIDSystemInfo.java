/*
 * Builds the CIDSystemInfo dictionary from three fields: Registry, Ordering and Supplement. The
 * inherited addToDocument calls createDict and writes the result as an indirect object, recording
 * its numbers. Destroy releases the two strings before the parent's cleanup.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

public class TElPDFCIDSystemInfo extends TElPDFCustomFontObject {

  protected String FRegistry = SBStrUtils.EmptyString;
  protected String FOrdering = SBStrUtils.EmptyString;
  protected int FSupplement = 0;

  @Override
  protected TElPDFDictionary createDict(TElPDFDocument Doc) {
    TElPDFDictionary result = null;

    result = new TElPDFDictionary(Doc.FPDFFile);
    result.setRender(true);
    // Registry and Ordering are always written, even when empty. Each is passed through
    // encodeTextString and stored with binary string encoding, and Supplement defaults to 0.
    SBPDFCore.addStringObjectToDictionary(result, "Registry", SBPDFCore.encodeTextString(FRegistry), TPDFStringEncoding.seBinary); //$NON-NLS-1$
    SBPDFCore.addStringObjectToDictionary(result, "Ordering", SBPDFCore.encodeTextString(FOrdering), TPDFStringEncoding.seBinary); //$NON-NLS-1$
    SBPDFCore.addIntObjectToDictionary(result, "Supplement", FSupplement); //$NON-NLS-1$
    return result;
  }

  @Override
  public void Destroy() {
    // releaseString receives each field through a one-element holder, so the field is read back
    // from the holder after the call.
    String[] registryHolder = new String[]{FRegistry};
    SBUtils.releaseString(registryHolder);
    FRegistry = registryHolder[0];
    String[] orderingHolder = new String[]{FOrdering};
    SBUtils.releaseString(orderingHolder);
    FOrdering = orderingHolder[0];
    super.Destroy();
  }

  public String getRegistry() {
    String result = ""; //$NON-NLS-1$
    result = FRegistry;
    return result;
  }

  public void setRegistry(String Value) {
    FRegistry = Value;
  }

  public String getOrdering() {
    String result = ""; //$NON-NLS-1$
    result = FOrdering;
    return result;
  }

  public void setOrdering(String Value) {
    FOrdering = Value;
  }

  public int getSupplement() {
    int result = 0;
    result = FSupplement;
    return result;
  }

  public void setSupplement(int Value) {
    FSupplement = Value;
  }

  static {
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
