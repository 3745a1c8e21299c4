/*
 * Plain holder for an ArrayList and a TElStream in public fields; the class has no logic of its
 * own.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.TElStream;

import org.freepascal.rtl.FpcBaseRecordType;

final class ArrayFrame extends FpcBaseRecordType
{
   public ArrayList ar;
   public TElStream f;
   
   public ArrayFrame() {}
}
