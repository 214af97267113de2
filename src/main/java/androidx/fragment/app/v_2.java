package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.chip.ChipGroup;

import app.adapters.HostContext;

/**
 * Click and check handler shared by several screens, picked by kind; w is the screen (or other
 * object) it acts on. Menu kinds get the clicked adapter position: 22 the main menu (20 income-tax
 * years, 23 PLI). Chip kinds (18, 19, 24-29) swap the view shown for the checked chip. Each
 * screen's part adds its kind, or its main-menu rows under the group's comment, as case blocks.
 */
public final class v_2 implements HostContext, ChipGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object w;

    public v_2(int kind, Object w) {
        this.kind = kind;
        this.w = w;
    }

    /**
     * Opens the screen of the clicked menu row. Group headers, ad rows and the pro row (position 0)
     * open nothing.
     */
    @Override
    public final void onOptionSelected(int i) {
        switch (this.kind) {
            case 22: {
                Activity activity = (Activity) this.w;
                switch (i) {
                    // Bank (2-7): LoanActivity, LoanAdvancedActivity, BankFDTDRActivity,
                    // BankFDSTDRActivity, BankRDActivity, BankInterestRatesActivity

                    // Bank & Post Office (9-13): PPFActivity, SSAActivity, POSCSSActivity,
                    // POKVPActivity, MahilaSammanActivity

                    // Post Office (15-19): POMISActivity, PORDActivity, POFDActivity,
                    // PONSCActivity, POInterestRatesActivity

                    // Mutual Funds (21-24): MFBasicsActivity, MFELSSActivity, MFSIPActivity,
                    // MFSWPActivity

                    // Retirement (27-32): NPSActivity, UPSActivity, EPFActivity, APSActivity,
                    // PMSYMActivity, GratuityActivity

                    // Tax (34-35): IncomeTaxActivity, CapitalGainsTaxActivity
                    case 34:
                        activity.startActivity(new Intent(activity,
                                com.rennorix.financeindia.ui.IncomeTaxActivity.class));
                        return;

                    // Insurance (37-40): PLIActivity, RPLIActivity, PMJJBActivity, PMSBActivity

                    // Bonds (42-45): BondOverviewActivity, BondFRSBActivity, BondSGBActivity,
                    // Bond54ECActivity

                    // General (47-49): CompoundInterestActivity, SimpleInterestActivity,
                    // InflationActivity

                    // Closed (51): PMVVSActivity

                    // Settings (53): SettingsActivity

                    default:
                        return;
                }
            }
            default:
                return;
        }
    }

    /**
     * Shows the view of the checked chip in its container.
     */
    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        switch (this.kind) {
            default:
                return;
        }
    }
}
