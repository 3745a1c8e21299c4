// Stand-in for the Pascal-style runtime (org.freepascal.rtl), written from this project's calls.
package org.freepascal.rtl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * A procedure variable: a method bound by name and parameter types, called by reflection.
 */
public class FpcBaseProcVarType {
	public TMethod method = new TMethod();

	public FpcBaseProcVarType() {
	}

	public FpcBaseProcVarType(TMethod meth) {
		meth.fpcDeepCopy(method);
	}

	/**
	 * When inst is a Class, the method is a static one of that class; otherwise it is looked up
	 * on the instance's class and its superclasses, non-public ones included.
	 */
	public FpcBaseProcVarType(Object inst, String methodName, Class[] argTypes) {
		Class<?> cls = inst instanceof Class ? (Class<?>) inst : inst.getClass();
		Method m = null;
		for (Class<?> c = cls; c != null && m == null; c = c.getSuperclass()) {
			try {
				m = c.getDeclaredMethod(methodName, argTypes);
			} catch (NoSuchMethodException e) {
				m = null;
			}
		}
		if (m == null) {
			throw new IllegalArgumentException("No method " + methodName + " in " + cls.getName());
		}
		m.setAccessible(true);
		method.code = m;
		method.data = inst;
	}

	/**
	 * A static method whose first parameter is a Class and that gets one argument fewer receives
	 * the bound class first. An exception of the target comes out unwrapped.
	 */
	protected Object invokeObjectFunc(Object[] args) {
		Method m = (Method) method.code;
		Object target = method.data;
		Object[] callArgs = args;
		if (Modifier.isStatic(m.getModifiers())) {
			target = null;
			Class<?>[] types = m.getParameterTypes();
			if (types.length == args.length + 1 && types[0] == Class.class) {
				callArgs = new Object[args.length + 1];
				callArgs[0] = method.data;
				System.arraycopy(args, 0, callArgs, 1, args.length);
			}
		}
		try {
			return m.invoke(target, callArgs);
		} catch (InvocationTargetException e) {
			throw FpcBaseProcVarType.<RuntimeException>rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public void fpcDeepCopy(FpcBaseProcVarType dest) {
		method.fpcDeepCopy(dest.method);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
