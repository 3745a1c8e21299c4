/*
 * Orders cross-reference entries by generation number first, then by object number when
 * generations match.
 */
package ObnoRix.PDF;

import java.util.Comparator;

import org.freepascal.rtl.TObject;

class TXrefSortByGen extends TObject implements Comparator
{
  public final int compare(
        Object X,
        Object Y                   ) 
  {
    int result;
    TElPDFXrefEntry XRef1= null;
    TElPDFXrefEntry XRef2= null;
    XRef1 = (TElPDFXrefEntry) X;
    XRef2 = (TElPDFXrefEntry) Y;
    // Generations 0 and 2 put the generation 0 entry first; with equal generations, objects 5 and
    // 3 put object 3 first.
    if (XRef2.GenN != XRef1.GenN) {
      result = XRef1.GenN - XRef2.GenN;
    } else {
      result = XRef1.ObjN - XRef2.ObjN;
    }
    return result;
  }
  
  public TXrefSortByGen() { super(); }

  public static void fpc_init_typed_consts_helper() 
  {
  }

  static {
    fpc_init_typed_consts_helper();
};
};
