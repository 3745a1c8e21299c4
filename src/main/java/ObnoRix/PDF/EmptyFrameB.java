/*
 * Fieldless record type, distinct from the other empty frames only by type.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class EmptyFrameB extends FpcBaseRecordType
{
   public EmptyFrameB() {}
}
