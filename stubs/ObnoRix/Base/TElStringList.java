// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import java.util.Comparator;

import org.freepascal.rtl.TObject;

/**
 * Strings with attached objects; names compare case-sensitively.
 */
public class TElStringList extends TObject {
	private final java.util.ArrayList<String> strings = new java.util.ArrayList<>();
	private final java.util.ArrayList<Object> objects = new java.util.ArrayList<>();

	public int getCount() {
		return strings.size();
	}

	public String getString(int index) {
		return strings.get(index);
	}

	public Object getObject(int index) {
		return objects.get(index);
	}

	public void setObject(int index, Object o) {
		objects.set(index, o);
	}

	public int add(String s) {
		return addObject(s, null);
	}

	public int addObject(String s, Object o) {
		strings.add(s);
		objects.add(o);
		return strings.size() - 1;
	}

	public void insertObject(int index, String s, Object o) {
		strings.add(index, s);
		objects.add(index, o);
	}

	public void delete(int index) {
		strings.remove(index);
		objects.remove(index);
	}

	public void clear() {
		strings.clear();
		objects.clear();
	}

	public int indexOf(String s) {
		return strings.indexOf(s);
	}

	public void assign(TElStringList source) {
		clear();
		strings.addAll(source.strings);
		objects.addAll(source.objects);
	}

	/**
	 * Ordinal order; each object stays with its string.
	 */
	public void sort() {
		Integer[] order = new Integer[strings.size()];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
		java.util.Arrays.sort(order, Comparator.comparing(strings::get));
		java.util.ArrayList<String> s = new java.util.ArrayList<>();
		java.util.ArrayList<Object> o = new java.util.ArrayList<>();
		for (Integer i : order) {
			s.add(strings.get(i));
			o.add(objects.get(i));
		}
		clear();
		strings.addAll(s);
		objects.addAll(o);
	}
}
