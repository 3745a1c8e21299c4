/*
 * Wraps a progress callback that takes a sender object and an integer percent and returns a
 * boolean, held as a bindable method reference. A caller binds it through one of the constructors,
 * then calls invoke, which forwards both arguments to the bound method and unboxes its Boolean
 * result.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;
import org.freepascal.rtl.TObject;

public final class TSBPDFProgressEvent extends FpcBaseProcVarType {
  public static interface Callback {
    public boolean tsbpdfProgressEventCallback(
          TObject Sender,
          int Percent      )    ;
  }

  public final boolean invoke(
        TObject Sender,
        int Percent         ) 
  {
    // Percent is boxed to Integer in the argument array, and the cast requires the bound method to
    // return a boolean.
    return (Boolean) invokeObjectFunc(new Object[]{Sender,Percent});
  }
  
  public TSBPDFProgressEvent() { super(); }
  public TSBPDFProgressEvent(Object inst, String methodName, Class[] parameterTypes) { super(inst, methodName, parameterTypes); }
  public TSBPDFProgressEvent(TMethod m) { super(m); }

  public TSBPDFProgressEvent(Callback intf) {
    // Copy the method bound to the callback into this procedure variable
    new FpcBaseProcVarType(intf, "tsbpdfProgressEventCallback", new Class[]{
          TObject.class , 
          int.class       }).method.fpcDeepCopy(super.method);
  }

}
