/*
 * Typed callback holder for a before-sign notification that receives the sender and the signature.
 * invoke packs both into an argument array for invokeObjectFunc and ignores any return value. The
 * Callback constructor binds an implementation of the nested interface by method name and
 * parameter types.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;
import org.freepascal.rtl.TObject;

public final class TSBPDFBeforeSignEvent extends FpcBaseProcVarType
    
{
    public interface Callback
    {
        void tsbpdfBeforeSignEventCallback(TObject sender, TElPDFSignature signature);
    }
    
    public TSBPDFBeforeSignEvent(Object inst, String methodName, Class[] argTypes)
    {
        super(inst, methodName, argTypes);
    }
    
    public TSBPDFBeforeSignEvent(TMethod meth)
    {
        super(meth);
    }
    
    public TSBPDFBeforeSignEvent()
    {
    }
    
    public final void invoke(TObject Sender, TElPDFSignature Signature)
    {
        Object[] args = new Object[2];
        args[0] = Sender;
        args[1] = Signature;
        this.invokeObjectFunc(args);
    }
    
    public TSBPDFBeforeSignEvent(Callback intf)
    {
        super();
        Class[] argTypes = new Class[2];
        argTypes[0] = TObject.class;
        argTypes[1] = TElPDFSignature.class;
        // The method name string and argTypes must match the interface method exactly, since the
        // binding is made from them. The temporary holder's method is then passed to fpcDeepCopy
        // together with this instance's method field.
        new FpcBaseProcVarType(intf, "tsbpdfBeforeSignEventCallback", argTypes).method.fpcDeepCopy(super.method);
    }
}
