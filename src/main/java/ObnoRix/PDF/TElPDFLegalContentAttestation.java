package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

/**
 * TElPDFLegalContentAttestation class retains legal content attestation.
 */
public class TElPDFLegalContentAttestation extends TObject 
{
    /**
    * Retains the number of document's JavaScript actions.
    */
    protected int FJavascriptActions = -1;
    /**
    * Retains the number of document's Launch actions.
    */
    protected int FLaunchActions = -1;
    /**
    * Retains the number of document's URI actions.
    */
    protected int FURIActions = -1;
    /**
    * Retains the number of document's Movie actions.
    */
    protected int FMovieActions = -1;
    /**
    * Retains the number of document's Sound actions.
    */
    protected int FSoundActions = -1;
    /**
    * Retains the number of document's Hide actions.
    */
    protected int FHideAnnotationActions = -1;
    /**
    * Retains the number of document's GoToR (Go to remote) actions.
    */
    protected int FGoToRemoteActions = -1;
    /**
    * Retains the number of document's alternate presentations (Alt entries).
    */
    protected int FAlternateImages = -1;
    /**
    * Retains the number of document's external streams.
    */
    protected int FExternalStreams = -1;
    /**
    * Retains the number of document's embedded TrueType fonts.
    */
    protected int FTrueTypeFonts = -1;
    /**
    * Retains the number of document's external reference XObjects.
    */
    protected int FExternalRefXObjects = -1;
    /**
    * Retains the number of document's external OPI dictionaries.
    */
    protected int FExternalOPIDicts = -1;
    /**
    * Retains the number of document's non-embedded fonts.
    */
    protected int FNonEmbeddedFonts = -1;
    /**
    * Retains the number of document's device-dependent settings (GS operator).
    */
    protected int FDevDepGSOP = -1;
    /**
    * Retains the number of document's device-dependent settings (GS HT operator).
    */
    protected int FDevDepGSHT = -1;
    /**
    * Retains the number of document's device-dependent settings (GS TR & TR2 operators).
    */
    protected int FDevDepGSTR = -1;
    /**
    * Retains the number of document's device-dependent settings (GS UCR & UCR2 operators).
    */
    protected int FDevDepGSUCR = -1;
    /**
    * Retains the number of document's device-dependent settings (GS BG & BG2 operators).
    */
    protected int FDevDepGSBG = -1;
    /**
    * Retains the number of document's device-dependent settings (GS FL operator).
    */
    protected int FDevDepGSFL = -1;
    /**
    * Retains the number of document's annotations.
    */
    protected int FAnnotations = -1;
    /**
    * Retains the value of OptionalContent flag.
    */
    protected boolean FOptionalContent = false;
    /**
    * Retains the legal content attestation.
    */
    protected String FAttestation = SBStrUtils.EmptyString;
    /**
    * Retains the value of Include flag.
    */
    protected boolean FInclude = false;
    
    /**
     * Runs fpc_init_typed_consts_helper once when the class is loaded. Its body is empty, so
     * loading the class changes no state.
     */
    static 
    {
        fpc_init_typed_consts_helper();
    }
    
    /**
     * Releases the attestation string before calling the inherited Destroy. The counters and flags
     * are plain values and need no release.
     */
    public void Destroy() 
    {
        {
        	// The string goes through a one-element holder array so the release helper can work on
        	// an array slot. FAttestation then takes whatever value the helper leaves in that
        	// slot.
        	String[] attestationRef = new String[] { FAttestation }; SBUtils.releaseString(attestationRef); FAttestation = attestationRef[0];
        }            
        super.Destroy();
    }
    
    /**
    * Returns the number of document's JavaScript actions.
    */
    public int getJavascriptActions() 
    {
        // Every counter starts at -1 rather than 0, so this getter and the other count getters
        // return -1 until their setter is called. Code reading a count must handle -1 separately
        // from 0.
        int result = 0;            
        result = FJavascriptActions;            
        return result;
    }
    
    /**
     * Stores the value as given with no range check, so any int, including negatives other than
     * -1, is kept and returned unchanged. The same holds for every counter setter in this class.
     */
    public void setJavascriptActions(int Value) 
    {
		FJavascriptActions = Value;
    }
    
    /**
    * Returns the number of document's Launch actions.
    */
    public int getLaunchActions() 
    {
        int result = 0;            
        result = FLaunchActions;            
        return result;
    }
    
    public void setLaunchActions(int Value) 
    {
		FLaunchActions = Value;
    }
    
    /**
    * Returns the number of document's URI (Go to URI) actions.
    */
    public int getURIActions() 
    {
        int result = 0;            
        result = FURIActions;            
        return result;
    }
    
    public void setURIActions(int Value) 
    {
		FURIActions = Value;
    }
    
    /**
    * Returns the number of document's Movie actions.
    */
    public int getMovieActions() 
    {
        int result = 0;            
        result = FMovieActions;            
        return result;
    }
    
    public void setMovieActions(int Value) 
    {
		FMovieActions = Value;
    }
    
    /**
    * Returns the number of document's Sound actions.
    */
    public int getSoundActions() 
    {
        int result = 0;            
        result = FSoundActions;            
        return result;
    }
    
    public void setSoundActions(int Value) 
    {
		FSoundActions = Value;
    }
    
    /**
    * Returns the number of document's Hide actions.
    */
    public int getHideAnnotationActions() 
    {
        int result = 0;            
        result = FHideAnnotationActions;            
        return result;
    }
    
    public void setHideAnnotationActions(int Value) 
    {
		FHideAnnotationActions = Value;
    }
    
