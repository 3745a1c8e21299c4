// Replacement for the base library (ObnoRix.Base), written from this project's calls.
package ObnoRix.Base;

import org.freepascal.rtl.TObject;

public class TSBBaseObject extends TObject {
}
