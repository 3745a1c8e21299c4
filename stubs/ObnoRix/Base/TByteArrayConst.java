// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.FpcBaseRecordType;

/**
 * A boxed constant byte array.
 */
public class TByteArrayConst extends FpcBaseRecordType {
	byte[] Value = new byte[0];

	public static TByteArrayConst assign(byte[] v) {
		TByteArrayConst result = new TByteArrayConst();
		result.Value = v;
		return result;
	}

	public static byte[] assign(TByteArrayConst v) {
		return v.Value;
	}

	public void fpcDeepCopy(TByteArrayConst dest) {
		dest.Value = SBUtils.cloneArray(Value);
	}
}
