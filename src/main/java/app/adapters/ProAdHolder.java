package app.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import recycler.ViewHolder;

/**
 * The pro-version row at the top of the main menu. A click hands the row's position to the
 * adapter's menu handler like any other row.
 */
public final class ProAdHolder extends ViewHolder implements View.OnClickListener {
    public final SectionAdapter adapter;

    public ProAdHolder(SectionAdapter adapter, @NonNull View view) { super(view);
        this.adapter = adapter;
        view.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        ((HostContext) this.adapter.context).onOptionSelected(getAdapterPosition());
    }
}
