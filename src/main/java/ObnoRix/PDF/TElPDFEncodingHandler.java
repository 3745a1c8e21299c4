/*
 * Defines default PDF encoding handler behaviour for subclasses to replace. Each encode and decode
 * step passes its output buffer and count through single-element arrays and reports success as a
 * boolean. Here every block and end step returns false without touching its outputs, the begin
 * steps and loadCustomEncodingProps do nothing, and getName and getDescription return empty
 * strings. create builds a handler of a given class by reflective dispatch to
 * create__fpcvirtualclassmethod__.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;

import org.freepascal.rtl.FpcBaseProcVarType;
import org.freepascal.rtl.TMethod;
import org.freepascal.rtl.TObject;

public class TElPDFEncodingHandler
	extends TObject
{
	/**
	 * Hook for reading handler-specific settings from a dictionary; it does nothing here.
	 */
	protected void loadCustomEncodingProps(TElPDFDictionary Dict)
	{
		
	}
	
	protected void beginEncode()
	{
		
	}
	
	/**
	 * Returns false and leaves OutBuffer[0] and OutCount[0] as they were passed in.
	 */
	protected boolean encodeBlock(byte[] InBuffer, int InStartIndex, int InCount, byte[][] OutBuffer, int OutStartIndex, int[] OutCount)
	{
		boolean result = false;
		result = false;
		return result;
	}
	
	protected boolean endEncode(byte[][] OutBuffer, int OutStartIndex, int[] OutCount)
	{
		boolean result = false;
		result = false;
		return result;
	}
	
	protected void beginDecode()
	{
		
	}
	
	/**
	 * Decoding counterpart of encodeBlock, with the same default of returning false.
	 */
	protected boolean decodeBlock(byte[] InBuffer, int InStartIndex, int InCount, byte[][] OutBuffer, int OutStartIndex, int[] OutCount)
	{
		boolean result = false;
		result = false;
		return result;
	}
	
	protected boolean endDecode(byte[][] OutBuffer, int OutStartIndex, int[] OutCount)
	{
		boolean result = false;
		result = false;
		return result;
	}
	
	public void Destroy()
	{
		super.Destroy();
	}
	
	/**
	 * The default name and description are both empty strings.
	 */
	public String getName()
	{
		String result = "";
		result = SBStrUtils.EmptyString;
		return result;
	}
	
	public String getDescription()
	{
		String result = "";
		result = SBStrUtils.EmptyString;
		return result;
	}
	
	/**
	 * Builds an instance of c through its no-argument constructor.
	 */
	public static TElPDFEncodingHandler create__fpcvirtualclassmethod__(Class<? extends TElPDFEncodingHandler> c)
	{
		TElPDFEncodingHandler result = null;
		try {
			result = c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			// Any reflection failure, such as a missing no-argument constructor, is rethrown
			// unchecked as IllegalStateException with the cause attached.
			throw new IllegalStateException(e);
		}
		return result;
	}
	
	/**
	 * Binds a proc-var to the named method on c with a single Class parameter type, deep-copies it
	 * into pv, invokes it and returns the result as a handler.
	 */
	public static TElPDFEncodingHandler create(Class<? extends TElPDFEncodingHandler> c)
	{
		TElPDFEncodingHandler result = null;
		// dispatches to the class-specific create__fpcvirtualclassmethod__ by reflection
		VirtualClassMethodPv pv = new VirtualClassMethodPv();
		new VirtualClassMethodPv(c, "create__fpcvirtualclassmethod__", new Class[] { Class.class }).fpcDeepCopy(pv);
		result = pv.invoke();
		return result;
	}

	/**
	 * Wraps FpcBaseProcVarType so that the reflective call returns a typed TElPDFEncodingHandler.
	 */
	private static final class VirtualClassMethodPv extends FpcBaseProcVarType
	{
		public VirtualClassMethodPv(Object inst, String methodName, Class args[])
		{
			super(inst, methodName, args);
		}

		public VirtualClassMethodPv(TMethod meth)
		{
			super(meth);
		}

		public VirtualClassMethodPv()
		{
			super();
		}
	
		public final TElPDFEncodingHandler invoke()
		{
			TElPDFEncodingHandler result = null;
			result = (TElPDFEncodingHandler)invokeObjectFunc(new Object[0]);
			return result;
		}
	}

	static {
		fpc_init_typed_consts_helper();
	}

	public static void fpc_init_typed_consts_helper() {

	}
}
