// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.io.IOException;

import org.bouncycastle.cms.KeyTransRecipientId;
import org.bouncycastle.cms.RecipientInformation;

/**
 * One recipient info of an enveloped message.
 */
public class TElPKCS7Recipient {
	private final TElPKCS7Issuer FIssuer;
	private final byte[] FKeyEncryptionAlgorithm;

	TElPKCS7Recipient(RecipientInformation Info) {
		if (Info.getRID() instanceof KeyTransRecipientId) {
			KeyTransRecipientId Id = (KeyTransRecipientId) Info.getRID();
			FIssuer = new TElPKCS7Issuer(Id.getIssuer(), Id.getSerialNumber());
		} else {
			FIssuer = new TElPKCS7Issuer(null, null);
		}
		try {
			FKeyEncryptionAlgorithm = TElRelativeDistinguishedName.content(Info.getKeyEncryptionAlgorithm().getAlgorithm().getEncoded());
		} catch (IOException e) {
			throw new EObnoRixError("Invalid algorithm", e);
		}
	}

	public TElPKCS7Issuer getIssuer() {
		return FIssuer;
	}

	/** The OID's content bytes (DER without tag and length). */
	public byte[] getKeyEncryptionAlgorithm() {
		return FKeyEncryptionAlgorithm;
	}
}
