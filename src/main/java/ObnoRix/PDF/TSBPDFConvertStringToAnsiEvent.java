/*
 * Typed holder for a callback that turns a string into a byte array for the given sender. invoke
 * forwards both arguments through invokeObjectFunc and returns the result cast to byte[].
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;
import org.freepascal.rtl.TObject;

public final class TSBPDFConvertStringToAnsiEvent extends FpcBaseProcVarType
    
{
    public interface Callback
    {
        byte[] tsbpdfConvertStringToAnsiEventCallback(TObject sender, String str);
    }
    
    public TSBPDFConvertStringToAnsiEvent(Object inst, String methodName, Class[] argTypes)
    {
        super(inst, methodName, argTypes);
    }
    
    public TSBPDFConvertStringToAnsiEvent(TMethod meth)
    {
        super(meth);
    }
    
    public TSBPDFConvertStringToAnsiEvent()
    {
    }
    
    public final byte[] invoke(TObject Sender, String Str)
    {
        // The empty array is overwritten by the callback's result, so a null result reaches the
        // caller as null.
        byte[] result = new byte[0];
        Object[] args = new Object[2];
        args[0] = Sender;
        args[1] = Str;
        result = (byte[])this.invokeObjectFunc(args);
        return result;
    }
    
    public TSBPDFConvertStringToAnsiEvent(Callback intf)
    {
        super();
        Class[] argTypes = new Class[2];
        argTypes[0] = TObject.class;
        argTypes[1] = String.class;
        // The name and parameter types must match Callback's method for the binding to be made.
        new FpcBaseProcVarType(intf, "tsbpdfConvertStringToAnsiEventCallback", argTypes).method.fpcDeepCopy(super.method);
    }
}
