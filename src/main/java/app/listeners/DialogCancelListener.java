/*
 * Dialog button handler whose mode decides whether a click cancels the dialog: modes 1 and 3
 * cancel, while 0, 2, 4 and any other value do nothing, which is why NO_OP uses mode 4.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final int mode;
    public static final DialogCancelListener NO_OP = new DialogCancelListener(4);

    public DialogCancelListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface d, int id) {
        switch(mode) {
            case 0:
                // do nothing
                break;
            case 1:
                d.cancel();
                break;
            case 2:
                // do nothing
                break;
            case 3:
                // Case 3 falls through into the empty case 4, so it ends right after cancel.
                d.cancel();
            case 4:
                // do nothing
        }
    }
}
