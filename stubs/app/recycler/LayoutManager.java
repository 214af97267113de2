package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.LayoutManager's R8-renamed internals: its measured height. */
public abstract class LayoutManager extends RecyclerView.LayoutManager {
    public int height;
}
