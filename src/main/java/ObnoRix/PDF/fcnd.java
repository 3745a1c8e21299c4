/*
 * Holds a bindable method reference that tests one byte and returns a boolean; invoke boxes the
 * byte, calls the bound method and unboxes its Boolean result.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;

final class fcnd extends FpcBaseProcVarType 
{
  public final boolean invoke(byte Ch) 
  {
    return (Boolean) invokeObjectFunc(new Object[]{Ch});
  }
  
  public fcnd() { super(); }
  public fcnd(Object inst, String methodName, Class[] parameterTypes) { super(inst, methodName, parameterTypes); }
  public fcnd(TMethod m) { super(m); }

}
