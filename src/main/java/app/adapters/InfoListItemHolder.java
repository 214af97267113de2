/*
 * Turns one row into an expandable section: onClick flips the child layout between GONE and
 * VISIBLE, swaps the arrow icon and the title's style and colour, and writes the new state into
 * the adapter's SparseBooleanArray, which SectionAdapter reads back when it binds the row.
 */
package app.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennorix.financeindia.R;

import recycler.ViewHolder;

/**
 * Holder for a collapsible title with a text body. It starts collapsed. A click on the parent row
 * toggles it and records the new state in the adapter's flags under the key SectionAdapter binds
 * it from (position - 1), so a later bind restores it.
 */
public final class InfoListItemHolder extends ViewHolder implements View.OnClickListener {
    public final LinearLayout childLayout;
    public final ImageView expandIcon;
    public final TextView title;
    public final TextView details; public final SectionAdapter adapter;

    public InfoListItemHolder(SectionAdapter adapter, @NonNull View view){ super(view);
        this.adapter = adapter;
        ((LinearLayout)view.findViewById(R.id.layoutParent)).setOnClickListener(this);
        this.title = view.findViewById(R.id.textCompoundListHeader);
        this.expandIcon = view.findViewById(R.id.imgExpandCollapse);
        // Collapsing here matters because onClick picks the direction from this visibility, so the
        // first click on a freshly built holder expands it.
        this.childLayout = view.findViewById(R.id.layoutChild); this.childLayout.setVisibility(View.GONE);
        this.details = view.findViewById(R.id.textCompoundListItem);
    }

    @Override public void onClick(View view) {
        // Both casts rely on SectionAdapter's context and items holding a Context and a
        // SparseBooleanArray for this row type; other contents throw ClassCastException on click.
        Context context = (Context) this.adapter.context;
        SparseBooleanArray mSparseBooleanArray = (SparseBooleanArray) this.adapter.items;
        if (view.getId() == R.id.layoutParent) {
            if (this.childLayout.getVisibility() == View.VISIBLE) {
                this.expandIcon.setImageResource(R.drawable.expand_more);
                // setTextAppearance also sets the text colour from the style, so the colour must
                // be applied after it to take effect.
                this.title.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle1);
                this.title.setTextColor(context.getResources().getColor(R.color.color_on_surface_emphasis_high));
                this.childLayout.setVisibility(View.GONE);
                // For example, the row at adapter position 3 is stored under key 2.
                mSparseBooleanArray.put(getAdapterPosition() - 1, false);
            } else { this.expandIcon.setImageResource(R.drawable.expand_less);
                this.title.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
                this.title.setTextColor(context.getResources().getColor(R.color.info_card_header_text_color));
                this.childLayout.setVisibility(View.VISIBLE);
                mSparseBooleanArray.put(getAdapterPosition() - 1, true);
            }
        }
    }
}
