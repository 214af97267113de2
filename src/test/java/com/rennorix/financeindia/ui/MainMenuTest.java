/*
 * Checks the main menu's RecyclerView: the row labels in order, and which activity each row
 * starts. startMenu lays the list out tall so every position has a bound view. describe turns each
 * row view into a short label according to the widgets it contains. The tests compare those labels
 * with MENU and click the positions listed in OPENED, so OPENED's indices must match MENU's order.
 * MENU, OPENED and the helpers are package-level statics that other tests in the package can use.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main menu: its rows in order, and what a click on a row opens. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** Every row of the main menu, top to bottom, as {@link #describe} gives it. */
    static final List<String> MENU = Arrays.asList(
            "pro row",
            "# Bank", "EMI Loan - Basic", "EMI Loan - Advanced", "FD Fixed Deposit - TDR (Interest Payout)",
            "FD Fixed Deposit - STDR (Cumulative)", "RD Recurring Deposit", "% Interest Rates (%)",
            "# Bank & Post Office", "PPF Public Provident Fund", "SSA Sukanya Samriddhi Account",
            "SCSS Senior Citizens Savings Scheme", "KVP Kisan Vikas Patra", "MSSC Mahila Samman Savings Certificate",
            "# Post Office", "MIS Monthly Income Scheme", "RD Recurring Deposit", "TD Time Deposit",
            "NSC National Savings Certificate", "% Interest Rates (%)",
            "# Mutual Funds", "MF Mutual Funds Overview", "ELSS Equity Linked Savings Scheme",
            "SIP Systematic Investment Plan", "SWP Systematic Withdrawal Plan",
            "ad row",
            "# Retirement", "NPS National Pension System", "UPS Unified Pension Scheme", "EPF Employees Provident Fund",
            "APS Atal Pension Scheme", "SYM PM Shram Yogi Maan-dhan", "GRT Gratuity Scheme",
            "# Tax", "IT Income Tax", "CGT Capital Gains Tax",
            "# Insurance", "PLI Postal Life Insurance", "RPLI Rural Postal Life Insurance",
            "JJB PM Jeevan Jyoti Bima (Life)", "SB PM Suraksha Bima (Accident)",
            "# Bonds", "BOND Bonds Overview", "FRSB Floating Rate Savings Bonds", "SGB Sovereign Gold Bond Scheme",
            "54EC 54EC Bonds (save Capital Gains Tax)",
            "# General", "CI Compound Interest (Future Value)", "SI Simple Interest", "INFL Inflation",
            "# Closed", "VVS PM Vaya Vandhana Scheme",
            "# Settings", "[icon] Settings");

    /** Rows whose screens are in the build and the screen each opens; a part adds its rows here. */
    static final Object[][] OPENED = {
            {2, LoanActivity.class}, {3, LoanAdvancedActivity.class}, {4, BankFDTDRActivity.class},
            {5, BankFDSTDRActivity.class}, {6, BankRDActivity.class}, {7, BankInterestRatesActivity.class},
            {9, PPFActivity.class}, {10, SSAActivity.class}, {11, POSCSSActivity.class},
            {12, POKVPActivity.class}, {13, MahilaSammanActivity.class}, {15, POMISActivity.class},
            {16, PORDActivity.class}, {17, POFDActivity.class}, {18, PONSCActivity.class},
            {19, POInterestRatesActivity.class}, {21, MFBasicsActivity.class}, {22, MFELSSActivity.class},
            {23, MFSIPActivity.class}, {24, MFSWPActivity.class}, {27, NPSActivity.class},
            {28, UPSActivity.class}, {29, EPFActivity.class}, {30, APSActivity.class},
            {31, PMSYMActivity.class}, {32, GratuityActivity.class}, {34, IncomeTaxActivity.class},
            {35, CapitalGainsTaxActivity.class}, {37, PLIActivity.class}, {38, RPLIActivity.class},
            {39, PMJJBActivity.class}, {40, PMSBActivity.class}, {42, BondOverviewActivity.class},
            {43, BondFRSBActivity.class}, {44, BondSGBActivity.class}, {45, Bond54ECActivity.class},
            {47, CompoundInterestActivity.class}, {48, SimpleInterestActivity.class},
            {49, InflationActivity.class}, {51, PMVVSActivity.class}, {53, SettingsActivity.class},
    };

    /**
     * The lay-out step is needed because findViewHolderForAdapterPosition returns null for
     * positions with no bound view.
     */
    static MainActivity startMenu() {
        return layOut(start(MainActivity.class));
    }

    static MainActivity layOut(MainActivity activity) {
        // Lay the list out tall enough for every row to have a view.
        Screens.layOut(activity.findViewById(R.id.recyclerMainMenu), 40000);
        // Returns the same activity so startMenu can chain the call.
        return activity;
    }

    /** One row as text: "# group", "KEY title", "[icon] title", "pro row" or "ad row". */
    static String describe(RecyclerView menu, int position) {
        // An unbound position returns null here, and this line would then throw a
        // NullPointerException.
        View row = menu.findViewHolderForAdapterPosition(position).itemView;
        // The checks run in order: header, keyed item, image item, ad. The first id found decides
        // the label.
        TextView header = row.findViewById(R.id.textListHeader);
        if (header != null) {
            return "# " + header.getText();
        }
        TextView key = row.findViewById(R.id.textMenuItemKey);
        if (key != null) {
            return key.getText() + " " + ((TextView) row.findViewById(R.id.textMenuItemTitle)).getText();
        }
        TextView imageTitle = row.findViewById(R.id.textMenuItemImageTitle);
        if (imageTitle != null) {
            // An image row gets the [icon] prefix only when its icon has a drawable, as the
            // Settings row does in MENU.
            return (((android.widget.ImageView) row.findViewById(R.id.imgMenuItemIcon)).getDrawable() != null
                    ? "[icon] " : "") + imageTitle.getText();
        }
        if (row.findViewById(R.id.adView) != null) {
            return "ad row";
        }
        // The fallback casts the row itself to TextView, so any other layout fails the cast. Text
        // not starting with Finance India Pro gives ?, which no entry in MENU matches.
        return ((TextView) row).getText().toString().startsWith("Finance India Pro") ? "pro row" : "?";
    }

    static List<String> rows(RecyclerView menu) {
        List<String> rows = new ArrayList<>();
        // Every adapter position is labelled, so an extra or missing row changes the list length
        // and fails the comparison.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            rows.add(describe(menu, i));
        }
        return rows;
    }

    @Test
    public void showsEveryGroupHeaderAndRowInOrder() {
        MainActivity activity = startMenu();
        RecyclerView menu = activity.findViewById(R.id.recyclerMainMenu);

        // List equality checks both order and count.
        assertEquals(MENU, rows(menu));
        // Each group's rows carry the group colour on their key.
        View emi = menu.findViewHolderForAdapterPosition(2).itemView;
        // The key background must be a ColorDrawable for this cast, and the EMI row at position 2
        // belongs to the Bank group.
        assertEquals(activity.getColor(R.color.bank_group),
                ((android.graphics.drawable.ColorDrawable) emi.findViewById(R.id.textMenuItemKey).getBackground()).getColor());
    }

    /** Clicks the row at the position and returns the screen it started, or null. */
    static Intent click(MainActivity activity, int position) {
        RecyclerView menu = activity.findViewById(R.id.recyclerMainMenu);
        // Clicks the row's whole item view, then runs the work queued on the main looper before
        // the started intent is read.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns. Each click therefore sees only its
        // own intent, and a row that starts nothing gives null rather than an earlier intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void clickingARowOpensItsScreenAndHeadersOpenNothing() {
        MainActivity activity = startMenu();

        // Position 0 is the pro row, 25 the ad row, and 1, 8, 26 and 52 are group headers. None of
        // them starts a screen.
        for (int position : new int[] {0, 1, 8, 25, 26, 52}) {
            assertNull("row " + position, click(activity, position));
        }
        for (Object[] row : OPENED) {
            // If a listed row started nothing, started would be null and the next line would fail
            // at getComponent.
            Intent started = click(activity, (Integer) row[0]);
            assertEquals("row " + row[0], ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            // The screen starts from that intent and stays open.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) row[1];
            // Starting the screen from the exact intent the menu built must leave it open. A
            // screen that finishes itself during start fails here.
            assertFalse("row " + row[0], start(screen, started).isFinishing());
        }
    }
}
