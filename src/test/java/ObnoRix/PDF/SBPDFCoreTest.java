/*
 * Exercises stream compression, filter-driven decompression with PNG predictors, PDF date text and
 * text-string encoding through static SBPDFCore calls. Streams come from createStream on one
 * shared file and are checked through their dictionary entries and getDecompressedStream. The date
 * test changes the JVM default time zone, so the zone read at construction is put back after every
 * test.
 */
package ObnoRix.PDF;

import static org.junit.Assert.*;

import ObnoRix.Base.SBUtils;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class SBPDFCoreTest
{
	private final TimeZone zone = TimeZone.getDefault();
	private final TElPDFFile file = new TElPDFFile();

	@After
	public void restoreZone()
	{
		TimeZone.setDefault(zone);
	}

	/**
	 * Runs r and returns the code of any EElPDFError it throws, or 0 when it finishes; other
	 * exceptions pass through. Other test classes import it statically.
	 */
	static int errorCode(Runnable r)
	{
		try {
			r.run();
		} catch (EElPDFError e) {
			return e.getErrorCode();
		}
		return 0;
	}

	private TElPDFStream compressed(byte[] data, boolean addCRLF)
	{
		TElPDFStream s = SBPDFCore.createStream(file);
		s.setStream(data);
		SBPDFCore.compressStream(s, addCRLF);
		return s;
	}

	@Test
	public void compressedStreamGivesItsDataBack()
	{
		byte[] data = SBUtils.bytesOfString("BT /F1 12 Tf (stream data stream data) Tj ET");
		TElPDFStream s = compressed(data, true);
		assertEquals("FlateDecode", SBPDFCore.getNameObjectFromDictionary(s.getDict(), "Filter", "", false));
		// Length records the compressed byte count, not the original one.
		assertEquals(s.getStream().length, SBPDFCore.getIntObjectFromDictionary(s.getDict(), "Length", -1, false));
		assertArrayEquals(SBUtils.sbConcatArrays(data, new byte[] {13, 10}), s.getDecompressedStream());
		// new data is decompressed anew
		s.setStream(compressed(SBUtils.bytesOfString("second"), false).getStream());
		assertEquals("second", SBUtils.stringOfBytes(s.getDecompressedStream()));
	}

	@Test
	public void decodeParmsPredictorsAndDecompressionErrors()
	{
		TElPDFStream s = compressed(new byte[] {2, 1, 2, 3, 2, 1, 1, 1}, false);
		TElPDFDictionary parms = new TElPDFDictionary(file);
		SBPDFCore.addIntObjectToDictionary(parms, "Predictor", 12);
		SBPDFCore.addIntObjectToDictionary(parms, "Columns", 3);
		s.getDict().add("DecodeParms", parms);
		// Predictor 12 with 3 columns makes rows of a filter byte plus 3 data bytes, and filter 2
		// adds the byte above: 1,2,3 over zeros stays 1,2,3, then 1,1,1 over 1,2,3 gives 2,3,4.
		assertArrayEquals(new byte[] {1, 2, 3, 2, 3, 4}, s.getDecompressedStream());

		TElPDFStream t = compressed(new byte[] {1, 2, 3}, false);
		TElPDFDictionary tiff = new TElPDFDictionary(file);
		SBPDFCore.addIntObjectToDictionary(tiff, "Predictor", 2);
		t.getDict().add("DecodeParms", tiff);
		// Predictor 2 is refused with this code rather than decoded.
		assertEquals(720927, errorCode(t::getDecompressedStream));

		TElPDFStream bad = SBPDFCore.createStream(file);
		SBPDFCore.addNameObjectToDictionary(bad.getDict(), "Filter", "FlateDecode");
		bad.setStream(SBUtils.bytesOfString("not flate data"));
		// A FlateDecode filter over bytes that are not deflate data fails on read.
		assertEquals(720924, errorCode(bad::getDecompressedStream));
	}

	@Test
	public void streamsWithAFilterAreLeftAlone()
	{
		byte[] data = SBUtils.bytesOfString("48656C6C6F>");
		TElPDFStream hex = SBPDFCore.createStream(file);
		SBPDFCore.addNameObjectToDictionary(hex.getDict(), "Filter", "ASCIIHexDecode");
		hex.setStream(data);
		SBPDFCore.compressStream(hex, true);
		// A stream that already names a filter is not compressed, and its ASCIIHexDecode filter is
		// not undone on read either.
		assertArrayEquals(data, hex.getStream());
		assertArrayEquals(data, hex.getDecompressedStream());

		byte[] deflated = compressed(data, false).getStream();
		TElPDFStream s = SBPDFCore.createStream(file);
		TElPDFArray filters = new TElPDFArray(file);
		SBPDFCore.addNameObjectToArray(filters, "FlateDecode");
		s.getDict().add("Filter", filters);
		s.setStream(deflated);
		// A Filter given as an array is honoured: the deflated bytes stay as they are and read
		// back inflated.
		SBPDFCore.compressStream(s, false);
		assertArrayEquals(deflated, s.getStream());
		assertArrayEquals(data, s.getDecompressedStream());
	}

	@Test
	public void datesEncodeAndDecode()
	{
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
		// The deprecated constructor counts years from 1900 and months from 0, so this is 2
		// January 2020, 03:04:05 local time.
		Date d = new Date(120, 0, 2, 3, 4, 5);
		assertEquals("20200102030405", SBPDFCore.encodePDFDate(d));
		assertEquals("20200102030405+02'00'", SBPDFCore.encodePDFDate(d, true));
		TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:30"));
		assertEquals("20200102030405-05'30'", SBPDFCore.encodePDFDate(new Date(120, 0, 2, 3, 4, 5), true));

		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		assertEquals(new Date(120, 0, 2, 3, 4, 5), SBPDFCore.decodePDFDate("D:20200102030405"));
		// The offset is taken off on decoding: 03:04:05 at +02'00' is 01:04:05 UTC, and at -05'30'
		// it is 08:34:05.
		assertEquals(new Date(120, 0, 2, 1, 4, 5), SBPDFCore.decodePDFDate("D:20200102030405+02'00'"));
		assertEquals(new Date(120, 0, 2, 8, 34, 5), SBPDFCore.decodePDFDate("D:20200102030405-05'30'"));
		assertEquals(new Date(120, 0, 1), SBPDFCore.decodePDFDate("D:2020"));
		assertEquals(SBUtils.emptyDateTime(), SBPDFCore.decodePDFDate(""));
	}

	@Test
	public void textStringsEncodeAndDecode()
	{
		assertArrayEquals(SBUtils.bytesOfString("Plain"), SBPDFCore.encodeTextString("Plain"));
		byte[] u = SBPDFCore.encodeTextString("\u00e9t\u00e9");
		// Text beyond ASCII gets the FE FF mark and two bytes per char, high byte first.
		assertArrayEquals(new byte[] {(byte) 0xFE, (byte) 0xFF, 0, (byte) 0xE9, 0, 't', 0, (byte) 0xE9}, u);
		assertEquals("\u00e9t\u00e9", SBPDFCore.decodeTextString(u));
		assertEquals("Plain", SBPDFCore.decodeTextString(SBUtils.bytesOfString("Plain")));
		// A mark followed by a single byte is read one char per byte instead.
		assertEquals("\u00fe\u00ffA", SBPDFCore.decodeTextString(new byte[] {(byte) 0xFE, (byte) 0xFF, 'A'}));
	}
}
