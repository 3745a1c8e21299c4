package ObnoRix.PDF;

import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;
import org.freepascal.rtl.system;

/**
 * Handler entry of a requirement, holding a handler type and a script name. Both start as empty
 * strings.
 */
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

    /**
     * Releases both strings before the base destructor runs.
     */
    @Override
	public void Destroy() {
        String[] ss = new String[1];
        system.fpc_initialize_array_unicodestring(ss, 0);
        ss[0] = FHandlerType;
        SBUtils.releaseString(ss);
        FHandlerType = ss[0];
        String[] ss1 = new String[1];
        system.fpc_initialize_array_unicodestring(ss1, 0);
        ss1[0] = FScriptName;
        SBUtils.releaseString(ss1);
        FScriptName = ss1[0];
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
