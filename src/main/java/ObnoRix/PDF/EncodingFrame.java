/*
 * Mutable holder with public fields for an owning document, counts, an int array, widget sizes and
 * two PDF objects, each duplicated by a separate outer field; no code here fills or reads any of
 * them.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class EncodingFrame extends FpcBaseRecordType
{
   public TElPDFDocument owner;
   public int EncodingCount;
   /**
    * Assigning an array here stores a reference, so the holder and its source share one array.
    */
   public int[] EncodingDiff;
   public int FirstChar;
   public int WidgetHeight;
   public int WidgetWidth;
   public TElPDFObject AcroForm;
   public TElPDFObject Page;
   public TElPDFObject outerAcroForm;
   public TElPDFObject outerPage;
   public int outerWidgetWidth;
   public int outerWidgetHeight;
   public int outerEncodingCount;
   public int outerFirstChar;
   public int[] outerEncodingDiff;
   
   public EncodingFrame() {}
}
