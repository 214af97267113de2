package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the app's lists, whose rows are recycler.ViewHolder.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<ViewHolder> {
}
