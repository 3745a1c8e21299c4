/*
 * Base for PDF objects owned by a TElPDFFile: keeps an object's raw bytes, the spacing written
 * after it, and where it last landed in an output stream. Subclasses decode and rebuild FData, and
 * write emits it after an optional refresh hook while recording offset and size. The Owner
 * constructor registers the object in the file's owned list; the no-argument constructor does not.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElStream;

import org.freepascal.rtl.TObject;

public class TElPDFObject extends TObject {
	protected TElPDFFile FFile;
	protected TElPDFObject FParent;
	protected byte[] FData;
	protected byte[] sp_after;
	protected byte[] sp_between;
	protected boolean ftypeerr;
	protected long FOffset;
	protected long FSize;
	protected long FOrigOffset;
	protected TObject FTag;

	/**
	 * Hands out the stored array itself, while the setters below store copies.
	 */
	public byte[] getData() {
		byte[] result = new byte[0];
		result = FData;
		return result;
	}

	public void setData(final byte[] Value) {
		FData = SBUtils.cloneArray(Value);
	}

	public byte[] getAfter() {
		byte[] result = new byte[0];
		result = sp_after;
		return result;
	}

	public final void setAfter(final byte[] Value) {
		sp_after = SBUtils.cloneArray(Value);
	}

	public byte[] getBetween() {
		byte[] result = new byte[0];
		result = sp_between;
		return result;
	}

	public final void setBetween(final byte[] Value) {
		sp_between = SBUtils.cloneArray(Value);
	}

	protected void refresh() {
	}

	public boolean getTypeErr() {
		boolean result = false;
		result = ftypeerr;
		return result;
	}

	public TElPDFObject getParent() {
		TElPDFObject result = null;
		result = FParent;
		return result;
	}

	/**
	 * The spacing arrays and the tag are shared with the source, not cloned, while data, parent
	 * and offsets start fresh; callers then fill in the copy's data.
	 */
	protected final void copyBaseProps(final TElPDFObject Dest) {
		Dest.FParent = null;
		Dest.FData = SBUtils.emptyArray();
		Dest.sp_after = sp_after;
		Dest.sp_between = sp_between;
		Dest.ftypeerr = ftypeerr;
		Dest.FOffset = 0;
		Dest.FSize = 0;
		Dest.FOrigOffset = 0;
		Dest.FTag = FTag;
	}

	public long getOffset() {
		long result = 0;
		result = FOffset;
		return result;
	}

	public long getSize() {
		long result = 0;
		result = FSize;
		return result;
	}

	public long getOrigOffset() {
		long result = 0;
		result = FOrigOffset;
		return result;
	}

	public TObject getTag() {
		TObject result = null;
		result = FTag;
		return result;
	}

	public void setTag(final TObject Value) {
		FTag = Value;
	}

	public TElPDFObject(TElPDFFile Owner) {
		FFile = Owner;
		FFile.FOwnedObjects.add(this);
		FParent = null;
		FTag = null;
		FData = SBUtils.emptyArray();
		// Both spacings default to the owner's newline, so this constructor needs a non-null
		// Owner.
		sp_after = SBUtils.bytesOfString(Owner.getNewLine());
		sp_between = SBUtils.bytesOfString(Owner.getNewLine());
		FOffset = 0;
		FSize = 0;
		FOrigOffset = 0;
		ftypeerr = false;
	}

	public TElPDFObject() {
	}

	@Override
	public void Destroy() {
		FFile = null;
		FParent = null;
		{
			byte[][] dataRef = new byte[][]{FData};
			SBUtils.releaseArray(dataRef);
			FData = dataRef[0];
		}

		{
			byte[][] afterRef = new byte[][]{sp_after};
			SBUtils.releaseArray(afterRef);
			sp_after = afterRef[0];
		}

		{
			byte[][] betweenRef = new byte[][]{sp_between};
			SBUtils.releaseArray(betweenRef);
			sp_between = betweenRef[0];
		}
		FTag = null;
		super.Destroy();
	}

	public TElPDFObject createCopy() {
		// Subclasses that can be copied override this.
		throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_CLONE_OBJECT_FAILED, SBPDFCore.SPDFFailedToCloneObject);
	}

	public void write(TElStream s, boolean Assemble) {
		if (Assemble) {
			refresh();
		}
		// Offset is the stream position before writing, and FSize counts only FData. For example,
		// five data bytes followed by a two-byte newline give FSize 5, while the stream moves on
		// by 7.
		FOffset = s.getPosition();

		FSize = FData != null ? FData.length : 0;
		SBPDFCore.writeArr(s, FData);
		if ((sp_after != null ? sp_after.length : 0) > 0) {
			SBPDFCore.writeArr(s, sp_after);
		}
	}
}
