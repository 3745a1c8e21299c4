/*
 * Orders cross-reference entries by ascending Ofs value, with equal offsets comparing as equal.
 */
package ObnoRix.PDF;

import java.util.Comparator;

import org.freepascal.rtl.TObject;

class TXrefSortByOfs extends TObject implements Comparator
{
  public final int compare(
        Object X,
        Object Y                   ) 
  {
    int result;
    TElPDFXrefEntry XRef2= (TElPDFXrefEntry)  Y;
    TElPDFXrefEntry XRef1= (TElPDFXrefEntry)  X;
    
    // The difference is cast to int for the compare result; offsets 100 and 40 give 60, so 40
    // sorts first.
    result = (int) (XRef1.Ofs - XRef2.Ofs);
    return result;
  }
  
  public TXrefSortByOfs() { super(); }

  public static void fpc_init_typed_consts_helper() 
  {
  }

  static {
    fpc_init_typed_consts_helper();
};
};
