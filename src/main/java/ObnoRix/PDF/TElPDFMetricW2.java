package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;
import org.freepascal.rtl.system;

/**
 * An internal class is used to organize the widths array for CIDFonts
 */
public class TElPDFMetricW2 extends TObject 
{
    protected int FCount;
    protected int[] FCIDFirst;
    protected int[] FCIDLast;
    protected int[] FWidth;
    protected int[] FVX;
    protected int[] FVY;
    
    static 
    {
        fpc_init_typed_consts_helper();
    }
    
    /**
     * Builds the W2 array of a CID font in insertion order. Unlike TElPDFMetricW, consecutive
     * single CIDs are never merged, so each single entry becomes its own bracketed group. No
     * Before, After or Between bytes are set on the items here.
     */
    protected final TElPDFArray createWidthArray(TElPDFDocument Doc) 
    {
        int i = 0;
        TElPDFArray Arr = null;
        TElPDFReal R = null;
        TElPDFArray result = new TElPDFArray(Doc.FPDFFile);
        result.setRender(false);
        for (i = 0; i <= FCount - 1; i++) 
        {
            // A nonzero FCIDLast means a range, written as five numbers "first last w vx vy". For
            // example, addRange(10, 20, 900, 400, 800) gives "10 20 900 400 800".
            if (FCIDLast[i] != 0) 
            {
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FCIDFirst[i]);
                result.add(R);
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FCIDLast[i]);
                result.add(R);
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FWidth[i]);
                result.add(R);
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FVX[i]);
                result.add(R);
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FVY[i]);
                result.add(R);
            }
            else 
            {
                // FCIDLast 0 means a single CID, so add(5, 900, 400, 800) gives "5 [900 400 800]".
                // An addRange call with Last 0 is written this way as well.
                R = new TElPDFReal(Doc.FPDFFile);
                R.setIntValue(FCIDFirst[i]);
                result.add(R);
                Arr = new TElPDFArray(Doc.FPDFFile);
                Arr.setRender(true);
                SBPDFCore.addIntObjectToArray(Arr, FWidth[i]);
                SBPDFCore.addIntObjectToArray(Arr, FVX[i]);
                SBPDFCore.addIntObjectToArray(Arr, FVY[i]);
                result.add(Arr);
            }
        }
        result.setRender(true);
        return result;
    }
    
    public TElPDFMetricW2() 
    {
        super();
        // Empty arrays make the first add or addRange grow all five arrays to length 1.
        FCIDFirst = new int[0];
        FCIDLast = new int[0];
        FWidth = new int[0];
        FVX = new int[0];
        FVY = new int[0];
        FCount = 0;
    }
    
    public void Destroy()
    {
        {
        	// Each array is released through a one-element holder, and the field takes back
        	// whatever the helper leaves in the slot. All five are handled before the inherited
        	// Destroy.
        	int[][] holder = new int[][]{FCIDFirst}; SBUtils.releaseArray(holder); FCIDFirst = holder[0];
        	holder = new int[][]{FCIDLast}; SBUtils.releaseArray(holder); FCIDLast = holder[0];
        	holder = new int[][]{FWidth}; SBUtils.releaseArray(holder); FWidth = holder[0];
        	holder = new int[][]{FVX}; SBUtils.releaseArray(holder); FVX = holder[0];
        	holder = new int[][]{FVY}; SBUtils.releaseArray(holder); FVY = holder[0];
        }
        
        super.Destroy();
    }
    
    /**
    An internal method used to add a single character
    @param CID Character Id
    @param Width Width of the character given with Fontsize normalized to 1 em (1000 units)
    @param VX Horizontal displacement for the vertical writing mode
    @param VY Vertical displacement for the vertical writing mode
    */
    public final void add(int CID, int Width, int VX, int VY) 
    {
        // All five arrays grow together to FCount + FCount/4 + 1 (8 grows to 11), so checking
        // FWidth's length covers the others. Resizing only some of them would let a later write at
        // FCount run past the shorter arrays.
        if ((FWidth == null ? 0 : FWidth.length) <= FCount) 
        {
            FCIDFirst = (int[]) system.fpc_setlength_dynarr_generic(FCIDFirst, new int[FCount + (FCount >>> 2) + 1], false, true);
            FCIDLast = (int[]) system.fpc_setlength_dynarr_generic(FCIDLast, new int[FCount + (FCount >>> 2) + 1], false, true);
            FWidth = (int[]) system.fpc_setlength_dynarr_generic(FWidth, new int[FCount + (FCount >>> 2) + 1], false, true);
            FVX = (int[]) system.fpc_setlength_dynarr_generic(FVX, new int[FCount + (FCount >>> 2) + 1], false, true);
            FVY = (int[]) system.fpc_setlength_dynarr_generic(FVY, new int[FCount + (FCount >>> 2) + 1], false, true);
        }
        this.FCIDFirst[this.FCount] = CID;
        // 0 is the single-CID marker that createWidthArray tests.
        this.FCIDLast[this.FCount] = 0;
        this.FWidth[this.FCount] = Width;
        this.FVX[this.FCount] = VX;
        this.FVY[this.FCount] = VY;
        FCount++;
    }
    
    /**
    An internal method used to add an interval of characters
    @param First First Character Id
    @param Last Last Character Id
    @param Width Width of the characters given with Fontsize normalized to 1 em (1000 units)
    @param VX Horizontal displacement for the vertical writing mode
    @param VY Vertical displacement for the vertical writing mode
    */
    public final void addRange(int First, int Last, int Width, int VX, int VY) 
    {
        if ((FWidth == null ? 0 : FWidth.length) <= FCount) 
        {
            FCIDFirst = (int[]) system.fpc_setlength_dynarr_generic(FCIDFirst, new int[FCount + (FCount >>> 2) + 1], false, true);
            FCIDLast = (int[]) system.fpc_setlength_dynarr_generic(FCIDLast, new int[FCount + (FCount >>> 2) + 1], false, true);
            FWidth = (int[]) system.fpc_setlength_dynarr_generic(FWidth, new int[FCount + (FCount >>> 2) + 1], false, true);
            FVX = (int[]) system.fpc_setlength_dynarr_generic(FVX, new int[FCount + (FCount >>> 2) + 1], false, true);
            FVY = (int[]) system.fpc_setlength_dynarr_generic(FVY, new int[FCount + (FCount >>> 2) + 1], false, true);
        }
        this.FCIDFirst[this.FCount] = First;
        this.FCIDLast[this.FCount] = Last;
        this.FWidth[this.FCount] = Width;
        this.FVX[this.FCount] = VX;
        this.FVY[this.FCount] = VY;
        FCount++;
    }
    
    public static void fpc_init_typed_consts_helper() //inititalization section mock
    {
        
    }
}
