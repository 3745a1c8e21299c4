// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.freepascal.rtl.FpcBaseRecordType;

/**
 * The state of one compression or decompression.
 */
public class TZlibContext extends FpcBaseRecordType {
	Deflater deflater;
	Inflater inflater;
}
