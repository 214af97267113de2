/*
 * Handles the buttons of a BankInterestRatesActivity, one mode per instance. Mode 0 clears the
 * results and returns both spinners to their first entry. Mode 1 starts a ResultLoadTask for the
 * chosen age group and bank, and any other mode starts an AsyncWorkTask on the activity's
 * ratesModel. Mode 1 reads the spinners only at click time, so the task gets whatever is selected
 * at that moment.
 */
package app.listeners;

import android.view.View;

import app.model.Options;
import app.report3.AsyncWorkTask;
import app.report3.ResultLoadTask;
import com.rennorix.financeindia.ui.BankInterestRatesActivity;

import java.util.ArrayList;

public final class BankInterestRatesClickListener implements View.OnClickListener {
    public final int mode;
    public final BankInterestRatesActivity activity;

    public BankInterestRatesClickListener(BankInterestRatesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                BankInterestRatesActivity activity = this.activity;
                int banksListIndex = BankInterestRatesActivity.DEFAULT_VALUE;
                activity.resultsLayout.removeAllViews();
                activity.ageGroupSpinner.setSelection(0);
                activity.banksListSpinner.setSelection(0);

                break;
            }
            case 1: {
                BankInterestRatesActivity activity = this.activity;
                int resetValue = BankInterestRatesActivity.DEFAULT_VALUE;
                activity.resultsLayout.removeAllViews();
                // Find and reset are disabled before the task starts, so a second tap cannot start
                // another load; nothing in this listener enables them again.
                activity.findButton.setEnabled(false);
                activity.resetButton.setEnabled(false);
                Options options = new Options();
                // Options carries spinner positions: ageGroup holds the age group position and
                // bankIndex holds the banks list position.
                options.ageGroup = activity.ageGroupSpinner.getSelectedItemPosition();
                options.bankIndex = activity.banksListSpinner.getSelectedItemPosition();

                ResultLoadTask task = new ResultLoadTask(0);
                task.host = activity;
                task.result = new ArrayList<>();
                task.execute(new Options[] { options });

                break;
            }
            default: {
                AsyncWorkTask task = new AsyncWorkTask(0);
                // This branch declares no local activity, so this is the listener's field.
                task.target = activity;
                task.execute(new Options[] { activity.ratesModel });

                break;
            }
        }
    }
}
