/*
 * Runs one sale of listed shares through the capital gains screen. An empty Calculate shows the
 * first missing-input message; then the inputs are set straight on the activity's fields, both
 * dates go through the real date picker via pick, and Calculate fills resultsLayout and
 * reportLayout before the Email button builds the share intent read by sent and files.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.click;
import static com.rennorix.financeindia.Screens.files;
import static com.rennorix.financeindia.Screens.idle;
import static com.rennorix.financeindia.Screens.sent;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.tasksInline;
import static com.rennorix.financeindia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.rennorix.financeindia.R;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Capital gains tax on one sale of listed shares, with the dates set through the date pickers. */
@RunWith(RobolectricTestRunner.class)
public class CapitalGainsTaxTest {

    @Rule
    public final TestRule tasks = tasksInline();

    /**
     * Clicks the field to open its DatePickerDialog, sets the date, presses the positive button
     * and idles so the date reaches the field before the caller reads it; months are zero-based as
     * DatePicker expects, so 4 is May.
     */
    private static void pick(EditText field, int year, int month, int day) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void longTermGainOnListedSharesSoldIn2025() {
        CapitalGainsTaxActivity activity = start(CapitalGainsTaxActivity.class);
        idle();
        click(activity.calculateButton);
        // With every field empty the first check reported is the number of items.
        assertEquals("Enter Number of Items", activity.errorMessageView.getText().toString());

        // 100 shares bought on 15-May-2022 at 1,000 (+10 costs each), sold on 10-Jun-2025 at 3,000
        // (-20 costs each). Bought after 31-Jan-2018, so no fair market value is asked for.
        activity.noOfUnitsInput.setText("100");
        activity.purchasePriceInput.setText("1000");
        activity.purchaseExpensesInput.setText("10");
        pick(activity.purchaseDateInput, 2022, 4, 15);
        activity.soldPriceInput.setText("3000");
        activity.soldExpensesInput.setText("20");
        pick(activity.soldDateInput, 2025, 5, 10);
        assertEquals("15-May-2022", activity.purchaseDateInput.getText().toString());
        // The fair market value field is disabled for this purchase date, so Calculate needs no
        // value from it.
        assertFalse(activity.fmvOn31Jan2018Input.isEnabled());
        click(activity.calculateButton);

        // Held over 12 months, sold after 23-Jul-2024: gain 100 x (2,980 - 1,010) = 1,97,000; the
        // part above 1,25,000 (72,000) is taxed at 12.5% = 9,000; 1,88,000 is left.
        assertEquals("Long Term - Capital Gain", text(activity.resultsLayout, R.id.textLanvaRaType));
        assertEquals("1,97,000.00", text(activity.resultsLayout, R.id.textLanvaRaOrLossAmount));
        assertEquals("72,000.00", text(activity.resultsLayout, R.id.textTaxableLanvaRaAmount));
        assertEquals("12.5%", text(activity.resultsLayout, R.id.textCapitalGainsTaxPercent));
        assertEquals("9,000.00", text(activity.resultsLayout, R.id.textCapitalGainsTaxAmount));
        // Net profit is the gain less the tax: 197000 - 9000.
        assertEquals("1,88,000.00", text(activity.resultsLayout, R.id.textNetProfit));
        assertSame(activity.reportTable, activity.reportLayout.getChildAt(0));

        click(activity.resultsLayout, R.id.buttonEmail);
        Intent send = sent(activity);
        assertEquals("Capital Gains Tax Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = files(send);
        // Only the first attachment's file name is checked.
        assertEquals("cgt_report.html", files.get(0).getLastPathSegment());
    }
}
