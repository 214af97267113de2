/*
 * Backs three kinds of list with one adapter chosen by type: 0 is an info tab of TextHolder
 * headers and Config items with expandable text, 1 an info tab of TextHolder headers and Envelope
 * items shown in a WebView, and the menu variant (type 2 from the activity constructor) a list of
 * Token, Label, NamePair, MenuHeader and Marker items. For 0 and 1, dataSource is the item list
 * and items a SparseBooleanArray of per-position expanded flags; for the menu, dataSource is the
 * activity and items the list. context is set when holders are created and read by binding and
 * click handlers.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spanned;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import app.finance.InterestRateTables;
import app.model.Config;
import app.model.Envelope;
import app.model.Label;
import app.model.Marker;
import app.model.MenuHeader;
import app.model.NamePair;
import app.model.TextHolder;
import app.model.Token;

import websettings.WebSettingsUtil;
import money.MoneyMath;

import recycler.BaseAdapter;
import recycler.ViewHolder;

import features.OptionLister;

import base.BaseActivity;

import errors.Failures;

import java.util.ArrayList;
import java.util.List;

public final class SectionAdapter extends BaseAdapter {
    public final int type;
    /**
     * For types 0 and 1 the item list shown; for the menu variant the activity used to inflate
     * layouts.
     */
    public final Object dataSource;
    /**
     * For types 0 and 1 the expanded flag of each position, keyed by adapter position; for the
     * menu variant the list of items shown.
     */
    public final Object items;
    /**
     * Context used to style titles and read colours; reset on every holder creation for types 0
     * and 1, or the HostContext given to the menu constructor.
     */
    public Object context;

    /**
     * Starts every position collapsed: a list of 3 items gets keys 0, 1 and 2, all false. Both
     * branches do the same work.
     */
    public SectionAdapter(int type, ArrayList o){
        this.type = type;
        switch (type){
            case 1: {
                dataSource = (ArrayList<Object>) o;
                SparseBooleanArray booleanArray = new SparseBooleanArray();
                // All are false by default
                int size = o.size();
                items = booleanArray;
                // Keys arrive in rising order, which SparseBooleanArray.append can add at the end
                // without a search.
                for(int i=0;i<size;i++) booleanArray.append(i, false);
                break;
            }
            default: {
                dataSource = (ArrayList<Object>) o;
                SparseBooleanArray booleanArray = new SparseBooleanArray();
                // All are false by default
                int size = o.size();
                items = booleanArray;
                for(int i=0;i<size;i++) booleanArray.append(i, false);
            }
        }
    }

    /**
     * Menu variant: type is fixed at 2, so every method takes its default branch.
     */
    public SectionAdapter(BaseActivity activity, ArrayList<Object> o_list, HostContext context){
        type = 2; dataSource = activity;  // parent/activity
        items = o_list; this.context = context; // child object
    }

    @Override public int getItemViewType(int i) {
        switch (type){
            case 0:
                // Type 0: a TextHolder is the header, view type 0; a Config is view type 1; any
                // other object falls back to 0.
                boolean isInfo = ((ArrayList<?>) dataSource).get(i) instanceof TextHolder;
                return !isInfo ? (((ArrayList<?>) dataSource).get(i) instanceof Config ? 1 : 0) : 0;
            // Type 1 uses the same mapping with Envelope as view type 1.
            case 1: return !(((ArrayList<?>) dataSource).get(i) instanceof TextHolder) ? (((ArrayList<?>) dataSource).get(i) instanceof Envelope ? 1 : 0) : 0;
            default:
                boolean isMainMenu = ((List<?>) items).get(i) instanceof Token;
                // Menu: Token 0, Label 1, NamePair 2, MenuHeader 3, Marker 4, anything else 0. In
                // onCreateViewHolder 3 builds the banner holder and 4 the ProAdHolder.
                return !isMainMenu ? (((List<?>) items).get(i) instanceof Label ? 1 : ((List<?>) items).get(i) instanceof NamePair ? 2 : ((List<?>) items).get(i) instanceof MenuHeader ? 3 : ((List<?>) items).get(i) instanceof Marker ? 4 : 0) : 0;
        }
    }

    /**
     * Inflates the layout for one view type. An unknown type is passed with its number to
     * Failures.fail, and the method returns a null holder.
     */
    @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        @NonNull View view; ViewHolder holder;
        switch (type){
            case 0:
                // Records the parent's context for binding and for the holders' click handlers;
                // every call stores the context of the same list.
                context = viewGroup.getContext();
                if (i == 0) { view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_common_info_tab_header, viewGroup, false);
                    holder = new InfoTabHeaderHolder(view); ((InfoTabHeaderHolder) holder).title = view.findViewById(R.id.textInfoHeaderTitle); }
                else if (i == 1) { view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_common_info_list_item, viewGroup, false);
                    holder = new InfoListItemHolder(this, view); }
                else if (i == 2) { view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_admob_banner_mrec_info_tab, viewGroup, false); holder = new AdHolder(view);
                    i4_2.loadBanner(view.findViewById(R.id.adView));
                } else { Failures.fail(MoneyMath.wrap(i, "there is no type that matches the type ", " + make sure your using types correctly")); holder = null; } break;
            case 1:
                context = viewGroup.getContext();
                if (i == 0) { view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_common_info_tab_header, viewGroup, false);
                    holder = new InfoHeaderHolder(view); ((InfoHeaderHolder) holder).title = view.findViewById(R.id.textInfoHeaderTitle); }
                else if (i == 1) {view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_common_info_list_item_webview, viewGroup, false);
                    holder = new WebViewHolder(this, view); }
                else if (i == 2) { view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_admob_banner_mrec_info_tab, viewGroup, false); holder = new AdHolder(view);
                    i4_2.loadBanner(view.findViewById(R.id.adView));
                } else { Failures.fail(MoneyMath.wrap(i, "there is no type that matches the type ", " + make sure your using types correctly")); holder = null; } break;
            default:
                // The menu inflates with the activity stored in dataSource rather than with the
                // parent's context.
                BaseActivity activity = (BaseActivity) dataSource;
                if (i == 0) {view = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu_list_header, viewGroup, false);
                    holder = new MenuHeaderHolder(view); ((MenuHeaderHolder) holder).title = view.findViewById(R.id.textListHeader); }
                else if (i == 1) {view = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu_list_item, viewGroup, false);
                    holder = new MenuItemHolder(this, view); }
                else if (i == 2) {view = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu_list_item_image, viewGroup, false);
                    holder = new MenuImageItemHolder(this, view); }
                else if (i == 3) {view = LayoutInflater.from(activity).inflate(R.layout.layout_admob_banner_mrec_main_menu, viewGroup, false); holder = new AdHolder(view);
                    i4_2.loadBanner(view.findViewById(R.id.adView));
                } else if (i == 4) {view = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu_list_item_pro_ad, viewGroup, false);
                    holder = new ProAdHolder(this, view); }
                else if (i == 7) {
                    view = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu_list_item_message, viewGroup, false); holder = new AdHolder(view);
                    TextView messageTitle = view.findViewById(R.id.textMessageTitle); }
                else if (i == 8) { view = LayoutInflater.from(activity).inflate(R.layout.layout_main_menu_list_item_website, viewGroup, false); holder = new AdHolder(view); }
                else { Failures.fail(MoneyMath.wrap(i, "there is no type that matches the type ", " + make sure your using types correctly")); holder = null; }
        } return holder;
    }

    @Override public int getItemCount() {
        switch (type){
            // Types 0 and 1 count the data list; the menu variant counts items.
            case 0: return ((ArrayList<?>) dataSource).size();
            case 1: return ((ArrayList<?>) dataSource).size();
            default: return ((List<?>) items).size();
        }
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        switch (type){
            case 0: {
                ArrayList<Object> list = (ArrayList<Object>) dataSource;

                if (holder instanceof InfoTabHeaderHolder) {
                    TextHolder obj = (TextHolder) list.get(i);
                    ((InfoTabHeaderHolder) holder).title.setText(obj.text);
                } else if (holder instanceof InfoListItemHolder) {
                    ImageView imageView = ((InfoListItemHolder) holder).expandIcon;
                    TextView titleView = ((InfoListItemHolder) holder).title;
                    Config obj = (Config) list.get(i);
                    titleView.setText(obj.title);
                    // Each bind first sets the collapsed icon and title style, then applies the
                    // stored flag, because a recycled holder may still carry another row's look.
                    imageView.setImageResource(R.drawable.expand_more);
                    titleView.setTextAppearance(((Context) context), R.style.TextAppearance_MaterialComponents_Subtitle1);
                    titleView.setTextColor(((Context) context).getResources().getColor(R.color.color_on_surface_emphasis_high));
                    ((InfoListItemHolder) holder).details.setText((Spanned) obj.content.text);
                    LinearLayout linearLayout = ((InfoListItemHolder) holder).childLayout;
                    // A set flag shows the details layout with the expand-less icon and the larger
                    // title style; otherwise the details are hidden and the collapsed look stays.
                    if (((SparseBooleanArray) this.items).get(i - 1)){
                        linearLayout.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.expand_less);
                        titleView.setTextAppearance(((Context) context), R.style.TextAppearance_MaterialComponents_Headline6);
                        titleView.setTextColor(((Context) context).getResources().getColor(R.color.info_card_header_text_color));
                    } else { linearLayout.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.expand_more);
                        titleView.setTextAppearance(((Context) context), R.style.TextAppearance_MaterialComponents_Subtitle1);
                        titleView.setTextColor(((Context) context).getResources().getColor(R.color.color_on_surface_emphasis_high));
                    }
                }
                break;
            }
            case 1: {
                ArrayList<Object> list = (ArrayList<Object>) dataSource;
                if (holder instanceof InfoHeaderHolder) {
                    TextHolder obj = (TextHolder) list.get(i);
                    ((InfoHeaderHolder) holder).title.setText(obj.text);
                } else if (holder instanceof WebViewHolder) {
                    ImageView imageView = ((WebViewHolder) holder).expandIcon;
                    WebView webView = ((WebViewHolder) holder).webView;
                    TextView titleView = ((WebViewHolder) holder).title;
                    Envelope obj = (Envelope) list.get(i);
                    titleView.setText(obj.title);
                    imageView.setImageResource(R.drawable.expand_more);
                    titleView.setTextAppearance(((Context) context), R.style.TextAppearance_MaterialComponents_Subtitle1);
                    titleView.setTextColor(((Context) context).getResources().getColor(R.color.color_on_surface_emphasis_high));
                    // JavaScript is enabled for the HTML that each item loads.
                    webView.getSettings().setJavaScriptEnabled(true);
                    // Where the WebView supports force dark, the setting follows the app's night
                    // mode: 0 in day or undefined mode, 2 in night mode, where the background is
                    // also made transparent so the views behind show through.
                    if (OptionLister.isEnabled("FORCE_DARK")) {
                        int currentNightMode = ((Context) context).getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                        switch (currentNightMode) {
                            case Configuration.UI_MODE_NIGHT_NO:
                            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                                WebSettingsUtil.setForceDark(webView.getSettings(), 0);
                                break;
                            case Configuration.UI_MODE_NIGHT_YES:
                                WebSettingsUtil.setForceDark(webView.getSettings(), 2);
                                webView.setBackgroundColor(Color.TRANSPARENT);
                                break;
                        }
                    }
                    // The HTML is Base64-encoded and loaded with the base64 flag, so characters
                    // such as '#' or '%' in the markup are not read as URL syntax; getBytes uses
                    // the platform default charset, which on Android is UTF-8, matching the
                    // declared charset.
                    webView.loadData(Base64.encodeToString((obj).label.text.getBytes(), Base64.DEFAULT), "text/html; charset=UTF-8", "base64");
                    LinearLayout linearLayout = ((WebViewHolder) holder).childLayout;
                    // The flag is read at the item's own position, the key that WebViewHolder
                    // writes when the row is tapped, so a rebound row keeps its expanded state.
                    if (((SparseBooleanArray) this.items).get(i)) {
                        linearLayout.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.expand_less);
                        titleView.setTextAppearance(((Context) context), R.style.TextAppearance_MaterialComponents_Headline6);
                        titleView.setTextColor(((Context) context).getResources().getColor(R.color.info_card_header_text_color));
                    } else { linearLayout.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.expand_more);
                        titleView.setTextAppearance(((Context) context), R.style.TextAppearance_MaterialComponents_Subtitle1);
                        titleView.setTextColor(((Context) context).getResources().getColor(R.color.color_on_surface_emphasis_high));
                    }
                }
                break;
            }
            default: {
                // Only headers, plain items and image items are bound; banner, pro ad and message
                // rows keep what their holders set up.
                List<Object> list = (List<Object>) this.items;
                if (holder instanceof MenuHeaderHolder) {
                    Token obj = (Token) list.get(i);
                    ((MenuHeaderHolder) holder).title.setText(obj.value);
                } else if (holder instanceof MenuItemHolder) {
                    Label item = (Label) list.get(i);
                    ((MenuItemHolder) holder).title.setText(item.title);
                    ((MenuItemHolder) holder).title.setBackgroundColor(item.level);
                    ((MenuItemHolder) holder).summary.setText(item.summary);
                } else if (holder instanceof MenuImageItemHolder) {
                    NamePair obj = (NamePair) list.get(i);
                    // Only the NamePair whose first value equals the first settings option is
                    // given the settings icon here.
                    if (obj.first.equals(InterestRateTables.settingsOptions[0][0]))
                        ((MenuImageItemHolder) holder).icon.setImageResource(R.drawable.ic_baseline_settings_24);
                    ((MenuImageItemHolder) holder).title.setText(obj.second);
                }
            }
        }
    }
}
