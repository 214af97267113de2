/*
 * Swaps which view a BankFDTDRActivity shows when a radio button is checked. The mode given to the
 * constructor picks the group served: mode 0 switches the report layout between the month and year
 * tables, and any other mode switches the graph layout between the info and percentage layouts.
 * Each switch empties the container before adding the chosen view, so the container holds one view
 * at a time.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BankFDTDRActivity;

public final class BankFDTDRRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final BankFDTDRActivity activity;

    public BankFDTDRRadioListener(BankFDTDRActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int id) {
        switch (this.mode) {
            case 0: {
                BankFDTDRActivity activity = this.activity;
                // A checked id other than the two listed matches no case and leaves the report
                // layout untouched.
                switch (id) {
                    case R.id.radioButtonBankFDTDRMonth:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.monthTable);
                        break;
                    case R.id.radioButtonBankFDTDRYear:
                        activity.reportLayout.removeAllViews();
                        activity.reportLayout.addView(activity.yearTable);
                        break;
                }
                break;
            }
            default: {
                BankFDTDRActivity activity = this.activity;
                switch (id) {
                    case R.id.radioButtonFDTDRGrowth:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.infoLayout);
                        break;
                    case R.id.radioButtonFDTDRPercentage:
                        activity.graphLayout.removeAllViews();
                        activity.graphLayout.addView(activity.percentageLayout);
                        break;
                }
                break;
            }
        }
    }
}
