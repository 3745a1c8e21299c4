/*
 * Makes an RSA key and a self-signed certificate once with BouncyCastle and shares them in static
 * fields. group() envelopes a content array for that certificate and wraps the parsed message with
 * a handler whose subfilter decides how the permission word is read. certificate() and storage()
 * supply the recipient with or without its private key, which decides whether decryption succeeds.
 * The tests cover session-key decryption, editing the recipient list, copying and searching
 * revocation info, and name matching through compareRDNARBug. The global SBRDN switch is restored
 * in finally.
 */
package ObnoRix.PDF;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.bc.BcCMSContentEncryptorBuilder;
import org.bouncycastle.cms.bc.BcRSAKeyTransRecipientInfoGenerator;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

import ObnoRix.Base.SBRDN;
import ObnoRix.Base.TElCertificateRevocationList;
import ObnoRix.Base.TElMemoryCertStorage;
import ObnoRix.Base.TElPKCS7Message;
import ObnoRix.Base.TElRelativeDistinguishedName;
import ObnoRix.Base.TElX509Certificate;

/**
 * Public-key recipient groups and revocation info, with inputs made by BouncyCastle.
 */
public class TElPDFPublicKeyTest {
	/**
	 * Serves as both subject and issuer, so Cert is self-signed, and it also names the issuer of
	 * every CRL from crl().
	 */
	private static final X500Name NAME = new X500Name("CN=Recipient,O=Test");
	/**
	 * Filled with 1 to 20 during setup and expected back as the decryption seed.
	 */
	private static final byte[] SEED = new byte[20];
	/**
	 * These are set once in createKeyAndCertificate and shared by every test; Signer also signs
	 * the CRLs and the certificates built in issuer().
	 */
	private static KeyPair Keys;
	private static ContentSigner Signer;
	private static X509CertificateHolder Cert;

	@BeforeClass
	public static void createKeyAndCertificate() throws Exception {
		for (int I = 0; I < SEED.length; I++) {
			SEED[I] = (byte) (I + 1);
		}
		KeyPairGenerator Gen = KeyPairGenerator.getInstance("RSA");
		Gen.initialize(2048);
		Keys = Gen.generateKeyPair();
		Signer = new JcaContentSignerBuilder("SHA256withRSA").build(Keys.getPrivate());
		// The serial's first byte has its high bit set, so its DER content starts with a zero byte.
		Cert = new JcaX509v3CertificateBuilder(NAME, BigInteger.valueOf(0x8123), new Date(), new Date(System.currentTimeMillis() + 86400000L), NAME, Keys.getPublic()).build(Signer);
	}

	/**
	 * Each call parses Cert's DER into a new object; WithKey also loads the private key's
	 * encoding, which a group needs to decrypt or to count the recipient as present.
	 */
	private static TElX509Certificate certificate(boolean WithKey) throws Exception {
		TElX509Certificate Result = new TElX509Certificate(null);
		Result.loadFromBuffer(Cert.getEncoded());
		if (WithKey) {
			Result.loadKeyFromBuffer(Keys.getPrivate().getEncoded());
		}
		return Result;
	}

	private static TElMemoryCertStorage storage(boolean WithKey) throws Exception {
		TElMemoryCertStorage Result = new TElMemoryCertStorage(null);
		Result.add(certificate(WithKey));
		return Result;
	}

	/** A group over a message enveloped for the certificate (RSA PKCS#1 v1.5, AES-CBC). */
	private static TElPDFPublicKeyRecipientGroup group(String Subfilter, byte[] Content) throws Exception {
		return group(Subfilter, Content, CMSAlgorithm.AES128_CBC);
	}

	/**
	 * The only recipient info is RSA key transport to Cert. Subfilter goes straight into the
	 * handler field, and the tests show s3 and s4 giving revision 2 and revision 3 permission
	 * handling.
	 */
	private static TElPDFPublicKeyRecipientGroup group(String Subfilter, byte[] Content, ASN1ObjectIdentifier Cipher) throws Exception {
		CMSEnvelopedDataGenerator Gen = new CMSEnvelopedDataGenerator();
		Gen.addRecipientInfoGenerator(new BcRSAKeyTransRecipientInfoGenerator(Cert));
		TElPKCS7Message Msg = new TElPKCS7Message();
		// BouncyCastle encrypts Content under a fresh content key for Cipher and wraps that key
		// for Cert; the library's own message class then parses the DER.
		Msg.loadFromBuffer(Gen.generate(new CMSProcessableByteArray(Content), new BcCMSContentEncryptorBuilder(Cipher).build()).getEncoded());
		TElPDFPublicKeySecurityHandler Handler = new TElPDFPublicKeySecurityHandler();
		Handler.FSubfilter = Subfilter;
		return new TElPDFPublicKeyRecipientGroup(Msg, Handler);
	}

