// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.io.IOException;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.freepascal.rtl.TObject;

/**
 * A certificate (BouncyCastle holder) with an optional private key.
 */
public class TElX509Certificate extends TObject {
	private static final int ALGORITHM_RSA = 0;
	private static final int ALGORITHM_OTHER = 1;

	X509CertificateHolder FCert;
	AsymmetricKeyParameter FPrivateKey;

	public TElX509Certificate(TObject Owner) {
	}

	/** Loads a DER certificate. */
	public void loadFromBuffer(byte[] Buffer) {
		try {
			FCert = new X509CertificateHolder(Buffer);
		} catch (IOException e) {
			throw new EObnoRixError("Invalid certificate", e);
		}
	}

	/** Loads a PKCS#8 DER private key. */
	public void loadKeyFromBuffer(byte[] Buffer) {
		try {
			FPrivateKey = PrivateKeyFactory.createKey(Buffer);
		} catch (IOException | RuntimeException e) {
			throw new EObnoRixError("Invalid private key", e);
		}
	}

	public void clone(TElX509Certificate Dest, boolean CopyPrivateKey) {
		Dest.FCert = FCert;
		Dest.FPrivateKey = CopyPrivateKey ? FPrivateKey : null;
	}

	public TElRelativeDistinguishedName getIssuerRDN() {
		return new TElRelativeDistinguishedName(FCert == null ? null : FCert.getIssuer());
	}

	public boolean getPrivateKeyExists() {
		return FPrivateKey != null;
	}

	public int getPublicKeyAlgorithm() {
		if (FCert != null && PKCSObjectIdentifiers.rsaEncryption.equals(FCert.getSubjectPublicKeyInfo().getAlgorithm().getAlgorithm())) {
			return ALGORITHM_RSA;
		}
		return ALGORITHM_OTHER;
	}
}
