package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recycler.ViewHolder;

/**
 * Info tab header; SectionAdapter assigns title right after construction.
 */
public final class InfoTabHeaderHolder extends ViewHolder {
    public TextView title;
    public InfoTabHeaderHolder(@NonNull View itemView) { super(itemView); }
}
