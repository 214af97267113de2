package groups;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed Material MaterialButtonToggleGroup/ChipGroup saved state class: read back from a parcel only. */
public class GroupState extends AbsSavedState {
    public GroupState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
