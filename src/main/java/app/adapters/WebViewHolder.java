/*
 * Holds one expandable WebView item of SectionAdapter type 1 and toggles it when the row is
 * tapped. The constructor finds the views, hides the child layout and registers itself as the
 * click listener of the parent layout. onClick flips the child's visibility, swaps the icon and
 * title style, and stores the new state in the adapter's SparseBooleanArray at this holder's
 * position. onBindViewHolder reads that flag back, so the state survives when the row is rebound.
 */
package app.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennorix.financeindia.R;

import recycler.ViewHolder;

public final class WebViewHolder extends ViewHolder implements View.OnClickListener {
    public final LinearLayout childLayout;
    public final ImageView expandIcon;
    public final TextView title;
    public final WebView webView; public final SectionAdapter adapter;

    public WebViewHolder(SectionAdapter adapter, @NonNull View view){ super(view);
        this.adapter = adapter;
        ((LinearLayout)view.findViewById(R.id.layoutParent)).setOnClickListener(this);
        this.title = view.findViewById(R.id.textCompoundListHeader);
        this.expandIcon = view.findViewById(R.id.imgExpandCollapse);
        // The child starts hidden, matching the all-false flags the adapter begins with.
        this.childLayout = view.findViewById(R.id.layoutChild); this.childLayout.setVisibility(View.GONE);
        this.webView = view.findViewById(R.id.webCompoundListItem);
    }

    @Override public void onClick(View view) {
        // The adapter stores its context when it creates this holder, so it is set before any
        // click arrives.
        Context context = (Context) this.adapter.context;
        SparseBooleanArray mSparseBooleanArray = (SparseBooleanArray) this.adapter.items;
        if (view.getId() == R.id.layoutParent) {
            LinearLayout linearLayout = this.childLayout;
            TextView titleView = this.title;
            ImageView imageView = this.expandIcon;
            // The direction is chosen from the current visibility, not from the stored flag;
            // binding sets both together, so they agree.
            if (linearLayout.getVisibility() == View.VISIBLE) {
                imageView.setImageResource(R.drawable.expand_more);
                titleView.setTextAppearance((context), R.style.TextAppearance_MaterialComponents_Subtitle1);
                titleView.setTextColor((context).getResources().getColor(R.color.color_on_surface_emphasis_high));
                linearLayout.setVisibility(View.GONE);
                // The flag is keyed by adapter position, so the expanded state belongs to the
                // position, not to the item itself.
                mSparseBooleanArray.put(getAdapterPosition(), false);
            } else { imageView.setImageResource(R.drawable.expand_less);
                titleView.setTextAppearance((context), R.style.TextAppearance_MaterialComponents_Headline6);
                titleView.setTextColor((context).getResources().getColor(R.color.info_card_header_text_color));
                linearLayout.setVisibility(View.VISIBLE);
                mSparseBooleanArray.put(getAdapterPosition(), true);
            }
        }
    }
}
