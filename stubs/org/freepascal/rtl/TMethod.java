// Stand-in for the Pascal-style runtime (org.freepascal.rtl), written from this project's calls.
package org.freepascal.rtl;

/**
 * A bound method: code is the java.lang.reflect.Method, data the instance (or the class of a
 * static method).
 */
public class TMethod {
	public Object code;
	public Object data;

	public void fpcDeepCopy(TMethod dest) {
		dest.code = code;
		dest.data = data;
	}
}
