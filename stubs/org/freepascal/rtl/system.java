// Stand-in for the Pascal-style runtime (org.freepascal.rtl), written from this project's calls.
package org.freepascal.rtl;

import java.lang.reflect.Array;
import java.util.Arrays;

public class system {
	/**
	 * SetLength: copies the old elements that fit into the fresh array and returns it.
	 */
	public static Object fpc_setlength_dynarr_generic(Object oldArr, Object newArr, boolean unused1, boolean unused2) {
		if (oldArr != null) {
			System.arraycopy(oldArr, 0, newArr, 0, Math.min(Array.getLength(oldArr), Array.getLength(newArr)));
		}
		return newArr;
	}

	public static void fpc_initialize_array_unicodestring(String[] arr, int start) {
		Arrays.fill(arr, start, arr.length, "");
	}

	/**
	 * Val for a real: leading blanks, sign, digits with an optional point and exponent. ErrCode
	 * gets 0, or the 1-based position where reading stopped.
	 */
	public static double fpc_val_real_unicodestr(String s, int[] errCode) {
		int i = skipBlanks(s);
		int start = i;
		int n = s.length();
		if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
			i++;
		}
		int digits = 0;
		while (i < n && Character.isDigit(s.charAt(i))) {
			i++;
			digits++;
		}
		if (i < n && s.charAt(i) == '.') {
			i++;
			while (i < n && Character.isDigit(s.charAt(i))) {
				i++;
				digits++;
			}
		}
		if (digits > 0 && i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
			int e = i + 1;
			if (e < n && (s.charAt(e) == '+' || s.charAt(e) == '-')) {
				e++;
			}
			int expStart = e;
			while (e < n && Character.isDigit(s.charAt(e))) {
				e++;
			}
			if (e > expStart) {
				i = e;
			}
		}
		if (digits == 0 || i < n) {
			errCode[0] = i + 1;
			return 0.0;
		}
		errCode[0] = 0;
		String num = s.substring(start);
		if (num.endsWith(".")) {
			num = num + "0";
		}
		return Double.parseDouble(num);
	}

	/**
	 * Val for a signed integer of the given byte size; overflow reports the position of the digit
	 * that overflows.
	 */
	public static int fpc_val_sint_unicodestr(int size, String s, int[] errCode) {
		int i = skipBlanks(s);
		int n = s.length();
		boolean neg = false;
		if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
			neg = s.charAt(i) == '-';
			i++;
		}
		long limit = size >= 8 ? Long.MAX_VALUE : (1L << (size * 8 - 1)) - 1;
		long v = 0;
		int digits = 0;
		while (i < n && Character.isDigit(s.charAt(i))) {
			v = v * 10 + (s.charAt(i) - '0');
			if (v > limit + (neg ? 1 : 0)) {
				errCode[0] = i + 1;
				return 0;
			}
			i++;
			digits++;
		}
		if (digits == 0 || i < n) {
			errCode[0] = i + 1;
			return 0;
		}
		errCode[0] = 0;
		return (int) (neg ? -v : v);
	}

	private static int skipBlanks(String s) {
		int i = 0;
		while (i < s.length() && (s.charAt(i) == ' ' || s.charAt(i) == '\t')) {
			i++;
		}
		return i;
	}

	/**
	 * Rounds half to even, as Pascal's Round does.
	 */
	public static long fpc_round_real(double v) {
		return (long) Math.rint(v);
	}

	public static double fpc_frac_real(double v) {
		return v - (long) v;
	}

	public static int fpc_unicodestr_compare_equal(String a, String b) {
		return (a == null ? "" : a).equals(b == null ? "" : b) ? 0 : 1;
	}

	public static void fillchar(byte[] buf, int count, byte value) {
		Arrays.fill(buf, 0, count, value);
	}

	/**
	 * The set of the string's characters.
	 */
	public static FpcBitSet fpc_bitset_from_string(String s) {
		FpcBitSet result = new FpcBitSet();
		for (int i = 0; i < s.length(); i++) {
			result.bits.set(s.charAt(i) & 0xFF);
		}
		return result;
	}

	public static void fpc_bitset_copy(FpcBitSet src, FpcBitSet dst) {
		dst.bits.clear();
		dst.bits.or(src.bits);
	}
}
