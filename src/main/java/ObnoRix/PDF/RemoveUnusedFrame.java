/*
 * Holds two ArrayList fields, a Changed flag and an owning document, plus separate outer fields of
 * the same types; the class itself does nothing.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;

import org.freepascal.rtl.FpcBaseRecordType;

final class RemoveUnusedFrame extends FpcBaseRecordType
{
   public ArrayList Processed;
   public TElPDFDocument owner;
   public ArrayList Removed;
   public boolean Changed;
   public ArrayList outerProcessed;
   public ArrayList outerRemoved;
   public boolean outerChanged;
   
   public RemoveUnusedFrame() {}
}
