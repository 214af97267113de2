package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennorix.financeindia.R;

import recycler.ViewHolder;

/**
 * Menu row with a coloured key and a title. A click hands the row's position to the adapter's
 * menu handler.
 */
public final class MenuItemHolder extends ViewHolder implements View.OnClickListener {
    public final TextView title;
    public final TextView summary;
    public final SectionAdapter adapter;

    public MenuItemHolder(SectionAdapter adapter, @NonNull View view) { super(view);
        this.adapter = adapter;
        this.title = view.findViewById(R.id.textMenuItemKey);
        this.summary = view.findViewById(R.id.textMenuItemTitle);
        view.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        ((HostContext) this.adapter.context).onOptionSelected(getAdapterPosition());
    }
}
