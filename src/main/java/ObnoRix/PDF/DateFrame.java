/*
 * Holds one java.util.Date field, which stays null until assigned.
 */
package ObnoRix.PDF;

import java.util.Date;

import org.freepascal.rtl.FpcBaseRecordType;

final class DateFrame extends FpcBaseRecordType
{
   public Date D;
   
   public DateFrame() {}
}
