package ObnoRix.PDF;

import java.util.ArrayList;

/**
 * Keeps the registry of security handler classes.
 */
public final class SBPDF
{
	static ArrayList<Class> SecurityHandlers = new ArrayList<Class>();

	/**
	 * A class already registered stays registered once.
	 */
	public static final void registerSecurityHandler(Class HandlerClass)
	{
		if (!SecurityHandlers.contains(HandlerClass))
		{
			SecurityHandlers.add(HandlerClass);
		}
	}

	public static final void unregisterSecurityHandler(Class HandlerClass)
	{
		SecurityHandlers.remove(HandlerClass);
	}
}
