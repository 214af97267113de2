package badges;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed Material BadgeDrawable saved state class: read back from a parcel only. */
public class BadgeState extends AbsSavedState {
    public BadgeState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
