package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.DialogInterface;

import dialog.DialogParams;
import dialog.InputDialog;

/**
 * Alert-dialog builder of the loan screens: the caller fills the DialogParams in x, then c()
 * creates the dialog from them.
 */
public final class v3_2 {
    public final Activity activity;
    public Object x = new DialogParams();

    public v3_2(Activity activity) {
        this.activity = activity;
    }

    public final InputDialog c() {
        DialogParams params = (DialogParams) x;
        InputDialog dialog = new InputDialog(activity);
        if (params.view != null) {
            dialog.setView(params.view);
        }
        dialog.setCancelable(params.cancelable);
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        if (params.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
        }
        return dialog;
    }
}
