/*
 * Keeps the cross-reference entries of a PDF file in a list sorted by a key built from generation
 * and object number. Lookups and insertions use the same binary search. addXRef inserts at the
 * position that keeps the order, updates an existing entry's offset, returns -1 or throws, as its
 * flags choose. find returns an index or -1. The collection and every entry it creates are
 * registered in the owner's owned-object list.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

public class TElPDFXRefs extends TObject
    
{
    /**
     * Carries a reference to the collection so the static insertEntry can reach its list and
     * owner.
     */
    static final class AddXRefNestedVars
    {
        TElPDFXRefs xrefs;
    }

    ArrayList FEntries;
    TElPDFFile FOwner;
    
    final TElPDFXrefEntry getXRef(int Index)
    {
        TElPDFXrefEntry result = null;
        result = (TElPDFXrefEntry)(this.FEntries.getItem(Index));
        return result;
    }
    
    final public int getCount()
    {
        int result = this.FEntries.getCount();
        return result;
    }
    
    /**
     * The argument order is flipped compared with a usual comparator: the sign is that of Obj2's
     * key minus Obj1's key.
     */
    final int compare(TElPDFXrefEntry Obj1, TElPDFXrefEntry Obj2)
    {
        int result = compare(Obj1, Obj2.ObjN, Obj2.GenN);
        return result;
    }
    
    final int compare(TElPDFXrefEntry Obj, int ObjN, int GenN)
    {
        int result = 0;
        long O1 = 0L;
        long O2 = 0L;
        // The key puts the generation in the high 32 bits and the object number in the low bits,
        // so entries sort by generation first. For example, object 5 generation 0 gives 5, and
        // object 3 generation 1 gives 4294967299, so (5,0) comes first.
        O1 = Obj.ObjN | ((long)(Obj.GenN) << 32);
        O2 = ((long)(ObjN)) | (((long)(GenN)) << 32);
        // Returns 1 when the searched key is larger than the entry's key, -1 when smaller and 0
        // when equal.
        if (O2 >= O1)
        {
            if (O2 <= O1)
            {
                result = 0;
            }
            else
            {
                result = 1;
            }
        }
        else
        {
            result = -1;
        }
        return result;
    }
    
    public TElPDFXRefs(TElPDFFile Owner)
    {
        this.FOwner = Owner;
        // Owner must not be null; the collection adds itself to the owner's owned objects.
        Owner.FOwnedObjects.add(this);
        this.FEntries = new ArrayList();
    }
    
    public void Destroy()
    {
        clear();
        Object[] entriesRef = new Object[] {FEntries};
        SBUtils.freeAndNil(entriesRef);
        FEntries = (ArrayList)(entriesRef[0]);
        FOwner = null;
        super.Destroy();
    }
    
    final public int addXRef(int ObjNumber, int GenNumber, long Offset, boolean RaiseExceptionIfExists, boolean OverwriteIfExists)
    {
        AddXRefNestedVars nestedVars = new AddXRefNestedVars();
        int result = 0;
        int StartIndex = 0;
        int EndIndex = 0;
        int PrevIndex = 0;
        int CurrIndex = 0;
        int CR = 0;
        nestedVars.xrefs = this;
        result = -1;
        // An empty list takes the new entry at index 0 without searching.
        if (nestedVars.xrefs.getCount() == 0)
        {
            return insertEntry(nestedVars, ObjNumber, GenNumber, Offset, 0);
        }
        StartIndex = 0;
        EndIndex = nestedVars.xrefs.getCount() - 1;
        CR = 0;
        PrevIndex = -1;
        do
        {
            // Takes the upper middle of the range, and stops once a step repeats the previous
            // index. Example with keys 10, 20, 30 and new key 25: index 1 sets start to 2, index 2
            // keeps end at 2, then index 2 repeats and the loop stops. Since the last result was
            // -1, 25 is inserted at 2.
            CurrIndex = StartIndex + ((EndIndex - StartIndex + 1)>>>1);
            if (CurrIndex == PrevIndex)
            {
                break;
            }
            CR = nestedVars.xrefs.compare(nestedVars.xrefs.getXRefs(CurrIndex), ObjNumber, GenNumber);
            if (CR == 0)
            {
                // RaiseExceptionIfExists wins over OverwriteIfExists. Overwriting changes only the
                // existing entry's offset and returns its index; otherwise -1 signals that nothing
                // was added.
                if (RaiseExceptionIfExists == false)
                {
                    if (OverwriteIfExists == true)
                    {
                        nestedVars.xrefs.getXRefs(CurrIndex).Ofs = Offset;
                        result = CurrIndex;
                    }
                    else
                    {
                        result = -1;
                    }
                    return result;
                }
                else
                {
                    throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_OBJECT_ALREADY_EXISTS, SBPDFCore.SFPDFObjectAlreadyExists, ObjNumber, GenNumber);
                }
            }
            // Clamping to the other bound keeps start no greater than end, so CurrIndex stays a
            // valid index.
            if (CR <= 0)
            {
                EndIndex = SBUtils.max(CurrIndex - 1, StartIndex);
            }
            else
            {
                StartIndex = SBUtils.min(CurrIndex + 1, EndIndex);
            }
            PrevIndex = CurrIndex;
        } while (true);
        // If the last compared entry's key is larger, the new entry goes before it; otherwise it
        // goes after it.
        if (CR <= 0)
        {
            return insertEntry(nestedVars, ObjNumber, GenNumber, Offset, CurrIndex);
        }
        else
        {
            return insertEntry(nestedVars, ObjNumber, GenNumber, Offset, CurrIndex + 1);
        }
    }
    
    /**
     * Builds an entry that keeps the generic type set by its constructor, which also registers it
     * with the owner. Puts it at Index and returns Index.
     */
    public static final int insertEntry(AddXRefNestedVars parent, int EntryObjN, int EntryGenN, long EntryOffset, int Index)
    {
        int result = 0;
        TElPDFXrefEntry NewRef;
        NewRef = new TElPDFXrefEntry(parent.xrefs.FOwner);
        NewRef.ObjN = EntryObjN;
        NewRef.GenN = EntryGenN;
        NewRef.Ofs = EntryOffset;
        parent.xrefs.FEntries.insert(Index, NewRef);
        result = Index;
        return result;
    }
    
    final public int addXRef(int ObjNumber, int GenNumber, int StreamObjNumber, int StreamObjIndex, boolean RaiseExceptionIfExists, boolean OverwriteIfExists)
    {
        // Reuses the offset-based add with offset 0, then marks the entry as stored in an object
        // stream with the given stream number and index. On overwrite this converts an existing
        // entry and sets its offset to 0.
        int result = addXRef(ObjNumber, GenNumber, 0L, RaiseExceptionIfExists, OverwriteIfExists);
        if (result >= 0)
        {
            ((TElPDFXrefEntry)(this.FEntries.getItem(result))).FEntryType = TPDFXrefEntryType.etObjStream;
            ((TElPDFXrefEntry)(this.FEntries.getItem(result))).FStreamObj = StreamObjNumber;
            ((TElPDFXrefEntry)(this.FEntries.getItem(result))).FStreamIndex = StreamObjIndex;
        }
        return result;
    }
    
    final public void removeXRef(int Index)
    {
        this.FEntries.removeAt(Index);
    }
    
    final public void clear()
    {
        // Entries leave this list but stay in the owner's owned-object list, where their
        // constructor put them.
        this.FEntries.clear();
    }
    
    final public int find(int ObjNumber, int GenNumber)
    {
        int result = 0;
        int StartIndex = 0;
        int EndIndex = 0;
        int PrevIndex = 0;
        int CurrIndex = 0;
        int CR = 0;
        result = -1;
        StartIndex = 0;
        EndIndex = getCount() - 1;
        PrevIndex = -1;
        // An empty list skips the search and returns -1.
        if (EndIndex >= StartIndex)
        {
            do
            {
                CurrIndex = StartIndex + ((EndIndex - StartIndex + 1)>>>1);
                if (CurrIndex == PrevIndex)
                {
                    break;
                }
                CR = compare(getXRefs(CurrIndex), ObjNumber, GenNumber);
                if (CR == 0)
                {
                    result = CurrIndex;
                    return result;
                }
                if (CR <= 0)
                {
                    EndIndex = SBUtils.max(CurrIndex - 1, StartIndex);
                }
                else
                {
                    StartIndex = SBUtils.min(CurrIndex + 1, EndIndex);
                }
                PrevIndex = CurrIndex;
            } while (true);
            result = -1;
            return result;
        }
        return result;
    }
    
    final public TElPDFXrefEntry getXRefs(int Index)
    {
        TElPDFXrefEntry result = getXRef(Index);
        return result;
    }
    
    public TElPDFXRefs()
    {
    }
    static
    {
        fpc_init_typed_consts_helper();
    }
    public static void fpc_init_typed_consts_helper()
    {
    }
}
