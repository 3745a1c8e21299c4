/*
 * Error type whose code, message format and one integer parameter all pass unchanged to
 * EElPDFError.
 */
package ObnoRix.PDF;

public class EElPDFPublicKeySecurityHandlerError extends EElPDFError
{
	public EElPDFPublicKeySecurityHandlerError(int AErrorCode, String AMessageFormat, int Param1)
	{
		super(AErrorCode, AMessageFormat, Param1);
	}
}
