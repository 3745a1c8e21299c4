/*
 * Holds the PDF security module's message strings and a one-time setup that registers the password
 * and public-key security handler classes with SBPDF. The static block calls initialize when the
 * class is first used, and the Initialized flag turns later calls into no-ops. initialize first
 * fills the public byte-array constant, then registers the handlers. compareRDNARBug is a
 * standalone name-matching helper, and finalizeSecurity undoes the registration.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBRDN;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TByteArrayConst;
import ObnoRix.Base.TElRelativeDistinguishedName;

import org.freepascal.rtl.AnsistringClass;

public final class SBPDFSecurity   {
  /**
   * Starts empty and only receives its content inside initialize.
   */
  public static TByteArrayConst SB_OID_ADBE_REVOCATION_INFO_ARCHIVAL = new TByteArrayConst();
  public static final String SPDFNoSigningCertificate = "No signing certificate found";
  public static final String SPDFInvalidPKCS7Data = "Invalid PKCS#7 data";
  public static final String SPDFTSPClientNotFound = "TSP client component not found";

  static final String SB_OID_ADBE_REVOCATION_INFO_ARCHIVAL_STR = "";
  static final String SPDFNoCertificateForEncryptionFound = "No proper certificate for encryption found";
  static final String SPDFSignerCertificateNotFound = "Signer certificate not found";
  static final String SPDFFailedToGenerateEncryptionKey = "Failed to generate encryption key";
  static final String SPDFNotBoundToDocument = "Security handler is not bound to PDF document";
  static final String SPDFUnexpectedCipherInfo = "Unexpected cipher info";
  static final String SPDFUnsupportedFeature = "Unsupported feature";
  static final String SPDFInvalidSigningCertificateChain = "Invalid signing certificate chain";
  static final String SPDFUnsupportedHashAlgorithm = "Hash algorithm not supported";
  static final String SPDFFailedToVerifyPermissions = "Failed to verify permissions";
  static final String SPDFInvalidPasswordInfo = "Invalid password info";
  static final String SPDFUnsupportedSignatureType = "Unsupported signature type";
  /**
   * The SF-prefixed strings are format templates whose %d and %s slots take an error code or
   * detail; the SPDF-prefixed ones are plain messages.
   */
  static final String SFPDFUnsupportedRevision = "Unsupported revision: %d";
  static final String SFPDFUnsupportedAlgorithm = "Unsupported algorithm: %d";
  static final String SFPDFUnsupportedKeyEncryptionAlgorithm = "Unsupported key encryption algorithm: %d";
  static final String SFPDFEncryptionFailed = "Encryption failed (error %d)";
  static final String SFPDFSigningFailedCodeInfo = "Signing failed (error %d %s)";
  static final String SFPDFInvalidPKCS7Data = "Invalid PKCS#7 data (error %d)";
  /**
   * Guards initialize; nothing in this class sets it back to false.
   */
  static boolean Initialized = false;

  public static final void initialize()   {
    if (!Initialized) {
      TByteArrayConst.assign(SBUtils.createByteArrayConst(AnsistringClass.CreateFromLiteralStringBytes(SB_OID_ADBE_REVOCATION_INFO_ARCHIVAL_STR, (short)0))).fpcDeepCopy(SB_OID_ADBE_REVOCATION_INFO_ARCHIVAL);
      SBPDF.registerSecurityHandler(TElPDFPasswordSecurityHandler.class);
      SBPDF.registerSecurityHandler(TElPDFPublicKeySecurityHandler.class);
      Initialized = true;
    }
  }

  static   {
    initialize();
  }

  static final boolean compareRDNARBug(TElRelativeDistinguishedName Name1, TElRelativeDistinguishedName Name2)   {
    byte [ ] OID = new byte [ 0 ];
    byte [ ] Value = new byte [ 0 ];
    boolean result = false;
    int I = 0;
    int J = 0;
    int Cnt = 0;
    boolean Found = false;
    short TagID = 0;
    OID = SBUtils.emptyArray();
    Value = SBUtils.emptyArray();
    result = false;
    // Only the first Cnt entries of Name1 are tested, each against any entry of Name2, so the
    // result is not symmetric. Name1 A,B against Name2 B,A,C gives true, and Name1 A,X,B against
    // Name2 B,A gives false because X is among the first two. Either name being empty gives false.
    Cnt = SBUtils.min(Name1.getCount(), Name2.getCount());
    if (Cnt != 0) {
      for (I = 0; I <= Cnt - 1; I++) {
        OID = Name1.getOID(I);
        Value = Name1.getValue(I);
        // Tags are compared as unsigned low bytes, and the tag test is dropped whenever
        // SBRDN.IgnoreTagsWhenComparingRDNs is set.
        TagID = (short)(Name1.getTag(I) & 0xff);
        Found = false;
        for (J = 0; J <= Name2.getCount() - 1; J++) {
          if (SBUtils.compareContent(Name2.getOID(J), OID) && SBUtils.compareContent(Name2.getValue(J), Value) && ((Name2.getTag(J) & 0xff) == TagID || SBRDN.IgnoreTagsWhenComparingRDNs)) {
            Found = true;
            break;
          }
        }
        if (!Found)
          return result;
      }
      result = true;
    }
    return result;
  }

  /**
   * Reverses both registrations made by initialize but leaves Initialized true, so a later
   * initialize call will not register the handlers again.
   */
  private static final void finalizeSecurity()   {
    SBPDF.unregisterSecurityHandler(TElPDFPasswordSecurityHandler.class);
    SBPDF.unregisterSecurityHandler(TElPDFPublicKeySecurityHandler.class);
  }

}
