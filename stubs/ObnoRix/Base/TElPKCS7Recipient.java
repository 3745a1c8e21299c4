// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

public class TElPKCS7Recipient {
	public TElPKCS7Issuer getIssuer() { throw new UnsupportedOperationException(); }
	public byte[] getKeyEncryptionAlgorithm() { throw new UnsupportedOperationException(); }
}
