// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;

import org.freepascal.rtl.TObject;

/**
 * Byte strings are one char per byte (ISO-8859-1) both ways; a null array counts as empty.
 */
public final class SBUtils {
	public static byte[] cloneArray(byte[] a) {
		return a == null ? new byte[0] : a.clone();
	}

	public static byte[] emptyArray() {
		return new byte[0];
	}

	public static byte[] bytesOfString(String s) {
		return s == null ? new byte[0] : s.getBytes(StandardCharsets.ISO_8859_1);
	}

	public static String stringOfBytes(byte[] b) {
		return b == null ? "" : new String(b, StandardCharsets.ISO_8859_1);
	}

	public static void releaseArray(byte[][] a) {
		a[0] = new byte[0];
	}

	public static void releaseArray(int[][] a) {
		a[0] = new int[0];
	}

	public static void releaseArray(String[][] a) {
		a[0] = new String[0];
	}

	public static void releaseString(String[] s) {
		s[0] = "";
	}

	/**
	 * Calls Free on a TObject and nils the slot.
	 */
	public static void freeAndNil(Object[] o) {
		Object obj = o[0];
		o[0] = null;
		if (obj instanceof TObject) {
			((TObject) obj).Free();
		}
	}

	public static int compareStr(String a, String b) {
		return (a == null ? "" : a).compareTo(b == null ? "" : b);
	}

	/**
	 * Whether e must pass through untouched: only an interruption does.
	 */
	public static boolean defaultExceptionHandler(Throwable e) {
		return e instanceof InterruptedException;
	}

	public static void sbMove(byte[] src, int srcIdx, byte[] dst, int dstIdx, int count) {
		if (count > 0) {
			System.arraycopy(src, srcIdx, dst, dstIdx, count);
		}
	}

	public static byte[] createByteArrayConst(String s) {
		return bytesOfString(s);
	}

	/**
	 * The empty date: day 0 of the Pascal calendar, 1899-12-30 00:00 UTC.
	 */
	public static Date emptyDateTime() {
		return new Date(-2209161600000L);
	}

	/**
	 * A PDF text string: FE FF, then UTF-16BE.
	 */
	public static byte[] getBytesUTF16Str(String s) {
		return sbConcatArrays(new byte[] {(byte) 0xFE, (byte) 0xFF}, s.getBytes(StandardCharsets.UTF_16BE));
	}

	/**
	 * Reads UTF-16 text back; a leading byte order mark is honoured and dropped.
	 */
	public static String getStringUTF16(byte[] b, int start, int count) {
		return new String(b, start, count, StandardCharsets.UTF_16);
	}

	public static byte[] getByteArrayFromByte(byte b) {
		return new byte[] {b};
	}

	public static String intToHex(int value, int digits) {
		String hex = Integer.toHexString(value).toUpperCase();
		return hex.length() >= digits ? hex : stringOfChar('0', digits - hex.length()) + hex;
	}

	public static byte[] sbConcatArrays(byte[] a, byte[] b) {
		return sbConcatArrays(a, b, null);
	}

	public static byte[] sbConcatArrays(byte[] a, byte[] b, byte[] c) {
		a = cloneArray(a);
		b = cloneArray(b);
		c = cloneArray(c);
		byte[] result = Arrays.copyOf(a, a.length + b.length + c.length);
		System.arraycopy(b, 0, result, a.length, b.length);
		System.arraycopy(c, 0, result, a.length + b.length, c.length);
		return result;
	}

	public static String stringOfChar(char c, int count) {
		char[] chars = new char[Math.max(count, 0)];
		Arrays.fill(chars, c);
		return new String(chars);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static boolean compareContent(byte[] a, byte[] b) {
		return Arrays.equals(cloneArray(a), cloneArray(b));
	}

	public static boolean compareMem(byte[] a, int aIdx, byte[] b, int bIdx, int count) {
		for (int i = 0; i < count; i++) {
			if (a[aIdx + i] != b[bIdx + i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Four bytes at an offset, most significant first.
	 */
	public static int getUInt32(byte[] b, int offset) {
		return ((b[offset] & 0xFF) << 24) | ((b[offset + 1] & 0xFF) << 16) | ((b[offset + 2] & 0xFF) << 8) | (b[offset + 3] & 0xFF);
	}
}
