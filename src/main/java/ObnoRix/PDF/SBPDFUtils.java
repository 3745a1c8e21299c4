/*
 * Provides byte-level helpers for PDF stream handling: packing an int into four bytes in either
 * order, classifying a predictor value, undoing PNG row filters, trimming whitespace bytes and
 * bumping a global counter. decodePNG walks the input one row at a time. For each row it reads the
 * filter byte and rebuilds the row from the raw bytes and the previous decoded row kept in
 * PrevLine, calling paethPredictor for filter 4. trimArray treats a one-element array as an in-out
 * parameter.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.system;

public final class SBPDFUtils   {
  static final class DecodePNGVars {
  }

  static int tickCounterMax = 16;
  public static final byte PREDICTOR_NONE = (byte)1;
  public static final byte PREDICTOR_PNG_UP = (byte)12;
  static final String SFPDFUnsupportedPNGPredictor = "Unsupported PNG predictor: %d";
  static final String SPDFInvalidPNGData = "Invalid PNG data";
  static long G_TickCounter = 0;

  /**
   * Writes bits 31-24, 23-16, 15-8 and 7-0 of Value. For 0x01020304, big-endian gives 01 02 03 04
   * and little-endian gives 04 03 02 01; negative values keep their two's-complement pattern.
   */
  public static final byte [ ] intToByteArray(int Value, boolean LittleEndian)   {
    byte [ ] result = new byte [ 0 ];
    result = (byte[])system.fpc_setlength_dynarr_generic(result, new byte [ 4 ], false, true);
    if (!LittleEndian) {
      result[0] = (byte)((0xff000000 & Value) >>> 24 & 0xff);
      result[1] = (byte)((0xff0000 & Value) >>> 16 & 0xff);
      result[2] = (byte)((0xff00 & Value) >>> 8 & 0xff);
      result[3] = (byte)(0xff & Value);
    } else {
      result[3] = (byte)((0xff000000 & Value) >>> 24 & 0xff);
      result[2] = (byte)((0xff0000 & Value) >>> 16 & 0xff);
      result[1] = (byte)((0xff00 & Value) >>> 8 & 0xff);
      result[0] = (byte)(0xff & Value);
    }
    return result;
  }

  /**
   * Produces the same bytes as intToByteArray; values above 2^31-1 arrive as negative ints and are
   * written by bit pattern.
   */
  public static final byte [ ] uIntToByteArray(int Value, boolean LittleEndian)   {
    byte [ ] result = new byte [ 0 ];
    result = (byte[])system.fpc_setlength_dynarr_generic(result, new byte [ 4 ], false, true);
    if (!LittleEndian) {
      result[0] = (byte)((0xff000000 & Value) >>> 24 & 0xff);
      result[1] = (byte)((0xff0000 & Value) >>> 16 & 0xff);
      result[2] = (byte)((0xff00 & Value) >>> 8 & 0xff);
      result[3] = (byte)(0xff & Value);
    } else {
      result[3] = (byte)((0xff000000 & Value) >>> 24 & 0xff);
      result[2] = (byte)((0xff0000 & Value) >>> 16 & 0xff);
      result[1] = (byte)((0xff00 & Value) >>> 8 & 0xff);
      result[0] = (byte)(0xff & Value);
    }
    return result;
  }

  /**
   * Any value of 10 or more counts, so PREDICTOR_PNG_UP (12) yields true and PREDICTOR_NONE (1)
   * false; large values are not rejected here.
   */
  public static final boolean isPNGPredictor(int Value)   {
    boolean result = false;
    if (Value < 10) {
      result = false;
    } else {
      result = true;
    }
    return result;
  }

  public static final byte [ ] decodePNG(byte [ ] Buffer, int StartIndex, int Count, int Cols) {
    DecodePNGVars nestedVars = new DecodePNGVars();
    byte[] result = new byte[0];
    int I = 0;
    int ResultIndex = 0;
    byte[] PrevLine = new byte [0];
    // Each row is one filter byte followed by Cols data bytes, and StartIndex plus Count must lie
    // within Buffer; a null Buffer passes only when both are zero.
    if (Cols <= 0 || Count < 0 || StartIndex < 0 ||
        StartIndex > (Buffer != null ? Buffer.length : 0) - Count) {
      throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INVALID_PNG_DATA, SBPDFUtils.SPDFInvalidPNGData);
    }
    // Count must cover whole rows: with Cols 3, Count 8 gives two rows and six output bytes, while
    // Count 7 is rejected.
    if (!(Count % (Cols + 1) == 0)) {
      throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_INVALID_PNG_DATA, SBPDFUtils.SPDFInvalidPNGData);
    }
    if (Count == 0) {
      return result;
    }

    PrevLine = (byte[]) system.fpc_setlength_dynarr_generic(PrevLine, new byte[Cols], false, true);
    result = (byte[]) system.fpc_setlength_dynarr_generic(result, new byte[Cols * (Count / (Cols + 1))],
        false, true);
    try {
      // The zeroed PrevLine means that on the first row the Up, Average and Paeth filters see an
      // all-zero row above.
      system.fillchar(PrevLine, (Cols), (byte) (0));
      ResultIndex = 0;
      while (Count > 0) {
        if ((Buffer[StartIndex] & 255) == 0) {
          StartIndex++;
          for (I = 0; I <= Cols - 1; ++I) {
            result[ResultIndex + I] = Buffer[StartIndex + I];
            PrevLine[I] = result[ResultIndex + I];
          }
          StartIndex += Cols;
          ResultIndex += Cols;
          Count -= Cols + 1;
        } else if ((Buffer[StartIndex] & 255) == 1) {
          StartIndex++;
          // Each byte is treated as one pixel, so the left neighbour is the previous byte, and the
          // first byte, having none, is copied. Sums wrap modulo 256: raw 200 plus left 100 stores
          // 44.
          result[ResultIndex] = Buffer[StartIndex];
          PrevLine[0] = result[ResultIndex];
          for (I = 1; I <= Cols - 1; ++I) {
            result[ResultIndex + I] = (byte) ((Buffer[StartIndex + I] & 255) + (result[ResultIndex + I - 1] &
                255) & 255);
            PrevLine[I] = result[ResultIndex + I];
          }
          StartIndex += Cols;
          ResultIndex += Cols;
          Count -= Cols + 1;
        } else if ((Buffer[StartIndex] & 255) == 2) {
          StartIndex++;
          for (I = 0; I <= Cols - 1; ++I) {
            result[ResultIndex + I] = (byte) ((Buffer[StartIndex + I] & 255) + (PrevLine[I] & 255) & 255);
            PrevLine[I] = result[ResultIndex + I];
          }
          StartIndex += Cols;
          ResultIndex += Cols;
          Count -= Cols + 1;
        } else if ((Buffer[StartIndex] & 255) == 3) {
          StartIndex++;
          // Average adds half the sum of left and above, rounded down, and the first byte halves
          // only the byte above. For example, raw 10 with left 20 and above 30 gives 10 + 25 = 35.
          result[ResultIndex] = (byte) ((Buffer[StartIndex] & 255) + ((PrevLine[0] & 255) >>> 1) & 255);
          PrevLine[0] = result[ResultIndex];

          for (I = 1; I <= Cols - 1; ++I) {
            result[ResultIndex + I] = (byte) ((Buffer[StartIndex + I] & 255) +
                ((result[ResultIndex + I - 1] & 255) + (PrevLine[I] & 255) >>> 1) & 255);
            PrevLine[I] = result[ResultIndex + I];
          }

          StartIndex += Cols;
          ResultIndex += Cols;
          Count -= Cols + 1;
        } else if ((Buffer[StartIndex] & 255) == 4) {
          StartIndex++;
          result[ResultIndex] = (byte) ((Buffer[StartIndex] & 255) +
              (paethPredictor(nestedVars,(byte) 0, PrevLine[0], (byte) 0) & 255) & 255);
          for (I = 1; I <= Cols - 1; ++I) {
            result[ResultIndex + I] = (byte) ((Buffer[StartIndex + I] & 255) +
                (paethPredictor(nestedVars,result[ResultIndex + I - 1], PrevLine[I],
                    PrevLine[I - 1]) & 255) & 255);
          }

          // PrevLine is refreshed only after the whole row because the Paeth calls above read
          // PrevLine[I - 1] as the upper-left byte, and an update inside that loop would put
          // current-row values there.
          for (I = 0; I <= Cols - 1; ++I) 
            PrevLine[I] = result[ResultIndex + I];

          StartIndex += Cols;
          ResultIndex += Cols;
          Count -= Cols + 1;
        } else
          throw new EElPDFError(SBPDFCore.SB_PDF_ERROR_UNSUPPORTED_PNG_PREDICTOR, SBPDFUtils.SFPDFUnsupportedPNGPredictor, Buffer[StartIndex] & 255);

      }
    } finally {
      // Releases the scratch row even when an unsupported filter byte throws midway.
      byte[][] prevLineRef = new byte[][]{PrevLine};
      SBUtils.releaseArray(prevLineRef);
      PrevLine = prevLineRef[0];
    }
    return result;
  }

  public static final byte paethPredictor(DecodePNGVars parentFrame, byte leftByte, byte upByte, byte upLeftByte)   {
    short left = (short)(leftByte & 0xff);
    short up = (short)(upByte & 0xff);
    short upLeft = (short)(upLeftByte & 0xff);
    short predictor = 0;
    int estimate = 0;
    int distLeft = 0;
    int distUp = 0;
    int distUpLeft = 0;
    // Picks whichever of left, up and upper-left is closest to left + up - upLeft, preferring left
    // on a tie and then up. For example, left 10, up 20 and upLeft 15 give estimate 15 and
    // distances 5, 5 and 0, so upLeft wins.
    estimate = left + up - upLeft;
    distLeft = Math.abs(estimate - left);
    distUp = Math.abs(estimate - up);
    distUpLeft = Math.abs(estimate - upLeft);
    if (distLeft > distUp || distLeft > distUpLeft) 
      if (distUpLeft < distUp)
        predictor = upLeft;
      else
        predictor = up;
     else
      predictor = left;

    return (byte)predictor;
  }

  // Strips leading and trailing NUL, tab, LF, CR and space bytes
  public static final void trimArray(byte [ ][ ]  array)   {
    // array[0] is read and replaced, and a null or empty element ends as an empty array. The
    // trailing pass runs first, and the leading pass is skipped if it consumed everything. For
    // example, 32 65 66 0 becomes 32 65 66 and then 65 66.
    int index = 0;
    index = (array[0] != null ? array[0].length : 0) - 1;
    trailing:
    while (index >= 0) {
      switch (array[0][index]) {
        case 0:
        case 9:
        case 10:
        case 13:
        case 32:
          index--;
          break;
        default:
          break trailing;
      }
    }

    if (index >= 0) {
      array[0] = SBStrUtils.copy(array[0], 0, index + 1);
      index = 0;
      leading:
      while ((array[0] != null ? array[0].length : 0) > index) {
        switch (array[0][index]) {
          case 0:
          case 9:
          case 10:
          case 13:
          case 32:
            index++;
            break;
          default:
            break leading;
        }
      }
      if ((array[0] != null ? array[0].length : 0) <= index)
        array[0] = SBUtils.emptyArray();
       else
        array[0] = SBStrUtils.copy(
            array[0], index,(array[0] != null ? array[0].length : 0) - index);
    } else
      array[0] = SBUtils.emptyArray();

  }

  /**
   * Adds one to G_TickCounter without any bound or reset.
   */
  public static final void tickCounter()   {
    ++G_TickCounter;
  }
}
