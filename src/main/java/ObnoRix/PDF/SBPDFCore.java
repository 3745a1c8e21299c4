/*
 * Shared groundwork for PDF object handling: error codes and message templates, typed getters and
 * adders for dictionary and array entries, stream creation and Flate compression, date and
 * text-string conversion, and byte-level scanning helpers. Each dictionary getter follows at most
 * one reference before checking the entry's class, then returns a default or throws a silent
 * error. encodePDFDate and decodePDFDate share one layout: a four-digit year, two-digit fields and
 * an optional signed HH'mm' zone. Scanners and buffer builders pass positions and buffers in
 * single-element arrays so callers see the updated values.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.SBZlib;
import ObnoRix.Base.TElStream;
import ObnoRix.Base.TElStringList;
import ObnoRix.Base.TZlibContext;

import java.util.Date;
import java.util.TimeZone;

import org.freepascal.rtl.AnsistringClass;
import org.freepascal.rtl.FpcBitSet;
import org.freepascal.rtl.system;

public final class SBPDFCore
{
	
	
	/**
	 * Templates carry a %s or %d placeholder that the caller fills with the detail; the other
	 * strings are fixed messages.
	 */
	public static final  String SFPDFDecompressionError = "Decompression error: %s";
	public static final  String SFPDFUnsupportedPredictorAlgorithm = "Unsupported predictor algorithm: %d";
	public static final  String SPDFInterruptedByUser = "Operation was interrupted by user";
	public static final  String SPDFUnsupportedEncodingFilter = "Unsupported encoding filter";
	public static final  String SPDFFailedToCloneObject = "Failed to clone object";
	public static final  String SPDFInvalidStreamDictionary = "Invalid stream dictionary";
	public static final  String SPDFFailedToCreateTempStream = "Failed to create temporary stream";

	
	/**
	 * Codes fall into three bands: general and parsing codes add small offsets to 0xB0000,
	 * security codes start at 0xB0100 and PAdES codes at 0xB0200. So
	 * SB_PDF_ERROR_CHAIN_VALIDATION_FAILED is 0xB0200 + 0x9 = 0xB0209. Each band's offsets stay
	 * below 0x100 so they do not reach the next band.
	 */
	public static final int SB_PDF_ERROR_BASE = 0xB0000;
	public static final int SB_PDF_ERROR_SECURITY_BASE = SB_PDF_ERROR_BASE + 0x100;
	public static final int SB_PDF_ERROR_PADES_BASE = SB_PDF_ERROR_SECURITY_BASE + 0x100;
	public static final int SB_PDF_ERROR_INTERNAL_ERROR = SB_PDF_ERROR_BASE + 0x1;
	public static final int SB_PDF_ERROR_NOT_IMPLEMENTED = SB_PDF_ERROR_BASE + 0x2;
	public static final int SB_PDF_ERROR_INDEX_OUT_OF_BOUNDS = SB_PDF_ERROR_BASE + 0x3;
	public static final int SB_PDF_ERROR_INVALID_PARAMATER = SB_PDF_ERROR_BASE + 0x4;
	public static final int SB_PDF_ERROR_INTERRUPTED_BY_USER = SB_PDF_ERROR_BASE + 0x5;
	/**
	 * Every dictionary getter in this class throws this code, with an empty message, when
	 * RaiseException is true.
	 */
	public static final int SB_PDF_ERROR_SILENT_ERROR = SB_PDF_ERROR_BASE + 0x6;
	public static final int SB_PDF_ERROR_CLONE_OBJECT_FAILED = SB_PDF_ERROR_BASE + 0x1;
	public static final int SB_PDF_ERROR_INVALID_STREAM_DATA = SB_PDF_ERROR_BASE + 0x2;
	public static final int SB_PDF_ERROR_INVALID_STREAM_DICTIONARY = SB_PDF_ERROR_BASE + 0x3;
	public static final int SB_PDF_ERROR_INVALID_REFERENCE = SB_PDF_ERROR_BASE + 0x4;
	public static final int SB_PDF_ERROR_INVALID_REFERENCE_TABLE = SB_PDF_ERROR_BASE + 0x5;
	public static final int SB_PDF_ERROR_INVALID_INDIRECT_OBJECT = SB_PDF_ERROR_BASE + 0x6;
	public static final int SB_PDF_ERROR_INVALID_OBJECT_STREAM = SB_PDF_ERROR_BASE + 0x7;
	public static final int SB_PDF_ERROR_INVALID_OBJECT_OR_GENERATION_NUMBER = SB_PDF_ERROR_BASE + 0x8;
	public static final int SB_PDF_ERROR_INVALID_ROOT_OBJECT_LIST_ITEM_TYPE = SB_PDF_ERROR_BASE + 0x9;
	public static final int SB_PDF_ERROR_INVALID_CROSS_REFERENCE_STREAM = SB_PDF_ERROR_BASE + 0xA;
	public static final int SB_PDF_ERROR_INVALID_CROSS_REFERENCE_STREAM_DATA = SB_PDF_ERROR_BASE + 0xB;
	public static final int SB_PDF_ERROR_INDIRECT_OBJECT_EXPECTED = SB_PDF_ERROR_BASE + 0xC;
	public static final int SB_PDF_ERROR_BAD_OBJECT = SB_PDF_ERROR_BASE + 0xD;
	public static final int SB_PDF_ERROR_BAD_TRAILER = SB_PDF_ERROR_BASE + 0xE;
	public static final int SB_PDF_ERROR_UNEXPECTED_EOF = SB_PDF_ERROR_BASE + 0xF;
	public static final int SB_PDF_ERROR_UNEXPECTED_CHARACTER = SB_PDF_ERROR_BASE + 0x10;
	public static final int SB_PDF_ERROR_ILLEGAL_STRING = SB_PDF_ERROR_BASE + 0x11;
	public static final int SB_PDF_ERROR_ILLEGAL_STREAM_DICTIONARY = SB_PDF_ERROR_BASE + 0x12;
	public static final int SB_PDF_ERROR_UNSUPPORTED_VERSION = SB_PDF_ERROR_BASE + 0x13;
	public static final int SB_PDF_ERROR_BAD_CROSS_REFERENCE_ENTRY = SB_PDF_ERROR_BASE + 0x14;
	public static final int SB_PDF_ERROR_CYCLE_CROSS_REFERENCE = SB_PDF_ERROR_BASE + 0x15;
	public static final int SB_PDF_ERROR_XREF_TABLE_ERROR_INDIRECT_EXPECTED = SB_PDF_ERROR_BASE + 0x16;
	public static final int SB_PDF_ERROR_UNSUPPORTED_CROSS_REFERENCE_FIELD_SIZE = SB_PDF_ERROR_BASE + 0x17;
	public static final int SB_PDF_ERROR_UNSUPPORTED_ENCODING_FILTER = SB_PDF_ERROR_BASE + 0x18;
	public static final int SB_PDF_ERROR_CROSS_REFERENCE_STREAM_INVALID_INDEX = SB_PDF_ERROR_BASE + 0x19;
	public static final int SB_PDF_ERROR_CROSS_REFERENCE_STREAM_INVALID_W_ENTRY = SB_PDF_ERROR_BASE + 0x1A;
	public static final int SB_PDF_ERROR_OBJECT_ALREADY_EXISTS = SB_PDF_ERROR_BASE + 0x1B;
	public static final int SB_PDF_ERROR_DECOMPRESSION_FAILED = SB_PDF_ERROR_BASE + 0x1C;
	public static final int SB_PDF_ERROR_INVALID_PNG_DATA = SB_PDF_ERROR_BASE + 0x1D;
	public static final int SB_PDF_ERROR_UNSUPPORTED_PNG_PREDICTOR = SB_PDF_ERROR_BASE + 0x1E;
	public static final int SB_PDF_ERROR_UNSUPPORTED_PREDICTOR_ALGORITHM = SB_PDF_ERROR_BASE + 0x1F;
	public static final int SB_PDF_ERROR_NO_DOCUMENT = SB_PDF_ERROR_BASE + 0x46;
	public static final int SB_PDF_ERROR_DOCUMENT_NOT_OPENED = SB_PDF_ERROR_BASE + 0x47;
	public static final int SB_PDF_ERROR_UNSUPPORTED_DOCUMENT_FORMAT = SB_PDF_ERROR_BASE + 0x48;
	public static final int SB_PDF_ERROR_INVALID_ACRO_FORM_ENTRY = SB_PDF_ERROR_BASE + 0x49;
	public static final int SB_PDF_ERROR_INVALID_ROOT_ENTRY = SB_PDF_ERROR_BASE + 0x4A;
	public static final int SB_PDF_ERROR_INVALID_LINEARIZATION_DICTIONARY = SB_PDF_ERROR_BASE + 0x4B;
	public static final int SB_PDF_ERROR_INVALID_DOCUMENT_ID = SB_PDF_ERROR_BASE + 0x4C;
	public static final int SB_PDF_ERROR_INVALID_DOCUMENT_CATALOG = SB_PDF_ERROR_BASE + 0x4D;
	public static final int SB_PDF_ERROR_INVALID_DOCUMENT_INFO_DICTIONARY = SB_PDF_ERROR_BASE + 0x4E;
	public static final int SB_PDF_ERROR_INVALID_DOCUMENT_PAGES_DICTIONARY = SB_PDF_ERROR_BASE + 0x4F;
	public static final int SB_PDF_ERROR_INVALID_DOCUMENT_REQUIREMENTS_DICTIONARY = SB_PDF_ERROR_BASE + 0x50;
	public static final int SB_PDF_ERROR_INVALID_DOCUMENT_NAMES_DICTIONARY = SB_PDF_ERROR_BASE + 0x51;
	public static final int SB_PDF_ERROR_INVALID_DOCUMENT_ANNOTATION = SB_PDF_ERROR_BASE + 0x52;
	public static final int SB_PDF_ERROR_DOCUMENT_SIGNED_CANT_CHANGE_VERSION = SB_PDF_ERROR_BASE + 0x53;
	public static final int SB_PDF_ERROR_DOCUMENT_OPENED_CANT_CHANGE_PROPERTY = SB_PDF_ERROR_BASE + 0x54;
	public static final int SB_PDF_ERROR_UNSUPPORTED_IMAGE_TYPE = SB_PDF_ERROR_BASE + 0x55;
	public static final int SB_PDF_ERROR_UNSUPPORTED_MASK_IMAGE_TYPE = SB_PDF_ERROR_BASE + 0x56;
	public static final int SB_PDF_ERROR_UNSUPPORTED_COLOR_SPACE_TYPE = SB_PDF_ERROR_BASE + 0x57;
	public static final int SB_PDF_ERROR_ENCODING_HANDLER_NOT_FOUND = SB_PDF_ERROR_BASE + 0x58;
	public static final int SB_PDF_ERROR_SECURITY_HANDLER_ALREADY_REGISTERED = SB_PDF_ERROR_SECURITY_BASE + 0x1;
	public static final int SB_PDF_ERROR_SECURITY_HANDLER_NOT_FOUND = SB_PDF_ERROR_SECURITY_BASE + 0x2;
	public static final int SB_PDF_ERROR_SECURITY_HANDLER_NOT_ATTACHED = SB_PDF_ERROR_SECURITY_BASE + 0x3;
	public static final int SB_PDF_ERROR_NO_SECURITY_HANDLER = SB_PDF_ERROR_SECURITY_BASE + 0x4;
	public static final int SB_PDF_ERROR_NO_SIGNATURE_HANDLER = SB_PDF_ERROR_SECURITY_BASE + 0x5;
	public static final int SB_PDF_ERROR_UNSUPPORTED_DIGEST_ALGORITHM = SB_PDF_ERROR_SECURITY_BASE + 0x6;
	public static final int SB_PDF_ERROR_UNSUPPORTED_ENCRYPTION_ALGORITHM = SB_PDF_ERROR_SECURITY_BASE + 0x7;
	public static final int SB_PDF_ERROR_INVALID_DIGEST = SB_PDF_ERROR_SECURITY_BASE + 0x8;
	public static final int SB_PDF_ERROR_INVALID_SIGNATURE_REFERENCE = SB_PDF_ERROR_SECURITY_BASE + 0x9;
	public static final int SB_PDF_ERROR_INVALID_SECURTIY_HANDLER = SB_PDF_ERROR_SECURITY_BASE + 0xA;
	public static final int SB_PDF_ERROR_INVALID_SIGNATURE_CONTENTS = SB_PDF_ERROR_SECURITY_BASE + 0xB;
	public static final int SB_PDF_ERROR_INVALID_SIGNATURE_BYTE_RANGE = SB_PDF_ERROR_SECURITY_BASE + 0xC;
	public static final int SB_PDF_ERROR_BYTE_RANGE_NOT_COVER_DOCUMENT = SB_PDF_ERROR_SECURITY_BASE + 0xD;
	public static final int SB_PDF_ERROR_DOCUMENT_NOT_ENCRYPTED = SB_PDF_ERROR_SECURITY_BASE + 0xE;
	public static final int SB_PDF_ERROR_DOCUMENT_SIGNED_CANT_ENCRYPT = SB_PDF_ERROR_SECURITY_BASE + 0xF;
	public static final int SB_PDF_ERROR_DOCUMENT_ENCRYPTED_CANT_ENCRYPT = SB_PDF_ERROR_SECURITY_BASE + 0x10;
	public static final int SB_PDF_ERROR_DOCUMENT_ENCRYPTED_CANT_SIGN = SB_PDF_ERROR_SECURITY_BASE + 0x11;
	public static final int SB_PDF_ERROR_DOCUMENT_ENCRYPTED_CANT_TIMESTAMP = SB_PDF_ERROR_SECURITY_BASE + 0x12;
	public static final int SB_PDF_ERROR_DOCUMENT_ENCRYPTED_CANT_UPDATE_SIGNATURE = SB_PDF_ERROR_SECURITY_BASE + 0x13;
	public static final int SB_PDF_ERROR_CANT_SIGN_AND_ENCRYPT_TOO_MANY_SIGNATURES = SB_PDF_ERROR_SECURITY_BASE + 0x14;
	public static final int SB_PDF_ERROR_INVALID_DECRYPTION_MODE = SB_PDF_ERROR_SECURITY_BASE + 0x15;
	public static final int SB_PDF_ERROR_INVALID_DECRYPTION_MODE_CANT_SIGN = SB_PDF_ERROR_SECURITY_BASE + 0x16;
	public static final int SB_PDF_ERROR_SIGNATURE_UPDATED_CANT_MODIFY = SB_PDF_ERROR_SECURITY_BASE + 0x17;
	public static final int SB_PDF_ERROR_NO_ENOUGH_SPACE_FOR_SIGNATURE = SB_PDF_ERROR_SECURITY_BASE + 0x18;
	public static final int SB_PDF_ERROR_NO_ENOUGH_SPACE_FOR_SIGNATURE_UPDATE = SB_PDF_ERROR_SECURITY_BASE + 0x19;
	public static final int SB_PDF_ERROR_NO_ENOUGH_SPACE_FOR_TIMESTAMP = SB_PDF_ERROR_SECURITY_BASE + 0x1A;
	public static final int SB_PDF_ERROR_RELOAD_SIGNATURE_FAILED = SB_PDF_ERROR_SECURITY_BASE + 0x1B;
	public static final int SB_PDF_ERROR_SIGNATURE_SIZE_TOO_LARGE = SB_PDF_ERROR_SECURITY_BASE + 0x1C;
	public static final int SB_PDF_ERROR_MDP_SIGNATURE_NOT_FIRST = SB_PDF_ERROR_SECURITY_BASE + 0x1D;
	public static final int SB_PDF_ERROR_ADOBE8_COMPATIBILITY_WARNING = SB_PDF_ERROR_SECURITY_BASE + 0x1E;
	public static final int SB_PDF_ERROR_CANT_DECODE_OBJECT = SB_PDF_ERROR_SECURITY_BASE + 0x1F;
	public static final int SB_PDF_ERROR_CANT_DECRYPT_OBJECT = SB_PDF_ERROR_SECURITY_BASE + 0x20;
	public static final int SB_PDF_ERROR_CANT_ADD_SECOND_SIGNATURE = SB_PDF_ERROR_SECURITY_BASE + 0x21;
	public static final int SB_PDF_ERROR_INVALID_SIGNATURE_INFORMATION = SB_PDF_ERROR_SECURITY_BASE + 0x22;
	public static final int SB_PDF_ERROR_INVALID_SECURITY_HANDLER_INFORMATION = SB_PDF_ERROR_SECURITY_BASE + 0x23;
	public static final int SB_PDF_ERROR_INVALID_ENCRYPTED_DATA = SB_PDF_ERROR_SECURITY_BASE + 0x24;
	public static final int SB_PDF_ERROR_INVALID_BLOCK_CIPHER_PADDING = SB_PDF_ERROR_SECURITY_BASE + 0x25;
	public static final int SB_PDF_ERROR_INVALID_KEY_SIZE = SB_PDF_ERROR_SECURITY_BASE + 0x26;
	public static final int SB_PDF_ERROR_INVALID_PASSWORD = SB_PDF_ERROR_SECURITY_BASE + 0x27;
	public static final int SB_PDF_ERROR_INVALID_PASSWORD_INFO = SB_PDF_ERROR_SECURITY_BASE + 0x28;
	public static final int SB_PDF_ERROR_OBJECT_NOT_ENCRYPTED = SB_PDF_ERROR_SECURITY_BASE + 0x29;
	public static final int SB_PDF_ERROR_UNEXPECTED_CIPHER_INFO = SB_PDF_ERROR_SECURITY_BASE + 0x2A;
	public static final int SB_PDF_ERROR_PERMISSIONS_VERIFICATION_FAILED = SB_PDF_ERROR_SECURITY_BASE + 0x2B;
	public static final int SB_PDF_ERROR_UNSUPPORTED_PASSWORD_HANDLER_REVISION = SB_PDF_ERROR_SECURITY_BASE + 0x2C;
	public static final int SB_PDF_ERROR_UNSUPPORTED_SECURITY_HANDLER_SUBFILTER = SB_PDF_ERROR_SECURITY_BASE + 0x2D;
	public static final int SB_PDF_ERROR_INVALID_SIGNING_CERTIFICATE_CHAIN = SB_PDF_ERROR_SECURITY_BASE + 0x2E;
	public static final int SB_PDF_ERROR_INVALID_PKCS7_DATA = SB_PDF_ERROR_SECURITY_BASE + 0x2F;
	public static final int SB_PDF_ERROR_PKCS7_SIGNING_FAILED = SB_PDF_ERROR_SECURITY_BASE + 0x30;
	public static final int SB_PDF_ERROR_NO_SIGNING_CERTIFICATE = SB_PDF_ERROR_SECURITY_BASE + 0x31;
	public static final int SB_PDF_ERROR_NO_SIGNER_CERTIFICATE = SB_PDF_ERROR_SECURITY_BASE + 0x32;
	public static final int SB_PDF_ERROR_UNSUPPORTED_FEATURE = SB_PDF_ERROR_SECURITY_BASE + 0x33;
	public static final int SB_PDF_ERROR_UNSUPPORTED_SIGNATURE_TYPE = SB_PDF_ERROR_SECURITY_BASE + 0x34;
	public static final int SB_PDF_ERROR_NO_TSP_CLIENT = SB_PDF_ERROR_SECURITY_BASE + 0x35;
	public static final int SB_PDF_ERROR_NO_ENCRYPTION_CERTIFICATE = SB_PDF_ERROR_SECURITY_BASE + 0x36;
	public static final int SB_PDF_ERROR_UNSUPPORTED_KEY_ENCRYPTION_ALGORITHM = SB_PDF_ERROR_SECURITY_BASE + 0x37;
	public static final int SB_PDF_ERROR_ENCRYPTION_FAILED = SB_PDF_ERROR_SECURITY_BASE + 0x38;
	public static final int SB_PDF_ERROR_ENCRYPTION_KEY_GENERATION_FAILED = SB_PDF_ERROR_SECURITY_BASE + 0x39;
	public static final int SB_PDF_ERROR_NO_DECRYPTION_KEY = SB_PDF_ERROR_SECURITY_BASE + 0x3A;
	public static final int SB_PDF_ERROR_BAD_ASYNC_STATE = SB_PDF_ERROR_SECURITY_BASE + 0x3B;
	public static final int SB_PDF_ERROR_DC_MODULE_UNAVAILABLE = SB_PDF_ERROR_SECURITY_BASE + 0x3C;
	public static final int SB_PDF_ERROR_BAD_PRESIGNATURE = SB_PDF_ERROR_PADES_BASE + 0x1;
	public static final int SB_PDF_ERROR_SIGNATURE_NOT_FOUND = SB_PDF_ERROR_PADES_BASE + 0x2;
	public static final int SB_PDF_ERROR_TOO_MANY_SIGNATURES = SB_PDF_ERROR_PADES_BASE + 0x3;
	public static final int SB_PDF_ERROR_BAD_SIGNATURE_TYPE = SB_PDF_ERROR_PADES_BASE + 0x4;
	public static final int SB_PDF_ERROR_TIMESTAMPING_FAILED = SB_PDF_ERROR_PADES_BASE + 0x5;
	public static final int SB_PDF_ERROR_INVALID_TIMESTAMP_DATA = SB_PDF_ERROR_PADES_BASE + 0x6;
	public static final int SB_PDF_ERROR_INVALID_CMS_DATA = SB_PDF_ERROR_PADES_BASE + 0x7;
	public static final int SB_PDF_ERROR_BAD_SIGNING_CERTIFICATE_ATTRIBUTE = SB_PDF_ERROR_PADES_BASE + 0x8;
	public static final int SB_PDF_ERROR_CHAIN_VALIDATION_FAILED = SB_PDF_ERROR_PADES_BASE + 0x9;

	public static final String PDF_CONST_STR_STARTXREF = "startxref";
	public static final String PDF_CONST_STR_EOF = "%%EOF";

	/**
	 * Byte form of PDF_CONST_STR_STARTXREF, filled by the static initializer, which Java runs
	 * before any static member of this class is used.
	 */
	public static byte[] PDF_CONST_ARR_STARTXREF;

	/**
	 * Character-class sets filled in the static initializer. formatName escapes any byte found in
	 * one of them, and the cnd predicates test spaces and delims. Bytes are looked up as ch &
	 * 0xFF, so bytes at or above 0x80 map to 128 to 255 rather than to negative values.
	 */
	static FpcBitSet spaces = new FpcBitSet();
	static FpcBitSet delims = new FpcBitSet();
	static FpcBitSet sharp = new FpcBitSet();
	// const strings
	static final String SFPDFObjectAlreadyExists = "Object [%d, %d] already exists";
	static final String SFPDFInvalidCrossRefStream = "Invalid cross-reference stream: %s";
	static final String SFPDFUnsupportedCrossRefFieldSize = "Unsupported field size: %d";
	static final String SFPDFInvalidRootObjectListItemType = "Invalid type %s in Root object list";
	static final String SFPDFXrefTableErrorIndirectExpected = "Possible error in Xref table: indirect expected %d:%d, got %d:%d";
	
	static final String SPDFInvalidObjGenNumber = "Invalid object or generation number";
	static final String SPDFInternalError = "Internal error";
	static final String SPDFOnlyIndirectObjectsAllowed = "Only indirect objects allowed";
	static final String SPDFIllegalString = "Illegal string";
	static final String SPDFUnexpectedEOF = "Unexpected EOF";
	static final String SPDFIllegalStreamDictionary = "Illegal stream dictionary";
	static final String SPDFInvalidStreamData = "Invalid stream data";
	static final String SPDFInvalidReferenceTable = "Invalid reference table";
	static final String SPDFBadObject = "Bad object";
	static final String SPDFUnexpectedCharacter = "Unexpected character";
	static final String SPDFInvalidIndirectObject = "Invalid indirect object";
	static final String SPDFInvalidReference = "Invalid reference";
	static final String SPDFIndirectExpected = "Indirect object expected";
	static final String SPDFBadTrailer = "Bad document trailer";
	static final String SPDFCyclePrevCrossRef = "Cycle previous cross-reference";
	static final String SPDFUnsupportedVersion = "Unsupported document version";
	static final String SPDFInvalidWEntry = "Invalid W entry in a cross-reference stream";
	static final String SPDFInvalidCrossRefData = "Invalid cross-reference stream data";
	static final String SPDFInvalidIndex = "Invalid index";
	static final String SPDFInvalidObjectStream = "Invalid object stream";
	static final String SPDFObjectNotFound = "Object not found";
	static final String SPDFBadCrossReferenceEntry = "Bad cross-reference entry";

	 static final byte omdArr = 1;
	 static final byte omdDict = 2;

	/**
	 * The bitsets are copied from their string-encoded form before the byte constant is built.
	 * Both steps finish before any method here can read them.
	 */
	static 
	{
		system.fpc_bitset_copy(system.fpc_bitset_from_string(""), spaces);
		system.fpc_bitset_copy(system.fpc_bitset_from_string(""), delims);
		system.fpc_bitset_copy(system.fpc_bitset_from_string(""), sharp);

		PDF_CONST_ARR_STARTXREF = SBUtils.createByteArrayConst(
			AnsistringClass.CreateFromLiteralStringBytes(PDF_CONST_STR_STARTXREF, (short)0));
	}

	
	/**
	 * Looks up Name and returns the text of a TElPDFName entry. A reference is followed once: if
	 * the entry is a TElPDFRef whose getObj() is set, that target's own getObj() is used. A
	 * reference with no target stays a TElPDFRef and fails the type check. A missing or non-name
	 * entry throws EElPDFSilentError when RaiseException is true and otherwise yields Default.
	 */
	public static final String getNameObjectFromDictionary(TElPDFDictionary Dict, String Name, String Default, boolean RaiseException)
	{
		
		String result;
		TElPDFObject Obj = null;
		
		result = "";
		Obj = Dict.getItemByName(Name);

		if(Obj instanceof TElPDFRef) {
			if(((TElPDFRef)Obj).getObj() != null) {
				Obj = ((TElPDFRef)Obj).getObj().getObj();
			}
		}
		if(Obj == null || !(Obj instanceof TElPDFName)) {
			if(RaiseException) {
				throw new EElPDFSilentError(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, "");
			} else {
				result = Default;
			}
		} else {
			result = ((TElPDFName)Obj).getName();
		}
		return result;
	}

	/**
	 * Numbers are stored as TElPDFReal whether integral or not, so the check is against TElPDFReal
	 * and the value comes from getIntValue. A null entry fails instanceof and takes the Default or
	 * exception branch, as in getNameObjectFromDictionary.
	 */
	public static final int getIntObjectFromDictionary(TElPDFDictionary Dict, String Name, int Default, boolean RaiseException)
	{
		
		int result;
		TElPDFObject Obj = null;
		
		result = 0;
		Obj = Dict.getItemByName(Name);
		if(Obj instanceof TElPDFRef) {
			if(((TElPDFRef)Obj).getObj() != null) {
				Obj = ((TElPDFRef)Obj).getObj().getObj();
			}
		}
		if(!(Obj instanceof TElPDFReal)) {
			if(RaiseException) {
				throw new EElPDFSilentError(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, "");
			} else {
				result = Default;
			}
		} else {
			result = ((TElPDFReal)Obj).getIntValue();
		}
		return result;
		
	}

	/**
	 * Same lookup as getIntObjectFromDictionary but returns getRealValue. An integer entry passes
	 * the same TElPDFReal check.
	 */
	public static final double getRealObjectFromDictionary(TElPDFDictionary Dict, String Name, double Default, boolean RaiseException)
	{
		
		double result;
		TElPDFObject Obj = null;

		result = 0;
		Obj = Dict.getItemByName(Name);
		if(Obj instanceof TElPDFRef) {
			if(((TElPDFRef)Obj).getObj() != null) {
				Obj = ((TElPDFRef)Obj).getObj().getObj();
			}
		}
		if(!(Obj instanceof TElPDFReal)) {
			if(RaiseException) {
				throw new EElPDFSilentError(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, "");
			} else {
				result = Default;
			}
		} else	{
			result = ((TElPDFReal)Obj).getRealValue();
		}
		return result;
		
	}

	/**
	 * Converts the string's characters back to bytes with bytesOfString. If the entry is missing
	 * or not a string and RaiseException is false, the result is SBUtils.emptyArray(), not null.
	 */
	public static final byte[] getStringObjectFromDictionary(TElPDFDictionary Dict, String Name, boolean RaiseException)
	{
		
		byte[] result;
		TElPDFObject Obj = null;
		
		result = new byte[0];
		Obj = Dict.getItemByName(Name);
		if(Obj instanceof TElPDFRef) {
			if(((TElPDFRef)Obj).getObj() != null) {
				Obj = ((TElPDFRef)Obj).getObj().getObj();
			}
		}
		if(!(Obj instanceof TElPDFString)) {
			if(RaiseException) {
				throw new EElPDFSilentError(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, "");
			} else {
				result = SBUtils.emptyArray();
			}
		} else	{
			result = SBUtils.bytesOfString(((TElPDFString)Obj).getStr());
		}
		return result;
	}

	/**
	 * Returns the stored array object itself. Null means a missing or wrongly typed entry when
	 * RaiseException is false.
	 */
	public static final TElPDFArray getArrayObjectFromDictionary(TElPDFDictionary Dict, String Name, boolean RaiseException)
	{
		
		TElPDFArray result;
		TElPDFObject Obj = null;
		
		result = null;
		Obj = Dict.getItemByName(Name);
		if(Obj instanceof TElPDFRef) {
			if(((TElPDFRef)Obj).getObj() != null) {
				Obj = ((TElPDFRef)Obj).getObj().getObj();
			}
		}
		if(!(Obj instanceof TElPDFArray)) {
			if(RaiseException) {
				throw new EElPDFSilentError(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, "");
			} else {
				result = null;
			}
		} else {
			result = (TElPDFArray)Obj;
		}
		return result;
		
	}

	/**
	 * Because the reference is resolved first, an indirect dictionary comes back as its target
	 * object rather than as the TElPDFRef.
	 */
	public static final TElPDFDictionary getDictionaryObjectFromDictionary(TElPDFDictionary Dict, String Name, boolean RaiseException)
	{
		
		TElPDFDictionary result;
		TElPDFObject Obj = null;
		
		result = null;
		Obj = Dict.getItemByName(Name);
		if(Obj instanceof TElPDFRef) {
			if(((TElPDFRef)Obj).getObj() != null) {
				Obj = ((TElPDFRef)Obj).getObj().getObj();
			}
		}
		if(!(Obj instanceof TElPDFDictionary)) {
			if(RaiseException) {
				throw new EElPDFSilentError(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, "");
			} else {
				result = null;
			}
		} else {
			result = (TElPDFDictionary)Obj;
		}
		return result;
	}

	/**
	 * Returns getBool() of a TElPDFBoolean entry. Anything else gives Default, or
	 * EElPDFSilentError when RaiseException is true.
	 */
	public static final boolean getBooleanObjectFromDictionary(TElPDFDictionary Dict, String Name, boolean Default, boolean RaiseException)
	{
		
		boolean result;
		TElPDFObject Obj = null;

		result = false;
		Obj = Dict.getItemByName(Name);
		if(Obj instanceof TElPDFRef) {
			if(((TElPDFRef)Obj).getObj() != null) {
				Obj = ((TElPDFRef)Obj).getObj().getObj();
			}
		}
		if(!(Obj instanceof TElPDFBoolean)) {
			if(RaiseException) {
				throw new EElPDFSilentError(SBPDFCore.SB_PDF_ERROR_SILENT_ERROR, "");
			} else {
				result = Default;
			}
		} else {
			result = ((TElPDFBoolean)Obj).getBool();
		}
		return result;
		
	}

	/**
	 * Creates a TElPDFReal owned by the dictionary's file and adds it under the byte form of Name
	 * through Dict.add. What happens to an existing key is up to Dict.add.
	 */
	public static final void addRealObjectToDictionary(TElPDFDictionary Dict, String Name, double Value)
	{
		
		TElPDFReal Obj = null;
		

		Obj = new TElPDFReal(Dict.FFile);
		Obj.setRealValue(Value);
		Dict.add(SBUtils.bytesOfString(Name), Obj);
	}

	/**
	 * Overwrite false falls back to the plain add above. True hands the work to Dict.addReal,
	 * passing Overwrite, which is always true on that path. The other Overwrite overloads follow
	 * the same split.
	 */
	public static final void addRealObjectToDictionary(TElPDFDictionary Dict, String Name, double Value, boolean Overwrite)
	{
		if(!Overwrite) {
			addRealObjectToDictionary(Dict, Name, Value);
		} else {
			Dict.addReal(Name, Value, Overwrite);
		}
	}

	/**
	 * Integers also go into a TElPDFReal, set through setIntValue. This is why
	 * getIntObjectFromDictionary reads them back by checking for TElPDFReal.
	 */
	public static final void addIntObjectToDictionary(TElPDFDictionary Dict, String Name, int Value)
	{
		
		TElPDFReal Obj = null;
		
		Obj = new TElPDFReal(Dict.FFile);
		Obj.setIntValue(Value);
		Dict.add(SBUtils.bytesOfString(Name), Obj);
	}

	public static final void addIntObjectToDictionary(TElPDFDictionary Dict, String Name, int Value, boolean Overwrite)
	{
		if(!Overwrite) {
			addIntObjectToDictionary(Dict, Name, Value);
		} else {
			Dict.addInt(Name, Value, Overwrite);
		}
	}

	public static final void addBooleanObjectToDictionary(TElPDFDictionary Dict, String Name, boolean Value)
	{
		
		TElPDFBoolean Obj = null;
		
		Obj = new TElPDFBoolean(Dict.FFile);
		Obj.setBool(Value);
		Dict.add(SBUtils.bytesOfString(Name), Obj);
	}

	public static final void addBooleanObjectToDictionary(TElPDFDictionary Dict, String Name, boolean Value, boolean Overwrite)
	{
		if(!Overwrite) {
			addBooleanObjectToDictionary(Dict, Name, Value);
		} else {
			Dict.addBoolean(Name, Value, Overwrite);
		}
	}

	/**
	 * Stores Value as a TElPDFString with encoding Enc. Its characters come from stringOfBytes,
	 * and it is added under the String key. The new object is returned to the caller.
	 */
	public static final TElPDFString addStringObjectToDictionary(TElPDFDictionary Dict, String Name, byte[] Value, TPDFStringEncoding Enc)
	{
		
		TElPDFString result;
		TElPDFString Obj = null;
		
		result = null;
		Obj = new TElPDFString(Dict.FFile);
		Obj.setEncoding(Enc);
		Obj.setStr(SBUtils.stringOfBytes(Value));
		Dict.add(Name, Obj);
		result = Obj;
		return result;
	}

	/**
	 * The Overwrite path goes through Dict.addString. Unlike the four-argument form, this overload
	 * returns nothing.
	 */
	public static final void addStringObjectToDictionary(TElPDFDictionary Dict, String Name, byte[] Value, TPDFStringEncoding Enc, boolean Overwrite)
	{
		if(!Overwrite) {
			addStringObjectToDictionary(Dict, Name, Value, Enc);
		} else {
			Dict.addString(Name, SBUtils.stringOfBytes(Value), Enc, Overwrite);
		}
	}

	/**
	 * compressStream uses this method to add "FlateDecode" under "Filter".
	 */
	public static final void addNameObjectToDictionary(TElPDFDictionary Dict, String Name, String Value)
	{
		
		TElPDFName Obj = null;
		
		Obj = new TElPDFName(Dict.FFile);
		Obj.setName(Value);
		Dict.add(Name, Obj);
	}

	public static final void addNameObjectToDictionary(TElPDFDictionary Dict, String Name, String Value, boolean Overwrite)
	{
		if(!Overwrite) {
			addNameObjectToDictionary(Dict, Name, Value);
		} else {
			Dict.addName(Name, Value, Overwrite);
		}
	}

	

	/**
	 * Builds a four-element array of integer TElPDFReal values in the order X1, Y1, X2, Y2. For
	 * example, (0, 0, 100, 50) puts 0, 0, 100 and 50 at indices 0 to 3. setRender(true) is called
	 * before the array is added under Name, and the array is returned.
	 */
	public static final TElPDFArray addRectangleObjectToDictionary(TElPDFDictionary Dict, String Name, int X1, int Y1, int X2, int Y2)
	{
		
		
		// All four elements are created first and filled afterwards. Each is owned by the
		// dictionary's file.
		TElPDFReal [] Nums = new TElPDFReal [4];
		TElPDFArray result;
		TElPDFArray Rect = null;
		int i = 0;

		result = null;
		Rect = new TElPDFArray(Dict.FFile);
		
			for(i = 0; i <= 3; i++) {
				Nums[i] = new TElPDFReal(Dict.FFile);
			}

			
			Nums[0].setIntValue(X1);
			Nums[1].setIntValue(Y1);
			Nums[2].setIntValue(X2);
			Nums[3].setIntValue(Y2);
			for(i = 0; i <= 3; i++) {
				Rect.add(Nums[i]);
			}
			Rect.setRender(true);
			Dict.add(Name, Rect);
			result = Rect;
		return result;
	}

	public static final void addRectangleObjectToDictionary(TElPDFDictionary Dict, String Name, int X1, int Y1, int X2, int Y2, boolean Overwrite)
	{
		if(!Overwrite) {
			addRectangleObjectToDictionary(Dict, Name, X1, Y1, X2, Y2);
		} else {
			Dict.addRect(Name, X1, Y1, X2, Y2, Overwrite);
		}
	}

	public static final void addReferenceToDictionary(TElPDFDictionary Dict, String Name, TElPDFRef Obj)
	{
		Dict.add(Name, Obj);
	}

	/**
	 * Overwrite true uses setItemByName instead of add.
	 */
	public static final void addReferenceToDictionary(TElPDFDictionary Dict, String Name, TElPDFRef Obj, boolean Overwrite)
	{
		if(!Overwrite) {
			Dict.add(Name, Obj);
		} else {
			Dict.setItemByName(Name,Obj);
		}
	}

	/**
	 * Each array adder creates the element with Arr.FFile as owner, appends it and marks the array
	 * with setRender(true).
	 */
	public static final void addRealObjectToArray(TElPDFArray Arr, double Value)
	{
		
		TElPDFReal R = null;
		
		R = new TElPDFReal(Arr.FFile);
		R.setRealValue(Value);
		
		Arr.add(R);
		Arr.setRender(true);
	}

	public static final void addIntObjectToArray(TElPDFArray Arr, int Value)
	{
		
		TElPDFReal R = null;
		
		R = new TElPDFReal(Arr.FFile);
		R.setIntValue(Value);
		
		Arr.add(R);
		Arr.setRender(true);
	}

	public static final void addNameObjectToArray(TElPDFArray Arr, String Value)
	{
		
		TElPDFName Name = null;
		
		Name = new TElPDFName(Arr.FFile);
		Name.setName(Value);
		
		Arr.add(Name);
		Arr.setRender(true);
	}

	/**
	 * The element's text is stringOfBytes(Value) and its encoding is Enc.
	 */
	public static final void addStringObjectToArray(TElPDFArray Arr, byte[] Value, TPDFStringEncoding Enc)
	{
		
		TElPDFString Obj = null;
		
		Obj = new TElPDFString(Arr.FFile);
		Obj.setEncoding(Enc);
		Obj.setStr(SBUtils.stringOfBytes(Value));
		
		Arr.add(Obj);
	}

	/**
	 * Builds an empty stream owned by Owner, with a new dictionary of the same owner. The
	 * dictionary's FParent is linked back to the stream, and CR2 is set to the bytes of Owner's
	 * new-line string.
	 */
	public static final TElPDFStream createStream(TElPDFFile Owner)
	{
		
		TElPDFStream result;

		result = null;
		result = new TElPDFStream(Owner);
		result.setDict(new TElPDFDictionary(Owner));
		result.getDict().FParent = result;
		result.setCR2(SBUtils.bytesOfString(Owner.getNewLine()));
		return result;
	}

	/**
	 * Deflates a stream's bytes and tags it with Filter FlateDecode, but only when its dictionary
	 * has no Filter entry; otherwise the stream is left as it was. With AddCRLF, CR (13) and LF
	 * (10) are appended before compression. The zlib context is initialized at level 6 and given
	 * all the data in one compress call. After finalizing, the final output is appended after the
	 * bytes that compress produced.
	 */
	public static final void compressStream(TElPDFStream Strm, boolean AddCRLF)
	{
		
		TZlibContext Ctx = new TZlibContext();
		byte[] Data = new byte[0];
		byte[] Compressed = new byte[0];
		byte[] FinalBuf = new byte[0];
		int OutSize = 0;
		int FinalSize = 0;
		TElPDFObject Filter = null;
			
			// Filter first holds the dictionary and is then replaced by its "Filter" entry; null
			// means there is no entry.
			Filter = Strm.getDict();
			Filter = ((TElPDFDictionary)Filter).getItemByName("Filter");
		 try {
		 
			 {
		 
				 // only streams without a filter are compressed
				 if(Filter == null) {
		
					 Data = Strm.getStream();
		
					 OutSize = (Data != null ? Data.length : 0);
					 if(AddCRLF) {
						 // For example, 10 data bytes grow to 12, with index 10 set to 13 and
						 // index 11 to 10.
						 Data = (byte[])system.fpc_setlength_dynarr_generic(Data, new byte[OutSize + 2], false, true);
						 OutSize = OutSize + 2;
						 Data[OutSize - 2] = 13;
						 Data[OutSize - 1] = 10;
					 }
					 SBZlib.initializeCompression(Ctx, 6);
					 // The output room is the data length times 1.003, rounded, plus 12. For 1000
					 // input bytes that is 1003 + 12 = 1015.
					 OutSize = (int)(system.fpc_round_real((Data != null ? Data.length : 0) * 1.003) + 12);
					 Compressed = (byte[])system.fpc_setlength_dynarr_generic(Compressed, new byte[OutSize], false, true);
					 
					 // Single-element arrays act as reference parameters. compress may replace the
					 // buffer and sets the count of bytes it wrote, so both are read back
					 // afterwards.
					 byte[][] CompressedRef = new byte[][]{Compressed};
					 int[] OutSizeRef = new int[]{OutSize};
					 SBZlib.compress(Ctx, Data, (Data != null ? Data.length : 0), CompressedRef, OutSizeRef);
					 Compressed = CompressedRef[0];
					 OutSize = OutSizeRef[0];
					 
					 // finalizeCompressionEx gets a 65536-byte scratch buffer and reports through
					 // FinalSizeRef how many bytes it wrote. That count, not 65536, is what gets
					 // appended.
					 FinalSize = 65536;
					 FinalBuf = (byte[])system.fpc_setlength_dynarr_generic(FinalBuf, new byte[FinalSize], false, true);
		   
					 byte[][] FinalBufRef = new byte[][]{FinalBuf};
					 int[] FinalSizeRef = new int[]{FinalSize};
					 SBZlib.finalizeCompressionEx(Ctx, FinalBufRef, FinalSizeRef);
					 FinalBuf = FinalBufRef[0];
					 FinalSize = FinalSizeRef[0];
					 
					 // Resizing to exactly OutSize + FinalSize also drops any room left unused by
					 // the estimate. The final bytes then go in at offset OutSize.
					 Compressed = (byte[])system.fpc_setlength_dynarr_generic(Compressed, new byte[OutSize + FinalSize], false, true);
					 
					 if(FinalSize != 0) {
						 SBUtils.sbMove(FinalBuf, 0, Compressed, OutSize, FinalSize);
					 }
		
					 {
		
						 // The data is replaced before the Filter entry is added. A plain add is
						 // used because the entry was found to be absent.
						 Strm.setStream(Compressed);

						 addNameObjectToDictionary(Strm.getDict(), "Filter", "FlateDecode");
					 }
				 } 
			 } 
		 } finally {
			 // The scratch buffer is released in finally, so this happens even when compression
			 // throws.
			 byte[][] FinalBufRelease = new byte[][]{FinalBuf};
			 SBUtils.releaseArray(FinalBufRelease);
			 FinalBuf = FinalBufRelease[0];
		 }
	}

	/**
	 * Output has no zone suffix, because AddUTCPostfix is passed as false.
	 */
	public static final String encodePDFDate(Date D)
	{
		
		

		String result;

		result = "";
		result = encodePDFDate(D, false);
		return result;
	}

	/**
	 * Carries D so that getUTCPostfix computes the zone offset for the same instant that was
	 * formatted.
	 */
	static final class EncodePDFDateVars
	{
		Date D;
	}

	/**
	 * Writes year, month, day, hour, minute and second with no separators, read from the
	 * java.util.Date getters in the default time zone. getYear counts from 1900 and getMonth from
	 * 0, hence the +1900 and +1. The year is padded to at least four digits and each other field
	 * to two. So year 987, month index 2, day 4 at 6:05:09 gives "09870304060509". With
	 * AddUTCPostfix, getUTCPostfix's zone text is appended.
	 */
	public static final String encodePDFDate(Date D, boolean AddUTCPostfix)
	{
		EncodePDFDateVars __EncodePDFDateVars = new EncodePDFDateVars();

		String result;

		String YS = "", MS = "", DS = "", HS = "";
		String MinS = "", SS = "";
		int Year = 0, Month = 0, Day = 0, Hour = 0, Min = 0;
		int Sec = 0;
		
		result = "";
		__EncodePDFDateVars.D = D;
		Year = 0;
		Month = 0;
		Day = 0;
		Hour = 0;
		Min = 0;
		Sec = 0;
		
			// Day holds the raw year and then the raw month before it holds the day of the month.
			Day = __EncodePDFDateVars.D.getYear();
			Year = Day+1900;
			Day = __EncodePDFDateVars.D.getMonth();
			Month = Day + 1;
			Day = __EncodePDFDateVars.D.getDate();
			Hour = __EncodePDFDateVars.D.getHours();
			Min = __EncodePDFDateVars.D.getMinutes();
			Sec = __EncodePDFDateVars.D.getSeconds();
			// getSeconds can report 60 or 61; both are written as 59.
			if(Sec > 59) {
				Sec = 59;
			}
			YS = SBStrUtils.intToStr(Year);
			while((YS == null ? 0 : YS.length()) < 4) {
				YS = "0" + YS;
			}
			if(Month >= 10) {
				MS = SBStrUtils.intToStr(Month);
			} else {
				MS = "0" + SBStrUtils.intToStr(Month);
			}
			if(Day >= 10) {
				DS = SBStrUtils.intToStr(Day);
			} else {
				DS = "0" + SBStrUtils.intToStr(Day);
			}
			if(Hour >= 10) {
				HS = SBStrUtils.intToStr(Hour);
			} else {
				HS = "0" + SBStrUtils.intToStr(Hour);
			}
			if(Min >= 10) {
				MinS = SBStrUtils.intToStr(Min);
			} else {
				MinS = "0" + SBStrUtils.intToStr(Min);
			}
			if(Sec >= 10) {
				SS = SBStrUtils.intToStr(Sec);
			} else {
				SS = "0" + SBStrUtils.intToStr(Sec);
			}
			if(!AddUTCPostfix) {
				result = "" + YS + MS + DS + HS + MinS + SS + "";
			} else {
				result = "" + YS + MS + DS + HS + MinS + SS + getUTCPostfix(__EncodePDFDateVars);
			}
			// Each field string is released only after result has been built from it.
			String[] StrRef = new String[]{YS};
			SBUtils.releaseString(StrRef);
			YS = StrRef[0];
			StrRef = new String[]{MS};
			SBUtils.releaseString(StrRef);
			MS = StrRef[0];
			StrRef = new String[]{DS};
			SBUtils.releaseString(StrRef);
			DS = StrRef[0];
			StrRef = new String[]{HS};
			SBUtils.releaseString(StrRef);
			HS = StrRef[0];
			StrRef = new String[]{MinS};
			SBUtils.releaseString(StrRef);
			MinS = StrRef[0];
			StrRef = new String[]{SS};
			SBUtils.releaseString(StrRef);
			SS = StrRef[0];
		return result;
	}

	/**
	 * Builds the zone suffix from the default time zone's offset at D's instant, including any
	 * daylight-saving shift in force then. The offset is converted from milliseconds to seconds.
	 * For example, -16200 s becomes Neg with 16200 s, which is 4 hours and 30 minutes, giving
	 * "-04'30'". A zero offset gives an empty string, so no zone text is written at all.
	 */
	public static final String getUTCPostfix(EncodePDFDateVars __EncodePDFDateVars)
	{
		
		String result;
		String TokH = "", TokM = "";
	boolean Neg = false;
	int Hours = 0, Mins = 0, Offset = 0;
		
		Offset = TimeZone.getDefault().getOffset(__EncodePDFDateVars.D.getTime()) / 1000;

		
		result = "";
		
			// the sign is written separately, so hours and minutes come from the absolute offset
			Neg = Offset < 0;
			if(Neg) {
				Offset = -Offset;
			}
			Hours = Offset / 3600;
			// Seconds left over below a full minute are dropped by the integer division.
			Mins = (Offset % 3600)/60;
			if(Hours >= 10) {
				TokH = SBStrUtils.intToStr(Hours);
			} else {
				TokH = "0" + SBStrUtils.intToStr(Hours);
			}
			if(Mins >= 10) {
				TokM = SBStrUtils.intToStr(Mins);
			} else {
				TokM = "0" + SBStrUtils.intToStr(Mins);
			}
			if(Hours != 0 || Mins != 0) {
				if(Neg) {
					result = result + "-" + TokH + "'" + TokM + "'";
				} else {
					result = result + "+" + TokH + "'" + TokM + "'";
				}
			} else {
				result = "";
			}
		return result;
	}

	/**
	 * Empty holder passed to getNextLex; it carries no state.
	 */
	static final class DecodePDFDateVars
	{
	}

	/**
	 * Reads the layout encodePDFDate writes: a four-digit year, then two-digit month, day, hour,
	 * minute and second, each taken from the front of InnerS by getNextLex. An empty input returns
	 * emptyDateTime(). Missing or non-numeric fields read as 0. So a string holding only "1234"
	 * yields year 1234, month 1, day 1, at midnight local time.
	 */
	public static final Date decodePDFDate(String S)
	{
		DecodePDFDateVars __DecodePDFDateVars = new DecodePDFDateVars();

		Date result;
		String InnerS = "";
		int Year = 0, Month = 0, Day = 0, Hour = 0, Min = 0, Sec = 0;
		boolean TZInfoPresent = false;
		int Coeff = 0, HourTZ = 0, MinTZ = 0;
		long Delta = 0;
		
		result = SBUtils.emptyDateTime();
		if((S == null ? 0 : S.length()) != 0) {
			// When the index test is below 1, all of S is parsed. Otherwise parsing starts at its
			// third character, skipping a two-character prefix.
			if(SBStrUtils.stringIndexOf(S, "") < 1) {
				InnerS = S;
			} else {
				InnerS = SBStrUtils.stringSubstring(S, 3);
			}
			try {
				String[] InnerSRef = new String[]{InnerS};
				Year = getNextLex(__DecodePDFDateVars, 4, InnerSRef);
				
				Month = getNextLex(__DecodePDFDateVars, 2, InnerSRef);
				
				Day = getNextLex(__DecodePDFDateVars, 2, InnerSRef);
				
				Hour = getNextLex(__DecodePDFDateVars, 2, InnerSRef);
				
				Min = getNextLex(__DecodePDFDateVars, 2, InnerSRef);
				
				Sec = getNextLex(__DecodePDFDateVars, 2, InnerSRef);
				InnerS = InnerSRef[0];
				
				// A zero month or day would make the lenient Date constructor roll back into the
				// previous year or month, so both are raised to 1.
				if(Month == 0) {
					Month = 1;
				}
				if(Day == 0) {
					Day = 1;
				}
				HourTZ = 0;
				MinTZ = 0;
				Coeff = 0;
				// Zone text is read only when the rest of the string starts with '+' or '-'. Any
				// other leftover, such as 'Z' or an unread digit, leaves the time as local.
				if((InnerS == null ? 0 : InnerS.length()) <= 0) {
					TZInfoPresent = false;
				} else {
					TZInfoPresent = true;
					if(InnerS.charAt(0) == '+') {
						// The sign is inverted and then applied as a shift. "+05'30'" gives Delta
						// = -1 × (30 + 5 × 60) = -330 minutes, so 19,800,000 ms are taken off the
						// constructed time.
						Coeff = -1;
					} else if(InnerS.charAt(0) == '-') {
						Coeff = 1;
					} else {
						TZInfoPresent = false;
					}
					if(TZInfoPresent) {
						// Drops the sign, reads two hour digits, skips one separator character and
						// reads two minute digits. A shorter tail reads as 0.
						InnerS = SBStrUtils.stringSubstring(InnerS, 2);
						InnerSRef[0] = InnerS;

						HourTZ = getNextLex(__DecodePDFDateVars, 2, InnerSRef);
						
						getNextLex(__DecodePDFDateVars, 1, InnerSRef);
						
						MinTZ = getNextLex(__DecodePDFDateVars, 2, InnerSRef);
						InnerS = InnerSRef[0];
						
					}
				}
				// The Date is built from the fields in the default time zone, and out-of-range
				// fields are normalized. For example, an hour of 24 becomes midnight of the next
				// day. If construction throws, defaultExceptionHandler decides whether to rethrow;
				// otherwise the result is emptyDateTime.
				try {
					result = new Date(Year-1900, Month-1, Day, Hour, Min, Sec);
					if(TZInfoPresent) {
						Delta = Coeff* (MinTZ + HourTZ * 60);
						// Delta is in minutes; multiplying by 60000 gives the milliseconds that
						// setTime needs.
						result.setTime(result.getTime() + Delta * 60000L);
					}
				} catch (Exception e) {
					if(SBUtils.defaultExceptionHandler(e)) throw e;
					result = SBUtils.emptyDateTime();
				}

			} finally {
				// InnerS is released in finally, so this runs even when a rethrow leaves the
				// method.
				String[] InnerSRelease = new String[]{InnerS};
				SBUtils.releaseString(InnerSRelease);
				InnerS = InnerSRelease[0];
			}
		}
		return result;
	}

	/**
	 * Removes the first Count characters of Str[0] and parses them as a decimal number. So "0530"
	 * with Count 2 returns 5 and leaves "30". If fewer than Count characters remain, it returns 0
	 * and leaves Str[0] unchanged, so later calls see the same short text. A non-numeric chunk is
	 * still removed but yields 0 through strToIntDef.
	 */
	public static final int getNextLex(DecodePDFDateVars __DecodePDFDateVars,int Count, String[] Str)
	{
		
		String Lex = "";
		int result;
		
		result = 0;
		if((Str[0] == null ? 0 : Str[0].length()) < Count) {
			result = 0;
		} else	{
			Lex = SBStrUtils.stringSubstring(Str[0], 1, Count);
			Str[0] = SBStrUtils.stringSubstring(Str[0], Count + 1);
			result = SBStrUtils.strToIntDef(Lex, 0);
			String[] LexRef = new String[]{Lex};
			SBUtils.releaseString(LexRef);
			Lex = LexRef[0];
		}
		return result;
		
	}

	/**
	 * Keeps the raw bytes when every character is below 0x80. At the first character at or above
	 * 0x80 it switches to UTF-16 through encodeTextStringUnicode. An empty or null string takes
	 * the raw-bytes branch.
	 */
	public static final byte[] encodeTextString(String Str)
	{
		
		byte[] result;
		int i = 0, l = 0;
		boolean Encode = false;
		
		result = new byte[0];
		Encode = false;
		l = (Str == null ? 0 : Str.length());
		{ for(i = 1; i <= l; i++)
			if(Str.charAt(i-1) >= '\u0080')
			 {
				Encode = true;
				break;
			}
		}
		
		if(!Encode) {
			result = SBUtils.bytesOfString(Str);
		} else {
			result = encodeTextStringUnicode(Str);
		}
		return result;
	}

	public static final byte[] encodeTextStringUnicode(String Str)
	{
		
	byte[] result;
	
	
	result = new byte[0];
	result = SBUtils.getBytesUTF16Str(Str);

	return result;
	}

	/**
	 * Treats the buffer as UTF-16 only when it has at least two bytes, an even length, and starts
	 * with 0xFE 0xFF. The whole buffer, those two bytes included, goes to getStringUTF16. Anything
	 * else, including an odd-length buffer that starts with FE FF, is converted byte by byte with
	 * stringOfBytes.
	 */
	public static final String decodeTextString(byte[] Buf)
	{
		
		String result;

		result = "";
		if(((Buf != null ? Buf.length : 0) >= 2) && (((Buf != null ? Buf.length : 0) & 1) != 1) && ((short)(Buf[0] & 0xFF) == 0xFE) && ((short)(Buf[1] & 0xFF) == 0xFF))
		{
			result = SBUtils.getStringUTF16(Buf, 0, (Buf != null ? Buf.length : 0));
		} else {
			result = SBUtils.stringOfBytes(Buf);
		}
		return result;
	}

	/**
	 * Fills List from the dictionary's key list flist and then sorts List, so the keys come back
	 * sorted whatever their insertion order.
	 */
	public static final void getSortedKeyList(TElPDFDictionary Dictionary, TElStringList List)
	{
		List.assign(Dictionary.flist);
		List.sort();
	}

	

	/**
	 * Java bytes are signed, so any byte at or above 0x80 compares as negative, falls below '0'
	 * and is rejected. isoct and ishex behave the same way.
	 */
	final static boolean isdigit(byte ch)
	{
		boolean result;

		result = false;
		if((ch < '0') || (ch > '9')) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	final static boolean isoct(byte ch)
	{
		boolean result;
		result = false;
		if((ch < '0') || (ch > '7')) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Accepts digits and a-f in either case.
	 */
	final static boolean ishex(byte ch)
	{
		boolean result;
		result = false;
		if(isdigit(ch) || ((ch >= 'a') && (ch <= 'f')) || ((ch >= 'A') && (ch <= 'F')))
			result = true;
		else
			result = false;
		return result;
	}

	/**
	 * Each predicate maps one byte to a boolean, the shape skipWhile and skipUntil call through
	 * fcnd.invoke. cndSpsDelims tests spaces or delims and cndNsps is its negation. cndNeol is
	 * false only for LF and CR, and cndNaBr is false only for '>' (0x3E).
	 */
	final static boolean cndSps(byte ch)  {  boolean result = false; result = spaces.contains(ch & 0xFF); return result;  }

	final static boolean cndSpsDelims(byte ch)
	{
		boolean result;
		result = false;
		if(spaces.contains(ch & 0xFF) || delims.contains(ch & 0xFF))
			result = true;
		else
			result = false;

		return result;
	}

	final static boolean cndNsps(final byte ch)  {  boolean result = false; result = (!(spaces.contains(ch & 0xFF) || delims.contains(ch & 0xFF))); return result;  }

	final static boolean cndNeol(final byte ch)  {  boolean result; result = false; if((ch == 0x0A) || (ch == 0x0D)) result = false; else result = true; return result;  }

	final static boolean cndNaBr(byte ch)  {  boolean result = false; if(ch == 0x3E) result = false; else result = true; return result;  }

	final static boolean fltHex(final byte ch)  {  boolean result = false; result = ishex(ch); return result;  }

	/**
	 * Writes a byte as three octal digit characters from its unsigned value. For 0xE9 (233): 233
	 * >>> 6 = 3, (233 >>> 3) & 7 = 5 and 233 & 7 = 1, giving "351". The first digit is at most 3,
	 * since only two bits remain after the shift by 6.
	 */
	final static byte[] tooct(final byte ch)
	{
		byte[] result = new byte[0];
		result = (byte[])system.fpc_setlength_dynarr_generic(result, new byte[3], false, true);
		result[0] = (byte)((((ch & 0xFF) >>> 6) + '0') & 0xFF);
		result[1] = (byte)(((((ch & 0xFF) >>> 3) & 7) + '0') & 0xFF);
		result[2] = (byte)(((ch & 7) + '0') & 0xFF);
		return result;
	}


	/**
	 * Appends one byte at Index[0] and advances the index, growing Buf[0] when it is full. The new
	 * size is a quarter more plus one, at least 128 and at least Index[0] + 1. So a 128-byte
	 * buffer at Index 128 grows to 32 + 128 + 1 = 161. The array is usually longer than its
	 * content, so Index is the real length and normB trims the array to it.
	 */
	static final void addB(byte[][] Buf, int[]Index, byte Value)
	{
		int NewSize = 0;

		if(((Buf[0] != null ? Buf[0].length : 0) <= Index[0]))
		{
			NewSize = ((Buf[0] != null ? Buf[0].length : 0) >>> 2) + (Buf[0] != null ? Buf[0].length : 0) + 1;
			if(NewSize < 128)
				NewSize = 128;
			if(Index[0] >= NewSize) 
				NewSize = Index[0] + 1;
			Buf[0] = (byte[])system.fpc_setlength_dynarr_generic(Buf[0], new byte[NewSize], false, true);
		}
		Buf[0][Index[0]] = Value;
		Index[0] ++ ;
	}

	/**
	 * Grows the buffer by the same rule when Index[0] plus the data length exceeds it, raising the
	 * size above the needed length if the rule falls short. From an empty buffer, 200 bytes give
	 * 1, then 128, then 201. The data is copied at Index[0], and Index advances by its length.
	 */
	static final void addB(byte[][] Buf, int[]Index, byte[] Data)
	{
		int NewSize = 0, l = 0;
		l = (Data != null ? Data.length : 0);
		l = Index[0] + l;
		if((Buf[0] != null ? Buf[0].length : 0) < l) {
			NewSize = ((Buf[0] != null ? Buf[0].length : 0) >>> 2) + (Buf[0] != null ? Buf[0].length : 0) + 1;
			if(NewSize < 128) {
				NewSize = 128;
			}
			if(NewSize <= l) {
				NewSize = l + 1;
			}
			Buf[0] = (byte[])system.fpc_setlength_dynarr_generic(Buf[0], new byte[NewSize], false, true);
		}
		SBUtils.sbMove(Data, 0, Buf[0], Index[0], (Data != null ? Data.length : 0));
		Index[0] += (Data != null ? Data.length : 0);
	}

	/**
	 * Returns a new array of exactly cnt bytes holding the first cnt bytes of arr[0]. arrCpy
	 * clamps the copy, so if arr[0] is shorter the tail stays zero.
	 */
	static final byte[] normB(byte[] []arr, int cnt)
	{
		byte[] result = new byte[0];
		result = (byte[])system.fpc_setlength_dynarr_generic(result, new byte[cnt], false, true);
		arrCpy(arr[0], 0, new byte[][]{result}, 0, cnt);
		return result;
	}

	/**
	 * Copies a name byte by byte. Any byte found in spaces, delims or sharp becomes '#' plus two
	 * hex digits from intToHex, so such a byte 0x20 comes out as "#20". The result is rebuilt by
	 * concatenation for each byte, and the previous buffers are released after each step.
	 */
	static final String formatName(String S)
	{
		
		String result;
		byte[] Buf = new byte[0];
		byte[] ResTmp = new byte[0];
		byte[] Tmp1 = new byte[0];
		byte[] Tmp2 = new byte[0];
		byte[] Tmp3 = new byte[0];
		byte[][] ArrRef;
		int i = 0;
		
		ResTmp = SBUtils.emptyArray();
		result = "";
		Buf = SBUtils.bytesOfString(S);
		for(i = 0; i <= (Buf != null ? Buf.length : 0) - 1; i++) {
			Tmp1 = ResTmp;
			// whitespace, delimiters and '#' are written as #XX
			if(spaces.contains(Buf[i] & 0xFF) || delims.contains(Buf[i] & 0xFF) || sharp.contains(Buf[i] & 0xFF)) {
				Tmp2 = SBUtils.getByteArrayFromByte((byte)'#');
				Tmp3 = SBUtils.bytesOfString(SBUtils.intToHex(Buf[i] & 0xFF, 2));
				ResTmp = SBUtils.sbConcatArrays(Tmp1, Tmp2, Tmp3);
				ArrRef = new byte[][]{Tmp3};
				SBUtils.releaseArray(ArrRef);
				Tmp3 = ArrRef[0];
			} else {
				Tmp2 = SBUtils.getByteArrayFromByte(Buf[i]);
				ResTmp = SBUtils.sbConcatArrays(Tmp1, Tmp2);
			}
			ArrRef = new byte[][]{Tmp1};
			SBUtils.releaseArray(ArrRef);
			Tmp1 = ArrRef[0];
			ArrRef = new byte[][]{Tmp2};
			SBUtils.releaseArray(ArrRef);
			Tmp2 = ArrRef[0];
		}
		ArrRef = new byte[][]{Buf};
		SBUtils.releaseArray(ArrRef);
		Buf = ArrRef[0];
		result = SBUtils.stringOfBytes(ResTmp);
		ArrRef = new byte[][]{ResTmp};
		SBUtils.releaseArray(ArrRef);
		ResTmp = ArrRef[0];
		return result;
	}

	/**
	 * Rounds halves upward. When the fraction is exactly 0.5 or -0.5, V + 0.5 is already whole, so
	 * 2.5 gives 3 and -2.5 gives -2 whatever rule fpc_round_real uses. Every other value goes
	 * straight to fpc_round_real.
	 */
	static final long correctRound(double V)
	{
		long result;
		double F = 0;
		
		
		F = system.fpc_frac_real(V);
		if((F == 0.5) || (F == 0-0.5))
		{
			result = system.fpc_round_real(V + 0.5);
		}
		else
			result = system.fpc_round_real(V);
		return result;
	}

	/**
	 * Scans forward from pos[0] to the end of the line. It returns the index of the last byte
	 * before the LF or CR and leaves pos[0] just past the terminator, with CR LF counted as one.
	 * In "ab\r\ncd" from 0 it returns 1 and leaves pos at 4. A line that starts on its terminator
	 * returns pos - 1. With no terminator, pos ends at length + 1 and the result is -1; if pos
	 * starts at or past the end, nothing moves.
	 */
	static final int findCr(byte[][] data, long[] pos)
	{
		int result;
		result = -1;
		if((data[0] != null ? data[0].length : 0) > pos[0]) {
			while((data[0] != null ? data[0].length : 0) > pos[0]) {
				if((data[0][(int)pos[0]]) == 0x0A) {
					result = (int)(pos[0] - 1);
					break;
				}

				if((data[0][(int)pos[0]]) == 0x0D) {
					result = (int)(pos[0] - 1);
					if((data[0] != null ? data[0].length : 0) > pos[0] + 1) {
						if((data[0][(int)(pos[0]+1)]) == 0x0A) {
							pos[0] ++;
						}
					}
					break;
				}
				pos[0] ++;
			}
			pos[0] ++;
		}
		return result;
	}

	/**
	 * Same as findCr, but a space (0x20) also ends the scan. Only a CR takes a following LF with
	 * it.
	 */
	static final int findCrOrSp(byte[][] data, long[] pos)
	{
		int result;
		result = -1;
		if((data[0] != null ? data[0].length : 0) > pos[0]) {

			while((data[0] != null ? data[0].length : 0) > pos[0]) {
				if(((data[0][(int)pos[0]]) == 0x0A) || ((data[0][(int)pos[0]]) == 0x20)) {
					result = (int)(pos[0] - 1);
					break;
				}
				if((data[0][(int)pos[0]]) == 0x0D) {
					result = (int)(pos[0] - 1);
					if((data[0] != null ? data[0].length : 0) > pos[0] + 1) {
						if((data[0][(int)(pos[0]+1)]) == 0x0A) {
							pos[0] ++;
						}
					}
					break;
				}
				pos[0] ++;
			}
			pos[0] ++;
		}
		return result;
	}

	/**
	 * Walks back from pos[0] to the nearest CR or LF and returns the index just after it, which is
	 * the start of the line. An LF preceded by CR counts as one pair, and pos[0] ends one byte
	 * before the pair, on the last byte of the previous line. In "ab\r\ncd" from 5 it returns 4
	 * and leaves pos at 1. pos[0] must be below the data length; with no terminator it ends at -2
	 * and the result is -1.
	 */
	static final int findCrBack(byte[][] data, long[] pos)
	{
		int result;
		result = -1;
		if(pos[0] >= 0) {
			while( pos[0] >= 0) {
				if((data[0][(int)pos[0]]) == 0x0D) {
					result = (int)(pos[0] + 1);
					break;
				}
				if((data[0][(int)pos[0]]) == 0x0A) {
					result = (int)(pos[0] + 1);
					if((pos[0]) > 0) {
						if((data[0][(int)(pos[0]-1)]) == 0x0D) {
							pos[0] -- ;
						}
					}
					break;
				}
				pos[0] -- ;
			}
			pos[0] -- ;
		}
		return result;
	}

	/**
	 * Backward scan like findCrBack, but a space also stops it. Only an LF looks back to pair with
	 * a CR.
	 */
	static final int findCrOrSpBack(byte[][] data, long[] pos)
	{
		int result;
		
		
		result = -1;

		if(pos[0] >= 0) {
			while( pos[0] >= 0) {
				if(((data[0][(int)pos[0]]) == 0x0D) || ((data[0][(int)pos[0]]) == 0x20)) {
					result = (int)(pos[0] + 1);
					break;
				}
				if((data[0][(int)pos[0]]) == 0x0A) {
					result = (int)(pos[0] + 1);
					if((pos[0]) > 0) {
						if((data[0][(int)(pos[0]-1)]) == 0x0D) {
							pos[0] -- ;
						}
					}
					break;
				}
				pos[0] -- ;
			}
			pos[0] -- ;
		}
		return result;
	}

	/**
	 * Advances l[0] while it is inside a and cnd holds, so it can stop at a.length. Callers must
	 * check the position before reading a[l[0]].
	 */
	static final void skipWhile(byte[] a, long[] l, fcnd cnd)
	{
		
		while(((a != null ? a.length : 0)) > (l[0]) && (cnd.invoke(a[(int)(l[0])]))) {
			l[0] ++ ;
		}
	}

	/**
	 * Advances l[0] until cnd holds, leaving it on the first matching byte or at a.length.
	 */
	static final void skipUntil(byte[] a, long[] l, fcnd cnd)
	{
		while( ((a != null ? a.length : 0)) > (l[0]) && !(cnd.invoke(a[(int)(l[0])]))) {
			l[0] ++ ;
		}
	}

	/**
	 * Limits size to what both arrays hold from their start positions. With a 10-byte src, srcPos
	 * 8 and size 5, only 2 bytes move.
	 */
	static final void arrCpy(byte[] src,int srcPos,byte[][] dst, int dstPos, int size)
	{
		if((src != null ? src.length : 0) - srcPos < size) {
			size = (src != null ? src.length : 0) - srcPos;
		}
		if((dst[0] != null ? dst[0].length : 0) - dstPos < size) {
			size = (dst[0] != null ? dst[0].length : 0) - dstPos;
		}
		SBUtils.sbMove(src, srcPos, dst[0], dstPos, size);
	}

	/**
	 * Writes all of data. readArr reads at most b[0].length bytes into the start of b[0] and
	 * returns stream.read's count.
	 */
	static final void writeArr(TElStream stream, byte[] data)
	{
		stream.write(data,0, (data != null ? data.length : 0));
	}

	static final int readArr(TElStream stream, byte[][] b)
	{
		int result = 0;
		
		result = stream.read(b[0], 0, (b[0] != null ? b[0].length : 0));
		return result;
	}

	/**
	 * True when both arrays have the same length and identical bytes. null counts as length 0, so
	 * null and an empty array compare equal.
	 */
	static final boolean arrCmp(byte[] b1, byte[] b2)
	{
		boolean result;
		int i = 0;
		result = false;
		if((b1 != null ? b1.length : 0) == (b2 != null ? b2.length : 0)) {
			for(i = 0; i <= (b1 != null ? b1.length : 0) - 1; i++) {
				if((b2[i]) != (b1[i])) {
					return result;
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * Fits str to exactly l characters by adding leading '0's or keeping only the last l
	 * characters. ("7", 3) gives "007", and ("12345", 3) takes the substring starting at 5 - 3 + 1
	 * = 3, giving "345".
	 */
	static final String addZeroesOrCut(String str, int l)
	{
		
		String result;
		
		result = "";
		if((str == null ? 0 : str.length()) <= l) {
			if((str == null ? 0 : str.length()) >= l) {
				result = str;
			} else {
				result= result + SBUtils.stringOfChar('0', l - (str == null ? 0 : str.length())) + str;
			}
		} else {
			result = SBStrUtils.stringSubstring(str, (str == null ? 0 : str.length()) - l + 1, l);
		}
		return result;
	}

	private static final void finalizeImplicit()
	{
	}
}
