// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

public final class SBConstants {
	public static TByteArrayConst SpaceByteArray = TByteArrayConst.assign(new byte[] {32});
	public static TByteArrayConst CRLFByteArray = TByteArrayConst.assign(new byte[] {13, 10});
	/** DER content bytes of OID 1.2.840.113549.1.1.1 (rsaEncryption). */
	public static TByteArrayConst SB_OID_RSAENCRYPTION = TByteArrayConst.assign(new byte[] {0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x01});
}
