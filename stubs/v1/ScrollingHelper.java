package v1;

import android.view.View;

/** Stand-in for RecyclerView's R8-renamed ViewBoundsCheck.Callback (parent and child edges). */
public interface ScrollingHelper {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}
