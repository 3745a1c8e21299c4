// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.freepascal.rtl.TObject;

/**
 * Zlib-format Flate over java.util.zip.
 */
public final class SBZlib {
	public static void initializeCompression(TZlibContext ctx, int level) {
		ctx.deflater = new Deflater(level);
	}

	/**
	 * Takes the input and writes what the compressor gives so far; OutSize gets the count.
	 */
	public static void compress(TZlibContext ctx, byte[] in, int inSize, byte[][] out, int[] outSize) {
		ctx.deflater.setInput(in, 0, inSize);
		outSize[0] = drain(ctx.deflater, out);
	}

	/**
	 * Writes the rest of the zlib stream; OutSize gets the count.
	 */
	public static void finalizeCompressionEx(TZlibContext ctx, byte[][] out, int[] outSize) {
		ctx.deflater.finish();
		outSize[0] = drain(ctx.deflater, out);
		ctx.deflater.end();
	}

	private static int drain(Deflater d, byte[][] out) {
		int n = 0;
		while (true) {
			if (n == out[0].length) {
				out[0] = Arrays.copyOf(out[0], out[0].length * 2 + 64);
			}
			int k = d.deflate(out[0], n, out[0].length - n);
			n += k;
			if (d.finished() || (k == 0 && d.needsInput())) {
				return n;
			}
		}
	}

	/**
	 * ZlibHeader: the data is a zlib stream rather than raw deflate data.
	 */
	public static void initializeDecompressionEx(TZlibContext ctx, boolean ZlibHeader) {
		ctx.inflater = new Inflater(!ZlibHeader);
	}

	/**
	 * Inflates and hands each chunk to Output, until the data ends or Output returns false.
	 */
	public static void decompressEx(TZlibContext ctx, byte[] in, int size, TSBZLibOutputFunc Output, TObject Param) {
		byte[] chunk = new byte[16384];
		ctx.inflater.setInput(in, 0, size);
		try {
			while (!ctx.inflater.finished()) {
				int n = ctx.inflater.inflate(chunk);
				if (n == 0 && (ctx.inflater.needsInput() || ctx.inflater.needsDictionary())) {
					break;
				}
				if (n > 0 && !Output.invoke(chunk, n, Param)) {
					break;
				}
			}
		} catch (DataFormatException e) {
			throw new EObnoRixError("Corrupt compressed data: " + e.getMessage());
		}
	}

	public static void finalizeDecompressionEx(TZlibContext ctx) {
		ctx.inflater.end();
	}
}
