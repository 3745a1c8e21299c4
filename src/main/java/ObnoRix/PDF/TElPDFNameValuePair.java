/*
 * Pairs a PDF string key with the PDF object it maps to; Destroy only drops both references before
 * the base teardown.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.TObject;

class TElPDFNameValuePair extends TObject
{
	  protected TElPDFString  FName;
	  protected TElPDFObject  FValue;

	  public TElPDFNameValuePair(TElPDFString  Name, TElPDFObject  Obj)
	  {
	    
	    FName = Name;
	    FValue = Obj;
	  }

	  public void Destroy()
	  {
	    FName = null;
	    FValue = null;
	    super.Destroy();
	  }

	  public TElPDFNameValuePair()
	  {
	  }
}
