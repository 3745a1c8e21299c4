/*
 * Cross-reference object of a PDF file that holds a trailer dictionary, a stream reference and a
 * flag for stream use. setTrailer links the trailer back to this object through the trailer's
 * FParent field.
 */
package ObnoRix.PDF;

public class TElPDFXRef extends TElPDFCpxObj
    
{
    protected TElPDFDictionary fTrailer;
    protected boolean FStreamUsed;
    protected TElPDFStream FStream;
    
    final public void setTrailer(TElPDFDictionary Value)
    {
        // A null Value clears the trailer without changing the FParent field of the trailer held
        // before.
        this.fTrailer = Value;
        // Register this xref as the trailer's parent
        if (Value != null)
        {
            Value.FParent = this;
        }
    }
    
    public TElPDFXRef(TElPDFFile Owner)
    {
        super(Owner);
        this.fTrailer = null;
        this.FStream = null;
        this.FStreamUsed = false;
    }
    
    public void Destroy()
    {
        // Only drops the references; the trailer and stream themselves are not destroyed here.
        this.fTrailer = null;
        this.FStream = null;
        super.Destroy();
    }
    
    public TElPDFDictionary getTrailer()
    {
        TElPDFDictionary result = null;
        result = fTrailer;
        return result;
    }
    
    public TElPDFXRef()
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
