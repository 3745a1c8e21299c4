/*
 * Adds a byte run, sp_before, to the base PDF object. It is set from the owner file's newline
 * string when constructed with an owner.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;

public class TElPDFCpxObj extends TElPDFObject {

    protected byte[] sp_before;

    public final void setBefore(byte[] Value) {
        // The setter goes through cloneArray, while getBefore returns the stored array itself.
        sp_before = SBUtils.cloneArray(Value);
    }

    public TElPDFCpxObj(TElPDFFile Owner) {
        super(Owner);
        sp_before = SBUtils.bytesOfString(Owner.getNewLine());
    }

    @Override
    public void Destroy() {
        byte[][] holder = new byte[][]{sp_before};
        SBUtils.releaseArray(holder);
        sp_before = holder[0];
        super.Destroy();
    }

    public byte[] getBefore() {
        byte[] result = new byte[0];
        result = sp_before;
        return result;
    }

    public TElPDFCpxObj() {
    }

    static {
        fpc_init_typed_consts_helper();
    }

    public static void fpc_init_typed_consts_helper() {

    }
}
