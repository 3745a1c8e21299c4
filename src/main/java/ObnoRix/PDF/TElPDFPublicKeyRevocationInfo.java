/*
 * Collects the revocation evidence attached to public-key signatures in four collections: a
 * certificate storage, CRL objects, OCSP responses held as byte arrays, and a list of other
 * attributes. Entries are added in two steps: addCRL or addOCSPResponse appends an empty entry and
 * returns its index, and the caller then fills that slot through getCRL or setOCSPResponse. assign
 * uses these steps to copy another instance, optionally clearing first. clear, isEmpty and Destroy
 * cover all four collections together.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElCertificateRevocationList;
import ObnoRix.Base.TElCustomCertStorage;
import ObnoRix.Base.TElMemoryCertStorage;
import ObnoRix.Base.TElRelativeDistinguishedName;
import ObnoRix.Base.TSBBaseObject;

/**
 * Revocation data for public-key signatures: certificates, CRLs, OCSP responses and extra
 * attributes. It owns the CRL objects and the certificate storage.
 */
public class TElPDFPublicKeyRevocationInfo extends TSBBaseObject {
    protected   ArrayList FCRLs = new ArrayList();

    /**
     * Each filled entry is a byte array set through setOCSPResponse. addOCSPResponse first stores
     * a placeholder in the slot.
     */
    protected   ArrayList FOCSPResponses = new ArrayList();

    protected TElMemoryCertStorage FCertificates;

    protected TElRelativeDistinguishedName FOtherInfo = new TElRelativeDistinguishedName();

    public final int getCRLCount() {
        int result = FCRLs.getCount();
        return result;
    }

    public final int getOCSPResponseCount() {
        int result = FOCSPResponses.getCount();
        return result;
    }

