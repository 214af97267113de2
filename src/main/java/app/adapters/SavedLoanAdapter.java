/*
 * Lists saved loans as header rows (HeaderItem) and loan rows (LoanRowItem) taken from one mixed
 * items list. The adapter's type picks the host: 0 uses SavedLoanHeaderHolder and SavedLoanHolder
 * on the advanced loan screen, any other value uses LoanHeaderHolder and LoanHolder on the plain
 * loan screen, with the same two layouts. getItemViewType maps each item to view type 0 or 1,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder copies the item's fields
 * into it. items and activity must be set before the list is shown, since counting and binding
 * read items and creation casts activity.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.LoanActivity;
import com.rennorix.financeindia.ui.LoanAdvancedActivity;

import app.database.TaxDatabaseHelper;
import app.model.HeaderItem;
import app.model.LoanRowItem;

import base.BaseActivity;

import errors.Failures;

import money.MoneyMath;

import recycler.BaseAdapter;
import recycler.ViewHolder;

import java.util.ArrayList;

public final class SavedLoanAdapter extends BaseAdapter {
    /**
     * type is fixed at construction and switches every method between the two host variants; items
     * mixes HeaderItem and LoanRowItem objects in display order.
     */
    public final int type; public ArrayList items;
    /**
     * activity is the context used to inflate rows; advancedActivity is used by the delete action
     * for its toast and to reset the loaded loan.
     */
    public BaseActivity activity; public BaseActivity advancedActivity;
    /**
     * database is handed to the delete task, and fragmentManager is cast to TargetHandler by the
     * open action to reach the host screen.
     */
    public TaxDatabaseHelper database; public Object fragmentManager;

    public SavedLoanAdapter(int type) { super(); this.type = type; }

    @Override public int getItemViewType(int i) {
        switch (type){
            // Only a LoanRowItem maps to view type 1; a HeaderItem and any other object map to 0,
            // the header. Both branches use the same mapping.
            case 0: return items.get(i) instanceof HeaderItem ? 0 : (items.get(i) instanceof LoanRowItem ? 1 : 0);
            default: return items.get(i) instanceof HeaderItem ? 0 : (items.get(i) instanceof LoanRowItem ? 1 : 0);
        }
    }

    @Override public int getItemCount() {
        switch (type){
            case 0: return items.size();
            default: return items.size();
        }
    }

    @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        View view; ViewHolder holder;
        switch (this.type){
            // The parameter type is the view type while this.type is the adapter variant. Variant
            // 0 casts activity to LoanAdvancedActivity, so it needs that host or a
            // ClassCastException follows.
            case 0: LoanAdvancedActivity activity = (LoanAdvancedActivity) this.activity;
                // View type 0 inflates the header layout and wires its title, 1 inflates the row
                // layout whose holder finds its own views, and any other value is passed to
                // Failures.fail and yields a null holder.
                if (type == 0) {
                    view = LayoutInflater.from(activity).inflate(R.layout.layout_bank_loan_saved_list_header, parent, false);
                    holder = new SavedLoanHeaderHolder(view); ((SavedLoanHeaderHolder) holder).title = view.findViewById(R.id.textListHeader);
                }
                else if (type == 1) {
                    view = LayoutInflater.from(activity).inflate(R.layout.layout_bank_loan_saved_list_item, parent, false);
                    holder = new SavedLoanHolder(this, view);
                } else { Failures.fail(MoneyMath.wrap(type, "there is no type that matches the type ", " + make sure your using types correctly")); holder = null; }
                break;
            // Every variant other than 0 casts activity to LoanActivity and builds the
            // plain-screen holders.
            default: LoanActivity activity1 = (LoanActivity) this.activity;
                if (type == 0) {
                    view = LayoutInflater.from(activity1).inflate(R.layout.layout_bank_loan_saved_list_header, parent, false);
                    holder = new LoanHeaderHolder(view); ((LoanHeaderHolder) holder).title = view.findViewById(R.id.textListHeader);
                }
                else if (type == 1) {
                    view = LayoutInflater.from(activity1).inflate(R.layout.layout_bank_loan_saved_list_item, parent, false);
                    holder = new LoanHolder(this, view);
                } else { Failures.fail(MoneyMath.wrap(type, "there is no type that matches the type ", " + make sure your using types correctly")); holder = null; }
                break;
        } return holder;
    }

    @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (this.type){
            case 0: ArrayList<Object> f = this.items;
                // Binding branches on the holder class and casts the item at the same position,
                // which holds because onCreateViewHolder matched the holder class to the item's
                // view type.
                if (holder instanceof SavedLoanHeaderHolder) {
                    HeaderItem headerItem = (HeaderItem)f.get(position);
                    ((SavedLoanHeaderHolder) holder).title.setText(headerItem.title);
                } else if (holder instanceof SavedLoanHolder) {
                    // Each LoanRowItem field is shown as stored, with no formatting done here.
                    LoanRowItem loanRowItem = (LoanRowItem)f.get(position);
                    ((SavedLoanHolder) holder).nameView.setText(loanRowItem.name);
                    ((SavedLoanHolder) holder).amountView.setText(loanRowItem.amount);
                    ((SavedLoanHolder) holder).interestRateView.setText(loanRowItem.interestRate);
                    ((SavedLoanHolder) holder).termView.setText(loanRowItem.term);
                    ((SavedLoanHolder) holder).emiView.setText(loanRowItem.emi);
                } break;
            // Same binding as variant 0, applied to LoanHeaderHolder and LoanHolder.
            default: ArrayList<Object> f1 = this.items;
                if (holder instanceof LoanHeaderHolder) {
                    HeaderItem headerItem = (HeaderItem)f1.get(position);
                    ((LoanHeaderHolder) holder).title.setText(headerItem.title);
                } else if (holder instanceof LoanHolder) {
                    LoanRowItem loanRowItem = (LoanRowItem)f1.get(position);
                    ((LoanHolder) holder).nameView.setText(loanRowItem.name);
                    ((LoanHolder) holder).amountView.setText(loanRowItem.amount);
                    ((LoanHolder) holder).interestRateView.setText(loanRowItem.interestRate);
                    ((LoanHolder) holder).termView.setText(loanRowItem.term);
                    ((LoanHolder) holder).emiView.setText(loanRowItem.emi);
                } break;
        }
    }
}
