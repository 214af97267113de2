/*
 * Switches which view a BankFDSTDRActivity container shows when a radio button is checked. Mode 0
 * listeners swap reportLayout between graphTable for month and reportTable for year. Other modes
 * swap graphLayout between infoContainer for growth and chartLayout for percentage. Any other
 * checked id leaves the layout unchanged.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BankFDSTDRActivity;

public final class BankFdStdrRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final BankFDSTDRActivity activity;

    public BankFdStdrRadioListener(BankFDSTDRActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (mode) {
            case 0:
                BankFDSTDRActivity bankFdStdrActivity = this.activity;
                if (checkedId == R.id.radioButtonBankFDSTDRMonth) {
                    // removeAllViews detaches the child shown before, since Android's addView
                    // throws if the view still has a parent; this lets the two views be swapped
                    // back and forth.
                    bankFdStdrActivity.reportLayout.removeAllViews();
                    bankFdStdrActivity.reportLayout.addView(bankFdStdrActivity.graphTable);
                    return;
                }
                if (checkedId == R.id.radioButtonBankFDSTDRYear) {
                    bankFdStdrActivity.reportLayout.removeAllViews();
                    bankFdStdrActivity.reportLayout.addView(bankFdStdrActivity.reportTable);
                    return;
                }
                return;
            default:
                bankFdStdrActivity = this.activity;
                if (checkedId == R.id.radioButtonBankFDSTDRGrowth) {
                    bankFdStdrActivity.graphLayout.removeAllViews();
                    bankFdStdrActivity.graphLayout.addView(bankFdStdrActivity.infoContainer);
                    return;
                }
                if (checkedId == R.id.radioButtonBankFDSTDRPercentage) {
                    bankFdStdrActivity.graphLayout.removeAllViews();
                    bankFdStdrActivity.graphLayout.addView(bankFdStdrActivity.chartLayout);
                    return;
                }
                return;
        }
    }
}
