// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.util.Locale;

/**
 * String positions are 1-based, as in Pascal; copy on byte arrays is 0-based.
 */
public final class SBStrUtils {
	public static String EmptyString = "";

	public static String intToStr(int v) {
		return Integer.toString(v);
	}

	/**
	 * Decimal, or hexadecimal after a leading '$'; Default when the text is no number.
	 */
	public static int strToIntDef(String s, int Default) {
		try {
			return s.startsWith("$") ? Integer.parseInt(s.substring(1), 16) : Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return Default;
		}
	}

	public static String format(String fmt, Object[] args) {
		return String.format(Locale.ROOT, fmt, args);
	}

	/**
	 * Count bytes from the 0-based start, clamped to the array.
	 */
	public static byte[] copy(byte[] b, int start, int count) {
		int len = b == null ? 0 : b.length;
		start = Math.max(0, Math.min(start, len));
		count = Math.max(0, Math.min(count, len - start));
		byte[] result = new byte[count];
		if (count > 0) {
			System.arraycopy(b, start, result, 0, count);
		}
		return result;
	}

	/**
	 * The 1-based position of Sub in S, 0 when absent.
	 */
	public static int stringIndexOf(String S, String Sub) {
		return S.indexOf(Sub) + 1;
	}

	public static String stringSubstring(String S, int start) {
		return stringSubstring(S, start, S.length());
	}

	public static String stringSubstring(String S, int start, int count) {
		int from = Math.max(0, Math.min(start - 1, S.length()));
		return S.substring(from, Math.max(from, Math.min(S.length(), from + count)));
	}
}
