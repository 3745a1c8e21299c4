// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.math.BigInteger;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * A recipient's issuer name and serial number.
 */
public class TElPKCS7Issuer {
	private final TElRelativeDistinguishedName FIssuer;
	private final byte[] FSerialNumber;

	TElPKCS7Issuer(X500Name Issuer, BigInteger SerialNumber) {
		FIssuer = new TElRelativeDistinguishedName(Issuer);
		FSerialNumber = SerialNumber == null ? new byte[0] : SerialNumber.toByteArray();
	}

	public TElRelativeDistinguishedName getIssuer() {
		return FIssuer;
	}

	/** The content octets of the DER INTEGER; empty when the recipient is named otherwise. */
	public byte[] getSerialNumber() {
		return FSerialNumber;
	}
}
