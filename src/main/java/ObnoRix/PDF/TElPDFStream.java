/*
 * Models a PDF stream object whose bytes are kept either in memory, with FData holding the whole
 * "stream … endstream" block, or in the source stream svf, with FData holding only the bytes
 * before the content and FEndData the bytes after it. rStream/getStream extract the content, and
 * wStream/setStream rebuild FData and the dictionary's Length. getDecompressedStream inflates
 * FlateDecode content into a cache, and write emits the object either from memory or by copying
 * from svf. When the file's OnDecryptStream handler is assigned, reads of unloaded content invoke
 * it with FDecryptingStream set. During that call rStream reads raw bytes and wStream stores its
 * argument in FOrigStream, which the caller takes as its result and then clears.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.SBZlib;
import ObnoRix.Base.TElStream;
import ObnoRix.Base.TSBZLibOutputFunc;
import ObnoRix.Base.TZlibContext;

import org.freepascal.rtl.TObject;
import org.freepascal.rtl.system;

public class TElPDFStream extends TElPDFCpxObj  
{
	
	/**
	 * Bytes placed between the content and "endstream" when wStream rebuilds FData.
	 */
	protected byte[] fCR2;
	
	/**
	 * Stream dictionary; rStream, wStream, write and getDecompressedStream read or update its
	 * Length, Filter and DecodeParms entries.
	 */
	protected TElPDFDictionary fDict;
	
	/**
	 * Source stream for unloaded content; every read saves and restores its position, so callers
	 * sharing it keep their place.
	 */
	protected TElStream svf;
	
	/**
	 * Cache of the inflated content, grown chunk by chunk by handleZlibOutput and emptied by
	 * wStream.
	 */
	protected byte[] FDecompressed;
	
	protected int[] FObjNumbers;
	
	protected int[] FObjOffsets;
	
	protected TElPDFObject[] FObjs;
	
	/**
	 * Bytes that follow the content when it is not loaded; getData and write emit them after the
	 * content.
	 */
	protected byte[] FEndData;
	
	/**
	 * FStreamOffset and FStreamSize locate the raw content inside svf.
	 */
	protected long FStreamOffset;
	
	protected long FStreamSize;
	
	/**
	 * True when FData holds the complete stream block; false when FData is only the prefix and the
	 * content must be fetched from svf.
	 */
	protected boolean FStreamLoaded;
	
	/**
	 * Exchange buffer for decryption: filled by wStream or setOrigStream, read by the invoker,
	 * then reset to empty.
	 */
	protected byte[] FOrigStream;
	
	/**
	 * Set only while OnDecryptStream runs; it switches rStream to raw reads and wStream to filling
	 * FOrigStream.
	 */
	protected boolean FDecryptingStream;
	
	
	static
	{
		fpc_init_typed_consts_helper();
	}
	
	
	/**
	 * Returns the stream content without keywords or surrounding line breaks. ftypeerr starts true
	 * and is cleared only when the bytes are fully read or FData parses; an unloaded stream with
	 * no svf, or FData that fails any check, yields an empty array.
	 */
	protected final byte[] rStream()
	{
		byte[] result = new byte[0];
		int i = 0;
		int j = 0;
		int DictLen = 0;
		long p = 0;
		long r = 0;
		
		result = new byte[0];
		ftypeerr = true;
		if (!(FStreamLoaded))
		{
			if (svf != null)
			{
				// Raw read when no handler is assigned, or when rStream is re-entered from inside
				// the handler.
				if (FFile.getOnDecryptStream().method.code == null || FDecryptingStream)
				{
					result = (byte[]) system.fpc_setlength_dynarr_generic(result, new byte[(int) (FStreamSize)], false, true);
					p = svf.getPosition();
					svf.setPosition(FStreamOffset);
					byte[][] resultRef = new byte[][]{result};
					r = SBPDFCore.readArr(svf, resultRef);
					result = resultRef[0];
					svf.setPosition(p);
					// A short read leaves ftypeerr true but still returns the buffer.
					if (FStreamSize == r)
					{
						ftypeerr = false;
					}
				}
				else
				try
				{
					// The flag makes a setStream call from the handler land in FOrigStream instead
					// of rebuilding FData; the finally block clears both so a failing handler
					// leaves no stale state.
					FDecryptingStream = true;
					FFile.getOnDecryptStream().invoke(this);
					result = FOrigStream;
				}
				finally
				{
					FDecryptingStream = false;
					FOrigStream = new byte[0];
				}
			}
		}
		else
		if ((FData != null ? FData.length : 0) >= 15 && SBPDFCore.arrCmp(SBStrUtils.copy(FData, 0, 6), SBUtils.bytesOfString("stream")))
		{
			// Reached for loaded data of at least 15 bytes (both keywords) that begins with
			// "stream"; spaces after the keyword are skipped first.
			i = 6;
			while (!((FData != null ? FData.length : 0) <= i || ((FData[i]) & 0xff) != 32))
			i++;
			if ((FData != null ? FData.length : 0) - i < 9)
			{
				return result;
			}
			// Exactly one line break is taken after the keyword: CR LF, a lone LF or a lone CR.
			if (!(((FData[i]) & 0xff) != 13 || ((FData[i + 1]) & 0xff) != 10))
			i += 2;
			else
			if ((((FData[i]) & 0xff) != 10))
			{
				if ((((FData[i]) & 0xff) == 13))
				i++;
			}
			else
			i++;
			if ((FData != null ? FData.length : 0) - i < 9)
			{
				return result;
			}
			// The block must end with "endstream", otherwise the result stays empty.
			if (!SBPDFCore.arrCmp(SBStrUtils.copy(FData, (FData != null ? FData.length : 0) - 9, 9), SBUtils.bytesOfString("endstream")))
			{
				return result;
			}
			j = (FData != null ? FData.length : 0) - 9;
			// One trailing CR LF, or one lone CR or LF, before "endstream" is treated as a
			// separator, not content.
			if ((FData[j - 2] & 0xff) != 13 || (FData[j - 1] & 0xff) != 10)
			{
				if (((FData[j - 1]) & 0xff) == 13 || ((FData[j - 1]) & 0xff) == 10)
				j--;
			}
			else
			j -= 2;
			j -= i;
			// A larger /Length is trusted when the bytes allow it. For
			// "stream\r\nABC\r\nendstream" (22 bytes), i=8 and j=3; with Length 5, 14 bytes remain
			// after i, so j becomes 5 and "ABC\r\n" is returned.
			if (getDict() != null)
			{
				DictLen = SBPDFCore.getIntObjectFromDictionary(getDict(), "Length", 0, false);
				if (j < DictLen)
				if ((FData != null ? FData.length : 0) - i > DictLen)
				j = DictLen;
			}
			if (j <= 0)
			result = new byte[0];
			else
			{
				result = (byte[]) system.fpc_setlength_dynarr_generic(result, new byte[j], false, true);
				byte[][] dataRef = new byte[][]{result};
				SBPDFCore.arrCpy(FData, i, dataRef, 0, j);
				result = dataRef[0];
			}
			ftypeerr = false;
		}
		return result;
	}
	
	
	/**
	 * Replaces the content: FData becomes "stream" + sp_before + v + fCR2 + "endstream" (the 15
	 * covers both keywords). The decompression cache is dropped and the stream marked loaded, so
	 * later reads parse this new FData.
	 */
	protected final void wStream(byte[] v)
	{
		int i = 0;
		int Len = 0;
		
		if (!(FDecryptingStream))
		{
			FStreamLoaded = true;
			FDecompressed = new byte[0];
			FData = (byte[]) system.fpc_setlength_dynarr_generic(FData, new byte[((sp_before != null ? sp_before.length : 0) + (v != null ? v.length : 0) + (fCR2 != null ? fCR2.length : 0)) + 15], false, true);
			i = 0;
			byte[][] dataRef = new byte[][]{FData};
			int[] posRef = new int[]{i};
			SBPDFCore.addB(dataRef, posRef, SBUtils.bytesOfString("stream"));
			SBPDFCore.addB(dataRef, posRef, sp_before);
			SBPDFCore.addB(dataRef, posRef, v);
			SBPDFCore.addB(dataRef, posRef, fCR2);
			SBPDFCore.addB(dataRef, posRef, SBUtils.bytesOfString("endstream"));
			FData = dataRef[0];
			i = posRef[0];

			Len = (v != null ? v.length : 0);
			// Length is set to v's length. An indirect Length is followed to its target, with
			// xrefAdd called on the holder; a missing one is created as a TElPDFReal. Any other
			// object type throws.
			TElPDFObject Obj = getDict();
			Obj = ((TElPDFDictionary) Obj).getItemByName("Length");
			if (Obj != null)
			{
				if (Obj instanceof TElPDFRef && ((TElPDFRef) Obj).getObj() != null)
				{
					((TElPDFRef) Obj).getObj().xrefAdd();
					Obj = ((TElPDFRef) Obj).getObj().getObj();
				}
			}
			else
			{
				Obj = new TElPDFReal(FFile);
				getDict().setItemByName("Length", Obj);
			}
			if (Obj instanceof TElPDFReal)
			((TElPDFReal) Obj).setIntValue(Len);
			else
			{
				throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INVALID_STREAM_DICTIONARY, SBPDFCore.SPDFInvalidStreamDictionary);
			}
			// Marks the dictionary for re-rendering so the new Length is written out.
			getDict().setRender(true);
		}
		else
		FOrigStream = v;
	}
	
	
	/**
	 * Marks the data as loaded and parses it at once; the result is discarded, so the call's only
	 * lasting effect is ftypeerr reflecting whether the new bytes form a valid stream block.
	 */
	public void setData(byte[] d)
	{
		super.setData(d);
		FStreamLoaded = true;
		rStream();
	}
	
	
	/**
	 * Returns the whole object bytes. For unloaded content it joins prefix, content and suffix,
	 * and a short read from svf throws rather than returning a partial block.
	 */
	public byte[] getData()
	{
		byte[] result = new byte[0];
		long p = 0;
		long r = 0;
		
		if (!(FStreamLoaded))
		{
			if (svf == null)
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_STREAM_DATA, SBPDFCore.SPDFInvalidStreamData);
			}
			result = (byte[]) system.fpc_setlength_dynarr_generic(result, new byte[(int) ((FData != null ? FData.length : 0) + FStreamSize + (FEndData != null ? FEndData.length : 0))], false, true);
			byte[][] resultRef = new byte[][]{result};
			SBPDFCore.arrCpy(FData, 0, resultRef, 0, (FData != null ? FData.length : 0));
			result = resultRef[0];
			if (FFile.getOnDecryptStream().method.code == null)
			{
				p = svf.getPosition();
				svf.setPosition(FStreamOffset);
				r = svf.read(result, (FData != null ? FData.length : 0), (int) (FStreamSize));
				svf.setPosition(p);
				if (FStreamSize != r) {
					throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_STREAM_DATA, SBPDFCore.SPDFInvalidStreamData);
				}
				byte[][] resultRef2 = new byte[][]{result};
				SBPDFCore.arrCpy(FEndData, 0, resultRef2, (int) ((FData != null ? FData.length : 0) + FStreamSize), (FEndData != null ? FEndData.length : 0));
				result = resultRef2[0];
			}
			else
			try
			{
				// The decrypted content is copied after the prefix first; the array is then sized
				// to prefix + decrypted + suffix before FEndData is appended at that position.
				FDecryptingStream = true;
				FFile.getOnDecryptStream().invoke(this);
				
				byte[][] resultRef2 = new byte[][]{result};
				SBPDFCore.arrCpy(FOrigStream, 0, resultRef2, (FData != null ? FData.length : 0), (FOrigStream != null ? FOrigStream.length : 0));
				result = resultRef2[0];
				
				result = (byte[]) system.fpc_setlength_dynarr_generic(result, new byte[((FOrigStream != null ? FOrigStream.length : 0) + (FData != null ? FData.length : 0) + (FEndData != null ? FEndData.length : 0))], false, true);
				
				byte[][] resultRef3 = new byte[][]{result};
				SBPDFCore.arrCpy(FEndData, 0, resultRef3, (FOrigStream != null ? FOrigStream.length : 0) + (FData != null ? FData.length : 0), (FEndData != null ? FEndData.length : 0));
				result = resultRef3[0];
			}
			finally
			{
				FDecryptingStream = false;
				FOrigStream = new byte[0];
			}
		}
		else
		result = FData;
		return result;
	}
	
	
	/**
	 * Returns the decoded content, cached in FDecompressed. Only FlateDecode is decoded; for any
	 * other filter the raw content is returned and nothing is cached. An empty inflated result is
	 * recomputed on every call.
	 */
	public final byte[] getDecompressedStream()
	{
		byte[] result = new byte[0];
		String Filter = "";
		TElPDFObject Obj = null;
		TElPDFDictionary DecodeParms = null;
		int Columns = 0;
		int Predictor = 0;
		TZlibContext Ctx = new TZlibContext();
		
		if ((FDecompressed != null ? FDecompressed.length : 0) <= 0)
		{
			// When Filter is not a direct name, a reference is followed and only the first element
			// of an array is used; with [/FlateDecode /ASCII85Decode], Flate is applied to the raw
			// bytes.
			Filter = SBPDFCore.getNameObjectFromDictionary(getDict(), "Filter", "", false);
			if ((Filter == null ? 0 : Filter.length()) == 0)
			{
				Obj = getDict().getItemByName("Filter");
				if (Obj instanceof TElPDFRef && ((TElPDFRef) Obj).getObj() != null)
				Obj = ((TElPDFRef) Obj).getObj().getObj();
				if (Obj instanceof TElPDFArray)
				if (((TElPDFArray) Obj).getCount() > 0)
				Obj = ((TElPDFArray) Obj).getItems(0);
				if (Obj instanceof TElPDFName)
				Filter = ((TElPDFName) Obj).getName();
			}
			result = getStream();
			if ((SBUtils.compareStr(Filter, "FlateDecode") == 0))
			{
				// handleZlibOutput appends to FDecompressed, which is empty here because of the
				// check above, so the cache ends up holding exactly the inflated bytes.
				SBZlib.initializeDecompressionEx(Ctx, true);
				try
				{
					try
					{
						Class[] cs = new Class[3];
						cs[0] = byte[].class;
						cs[1] = int.class;
						cs[2] = TObject.class;
						SBZlib.decompressEx(Ctx, result, (result != null ? result.length : 0), (new TSBZLibOutputFunc(this, "handleZlibOutput", cs)), null);
					}
					finally
					{
						SBZlib.finalizeDecompressionEx(Ctx);
					}
				}
				catch (Exception e)
				{
					// Exceptions the default handler does not claim are wrapped in a decompression
					// error; the others are rethrown unchanged.
					if (!SBUtils.defaultExceptionHandler(e))
					throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_DECOMPRESSION_FAILED, SBPDFCore.SFPDFDecompressionError, e.getMessage());
					else
					throw rethrowUnchecked(e);
				}
				// Predictor defaults to 1, meaning no post-processing; Columns is read only for
				// predictors above 1. A PNG predictor is undone on the cache in place, and any
				// other value throws.
				DecodeParms = SBPDFCore.getDictionaryObjectFromDictionary(getDict(), "DecodeParms", false);
				if (DecodeParms == null)
				Predictor = 1;
				else
				{
					Predictor = SBPDFCore.getIntObjectFromDictionary(DecodeParms, "Predictor", 1, false);
					if (Predictor > 1)
					Columns = SBPDFCore.getIntObjectFromDictionary(DecodeParms, "Columns", 1, false);
					else
					Columns = 0;
				}
				if (Predictor != 1)
				{
					if (SBPDFUtils.isPNGPredictor(Predictor))
					FDecompressed = SBPDFUtils.decodePNG(FDecompressed, 0, (FDecompressed != null ? FDecompressed.length : 0), Columns);
					else
					{
						throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_UNSUPPORTED_PREDICTOR_ALGORITHM, SBPDFCore.SFPDFUnsupportedPredictorAlgorithm, Predictor);
					}
				}
				result = FDecompressed;
			}
			String[] filterRef = new String[]{Filter};
			SBUtils.releaseString(filterRef);
			Filter = filterRef[0];
		}
		else
		result = FDecompressed;
		return result;
	}
	
	
	/**
	 * Sets the dictionary and makes this stream its parent.
	 */
	public final void setDict(TElPDFDictionary Obj)
	{
		fDict = Obj;
		if (Obj != null)
		Obj.FParent = this;
	}
	
	
	/**
	 * Raw bytes for a decryption handler: when a handler is assigned and content is unloaded,
	 * FStreamSize bytes are read from svf at FStreamOffset; otherwise FOrigStream is returned.
	 */
	public final byte[] getOrigStream()
	{
		byte[] result = new byte[0];
		long p = 0;
		long r = 0;
		
		if (!(FFile.getOnDecryptStream().method.code == null) && !(FStreamLoaded))
		{
			result = (byte[]) system.fpc_setlength_dynarr_generic(result, new byte[(int) (FStreamSize)], false, true);
			p = svf.getPosition();
			svf.setPosition(FStreamOffset);
			byte[][] resultRef = new byte[][]{result};
			r = SBPDFCore.readArr(svf, resultRef);
			result = resultRef[0];
			svf.setPosition(p);
			if (FStreamSize == r)
			{
				ftypeerr = false;
			}
		}
		else
		result = FOrigStream;
		return result;
	}
	
	
	/**
	 * Ignored while decryption runs, so during the handler only setStream can supply the result.
	 */
	public final void setOrigStream(byte[] v)
	{
		if (!(FDecryptingStream))
		FOrigStream = v;
	}
	
	
	/**
	 * Stores a copy, so later changes to the caller's array do not reach FData.
	 */
	public final void setCR2(byte[] Value)
	{
		fCR2 = SBUtils.cloneArray(Value);
	}
	
	
	/**
	 * Output callback for decompression: appends Size bytes of Buffer to FDecompressed and returns
	 * true for every chunk. Chunks of 3 and then 5 bytes leave 8 bytes.
	 */
	protected final boolean handleZlibOutput(byte[] Buffer, int Size, TObject Param)
	{
		boolean result = false;
		int OldLen = 0;
		
		OldLen = (FDecompressed != null ? FDecompressed.length : 0);
		FDecompressed = (byte[]) system.fpc_setlength_dynarr_generic(FDecompressed, new byte[OldLen + Size], false, true);
		SBUtils.sbMove(Buffer, 0, FDecompressed, OldLen, Size);
		result = true;
		return result;
	}
	
	
	/**
	 * A new stream starts loaded with empty arrays, so reads parse FData; the svf paths apply only
	 * once FStreamLoaded is false.
	 */
	public TElPDFStream(TElPDFFile Owner) 
	{
		super(Owner);
		
		FFile = Owner;
		fDict = null;
		svf = null;
		fCR2 = new byte[0];
		FDecompressed = new byte[0];
		FObjNumbers = new int[0];
		FObjOffsets = new int[0];
		FObjs = new TElPDFObject[0];
		FEndData = new byte[0];
		FOrigStream = new byte[0];
		FStreamLoaded = true;
		FDecryptingStream = false;
		
	}
	
	
	/**
	 * Releases the owned arrays and drops the dictionary and source references before the base
	 * cleanup.
	 */
	public void Destroy()
	{
		byte[][] cr2Ref = new byte[][]{fCR2};
		SBUtils.releaseArray(cr2Ref);
		fCR2 = cr2Ref[0];
		fDict = null;
		svf = null;
		byte[][] decompressedRef = new byte[][]{FDecompressed};
		SBUtils.releaseArray(decompressedRef);
		FDecompressed = decompressedRef[0];
		int[][] numbersRef = new int[][]{FObjNumbers};
		SBUtils.releaseArray(numbersRef);
		FObjNumbers = numbersRef[0];
		int[][] offsetsRef = new int[][]{FObjOffsets};
		SBUtils.releaseArray(offsetsRef);
		FObjOffsets = offsetsRef[0];
		FObjs = new TElPDFObject[0];
		byte[][] endDataRef = new byte[][]{FEndData};
		SBUtils.releaseArray(endDataRef);
		FEndData = endDataRef[0];
		byte[][] origRef = new byte[][]{FOrigStream};
		SBUtils.releaseArray(origRef);
		FOrigStream = origRef[0];
		super.Destroy();
	}
	
	
	/**
	 * Copying a stream object is not supported; every call throws.
	 */
	public TElPDFObject createCopy()
	{
		throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_CLONE_OBJECT_FAILED, SBPDFCore.SPDFFailedToCloneObject);
	}
	
	
	/**
	 * Writes the dictionary and then the body. Unloaded content is copied from svf (or decrypted)
	 * between FData and FEndData, and FOffset and FSize record where and how much was written.
	 * Loaded data goes through the base write.
	 */
	public void write(TElStream s, boolean Assemble)
	{
		byte[] ha = new byte[0];
		TElPDFObject Obj = null;
		long p = 0;
		long r = 0;
		
		try
		{
			// With a handler, the content is decrypted first so Length can be set to the decrypted
			// size before the dictionary is written.
			if (!(FStreamLoaded) && !(FFile.getOnDecryptStream().method.code == null))
			{
				try
				{
					FDecryptingStream = true;
					FFile.getOnDecryptStream().invoke(this);
					ha = FOrigStream;
				}
				finally
				{
					FDecryptingStream = false;
					FOrigStream = new byte[0];
				}
				Obj = getDict().getItemByName("Length");
				if (Obj != null)
				{
					if (Obj instanceof TElPDFRef && ((TElPDFRef) Obj).getObj() != null)
					{
						((TElPDFRef) Obj).getObj().xrefAdd();
						Obj = ((TElPDFRef) Obj).getObj().getObj();
					}
				}
				else
				{
					Obj = new TElPDFReal(FFile);
					getDict().setItemByName("Length", Obj);
				}
				if (Obj instanceof TElPDFReal)
				((TElPDFReal) Obj).setIntValue((ha != null ? ha.length : 0));
				else
				{
					throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INVALID_STREAM_DICTIONARY, SBPDFCore.SPDFInvalidStreamDictionary);
				}
				getDict().setRender(true);
			}
			getDict().write(s, Assemble);
			if (!(FStreamLoaded))
			{
				if (Assemble)
				{
					refresh();
				}
				// FOffset is taken before the prefix, so it points at the start of the body.
				FOffset = s.getPosition();
				SBPDFCore.writeArr(s, FData);
				if (svf == null)
				{
					throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_STREAM_DATA, SBPDFCore.SPDFInvalidStreamData);
				}
				if (FFile.getOnDecryptStream().method.code == null)
				{
					ha = (byte[]) system.fpc_setlength_dynarr_generic(ha, new byte[(int) (FStreamSize)], false, true);
					p = svf.getPosition();
					svf.setPosition(FStreamOffset);
					byte[][] haRef = new byte[][]{ha};
					r = SBPDFCore.readArr(svf, haRef);
					ha = haRef[0];
					svf.setPosition(p);
					if (FStreamSize != r)
					{
						throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_STREAM_DATA, SBPDFCore.SPDFInvalidStreamData);
					}
				}
				// FSize counts prefix, content and suffix, but not sp_after.
				FSize = (FData != null ? FData.length : 0) + (ha != null ? ha.length : 0) + (FEndData != null ? FEndData.length : 0);
				SBPDFCore.writeArr(s, ha);
				SBPDFCore.writeArr(s, FEndData);
				if ((sp_after != null ? sp_after.length : 0) > 0)
				SBPDFCore.writeArr(s, sp_after);
			}
			else
			super.write(s, Assemble);
		}
		finally
		{
			// The content buffer is released whether or not writing succeeds.
			byte[][] haRef = new byte[][]{ha};
			SBUtils.releaseArray(haRef);
			ha = haRef[0];
		}
	}
	
	
	public final byte[] getStream()
	{
		byte[] result = new byte[0];
		result = rStream();
		return result;
	}
	
	
	public final void setStream(byte[] v)
	{
		wStream(v);
	}
	
	
	public TElPDFDictionary getDict()
	{
		TElPDFDictionary result = null;
		result = fDict;
		return result;
	}
	
	
	/**
	 * Leaves the array fields null; the null-safe length checks throughout the class treat them as
	 * empty.
	 */
	public TElPDFStream()
	{
	}
	
	
	public static void fpc_init_typed_consts_helper()
	{
	}
	
	
	// Rethrows any throwable without declaring it as checked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
	{
		// Never returns; the RuntimeException return type lets callers write "throw
		// rethrowUnchecked(e)" so the compiler sees that branch end.
		throw (T) thrown;
	}
	
}
