/*
 * A PDF numeric object whose value lives only as text bytes in FData. Each getter parses that text
 * again, and each setter rewrites it and then calls refresh on the parent container if there is
 * one. setData stores any bytes it is given and sets ftypeerr when they do not parse as a real.
 * fIsInt decides from the text alone whether the number is a 32-bit integer, and createCopy uses
 * that to choose between copying it as an integer or as a real.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.system;

public class TElPDFReal extends TElPDFObject {
    /**
     * Parses FData on every call and ignores the parse error code.
     */
    protected final double rReal() {
        double d = 0.0;
        int[] errs = new int[1];
        d = system.fpc_val_real_unicodestr(SBUtils.stringOfBytes(FData), errs);
        return d;
    }

    /**
     * Replaces the text with the "%f" formatting of v and then notifies the parent so its
     * serialized form is refreshed.
     */
    protected final void wReal(double v) {
        FData = SBUtils.bytesOfString(SBStrUtils.format("%f", new Object[]{v}));
        if (FParent != null) {
            FParent.refresh();
        }
    }

    protected final int e2i() {
        int result = 0;
        // Rounds with correctRound and then narrows to int.
        result = (int)(SBPDFCore.correctRound(getRealValue()));
        return result;
    }

    protected final void i2e(int v) {
        // Writes plain decimal digits, for example 12 becomes "12", so fIsInt then reports true.
        FData = SBUtils.bytesOfString(SBStrUtils.intToStr(v));
        if (FParent != null) {
            FParent.refresh();
        }
    }

    /**
     * The bytes are stored even when they fail to parse; only the error flag records the failure.
     */
    @Override
    public void setData(byte[] d) {
        int err = 0;
        super.setData(d);
        int[] errs = new int[1];
        system.fpc_val_real_unicodestr(SBUtils.stringOfBytes(d), errs);
        err = errs[0];
        if (err == 0) {
            ftypeerr = false;
        } else {
            ftypeerr = true;
        }
    }

    // An integer is an optional sign and 1 to 10 digits amid whitespace; ten digits must still fit in 32 bits.
    protected final boolean fIsInt() {
        boolean result = false;
        int E = 0;
        int k = 0;
        int n = 0;
        boolean Sgn = false;
        result = false;
        Sgn = false;
        // Skips leading whitespace and allows at most one '+' or '-'. A second sign returns false
        // at once. For example, " -12 " passes the sign, counts two digits and then skips the
        // trailing space.
        for (k = 0;k <= (FData != null ? FData.length : 0) - 1;k++) {
            if (SBPDFCore.cndSps(FData[k]) == false) {
                if ((FData[k] & 255) != 43 && (FData[k] & 255) != 45) {
                    break;
                }
                if (Sgn) {
                    return result;
                } else {
                    Sgn = true;
                }
            }
        }
        n = 0;
        for (;k <= (FData != null ? FData.length : 0) - 1;k++) {
            if (SBPDFCore.isdigit(FData[k]) == false) {
                break;
            } else {
                n++;
            }
        }
        // Trailing whitespace is skipped. Any other leftover character, such as the '.' in "1.5",
        // leaves k short of the end, so the result is false.
        for (;k <= (FData != null ? FData.length : 0) - 1;k++) {
            if (SBPDFCore.cndSps(FData[k]) == false) {
                break;
            }
        }
        if (k >= (FData != null ? FData.length : 0)) {
            if (n > 0 && n <= 10) {
                // Ten digits can exceed the 32-bit range, as "9999999999" does, so that case is
                // parsed as a 4-byte signed integer and accepted only if there is no error.
                if (n == 10) {
                    try {
                        int[] errRef = new int[1];
                        system.fpc_val_sint_unicodestr(4, SBUtils.stringOfBytes(FData), errRef);
                        E = errRef[0];
                        if (E != 0) {
                            result = false;
                        } else {
                            result = true;
                        }
                    } catch (final Exception e) {
                        if (SBUtils.defaultExceptionHandler(e)) {
                            throw e;
                        }
                        result = false;
                    }
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public TElPDFObject createCopy() {
        TElPDFObject result;
        result = new TElPDFReal(FFile);
        copyBaseProps(result);
        // Integer text is copied through setIntValue and stays integer digits; any other text is
        // written back through setRealValue in "%f" form.
        if (fIsInt()  == false) {
            ((TElPDFReal) result).setRealValue(getRealValue());
        } else {
            ((TElPDFReal) result).setIntValue(getIntValue());
        }
        return result;
    }

    public final double getRealValue() {
        double result = rReal();
        return result;
    }

    public final void setRealValue(double v) {
        wReal(v);
    }

    public final int getIntValue() {
        int result = e2i();
        return result;
    }

    public final void setIntValue(int v) {
        i2e(v);
    }

    public final boolean getIsInt() {
        boolean result = fIsInt();
        return result;
    }

    public TElPDFReal(TElPDFFile Owner) {
        super(Owner);
    }

    public TElPDFReal() {
        super();
    }

    public static void fpc_init_typed_consts_helper() {
    }

    static {
        fpc_init_typed_consts_helper();
    }
}
