package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.rennorix.financeindia.R;

import java.util.ArrayList;

/**
 * Basic loan, EMI mode: Rs. 1,00,000 at 12% a year for 1 year (tenure unit 0 = years, 12 months).
 * r = 1% a month, (1.01)^12 = 1.12682503, EMI = 100000 x 0.01 x 1.12682503 / 0.12682503 = 8,884.8789
 * (shown 8,884.88); the schedule pays that unrounded EMI 12 times: 1,06,618.5464, so the interest
 * is 6,618.55.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanBasicEmiTest {
    @Before
    public void runTasksInline() {
        // The loan tasks are AsyncTasks; run their background half on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        com.rennorix.financeindia.FileProviderRoots.forget();
    }

    @Test
    public void emiOfOneLakhAtTwelvePercentForOneYear() {
        LoanActivity activity = Robolectric.buildActivity(LoanActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.loanAmountInput.setText("100000");
        activity.interestRateInput.setText("12");
        activity.tenureInput.setText("1");
        activity.periodUnitSpinner.setSelection(0);
        activity.findViewById(R.id.buttonBankLoanCalculate).performClick();
        ShadowLooper.idleMainLooper();
        String shown = texts(activity.resultsLayout);
        assertTrue(shown, shown.contains("8,884.88"));
        assertTrue(shown, shown.contains("6,618.55"));
        // The Report tab shows the yearly table: title, column labels, one year, total.
        assertSame(activity.yearlyTable, activity.reportLayout.getChildAt(0));
        assertEquals(4, activity.yearlyTable.getChildCount());

        // Email shares the yearly and monthly reports.
        activity.resultsLayout.findViewById(R.id.buttonEmail).performClick();
        ShadowLooper.idleMainLooper();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Loan Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("loan_yearly_report.html", files.get(0).getLastPathSegment());
        assertEquals("loan_monthly_report.html", files.get(1).getLastPathSegment());
    }

    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
}
