package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/**
 * Calculate of the FY 2024-25 to 2026-27 income-tax screens, each opened from its row of the
 * income-tax menu: the year's inputs are saved through its input screens (TaxDatabaseHelper rows),
 * Calculate runs both regimes on the executor and the results show the tax of each regime and the
 * better one. Figures worked out by hand from the
 * year's slabs, standard deduction, 87A rebate and 4% cess.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTax15CalculateTest {

    private static <T extends Activity> T open(Class<T> screen, String year) {
        Intent intent = new Intent().putExtra("FINANCIAL_YEAR", year);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // The year screen as the app opens it: its row in the income-tax menu tapped.
    private static <T extends Activity> T fromMenu(int row, Class<T> screen) {
        IncomeTaxActivity menu = Robolectric.buildActivity(IncomeTaxActivity.class).setup().get();
        RecyclerView list = menu.fyMenuRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(screen, opened).setup().get();
    }

    private static void save(Activity screen, int field, String amount, int saveButton) {
        ((EditText) screen.findViewById(field)).setText(amount);
        screen.findViewById(saveButton).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // The tasks run on background executors that post back to the main looper.
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static void calculateAndWait(Activity a, LinearLayout results) throws InterruptedException {
        a.findViewById(R.id.buttonITCalculate).performClick();
        waitFor("results shown", () -> results.getChildCount() > 0);
    }

    @Test
    public void fy2024_25SalaryWithTdsFavoursTheNewRegime() throws Exception {
        save(open(IT2025IncomeSalaryActivity.class, "2024-25"), R.id.editITSalaryBasicPay, "1500000", R.id.buttonITSalarySave);
        save(open(IT2025TaxPaidActivity.class, "2024-25"), R.id.editITTaxPaidTDS, "100000", R.id.buttonITTaxPaidSave);
        IncomeTax2025Activity a = fromMenu(4, IncomeTax2025Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // New: 15,00,000 - 75,000 = 14,25,000; 5% of 4 L + 10% of 3 L + 15% of 2 L + 20% of
        // 2.25 L = 1,25,000, + 4% cess = 1,30,000, less TDS 1,00,000.
        assertEquals("30,000.00", text(a, R.id.textNewTaxToBePaid));
        // Old: 15,00,000 - 50,000 = 14,50,000; 12,500 + 1,00,000 + 30% of 4.5 L = 2,47,500,
        // + cess 9,900 = 2,57,400, less TDS.
        assertEquals("1,57,400.00", text(a, R.id.textOldTaxToBePaid));
        assertEquals("New Tax System", text(a, R.id.textBestSystem));
        assertEquals("1,27,400.00", text(a, R.id.textDifferenceAmount));

        // The Report tab gets the new-regime page first; Email shares the six HTML reports.
        waitFor("report pages", () -> a.reportLayout.getChildCount() > 0
                && ((TableLayout) a.reportLayout.getChildAt(0)).getChildCount() > 0);
        a.findViewById(R.id.buttonIncomeTaxEmail).performClick();
        waitFor("share chooser", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Income Tax Reports for FY 2024-25", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(6, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void fy2025_26SalaryPaysSlabTaxAboveTheRebateLimit() throws Exception {
        save(open(IT2026IncomeSalaryActivity.class, "2025-26"), R.id.editITSalaryBasicPay, "1500000", R.id.buttonITSalarySave);
        IncomeTax2026Activity a = fromMenu(3, IncomeTax2026Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // New: 14,25,000 taxable; 5% of 4 L + 10% of 4 L + 15% of 2.25 L = 93,750, + cess 3,750.
        assertEquals("97,500.00", text(a, R.id.textNewTaxToBePaid));
        assertEquals("2,57,400.00", text(a, R.id.textOldTaxToBePaid));
    }

    @Test
    public void fy2026_27RebateClearsTheNewRegimeTaxUpTo12Lakh() throws Exception {
        save(open(IT2027IncomeSalaryActivity.class, "2026-27"), R.id.editITSalaryBasicPay, "1000000", R.id.buttonITSalarySave);
        IncomeTax2027Activity a = fromMenu(1, IncomeTax2027Activity.class);
        calculateAndWait(a, a.resultsLayout);

        // New: 9,25,000 taxable, slab tax 32,500 fully rebated under 87A.
        assertEquals("0.00", text(a, R.id.textNewTaxToBePaid));
        // Old: 9,50,000 taxable; 12,500 + 20% of 4.5 L = 1,02,500, + cess 4,100.
        assertEquals("1,06,600.00", text(a, R.id.textOldTaxToBePaid));
        assertEquals("New Tax System", text(a, R.id.textBestSystem));
    }
}
