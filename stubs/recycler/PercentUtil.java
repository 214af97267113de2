package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's internal prefetch task (R8-named), ordered by OrderComparator kind 5:
 * its RecyclerView, whether it is immediate, its view velocity and its distance to the item.
 */
public final class PercentUtil {
    public RecyclerView recyclerView;
    public boolean preferred;
    public int weight;
    public int offset;
}
