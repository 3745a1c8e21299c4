package ObnoRix.PDF;

public class TElPDFNull extends TElPDFObject {

	  /**
	   * The copy belongs to the same file. It has no parent, data or offsets.
	   */
	  public TElPDFObject  createCopy()
	  {
	    TElPDFObject  result;
	    result = new TElPDFNull(FFile);
	    copyBaseProps(result);
	    return result;
	  }
	  
	  public TElPDFNull(TElPDFFile Owner) {
		super(Owner);
	}

	  public TElPDFNull() {
	}
}
