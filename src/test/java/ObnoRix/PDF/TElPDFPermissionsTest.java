/*
 * Checks TElPDFPermissions both ways: load(word, revision) sets eight flags, and save(revision,
 * publicKey) rebuilds a word. flags() reads the flags as a '0'/'1' string in BITS order. Revisions
 * 3 and 4 map one bit to one flag, revision 2 ties flags in pairs, and revision 1 ignores the
 * word.
 */
package ObnoRix.PDF;

import static org.junit.Assert.*;

import org.junit.Test;

public class TElPDFPermissionsTest
{
	private final TElPDFPermissions p = new TElPDFPermissions();

	// modify, extract, annotations, fill-in forms, accessibility extract, assemble, low and high quality print
	private static final int[] BITS = {8, 16, 32, 256, 512, 1024, 4, 2048};

	private String flags()
	{
		boolean[] f = {p.getModify(), p.getExtract(), p.getAnnotations(), p.getFillInForms(), p.getExtractAcc(),
			p.getAssemble(), p.getLowQualityPrint(), p.getHighQualityPrint()};
		StringBuilder sb = new StringBuilder();
		for (boolean b : f) {
			sb.append(b ? '1' : '0');
		}
		return sb.toString();
	}

	@Test
	public void revision3EachBit()
	{
		for (int i = 0; i < BITS.length; i++) {
			p.load(BITS[i], 3);
			assertEquals("00000000".substring(0, i) + "1" + "00000000".substring(i + 1), flags());
			// Revision 3 adds the mask 0xFFFFF0C0 to the granted bit, so bit 8 gives 0xFFFFF0C8.
			assertEquals(0xFFFFF0C0 | BITS[i], p.save(3, false));
		}
		// -4 is 0xFFFFFFFC, so all eight flags load, and revision 4 writes the same word back.
		p.load(-4, 4);
		assertEquals("11111111", flags());
		assertEquals(-4, p.save(4, false));
		p.disableAll();
		// -3904 is 0xFFFFF0C0, the mask with no permission bit.
		assertEquals(-3904, p.save(3, false));
	}

	@Test
	public void revision2PairsFlags()
	{
		// Bit 8 also sets assemble, and bit 4 sets both print flags.
		p.load(8 | 4, 2);
		assertEquals("10000111", flags());
		p.load(16 | 32, 2);
		assertEquals("01111000", flags());
		p.disableAll();
		p.setExtractAcc(true);
		p.setHighQualityPrint(true);
		assertEquals(192 | 16 | 4, p.save(2, false));
		p.setFillInForms(true);
		p.setAssemble(true);
		assertEquals(192 | 16 | 4 | 32 | 8, p.save(2, true));
	}

	@Test
	public void publicKeyLayout()
	{
		// JUnit gives each test a fresh object, which grants nothing, so only 192 and bit 24 are
		// set.
		assertEquals(192 | 16777216, p.save(3, true));
		p.setModify(true);
		assertEquals(192 | 16777216 | 134217728, p.save(3, true));
		p.setModify(false);
		p.setAnnotations(true);
		assertEquals(192 | 16777216 | 536870912 | 65536, p.save(3, true));
		p.enableAll();
		assertEquals(192 | 16777216 | 134217728 | 536870912 | 65536 | 268435456 | 131072 | 262144 | 67108864 | 524288, p.save(3, true));
	}

	@Test
	public void revision1KeepsFlags()
	{
		p.setExtract(true);
		// Revision 1 ignores the word, so extract keeps the value it had and save writes only 192.
		p.load(-1, 1);
		assertEquals("01000000", flags());
		assertEquals(192, p.save(1, false));
	}
}
