package app.recycler;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for RecyclerView's R8-renamed ChildHelper. */
public class ChildHelper {
    public List hiddenViews = new ArrayList();

    /**
     * Fixed at 0, unlike RecyclerView's count.
     */
    public int getUnfilteredChildCount() {
        return 0;
    }

    public View getUnfilteredChildAt(int index) {
        return null;
    }
}
