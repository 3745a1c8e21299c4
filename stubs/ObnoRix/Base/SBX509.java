// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

public final class SBX509 {
	public static boolean serialNumberCorresponds(TElX509Certificate Certificate, byte[] Serial) {
		throw new UnsupportedOperationException();
	}
}
