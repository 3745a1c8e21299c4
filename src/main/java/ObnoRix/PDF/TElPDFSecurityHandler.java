/*
 * Holds one package-private reference to a crypto provider manager.
 */
package ObnoRix.PDF;

import ObnoRix.Base.TElCryptoProviderManager;

import org.freepascal.rtl.TObject;

public class TElPDFSecurityHandler extends TObject
{
	TElCryptoProviderManager FCryptoProviderManager;
}
