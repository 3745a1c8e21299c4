/*
 * Adds nothing to TElPDFSecurityHandler, so all its behavior is inherited.
 */
package ObnoRix.PDF;

public class TElPDFPasswordSecurityHandler extends TElPDFSecurityHandler
{
}
