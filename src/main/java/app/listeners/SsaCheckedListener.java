/*
 * Switches which prebuilt view the SSA screen shows when a radio button is checked. Mode 0 swaps
 * the table in the report scroll layout for the year, month or withdrawal button. Any other mode
 * swaps the chart container between the growth and percentage views.
 */
package app.listeners;

import android.widget.RadioGroup;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.SSAActivity;

public final class SsaCheckedListener implements RadioGroup.OnCheckedChangeListener {
	public final int mode;
	public final SSAActivity activity;

	public SsaCheckedListener(SSAActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		switch (this.mode) {
			case 0:
				switch (checkedId) {
					case R.id.radioButtonSSAWithdraw:
						// The tables are reused view instances. One still attached to a parent
						// cannot be added again and addView would throw, so removeAllViews must
						// come first.
						this.activity.reportScrollLayout.removeAllViews();
						this.activity.reportScrollLayout.addView(this.activity.reportTableThree);
						return;
					case R.id.radioButtonSSAYear:
						this.activity.reportScrollLayout.removeAllViews();
						this.activity.reportScrollLayout.addView(this.activity.reportTableOne);
						return;
					case R.id.radioButtonSSAMonth:
						this.activity.reportScrollLayout.removeAllViews();
						this.activity.reportScrollLayout.addView(this.activity.reportTableTwo);
						return;
					// An unmatched id leaves the current table shown.
					default:
						return;
				}
			default:
				switch (checkedId) {
					case R.id.radioButtonSSAGrowth:
						this.activity.chartLayout.removeAllViews();
						this.activity.chartLayout.addView(this.activity.infoListLayout);
						return;
					case R.id.radioButtonSSAPercentage:
						this.activity.chartLayout.removeAllViews();
						this.activity.chartLayout.addView(this.activity.infoContainer);
						return;
					// An unmatched id leaves the current chart view shown.
					default:
						return;
				}
		}
	}
}
