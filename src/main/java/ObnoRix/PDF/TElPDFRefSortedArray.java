/*
 * Keeps a second list of the same TElPDFRef items as the base array, sorted by a 64-bit key, so
 * find can locate a ref by object and generation number through binary search. add, insert, remove
 * and setItems update the sorted list before the base array, so a wrong item type or a duplicate
 * throws first. The key holds the generation in the high 32 bits: object 5 generation 0 gives 5,
 * object 5 generation 1 gives 4294967301.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBUtils;

class TElPDFRefSortedArray extends TElPDFArray {
    protected ArrayList FSortedList;
    /**
     * Largest key taken by the append shortcut in addRef; removeRef and clear do not lower it,
     * which only sends later adds through the search path.
     */
    protected long FMaxValue;

    static {
        fpc_init_typed_consts_helper();
    }

    protected final void addRef(TElPDFObject v) {
        TElPDFRef r = null;
        long key = 0;
        int i = 0;

        if (v != null) {
            if (!(v instanceof TElPDFRef)) {
                throw new EElPDFTypeError(SBPDFCore.SB_PDF_ERROR_INVALID_ROOT_OBJECT_LIST_ITEM_TYPE, SBPDFCore.SFPDFInvalidRootObjectListItemType, v.getClass().getName());
            }

            r = (TElPDFRef) v;
            key = (long) r.getObjNumber() | ((long) r.getGenNumber() << 32);

            // A key above every key seen so far is appended directly, so refs added in ascending
            // order skip the search.
            if (FMaxValue >= key) {
                i = internalFind(r.getObjNumber(), r.getGenNumber());
                if (i >= 0) {
                    throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INTERNAL_ERROR, SBPDFCore.SPDFInternalError);
                } else if (i != -1) {
                    i = -i - 2;
                    // With keys [3, 7, 10] and key 8, the search probes 7 then 10 and returns -4,
                    // so i becomes 2; item 10 is not below 8, and 8 goes in at index 2.
                    if (compare((TElPDFRef) (FSortedList.getItem(i)), key) >= 0) {
                        FSortedList.insert(i, r);
                    } else if (i + 1 < FSortedList.getCount()) {
                        FSortedList.insert(i + 1, r);
                    } else {
                        FSortedList.add(r);
                    }

                } else {
                    FSortedList.add(r);
                }

            } else {
                FMaxValue = key;
                FSortedList.add(r);
            }

        }

    }

    protected final void removeRef(TElPDFObject v) {
        TElPDFRef r = null;
        int i = 0;

        if (v != null) {
            if (!(v instanceof TElPDFRef)) {
                throw new EElPDFTypeError(SBPDFCore.SB_PDF_ERROR_INVALID_ROOT_OBJECT_LIST_ITEM_TYPE, SBPDFCore.SFPDFInvalidRootObjectListItemType, v.getClass().getName());
            }

            r = (TElPDFRef) v;
            i = internalFind(r.getObjNumber(), r.getGenNumber());

            if (i >= 0) {
                FSortedList.removeAt(i);
            }

        }

    }

    protected final long compare(TElPDFRef Obj, int ObjN, int GenN) {
        long result = 0;
        long k1 = 0;
        long k2 = 0;

        k1 = (long) Obj.getObjNumber() | ((long) Obj.getGenNumber() << 32);
        k2 = ObjN | ((long) GenN << 32);
        result = k1 - k2;

        return result;
    }

    protected final long compare(TElPDFRef Obj, long key) {
        long result = 0;

        // Negative, zero or positive as the ref's key is below, equal to or above key;
        // internalFind and addRef use only that sign.
        result = ((long) Obj.getObjNumber() | ((long) Obj.getGenNumber() << 32)) - key;

        return result;
    }

    /**
     * Returns the matching index, or -CurrIndex - 2 where CurrIndex is the last index probed, so
     * every miss is negative and -1 means the list was empty.
     */
    protected final int internalFind(int ObjNumber, int GenNumber) {
        int result = 0;
        long cr = 0;
        long key = 0;
        int StartIndex = 0;
        int EndIndex = 0;
        int CurrIndex = 0;

        CurrIndex = -1;
        StartIndex = 0;
        EndIndex = FSortedList.getCount() - 1;
        key = (long) ObjNumber | ((long) GenNumber << 32);

        while (true) {
            if (StartIndex > EndIndex) {
                result = -CurrIndex - 2;
                break;
            } else {
                // The unsigned shift halves the span without the overflow that (Start + End) / 2
                // could hit.
                CurrIndex = StartIndex + ((EndIndex - StartIndex) >>> 1);
                cr = compare((TElPDFRef) (FSortedList.getItem(CurrIndex)), key);
                if (cr == 0) {
                    result = CurrIndex;
                    break;
                } else if (cr >= 0) {
                    EndIndex = CurrIndex - 1;
                } else {
                    StartIndex = CurrIndex + 1;
                }

            }

        }

        return result;
    }

    @Override
	public void setItems(long Index, TElPDFObject v) {
        // The ref currently at Index leaves the sorted list before the new value is type-checked
        // and added.
        removeRef((TElPDFObject) flist.getObject((int) Index));
        addRef(v);
        super.setItems(Index, v);
    }

    public TElPDFRefSortedArray(TElPDFFile Owner) {
        super(Owner);
        FSortedList = new ArrayList();
        FMaxValue = 0;
    }

    @Override
	public void Destroy() {
        Object[] sortedListRef = new Object[] {FSortedList};
        SBUtils.freeAndNil(sortedListRef);
        FSortedList = (ArrayList) sortedListRef[0];
        super.Destroy();
    }

    @Override
	public TElPDFObject createCopy() {
        throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_CLONE_OBJECT_FAILED, SBPDFCore.SPDFFailedToCloneObject);
    }

    @Override
	public void add(TElPDFObject v) {
        addRef(v);
        super.add(v);
    }

    @Override
	public void insert(TElPDFObject v, int Position) {
        addRef(v);
        super.insert(v, Position);
    }

    @Override
	public void remove(TElPDFObject v) {
        removeRef(v);
        super.remove(v);
    }

    @Override
	public void clear() {
        super.clear();
        FSortedList.clear();
    }

    /**
     * Returns null when no ref has both numbers.
     */
    public final TElPDFRef find(int ObjNumber, int GenNumber) {
        TElPDFRef result = null;
        int i = 0;

        i = internalFind(ObjNumber, GenNumber);
        if (i < 0) {
            result = null;
        } else {
            result = (TElPDFRef) FSortedList.getItem(i);
        }

        return result;
    }

    public TElPDFRefSortedArray() {}

    public static void fpc_init_typed_consts_helper() {}

}
