// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.util.List;

import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.bc.BcRSAKeyTransEnvelopedRecipient;
import org.freepascal.rtl.TObject;

/**
 * Decrypts an enveloped message with a storage certificate that holds its private key.
 */
public class TElMessageDecryptor extends TObject {
	private static final int ERROR_NO_STORAGE = 1;
	private static final int ERROR_NO_RECIPIENT = 2;
	private static final int ERROR_BUFFER_TOO_SMALL = 3;
	/** Content ciphers by OID; the algorithm is the index plus one, 0 for none or another. */
	private static final List<String> CIPHERS = List.of(CMSAlgorithm.AES128_CBC.getId(), CMSAlgorithm.AES192_CBC.getId(), CMSAlgorithm.AES256_CBC.getId(), CMSAlgorithm.DES_EDE3_CBC.getId(), CMSAlgorithm.RC2_CBC.getId());

	private TElCustomCertStorage FCertStorage;
	private int FAlgorithm;

	public TElMessageDecryptor(TObject Owner) {
	}

	/** Decryption runs on BouncyCastle's own classes; the manager is not kept. */
	public void setCryptoProviderManager(TElCryptoProviderManager Manager) {
	}

	public void setCertStorage(TElCustomCertStorage Storage) {
		FCertStorage = Storage;
	}

	public int getAlgorithm() {
		return FAlgorithm;
	}

	/**
	 * Writes the content and sets OutSize to its length, giving 0. When OutSize is too small, only
	 * the needed size comes back with a non-zero code.
	 */
	public int decrypt(byte[] InBuffer, byte[] OutBuffer, TSBInteger OutSize) {
		if (FCertStorage == null) {
			return ERROR_NO_STORAGE;
		}
		try {
			CMSEnvelopedData Data = new CMSEnvelopedData(InBuffer);
			for (RecipientInformation Info : Data.getRecipientInfos()) {
				for (int I = 0; I < FCertStorage.getCount(); I++) {
					TElX509Certificate Cert = FCertStorage.getCertificate(I);
					if (Cert.FCert == null || Cert.FPrivateKey == null || !Info.getRID().match(Cert.FCert)) {
						continue;
					}
					byte[] Content = Info.getContent(new BcRSAKeyTransEnvelopedRecipient(Cert.FPrivateKey));
					boolean Fits = OutSize.Value >= Content.length;
					OutSize.Value = Content.length;
					if (!Fits) {
						return ERROR_BUFFER_TOO_SMALL;
					}
					System.arraycopy(Content, 0, OutBuffer, 0, Content.length);
					FAlgorithm = CIPHERS.indexOf(Data.getEncryptionAlgOID()) + 1;
					return 0;
				}
			}
		} catch (CMSException e) {
			throw new EObnoRixError("Cannot decrypt the message", e);
		}
		return ERROR_NO_RECIPIENT;
	}
}
