package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView's GapWorker prefetch task (R8-renamed): the fields its comparator reads. */
public class PercentUtil {
    public RecyclerView recyclerView;
    public boolean preferred;
    public int weight;
    public int offset;
}
