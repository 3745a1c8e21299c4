/*
 * Holds public fields for an end flag, a byte buffer, a TElStream and an owning TElPDFFile, plus
 * outer flag and buffer fields.
 */
package ObnoRix.PDF;

import ObnoRix.Base.TElStream;

import org.freepascal.rtl.FpcBaseRecordType;

final class FileFrame extends FpcBaseRecordType
{
   public boolean eof;
   public byte[] buffer;
   public TElStream stream;
   public TElPDFFile owner;
   public boolean outerEof;
   public byte[] outerBuffer;
   
   public FileFrame() {}
}
