// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public class TElPKCS7Message extends TObject {
	public TElPKCS7Message() { }
	public void loadFromBuffer(byte[] Buffer) { throw new UnsupportedOperationException(); }
	public TElPKCS7EnvelopedData getEnvelopedData() { throw new UnsupportedOperationException(); }
	public boolean saveToBuffer(byte[] Buffer, TSBInteger Size) { throw new UnsupportedOperationException(); }
}
