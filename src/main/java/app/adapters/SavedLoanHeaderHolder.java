/*
 * Holds the title view of a saved-loan header on the advanced screen; SavedLoanAdapter assigns
 * title after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recycler.ViewHolder;

public final class SavedLoanHeaderHolder extends ViewHolder {
    public TextView title;
    public SavedLoanHeaderHolder(@NonNull View itemView) { super(itemView); }
}
