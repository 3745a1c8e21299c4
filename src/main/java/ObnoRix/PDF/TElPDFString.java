package ObnoRix.PDF;

import ObnoRix.Base.SBUtils;

/**
 * A PDF string stored as its text in FData: a literal "( )" string, or a hex "< >" string when
 * parsed from a file. The value is a byte string, one char per byte.
 */
public class TElPDFString extends TElPDFObject
{
	protected TPDFStringEncoding FEncoding = TPDFStringEncoding.seBinary;

	/**
	 * Decodes FData as a literal or hex string. Returns "" and leaves ftypeerr set unless FData
	 * is one whole string.
	 */
	protected final String rStr()
	{
		String result = "";
		byte[] buf = new byte[16];
		int[] j = new int[] { 0 };
		int L = (FData != null ? FData.length : 0);
		int i = 1;
		int depth = 0;
		int c = 0;
		int n = 0;
		ftypeerr = true;
		if (L >= 2 && (FData[0] & 0xFF) == '(' && (FData[L - 1] & 0xFF) == ')')
		{
			byte[][] bufRef = new byte[][] { buf };
			while (i < L - 1)
			{
				c = FData[i] & 0xFF;
				if (c == '\\')
				{
					i++;
					if (i >= L - 1)
					{
						return result;
					}
					c = FData[i] & 0xFF;
					if (SBPDFCore.isoct(FData[i]))
					{
						// up to three octal digits give one byte
						n = 0;
						while (n < 3 && i < L - 1 && SBPDFCore.isoct(FData[i]))
						{
							c = (n == 0 ? 0 : c * 8) + ((FData[i] & 0xFF) - '0');
							n++;
							i++;
						}
						SBPDFCore.addB(bufRef, j, (byte)(c & 0xFF));
						continue;
					}
					if (c == 13 || c == 10)
					{
						// a backslash before an end of line continues the string on the next line
						if (c == 13 && i + 1 < L - 1 && (FData[i + 1] & 0xFF) == 10)
						{
							i++;
						}
					}
					else
					{
						SBPDFCore.addB(bufRef, j, (byte)(unescape(c) & 0xFF));
					}
				}
				else
				{
					if (c == '(')
					{
						depth++;
					}
					else if (c == ')')
					{
						depth--;
						if (depth < 0)
						{
							return result;
						}
					}
					if (c == 13)
					{
						// an end of line in the string reads as a single LF
						if (i + 1 < L - 1 && (FData[i + 1] & 0xFF) == 10)
						{
							i++;
						}
						c = 10;
					}
					SBPDFCore.addB(bufRef, j, (byte)c);
				}
				i++;
			}
			if (depth != 0)
			{
				return result;
			}
			result = SBUtils.stringOfBytes(SBPDFCore.normB(bufRef, j[0]));
			ftypeerr = false;
		}
		else if (L >= 2 && (FData[0] & 0xFF) == '<' && (FData[L - 1] & 0xFF) == '>')
		{
			byte[][] bufRef = new byte[][] { buf };
			n = 0;
			for (i = 1; i < L - 1; i++)
			{
				c = FData[i] & 0xFF;
				if (SBPDFCore.ishex(FData[i]))
				{
					c = Character.digit(c, 16);
					if (n % 2 == 0)
					{
						SBPDFCore.addB(bufRef, j, (byte)(c << 4));
					}
					else
					{
						bufRef[0][j[0] - 1] = (byte)(bufRef[0][j[0] - 1] | c);
					}
					n++;
				}
				else if (!TElPDFFile.isSpace(FData[i]))
				{
					return result;
				}
			}
			// an odd last digit counts as followed by 0, as the high half of its byte
			result = SBUtils.stringOfBytes(SBPDFCore.normB(bufRef, j[0]));
			ftypeerr = false;
		}
		return result;
	}

	private static int unescape(int c)
	{
		int result = c;
		switch (c)
		{
			case 'n': result = 10; break;
			case 'r': result = 13; break;
			case 't': result = 9; break;
			case 'b': result = 8; break;
			case 'f': result = 12; break;
		}
		return result;
	}

	/**
	 * Renders a literal string: '\', '(' and ')' get a backslash, and bytes outside the printable
	 * ASCII range are written as three octal digits.
	 */
	protected final void wStr(String v)
	{
		byte[] src = SBUtils.bytesOfString(v);
		byte[][] bufRef = new byte[][] { new byte[(src.length * 4) + 2] };
		int[] j = new int[] { 0 };
		int i = 0;
		int c = 0;
		SBPDFCore.addB(bufRef, j, (byte)'(');
		for (i = 0; i <= src.length - 1; i++)
		{
			c = src[i] & 0xFF;
			if (c == '\\' || c == '(' || c == ')')
			{
				SBPDFCore.addB(bufRef, j, (byte)'\\');
				SBPDFCore.addB(bufRef, j, src[i]);
			}
			else if (c < 32 || c > 126)
			{
				SBPDFCore.addB(bufRef, j, (byte)'\\');
				SBPDFCore.addB(bufRef, j, SBPDFCore.tooct(src[i]));
			}
			else
			{
				SBPDFCore.addB(bufRef, j, src[i]);
			}
		}
		SBPDFCore.addB(bufRef, j, (byte)')');
		FData = SBPDFCore.normB(bufRef, j[0]);
	}

	/**
	 * The copy re-encodes the decoded value as a literal string, as the name's copy does.
	 */
	public TElPDFObject createCopy()
	{
		TElPDFObject result = null;
		result = new TElPDFString(FFile);
		copyBaseProps(result);
		((TElPDFString)result).FEncoding = FEncoding;
		((TElPDFString)result).setStr(getStr());
		return result;
	}

	public final String getStr()
	{
		String result = "";
		result = rStr();
		return result;
	}

	public final void setStr(String v)
	{
		wStr(v);
	}

	public final void setEncoding(TPDFStringEncoding Value)
	{
		FEncoding = Value;
	}

	public TElPDFString(TElPDFFile Owner)
	{
		super(Owner);
	}

	public TElPDFString()
	{
	}
}
