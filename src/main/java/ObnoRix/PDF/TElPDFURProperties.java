/*
 * Holds the usage-rights settings of a PDF. There are six string lists of rights: annotation,
 * document, embedded-file, form, form-ex and signature. There is also a message string and a
 * boolean P. Each list field stays null until its getter or setter first runs and creates the
 * list, and the same list object is kept after that. Setters never replace a list field; they pass
 * the new value to the held list's assign. Destroy frees all six lists and releases the message
 * before calling the inherited Destroy.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElStringList;

import org.freepascal.rtl.TObject;

public class TElPDFURProperties extends TObject
    
{
    /**
     * Each of the six list fields below stays null until the matching getter or setter creates it,
     * so code in this class must not read them directly before that.
     */
    protected TElStringList FAnnotationRights = null;
    protected TElStringList FDocumentRights = null;
    protected TElStringList FEmbeddedFileRights = null;
    protected TElStringList FFormExRights = null;
    protected TElStringList FFormRights = null;
    protected String FMessage;
    protected boolean FP;
    protected TElStringList FSignatureRights = null;
    
    /**
     * Creates the list on the first call, so the result is never null. Later calls return the same
     * object, so changes the caller makes to it change the stored rights. The other five getters
     * work the same way.
     */
    final public TElStringList getAnnotationRights()
    {
        TElStringList result = null;
        if (FAnnotationRights == null)
        {
            FAnnotationRights = new TElStringList();
        }
        result = FAnnotationRights;
        return result;
    }
    
    final public TElStringList getDocumentRights()
    {
        TElStringList result = null;
        if (FDocumentRights == null)
        {
            FDocumentRights = new TElStringList();
        }
        result = FDocumentRights;
        return result;
    }
    
    final public TElStringList getEmbeddedFileRights()
    {
        TElStringList result = null;
        if (FEmbeddedFileRights == null)
        {
            FEmbeddedFileRights = new TElStringList();
        }
        result = FEmbeddedFileRights;
        return result;
    }
    
    final public TElStringList getFormExRights()
    {
        TElStringList result = null;
        if (FFormExRights == null)
        {
            FFormExRights = new TElStringList();
        }
        result = FFormExRights;
        return result;
    }
    
    final public TElStringList getFormRights()
    {
        TElStringList result = null;
        if (FFormRights == null)
        {
            FFormRights = new TElStringList();
        }
        result = FFormRights;
        return result;
    }
    
    final public TElStringList getSignatureRights()
    {
        TElStringList result = null;
        if (FSignatureRights == null)
        {
            FSignatureRights = new TElStringList();
        }
        result = FSignatureRights;
        return result;
    }
    
    /**
     * Creates the list if needed and hands Value to its assign instead of storing Value. The field
     * therefore keeps pointing at the list made here, and lists obtained earlier from the getter
     * stay the stored ones. The other five setters follow this pattern.
     */
    final public void setAnnotationRights(TElStringList Value)
    {
        if (FAnnotationRights == null)
        {
            FAnnotationRights = new TElStringList();
        }
        FAnnotationRights.assign(Value);
    }
    
    final public void setDocumentRights(TElStringList Value)
    {
        if (FDocumentRights == null)
        {
            FDocumentRights = new TElStringList();
        }
        FDocumentRights.assign(Value);
    }
    
    final public void setEmbeddedFileRights(TElStringList Value)
    {
        if (FEmbeddedFileRights == null)
        {
            FEmbeddedFileRights = new TElStringList();
        }
        FEmbeddedFileRights.assign(Value);
    }
    
    final public void setFormExRights(TElStringList Value)
    {
        if (FFormExRights == null)
        {
            FFormExRights = new TElStringList();
        }
        FFormExRights.assign(Value);
    }
    
    final public void setFormRights(TElStringList Value)
    {
        if (FFormRights == null)
        {
            FFormRights = new TElStringList();
        }
        FFormRights.assign(Value);
    }
    
    final public void setSignatureRights(TElStringList Value)
    {
        if (FSignatureRights == null)
        {
            FSignatureRights = new TElStringList();
        }
        FSignatureRights.assign(Value);
    }
    
    /**
     * Sets the message to the empty string and P to false; all six lists are left null so they are
     * created on first use.
     */
    public TElPDFURProperties()
    {
        FMessage = SBStrUtils.EmptyString;
        FP = false;
    }
    
    public void Destroy()
    {
        // freeAndNil takes an array, so each field is wrapped in a one-element array that acts as
        // a by-reference slot. The slot is read back into the field afterwards.
        Object[] documentRightsRef = new Object[] { FDocumentRights };
        SBUtils.freeAndNil(documentRightsRef);
        FDocumentRights = (TElStringList)(documentRightsRef[0]);
        Object[] formRightsRef = new Object[] { FFormRights };
        SBUtils.freeAndNil(formRightsRef);
        FFormRights = (TElStringList)(formRightsRef[0]);
        Object[] formExRightsRef = new Object[] { FFormExRights };
        SBUtils.freeAndNil(formExRightsRef);
        FFormExRights = (TElStringList)(formExRightsRef[0]);
        Object[] annotationRightsRef = new Object[] { FAnnotationRights };
        SBUtils.freeAndNil(annotationRightsRef);
        FAnnotationRights = (TElStringList)(annotationRightsRef[0]);
        Object[] signatureRightsRef = new Object[] { FSignatureRights };
        SBUtils.freeAndNil(signatureRightsRef);
        FSignatureRights = (TElStringList)(signatureRightsRef[0]);
        Object[] embeddedFileRightsRef = new Object[] { FEmbeddedFileRights };
        SBUtils.freeAndNil(embeddedFileRightsRef);
        FEmbeddedFileRights = (TElStringList)(embeddedFileRightsRef[0]);
        // The message is released through the same one-element-array slot, and the inherited
        // Destroy runs last.
        String[] messageRef = new String[] { FMessage };
        SBUtils.releaseString(messageRef);
        FMessage = messageRef[0];
        super.Destroy();
    }
    
    public String getMessage()
    {
        String result = "";
        result = FMessage;
        return result;
    }
    
    public void setMessage(String value)
    {
        FMessage = value;
    }
    
    public boolean getP()
    {
        boolean result = false;
        result = FP;
        return result;
    }
    
    public void setP(boolean value)
    {
        FP = value;
    }
    static
    {
        // Runs the empty initializer helper once when the class is loaded.
        fpc_init_typed_consts_helper();
    }
    public static void fpc_init_typed_consts_helper()
    {
    }
}
