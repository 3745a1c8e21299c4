// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

public class TElPKCS7Issuer {
	public TElRelativeDistinguishedName getIssuer() { throw new UnsupportedOperationException(); }
	public byte[] getSerialNumber() { throw new UnsupportedOperationException(); }
}
