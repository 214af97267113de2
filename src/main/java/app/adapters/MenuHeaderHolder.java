package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recycler.ViewHolder;

/**
 * Group header of a menu list; SectionAdapter assigns title right after construction.
 */
public final class MenuHeaderHolder extends ViewHolder {
    public TextView title;
    public MenuHeaderHolder(@NonNull View itemView) { super(itemView); }
}
