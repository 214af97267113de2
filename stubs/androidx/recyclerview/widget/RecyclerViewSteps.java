package androidx.recyclerview.widget;

import android.view.View;

/**
 * Reaches RecyclerView's package-private dispatchChildDetached, which the view's own child-helper
 * callback calls; R8 had merged that callback into app.listeners.MultiRoleHolder.
 */
public final class RecyclerViewSteps {
    private RecyclerViewSteps() {
    }

    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
