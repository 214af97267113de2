package panels;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed Material BottomSheet/SideSheet saved state class: read back from a parcel only. */
public class PanelState extends AbsSavedState {
    public PanelState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
