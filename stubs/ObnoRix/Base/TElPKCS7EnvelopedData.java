// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.RecipientInformation;

/**
 * The recipients of an enveloped message.
 */
public class TElPKCS7EnvelopedData {
	private final java.util.ArrayList<TElPKCS7Recipient> FRecipients = new java.util.ArrayList<>();

	TElPKCS7EnvelopedData(CMSEnvelopedData Data) {
		for (RecipientInformation Info : Data.getRecipientInfos()) {
			FRecipients.add(new TElPKCS7Recipient(Info));
		}
	}

	public int getRecipientCount() {
		return FRecipients.size();
	}

	public TElPKCS7Recipient getRecipient(int Index) {
		return FRecipients.get(Index);
	}
}
