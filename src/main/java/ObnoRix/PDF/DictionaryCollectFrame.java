/*
 * Holds two ArrayList fields, a dictionary and an owning document; each starts null and nothing in
 * the class fills them.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;

import org.freepascal.rtl.FpcBaseRecordType;

final class DictionaryCollectFrame extends FpcBaseRecordType
{
   public ArrayList Processed;
   public TElPDFDictionary Dictionary;
   public TElPDFDocument owner;
   public ArrayList outerProcessed;
   
   public DictionaryCollectFrame() {}
}
