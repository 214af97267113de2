/*
 * Recomputes the available tenures when either of two spinners on the policy screen changes.
 * Action 0 belongs to ageSpinner and any other action belongs to the month spinner. Each case
 * combines its own new index with the other spinner's current position and passes both to
 * PLICWLAActivity.populateCwlaTenures.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.rennorix.financeindia.ui.PLICWLAActivity;

public final class PLICWLAItemSelectedListener implements AdapterView.OnItemSelectedListener {

    private final int action;
    private final PLICWLAActivity activity;

    public PLICWLAItemSelectedListener(PLICWLAActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {

        int startYear; int selectedYear; int selectedMonth;

        switch(action) {
            case 0:
                startYear = 19;
                // Positions map to year values offset by 19, so position 6 gives 25.
                selectedYear = index + startYear;  //index begins from zero
                selectedMonth = activity.convertToEaSpinner.getSelectedItemPosition();
                PLICWLAActivity.populateCwlaTenures(activity, selectedYear, selectedMonth);
                break;
            default:
                startYear = 19;
                selectedYear = activity.ageSpinner.getSelectedItemPosition() + startYear;
                // The month is passed as the raw zero-based position, with no offset.
                selectedMonth = index;   //index begins from zero
                PLICWLAActivity.populateCwlaTenures(activity, selectedYear, selectedMonth);
                break;
        }
    }

    /**
     * When nothing is selected, the tenures populated last stay on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
