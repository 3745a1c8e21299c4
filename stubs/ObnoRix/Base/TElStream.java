// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

/**
 * A byte stream with a position and a length.
 */
public abstract class TElStream extends TObject {
	public abstract long getPosition();

	public abstract void setPosition(long position);

	public abstract long getLength();

	/**
	 * Reads up to count bytes into buffer at offset; gives the count read.
	 */
	public abstract int read(byte[] buffer, int offset, int count);

	public abstract int write(byte[] buffer, int offset, int count);
}
