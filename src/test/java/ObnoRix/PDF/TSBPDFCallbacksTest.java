/*
 * Checks the event wrappers. Each wraps a lambda, and invoke passes the sender, the arguments and
 * the lambda's result through; see() records the last pair of arguments. fcnd names a byte
 * predicate by class or instance, method name and parameter types, and skipWhile and skipUntil
 * call it to move a position held in a one-element array. TElPDFEncodingHandler's base hooks do
 * nothing, and its create factory builds the class it is given.
 */
package ObnoRix.PDF;

import static org.junit.Assert.*;

import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TSBInteger;

import org.freepascal.rtl.TObject;
import org.junit.Test;

public class TSBPDFCallbacksTest
{
	private final TObject sender = new TObject();
	private final Object[] seen = new Object[2];

	private void see(Object a, Object b)
	{
		seen[0] = a;
		seen[1] = b;
	}

	/**
	 * fcnd finds this method by its name and byte parameter, so renaming it or changing its
	 * signature breaks the fcnd built from it.
	 */
	public boolean isDigitOrDot(byte ch)
	{
		return ch == '.' || SBPDFCore.isdigit(ch);
	}

	public static class NamedHandler extends TElPDFEncodingHandler
	{
		public String getName()
		{
			return "Named";
		}
	}

	@Test
	public void eventsPassArgumentsAndResults()
	{
		TElPDFSignature sig = new TElPDFSignature();
		new TSBPDFBeforeSignEvent((s, g) -> see(s, g)).invoke(sender, sig);
		assertArrayEquals(new Object[] {sender, sig}, seen);

		TElPDFCreateTemporaryStreamEventParams params = new TElPDFCreateTemporaryStreamEventParams();
		new TSBPDFCreateTemporaryStreamEvent((s, p) -> see(s, p)).invoke(sender, params);
		assertArrayEquals(new Object[] {sender, params}, seen);

		assertArrayEquals(SBUtils.bytesOfString("<abc>"),
			new TSBPDFConvertStringToAnsiEvent((s, str) -> SBUtils.bytesOfString("<" + str + ">")).invoke(sender, "abc"));
		assertEquals("uni0041", new TSBPDFLookupGlyphNameEvent((s, ucs) -> "uni00" + Integer.toHexString(ucs)).invoke(sender, 0x41));

		TSBInteger width = new TSBInteger();
		// width is an out parameter: the lambda copies ucs * 2 into it, so 300 becomes 600.
		new TSBPDFLookupGlyphWidthEvent((s, ucs, w) -> TSBInteger.assign(ucs * 2).fpcDeepCopy(w)).invoke(sender, 300, width);
		assertEquals(600, TSBInteger.assign(width));

		TSBPDFProgressEvent progress = new TSBPDFProgressEvent((s, percent) -> percent < 100 && s == sender);
		assertTrue(progress.invoke(sender, 50));
		assertFalse(progress.invoke(sender, 100));

		TElPDFName name = new TElPDFName(new TElPDFFile());
		TSBPDFCallbackFunc func = new TSBPDFCallbackFunc(obj -> obj == name);
		assertTrue(func.invoke(name));
		// An event built from func.method runs the same lambda, and null is not name.
		assertFalse(new TSBPDFCallbackFunc(func.method).invoke(null));
	}

	@Test
	public void fcndDrivesSkipWhileAndSkipUntil()
	{
		byte[] data = SBUtils.bytesOfString("12.5 obj");
		fcnd digit = new fcnd(SBPDFCore.class, "isdigit", new Class[] {byte.class});
		fcnd number = new fcnd(this, "isDigitOrDot", new Class[] {byte.class});
		long[] pos = {0};
		// skipWhile moves pos[0] while the predicate holds. In "12.5 obj", digits stop at the '.'
		// at index 2, while isDigitOrDot runs on to the space at index 4.
		SBPDFCore.skipWhile(data, pos, digit);
		assertEquals(2, pos[0]);
		pos[0] = 0;
		SBPDFCore.skipWhile(data, pos, number);
		assertEquals(4, pos[0]);
		// skipUntil moves until the predicate holds. No digit follows index 4, so it stops at the
		// end, 8; from index 2 it stops on '5' at index 3.
		SBPDFCore.skipUntil(data, pos, digit);
		assertEquals(8, pos[0]);
		pos[0] = 2;
		SBPDFCore.skipUntil(data, pos, digit);
		assertEquals(3, pos[0]);
	}

	@Test
	public void encodingHandlerBaseHooks()
	{
		TElPDFEncodingHandler h = TElPDFEncodingHandler.create(TElPDFEncodingHandler.class);
		byte[][] out = {new byte[4]};
		int[] count = {7};
		// Every base hook returns false and leaves the output count at 7.
		assertFalse(h.encodeBlock(new byte[2], 0, 2, out, 0, count));
		assertFalse(h.endEncode(out, 0, count));
		assertFalse(h.decodeBlock(new byte[2], 0, 2, out, 0, count));
		assertFalse(h.endDecode(out, 0, count));
		assertEquals(7, count[0]);
		assertEquals("", h.getName());
		assertEquals("", h.getDescription());
		// the factory builds the class that it is given
		assertEquals("Named", TElPDFEncodingHandler.create(NamedHandler.class).getName());
	}
}
