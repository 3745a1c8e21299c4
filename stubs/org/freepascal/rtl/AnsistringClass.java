// Stand-in for the Pascal-style runtime (org.freepascal.rtl), written from this project's calls.
package org.freepascal.rtl;

import java.nio.charset.StandardCharsets;

public class AnsistringClass {
	/**
	 * Gives the literal back as a one-byte-per-char string (its UTF-8 bytes, one char each).
	 */
	public static String CreateFromLiteralStringBytes(String s, short codePage) {
		return new String(s.getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
	}
}
