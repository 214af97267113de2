package buttons;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed Material MaterialButton saved state class: read back from a parcel only. */
public class ButtonState extends AbsSavedState {
    public ButtonState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
