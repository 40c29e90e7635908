/*
 * Shows a bind-success alert and, once the button is tapped, may close the host activity with
 * RESULT_OK. A static list-type flag decides whether closing happens, so whatever last set
 * currentListType controls every instance.
 */
package com.ixdevo.yishoufu.pager.banks;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.ixdevo.yishoufu.util.DialogUtil;

import me.yokeyword.fragmentation.ISupportFragment;

public class BindResultHelper {

    public enum BankListType {
        BANK_CARD_LIST,
        QPAY,
        PROCEEDS,
    }

    /**
     * Static, so the value is shared by every caller; only BANK_CARD_LIST lets showBindResult
     * finish the activity.
     */
    public static BankListType currentListType = BankListType.BANK_CARD_LIST;

    /**
     * The alert has no title and passes null for the button text; the closing logic runs only from
     * the button's click handler.
     */
    public void showBindResult(final ISupportFragment fragment, final Context context, String message) {
        DialogUtil.showAlert(context, null, message, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fragment.i().a(new Runnable() {
                    @Override
                    public void run() {
                        // Finishing needs both the bank-card list mode and an Activity context;
                        // otherwise the alert just closes and the screen stays.
                        if(currentListType == BankListType.BANK_CARD_LIST &&
                                context instanceof Activity) {
                            if(context != null) {
                                ((Activity)context).setResult(Activity.RESULT_OK);
                                ((Activity)context).finish();
                            }
                        }
                    }
                });
            }
        });
    }

}
