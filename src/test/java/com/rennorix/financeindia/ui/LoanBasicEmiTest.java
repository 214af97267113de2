package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.sent;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
    @Rule
    public final TestRule tasks = tasksInline();

    @Test
    public void emiOfOneLakhAtTwelvePercentForOneYear() {
        LoanActivity activity = start(LoanActivity.class);
        ShadowLooper.idleMainLooper();
        activity.loanAmountInput.setText("100000");
        activity.interestRateInput.setText("12");
        activity.tenureInput.setText("1");
        activity.periodUnitSpinner.setSelection(0);
        click(activity, R.id.buttonBankLoanCalculate);
        String shown = texts(activity.resultsLayout);
        assertTrue(shown, shown.contains("8,884.88"));
        assertTrue(shown, shown.contains("6,618.55"));
        // The Report tab shows the yearly table: title, column labels, one year, total.
        assertSame(activity.yearlyTable, activity.reportLayout.getChildAt(0));
        assertEquals(4, activity.yearlyTable.getChildCount());

        // Email shares the yearly and monthly reports.
        click(activity.resultsLayout, R.id.buttonEmail);
        Intent send = sent(activity);
        assertEquals("Loan Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(send);
        assertEquals("loan_yearly_report.html", files.get(0).getLastPathSegment());
        assertEquals("loan_monthly_report.html", files.get(1).getLastPathSegment());
    }

}
