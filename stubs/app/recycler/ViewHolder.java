package app.recycler;

import android.view.View;

import java.util.List;

/** Stand-in for RecyclerView.ViewHolder's R8-renamed internals: position, flags and payloads. */
public class ViewHolder {
    public View itemView;
    public int position;
    public int flags;
    public List payloads;
    public List unmodifiablePayloads;

    public boolean shouldIgnore() {
        return (flags & 128) != 0;
    }

    public boolean isRemoved() {
        return (flags & 8) != 0;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    /**
     * Ignores applyToPreLayout and only shifts position, unlike RecyclerView's.
     */
    public void offsetPosition(int offset, boolean applyToPreLayout) {
        position += offset;
    }
}
