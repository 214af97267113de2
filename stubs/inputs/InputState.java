package inputs;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed AppCompat/Material input view saved state class: read back from a parcel only. */
public class InputState extends AbsSavedState {
    public InputState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
