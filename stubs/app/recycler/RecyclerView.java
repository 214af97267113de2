package app.recycler;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for AndroidX RecyclerView's R8-renamed internals, which the real class keeps private: z the
 * child helper, w the recycler, A0 the state, D0/E0 the items-changed flags, H the adapter-helper
 * callback, I(View) the view's holder.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public app.recycler.ChildHelper z = new app.recycler.ChildHelper();
    public app.recycler.Recycler w = new app.recycler.Recycler();
    public State A0 = new State();
    public boolean D0;
    public boolean E0;
    public Callback H;

    public RecyclerView(Context context) {
        super(context);
    }

    public static app.recycler.ViewHolder I(View child) {
        return null;
    }

    public static class State {
        public boolean structureChanged;
    }

    public interface Callback {
        void onItemsAdded(int positionStart, int itemCount);

        void onItemsRemoved(int positionStart, int itemCount);

        void onItemsUpdated(int positionStart, int itemCount);

        void onItemsMoved(int from, int to);
    }
}
