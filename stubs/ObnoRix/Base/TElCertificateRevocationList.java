// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Objects;

import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509CRLHolder;
import org.freepascal.rtl.TObject;

/**
 * A CRL (BouncyCastle holder).
 */
public class TElCertificateRevocationList extends TObject {
	private X509CRLHolder FCrl;

	public TElCertificateRevocationList(TObject Owner) {
	}

	/** Loads a DER CRL. */
	public void loadFromBuffer(byte[] Buffer) {
		try {
			FCrl = new X509CRLHolder(Buffer);
		} catch (IOException e) {
			throw new EObnoRixError("Invalid CRL", e);
		}
	}

	public void assign(TElCertificateRevocationList Source) {
		FCrl = Source.FCrl;
	}

	/**
	 * Same issuer and CRL number (the same content when either has no number), and with
	 * CheckUpdateTime the same update times.
	 */
	public boolean sameCRL(TElCertificateRevocationList Crl, boolean CheckUpdateTime) {
		X509CRLHolder Other = Crl.FCrl;
		if (FCrl == null || Other == null) {
			return FCrl == Other;
		}
		BigInteger Number = number(FCrl);
		BigInteger OtherNumber = number(Other);
		boolean Same = FCrl.getIssuer().equals(Other.getIssuer()) && (Number != null && OtherNumber != null ? Number.equals(OtherNumber) : FCrl.equals(Other));
		return Same && (!CheckUpdateTime || FCrl.getThisUpdate().equals(Other.getThisUpdate()) && Objects.equals(FCrl.getNextUpdate(), Other.getNextUpdate()));
	}

	private static BigInteger number(X509CRLHolder Crl) {
		Extension Ext = Crl.getExtension(Extension.cRLNumber);
		return Ext == null ? null : CRLNumber.getInstance(Ext.getParsedValue()).getCRLNumber();
	}
}
