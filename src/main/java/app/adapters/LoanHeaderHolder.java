/*
 * Holds the title view of a saved-loan header for SavedLoanAdapter's plain-screen variant; the
 * adapter assigns title after construction.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import recycler.ViewHolder;

public final class LoanHeaderHolder extends ViewHolder {
    public TextView title;
    public LoanHeaderHolder(@NonNull View itemView) { super(itemView); }
}
