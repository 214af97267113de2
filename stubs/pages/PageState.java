package pages;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** Stand-in for the R8-renamed AndroidX ViewPager saved state class: read back from a parcel only. */
public class PageState extends AbsSavedState {
    public PageState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
