/*
 * Builds font objects, adds them to a TElPDFDocument and compares the written dictionaries. It
 * follows references to the encoding, descriptor, CIDSet and descendant objects that adding
 * creates. JUnit makes a fresh document for each test, so object numbers start at 1 within a test.
 */
package ObnoRix.PDF;

import static org.junit.Assert.*;

import ObnoRix.Base.SBUtils;

import org.junit.Test;

public class TElPDFFontTest
{
	TElPDFDocument Doc = new TElPDFDocument();

	/** Writes Obj as a file would; "|" in an expected text stands for the file's CR LF. */
	static String text(TElPDFObject Obj)
	{
		return TElPDFObjectModelTest.text(Obj);
	}

	static TElPDFObject target(TElPDFObject Dict, String Name)
	{
		return ((TElPDFRef)((TElPDFDictionary)Dict).getItemByName(Name)).getObj().getObj();
	}

	@Test
	public void simpleFontReferencesEncodingAndDescriptor()
	{
		TElPDFSimpleFont font = new TElPDFSimpleFont();
		TElPDFEncoding enc = new TElPDFEncoding();
		enc.setBaseEncoding("WinAnsiEncoding");
		enc.setDifference(65, "a");
		enc.setDifference(66, "b");
		enc.setDifference(70, "c");
		font.setEncodingObject(enc);
		font.setFontDescriptor(new TElPDFFontDescriptor());
		font.setFirstChar(32);
		font.setLastChar(33);
		font.setWidths(new int[] { 500, 600 });
		TElPDFObject dict = font.addToDocument(Doc).getObj();
		// The subtype and base font default to Type1 and Helvetica; the encoding and descriptor
		// became objects 1 and 2.
		assertEquals("<<|/Type /Font|/Subtype /Type1|/BaseFont /Helvetica|/Encoding 1 0 R|/FontDescriptor 2 0 R|/FirstChar 32|/LastChar 33|/Widths [500 600]|>>|", text(dict));
		// Codes 65 and 66 run on under one start number, while the gap before 70 starts a new run.
		assertEquals("<<|/Type /Encoding|/BaseEncoding /WinAnsiEncoding|/Differences [|65||/a||/b||70||/c|]|>>|", text(target(dict, "Encoding")));
		assertEquals("<<|/Type /FontDescriptor|>>|", text(target(dict, "FontDescriptor")));
		// an encoding object already in the document is referenced again and wins over a name
		TElPDFSimpleFont second = new TElPDFSimpleFont();
		second.setEncoding("MacRomanEncoding");
		second.setEncodingObject(enc);
		assertEquals("<<|/Type /Font|/Subtype /Type1|/BaseFont /Helvetica|/Encoding 1 0 R|>>|", text(second.addToDocument(Doc).getObj()));
		second.setEncodingObject(null);
		second.setFirstChar(0);
		second.setLastChar(5);
		// With no encoding object the name is written; FirstChar and LastChar appear once set, and
		// Widths stays out while unset.
		assertEquals("<<|/Type /Font|/Subtype /Type1|/BaseFont /Helvetica|/Encoding /MacRomanEncoding|/FirstChar 0|/LastChar 5|>>|", text(second.createFontDict(Doc)));
	}

	@Test
	public void compositeFontWithCIDDescendant()
	{
		TElPDFCompositeFont font = new TElPDFCompositeFont();
		TElPDFSimpleFont descendant = new TElPDFSimpleFont();
		TElPDFCIDFontDescriptor descriptor = new TElPDFCIDFontDescriptor();
		font.setBaseFont("F");
		font.setEncoding("Identity-H");
		font.setEncodingData(SBUtils.bytesOfString("cmap"));
		descendant.setSubtype("CIDFontType2");
		descendant.setBaseFont("F");
		descendant.setFontDescriptor(descriptor);
		descriptor.setLang("en");
		descriptor.setCIDSet(new byte[] { (byte)0xF0, 1 });
		font.setDescendantFonts(descendant);
		TElPDFObject dict = font.addToDocument(Doc).getObj();
		// The encoding data went into a stream as object 1; the descendant chain took numbers 2 to
		// 4, with its CIDSet first and the font itself last.
		assertEquals("<<|/Type /Font|/Subtype /Type0|/BaseFont /F|/Encoding 1 0 R|/DescendantFonts [|4 0 R|]|>>|", text(dict));
		// The stream text read back ends with an added CR LF.
		assertEquals("cmap\r\n", SBUtils.stringOfBytes(((TElPDFStream)target(dict, "Encoding")).getDecompressedStream()));
		TElPDFObject cid = ((TElPDFRef)((TElPDFArray)((TElPDFDictionary)dict).getItemByName("DescendantFonts")).getItems(0)).getObj().getObj();
		assertEquals("<<|/Type /Font|/Subtype /CIDFontType2|/BaseFont /F|/FontDescriptor 3 0 R|>>|", text(cid));
		TElPDFObject desc = target(cid, "FontDescriptor");
		assertEquals("<<|/Type /FontDescriptor|/Lang /en|/CIDSet 2 0 R|>>|", text(desc));
		// The CIDSet bytes F0 01 are stored as a stream, again with CR LF appended.
		assertArrayEquals(new byte[] { (byte)0xF0, 1, 13, 10 }, ((TElPDFStream)target(desc, "CIDSet")).getDecompressedStream());
	}

	@Test
	public void cidSystemInfo()
	{
		TElPDFCIDSystemInfo info = new TElPDFCIDSystemInfo();
		info.setRegistry("Adobe");
		info.setOrdering("Identity");
		info.setSupplement(2);
		// Registry and Ordering are written as literal strings, Supplement as a number.
		assertEquals("<<|/Registry (Adobe)|/Ordering (Identity)|/Supplement 2|>>|", text(info.addToDocument(Doc).getObj()));
	}

	@Test
	public void widthArrays()
	{
		TElPDFMetricW w = new TElPDFMetricW();
		w.add(10, 500);
		w.add(11, 600);
		w.add(12, 700);
		w.add(20, 300);
		w.addRange(30, 40, 250);
		w.add(41, 100);
		// Consecutive codes 10 to 12 share one width list and code 20 gets its own, while 41, just
		// after the range 30 to 40, is not merged into it.
		assertEquals("[10 [500 600 700] 20 [300] 30 40 250 41 [100]]|", text(w.createWidthArray(Doc)));
		TElPDFMetricW2 w2 = new TElPDFMetricW2();
		w2.add(5, 900, 400, 800);
		w2.addRange(10, 20, 900, 400, 800);
		// W2 lists three numbers per entry, and its items are split by CR LF rather than single
		// spaces.
		assertEquals("[|5||[|900||400||800|]||10||20||900||400||800|]|", text(w2.createWidthArray(Doc)));
	}

	@Test
	public void differenceOutOfRangeRaises()
	{
		try
		{
			new TElPDFEncoding().setDifference(256, "x");
			fail();
		}
		catch (EElPDFError e)
		{
			assertEquals(720899, e.getErrorCode());
			// An index of 256 is rejected, and the message names it.
			assertEquals("Index out of bounds (256)", e.getMessage());
		}
	}
}
