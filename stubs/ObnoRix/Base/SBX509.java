// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.math.BigInteger;

public final class SBX509 {
	/** The serial bytes are the content octets of the DER INTEGER. */
	public static boolean serialNumberCorresponds(TElX509Certificate Certificate, byte[] Serial) {
		return Certificate.FCert != null && Serial != null && Serial.length > 0 && Certificate.FCert.getSerialNumber().equals(new BigInteger(Serial));
	}
}
