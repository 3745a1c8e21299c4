package ObnoRix.PDF;

public class TElPDFNull extends TElPDFObject {

	  /**
	   * The copy belongs to the same file and keeps the data. It has no parent or offsets.
	   */
	  public TElPDFObject  createCopy()
	  {
	    TElPDFObject  result;
	    result = new TElPDFNull(FFile);
	    copyBaseProps(result);
	    result.setData(FData);
	    return result;
	  }
	  
	  public TElPDFNull(TElPDFFile Owner) {
		super(Owner);
	}

	  public TElPDFNull() {
	}
}
