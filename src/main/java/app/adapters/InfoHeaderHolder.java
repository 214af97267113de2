/*
 * Holds the title view of an info-tab header; SectionAdapter assigns title right after
 * construction.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recycler.ViewHolder;

public final class InfoHeaderHolder extends ViewHolder {
    public TextView title;
    public InfoHeaderHolder(@NonNull View itemView) { super(itemView); }
}
