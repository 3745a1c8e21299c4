/*
 * A third distinct type that holds only an owning TElPDFDocument and has no behaviour.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class DocumentFrameC extends FpcBaseRecordType
{
   public TElPDFDocument owner;
   
   public DocumentFrameC() {}
}
