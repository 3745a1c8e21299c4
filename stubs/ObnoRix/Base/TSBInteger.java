// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.FpcBaseRecordType;

/**
 * A boxed integer that a callee can fill.
 */
public class TSBInteger extends FpcBaseRecordType {
	int Value;

	public static TSBInteger assign(int v) {
		TSBInteger result = new TSBInteger();
		result.Value = v;
		return result;
	}

	public static int assign(TSBInteger v) {
		return v.Value;
	}

	public void fpcDeepCopy(TSBInteger dest) {
		dest.Value = Value;
	}
}
