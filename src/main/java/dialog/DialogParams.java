package dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * What the loan screens set on an AlertDialogBuilder before it creates the dialog: the content
 * view, whether a back press or outside touch may cancel it, and the two buttons.
 */
public final class DialogParams {
    public View view;
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
