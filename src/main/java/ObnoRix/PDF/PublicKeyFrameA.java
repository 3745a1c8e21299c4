/*
 * Holds one owning TElPDFPublicKeySecurityHandler reference, null until assigned.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class PublicKeyFrameA extends FpcBaseRecordType
{
   public TElPDFPublicKeySecurityHandler owner;
   
   public PublicKeyFrameA() {}
}
