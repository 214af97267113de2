package dialog;

import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog whose buttons are reachable through controller once it is shown, so a screen
 * can give the OK button a click handler that keeps the dialog open on a bad input.
 */
public final class InputDialog extends AlertDialog {

    /** The dialog's buttons; filled by show(). */
    public static final class Controller {
        public Button positiveButton;
        public Button negativeButton;
    }

    public final Controller controller = new Controller();

    public InputDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        controller.positiveButton = getButton(BUTTON_POSITIVE);
        controller.negativeButton = getButton(BUTTON_NEGATIVE);
    }
}
