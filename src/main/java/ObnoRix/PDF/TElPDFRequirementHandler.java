/*
 * Holds a requirement handler's type and script name as strings. Both start empty and are released
 * on Destroy, and nothing in this class changes them in between.
 */
package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

public class TElPDFRequirementHandler extends TObject {
    protected String FHandlerType;
    protected String FScriptName;

    static {
        fpc_init_typed_consts_helper();
    }

    public TElPDFRequirementHandler() {
        FHandlerType = SBStrUtils.EmptyString;
        FScriptName = SBStrUtils.EmptyString;
    }

    @Override
	public void Destroy() {
        // Each string goes through releaseString in a one-element array, and the slot is then
        // copied back into the field.
        String[] handlerTypeRef = new String[] { FHandlerType };
        SBUtils.releaseString(handlerTypeRef);
        FHandlerType = handlerTypeRef[0];
        String[] scriptNameRef = new String[] { FScriptName };
        SBUtils.releaseString(scriptNameRef);
        FScriptName = scriptNameRef[0];
        super.Destroy();
    }

    public String getHandlerType() {
        String result = "";

        result = FHandlerType;

        return result;
    }

    public String getScriptName() {
        String result = "";

        result = FScriptName;

        return result;
    }

    public static void fpc_init_typed_consts_helper() {}

   }
