/*
 * Records either a signature or a signature info, together with a remove option; each constructor
 * fills one of the two and leaves the other null. Destroy frees whichever of them is held, so
 * whatever is passed in is freed along with the record.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

class TElPDFRemovedSignatureInfo extends TObject {
    TElPDFSignature FSignature;
    TElPDFSignatureInfo FSignatureInfo;
    short FRemoveOption;

    static {
        fpc_init_typed_consts_helper();
    }

    /**
     * Only FSignature is set; getSignatureInfo returns null for a record made here.
     */
    public TElPDFRemovedSignatureInfo(TElPDFSignature ASignature, short ARemoveOption) {
        super();
        FSignature = ASignature;
        FRemoveOption = ARemoveOption;
    }

    /**
     * Only FSignatureInfo is set; getSignature returns null for a record made here.
     */
    public TElPDFRemovedSignatureInfo(TElPDFSignatureInfo ASignatureInfo, short ARemoveOption) {
        super();
        FSignatureInfo = ASignatureInfo;
        FRemoveOption = ARemoveOption;
    }

    @Override
	public void Destroy() {
        Object[] signatureRef = new Object[] { FSignature };
        SBUtils.freeAndNil(signatureRef);
        FSignature = (TElPDFSignature) signatureRef[0];
        Object[] signatureInfoRef = new Object[] { FSignatureInfo };
        SBUtils.freeAndNil(signatureInfoRef);
        FSignatureInfo = (TElPDFSignatureInfo) signatureInfoRef[0];
        super.Destroy();
    }

    public TElPDFSignature getSignature() {
        TElPDFSignature result = null;

        result = FSignature;

        return result;
    }

    public TElPDFSignatureInfo getSignatureInfo() {
        TElPDFSignatureInfo result = null;

        result = FSignatureInfo;

        return result;
    }

    public short getRemoveOption() {
        short result = 0;

        result = FRemoveOption;

        return result;
    }

    public TElPDFRemovedSignatureInfo() {}

    public static void fpc_init_typed_consts_helper() {}

}
