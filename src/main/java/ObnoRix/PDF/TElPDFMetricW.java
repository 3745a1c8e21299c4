/*
 * Collects the widths of a font's characters by CID, either for single CIDs or for CID ranges that
 * share one width, and turns them into a PDF width array. add and addRange append to three
 * parallel arrays (first CID, last CID, width) at index FCount, and a last CID of 0 marks a single
 * entry. createWidthArray walks the entries in the order they were added. It writes each range as
 * three flat numbers and merges each run of consecutive single CIDs into one bracketed list.
 * Destroy releases the three arrays.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBConstants;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TByteArrayConst;

import org.freepascal.rtl.TObject;
import org.freepascal.rtl.system;

public class TElPDFMetricW extends TObject 
{
    /**
     * Number of entries in use; the arrays can be longer because they grow with spare slots.
     */
    protected int FCount;
    protected int[] FCIDFirst;
    /**
     * Zero here means the entry is a single CID, so a range whose last CID is 0 cannot be told
     * apart from a single entry.
     */
    protected int[] FCIDLast;
    protected int[] FWidth;
    
    static 
    {
        fpc_init_typed_consts_helper();
    }
    
    protected final TElPDFArray createWidthArray(TElPDFDocument Doc) 
    {
        TElPDFArray Arr = null;
        TElPDFReal R = null;
        int i = 0;
        int j = 0;
        TElPDFArray result = new TElPDFArray(Doc.FPDFFile);
        result.setBefore(SBUtils.emptyArray());
        result.setAfter(SBUtils.bytesOfString(Doc.FPDFFile.getNewLine()));
        result.setBetween(TByteArrayConst.assign(SBConstants.SpaceByteArray));
        // Rendering stays off while items are added and is switched back on just before the array
        // is returned.
        result.setRender(false);
        for (i = 0; FCount > i; i++) 
        {
            // A single CID is written as the CID followed by a bracketed list of widths.
            if (FCIDLast[i] == 0) 
            {
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FCIDFirst[i]);
                R.setAfter(SBUtils.emptyArray());
                result.add(R);
                Arr = new TElPDFArray(Doc.FPDFFile);
                Arr.setRender(true);
                Arr.setBetween(TByteArrayConst.assign(SBConstants.SpaceByteArray));
                Arr.setBefore(SBUtils.emptyArray());
                Arr.setAfter(SBUtils.emptyArray());
                SBPDFCore.addIntObjectToArray(Arr, FWidth[i]);
                // Takes in the following entries while each is a single CID exactly one greater
                // than the one before. For example, singles 10, 11, 12 and then 20 give 10 [w10
                // w11 w12] 20 [w20]. The loop moves i itself, so the outer loop goes on after the
                // merged run. Entries are not sorted, so 11 added before 10 is not merged.
                while (i + 1 < FCount) 
                {
                    if ((FCIDLast[i + 1] == 0) && (FCIDFirst[i] + 1 == FCIDFirst[i + 1])) 
                    {
                        i++;
                        SBPDFCore.addIntObjectToArray(Arr, FWidth[i]);
                    }
                    else 
                    {
                        break;
                    }
                }
                // Empties each width's After bytes, so only the single-space Between separator
                // divides the widths inside the brackets.
                int lastIndex = (int) (Arr.getCount() - 1L);
                for (j = 0; j <= lastIndex; j++) 
                {
                    Arr.getItems(j).setAfter(SBUtils.emptyArray());        
                }
                result.add(Arr);
            }
            else 
            {
                // A range is written as three flat numbers: first CID, last CID, width.
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FCIDFirst[i]);
                R.setAfter(SBUtils.emptyArray());
                result.add(R);
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FCIDLast[i]);
                R.setAfter(SBUtils.emptyArray());
                result.add(R);
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FWidth[i]);
                R.setAfter(SBUtils.emptyArray());
                result.add(R);
            }
        }
        result.setRender(true);
        return result;
    }
    
    public TElPDFMetricW() 
    {
        super();
        FCIDFirst = new int[0];
        FCIDLast = new int[0];
        FWidth = new int[0];
        FCount = 0;
    }
    
    public void Destroy()
    {
        {
        	int[][] holder = new int[][]{FCIDFirst}; SBUtils.releaseArray(holder); FCIDFirst = holder[0];
        	holder = new int[][]{FCIDLast}; SBUtils.releaseArray(holder); FCIDLast = holder[0];
        	holder = new int[][]{FWidth}; SBUtils.releaseArray(holder); FWidth = holder[0];
        }
        
        super.Destroy();
    }
    
    /**
    An internal method used to add a single character
    @param CID Character Id
    @param Width Width of the character given with Fontsize normalized to 1 em (1000 units)
    */
    public final void add(int CID, int Width) 
    {
        // Grows all three arrays together to FCount + FCount/4 + 1 slots; for example, a count of
        // 8 gives 11 slots. Only FWidth's length is checked, so the three arrays must keep the
        // same length.
        if ((FWidth == null ? 0 : FWidth.length) <= FCount) 
        {
            FCIDFirst = (int[]) system.fpc_setlength_dynarr_generic(FCIDFirst, new int[FCount + (FCount >>> 2) + 1], false, true);
            FCIDLast = (int[]) system.fpc_setlength_dynarr_generic(FCIDLast, new int[FCount + (FCount >>> 2) + 1], false, true);
            FWidth = (int[]) system.fpc_setlength_dynarr_generic(FWidth, new int[FCount + (FCount >>> 2) + 1], false, true);
        }
        this.FCIDFirst[this.FCount] = CID;
        this.FCIDLast[this.FCount] = 0;
        this.FWidth[this.FCount] = Width;
        FCount++;
    }
    
    /**
    An internal method used to add an interval of characters
    @param First First Character Id
    @param Last Last Character Id
    @param Width Width of the characters given with Fontsize normalized to 1 em (1000 units)
    */
    public final void addRange(int First, int Last, int Width) 
    {
        // Last is stored as given, so a Last of 0 makes createWidthArray treat this entry as a
        // single CID.
        if ((FWidth == null ? 0 : FWidth.length) <= FCount) 
        {
            FCIDFirst = (int[]) system.fpc_setlength_dynarr_generic(FCIDFirst, new int[FCount + (FCount >>> 2) + 1], false, true);
            FCIDLast = (int[]) system.fpc_setlength_dynarr_generic(FCIDLast, new int[FCount + (FCount >>> 2) + 1], false, true);
            FWidth = (int[]) system.fpc_setlength_dynarr_generic(FWidth, new int[FCount + (FCount >>> 2) + 1], false, true);
        }
        this.FCIDFirst[this.FCount] = First;
        this.FCIDLast[this.FCount] = Last;
        this.FWidth[this.FCount] = Width;
        FCount++;
    }
    
    /**
     * Has no body; the static block calls it once when the class loads.
     */
    public static void fpc_init_typed_consts_helper() //inititalization section mock
    {
        
    }
}
