package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import recycler.ViewHolder;

/**
 * One saved basic-loan row of LoanActivity's Save tab. The open and delete buttons get listeners
 * bound to this holder, so they act on the position it holds at click time.
 */
public final class LoanHolder extends ViewHolder {
    public final TextView amountView;
    public final TextView emiView;
    public final TextView interestRateView;
    public final TextView nameView;
    public final TextView termView;
    public final SavedLoanAdapter adapter;

    public LoanHolder(SavedLoanAdapter adapter, @NonNull View itemView){ super(itemView);
        this.adapter = adapter;
        this.nameView = itemView.findViewById(R.id.textSavedLoanName);
        this.amountView = itemView.findViewById(R.id.textSavedLoanAmount);
        this.interestRateView = itemView.findViewById(R.id.textSavedLoanInterestRate);
        this.termView = itemView.findViewById(R.id.textSavedLoanTerm);
        this.emiView = itemView.findViewById(R.id.textSavedLoanEMI);
        ((MaterialButton) itemView.findViewById(R.id.buttonOpen)).setOnClickListener(new LoanActionClickListener(this, 0));
        ((MaterialButton) itemView.findViewById(R.id.buttonDelete)).setOnClickListener(new LoanActionClickListener(this, 1));
    }
}
