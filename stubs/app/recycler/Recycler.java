package app.recycler;

import java.util.ArrayList;

/** Stand-in for RecyclerView.Recycler's R8-renamed internals: the cached views. */
public class Recycler {
    public ArrayList cachedViews = new ArrayList();

    public void recycleCachedViewAt(int index) {
        cachedViews.remove(index);
    }
}
