/*
 * Checks small holder classes: the lazily made right lists in TElPDFURProperties, the indexed
 * TElPDFSignatureWidgetTextList, objects whose Free destroys what they own, and the crop box
 * check. Overridden Destroy methods raise the shared freed counter, so its value tells which owned
 * objects were destroyed.
 */
package ObnoRix.PDF;

import static ObnoRix.PDF.SBPDFCoreTest.errorCode;
import static org.junit.Assert.*;

import ObnoRix.Base.TElStringList;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.junit.Test;

public class TElPDFHoldersTest
{
	private final int[] freed = new int[1];

	@Test
	public void urPropertiesListsAreLazyAndSettersCopy()
	{
		TElPDFURProperties u = new TElPDFURProperties();
		List<Supplier<TElStringList>> getters = Arrays.asList(u::getAnnotationRights, u::getDocumentRights,
			u::getEmbeddedFileRights, u::getFormExRights, u::getFormRights, u::getSignatureRights);
		List<Consumer<TElStringList>> setters = Arrays.asList(u::setAnnotationRights, u::setDocumentRights,
			u::setEmbeddedFileRights, u::setFormExRights, u::setFormRights, u::setSignatureRights);
		for (int i = 0; i < 6; i++) {
			TElStringList live = getters.get(i).get();
			TElStringList given = new TElStringList();
			given.add("Right" + i);
			setters.get(i).accept(given);
			given.add("Later");
			// The setter copies the given strings into the list the getter made, so the later add
			// to given is not seen.
			assertSame(live, getters.get(i).get());
			assertEquals(1, live.getCount());
			assertEquals("Right" + i, live.getString(0));
		}
		TElPDFURProperties fresh = new TElPDFURProperties();
		TElStringList given = new TElStringList();
		given.add("Form");
		fresh.setFormRights(given);
		// Set before any get, the list is still a new one holding a copy.
		assertNotSame(given, fresh.getFormRights());
		assertEquals("Form", fresh.getFormRights().getString(0));
	}

	@Test
	public void signatureWidgetTexts()
	{
		TElPDFSignatureWidgetTextList list = new TElPDFSignatureWidgetTextList();
		// A null text is not added, and -1 comes back.
		assertEquals(-1, list.add(null));
		assertEquals(0, list.add("First", 1, 2, 9));
		assertEquals(1, list.add("Second", 3, 4, 10, 11));
		assertEquals(2, list.add());
		assertEquals(9.0, list.getTextData(0).getFontSizeY(), 0);
		// The three-number form takes its last number, 9, as the Y size, and the four-number form
		// takes 11.
		assertEquals(11.0, list.getTextData(1).getFontSizeY(), 0);
		TElPDFSignatureWidgetText second = list.getTextData(1);
		list.delete(1);
		// A deleted item is left with empty text.
		assertEquals("", second.getText());
		assertEquals(2, list.getCount());
		assertEquals("First", list.getTextData(0).getText());
		try {
			list.getTextData(2);
			fail();
		} catch (EElPDFError e) {
			assertEquals(720899, e.getErrorCode());
			assertEquals("Index out of bounds (2)", e.getMessage());
		}
		assertEquals(720899, errorCode(() -> list.getTextData(-1)));
		assertEquals(720899, errorCode(() -> list.delete(2)));
		TElPDFSignatureWidgetText first = list.getTextData(0);
		list.clear();
		assertEquals(0, list.getCount());
		assertEquals("", first.getText());
		// Clearing an empty list again raises nothing.
		list.clear();
	}

	@Test
	public void holdersFreeWhatTheyOwn()
	{
		TElPDFRequirement req = new TElPDFRequirement();
		for (int i = 0; i < 2; i++) {
			req.FReqHandlers.add(new TElPDFRequirementHandler() {
				@Override
				public void Destroy()
				{
					freed[0]++;
					super.Destroy();
				}
			});
		}
		assertEquals(2, req.getHandlerCount());
		req.Free();
		// Free on the requirement destroyed both handlers.
		assertEquals(2, freed[0]);

		TElPDFSignature sig = new TElPDFSignature() {
			@Override
			public void Destroy()
			{
				// Does not call the inherited Destroy; it only counts.
				freed[0] += 10;
			}
		};
		TElPDFRemovedSignatureInfo info = new TElPDFRemovedSignatureInfo(sig, (short) 1);
		info.Free();
		// The info's Free destroyed its signature, adding 10, and dropped the reference.
		assertEquals(12, freed[0]);
		assertNull(info.getSignature());

		TElPDFLegalContentAttestation lca = new TElPDFLegalContentAttestation();
		lca.setAttestation("Attested");
		lca.Free();
		assertEquals("", lca.getAttestation());
	}

	@Test
	public void cropBoxEmptyOnlyWhenAllZero()
	{
		TElPDFPageInfo page = new TElPDFPageInfo();
		assertTrue(page.cropBoxEmpty());
		page.FCropURY = 5;
		page.FCropLLY = 5;
		// An equal lower and upper Y of 5 gives a box of zero height, yet it no longer counts as
		// empty.
		assertFalse(page.cropBoxEmpty());
	}
}
