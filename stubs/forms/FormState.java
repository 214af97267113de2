package forms;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed Material TextInputLayout saved state class: read back from a parcel only. */
public class FormState extends AbsSavedState {
    public FormState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
