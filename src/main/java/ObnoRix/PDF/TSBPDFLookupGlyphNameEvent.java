/*
 * Typed holder for a callback that maps the sender and an int UCS to a name string. invoke
 * forwards both through invokeObjectFunc and casts the result to String, so a null result comes
 * back as null.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;
import org.freepascal.rtl.TObject;

public final class TSBPDFLookupGlyphNameEvent extends FpcBaseProcVarType
    
{
    public interface Callback
    {
        String tsbpdfLookupGlyphNameEventCallback(TObject sender, int ucs);
    }
    
    public TSBPDFLookupGlyphNameEvent(Object inst, String methodName, Class[] argTypes)
    {
        super(inst, methodName, argTypes);
    }
    
    public TSBPDFLookupGlyphNameEvent(TMethod meth)
    {
        super(meth);
    }
    
    public TSBPDFLookupGlyphNameEvent()
    {
    }
    
    public final String invoke(TObject Sender, int UCS)
    {
        String result = "";
        Object[] args = new Object[2];
        args[0] = Sender;
        // UCS is boxed to Integer in the argument array, while the binding below declares
        // int.class as the parameter type.
        args[1] = UCS;
        result = (String)this.invokeObjectFunc(args);
        return result;
    }
    
    public TSBPDFLookupGlyphNameEvent(Callback intf)
    {
        super();
        Class[] argTypes = new Class[2];
        argTypes[0] = TObject.class;
        argTypes[1] = int.class;
        // int.class, not Integer.class, matches the primitive parameter of the interface method.
        new FpcBaseProcVarType(intf, "tsbpdfLookupGlyphNameEventCallback", argTypes).method.fpcDeepCopy(super.method);
    }
}
