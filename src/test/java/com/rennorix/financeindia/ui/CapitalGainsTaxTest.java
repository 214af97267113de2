package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorix.financeindia.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Capital gains tax on one sale of listed shares, with the dates set through the date pickers. */
@RunWith(RobolectricTestRunner.class)
public class CapitalGainsTaxTest {

    @Before
    public void runTasksInline() {
        // The calculation and report tasks are AsyncTasks; run their background half inline.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        com.rennorix.financeindia.FileProviderRoots.forget();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pick(EditText field, int year, int month, int day) {
        field.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String shown(CapitalGainsTaxActivity activity, int id) {
        return ((TextView) activity.resultsLayout.findViewById(id)).getText().toString();
    }

    @Test
    public void longTermGainOnListedSharesSoldIn2025() {
        CapitalGainsTaxActivity activity = Robolectric.buildActivity(CapitalGainsTaxActivity.class).setup().get();
        idle();
        activity.calculateButton.performClick();
        idle();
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
        assertFalse(activity.fmvOn31Jan2018Input.isEnabled());
        activity.calculateButton.performClick();
        idle();

        // Held over 12 months, sold after 23-Jul-2024: gain 100 x (2,980 - 1,010) = 1,97,000; the
        // part above 1,25,000 (72,000) is taxed at 12.5% = 9,000; 1,88,000 is left.
        assertEquals("Long Term - Capital Gain", shown(activity, R.id.textLanvaRaType));
        assertEquals("1,97,000.00", shown(activity, R.id.textLanvaRaOrLossAmount));
        assertEquals("72,000.00", shown(activity, R.id.textTaxableLanvaRaAmount));
        assertEquals("12.5%", shown(activity, R.id.textCapitalGainsTaxPercent));
        assertEquals("9,000.00", shown(activity, R.id.textCapitalGainsTaxAmount));
        assertEquals("1,88,000.00", shown(activity, R.id.textNetProfit));
        assertSame(activity.reportTable, activity.reportLayout.getChildAt(0));

        activity.resultsLayout.findViewById(R.id.buttonEmail).performClick();
        idle();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Capital Gains Tax Calculator Reports", send.getStringExtra(Intent.EXTRA_SUBJECT));
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("cgt_report.html", files.get(0).getLastPathSegment());
    }
}
