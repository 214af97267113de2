/*
 * Reacts to spinner selections on the other-deductions income tax screen, with the mode fixed at
 * construction choosing the behaviour. In mode 0, position 1 enables the loan interest field and
 * position 0 disables it. Any other mode swaps the first-home-buyer section between two inflated
 * layouts or leaves it empty. A cleared selection does nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IT2026DeductionsOthersActivity;

public final class ItDeductionsSelectListener implements AdapterView.OnItemSelectedListener {
	public final int mode;
	public final IT2026DeductionsOthersActivity activity;

	public ItDeductionsSelectListener(IT2026DeductionsOthersActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	private final void onSelectionCleared(AdapterView adapterView) {
	}

	private final void onSelectionIgnored(AdapterView adapterView) {
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
		IT2026DeductionsOthersActivity othersActivity;
		View inflate;

		switch (this.mode) {
			case 0:
				othersActivity = this.activity;
				// Positions other than 0 and 1 leave the field's enabled state as it was.
				if (i == 1) {
					othersActivity.electricVehicleLoanInterestInput.setEnabled(true);
				} else if (i == 0) {
					othersActivity.electricVehicleLoanInterestInput.setEnabled(false);
				}
				return;
			default:
				othersActivity = this.activity;
				// the flag makes one selection event pass without rebuilding the layout
				if (othersActivity.firstHomeReady) {
					// Resetting the flag means only one event is skipped; every later selection
					// rebuilds the section.
					othersActivity.firstHomeReady = false;
				} else {
					switch (i) {
						case 0:
							othersActivity.firstHomeLayout = (LinearLayout) othersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
							// Removing all children first keeps at most one section inside the
							// container.
							othersActivity.firstHomeLayout.removeAllViews();
							// Inflating with attachToRoot false returns the section's own root,
							// which addView then attaches. The spinners are looked up only after
							// that, because the activity's findViewById finds views only once they
							// are in its hierarchy.
							inflate = othersActivity.getLayoutInflater().inflate(R.layout.layout_it_2026_deductions_fhb_section80eea, othersActivity.firstHomeLayout, false);
							othersActivity.firstHomeLayout.addView(inflate);
							othersActivity.firstHomePeriodSec80EEASpinner = (Spinner) othersActivity.findViewById(R.id.spinnerITDeductionFirstHomePeriodSec80EEA);
							othersActivity.firstHomeCostSec80EEASpinner = (Spinner) othersActivity.findViewById(R.id.spinnerITDeductionFirstHomeCostSec80EEA);
							break;
						case 1:
							othersActivity.firstHomeLayout = (LinearLayout) othersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
							othersActivity.firstHomeLayout.removeAllViews();
							inflate = othersActivity.getLayoutInflater().inflate(R.layout.layout_it_2026_deductions_fhb_section80ee, othersActivity.firstHomeLayout, false);
							othersActivity.firstHomeLayout.addView(inflate);
							othersActivity.firstHomePeriodSpinner = (Spinner) othersActivity.findViewById(R.id.spinnerITDeductionFirstHomePeriod);
							othersActivity.firstHomeCostSpinner = (Spinner) othersActivity.findViewById(R.id.spinnerITDeductionFirstHomeCost);
							othersActivity.firstHomeLoanSpinner = (Spinner) othersActivity.findViewById(R.id.spinnerITDeductionFirstHomeLoan);
							break;
						case 2:
							// Position 2 leaves the section empty; spinner fields set by earlier
							// selections keep their last references.
							othersActivity.firstHomeLayout = (LinearLayout) othersActivity.findViewById(R.id.layoutITDeductionsFirstHomeBuyer);
							othersActivity.firstHomeLayout.removeAllViews();
							break;
						default:
							break;
					}
				}
				return;
		}
	}

	@Override
	public final void onNothingSelected(AdapterView adapterView) {
		int mode = this.mode;
	}
}
