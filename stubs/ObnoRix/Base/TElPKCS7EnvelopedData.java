// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

public class TElPKCS7EnvelopedData {
	public int getRecipientCount() { throw new UnsupportedOperationException(); }
	public TElPKCS7Recipient getRecipient(int Index) { throw new UnsupportedOperationException(); }
}
