/*
 * Builds dictionaries, arrays and indirect objects in a TElPDFDocument's file, writes them with
 * the text helper and reads them back through SBPDFCore's add and get helpers. The tests cover
 * overwriting entries in place, writing through references, deep copies and objects that refuse
 * copying. They also cover security handler registration and the code and message that errors
 * carry.
 */
package ObnoRix.PDF;

import static org.junit.Assert.*;

import ObnoRix.Base.SBUtils;

import org.junit.Test;

public class TElPDFObjectModelTest
{
	TElPDFDocument Doc = new TElPDFDocument();
	TElPDFFile F = Doc.FPDFFile;

	/** Writes Obj as a file would; "|" in an expected text stands for the file's CR LF. */
	static String text(TElPDFObject Obj)
	{
		return TElPDFFileTest.written(Obj).replace("\r\n", "|");
	}

	TElPDFDictionary dict()
	{
		TElPDFDictionary d = new TElPDFDictionary(F);
		// With rendering on, each entry is written followed by CR LF, as the expected texts show.
		d.setRender(true);
		return d;
	}

	TElPDFRef indirect(TElPDFObject Obj)
	{
		int[] n = new int[1];
		int[] g = new int[1];
		// createIndirectObject fills the number and generation through one-element arrays, which
		// then name the new reference.
		Doc.createIndirectObject(Obj, n, g);
		return Doc.createReference(n[0], g[0]);
	}

	TElPDFDictionary sample()
	{
		TElPDFDictionary d = dict();
		TElPDFRef r = new TElPDFRef(F);
		// A reference to 3 0 R is made without any object 3 behind it.
		r.setNumbers(3, 0);
		SBPDFCore.addNameObjectToDictionary(d, "Type", "Page");
		SBPDFCore.addIntObjectToDictionary(d, "N", 7);
		SBPDFCore.addRealObjectToDictionary(d, "R", 1.5);
		SBPDFCore.addBooleanObjectToDictionary(d, "B", true);
		// The string holds both parens, a backslash and a byte above 126, so each escape rule
		// comes into play.
		SBPDFCore.addStringObjectToDictionary(d, "S", SBUtils.bytesOfString("a(b)\\\u00e9"), TPDFStringEncoding.seBinary);
		SBPDFCore.addRectangleObjectToDictionary(d, "Box", 0, 0, 612, 792);
		SBPDFCore.addReferenceToDictionary(d, "P", r);
		return d;
	}

	@Test
	public void buildsDictionaryAndWritesPDFSyntax()
	{
		TElPDFDictionary d = sample();
		// Reals print with six decimals; in the string the parens and the backslash each get a
		// backslash, and byte E9 is written as octal 351.
		assertEquals("<<|/Type /Page|/N 7|/R 1.500000|/B true|/S (a\\(b\\)\\\\\\351)|/Box [|0||0||612||792|]|/P 3 0 R|>>|", text(d));
		d.addName("Type", "Font", true);
		d.addInt("N", 8, true);
		d.addReal("R", 2.25, true);
		d.addBoolean("B", false, true);
		d.addString("S", "x", TPDFStringEncoding.seBinary, true);
		d.addRect("Box", 1, 2, 3, 4, true);
		// With the overwrite flag false a second N is appended although one exists, while the
		// flagged calls above replaced entries where they stood.
		SBPDFCore.addIntObjectToDictionary(d, "N", 9, false);
		assertEquals("<<|/Type /Font|/N 8|/R 2.250000|/B false|/S (x)|/Box [|1||2||3||4|]|/P 3 0 R|/N 9|>>|", text(d));
		TElPDFArray a = new TElPDFArray(F);
		a.setBetween(SBUtils.bytesOfString(" "));
		SBPDFCore.addIntObjectToArray(a, 1);
		SBPDFCore.addNameObjectToArray(a, "X");
		// The between text goes before each item after the first.
		assertEquals("[|1| /X|]|", text(a));
	}

