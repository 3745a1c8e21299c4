/*
 * Holds an owning public-key security handler and two separate TElMessageSigner fields, with no
 * behaviour.
 */
package ObnoRix.PDF;

import ObnoRix.Base.TElMessageSigner;

import org.freepascal.rtl.FpcBaseRecordType;

final class PublicKeySignFrame extends FpcBaseRecordType
{
   public TElPDFPublicKeySecurityHandler owner;
   public TElMessageSigner Signer;
   public TElMessageSigner outerSigner;
   
   public PublicKeySignFrame() {}
}
