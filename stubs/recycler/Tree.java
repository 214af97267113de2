package recycler;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed RecyclerView saved state class: read back from a parcel only. */
public class Tree extends AbsSavedState {
    public Tree(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
