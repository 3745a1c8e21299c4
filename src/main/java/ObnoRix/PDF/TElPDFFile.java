package ObnoRix.PDF;

import java.util.BitSet;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;
import ObnoRix.Base.TElStream;

import org.freepascal.rtl.TObject;

/**
 * A PDF file: owns every object made for it, the root list of its objects' refs, the entries
 * touched since opening and the stream it was opened from. open reads its cross-reference
 * sections; loadObjByRef parses an object where its entry points.
 */
public class TElPDFFile extends TObject
{
	static final fcnd cndSpace = new fcnd(TElPDFFile.class, "isSpace", new Class[] { byte.class });
	static final fcnd cndRegular = new fcnd(TElPDFFile.class, "isRegular", new Class[] { byte.class });
	static final fcnd cndDigit = new fcnd(SBPDFCore.class, "isdigit", new Class[] { byte.class });
	static final fcnd cndNeol = new fcnd(SBPDFCore.class, "cndNeol", new Class[] { byte.class });
	static final fcnd cndNaBr = new fcnd(SBPDFCore.class, "cndNaBr", new Class[] { byte.class });

	ArrayList FOwnedObjects;
	TElPDFRefSortedArray fRoot;
	ArrayList fTouched;
	TElStream fStream;
	TSBPDFCallbackFunc FOnDecryptStream;
	/** The newest entry of each object number of the opened file. */
	TElPDFXRefs FXRefs;
	/** The cross-reference sections (TElPDFXRef), newest first. */
	ArrayList FXRefList;

	public String getNewLine()
	{
		String result = "";
		result = "\r\n";
		return result;
	}

	public byte[] pdf_eol()
	{
		byte[] result = new byte[0];
		result = SBUtils.bytesOfString(getNewLine());
		return result;
	}

	public TSBPDFCallbackFunc getOnDecryptStream()
	{
		TSBPDFCallbackFunc result = null;
		result = FOnDecryptStream;
		return result;
	}

	public void setOnDecryptStream(TSBPDFCallbackFunc Value)
	{
		FOnDecryptStream = Value;
	}

	/**
	 * The trailer of the newest cross-reference section; null before open.
	 */
	public TElPDFDictionary getTrailer()
	{
		TElPDFDictionary result = null;
		if (FXRefList.getCount() > 0)
		{
			result = ((TElPDFXRef)(FXRefList.getItem(0))).getTrailer();
		}
		return result;
	}

	/**
	 * PDF white space: NUL, tab, line feed, form feed, carriage return and space.
	 */
	static boolean isSpace(byte ch)
	{
		boolean result = false;
		switch (ch)
		{
			case 0:
			case 9:
			case 10:
			case 12:
			case 13:
			case 32:
				result = true;
				break;
			default:
				result = false;
		}
		return result;
	}

	/**
	 * Neither white space nor a PDF delimiter.
	 */
	static boolean isRegular(byte ch)
	{
		boolean result = false;
		result = !isSpace(ch) && "()<>[]{}/%".indexOf(ch & 0xFF) < 0;
		return result;
	}

	/**
	 * Skips white space (and comments when Comments is set) from p on; gives the bytes skipped.
	 */
	static byte[] spaces(byte[] a, long[] p, boolean Comments)
	{
		long start = p[0];
		while (true)
		{
			SBPDFCore.skipWhile(a, p, cndSpace);
			if (!Comments || p[0] >= a.length || a[(int)(p[0])] != '%')
			{
				break;
			}
			SBPDFCore.skipWhile(a, p, cndNeol);
		}
		return SBStrUtils.copy(a, (int)(start), (int)(p[0] - start));
	}

	static boolean isKeyword(byte[] a, long p, String Keyword)
	{
		return SBPDFCore.arrCmp(SBStrUtils.copy(a, (int)(p), Keyword.length()), SBUtils.bytesOfString(Keyword));
	}

	/**
	 * Reads the unsigned integer at p; -1 when no digit stands there.
	 */
	static long readInt(byte[] a, long[] p)
	{
		long result = -1;
		long start = p[0];
		SBPDFCore.skipWhile(a, p, cndDigit);
		if (p[0] > start)
		{
			result = Long.parseLong(SBUtils.stringOfBytes(SBStrUtils.copy(a, (int)(start), (int)(p[0] - start))));
		}
		return result;
	}

