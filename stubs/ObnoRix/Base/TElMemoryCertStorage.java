// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

/**
 * Certificates in memory; the storage keeps its own copies, keys included.
 */
public class TElMemoryCertStorage extends TElCustomCertStorage {
	private final java.util.ArrayList<TElX509Certificate> FCertificates = new java.util.ArrayList<>();

	public TElMemoryCertStorage(TObject Owner) {
	}

	public int getCount() {
		return FCertificates.size();
	}

	public TElX509Certificate getCertificate(int Index) {
		return FCertificates.get(Index);
	}

	/** Adds a copy of the certificate with its private key. */
	public void add(TElX509Certificate Certificate) {
		TElX509Certificate Copy = new TElX509Certificate(null);
		Certificate.clone(Copy, true);
		FCertificates.add(Copy);
	}

	/** Adds copies of these certificates, keys included, to the other storage (a memory storage). */
	public void exportTo(TElCustomCertStorage Storage) {
		for (TElX509Certificate Certificate : FCertificates) {
			((TElMemoryCertStorage) Storage).add(Certificate);
		}
	}

	public void clear() {
		for (TElX509Certificate Certificate : FCertificates) {
			Certificate.Free();
		}
		FCertificates.clear();
	}
}
