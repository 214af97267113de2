package bars;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed Material BottomAppBar saved state class: read back from a parcel only. */
public class BarState extends AbsSavedState {
    public BarState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
