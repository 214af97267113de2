package textdraw;

import android.graphics.Typeface;

/** Stand-in for Material's R8-renamed TextDrawableHelper. */
public class TextDrawHelper {
    public boolean applyTypeface(Typeface typeface) {
        return false;
    }

    public void recalculate(boolean force) {
    }
}
