/*
 * Comparator that orders TElPDFNameValuePair items by their name strings through
 * SBUtils.compareStr. Any other item type makes the cast throw ClassCastException.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;

import java.util.Comparator;

import org.freepascal.rtl.TObject;

class TEmbeddedFilesSortFunc extends TObject implements Comparator
    
{
    final public int compare(Object X, Object Y)
    {
        int result = SBUtils.compareStr(((TElPDFNameValuePair)X).FName.getStr(), ((TElPDFNameValuePair)Y).FName.getStr());
        return result;
    }
    
    public TEmbeddedFilesSortFunc()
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