	@Test
	public void setAndRemoveByName()
	{
		TElPDFDictionary d = dict();
		TElPDFName v = new TElPDFName(F);
		TElPDFBoolean b = new TElPDFBoolean(F);
		v.setName("B");
		b.setBool(false);
		SBPDFCore.addIntObjectToDictionary(d, "A", 1);
		SBPDFCore.addIntObjectToDictionary(d, "C", 3);
		d.setItemByName("A", v);
		d.setItemByName("D", b);
		d.removeItemByName("C");
		// Removing an absent name is not an error.
		d.removeItemByName("Absent");
		assertEquals("<<|/A /B|/D false|>>|", text(d));
		// Setting an entry makes the dictionary its parent.
		assertSame(d, v.getParent());
	}

	@Test
	public void overwriteFollowsReferenceAndRebuildsRectangle()
	{
		TElPDFDictionary d = dict();
		TElPDFReal target = new TElPDFReal(F);
		target.setIntValue(1);
		d.add("N", indirect(target));
		TElPDFArray box = new TElPDFArray(F);
		box.setRender(true);
		SBPDFCore.addNameObjectToArray(box, "X");
		d.add("Box", box);
		SBPDFCore.addIntObjectToDictionary(d, "N", 5, true);
		SBPDFCore.addRectangleObjectToDictionary(d, "Box", 1, 2, 3, 4, true);
		// Overwriting an entry that holds a reference writes the new value into the referred
		// object, and the dictionary still shows 1 0 R.
		assertEquals(5, target.getIntValue());
		// The Box array, which held a name, is rebuilt with the four coordinates.
		assertEquals("<<|/N 1 0 R|/Box [|1||2||3||4|]|>>|", text(d));
	}

	@Test
	public void readsTypedEntriesBack()
	{
		TElPDFDictionary d = sample();
		assertEquals("Page", SBPDFCore.getNameObjectFromDictionary(d, "Type", "", true));
		assertEquals(7, SBPDFCore.getIntObjectFromDictionary(d, "N", 0, true));
		assertEquals(1.5, SBPDFCore.getRealObjectFromDictionary(d, "R", 0, true), 0);
		assertTrue(SBPDFCore.getBooleanObjectFromDictionary(d, "B", false, true));
		assertEquals("a(b)\\\u00e9", SBUtils.stringOfBytes(SBPDFCore.getStringObjectFromDictionary(d, "S", true)));
		assertEquals(4, SBPDFCore.getArrayObjectFromDictionary(d, "Box", true).getCount());
	}

	@Test
	public void getHelpersFollowOneReference()
	{
		TElPDFDictionary d = dict();
		TElPDFDictionary inner = sample();
		TElPDFString s = new TElPDFString(F);
		s.setStr("t");
		d.add("D", indirect(inner));
		d.add("Type", indirect(inner.getItemByName("Type")));
		d.add("N", indirect(inner.getItemByName("N")));
		d.add("S", indirect(s));
		d.add("Box", indirect(inner.getItemByName("Box")));
		TElPDFReal r = new TElPDFReal(F);
		r.setRealValue(-0.75);
		d.add("R", indirect(r));
		d.add("B", indirect(inner.getItemByName("B")));
		// Every entry here is a reference, and each getter resolves it to the object behind it.
		assertSame(inner, SBPDFCore.getDictionaryObjectFromDictionary(d, "D", true));
		assertEquals("Page", SBPDFCore.getNameObjectFromDictionary(d, "Type", "", true));
		assertEquals(7, SBPDFCore.getIntObjectFromDictionary(d, "N", 0, true));
		assertEquals("t", SBUtils.stringOfBytes(SBPDFCore.getStringObjectFromDictionary(d, "S", true)));
		assertEquals(4, SBPDFCore.getArrayObjectFromDictionary(d, "Box", true).getCount());
		assertEquals(-0.75, SBPDFCore.getRealObjectFromDictionary(d, "R", 99, false), 0);
		assertTrue(SBPDFCore.getBooleanObjectFromDictionary(d, "B", false, false));
	}

