// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public class TElRelativeDistinguishedName extends TObject {
	public int getCount() { throw new UnsupportedOperationException(); }
	public byte[] getOID(int Index) { throw new UnsupportedOperationException(); }
	public byte[] getValue(int Index) { throw new UnsupportedOperationException(); }
	public int getTag(int Index) { throw new UnsupportedOperationException(); }
	public void assign(TElRelativeDistinguishedName Source) { throw new UnsupportedOperationException(); }
	public void clear() { throw new UnsupportedOperationException(); }
}
