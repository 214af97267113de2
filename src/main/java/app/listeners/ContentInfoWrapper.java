package app.listeners;

import android.view.ContentInfo;

import com.google.android.material.chip.ChipGroup;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.RPLIWLAActivity;

/**
 * One class for several roles, chosen by kind: kind 0 drives the RPLI whole-life report chips; the
 * library roles keep the object they wrap in delegate (a platform ContentInfo, a toolbar).
 */
public class ContentInfoWrapper implements ChipGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object delegate;

    public ContentInfoWrapper(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ContentInfoWrapper(ContentInfo contentInfo) {
        this(1, contentInfo);
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        RPLIWLAActivity activity = (RPLIWLAActivity) this.delegate;
        // The yearly and monthly tables swap in the report container; an unmatched id (a cleared
        // selection) checks the year chip again.
        if (checkedId == R.id.chipReportYear) {
            activity.reportLayout.removeAllViews();
            activity.reportLayout.addView(activity.reportTable);
        } else if (checkedId == R.id.chipReportMonth) {
            activity.reportLayout.removeAllViews();
            activity.reportLayout.addView(activity.reportSummaryTable);
        } else {
            activity.reportYearChip.setChecked(true);
        }
    }
}