	static byte[] readBytes(TElStream Stream, long Offset, long Count)
	{
		byte[][] result = new byte[][] { new byte[(int)(Math.max(0, Math.min(Count, Stream.getLength() - Offset)))] };
		long p = Stream.getPosition();
		Stream.setPosition(Offset);
		SBPDFCore.readArr(Stream, result);
		Stream.setPosition(p);
		return result[0];
	}

	/**
	 * Parses the object that starts at p and leaves p after it: a dictionary, array, string, name,
	 * comment, number, reference, boolean or null. The object keeps its bytes in FData.
	 */
	final TElPDFObject parseObj(byte[] a, long[] p)
	{
		TElPDFObject result = null;
		long start = p[0];
		long[] q = new long[1];
		long n = 0;
		long g = 0;
		int depth = 0;
		String t = "";
		if (p[0] >= a.length)
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_UNEXPECTED_EOF, SBPDFCore.SPDFUnexpectedEOF);
		}
		switch (a[(int)(p[0])])
		{
			case '<':
			case '[':
				if (a[(int)(p[0])] == '[' || isKeyword(a, p[0], "<<"))
				{
					return parseList(a, p, a[(int)(p[0])] == '<');
				}
				p[0]++;
				SBPDFCore.skipWhile(a, p, cndNaBr);
				result = new TElPDFString(this);
				break;
			case '(':
				for (p[0]++; p[0] < a.length && (depth > 0 || a[(int)(p[0])] != ')'); p[0]++)
				{
					if (a[(int)(p[0])] == '\\')
					{
						p[0]++;
					}
					else if (a[(int)(p[0])] == '(')
					{
						depth++;
					}
					else if (a[(int)(p[0])] == ')')
					{
						depth--;
					}
				}
				result = new TElPDFString(this);
				break;
			case '/':
				p[0]++;
				SBPDFCore.skipWhile(a, p, cndRegular);
				result = new TElPDFName(this);
				break;
			case '%':
				SBPDFCore.findCr(new byte[][] { a }, p);
				p[0] = Math.min(p[0], a.length);
				result = new TElPDFComment(this);
				break;
			default:
				SBPDFCore.skipWhile(a, p, cndRegular);
				t = SBUtils.stringOfBytes(SBStrUtils.copy(a, (int)(start), (int)(p[0] - start)));
				q[0] = start;
				n = readInt(a, q);
				if (n >= 0 && q[0] == p[0])
				{
					// "N G R" is a reference
					spaces(a, q, false);
					g = readInt(a, q);
					spaces(a, q, false);
					if (g >= 0 && isKeyword(a, q[0], "R") && (q[0] + 1 >= a.length || !isRegular(a[(int)(q[0] + 1)])))
					{
						p[0] = q[0] + 1;
						result = new TElPDFRef(this);
						((TElPDFRef)(result)).setNumbers((int)(n), (int)(g));
					}
				}
				if (result == null)
				{
					if (t.length() == 0)
					{
						throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_UNEXPECTED_CHARACTER, SBPDFCore.SPDFUnexpectedCharacter);
					}
					if (t.equals("true") || t.equals("false"))
					{
						result = new TElPDFBoolean(this);
					}
					else if (t.equals("null"))
					{
						result = new TElPDFNull(this);
					}
					else if (SBPDFCore.isdigit((byte)(t.charAt(t.length() - 1))) || t.charAt(t.length() - 1) == '.')
					{
						result = new TElPDFReal(this);
					}
					else
					{
						throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_BAD_OBJECT, SBPDFCore.SPDFBadObject);
					}
				}
		}
		if (result instanceof TElPDFString)
		{
			if (p[0] >= a.length)
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_ILLEGAL_STRING, SBPDFCore.SPDFIllegalString);
			}
			p[0]++;
		}
		result.FData = SBStrUtils.copy(a, (int)(start), (int)(p[0] - start));
		return result;
	}

	/**
	 * Parses an array, or a dictionary when IsDict is set. Each item keeps the white space that
	 * follows it in sp_after; in a dictionary comments count as white space.
	 */
	final TElPDFArray parseList(byte[] a, long[] p, boolean IsDict)
	{
		TElPDFArray result = null;
		TElPDFObject Item = null;
		String Name = "";
		String Close = IsDict ? ">>" : "]";
		long start = p[0];
		result = IsDict ? new TElPDFDictionary(this) : new TElPDFArray(this);
		p[0] += IsDict ? 2 : 1;
		result.sp_before = spaces(a, p, IsDict);
		result.sp_between = SBUtils.emptyArray();
		while (!isKeyword(a, p[0], Close))
		{
			Item = parseObj(a, p);
			if (IsDict)
			{
				if (!(Item instanceof TElPDFName))
				{
					throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_UNEXPECTED_CHARACTER, SBPDFCore.SPDFUnexpectedCharacter);
				}
				Name = ((TElPDFName)(Item)).getName();
				spaces(a, p, true);
				Item = parseObj(a, p);
				Item.sp_after = spaces(a, p, true);
				((TElPDFDictionary)(result)).add(Name, Item);
			}
			else
			{
				Item.sp_after = spaces(a, p, false);
				result.add(Item);
			}
		}
		p[0] += Close.length();
		result.FData = SBStrUtils.copy(a, (int)(start), (int)(p[0] - start));
		return result;
	}

	/**
	 * Parses "N G obj" and its object from the start of a, the bytes of Stream at Base. ObjNum
	 * below 0 takes any numbers. A dictionary followed by "stream" becomes a stream whose data
	 * stays in Stream.
	 */
	final TElPDFIndirect parseIndirect(byte[] a, int ObjNum, int GenNum, TElStream Stream, long Base)
	{
		TElPDFIndirect result = null;
		TElPDFObject Obj = null;
		TElPDFStream Strm = null;
		long[] p = new long[1];
		long n = 0;
		long g = 0;
		int Len = 0;
		spaces(a, p, true);
		n = readInt(a, p);
		spaces(a, p, false);
		g = readInt(a, p);
		spaces(a, p, false);
		if (n < 0 || g < 0 || !isKeyword(a, p[0], "obj"))
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_INDIRECT_OBJECT, SBPDFCore.SPDFInvalidIndirectObject);
		}
		if (ObjNum >= 0 && (n != ObjNum || g != GenNum))
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_XREF_TABLE_ERROR_INDIRECT_EXPECTED, SBPDFCore.SFPDFXrefTableErrorIndirectExpected, ObjNum, GenNum, (int)(n), (int)(g));
		}
		p[0] += 3;
		result = new TElPDFIndirect(this);
		result.FObjNum = (int)(n);
		result.FGenNum = (int)(g);
		result.FOrigOffset = Base;
		result.sp_before = spaces(a, p, true);
		Obj = parseObj(a, p);
		Obj.sp_after = spaces(a, p, true);
		if (Obj instanceof TElPDFDictionary && isKeyword(a, p[0], "stream"))
		{
			Len = SBPDFCore.getIntObjectFromDictionary((TElPDFDictionary)(Obj), "Length", -1, false);
			if (Len < 0)
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_ILLEGAL_STREAM_DICTIONARY, SBPDFCore.SPDFIllegalStreamDictionary);
			}
			Strm = new TElPDFStream(this);
			Strm.setDict((TElPDFDictionary)(Obj));
			n = p[0];
			p[0] += 6;
			// the end of line after "stream": CR LF, LF or CR
			if (p[0] < a.length && a[(int)(p[0])] == 13)
			{
				p[0]++;
			}
			if (p[0] < a.length && a[(int)(p[0])] == 10)
			{
				p[0]++;
			}
			Strm.FData = SBStrUtils.copy(a, (int)(n), (int)(p[0] - n));
			Strm.sp_before = SBStrUtils.copy(a, (int)(n + 6), (int)(p[0] - n - 6));
			Strm.svf = Stream;
			Strm.FStreamOffset = Base + p[0];
			Strm.FStreamSize = Len;
			Strm.FStreamLoaded = false;
			p[0] += Len;
			n = p[0];
			Strm.setCR2(spaces(a, p, false));
			if (!isKeyword(a, p[0], "endstream"))
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_STREAM_DATA, SBPDFCore.SPDFInvalidStreamData);
			}
			p[0] += 9;
			Strm.FEndData = SBStrUtils.copy(a, (int)(n), (int)(p[0] - n));
			Strm.sp_after = spaces(a, p, true);
			Obj = Strm;
		}
		result.fObj = Obj;
		return result;
	}

	/**
	 * The object at its index in an object stream: the stream's header of /N number and offset
	 * pairs is read once into FObjNumbers and FObjOffsets, and each object once into FObjs.
	 */
	final TElPDFIndirect loadFromObjStream(TElPDFXrefEntry Entry)
	{
		TElPDFIndirect result = null;
		TElPDFRef Ref = null;
		TElPDFStream Strm = null;
		byte[] a = new byte[0];
		long[] p = new long[1];
		int First = 0;
		int i = 0;
		int Count = 0;
		Ref = fRoot.find(Entry.FStreamObj, 0);
		if (Ref != null && Ref.getObj() != null && Ref.getObj().getObj() instanceof TElPDFStream)
		{
			Strm = (TElPDFStream)(Ref.getObj().getObj());
			a = Strm.getDecompressedStream();
			First = SBPDFCore.getIntObjectFromDictionary(Strm.getDict(), "First", 0, false);
			if (Strm.FObjs.length == 0)
			{
				Count = SBPDFCore.getIntObjectFromDictionary(Strm.getDict(), "N", 0, false);
				Strm.FObjNumbers = new int[Count];
				Strm.FObjOffsets = new int[Count];
				Strm.FObjs = new TElPDFObject[Count];
				for (i = 0; i <= Count - 1; i++)
				{
					spaces(a, p, true);
					Strm.FObjNumbers[i] = (int)(readInt(a, p));
					spaces(a, p, true);
					Strm.FObjOffsets[i] = (int)(readInt(a, p));
				}
			}
			i = Entry.FStreamIndex;
		}
		if (Strm == null || i >= Strm.FObjs.length || Strm.FObjNumbers[i] != Entry.ObjN || Strm.FObjOffsets[i] < 0)
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_OBJECT_STREAM, SBPDFCore.SPDFInvalidObjectStream);
		}
		if (Strm.FObjs[i] == null)
		{
			p[0] = First + Strm.FObjOffsets[i];
			spaces(a, p, true);
			Strm.FObjs[i] = parseObj(a, p);
			Strm.FObjs[i].sp_after = spaces(a, p, true);
		}
		result = new TElPDFIndirect(this);
		result.FObjNum = Entry.ObjN;
		result.FGenNum = Entry.GenN;
		result.fObj = Strm.FObjs[i];
		return result;
	}

	/**
	 * Returns null when the file has no entry for these numbers.
	 */
	public TElPDFIndirect loadObjByRef(TElStream Stream, int ObjNum, int GenNum)
	{
		TElPDFIndirect result = null;
		TElPDFXrefEntry Entry = null;
		int i = 0;
		i = FXRefs.find(ObjNum, GenNum);
		if (i >= 0 && Stream != null)
		{
			Entry = FXRefs.getXRefs(i);
			if (Entry.getEntryType() == TPDFXrefEntryType.etObjStream)
			{
				result = loadFromObjStream(Entry);
			}
			else
			{
				result = parseIndirect(readBytes(Stream, Entry.Ofs, Stream.getLength() - Entry.Ofs), ObjNum, GenNum, Stream, Entry.Ofs);
			}
		}
		return result;
	}

	/**
	 * Records an entry of a section unless a newer section already named the object: Kind 1 is
	 * an object at Ofs, 2 the object at StrmIndex in object stream Ofs, anything else a free one.
	 * Each recorded object gets its registered, not yet loaded ref in fRoot.
	 */
	final void addEntry(BitSet Seen, int ObjN, int GenN, int Kind, long Ofs, int StrmIndex)
	{
		TElPDFRef Ref = null;
		if (!Seen.get(ObjN))
		{
			Seen.set(ObjN);
			if (Kind == 1)
			{
				FXRefs.addXRef(ObjN, GenN, Ofs, false, false);
			}
			else if (Kind == 2)
			{
				FXRefs.addXRef(ObjN, GenN, (int)(Ofs), StrmIndex, false, false);
			}
			else
			{
				return;
			}
			Ref = new TElPDFRef(this);
			Ref.setNumbers(ObjN, GenN);
			fRoot.add(Ref);
		}
	}

	/**
	 * The integer item at Index of Arr; -1 when it is no number.
	 */
	static int intItem(TElPDFArray Arr, int Index)
	{
		int result = -1;
		if (Arr.getItems(Index) instanceof TElPDFReal)
		{
			result = ((TElPDFReal)(Arr.getItems(Index))).getIntValue();
		}
		return result;
	}

	/**
	 * Reads the big-endian field of Size bytes at Index; Default when Size is 0.
	 */
	static long field(byte[] a, int Index, int Size, long Default)
	{
		long result = Size == 0 ? Default : 0;
		int i = 0;
		for (i = 0; i < Size; i++)
		{
			result = (result << 8) | (a[Index + i] & 0xFF);
		}
		return result;
	}

	/**
	 * Reads the entries of a cross-reference stream: /W gives the sizes of the three fields of a
	 * row, /Index the first number and count of each run of rows (by default 0 and /Size).
	 */
	final void readXRefStream(TElPDFStream Strm, BitSet Seen)
	{
		TElPDFArray W = null;
		TElPDFArray Index = null;
		byte[] a = new byte[0];
		int[] w = new int[3];
		int First = 0;
		int Count = 0;
		int Row = 0;
		int Pos = 0;
		int i = 0;
		int k = 0;
		long Kind = 0;
		if (!SBPDFCore.getNameObjectFromDictionary(Strm.getDict(), "Type", "", false).equals("XRef"))
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_CROSS_REFERENCE_STREAM, SBPDFCore.SFPDFInvalidCrossRefStream, SBPDFCore.SPDFIllegalStreamDictionary);
		}
		W = SBPDFCore.getArrayObjectFromDictionary(Strm.getDict(), "W", false);
		if (W == null || W.getCount() != 3)
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_CROSS_REFERENCE_STREAM_INVALID_W_ENTRY, SBPDFCore.SPDFInvalidWEntry);
		}
		for (k = 0; k <= 2; k++)
		{
			w[k] = intItem(W, k);
			if (w[k] < 0 || w[k] > 8)
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_UNSUPPORTED_CROSS_REFERENCE_FIELD_SIZE, SBPDFCore.SFPDFUnsupportedCrossRefFieldSize, w[k]);
			}
			Row += w[k];
		}
		Index = SBPDFCore.getArrayObjectFromDictionary(Strm.getDict(), "Index", false);
		if (Index == null)
		{
			Index = new TElPDFArray(this);
			SBPDFCore.addIntObjectToArray(Index, 0);
			SBPDFCore.addIntObjectToArray(Index, SBPDFCore.getIntObjectFromDictionary(Strm.getDict(), "Size", 0, false));
		}
		if (Index.getCount() % 2 != 0)
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_CROSS_REFERENCE_STREAM_INVALID_INDEX, SBPDFCore.SPDFInvalidIndex);
		}
		a = Strm.getDecompressedStream();
		for (i = 0; i < Index.getCount(); i += 2)
		{
			First = intItem(Index, i);
			Count = intItem(Index, i + 1);
			if (First < 0 || Count < 0)
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_CROSS_REFERENCE_STREAM_INVALID_INDEX, SBPDFCore.SPDFInvalidIndex);
			}
			for (k = 0; k < Count; k++)
			{
				if (Pos + Row > a.length)
				{
					throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_CROSS_REFERENCE_STREAM_DATA, SBPDFCore.SPDFInvalidCrossRefData);
				}
				// type 1: offset and generation; type 2: object stream number and index
				Kind = field(a, Pos, w[0], 1);
				addEntry(Seen, First + k, Kind == 1 ? (int)(field(a, Pos + w[0] + w[1], w[2], 0)) : 0, (int)(Kind), field(a, Pos + w[0], w[1], 0), (int)(field(a, Pos + w[0] + w[1], w[2], 0)));
				Pos += Row;
			}
		}
	}

	/**
	 * Reads the section at Ofs: an "xref" table and its trailer, or a cross-reference stream
	 * whose dictionary is the trailer.
	 */
	final TElPDFXRef readXRef(TElStream Stream, long Ofs, BitSet Seen)
	{
		TElPDFXRef result = null;
		TElPDFIndirect Obj = null;
		byte[] a = new byte[0];
		long[] p = new long[1];
		long First = 0;
		long Count = 0;
		long EntryOfs = 0;
		long EntryGen = 0;
		int k = 0;
		a = readBytes(Stream, Ofs, Stream.getLength() - Ofs);
		result = new TElPDFXRef(this);
		result.FOrigOffset = Ofs;
		spaces(a, p, false);
		if (isKeyword(a, p[0], "xref"))
		{
			p[0] += 4;
			spaces(a, p, false);
			while (!isKeyword(a, p[0], "trailer"))
			{
				First = readInt(a, p);
				spaces(a, p, false);
				Count = readInt(a, p);
				spaces(a, p, false);
				if (First < 0 || Count < 0)
				{
					throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_REFERENCE_TABLE, SBPDFCore.SPDFInvalidReferenceTable);
				}
				for (k = 0; k < Count; k++)
				{
					EntryOfs = readInt(a, p);
					spaces(a, p, false);
					EntryGen = readInt(a, p);
					spaces(a, p, false);
					if (EntryOfs < 0 || EntryGen < 0 || !(isKeyword(a, p[0], "n") || isKeyword(a, p[0], "f")))
					{
						throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_BAD_CROSS_REFERENCE_ENTRY, SBPDFCore.SPDFBadCrossReferenceEntry);
					}
					addEntry(Seen, (int)(First + k), (int)(EntryGen), a[(int)(p[0])] == 'n' ? 1 : 0, EntryOfs, 0);
					p[0]++;
					spaces(a, p, false);
				}
			}
			p[0] += 7;
			spaces(a, p, true);
			if (!isKeyword(a, p[0], "<<"))
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_BAD_TRAILER, SBPDFCore.SPDFBadTrailer);
			}
			result.setTrailer((TElPDFDictionary)(parseObj(a, p)));
			result.getTrailer().sp_after = spaces(a, p, true);
		}
		else
		{
			Obj = parseIndirect(a, -1, 0, Stream, Ofs);
			if (!(Obj.getObj() instanceof TElPDFStream))
			{
				throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_INVALID_CROSS_REFERENCE_STREAM, SBPDFCore.SFPDFInvalidCrossRefStream, SBPDFCore.SPDFIllegalStreamDictionary);
			}
			result.FStream = (TElPDFStream)(Obj.getObj());
			result.FStreamUsed = true;
			readXRefStream(result.FStream, Seen);
			result.setTrailer(result.FStream.getDict());
		}
		return result;
	}

	/**
	 * Opens the PDF in Stream: finds "startxref" at its end, then reads each cross-reference
	 * section back through /Prev. The newest entry of an object number wins.
	 */
	public void open(TElStream Stream)
	{
		TElPDFXRef Section = null;
		BitSet Seen = new BitSet();
		byte[] a = new byte[0];
		long[] p = new long[1];
		long Ofs = 0;
		int i = 0;
		fStream = Stream;
		a = readBytes(Stream, Math.max(0, Stream.getLength() - 1024), 1024);
		i = a.length - SBPDFCore.PDF_CONST_ARR_STARTXREF.length;
		while (i >= 0 && !SBPDFCore.arrCmp(SBStrUtils.copy(a, i, SBPDFCore.PDF_CONST_ARR_STARTXREF.length), SBPDFCore.PDF_CONST_ARR_STARTXREF))
		{
			i--;
		}
		if (i >= 0)
		{
			p[0] = i + SBPDFCore.PDF_CONST_ARR_STARTXREF.length;
			spaces(a, p, false);
			Ofs = readInt(a, p);
		}
		if (i < 0 || Ofs < 0)
		{
			throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_BAD_TRAILER, SBPDFCore.SPDFBadTrailer);
		}
		while (Ofs >= 0)
		{
			for (i = 0; i <= FXRefList.getCount() - 1; i++)
			{
				if (((TElPDFXRef)(FXRefList.getItem(i))).FOrigOffset == Ofs)
				{
					throw new EElPDFParseError(SBPDFCore.SB_PDF_ERROR_CYCLE_CROSS_REFERENCE, SBPDFCore.SPDFCyclePrevCrossRef);
				}
			}
			Section = readXRef(Stream, Ofs, Seen);
			FXRefList.add(Section);
			Ofs = SBPDFCore.getIntObjectFromDictionary(Section.getTrailer(), "Prev", -1, false);
		}
	}

	public TElPDFFile()
	{
		super();
		FOwnedObjects = new ArrayList();
		fTouched = new ArrayList();
		fStream = null;
		FOnDecryptStream = new TSBPDFCallbackFunc();
		fRoot = new TElPDFRefSortedArray(this);
		FXRefs = new TElPDFXRefs(this);
		FXRefList = new ArrayList();
	}

	/**
	 * Frees every object made for this file.
	 */
	@Override
	public void Destroy()
	{
		int i = 0;
		for (i = FOwnedObjects.getCount() - 1; i >= 0; i--)
		{
			((TObject)(FOwnedObjects.getItem(i))).Free();
		}
		FOwnedObjects.clear();
		fTouched.clear();
		FXRefList.clear();
		fRoot = null;
		fStream = null;
		super.Destroy();
	}
}
