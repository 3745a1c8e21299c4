// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public class TElMessageDecryptor extends TObject {
	public TElMessageDecryptor(TObject Owner) { }
	public void setCryptoProviderManager(TElCryptoProviderManager Manager) { throw new UnsupportedOperationException(); }
	public void setCertStorage(TElCustomCertStorage Storage) { throw new UnsupportedOperationException(); }
	public int getAlgorithm() { throw new UnsupportedOperationException(); }
	public int decrypt(byte[] InBuffer, byte[] OutBuffer, TSBInteger OutSize) { throw new UnsupportedOperationException(); }
}
