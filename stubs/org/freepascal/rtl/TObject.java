// Stand-in for the Pascal-style runtime (org.freepascal.rtl), written from this project's calls.
package org.freepascal.rtl;

public class TObject {
	public void Destroy() {
	}

	public void Free() {
		Destroy();
	}
}
