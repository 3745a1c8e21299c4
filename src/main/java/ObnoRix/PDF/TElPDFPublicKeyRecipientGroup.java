/*
 * Represents one group of recipients for PDF public-key encryption. It keeps three things:
 * certificates added by the caller (each one an owned clone), a PKCS#7 enveloped message whose
 * recipient infos are matched against a certificate storage, and the seed and permissions
 * recovered from that message. decryptSessionKey pairs each recipient info with a storage
 * certificate that has a private key. It then serializes the message again, decrypts it with a
 * message decryptor, and passes the plaintext to processDecryptedSessionKey. That method stores a
 * 20-byte seed and loads the permissions, choosing the revision from the owning handler's
 * subfilter. The owner and the message come only from the two-argument constructor, so the default
 * constructor leaves every method that touches the message unusable.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBConstants;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.SBX509;
import ObnoRix.Base.TByteArrayConst;
import ObnoRix.Base.TElCustomCertStorage;
import ObnoRix.Base.TElMessageDecryptor;
import ObnoRix.Base.TElPKCS7Issuer;
import ObnoRix.Base.TElPKCS7Message;
import ObnoRix.Base.TElX509Certificate;
import ObnoRix.Base.TSBInteger;

import org.freepascal.rtl.TObject;
import org.freepascal.rtl.system;

public class TElPDFPublicKeyRecipientGroup extends TObject {
    /**
     * Owned clones made by addRecipient. removeRecipient, clearRecipients and Destroy free them.
     * This list is separate from the recipient infos inside FMessage.
     */
    ArrayList FRecipientCerts;

    /**
     * Enveloped message that every recipient-info method dereferences; it is null after the
     * default constructor. Destroy frees it, so the group owns the message it was given.
     */
    TElPKCS7Message FMessage = null;

    /**
     * Empty until a decryption succeeds, then exactly 20 bytes.
     */
    byte[] FDecryptionSeed;

    TElPDFPermissions FPermissions;

    TElPDFPublicKeySecurityHandler FParent = null;

    /**
     * Holds a clone of whatever setRecipientBlob received, so the caller's array stays separate.
     */
    byte[] FRecipientBlob;

    /**
     * Starts at the constructor's default and is overwritten by the decryptor's algorithm each
     * time decryptSessionKey reaches a decrypt call.
     */
    int FKeyEncryptionAlgorithm;

    // The buffer holds the 20-byte seed, optionally followed by 4 bytes of permissions.
    final boolean processDecryptedSessionKey(byte[] Buffer, int StartIndex, int Size) {
        boolean result = false;
        int Perms = 0;
        int Rev = 0;
        // Only plaintexts of 20 or 24 bytes are accepted. Any other size returns false and leaves
        // the seed and permissions as they were.
        switch (Size) {
            case 24:
            case 20: {
                switch (Size) {
                    case 24:
                        // With 24 bytes, the four bytes at StartIndex+20 through StartIndex+23 are
                        // read as the permission word.
                        Perms = SBUtils.getUInt32(Buffer, StartIndex + 20);
                        break;
                    case 20:
                        // With no permission bytes present, -1 sets every bit, so every permission
                        // flag is loaded as granted.
                        Perms = -0x00000001;
                        break;
                    default:
                        Perms = 0x00000000;
                        break;
                }
                // The RTL compare returns 0 on equality. So revision 3 is used for the
                // adbe.pkcs7.s4 and adbe.pkcs7.s5 subfilters, and revision 2 for every other
                // subfilter.
                if ((system.fpc_unicodestr_compare_equal(FParent.FSubfilter, "adbe.pkcs7.s4") != 0) && (system.fpc_unicodestr_compare_equal(FParent.FSubfilter, "adbe.pkcs7.s5") != 0)) {
                    Rev = 2;
                } else {
                    Rev = 3;
                }
                FPermissions.load(Perms, Rev);
                // The seed is always the first 20 bytes, so in a 24-byte plaintext the trailing
                // permission bytes are not copied into it.
                FDecryptionSeed = (byte[]) system.fpc_setlength_dynarr_generic(FDecryptionSeed, new byte[20], false, true);
                SBUtils.sbMove(Buffer, StartIndex, FDecryptionSeed, 0, 20);
                result = true;
                break;
            }
            default:
                result = false;
                break;
        }
        return result;
    }

    final void setRecipientBlob(byte[] Value) {
        FRecipientBlob = SBUtils.cloneArray(Value);
    }

    protected final void generateSeed() {
    }

    /**
     * Returns true as soon as any recipient info's issuer and serial number match a storage
     * certificate that holds a private key. It returns false for a null storage. Unlike
     * decryptSessionKey, it does not check the key algorithm or the RSA encryption OID.
     */
    protected final boolean recipientCertificatePresent(TElCustomCertStorage Storage) {
        boolean result = false;
        int I = 0;
        int K = 0;
        result = false;
        if (Storage != null) {
            for (I = 0;I <= (getRecipientInfoCount() - 1);I++) {
                for (K = 0;K <= (Storage.getCount() - 1);K++) {
                    if (SBPDFSecurity.compareRDNARBug(getRecipientInfo(I).getIssuer(), Storage.getCertificate(K).getIssuerRDN()) && SBX509.serialNumberCorresponds(Storage.getCertificate(K), getRecipientInfo(I).getSerialNumber()) && Storage.getCertificate(K).getPrivateKeyExists()) {
                        result = true;
                        return result;
                    }
                }
            }
        }
        return result;
    }

    protected final boolean decryptSessionKey(TElCustomCertStorage Storage) {
        TSBInteger OutSize = new TSBInteger();
        byte[] EncBuf = new byte[0];
        byte[] DecBuf = new byte[0];
        boolean result = false;
        TElMessageDecryptor Decryptor = null;
        int I = 0;
        int K = 0;
        int R = 0;
        boolean Found = false;
        result = false;
        if (Storage == null) {
            return result;
        }
        try {
            for (I = 0;I <= (getRecipientInfoCount() - 1);I++) {
                Found = false;
                for (K = 0;K <= (Storage.getCount() - 1);K++) {
                    if (SBPDFSecurity.compareRDNARBug(getRecipientInfo(I).getIssuer(), Storage.getCertificate(K).getIssuerRDN()) && SBX509.serialNumberCorresponds(Storage.getCertificate(K), getRecipientInfo(I).getSerialNumber()) && Storage.getCertificate(K).getPrivateKeyExists() && Storage.getCertificate(K).getPublicKeyAlgorithm() == 0 && SBUtils.compareContent(FMessage.getEnvelopedData().getRecipient(I).getKeyEncryptionAlgorithm(), TByteArrayConst.assign(SBConstants.SB_OID_RSAENCRYPTION))) {
                        // Two-pass size query: saving with OutSize 0 reports the size needed, the
                        // buffer is sized to that, and the second save fills it. The final resize
                        // trims the buffer to the length actually written.
                        TSBInteger.assign(0).fpcDeepCopy(OutSize);
                        FMessage.saveToBuffer(EncBuf, OutSize);
                        EncBuf = (byte[]) system.fpc_setlength_dynarr_generic(EncBuf, new byte[TSBInteger.assign(OutSize)], false, true);
                        FMessage.saveToBuffer(EncBuf, OutSize);
                        EncBuf = (byte[]) system.fpc_setlength_dynarr_generic(EncBuf, new byte[TSBInteger.assign(OutSize)], false, true);
                        Decryptor = new TElMessageDecryptor(null);
                        try {
                            Decryptor.setCryptoProviderManager(FParent.FCryptoProviderManager);
                            Decryptor.setCertStorage(Storage);
                            // The same two-pass pattern for decryption: the first call only sets
                            // OutSize, and the second call decrypts into the buffer sized from it.
                            TSBInteger.assign(0).fpcDeepCopy(OutSize);
                            Decryptor.decrypt(EncBuf, DecBuf, OutSize);
                            DecBuf = (byte[]) system.fpc_setlength_dynarr_generic(DecBuf, new byte[TSBInteger.assign(OutSize)], false, true);
                            R = Decryptor.decrypt(EncBuf, DecBuf, OutSize);
                            // Recorded even when decryption fails, so a failed attempt still
                            // changes getKeyEncryptionAlgorithm.
                            FKeyEncryptionAlgorithm = Decryptor.getAlgorithm();
                        } finally {
                            // A new decryptor is created and freed for every candidate
                            // certificate.
                            Object[] decryptorRef = new Object[] { Decryptor };
                            SBUtils.freeAndNil(decryptorRef);
                            Decryptor = (TElMessageDecryptor) decryptorRef[0];
                        }
                        // A result of 0 means success. Only then is the plaintext processed and
                        // the search stopped. The method can still return false if the plaintext
                        // is not 20 or 24 bytes. A non-zero result moves on to the next
                        // certificate.
                        if (R == 0) {
                            DecBuf = (byte[]) system.fpc_setlength_dynarr_generic(DecBuf, new byte[TSBInteger.assign(OutSize)], false, true);
                            result = processDecryptedSessionKey(DecBuf, 0, TSBInteger.assign(OutSize));
                            Found = true;
                            break;
                        }
                    }
                }
                if (Found) {
                    break;
                }
            }
        } finally {
            // Both work buffers are released on every exit path, including exceptions from
            // serializing or decrypting.
            byte[][] encRef = new byte[][] { EncBuf };
            SBUtils.releaseArray(encRef);
            EncBuf = encRef[0];
            byte[][] decRef = new byte[][] { DecBuf };
            SBUtils.releaseArray(decRef);
            DecBuf = decRef[0];
        }
        return result;
    }

    /**
     * Returns the field itself, not a copy; it is empty until decryptSessionKey succeeds.
     */
    protected byte[] getDecryptionSeed() {
        byte[] result = new byte[0];
        result = FDecryptionSeed;
        return result;
    }

    public final int getRecipientCount() {
        int result = FRecipientCerts.getCount();
        return result;
    }

    /**
     * Counts recipients in the enveloped message, which can differ from getRecipientCount, the
     * number of certificates added locally.
     */
    public final int getRecipientInfoCount() {
        int result = FMessage.getEnvelopedData().getRecipientCount();
        return result;
    }

    public final TElX509Certificate getRecipient(int Index) {
        TElX509Certificate result = null;
        result = (TElX509Certificate) FRecipientCerts.getItem(Index);
        return result;
    }

    public final TElPKCS7Issuer getRecipientInfo(int Index) {
        TElPKCS7Issuer result = null;
        result = FMessage.getEnvelopedData().getRecipient(Index).getIssuer();
        return result;
    }

    /**
     * Leaves FMessage and FParent null. Use the two-argument constructor before calling anything
     * that reads the message or the owner.
     */
    public TElPDFPublicKeyRecipientGroup() {
        super();
        FRecipientCerts = new ArrayList();
        FPermissions = new TElPDFPermissions();
        FKeyEncryptionAlgorithm = 28675;
        FDecryptionSeed = new byte[0];
        FRecipientBlob = new byte[0];
        generateSeed();
    }

    /**
     * Runs the default setup first and then attaches the message, which this group will free in
     * Destroy.
     */
    public TElPDFPublicKeyRecipientGroup(TElPKCS7Message Msg, TElPDFPublicKeySecurityHandler Owner) {
        this();
        FMessage = Msg;
        FParent = Owner;
        FDecryptionSeed = new byte[0];
    }

    @Override
    public void Destroy() {
        if (FMessage != null) {
            Object[] messageRef = new Object[] { FMessage };
            SBUtils.freeAndNil(messageRef);
            FMessage = (TElPKCS7Message) messageRef[0];
        }
        FParent = null;
        // Recipients are cleared before the list is freed, so each owned clone is freed as well.
        clearRecipients();
        Object[] certsRef = new Object[] { FRecipientCerts };
        SBUtils.freeAndNil(certsRef);
        FRecipientCerts = (ArrayList) certsRef[0];
        Object[] permissionsRef = new Object[] { FPermissions };
        SBUtils.freeAndNil(permissionsRef);
        FPermissions = (TElPDFPermissions) permissionsRef[0];
        byte[][] seedRef = new byte[][] { FDecryptionSeed };
        SBUtils.releaseArray(seedRef);
        FDecryptionSeed = seedRef[0];
        byte[][] blobRef = new byte[][] { FRecipientBlob };
        SBUtils.releaseArray(blobRef);
        FRecipientBlob = blobRef[0];
        super.Destroy();
    }

    /**
     * The caller keeps ownership of Cert. The group stores and owns a clone and returns the
     * clone's index.
     */
    public final int addRecipient(TElX509Certificate Cert) {
        TElX509Certificate IntCert = new TElX509Certificate(null);
        Cert.clone(IntCert, true);
        int result = FRecipientCerts.add(IntCert);
        return result;
    }

    public final void removeRecipient(int Index) {
        // Valid indexes are 0 to count-1. The clone is freed before removal, and later entries
        // shift down by one.
        if (Index < 0 || FRecipientCerts.getCount() <= Index) {
            throw new EElPDFPublicKeySecurityHandlerError(SBPDFCore.SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS, "Index out of bounds (%d)", Index);
        }
        ((TElX509Certificate) FRecipientCerts.getItem(Index)).Free();
        FRecipientCerts.removeAt(Index);
    }

    public final void clearRecipients() {
        int I = 0;
        for (I = 0;I <= (FRecipientCerts.getCount() - 1);I++) {
            ((TElX509Certificate) FRecipientCerts.getItem(I)).Free();
            // The slot is nulled after freeing so the list never holds a freed certificate before
            // clear runs.
            FRecipientCerts.setItem(I, null);
        }
        FRecipientCerts.clear();
    }

    public int getKeyEncryptionAlgorithm() {
        int result = 0;
        result = FKeyEncryptionAlgorithm;
        return result;
    }

    public void setKeyEncryptionAlgorithm(int Value) {
        FKeyEncryptionAlgorithm = Value;
    }

    /**
     * Returns the owned instance that processDecryptedSessionKey loads; callers must not free it.
     */
    public TElPDFPermissions getPermissions() {
        TElPDFPermissions result = null;
        result = FPermissions;
        return result;
    }

    public static void fpc_init_typed_consts_helper() {
    }

    static {
        fpc_init_typed_consts_helper();
    }
}
