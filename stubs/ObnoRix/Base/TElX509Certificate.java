// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public class TElX509Certificate extends TObject {
	public TElX509Certificate(TObject Owner) { }
	public void loadFromBuffer(byte[] Buffer) { throw new UnsupportedOperationException(); }
	public void loadKeyFromBuffer(byte[] Buffer) { throw new UnsupportedOperationException(); }
	public void clone(TElX509Certificate Dest, boolean CopyPrivateKey) { throw new UnsupportedOperationException(); }
	public TElRelativeDistinguishedName getIssuerRDN() { throw new UnsupportedOperationException(); }
	public boolean getPrivateKeyExists() { throw new UnsupportedOperationException(); }
	public int getPublicKeyAlgorithm() { throw new UnsupportedOperationException(); }
}
