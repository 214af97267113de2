package app.recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

/** Stand-in for RecyclerView.LayoutParams' R8-renamed internals. */
public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    /**
     * Starts false here; RecyclerView's starts true.
     */
    public boolean insetsDirty;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
