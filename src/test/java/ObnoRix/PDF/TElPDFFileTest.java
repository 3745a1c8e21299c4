/*
 * Builds small PDF files as text, one char per byte, opens them with TElPDFFile and checks what
 * the parser resolves. The cases are a classic table with an incremental update, a cross-reference
 * stream with an object stream, the stream decrypt hook, parsed objects that keep their bytes, and
 * parse errors. Pdf records where each object starts so that table entries carry the right
 * offsets. The written helper renders an object back for comparison, and target follows a
 * reference to its object.
 */
package ObnoRix.PDF;

import static org.junit.Assert.*;

import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElMemoryStream;

import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;

public class TElPDFFileTest
{
	/** Builds a PDF as text, one char per byte, keeping each object's offset. */
	static final class Pdf
	{
		final StringBuilder b = new StringBuilder("%PDF-1.5\n");
		/**
		 * Offsets indexed by object number, so numbers stay below 8; writing a number again points
		 * its entry at the newer copy.
		 */
		final int[] ofs = new int[8];

		Pdf obj(int n, String body)
		{
			ofs[n] = b.length();
			b.append(n).append(" 0 obj\n").append(body).append("\nendobj\n");
			return this;
		}

		int here()
		{
			return b.length();
		}

		/** A classic table for objects First.., its trailer and startxref. */
		int xref(int First, int Count, String Trailer)
		{
			// Each entry is exactly 20 bytes, and object 0 is the free head with generation 65535;
			// the offset of the xref keyword is returned so a later /Prev can point at it.
			int x = b.length();
			b.append("xref\n").append(First).append(' ').append(Count).append('\n');
			for (int n = First; n < First + Count; n++)
				b.append(n == 0 ? "0000000000 65535 f \n" : String.format("%010d 00000 n \n", ofs[n]));
			b.append("trailer\n").append(Trailer).append("\nstartxref\n").append(x).append("\n%%EOF\n");
			return x;
		}
	}

	static TElPDFFile open(String pdf)
	{
		byte[] data = SBUtils.bytesOfString(pdf);
		TElMemoryStream s = new TElMemoryStream();
		s.write(data, 0, data.length);
		TElPDFFile f = new TElPDFFile();
		f.open(s);
		return f;
	}

	static String written(TElPDFObject o)
	{
		TElMemoryStream s = new TElMemoryStream();
		o.write(s, true);
		byte[] b = new byte[(int) s.getLength()];
		s.setPosition(0);
		s.read(b, 0, b.length);
		return SBUtils.stringOfBytes(b);
	}

	static TElPDFObject target(TElPDFObject ref)
	{
		return ((TElPDFRef) ref).getObj().getObj();
	}

