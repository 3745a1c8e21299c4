// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSException;
import org.freepascal.rtl.TObject;

/**
 * A CMS message holding enveloped data.
 */
public class TElPKCS7Message extends TObject {
	private CMSEnvelopedData FData;
	private TElPKCS7EnvelopedData FEnvelopedData;

	/** Loads a DER ContentInfo with enveloped data. */
	public void loadFromBuffer(byte[] Buffer) {
		try {
			FData = new CMSEnvelopedData(Buffer);
		} catch (CMSException e) {
			throw new EObnoRixError("Invalid enveloped message", e);
		}
		FEnvelopedData = new TElPKCS7EnvelopedData(FData);
	}

	public TElPKCS7EnvelopedData getEnvelopedData() {
		return FEnvelopedData;
	}

	/**
	 * Writes the DER and sets Size to its length. When Size is too small, only the needed size
	 * comes back and the result is false.
	 */
	public boolean saveToBuffer(byte[] Buffer, TSBInteger Size) {
		byte[] Der;
		try {
			Der = FData == null ? new byte[0] : FData.toASN1Structure().getEncoded(ASN1Encoding.DER);
		} catch (IOException e) {
			throw new EObnoRixError("Cannot encode the message", e);
		}
		boolean result = Size.Value >= Der.length;
		if (result) {
			System.arraycopy(Der, 0, Buffer, 0, Der.length);
		}
		Size.Value = Der.length;
		return result;
	}
}