	@Test
	public void absentOrMistypedEntryGivesDefaultOrSilentError()
	{
		TElPDFDictionary d = sample();
		assertEquals("dflt", SBPDFCore.getNameObjectFromDictionary(d, "N", "dflt", false));
		assertEquals(-1, SBPDFCore.getIntObjectFromDictionary(d, "Type", -1, false));
		assertEquals(-1, SBPDFCore.getRealObjectFromDictionary(d, "Absent", -1, false), 0);
		// A mistyped or absent entry yields the default; the string getter yields an empty array,
		// and the array and dictionary getters yield null.
		assertTrue(SBPDFCore.getBooleanObjectFromDictionary(d, "N", true, false));
		assertEquals(0, SBPDFCore.getStringObjectFromDictionary(d, "N", false).length);
		assertNull(SBPDFCore.getArrayObjectFromDictionary(d, "N", false));
		assertNull(SBPDFCore.getDictionaryObjectFromDictionary(d, "Absent", false));
		try
		{
			// With the raise flag true, an array asked for as a dictionary throws
			// EElPDFSilentError instead.
			SBPDFCore.getDictionaryObjectFromDictionary(d, "Box", true);
			fail();
		}
		catch (EElPDFSilentError e)
		{
			assertEquals(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, e.getErrorCode());
		}
	}

	@Test
	public void copyIsDeepAndWritesTheSameText()
	{
		TElPDFDictionary d = sample();
		TElPDFDictionary inner = dict();
		TElPDFNull nul = new TElPDFNull(F);
		nul.setData(SBUtils.bytesOfString("null"));
		SBPDFCore.addNameObjectToDictionary(inner, "K", "V");
		inner.add("Z", nul);
		TElPDFArray a = new TElPDFArray(F);
		a.setBetween(SBUtils.bytesOfString(" "));
		a.add(inner);
		SBPDFCore.addRealObjectToArray(a, 0.5);
		d.add("A", a);
		String before = text(d);
		TElPDFDictionary c = (TElPDFDictionary)d.createCopy();
		assertEquals(before, text(c));
		TElPDFArray ca = SBPDFCore.getArrayObjectFromDictionary(c, "A", true);
		assertNotSame(a, ca);
		// Copied children are new objects whose parent is the copy.
		assertSame(c, ca.getParent());
		((TElPDFDictionary)ca.getItems(0)).addName("K", "W", true);
		// Changing the copy leaves the original's text untouched.
		assertEquals(before, text(d));
		assertTrue(text(c).contains("[|<<|/K /W|/Z null|>>| 0.500000|]"));
	}

	@Test
	public void streamAndRootListRefuseToCopy()
	{
		TElPDFDictionary d = dict();
		d.add("S", SBPDFCore.createStream(F));
		// A dictionary holding a stream, and the file's root list, both refuse createCopy with the
		// same code.
		for (TElPDFObject o : new TElPDFObject[] { d, F.fRoot })
		{
			try
			{
				o.createCopy();
				fail();
			}
			catch (EElPDFError e)
			{
				assertEquals(720897, e.getErrorCode());
				assertEquals("Failed to clone object", e.getMessage());
			}
		}
	}

	@Test
	public void loadingSecurityModuleRegistersBothHandlers()
	{
		SBPDFSecurity.initialize();
		assertTrue(SBPDF.SecurityHandlers.contains(TElPDFPasswordSecurityHandler.class));
		assertTrue(SBPDF.SecurityHandlers.contains(TElPDFPublicKeySecurityHandler.class));
	}

	@Test
	public void errorsCarryCodeAndFormattedMessage()
	{
		try
		{
			// The root list accepts no name object, and the message names the rejected class.
			F.fRoot.add(new TElPDFName(F));
			fail();
		}
		catch (EElPDFTypeError e)
		{
			assertEquals(720905, e.getErrorCode());
			assertEquals("Invalid type ObnoRix.PDF.TElPDFName in Root object list", e.getMessage());
		}
		try
		{
			// Removing index 0 from a new, empty recipient group is out of bounds.
			new TElPDFPublicKeyRecipientGroup().removeRecipient(0);
			fail();
		}
		catch (EElPDFPublicKeySecurityHandlerError e)
		{
			assertEquals(720899, e.getErrorCode());
			assertEquals("Index out of bounds (0)", e.getMessage());
		}
	}
}
