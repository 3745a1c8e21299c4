/*
 * Keeps an owned list of TElPDFSignatureWidgetText entries in an ArrayList. Entries come in
 * through the add overloads, and each returns the new index. An entry can be built from text, a
 * position and one or two font sizes, passed in ready-made, or created blank. delete and clear
 * call Free on entries before removing them, so stored entries belong to the list. Destroy clears
 * the list and then frees the ArrayList itself through freeAndNil.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

public class TElPDFSignatureWidgetTextList extends TObject
{

	/**
	 * Items are stored untyped and cast back to TElPDFSignatureWidgetText when read.
	 */
	protected ArrayList FTextDataList;

	public final int getCount()
	{
		int result = 0;
		result = FTextDataList.getCount();
		return result;
	}

	public final TElPDFSignatureWidgetText getTextData(int Index)
	{
		TElPDFSignatureWidgetText result = null;
		// Valid indexes are 0 to Count-1; anything else raises SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS
		// carrying the bad index.
		if ((Index < 0) || (getCount() <= Index))
		{
			throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS, "Index out of bounds (%d)",Index);
		}
		result = (TElPDFSignatureWidgetText)(FTextDataList.getItem(Index));
		return result;
	}

	public TElPDFSignatureWidgetTextList()
	{
		super();
		FTextDataList = new ArrayList();
	}

	public void Destroy()
	{
		// Entries must be freed before the list object, because clear still needs FTextDataList.
		this.clear();
		Object[] listRef = new Object[] { FTextDataList };
		SBUtils.freeAndNil(listRef);
		FTextDataList = (ArrayList) listRef[0];
		super.Destroy();
	}

	/**
	 * One FontSize serves both axes, e.g. add("A", 10, 20, 12) stores FontSizeX = FontSizeY = 12.
	 */
	public final int add(String Text, double X, double Y, double FontSize)
	{
		int result = 0;
		result = this.add(Text, X, Y, FontSize, FontSize);
		return result;
	}

	/**
	 * The new entry keeps its constructor defaults for FontResourceName ("T1_0") and CustomData
	 * (empty).
	 */
	public final int add(String Text, double X, double Y, double FontSizeX, double FontSizeY)
	{
		int result = 0;
		TElPDFSignatureWidgetText TextData = null;
		TextData = new TElPDFSignatureWidgetText();
		TextData.setText(Text);
		TextData.setX(X);
		TextData.setY(Y);
		TextData.setFontSizeX(FontSizeX);
		TextData.setFontSizeY(FontSizeY);
		result = this.add(TextData);
		return result;
	}

	public final int add(TElPDFSignatureWidgetText ATextData)
	{
		int result = 0;
		// A null entry is not stored, and -1 is returned in place of an index.
		if (ATextData == null)
			result = -1;
		else
			result = FTextDataList.add(ATextData);
		return result;
	}

	/**
	 * Appends a default entry with empty text and zero position and sizes, then returns its index.
	 */
	public final int add()
	{
		int result = 0;
		result = FTextDataList.add(new TElPDFSignatureWidgetText());
		return result;
	}

	public final void delete(int Index)
	{
		// Same bounds rule as getTextData: the index must lie in 0..Count-1.
		if ((Index < 0) || (getCount() <= Index))
		{
			throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS, "Index out of bounds (%d)",Index);
		}
		((TElPDFSignatureWidgetText)(FTextDataList.getItem(Index))).Free();
		// Removal comes after Free so the index still points at the entry being freed; later
		// entries then shift down by one.
		FTextDataList.removeAt(Index);
	}

	public final void clear()
	{
		int i = 0;
		// Every entry from 0 to Count-1 is freed and its slot set to null before the list is
		// emptied.
		for (i = 0; i <= FTextDataList.getCount() - 1; i++)
		{
			((TElPDFSignatureWidgetText)(FTextDataList.getItem(i))).Free();
			FTextDataList.setItem(i,null);
		}
		FTextDataList.clear();
	}

	static
	{
		fpc_init_typed_consts_helper();
	}
	public static void fpc_init_typed_consts_helper()
	{
	}
}
