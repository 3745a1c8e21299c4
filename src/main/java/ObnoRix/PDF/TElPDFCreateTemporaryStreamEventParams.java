/*
 * Declares no members of its own, so everything comes from TObject.
 */
package ObnoRix.PDF;

import org.freepascal.rtl.TObject;

public class TElPDFCreateTemporaryStreamEventParams extends TObject
{
}