    public final TElCertificateRevocationList getCRL(int Index) {
        TElCertificateRevocationList result = null;
        result = (TElCertificateRevocationList) FCRLs.getItem(Index);
        return result;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public final byte[] getOCSPResponse(int Index) {
        byte[] result = new byte[0];
        result = (byte[]) FOCSPResponses.getItem(Index);
        return result;
    }

    /**
     * Stores a clone, so later changes to Value do not reach the stored response.
     */
    public final void setOCSPResponse(int Index, byte[] Value) {
        FOCSPResponses.setArrays(Index, SBUtils.cloneArray(Value));
    }

    public TElPDFPublicKeyRevocationInfo() {
        super();
        FCertificates = new TElMemoryCertStorage(null);
    }

    @Override
    public void Destroy() {
        // The lists are emptied before they are freed, so every owned CRL object is freed first.
        clearCRLs();
        clearOCSPResponses();
        Object[] certificatesRef = new Object[] { FCertificates };
        SBUtils.freeAndNil(certificatesRef);
        FCertificates = (TElMemoryCertStorage) certificatesRef[0];
        Object[] crlsRef = new Object[] { FCRLs };
        SBUtils.freeAndNil(crlsRef);
        FCRLs = (ArrayList) crlsRef[0];
        Object[] responsesRef = new Object[] { FOCSPResponses };
        SBUtils.freeAndNil(responsesRef);
        FOCSPResponses = (ArrayList) responsesRef[0];
        Object[] otherInfoRef = new Object[] { FOtherInfo };
        SBUtils.freeAndNil(otherInfoRef);
        FOtherInfo = (TElRelativeDistinguishedName) otherInfoRef[0];
        super.Destroy();
    }

    public final void assign(TElPDFPublicKeyRevocationInfo Source) {
        assign(Source, true);
    }

    /**
     * With Clear false, the source's certificates, CRLs and responses are appended to the existing
     * ones rather than replacing them.
     */
    public final void assign(TElPDFPublicKeyRevocationInfo Source, 
                             boolean Clear) {
        int I = 0;
        int Idx = 0;
        if (Clear) {
            clear();
        }
        Source.FCertificates.exportTo(FCertificates);
        for (I = 0;I <= (Source.FCRLs.getCount() - 1);I++) {
            // The empty CRL is added before copying, so if the copy fails and the handler does not
            // rethrow, the slot is removed again and no blank CRL is left behind.
            Idx = addCRL();
            try {
                getCRL(Idx).assign((TElCertificateRevocationList) Source.FCRLs.getItem(I));
            } catch (final Exception e) {
                if (SBUtils.defaultExceptionHandler(e)) {
                    throw e;
                }
                removeCRL(Idx);
            }
        }
        for (I = 0;I <= (Source.FOCSPResponses.getCount() - 1);I++) {
            Idx = addOCSPResponse();
            // setOCSPResponse clones the bytes, so the two instances never share response arrays.
            setOCSPResponse(Idx, Source.getOCSPResponse(I));
        }
        FOtherInfo.assign(Source.FOtherInfo);
    }

    public final int addCRL() {
        int result = FCRLs.add(new TElCertificateRevocationList(null));
        return result;
    }

    /**
     * No bounds check here; an invalid index fails inside the list access.
     */
    public final void removeCRL(int Index) {
        ((TElCertificateRevocationList) FCRLs.getItem(Index)).Free();
        FCRLs.removeAt(Index);
    }

    public final void clearCRLs() {
        int I = 0;
        for (I = 0;I <= (FCRLs.getCount() - 1);I++) {
            ((TElCertificateRevocationList) FCRLs.getItem(I)).Free();
            FCRLs.setItem(I, null);
        }
        FCRLs.clear();
    }

    /**
     * Returns on the first CRL that sameCRL reports as matching; an empty list gives false.
     */
    public final boolean containsCRL(TElCertificateRevocationList Crl) {
        boolean result = false;
        int I = 0;
        result = false;
        for (I = 0;I <= (FCRLs.getCount() - 1);I++) {
            if (getCRL(I).sameCRL(Crl, true)) {
                result = true;
                return result;
            }
        }
        return result;
    }

    /**
     * Returns the new index; the slot is meant to be filled with setOCSPResponse, as assign does.
     */
    public final int addOCSPResponse() {
        int result = FOCSPResponses.add("");
        return result;
    }

    /**
     * The slot is replaced with an empty array before removal; entries after it shift down by one.
     */
    public final void removeOCSPRespose(int Index) {
        FOCSPResponses.setArrays(Index, SBUtils.emptyArray());
        FOCSPResponses.removeAt(Index);
    }

    public final void clearOCSPResponses() {
        int Idx = 0;
        for (Idx = 0;Idx <= (FOCSPResponses.getCount() - 1);Idx++) {
            FOCSPResponses.setArrays(Idx, SBUtils.emptyArray());
        }
        FOCSPResponses.clear();
    }

    /**
     * Matches only when the lengths are equal and every byte matches. A null Response counts as
     * length 0, so it matches a stored empty response.
     */
    public final boolean containsOCSPResponse(byte[] Response) {
        byte[] V = new byte[0];
        boolean result = false;
        int RespLen = 0;
        int I = 0;
        result = false;
        V = SBUtils.emptyArray();
        RespLen = (Response != null ? Response.length : 0);
        try {
            for (I = 0;I <= (getOCSPResponseCount() - 1);I++) {
                V = getOCSPResponse(I);
                if ((V != null ? V.length : 0) == RespLen && SBUtils.compareMem(Response, 0, V, 0, RespLen) == true) {
                    result = true;
                    break;
                }
            }
        } finally {
            byte[][] valueRef = new byte[][] { V };
            SBUtils.releaseArray(valueRef);
            V = valueRef[0];
        }
        return result;
    }

    public final void clear() {
        FCertificates.clear();
        clearCRLs();
        clearOCSPResponses();
        FOtherInfo.clear();
    }

    /**
     * True only when the certificates, OCSP responses, CRLs and other attributes are all empty.
     */
    public final boolean isEmpty() {
        boolean result = false;
        if (FCertificates.getCount() != 0 || FOCSPResponses.getCount() != 0 || FCRLs.getCount() != 0 || FOtherInfo.getCount() != 0) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Returns the owned storage; callers add to it directly and must not free it.
     */
    public TElMemoryCertStorage getCertificates() {
        TElMemoryCertStorage result = null;
        result = FCertificates;
        return result;
    }

    public TElRelativeDistinguishedName getOtherInfo() {
        TElRelativeDistinguishedName result = null;
        result = FOtherInfo;
        return result;
    }

    public static void fpc_init_typed_consts_helper() {
    }

    static {
        fpc_init_typed_consts_helper();
    }
}
