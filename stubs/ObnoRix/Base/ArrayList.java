// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

/**
 * A list whose add gives the new index. A string added is a byte string: its bytes are stored.
 */
@SuppressWarnings({"rawtypes", "unchecked", "serial"})
public class ArrayList extends java.util.ArrayList {
	public int add(TObject o) {
		super.add(o);
		return size() - 1;
	}

	public int add(String o) {
		super.add(SBUtils.bytesOfString(o));
		return size() - 1;
	}

	public Object getItem(int index) {
		return get(index);
	}

	public void setItem(int index, Object item) {
		set(index, item);
	}

	public void setArrays(int index, byte[] item) {
		set(index, item);
	}

	public int getCount() {
		return size();
	}

	public void insert(int index, Object item) {
		add(index, item);
	}

	public void removeAt(int index) {
		remove(index);
	}
}
