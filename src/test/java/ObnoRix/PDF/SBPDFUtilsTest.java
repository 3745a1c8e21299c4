/*
 * Checks PNG row decoding and the errors it raises on bad input, int-to-bytes conversion in both
 * byte orders, and trimming of white-space bytes in SBPDFUtils.
 */
package ObnoRix.PDF;

import static ObnoRix.PDF.SBPDFCoreTest.errorCode;
import static org.junit.Assert.*;

import org.junit.Test;

public class SBPDFUtilsTest
{
	// one row of two bytes for each filter, 0 to 4, after a byte that StartIndex skips
	@Test
	public void decodePNGFilters()
	{
		byte[] rows = {99, 0, 10, 20, 1, 5, 7, 2, 1, (byte) 250, 3, 3, 4, 4, 1, 2};
		// Traced at one byte per pixel: Sub gives 7+5=12, Up gives 250+12, wrapping to 6, Average
		// gives 4+(6+6)/2=10, and Paeth on the last byte picks the upper value 10, giving 2+10=12.
		assertArrayEquals(new byte[] {10, 20, 5, 12, 6, 6, 6, 10, 7, 12}, SBPDFUtils.decodePNG(rows, 1, 15, 2));
		assertArrayEquals(new byte[0], SBPDFUtils.decodePNG(rows, 0, 0, 2));
	}

	@Test
	public void decodePNGBadData()
	{
		byte[] rows = {0, 1, 2, 5, 1, 2};
		assertEquals(720925, errorCode(() -> SBPDFUtils.decodePNG(rows, 0, 5, 2)));
		assertEquals(720925, errorCode(() -> SBPDFUtils.decodePNG(rows, 0, 6, 0)));
		assertEquals(720925, errorCode(() -> SBPDFUtils.decodePNG(rows, 3, 6, 2)));
		// Bad sizes, zero columns or a range past the array end all give one code; a filter byte
		// of 5 gives another.
		assertEquals(720926, errorCode(() -> SBPDFUtils.decodePNG(rows, 0, 6, 2)));
	}

	@Test
	public void intToByteArrayBothOrders()
	{
		assertArrayEquals(new byte[] {1, 2, 3, 4}, SBPDFUtils.intToByteArray(0x01020304, false));
		assertArrayEquals(new byte[] {4, 3, 2, 1}, SBPDFUtils.intToByteArray(0x01020304, true));
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFE, 0, (byte) 0x80}, SBPDFUtils.uIntToByteArray(0xFFFE0080, false));
		assertArrayEquals(new byte[] {(byte) 0x80, 0, (byte) 0xFE, (byte) 0xFF}, SBPDFUtils.uIntToByteArray(0xFFFE0080, true));
	}

	@Test
	public void trimArrayBothEnds()
	{
		byte[][] a = {{0, 9, 'a', ' ', 'b', 13, 10, 32}};
		SBPDFUtils.trimArray(a);
		assertArrayEquals(new byte[] {'a', ' ', 'b'}, a[0]);
		a[0] = new byte[] {32, 0, 10};
		SBPDFUtils.trimArray(a);
		assertArrayEquals(new byte[0], a[0]);
	}
}
