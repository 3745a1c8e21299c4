// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public class TElCertificateRevocationList extends TObject {
	public TElCertificateRevocationList(TObject Owner) { }
	public void loadFromBuffer(byte[] Buffer) { throw new UnsupportedOperationException(); }
	public void assign(TElCertificateRevocationList Source) { throw new UnsupportedOperationException(); }
	public boolean sameCRL(TElCertificateRevocationList Crl, boolean CheckUpdateTime) { throw new UnsupportedOperationException(); }
}
