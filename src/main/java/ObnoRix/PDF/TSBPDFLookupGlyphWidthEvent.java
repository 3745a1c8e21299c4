/*
 * Typed holder for a callback that receives the sender, an int UCS and a TSBInteger width. invoke
 * returns nothing. Width is passed as the caller's own object, so changes the callback makes to it
 * are visible after invoke.
 */
package ObnoRix.PDF;

import ObnoRix.Base.TSBInteger;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;
import org.freepascal.rtl.TObject;

public final class TSBPDFLookupGlyphWidthEvent extends FpcBaseProcVarType
    
{
    public interface Callback
    {
        void tsbpdfLookupGlyphWidthEventCallback(TObject sender, int ucs, TSBInteger width);
    }
    
    public TSBPDFLookupGlyphWidthEvent(Object inst, String methodName, Class[] argTypes)
    {
        super(inst, methodName, argTypes);
    }
    
    public TSBPDFLookupGlyphWidthEvent(TMethod meth)
    {
        super(meth);
    }
    
    public TSBPDFLookupGlyphWidthEvent()
    {
    }
    
    public final void invoke(TObject Sender, int UCS, TSBInteger Width)
    {
        Object[] args = new Object[3];
        args[0] = Sender;
        args[1] = UCS;
        args[2] = Width;
        this.invokeObjectFunc(args);
    }
    
    public TSBPDFLookupGlyphWidthEvent(Callback intf)
    {
        super();
        Class[] argTypes = new Class[3];
        argTypes[0] = TObject.class;
        argTypes[1] = int.class;
        argTypes[2] = TSBInteger.class;
        // The three parameter types, in this order, and the method name must match Callback's
        // method for the binding to be made.
        new FpcBaseProcVarType(intf, "tsbpdfLookupGlyphWidthEventCallback", argTypes).method.fpcDeepCopy(super.method);
    }
}
