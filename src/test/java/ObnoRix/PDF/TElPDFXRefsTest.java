/*
 * Exercises TElPDFXRefs. addXRef returns the index where an entry lands, and find looks an entry
 * up by object and generation number, giving -1 when it is absent. Two boolean flags on addXRef
 * decide whether a duplicate throws, is ignored or replaces the old entry, for offset and
 * object-stream entries alike. The three comparators are also checked on a plain list.
 */
package ObnoRix.PDF;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TElPDFXRefsTest
{
	private final TElPDFFile file = new TElPDFFile();
	private final TElPDFXRefs xrefs = new TElPDFXRefs(file);

	private String objs()
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < xrefs.getCount(); i++) {
			sb.append(xrefs.getXRefs(i).ObjN).append(' ');
		}
		return sb.toString().trim();
	}

	@Test
	public void entriesStaySorted()
	{
		assertEquals(-1, xrefs.find(5, 0));
		// Insert indexes show the sort: 5 goes to 0, 1 goes before it to 0, 9 goes to 2, and 7 and
		// 6 each go to 2, ahead of the larger numbers.
		assertEquals(0, xrefs.addXRef(5, 0, 500L, true, false));
		assertEquals(0, xrefs.addXRef(1, 0, 100L, true, false));
		assertEquals(2, xrefs.addXRef(9, 0, 900L, true, false));
		assertEquals(2, xrefs.addXRef(7, 0, 700L, true, false));
		assertEquals(2, xrefs.addXRef(6, 0, 600L, true, false));
		// The generation 1 entry lands after every generation 0 entry, at index 5, not beside
		// object 1.
		assertEquals(5, xrefs.addXRef(2, 1, 210L, true, false));
		assertEquals("1 5 6 7 9 2", objs());
		assertEquals(3, xrefs.find(7, 0));
		assertEquals(5, xrefs.find(2, 1));
		// Object 2 exists only with generation 1, so a lookup needs both numbers.
		assertEquals(-1, xrefs.find(2, 0));
		assertEquals(-1, xrefs.find(8, 0));
		xrefs.removeXRef(0);
		assertEquals("5 6 7 9 2", objs());
		assertEquals(-1, xrefs.find(1, 0));
	}

	@Test
	public void existingEntryRules()
	{
		xrefs.addXRef(3, 0, 300L, true, false);
		xrefs.addXRef(4, 0, 400L, true, false);
		try {
			// With the first flag true, a duplicate throws error 720923, and the message names the
			// object and generation.
			xrefs.addXRef(4, 0, 1L, true, false);
			fail();
		} catch (EElPDFError e) {
			assertEquals(720923, e.getErrorCode());
			assertEquals("Object [4, 0] already exists", e.getMessage());
		}
		// With both flags false, the duplicate is ignored: the call returns -1 and the old offset
		// stays.
		assertEquals(-1, xrefs.addXRef(4, 0, 2L, false, false));
		assertEquals(400L, xrefs.getXRefs(1).Ofs);
		// With the second flag true, the entry at its existing index is overwritten and the count
		// stays 2.
		assertEquals(1, xrefs.addXRef(4, 0, 444L, false, true));
		assertEquals(444L, xrefs.getXRefs(1).Ofs);
		assertEquals(2, xrefs.getCount());
	}

	@Test
	public void objectStreamEntries()
	{
		xrefs.addXRef(3, 0, 300L, true, false);
		// Stores stream object 12 and index 4 in place of an offset, which stays 0.
		assertEquals(1, xrefs.addXRef(8, 0, 12, 4, false, false));
		TElPDFXrefEntry e = xrefs.getXRefs(1);
		assertEquals(TPDFXrefEntryType.etObjStream, e.getEntryType());
		assertEquals(12, e.FStreamObj);
		assertEquals(4, e.FStreamIndex);
		assertEquals(0L, e.Ofs);
		assertEquals(-1, xrefs.addXRef(3, 0, 12, 5, false, false));
		assertEquals(TPDFXrefEntryType.etGeneric, xrefs.getXRefs(0).getEntryType());
		assertEquals(0, xrefs.addXRef(3, 0, 13, 6, false, true));
		assertEquals(TPDFXrefEntryType.etObjStream, xrefs.getXRefs(0).getEntryType());
		assertEquals(13, xrefs.getXRefs(0).FStreamObj);
	}

	private static TElPDFXrefEntry entry(int obj, int gen, long ofs)
	{
		TElPDFXrefEntry result = new TElPDFXrefEntry();
		result.ObjN = obj;
		result.GenN = gen;
		result.Ofs = ofs;
		return result;
	}

	@Test
	public void sortersOrderAList()
	{
		TElPDFXrefEntry a = entry(5, 1, 50), b = entry(9, 0, 10), c = entry(2, 1, 90), d = entry(7, 0, 30);
		List<TElPDFXrefEntry> list = Arrays.asList(a, b, c, d);
		// Sorts by generation, then by object number: d(7,0), b(9,0), c(2,1), a(5,1).
		list.sort(new TXrefSortByGen());
		assertEquals(Arrays.asList(d, b, c, a), list);
		list.sort(new TXrefSortByObj());
		assertEquals(Arrays.asList(c, a, d, b), list);
		list.sort(new TXrefSortByOfs());
		assertEquals(Arrays.asList(b, d, a, c), list);
	}
}
