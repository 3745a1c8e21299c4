// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TObject;

/**
 * Receives each decompressed chunk; returning false stops the decompression.
 */
public class TSBZLibOutputFunc extends FpcBaseProcVarType {
	public TSBZLibOutputFunc(Object inst, String methodName, Class[] argTypes) {
		super(inst, methodName, argTypes);
	}

	public boolean invoke(byte[] buffer, int size, TObject param) {
		return (Boolean) invokeObjectFunc(new Object[] {buffer, size, param});
	}
}