	/**
	 * The CRL has no entries and a fixed thisUpdate, and RSA PKCS#1 v1.5 signatures are
	 * deterministic. Two calls with the same Number therefore give identical bytes, while
	 * different Numbers differ.
	 */
	private static TElCertificateRevocationList crl(int Number) throws Exception {
		X509v2CRLBuilder Builder = new X509v2CRLBuilder(NAME, new Date(1700000000000L));
		Builder.addExtension(Extension.cRLNumber, false, new CRLNumber(BigInteger.valueOf(Number)));
		TElCertificateRevocationList Result = new TElCertificateRevocationList(null);
		Result.loadFromBuffer(Builder.build(Signer).getEncoded());
		return Result;
	}

	@Test
	public void decryptSessionKeyGivesSeedAndPermissionsByRevision() throws Exception {
		// Permission word 12: modify and low-quality print.
		byte[] Content = Arrays.copyOf(SEED, 24);
		// Bytes 20 to 23 carry the word. copyOf left them zero and only the last is set, so
		// reading them most significant first gives 12, that is 8 | 4.
		Content[23] = 12;
		TElPDFPublicKeyRecipientGroup S4 = group("adbe.pkcs7.s4", Content);
		// Only one recipient generator was added, so the message holds one recipient.
		assertEquals(1, S4.getRecipientInfoCount());
		assertTrue(S4.decryptSessionKey(storage(true)));
		assertArrayEquals(SEED, S4.getDecryptionSeed());
		TElPDFPermissions Rev3 = S4.getPermissions();
		// Under revision 3 each flag has its own bit, so bits 8 and 4 set these two flags and no
		// others.
		assertTrue(Rev3.getModify() && Rev3.getLowQualityPrint());
		assertFalse(Rev3.getAssemble() || Rev3.getHighQualityPrint() || Rev3.getExtract());
		// Revision 2 copies modify to assemble and low-quality to high-quality print.
		TElPDFPublicKeyRecipientGroup S3 = group("adbe.pkcs7.s3", Content);
		assertTrue(S3.decryptSessionKey(storage(true)));
		assertArrayEquals(SEED, S3.getDecryptionSeed());
		TElPDFPermissions Rev2 = S3.getPermissions();
		assertTrue(Rev2.getAssemble() && Rev2.getHighQualityPrint());
		assertFalse(Rev2.getExtract() || Rev2.getExtractAcc());
		// The algorithm is the decrypted message's.
		TElPDFPublicKeyRecipientGroup Des = group("adbe.pkcs7.s4", Content, CMSAlgorithm.DES_EDE3_CBC);
		assertTrue(Des.decryptSessionKey(storage(true)));
		assertNotEquals(0, S4.getKeyEncryptionAlgorithm());
		assertNotEquals(0, Des.getKeyEncryptionAlgorithm());
		// The AES-128 and triple-DES messages must report different algorithm values.
		assertNotEquals(S4.getKeyEncryptionAlgorithm(), Des.getKeyEncryptionAlgorithm());
	}

	@Test
	public void decryptSessionKeyNeedsThePrivateKeyAndA20Or24ByteContent() throws Exception {
		TElPDFPublicKeyRecipientGroup Group = group("adbe.pkcs7.s5", SEED);
		// The store holds the matching certificate, but without its private key the group does not
		// count it as present.
		assertFalse(Group.recipientCertificatePresent(storage(false)));
		assertFalse(Group.decryptSessionKey(storage(false)));
		// A failed decryption leaves an empty seed, not null.
		assertEquals(0, Group.getDecryptionSeed().length);
		// Without a permission word every permission is granted.
		assertTrue(Group.recipientCertificatePresent(storage(true)));
		assertTrue(Group.decryptSessionKey(storage(true)));
		assertArrayEquals(SEED, Group.getDecryptionSeed());
		TElPDFPermissions Perms = Group.getPermissions();
		assertTrue(Perms.getHighQualityPrint() && Perms.getAssemble() && Perms.getFillInForms() && Perms.getExtractAcc());
		// 16 bytes is neither 20 nor 24, so decryption fails even though the key is present. The
		// seed stays empty and no permission is granted.
		TElPDFPublicKeyRecipientGroup Short = group("adbe.pkcs7.s5", Arrays.copyOf(SEED, 16));
		assertFalse(Short.decryptSessionKey(storage(true)));
		assertEquals(0, Short.getDecryptionSeed().length);
		assertFalse(Short.getPermissions().getModify());
	}

	@Test
	public void recipientsAreAddedRemovedAndCleared() throws Exception {
		TElPDFPublicKeyRecipientGroup Group = new TElPDFPublicKeyRecipientGroup();
		TElX509Certificate WithKey = certificate(true);
		// addRecipient returns the index it stored the certificate at.
		assertEquals(0, Group.addRecipient(WithKey));
		assertEquals(1, Group.addRecipient(certificate(false)));
		// The group keeps its own copy, and the copy still carries the private key.
		assertNotSame(WithKey, Group.getRecipient(0));
		assertTrue(Group.getRecipient(0).getPrivateKeyExists());
		// Removing index 0 moves the keyless certificate down to index 0.
		Group.removeRecipient(0);
		assertEquals(1, Group.getRecipientCount());
		assertFalse(Group.getRecipient(0).getPrivateKeyExists());
		try {
			// Only index 0 remains, so 1 is out of range and the message names the index.
			Group.removeRecipient(1);
			fail();
		} catch (EElPDFPublicKeySecurityHandlerError e) {
			assertEquals("Index out of bounds (1)", e.getMessage());
		}
		Group.clearRecipients();
		assertEquals(0, Group.getRecipientCount());
	}

