/*
 * Typed holder for a callback that receives the sender and a parameters object for creating a
 * temporary stream. invoke packs both into an array for invokeObjectFunc and returns nothing to
 * the caller. Params is passed as the caller's own object, so changes the callback makes to it are
 * visible after invoke.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;
import org.freepascal.rtl.TObject;

public final class TSBPDFCreateTemporaryStreamEvent extends FpcBaseProcVarType
    
{
    public interface Callback
    {
        void tsbpdfCreateTemporaryStreamEventCallback(TObject sender, TElPDFCreateTemporaryStreamEventParams params);
    }
    
    public TSBPDFCreateTemporaryStreamEvent(Object inst, String methodName, Class[] argTypes)
    {
        super(inst, methodName, argTypes);
    }
    
    public TSBPDFCreateTemporaryStreamEvent(TMethod meth)
    {
        super(meth);
    }
    
    public TSBPDFCreateTemporaryStreamEvent()
    {
    }
    
    public final void invoke(TObject Sender, TElPDFCreateTemporaryStreamEventParams Params)
    {
        Object[] args = new Object[2];
        args[0] = Sender;
        args[1] = Params;
        this.invokeObjectFunc(args);
    }
    
    public TSBPDFCreateTemporaryStreamEvent(Callback intf)
    {
        super();
        Class[] argTypes = new Class[2];
        argTypes[0] = TObject.class;
        argTypes[1] = TElPDFCreateTemporaryStreamEventParams.class;
        // The method name and the two parameter types must match Callback's method, since the
        // binding is made from them.
        new FpcBaseProcVarType(intf, "tsbpdfCreateTemporaryStreamEventCallback", argTypes).method.fpcDeepCopy(super.method);
    }
}
