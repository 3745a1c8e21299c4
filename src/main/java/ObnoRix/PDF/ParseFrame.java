/*
 * Public-field holder for a mode number, a byte array, a PDF array, text, a flag, a count and two
 * TElPDFReal values. Most of these have a separate outer field, while mode and array have none.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class ParseFrame extends FpcBaseRecordType
{
   public int mode;
   public byte[] diSp;
   public TElPDFArray array;
   public String text;
   public boolean value;
   public int n;
   public TElPDFReal n1;
   public TElPDFReal n2;
   public TElPDFReal outerN1;
   public TElPDFReal outerN2;
   public int outerNValue;
   public boolean outerValue;
   public String outerText;
   public byte[] outerDiSp;
   
   public ParseFrame() {}
}
