/*
 * Same single owner field as DocumentFrame, but a separate type, so the two are not
 * interchangeable.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class DocumentFrameB extends FpcBaseRecordType
{
   public TElPDFDocument owner;
   
   public DocumentFrameB() {}
}
