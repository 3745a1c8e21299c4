/*
 * Orders cross-reference entries by object number alone, so entries sharing an object number
 * compare as equal; both arguments must be TElPDFXrefEntry instances or the casts throw
 * ClassCastException.
 */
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
    TElPDFXrefEntry XRef2= (TElPDFXrefEntry)  Y;
    TElPDFXrefEntry XRef1= (TElPDFXrefEntry)  X;
    
    // The result is X.ObjN minus Y.ObjN, so 3 versus 7 gives -4, ascending order.
    result = XRef1.ObjN - XRef2.ObjN;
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
