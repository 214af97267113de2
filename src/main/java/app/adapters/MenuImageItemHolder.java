package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennorix.financeindia.R;

import recycler.ViewHolder;

/**
 * Menu row with an icon and a title (the settings row). A click hands the row's position to the
 * adapter's menu handler.
 */
public final class MenuImageItemHolder extends ViewHolder implements View.OnClickListener {
    public final ImageView icon;
    public final TextView title;
    public final SectionAdapter adapter;

    public MenuImageItemHolder(SectionAdapter adapter, @NonNull View view) { super(view);
        this.adapter = adapter;
        this.icon = view.findViewById(R.id.imgMenuItemIcon);
        this.title = view.findViewById(R.id.textMenuItemImageTitle);
        view.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        ((HostContext) this.adapter.context).onOptionSelected(getAdapterPosition());
    }
}