	@Test
	public void revocationInfoAddsFindsCopiesAndRemoves() throws Exception {
		TElPDFPublicKeyRevocationInfo Info = new TElPDFPublicKeyRevocationInfo();
		assertTrue(Info.isEmpty());
		// getCertificates gives the storage held inside Info, so adding to it changes Info.
		Info.getCertificates().add(certificate(true));
		// addCRL returns the index of a new slot, and assign fills that slot with a copy of the
		// given list.
		Info.getCRL(Info.addCRL()).assign(crl(1));
		// Matching is by content: a freshly built crl(1) equals the stored one, and crl(2) differs
		// in its CRL number.
		assertTrue(Info.containsCRL(crl(1)));
		assertFalse(Info.containsCRL(crl(2)));
		Info.getCRL(Info.addCRL()).assign(crl(2));
		Info.setOCSPResponse(Info.addOCSPResponse(), new byte[] {1, 2, 3});
		// Responses must match byte for byte, so the two-byte prefix does not count.
		assertTrue(Info.containsOCSPResponse(new byte[] {1, 2, 3}));
		assertFalse(Info.containsOCSPResponse(new byte[] {1, 2}));
		assertFalse(Info.isEmpty());

		TElPDFPublicKeyRevocationInfo Copy = new TElPDFPublicKeyRevocationInfo();
		Copy.assign(Info);
		// With false, assign appends to what Copy already holds. After the first assign this
		// doubles every count: 2 certificates, 4 CRLs, 2 responses.
		Copy.assign(Info, false);
		assertEquals(2, Copy.getCertificates().getCount());
		assertEquals(4, Copy.getCRLCount());
		assertEquals(2, Copy.getOCSPResponseCount());
		// The one-argument form replaces Copy's contents, so the counts return to Info's 1
		// certificate and 2 CRLs.
		Copy.assign(Info);
		assertEquals(1, Copy.getCertificates().getCount());
		assertTrue(Copy.getCertificates().getCertificate(0).getPrivateKeyExists());
		assertEquals(2, Copy.getCRLCount());
		assertTrue(Copy.containsCRL(crl(2)));
		assertTrue(Copy.containsOCSPResponse(new byte[] {1, 2, 3}));

		// Removing slot 0 drops crl(1) and leaves crl(2).
		Info.removeCRL(0);
		assertFalse(Info.containsCRL(crl(1)));
		assertTrue(Info.containsCRL(crl(2)));
		Info.removeOCSPRespose(0);
		assertFalse(Info.containsOCSPResponse(new byte[] {1, 2, 3}));
		Info.clear();
		assertTrue(Info.isEmpty());
		// A new slot holds an empty response.
		assertEquals(0, Info.getOCSPResponse(Info.addOCSPResponse()).length);
		// A null argument matches the empty response in the new slot.
		assertTrue(Info.containsOCSPResponse(null));
	}

	/** The issuer of a certificate issued under Issuer. */
	private static TElRelativeDistinguishedName issuer(X500Name Issuer) throws Exception {
		TElX509Certificate C = new TElX509Certificate(null);
		// Only the issuer field is read back, so the fixed subject, the key and the zero-length
		// validity do not affect the names compared.
		C.loadFromBuffer(new JcaX509v3CertificateBuilder(Issuer, BigInteger.ONE, new Date(), new Date(), NAME, Keys.getPublic()).build(Signer).getEncoded());
		return C.getIssuerRDN();
	}

	@Test
	public void compareRDNARBugMatchesAttributesInAnyOrderByOidValueAndTag() throws Exception {
		TElRelativeDistinguishedName Name = issuer(NAME);
		// The same attributes in the other order still match.
		assertTrue(SBPDFSecurity.compareRDNARBug(Name, issuer(new X500Name("O=Test,CN=Recipient"))));
		assertFalse(SBPDFSecurity.compareRDNARBug(Name, issuer(new X500Name("CN=Other,O=Test"))));
		// Only the attributes of the shorter name are looked for; an empty name matches nothing.
		assertTrue(SBPDFSecurity.compareRDNARBug(issuer(new X500Name("CN=Recipient")), Name));
		// A freshly constructed name has no attributes.
		assertFalse(SBPDFSecurity.compareRDNARBug(new TElRelativeDistinguishedName(), Name));
		// The same text as a PrintableString has another tag.
		TElRelativeDistinguishedName Printable = issuer(new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, new DERPrintableString("Recipient")).addRDN(BCStyle.O, "Test").build());
		assertFalse(SBPDFSecurity.compareRDNARBug(Name, Printable));
		// The switch is global, so finally resets it and other tests keep tag-sensitive matching.
		SBRDN.IgnoreTagsWhenComparingRDNs = true;
		try {
			assertTrue(SBPDFSecurity.compareRDNARBug(Name, Printable));
		} finally {
			SBRDN.IgnoreTagsWhenComparingRDNs = false;
		}
	}
}
