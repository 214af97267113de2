package app.recycler;

import android.view.View;

/** Stand-in for RecyclerView's R8-merged OrientationHelper / ChildHelper callback members used here. */
public interface ScrollingHelper {
    int getEndAfterPadding();

    int getDecoratedStart(View view);

    int getDecoratedEnd(View view);

    View getViewAt(int index);

    int getChildCount();

    void onScroll(int position, float positionOffset);
}
