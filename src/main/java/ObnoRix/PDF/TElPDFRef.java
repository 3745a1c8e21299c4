/*
 * Represents a PDF indirect reference by object and generation number, and resolves it lazily to
 * the indirect object it points at. Every number change goes through refresh, which rewrites the
 * serialized "objN genN R" bytes in FData. getObj runs loadObj. loadObj first reuses an object
 * already loaded by the ref that FFile.fRoot.find returns for the same numbers, and otherwise
 * reads from the file stream. On success it shares the result with that registered ref, so other
 * refs with the same numbers need not read it again.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

public class TElPDFRef extends TElPDFObject {
    protected int fObjN;
    protected int fGenN;
    /**
     * Cached target, possibly shared with the registered ref; createCopy copies this pointer
     * rather than the object behind it.
     */
    protected TElPDFIndirect fObj;
    protected boolean fArtifical;
    protected boolean fLoaded;

    static {
        fpc_init_typed_consts_helper();
    }

    @Override
    protected void refresh() {
        // For object 12 generation 0 the bytes become "12 0 R".
        FData = SBUtils.bytesOfString(SBStrUtils.format("%d %d R", new Object[] {fObjN, fGenN}));
    }

    protected final TElPDFIndirect loadObj() {
        TElPDFIndirect result = null;
        TElPDFRef ThisRef = null;
        TElPDFXrefEntry Touched = null;
        int i = 0;
        // Once loaded, later calls return the cached object without consulting the registry or the
        // stream.
        if (!fLoaded) {
            ThisRef = super.FFile.fRoot.find(fObjN, fGenN);
            if ((ThisRef != null) && ThisRef.getLoaded()) {
                fObj = ThisRef.getObj();
            }

            if (fObj == null) {
                fObj = super.FFile.loadObjByRef(super.FFile.fStream, fObjN, fGenN);
                if (fObj == null) {
                    if (ThisRef != null) {
                        if (ThisRef != this) {
                            // Calling getObj here runs the registered ref's own loadObj; the
                            // touched entries are then scanned, and only an entry with the same
                            // numbers makes the registered ref's object the result.
                            if (ThisRef.getObj() != null) {
                                Touched = null;

                                for (i = 0; i <= (super.FFile.fTouched.getCount() - 1); i++) {
                                    Touched = (TElPDFXrefEntry) super.FFile.fTouched.getItem(i);
                                    if ((Touched.ObjN == fObjN) && (Touched.GenN == fGenN)) {
                                        ThisRef.fLoaded = true;
                                        fObj = ThisRef.getObj();
                                        break;
                                    }

                                }
                            }
                        }

                    }

                } else {
                    // Links the loaded object to its indirect wrapper and parents the wrapper to
                    // the registered ref, if there is one. All later refs with these numbers then
                    // share this one object.
                    fObj.fObj.FParent = fObj;
                    if (ThisRef != null) {
                        fObj.FParent = ThisRef;
                        ThisRef.fObj = fObj;
                        ThisRef.fLoaded = true;
                    }
                }

            }

            result = fObj;
            // A failed load leaves fLoaded false, so the next getObj repeats the whole lookup.
            if (fObj != null) {
            	fLoaded = true;
            }

        } else {
            result = fObj;
        }

        return result;
    }

    protected final void wObjN(int v) {
        fObjN = v;
        refresh();
    }

    protected final void wGenN(int v) {
        fGenN = v;
        refresh();
    }

    public TElPDFRef(TElPDFFile Owner) {
        super(Owner);
        fObj = null;
        fObjN = 0;
        fGenN = 0;
        fArtifical = false;
        fLoaded = false;
    }

    @Override
	public void Destroy() {
        fObj = null;
        super.Destroy();
    }

    @Override
	public TElPDFObject createCopy() {
        TElPDFObject result = null;

        result = new TElPDFRef(super.FFile);
        copyBaseProps(result);
        ((TElPDFRef) (result)).fObjN = fObjN;
        ((TElPDFRef) (result)).fGenN = fGenN;
        ((TElPDFRef) (result)).fObj = fObj;
        ((TElPDFRef) (result)).fArtifical = fArtifical;
        ((TElPDFRef) (result)).fLoaded = fLoaded;

        return result;
    }

    /**
     * Sets both numbers with a single refresh; fObj and fLoaded are left untouched, so an already
     * loaded object stays attached.
     */
    public final void setNumbers(int ObjNum, int GenNum) {
        fObjN = ObjNum;
        fGenN = GenNum;
        refresh();
    }

    public int getObjNumber() {
        int result = 0;
        result = fObjN;
        return result;
    }

    public final void setObjNumber(int v) {
        wObjN(v);
    }

    public int getGenNumber() {
        int result = 0;
        result = fGenN;
        return result;
    }

    public final void setGenNumber(int v) {
        wGenN(v);
    }

    public final TElPDFIndirect getObj() {
        TElPDFIndirect result = null;
        result = loadObj();
        return result;
    }

    public boolean getLoaded() {
        boolean result = false;
        result = fLoaded;
        return result;
    }

    public TElPDFRef() {}

    public static void fpc_init_typed_consts_helper() {}

   }
