/*
 * Holds one TElPDFSecurityHandler owner reference and has no behaviour.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class SecurityHandlerFrame extends FpcBaseRecordType
{
   public TElPDFSecurityHandler owner;
   
   public SecurityHandlerFrame() {}
}
