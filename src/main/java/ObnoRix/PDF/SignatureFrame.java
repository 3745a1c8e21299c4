/*
 * Holds one owning TElPDFSignature reference, null until assigned.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class SignatureFrame extends FpcBaseRecordType
{
   public TElPDFSignature owner;
   
   public SignatureFrame() {}
}
