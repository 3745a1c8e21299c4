// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.util.Arrays;

/**
 * A growable in-memory byte stream.
 */
public class TElMemoryStream extends TElStream {
	private byte[] data = new byte[0];
	private int length;
	private int position;

	public long getPosition() {
		return position;
	}

	public void setPosition(long p) {
		position = (int) p;
	}

	public long getLength() {
		return length;
	}

	public int read(byte[] buffer, int offset, int count) {
		int n = Math.max(0, Math.min(count, length - position));
		if (n > 0) {
			System.arraycopy(data, position, buffer, offset, n);
			position += n;
		}
		return n;
	}

	public int write(byte[] buffer, int offset, int count) {
		if (position + count > data.length) {
			data = Arrays.copyOf(data, Math.max(position + count, data.length * 2));
		}
		System.arraycopy(buffer, offset, data, position, count);
		position += count;
		length = Math.max(length, position);
		return count;
	}
}
