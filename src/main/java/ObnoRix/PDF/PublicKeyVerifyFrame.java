/*
 * Holds an owning public-key security handler and two separate TElMessageVerifier fields, with no
 * logic.
 */
package ObnoRix.PDF;

import ObnoRix.Base.TElMessageVerifier;

import org.freepascal.rtl.FpcBaseRecordType;

final class PublicKeyVerifyFrame extends FpcBaseRecordType
{
   public TElMessageVerifier Verifier;
   public TElPDFPublicKeySecurityHandler owner;
   public TElMessageVerifier outerVerifier;
   
   public PublicKeyVerifyFrame() {}
}
