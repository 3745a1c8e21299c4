/*
 * One cross-reference record: object and generation numbers, byte offset, entry type and, for
 * object-stream entries, the stream's object number and the index inside that stream.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.TObject;

public class TElPDFXrefEntry extends TObject
    
{
    TElPDFFile FOwner;
    int ObjN;
    int GenN;
    long Ofs;
    TPDFXrefEntryType FEntryType;
    int FStreamObj;
    int FStreamIndex;
    
    public TElPDFXrefEntry(TElPDFFile Owner)
    {
        // Registers itself in the owner's owned-object list, so Owner must not be null. The type
        // starts as generic and all numbers start at 0.
        this.FOwner = Owner;
        this.FOwner.FOwnedObjects.add(this);
        this.FEntryType = TPDFXrefEntryType.etGeneric;
        this.ObjN = 0;
        this.GenN = 0;
        this.Ofs = 0L;
        this.FStreamObj = 0;
        this.FStreamIndex = 0;
    }
    
    public void Destroy()
    {
        this.FOwner = null;
        super.Destroy();
    }
    
    public TPDFXrefEntryType getEntryType()
    {
        TPDFXrefEntryType result = TPDFXrefEntryType.etGeneric;
        result = this.FEntryType;
        return result;
    }
    
    public TElPDFXrefEntry()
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
