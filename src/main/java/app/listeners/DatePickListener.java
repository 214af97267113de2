/*
 * Fills a date field on one of several capital-gains input screens after the user picks a date in
 * a DatePickerDialog, then decides whether that screen's fair-market-value field may be edited.
 * The listener is built with the activity, the view that opened the dialog and an integer variant.
 * onDateSet switches on the variant, casts the activity to the matching screen class and compares
 * targetView by identity against that screen's date inputs. After writing the text, most branches
 * read the purchase and sold dates back from their inputs and pass them to
 * c5_2.boughtFromFebruary2018 and c5_2.soldBeforeApril2018 to set the FMV input's enabled state.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c5_2;
import com.rennorix.financeindia.ui.CapitalGainsTaxActivity;
import com.rennorix.financeindia.ui.IT2024IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.IT2025IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.IT2026IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.IT2027IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2018IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2019IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2020IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2021IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2022IncomeCapitalGainsInputActivity;
import com.rennorix.financeindia.ui.ITFY2023IncomeCapitalGainsInputActivity;

import dates.DateFormats;
import app.report2.TableViews;
import base.BaseActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * Holds no mutable state of its own. Every callback works from the activity's current widgets, so
 * repeated picks on the same field each redo the full update.
 */
public final class DatePickListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Typed as the base class and cast in onDateSet to the concrete screen chosen by variant. If
     * the activity and variant don't match, the error is a ClassCastException at the first pick,
     * not at construction.
     */
    private final BaseActivity activity;
    /**
     * Compared with == against the screen's date inputs, so it must be the very widget instance
     * held in the activity's field, not a copy or a parent view.
     */
    private final View targetView;
    // Selects which activity type the listener is bound to
    private final int variant;

    /**
     * Stores the three references unchanged and validates nothing, so a null activity or a wrong
     * variant only shows up when the dialog calls back.
     */
    public DatePickListener(BaseActivity activity, View targetView, int variant) {
        this.variant= variant;
        this.activity = activity;
        this.targetView = targetView;
    }

    /**
     * Receives the picked year, a zero-based month and the day; the DatePicker argument is not
     * used, and the field to fill comes from targetView. Each branch writes the text first and
     * runs the FMV check second. The check reads both dates back out of the text fields, so in the
     * other order it would see the previous value.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // 0 is CapitalGainsTaxActivity, 1 to 4 are IT2024 to IT2027, and 5 to 9 are ITFY2018 to
        // ITFY2022. Any other value, negative included, falls to ITFY2023.
        switch (variant)
        {
            case 0:
                // Calendar.set uses the same zero-based month as the dialog, so 15 March 2024
                // arrives as (2024, 2, 15) and set gives 15 March. Hour, minute and second stay
                // those of the moment getInstance ran.
                Calendar cal = Calendar.getInstance();
                cal.set(year, month, dayOfMonth);
                CapitalGainsTaxActivity activity = (CapitalGainsTaxActivity) this.activity;
                // At most one of the three fields is written. If targetView is none of them, no
                // text changes but the FMV check below still runs on the existing text.
                if (targetView == activity.purchaseDateInput) {
                    Date d = cal.getTime();
                    // The check below does not use d; it parses this text again with
                    // TableViews.readDate, so it sees exactly what this format produced.
                    activity.purchaseDateInput.setText(DateFormats.dateFormat.format(d));
                }
                else if (targetView == activity.soldDateInput) {
                    Date d = cal.getTime();
                    activity.soldDateInput.setText(DateFormats.dateFormat.format(d));
                }
                else if (targetView == activity.secondPurchaseDateInput) {
                    Date d = cal.getTime();
                    activity.secondPurchaseDateInput.setText(DateFormats.dateFormat.format(d));
                }
                // The check runs only at spinner positions 0 and 2. At any other position the FMV
                // input keeps whatever enabled state it last had; nothing here resets it.
                int selItem = activity.assetTypeSpinner.getSelectedItemPosition();
                if (selItem == 0 || selItem == 2) {
                    // Both dates come from the inputs' current text, not from cal. Picking the
                    // sold date first and the purchase date later still ends with a decision based
                    // on both.
                    Date purchaseDate = TableViews.readDate(activity.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity.soldDateInput);
                    // A true result from either call disables the FMV input; only when both return
                    // false is it enabled again.
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity.fmvOn31Jan2018Input.setEnabled(false);
                    } else {
                        activity.fmvOn31Jan2018Input.setEnabled(true);
                    }
                }
                break;
            // Same steps as case 0 for IT2024IncomeCapitalGainsInputActivity. Its third date field
            // is improvementDateInput and the field toggled is fmvInput.
            case 1:
                Calendar cal2 = Calendar.getInstance();
                cal2.set(year, month, dayOfMonth);
                IT2024IncomeCapitalGainsInputActivity activity2 = (IT2024IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity2.purchaseDateInput) {
                    Date d2 = cal2.getTime();
                    activity2.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity2.soldDateInput) {
                    Date d2 = cal2.getTime();
                    activity2.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity2.improvementDateInput) {
                    Date d2 = cal2.getTime();
                    activity2.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                // Same positions 0 and 2 gate the check as in case 0. Other positions leave
                // fmvInput as it was.
                int selItem2 = activity2.assetTypeSpinner.getSelectedItemPosition();
                if (selItem2 == 0 || selItem2 == 2) {
                    Date purchaseDate = TableViews.readDate(activity2.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity2.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity2.fmvInput.setEnabled(false);
                    } else {
                        activity2.fmvInput.setEnabled(true);
                    }
                }
                break;
            // IT2025IncomeCapitalGainsInputActivity names its third date field secondaryDateInput
            // and toggles fmvOn31Jan2018Input. Otherwise the write-then-check order is unchanged.
            case 2:
                Calendar cal3 = Calendar.getInstance();
                cal3.set(year, month, dayOfMonth);
                IT2025IncomeCapitalGainsInputActivity activity3 = (IT2025IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity3.purchaseDateInput) {
                    Date d2 = cal3.getTime();
                    activity3.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity3.soldDateInput) {
                    Date d2 = cal3.getTime();
                    activity3.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity3.secondaryDateInput) {
                    Date d2 = cal3.getTime();
                    activity3.secondaryDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                int selItem3 = activity3.assetTypeSpinner.getSelectedItemPosition();
                if (selItem3 == 0 || selItem3 == 2) {
                    Date purchaseDate = TableViews.readDate(activity3.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity3.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity3.fmvOn31Jan2018Input.setEnabled(false);
                    } else {
                        activity3.fmvOn31Jan2018Input.setEnabled(true);
                    }
                }
                break;
            // IT2026IncomeCapitalGainsInputActivity uses improvementDateInput as the third field
            // and toggles fmvInput.
            case 3:
                Calendar cal4 = Calendar.getInstance();
                cal4.set(year, month, dayOfMonth);
                IT2026IncomeCapitalGainsInputActivity activity4 = (IT2026IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity4.purchaseDateInput) {
                    Date d2 = cal4.getTime();
                    activity4.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity4.soldDateInput) {
                    Date d2 = cal4.getTime();
                    activity4.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity4.improvementDateInput) {
                    Date d2 = cal4.getTime();
                    activity4.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                int selItem4 = activity4.assetTypeSpinner.getSelectedItemPosition();
                if (selItem4 == 0 || selItem4 == 2) {
                    Date purchaseDate = TableViews.readDate(activity4.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity4.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity4.fmvInput.setEnabled(false);
                    } else {
                        activity4.fmvInput.setEnabled(true);
                    }
                }
                break;
            // IT2027IncomeCapitalGainsInputActivity toggles fairMarketValueInput; the date fields
            // and the check match the cases above.
            case 4:
                Calendar cal5 = Calendar.getInstance();
                cal5.set(year, month, dayOfMonth);
                IT2027IncomeCapitalGainsInputActivity activity5 = (IT2027IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity5.purchaseDateInput) {
                    Date d2 = cal5.getTime();
                    activity5.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity5.soldDateInput) {
                    Date d2 = cal5.getTime();
                    activity5.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity5.improvementDateInput) {
                    Date d2 = cal5.getTime();
                    activity5.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                int selItem5 = activity5.assetTypeSpinner.getSelectedItemPosition();
                if (selItem5 == 0 || selItem5 == 2) {
                    Date purchaseDate = TableViews.readDate(activity5.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity5.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity5.fairMarketValueInput.setEnabled(false);
                    } else {
                        activity5.fairMarketValueInput.setEnabled(true);
                    }
                }
                break;
            // The ITFY2018 branch only writes the picked date into one of its three fields. It has
            // no spinner check, so a pick on that screen never changes any field's enabled state.
            case 5:
                Calendar cal6 = Calendar.getInstance();
                cal6.set(year, month, dayOfMonth);
                ITFY2018IncomeCapitalGainsInputActivity activity6 = (ITFY2018IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity6.purchaseDateInput) {
                    Date d2 = cal6.getTime();
                    activity6.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity6.soldDateInput) {
                    Date d2 = cal6.getTime();
                    activity6.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity6.improvementDateInput) {
                    Date d2 = cal6.getTime();
                    activity6.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                break;
            // ITFY2019IncomeCapitalGainsInputActivity uses improvementDateInput and toggles
            // fairMarketValueInput under the same position 0 or 2 condition.
            case 6:
                Calendar cal7 = Calendar.getInstance();
                cal7.set(year, month, dayOfMonth);
                ITFY2019IncomeCapitalGainsInputActivity activity7 = (ITFY2019IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity7.purchaseDateInput) {
                    Date d2 = cal7.getTime();
                    activity7.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity7.soldDateInput) {
                    Date d2 = cal7.getTime();
                    activity7.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity7.improvementDateInput) {
                    Date d2 = cal7.getTime();
                    activity7.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                int selItem6 = activity7.assetTypeSpinner.getSelectedItemPosition();
                if (selItem6 == 0 || selItem6 == 2) {
                    Date purchaseDate = TableViews.readDate(activity7.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity7.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity7.fairMarketValueInput.setEnabled(false);
                    } else {
                        activity7.fairMarketValueInput.setEnabled(true);
                    }
                }
                break;
            // ITFY2020IncomeCapitalGainsInputActivity's fields carry no Input suffix:
            // purchaseDate, soldDate, improvementDate and fmvOn31Jan2018. The identity comparison
            // and the read-back order are the same.
            case 7:
                Calendar cal8 = Calendar.getInstance();
                cal8.set(year, month, dayOfMonth);
                ITFY2020IncomeCapitalGainsInputActivity activity8 = (ITFY2020IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity8.purchaseDate) {
                    Date d2 = cal8.getTime();
                    activity8.purchaseDate.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity8.soldDate) {
                    Date d2 = cal8.getTime();
                    activity8.soldDate.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity8.improvementDate) {
                    Date d2 = cal8.getTime();
                    activity8.improvementDate.setText(DateFormats.dateFormat.format(d2));
                }
                int selItem7 = activity8.assetTypeSpinner.getSelectedItemPosition();
                if (selItem7 == 0 || selItem7 == 2) {
                    // Read back from purchaseDate and soldDate, the same widgets just written
                    // above, so the check sees the new pick.
                    Date purchaseDate = TableViews.readDate(activity8.purchaseDate);
                    Date soldDate = TableViews.readDate(activity8.soldDate);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity8.fmvOn31Jan2018.setEnabled(false);
                    } else {
                        activity8.fmvOn31Jan2018.setEnabled(true);
                    }
                }
                break;
            // ITFY2021IncomeCapitalGainsInputActivity uses improvementDateInput and toggles
            // fmvInput.
            case 8:
                Calendar cal9 = Calendar.getInstance();
                cal9.set(year, month, dayOfMonth);
                ITFY2021IncomeCapitalGainsInputActivity activity9 = (ITFY2021IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity9.purchaseDateInput) {
                    Date d2 = cal9.getTime();
                    activity9.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity9.soldDateInput) {
                    Date d2 = cal9.getTime();
                    activity9.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity9.improvementDateInput) {
                    Date d2 = cal9.getTime();
                    activity9.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                int selItem8 = activity9.assetTypeSpinner.getSelectedItemPosition();
                if (selItem8 == 0 || selItem8 == 2) {
                    Date purchaseDate = TableViews.readDate(activity9.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity9.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity9.fmvInput.setEnabled(false);
                    } else {
                        activity9.fmvInput.setEnabled(true);
                    }
                }
                break;
            // ITFY2022IncomeCapitalGainsInputActivity uses improvementDateInput and toggles
            // fairMarketValueInput.
            case 9:
                Calendar cal10 = Calendar.getInstance();
                cal10.set(year, month, dayOfMonth);
                ITFY2022IncomeCapitalGainsInputActivity activity10 = (ITFY2022IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity10.purchaseDateInput) {
                    Date d2 = cal10.getTime();
                    activity10.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity10.soldDateInput) {
                    Date d2 = cal10.getTime();
                    activity10.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity10.improvementDateInput) {
                    Date d2 = cal10.getTime();
                    activity10.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                int selItem9 = activity10.assetTypeSpinner.getSelectedItemPosition();
                if (selItem9 == 0 || selItem9 == 2) {
                    Date purchaseDate = TableViews.readDate(activity10.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity10.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity10.fairMarketValueInput.setEnabled(false);
                    } else {
                        activity10.fairMarketValueInput.setEnabled(true);
                    }
                }
                break;
            // Catches every variant not listed above, such as -1 or 10, and treats the activity as
            // ITFY2023IncomeCapitalGainsInputActivity. Any other screen type passed with such a
            // variant throws ClassCastException on the cast below.
            default:
                Calendar cal11 = Calendar.getInstance();
                cal11.set(year, month, dayOfMonth);
                ITFY2023IncomeCapitalGainsInputActivity activity11 = (ITFY2023IncomeCapitalGainsInputActivity) this.activity;
                if (targetView == activity11.purchaseDateInput) {
                    Date d2 = cal11.getTime();
                    activity11.purchaseDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity11.soldDateInput) {
                    Date d2 = cal11.getTime();
                    activity11.soldDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                else if (targetView == activity11.improvementDateInput) {
                    Date d2 = cal11.getTime();
                    activity11.improvementDateInput.setText(DateFormats.dateFormat.format(d2));
                }
                // Same rule as the other screens: positions 0 and 2 re-evaluate
                // fairMarketValueInput, and all other positions leave it untouched.
                int selItem10 = activity11.assetTypeSpinner.getSelectedItemPosition();
                if (selItem10 == 0 || selItem10 == 2) {
                    Date purchaseDate = TableViews.readDate(activity11.purchaseDateInput);
                    Date soldDate = TableViews.readDate(activity11.soldDateInput);
                    if (c5_2.boughtFromFebruary2018(purchaseDate) || c5_2.soldBeforeApril2018(soldDate)) {
                        activity11.fairMarketValueInput.setEnabled(false);
                    } else {
                        activity11.fairMarketValueInput.setEnabled(true);
                    }
                }
                break;
        }
    }
}
