/*
 * Keeps the RPLICWLAActivity term spinner in step with its age and conversion spinners. Whichever
 * of them changes, populateTermSpinner is called with the current age and conversion position. The
 * changed value comes from the event and the other is read from its spinner.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.rennorix.financeindia.ui.RPLICWLAActivity;

public final class RplicSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final RPLICWLAActivity activity;

    public RplicSpinnerListener(RPLICWLAActivity rPLICWLAActivity, int i) {
        this.kind = i;
        this.activity = rPLICWLAActivity;
    }

    // Nothing to do when the age spinner loses its selection.
    private final void onNothingSelectedForAge(AdapterView adapterView) {}

    // Nothing to do when the conversion spinner loses its selection.
    private final void onNothingSelectedForConversion(AdapterView adapterView) {}

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long id) {
        switch (this.kind) {
            case 0:
                RPLICWLAActivity rPLICWLAActivity = this.activity;
                // Age spinner positions start at age 19.
                RPLICWLAActivity.populateTermSpinner(rPLICWLAActivity, i + 19, rPLICWLAActivity.convertToEaSpinner.getSelectedItemPosition());
                break;
            default:
                RPLICWLAActivity rPLICWLAActivity2 = this.activity;
                // For any other kind, the conversion spinner, its event position is passed
                // directly. The age is read from spinnerAge with the same offset.
                RPLICWLAActivity.populateTermSpinner(rPLICWLAActivity2, rPLICWLAActivity2.spinnerAge.getSelectedItemPosition() + 19, i);
                break;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }
}
