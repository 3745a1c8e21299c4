/*
 * Holds two inclusion flags and an owning document; both flags default to false.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseRecordType;

final class StringsStreamsFrame extends FpcBaseRecordType
{
   public boolean IncludeStrings;
   public boolean IncludeStreams;
   public TElPDFDocument owner;
   
   public StringsStreamsFrame() {}
}