    /**
    * Returns the number of document's GoToR (Go to remote) actions.
    */
    public int getGoToRemoteActions() 
    {
        int result = 0;            
        result = FGoToRemoteActions;            
        return result;
    }
    
    public void setGoToRemoteActions(int Value) 
    {
		FGoToRemoteActions = Value;
    }
    
    /**
    * Returns the number of document's alternate presentations (Alt entries).
    */
    public int getAlternateImages() 
    {
        int result = 0;            
        result = FAlternateImages;            
        return result;
    }
    
    public void setAlternateImages(int Value) 
    {
		FAlternateImages = Value;
    }
    
    /**
    * Returns the number of document's external streams.
    */
    public int getExternalStreams() 
    {
        int result = 0;            
        result = FExternalStreams;            
        return result;
    }
    
    public void setExternalStreams(int Value) 
    {
		FExternalStreams = Value;
    }
    
    /**
    * Returns the number of document's embedded TrueType fonts.
    */
    public int getTrueTypeFonts() 
    {
        int result = 0;            
        result = FTrueTypeFonts;            
        return result;
    }
    
    public void setTrueTypeFonts(int Value) 
    {
		FTrueTypeFonts = Value;
    }
    
    /**
    * Returns the number of document's external reference XObjects.
    */
    public int getExternalRefXObjects() 
    {
        int result = 0;            
        result = FExternalRefXObjects;            
        return result;
    }
    
    public void setExternalRefXObjects(int Value) 
    {
		FExternalRefXObjects = Value;
    }
    
    /**
    * Returns the number of document's external OPI dictionaries.
    */
    public int getExternalOPIDicts() 
    {
        int result = 0;            
        result = FExternalOPIDicts;            
        return result;
    }
    
    public void setExternalOPIDicts(int Value) 
    {
		FExternalOPIDicts = Value;
    }
    
    /**
    * Returns the number of document's non-embedded fonts.
    */
    public int getNonEmbeddedFonts() 
    {
        int result = 0;            
        result = FNonEmbeddedFonts;            
        return result;
    }
    
    public void setNonEmbeddedFonts(int Value) 
    {
		FNonEmbeddedFonts = Value;
    }
    
    /**
    * Returns the number of document's device-dependent settings (GS operator).
    */
    public int getDevDepGSOP() 
    {
        int result = 0;            
        result = FDevDepGSOP;            
        return result;
    }
    
    public void setDevDepGSOP(int Value) 
    {
		FDevDepGSOP = Value;
    }
    
    /**
    * Returns the number of document's device-dependent settings (GS HT operator).
    */
    public int getDevDepGSHT() 
    {
        int result = 0;            
        result = FDevDepGSHT;            
        return result;
    }
    
    /**
     * The device-dependent counters are independent fields. Setting one of them never updates the
     * others, and no total is kept.
     */
    public void setDevDepGSHT(int Value) 
    {
		FDevDepGSHT = Value;
    }
    
    /**
    * Returns the number of document's device-dependent settings (GS TR & TR2 operators).
    */
    public int getDevDepGSTR() 
    {
        int result = 0;            
        result = FDevDepGSTR;            
        return result;
    }
    
    public void setDevDepGSTR(int Value) 
    {
		FDevDepGSTR = Value;
    }
    
    /**
    * Returns the number of document's device-dependent settings (GS UCR & UCR2 operators).
    */
    public int getDevDepGSUCR() 
    {
        int result = 0;            
        result = FDevDepGSUCR;            
        return result;
    }
    
    public void setDevDepGSUCR(int Value) 
    {
		FDevDepGSUCR = Value;
    }
    
    /**
    * Returns the number of document's device-dependent settings (GS BG & BG2 operators).
    */
    public int getDevDepGSBG() 
    {
        int result = 0;            
        result = FDevDepGSBG;            
        return result;
    }
    
    public void setDevDepGSBG(int Value) 
    {
		FDevDepGSBG = Value;
    }
    
    /**
    * Returns the number of document's device-dependent settings (GS FL operator).
    */
    public int getDevDepGSFL() 
    {
        int result = 0;            
        result = FDevDepGSFL;            
        return result;
    }
    
    public void setDevDepGSFL(int Value) 
    {
		FDevDepGSFL = Value;
    }
    
    /**
    * Returns the number of document's annotations.
    */
    public int getAnnotations() 
    {
        int result = 0;            
        result = FAnnotations;            
        return result;
    }
    
    public void setAnnotations(int Value) 
    {
		FAnnotations = Value;
    }
    
    /**
    * Returns the value of OptionalContent flag.
    */
    public boolean getOptionalContent() 
    {
        // Starts as false, so an unset flag and one explicitly set to false read the same.
        boolean result = false;            
        result = FOptionalContent;            
        return result;
    }
    
    public void setOptionalContent(boolean Value) 
    {
		FOptionalContent = Value;
    }
    
    /**
    * Returns the legal content attestation.
    */
    public String getAttestation() 
    {
        // Returns the stored reference, so after setAttestation(null) this returns null.
        String result = "";            
        result = FAttestation;            
        return result;
    }
    
    public void setAttestation(String Value) 
    {
		// Accepts null as well as any text. Destroy later passes whatever is stored here to the
		// release helper.
		FAttestation = Value;
    }
    
    /**
    * Returns the value of Include flag.
    */
    public boolean getInclude() 
    {
        // Starts as false like OptionalContent. No setter links it to the attestation text, so the
        // flag and the text are set independently.
        boolean result = false;            
        result = FInclude;            
        return result;
    }
    
    public void setInclude(boolean Value) 
    {
		FInclude = Value;
    }
    
    /**
     * Empty body, called by this class's static initializer.
     */
    public static void fpc_init_typed_consts_helper() //inititalization section mock
    {
        
    }
}
