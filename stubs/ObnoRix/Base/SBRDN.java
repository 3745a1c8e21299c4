// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

public final class SBRDN {
	public static boolean IgnoreTagsWhenComparingRDNs = false;
}