	static String deflate(String s) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// DeflaterOutputStream writes zlib data, the format FlateDecode reads; closing it flushes
		// the last block.
		try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
			z.write(SBUtils.bytesOfString(s));
		}
		return SBUtils.stringOfBytes(out.toByteArray());
	}

	static String flateStream(String entries, String data) throws Exception
	{
		String z = deflate(data);
		// Length is the deflated byte count, which the char count equals because each char holds
		// one byte.
		return "<< " + entries + " /Length " + z.length() + " /Filter /FlateDecode >>\nstream\n" + z + "\nendstream";
	}

	static int parseError(String pdf)
	{
		try {
			open(pdf);
		} catch (EElPDFParseError e) {
			return e.getErrorCode();
		}
		return 0;
	}

	static Pdf classic()
	{
		Pdf p = new Pdf();
		// Object 4's Length is an indirect reference to object 5, whose value 5 is the byte count
		// of BT ET.
		p.obj(1, "<< /Type /Catalog /Pages 2 0 R >>")
			.obj(2, "<< /Type /Pages /Kids [3 0 R] /Count 1 >>")
			.obj(3, "<< /Type /Page /Parent 2 0 R >>")
			.obj(4, "<< /Length 5 0 R >>\nstream\r\nBT ET\r\nendstream")
			.obj(5, "5");
		int x = p.xref(0, 6, "<< /Size 6 /Root 1 0 R >>");
		// The update rewrites object 3, and a second table lists only that object, with its
		// trailer chaining back to the first table through /Prev.
		p.obj(3, "<< /Type /Page /Parent 2 0 R /Contents 4 0 R >>");
		p.xref(3, 1, "<< /Size 6 /Root 1 0 R /Prev " + x + " >>");
		return p;
	}

	// a classic table and an incremental update
	@Test
	public void classicTableWithUpdateResolvesNewestObjects()
	{
		TElPDFFile f = open(classic().b.toString());
		TElPDFDictionary catalog = (TElPDFDictionary) target(f.getTrailer().getItemByName("Root"));
		assertEquals("Catalog", SBPDFCore.getNameObjectFromDictionary(catalog, "Type", "", false));
		TElPDFArray kids = SBPDFCore.getArrayObjectFromDictionary(SBPDFCore.getDictionaryObjectFromDictionary(catalog, "Pages", true), "Kids", true);
		TElPDFDictionary page = (TElPDFDictionary) target(kids.getItems(0));
		assertEquals("<< /Type /Page /Parent 2 0 R /Contents 4 0 R >>\n", written(page));
		TElPDFStream content = (TElPDFStream) target(page.getItemByName("Contents"));
		assertEquals("BT ET", SBUtils.stringOfBytes(content.getStream()));
		// getStream gives only the Length bytes, while getData keeps the keywords and the CR LF
		// around them.
		assertEquals("stream\r\nBT ET\r\nendstream", SBUtils.stringOfBytes(content.getData()));
		assertEquals("<< /Length 5 0 R >>\nstream\r\nBT ET\r\nendstream\n", written(content));
		// the same number reached twice gives the one object; an absent number gives null
		assertSame(page, target(SBPDFCore.getArrayObjectFromDictionary((TElPDFDictionary) target(page.getItemByName("Parent")), "Kids", true).getItems(0)));
		TElPDFRef absent = new TElPDFRef(f);
		absent.setNumbers(9, 0);
		assertNull(absent.getObj());
		// a ref whose numbers the root list does not hold still loads from the file
		f.fRoot.clear();
		TElPDFRef loose = new TElPDFRef(f);
		loose.setNumbers(5, 0);
		assertEquals(5, ((TElPDFReal) target(loose)).getIntValue());
	}

	// a cross-reference stream with /Index runs and a PNG predictor, and an object stream
	@Test
	public void crossReferenceStreamAndObjectStream() throws Exception
	{
		Pdf p = new Pdf();
		String content = "BT /F1 12 Tf (Hi) Tj ET";
		String objs = "<< /Type /Pages /Kids [3 0 R] /Count 1 >> << /Type /Page /Parent 2 0 R /Contents 4 0 R >>";
		// The object stream header pairs each number with its offset after First: object 2 at 0,
		// and object 3 where the second dictionary begins. First is the header length, so the
		// objects follow it directly.
		String head = "2 0 3 " + (objs.indexOf(" << /Type /Page ") + 1) + " ";
		p.obj(1, "<< /Type /Catalog /Pages 2 0 R >>")
			.obj(4, flateStream("", content))
			.obj(5, flateStream("/Type /ObjStm /N 2 /First " + head.length(), head + objs));
		int x = p.here();
		// Rows hold type, field two and field three: row 0 is the free head, type 2 rows name
		// object stream 5 and an index in it, and type 1 rows give file offsets.
		int[][] rows = { {0, 0, 255}, {1, p.ofs[1], 0}, {2, 5, 0}, {2, 5, 1}, {1, p.ofs[4], 0}, {1, p.ofs[5], 0}, {1, x, 0} };
		StringBuilder up = new StringBuilder();
		int[] prev = new int[4];
		for (int[] r : rows) {
			// W [1 2 1] splits each row into four bytes, with the offset high byte first.
			int[] row = {r[0], r[1] >> 8, r[1] & 255, r[2]};
			up.append((char) 2);
			for (int i = 0; i < 4; i++)
				up.append((char) ((row[i] - prev[i]) & 255));
			prev = row;
		}
		// /Index [0 4 4 3] covers objects 0 to 3 and 4 to 6, seven rows in all; this dictionary
		// also serves as the trailer, so only startxref follows it.
		p.obj(6, flateStream("/Type /XRef /Size 7 /W [1 2 1] /Index [0 4 4 3] /Root 1 0 R /DecodeParms << /Predictor 12 /Columns 4 >>", up.toString()));
		p.b.append("startxref\n").append(x).append("\n%%EOF\n");

		TElPDFFile f = open(p.b.toString());
		TElPDFDictionary catalog = (TElPDFDictionary) target(f.getTrailer().getItemByName("Root"));
		TElPDFDictionary pages = SBPDFCore.getDictionaryObjectFromDictionary(catalog, "Pages", true);
		// An object taken from the object stream keeps the space that followed it there.
		assertEquals("<< /Type /Pages /Kids [3 0 R] /Count 1 >> ", written(pages));
		TElPDFDictionary page = (TElPDFDictionary) target(SBPDFCore.getArrayObjectFromDictionary(pages, "Kids", true).getItems(0));
		assertEquals("Page", SBPDFCore.getNameObjectFromDictionary(page, "Type", "", false));
		TElPDFStream stream = (TElPDFStream) target(page.getItemByName("Contents"));
		assertEquals(content, SBUtils.stringOfBytes(stream.getDecompressedStream()));
		stream.setStream(SBUtils.bytesOfString(deflate("second")));
		assertEquals("second", SBUtils.stringOfBytes(stream.getDecompressedStream()));
	}

	// the decrypt hook gets each file-backed stream and hands its plaintext back
	@Test
	public void decryptHookGivesTheStreamData()
	{
		TElPDFFile f = open(classic().b.toString());
		int[] calls = {0};
		f.setOnDecryptStream(new TSBPDFCallbackFunc(new TSBPDFCallbackFunc.Callback() {
			public boolean tsbpdfCallbackFuncCallback(TElPDFObject obj)
			{
				calls[0]++;
				TElPDFStream s = (TElPDFStream) obj;
				// Replaces the stream's bytes with its original bytes in lower case and reports
				// success.
				s.setStream(SBUtils.bytesOfString(SBUtils.stringOfBytes(s.getOrigStream()).toLowerCase()));
				return true;
			}
		}));
		TElPDFRef ref = new TElPDFRef(f);
		ref.setNumbers(4, 0);
		TElPDFStream s = (TElPDFStream) ref.getObj().getObj();
		assertEquals("bt et", SBUtils.stringOfBytes(s.getStream()));
		assertEquals(1, calls[0]);
		// The new bytes also replace those between the stream keywords.
		assertEquals("stream\r\nbt et\r\nendstream", SBUtils.stringOfBytes(s.getData()));
	}

	// every kind of object keeps its bytes, and re-rendering keeps the white space that follows
	@Test
	public void parsedObjectsKeepTheirBytes()
	{
		String arr = "[ true null -2.5 (a\\)b(c)) <41 42> /N#41me 2 0 R %note\n<< /K []  >>]";
		Pdf p = new Pdf().obj(1, arr);
		p.xref(0, 2, "<< /Size 2 >>");
		TElPDFRef ref = new TElPDFRef(open(p.b.toString()));
		ref.setNumbers(1, 0);
		TElPDFArray a = (TElPDFArray) ref.getObj().getObj();
		assertTrue(((TElPDFBoolean) a.getItems(0)).getBool());
		assertTrue(a.getItems(1) instanceof TElPDFNull);
		assertEquals(-2.5, ((TElPDFReal) a.getItems(2)).getRealValue(), 0);
		// An escaped paren and a balanced nested pair both decode to plain parens.
		assertEquals("a)b(c)", ((TElPDFString) a.getItems(3)).getStr());
		assertEquals("AB", ((TElPDFString) a.getItems(4)).getStr());
		assertEquals("NAme", ((TElPDFName) a.getItems(5)).getName());
		assertEquals(2, ((TElPDFRef) a.getItems(6)).getObjNumber());
		assertEquals("note\n", SBUtils.stringOfBytes(((TElPDFComment) a.getItems(7)).getComment()));
		assertTrue(((TElPDFDictionary) a.getItems(8)).getItemByName("K") instanceof TElPDFArray);
		assertEquals(arr + "\n", written(a));
		a.setRender(true);
		assertEquals(arr + "\n", written(a));
	}

	@Test
	public void badFilesRaiseParseErrors()
	{
		assertEquals(SBPDFCore.SB_PDF_ERROR_BAD_TRAILER, parseError("not a PDF at all"));
		Pdf p = new Pdf().obj(1, "<< >>");
		// /Prev holds the offset this table itself is written at, so the chain points back to
		// itself.
		p.xref(0, 2, "<< /Size 2 /Prev " + p.here() + " >>");
		assertEquals(SBPDFCore.SB_PDF_ERROR_CYCLE_CROSS_REFERENCE, parseError(p.b.toString()));
		assertEquals(SBPDFCore.SB_PDF_ERROR_BAD_CROSS_REFERENCE_ENTRY, parseError(p.b.toString().replace("00000 n", "00000 x")));
		// A non-number where the subsection count belongs fails the whole table.
		assertEquals(SBPDFCore.SB_PDF_ERROR_INVALID_REFERENCE_TABLE, parseError(p.b.toString().replace("xref\n0 2", "xref\n0 ?")));
	}
}
