// Stand-in for the Pascal-style runtime (org.freepascal.rtl), written from this project's calls.
package org.freepascal.rtl;

import java.util.BitSet;

/**
 * A Pascal set of byte values.
 */
public class FpcBitSet {
	final BitSet bits = new BitSet(256);

	public boolean contains(int value) {
		return value >= 0 && bits.get(value);
	}
}
