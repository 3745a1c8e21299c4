/*
 * Holds a requirement type string and an owned list of TElPDFRequirementHandler items exposed by
 * index. Destroy frees every handler and clears its slot, then frees the list and releases the
 * type string, so handlers obtained from getReqHandler must not be used afterwards.
 */
package ObnoRix.PDF;

import ObnoRix.Base.ArrayList;
import ObnoRix.Base.SBStrUtils;
import ObnoRix.Base.SBUtils;

import org.freepascal.rtl.TObject;

public class TElPDFRequirement extends TObject {
    protected String FReqType;
    protected ArrayList FReqHandlers;

    static {
        fpc_init_typed_consts_helper();
    }

    protected final int getReqHandlerCount() {
        int result = 0;

        result = FReqHandlers.getCount();

        return result;
    }

    /**
     * Index must lie from 0 to getHandlerCount() - 1; this method passes it to getItem with no
     * range check of its own.
     */
    public final TElPDFRequirementHandler getReqHandler(int Index) {
        TElPDFRequirementHandler result = null;

        result = (TElPDFRequirementHandler) FReqHandlers.getItem(Index);

        return result;
    }

    /**
     * The type starts empty and the handler list starts with no items.
     */
    public TElPDFRequirement(){
    	FReqHandlers = new ArrayList();
        FReqType = SBStrUtils.EmptyString;
    }

    @Override
	public void Destroy() {
        int i = 0;

        for (i = 0; i <= FReqHandlers.getCount() - 1; i++) {
            ((TElPDFRequirementHandler) (FReqHandlers.getItem(i))).Free();
            // The slot is nulled right after Free, so the list never holds a freed handler when
            // the list itself is freed.
            FReqHandlers.setItem(i, null);
        }

        Object[] handlersRef = new Object[] { FReqHandlers };
        SBUtils.freeAndNil(handlersRef);
        FReqHandlers = (ArrayList) handlersRef[0];

        String[] reqTypeRef = new String[] { FReqType };
        SBUtils.releaseString(reqTypeRef);
        FReqType = reqTypeRef[0];
        super.Destroy();
    }

    public String getRequirementType() {
        String result = "";

        result = FReqType;

        return result;
    }

    public final int getHandlerCount() {
        int result = 0;

        result = getReqHandlerCount();

        return result;
    }

    public static void fpc_init_typed_consts_helper() {}

  }
