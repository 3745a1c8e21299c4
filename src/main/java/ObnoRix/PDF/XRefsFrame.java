/*
 * Holds one owning TElPDFXRefs reference and declares no methods.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class XRefsFrame extends FpcBaseRecordType
{
   public TElPDFXRefs owner;
   
   public XRefsFrame() {}
}
