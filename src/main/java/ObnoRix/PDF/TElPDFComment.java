/*
 * Holds a PDF comment object whose raw FData starts with a '%' byte. rCmt checks and parses FData
 * and sets ftypeerr to show whether the data is a valid comment, and wCmt builds FData from
 * comment bytes and the file's end-of-line. setData and getComment both go through rCmt.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;

public class TElPDFComment extends TElPDFObject {

  protected final byte[] rCmt() {
    byte[] result = new byte[0];
    byte[] cmt = new byte[0];

    // check if we have anything

    ftypeerr = true;

    // Null data, empty data or a first byte other than '%' returns an empty array and leaves
    // ftypeerr true. The length test runs first, so FData[0] is never read on empty data.
    if ((FData != null ? FData.length : 0) < 1 || (FData[0] & 0xff) != '%')
      return result;

    // read the comment data

    cmt = SBStrUtils.copy(FData, 1, (FData != null ? FData.length : 0) - 1);

    ftypeerr = false;

    result = cmt;
    return result;
  }

  // layout: '%', the comment bytes, then the file's end-of-line marker
  protected final void wCmt(byte[] v) {
    byte[] eomb = new byte[0];
    int vLen = v != null ? v.length : 0;

    eomb = FFile.pdf_eol();
    // Example: 3 comment bytes and a two-byte end-of-line give a 6-byte FData. A null v gives just
    // '%' plus the end-of-line.
    FData = new byte[1 + vLen + (eomb != null ? eomb.length : 0)];

    FData[0] = '%';
    byte[][] holder = new byte[][]{FData};
    SBPDFCore.arrCpy(v, 0, holder, 1, vLen);
    FData = holder[0];

    eomb = FFile.pdf_eol();
    holder = new byte[][]{FData};
    SBPDFCore.arrCpy(eomb, 0, holder, 1 + vLen, eomb != null ? eomb.length : 0);
    FData = holder[0];
  }

  @Override
  public void setData(byte[] d) {
    super.setData(d);
    // The parsed bytes are discarded; the call only refreshes ftypeerr for the new data.
    rCmt();
  }

    public TElPDFComment(TElPDFFile Owner) {
        super(Owner);
        sp_after = new byte[0];
    }

  @Override
  public TElPDFObject createCopy() {
    TElPDFObject result = null;
    TElPDFComment obj = null;

    obj = new TElPDFComment(FFile);
    copyBaseProps(obj);
    // The comment bytes already end with an end-of-line, so the copy takes the data as it is.
    obj.setData(FData);
    result = obj;
    return result;
  }

  public final byte[] getComment() {
    byte[] result = new byte[0];
    result = rCmt();
    return result;
  }

  public final void setComment(byte[] v) {
    wCmt(v);
  }

  public TElPDFComment() {
  }

  static {
    fpc_init_typed_consts_helper();
  }

  public static void fpc_init_typed_consts_helper() {
  }
}
