/*
 * An empty type extending TObject, with no members of its own.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.TObject;

public class TElPDFSignatureInfo extends TObject
{
}
