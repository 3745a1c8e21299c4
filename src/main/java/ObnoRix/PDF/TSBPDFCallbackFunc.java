/*
 * Typed holder for a callback that takes a PDF object and returns a boolean. invoke passes the
 * object through invokeObjectFunc and unboxes the answer.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;

public final class TSBPDFCallbackFunc extends FpcBaseProcVarType
    
{
    public interface Callback
    {
        boolean tsbpdfCallbackFuncCallback(TElPDFObject obj);
    }
    
    public TSBPDFCallbackFunc(Object inst, String methodName, Class[] argTypes)
    {
        super(inst, methodName, argTypes);
    }
    
    public TSBPDFCallbackFunc(TMethod meth)
    {
        super(meth);
    }
    
    public TSBPDFCallbackFunc()
    {
    }
    
    public final boolean invoke(TElPDFObject Obj)
    {
        Object[] args = new Object[1];
        args[0] = Obj;
        // A null result from the callback makes this unboxing throw NullPointerException.
        boolean result = (Boolean)this.invokeObjectFunc(args);
        return result;
    }
    
    public TSBPDFCallbackFunc(Callback intf)
    {
        super();
        Class[] argTypes = new Class[1];
        argTypes[0] = TElPDFObject.class;
        // Binds by the interface method's name and parameter types, so both must stay in step with
        // Callback.
        new FpcBaseProcVarType(intf, "tsbpdfCallbackFuncCallback", argTypes).method.fpcDeepCopy(super.method);
    }
}
