/*
 * Declares no fields, so instances hold no state of their own.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class EmptyFrameG extends FpcBaseRecordType
{
   public EmptyFrameG() {}
}
