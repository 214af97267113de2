/*
 * create() copies a DialogParams into a new InputDialog. It sets the view only when one is set,
 * always sets cancelable, and adds each button only when its text is non-null, so a screen that
 * sets no negative text gets a dialog without that button.
 */
package dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Alert-dialog builder of the loan screens: the caller fills the DialogParams in params, then
 * create() creates the dialog from them.
 */
public final class AlertDialogBuilder {
    public final Activity activity;
    /**
     * This is typed as Object, yet create() casts it to DialogParams, so it must hold one whenever
     * create() runs.
     */
    public Object params = new DialogParams();

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public final InputDialog create() {
        DialogParams params = (DialogParams) this.params;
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
