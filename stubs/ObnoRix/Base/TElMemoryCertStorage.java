// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public class TElMemoryCertStorage extends TElCustomCertStorage {
	public TElMemoryCertStorage(TObject Owner) { }
	public int getCount() { throw new UnsupportedOperationException(); }
	public TElX509Certificate getCertificate(int Index) { throw new UnsupportedOperationException(); }
	public void add(TElX509Certificate Certificate) { throw new UnsupportedOperationException(); }
	public void exportTo(TElCustomCertStorage Storage) { throw new UnsupportedOperationException(); }
	public void clear() { throw new UnsupportedOperationException(); }
}
