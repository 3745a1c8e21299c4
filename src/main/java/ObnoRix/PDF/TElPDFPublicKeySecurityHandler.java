/*
 * Extends TElPDFSecurityHandler with just a package-visible FSubfilter string, empty at
 * construction.
 */
package ObnoRix.PDF;

public class TElPDFPublicKeySecurityHandler extends TElPDFSecurityHandler
{
	String FSubfilter = "";
}
