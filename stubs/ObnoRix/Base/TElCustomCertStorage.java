// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public abstract class TElCustomCertStorage extends TObject {
	public abstract int getCount();
	public abstract TElX509Certificate getCertificate(int Index);
}
