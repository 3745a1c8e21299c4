package ObnoRix.PDF;

import java.util.Comparator;

import org.freepascal.rtl.TObject;

class TXrefSortByObj extends TObject implements Comparator
{
  public final int compare(
        Object X,
        Object Y                   ) 
  {
    int result;
    TElPDFXrefEntry XRef1= (TElPDFXrefEntry)  Y;
    TElPDFXrefEntry XRef2= (TElPDFXrefEntry)  X;
    
    // The swapped names cancel out: the result is X.ObjN minus Y.ObjN, so 3 versus 7 gives -4,
    // ascending order.
    result = XRef2.ObjN - XRef1.ObjN;
    return result;
  }
  
  public TXrefSortByObj() { super(); }

  public static void fpc_init_typed_consts_helper() 
  {
  }

  static {
    fpc_init_typed_consts_helper();
};
};
