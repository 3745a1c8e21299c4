// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.io.IOException;
import java.util.Arrays;

import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.freepascal.rtl.TObject;

/**
 * The attributes of a name in order: OID content bytes, value content bytes and the value's tag.
 */
public class TElRelativeDistinguishedName extends TObject {
	private final java.util.ArrayList<byte[]> FOIDs = new java.util.ArrayList<>();
	private final java.util.ArrayList<byte[]> FValues = new java.util.ArrayList<>();
	private final java.util.ArrayList<Integer> FTags = new java.util.ArrayList<>();

	public TElRelativeDistinguishedName() {
	}

	/** Reads the attributes of a name; a null name gives an empty list. */
	TElRelativeDistinguishedName(X500Name Name) {
		if (Name == null) {
			return;
		}
		try {
			for (RDN Rdn : Name.getRDNs()) {
				for (AttributeTypeAndValue Attr : Rdn.getTypesAndValues()) {
					byte[] Value = Attr.getValue().toASN1Primitive().getEncoded();
					FOIDs.add(content(Attr.getType().getEncoded()));
					FValues.add(content(Value));
					FTags.add(Value[0] & 0xff);
				}
			}
		} catch (IOException e) {
			throw new EObnoRixError("Invalid name", e);
		}
	}

	/** DER without its tag and length. */
	static byte[] content(byte[] Der) {
		int Len = Der[1] & 0xff;
		return Arrays.copyOfRange(Der, Len < 0x80 ? 2 : 2 + (Len & 0x7f), Der.length);
	}

	public int getCount() {
		return FOIDs.size();
	}

	public byte[] getOID(int Index) {
		return FOIDs.get(Index);
	}

	public byte[] getValue(int Index) {
		return FValues.get(Index);
	}

	public int getTag(int Index) {
		return FTags.get(Index);
	}

	public void assign(TElRelativeDistinguishedName Source) {
		clear();
		FOIDs.addAll(Source.FOIDs);
		FValues.addAll(Source.FValues);
		FTags.addAll(Source.FTags);
	}

	public void clear() {
		FOIDs.clear();
		FValues.clear();
		FTags.clear();
	}
}
