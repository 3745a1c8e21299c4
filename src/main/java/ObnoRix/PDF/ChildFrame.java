/*
 * Holds one public EncodingFrame reference, which stays null until assigned.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class ChildFrame extends FpcBaseRecordType
{
   public EncodingFrame parent;
   
   public ChildFrame() {}
}
