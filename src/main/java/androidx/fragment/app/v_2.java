package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.chip.ChipGroup;
import com.rennorix.financeindia.ui.SettingsActivity;
import com.rennorix.financeindia.ui.CapitalGainsTaxActivity;
import com.rennorix.financeindia.ui.LoanActivity;
import com.rennorix.financeindia.ui.LoanAdvancedActivity;
import com.rennorix.financeindia.ui.POMISActivity;
import com.rennorix.financeindia.ui.PONSCActivity;
import com.rennorix.financeindia.ui.PORDActivity;
import com.rennorix.financeindia.ui.POSCSSActivity;
import com.rennorix.financeindia.ui.SSAActivity;
import com.rennorix.financeindia.ui.POKVPActivity;
import com.rennorix.financeindia.ui.BondSGBActivity;
import com.rennorix.financeindia.ui.MahilaSammanActivity;
import com.rennorix.financeindia.ui.BondFRSBActivity;
import com.rennorix.financeindia.ui.InflationActivity;
import com.rennorix.financeindia.ui.BankFDSTDRActivity;
import com.rennorix.financeindia.ui.BankFDTDRActivity;
import com.rennorix.financeindia.ui.BankInterestRatesActivity;
import com.rennorix.financeindia.ui.BankRDActivity;
import com.rennorix.financeindia.ui.POFDActivity;
import com.rennorix.financeindia.ui.POInterestRatesActivity;
import com.rennorix.financeindia.ui.PPFActivity;

import app.adapters.HostContext;
import m.MenuItemClickHandler;
import com.rennorix.financeindia.ui.APSActivity;
import com.rennorix.financeindia.ui.MFSWPActivity;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PMVVSActivity;
import com.rennorix.financeindia.ui.SimpleInterestActivity;
import com.rennorix.financeindia.ui.CompoundInterestActivity;
import com.rennorix.financeindia.ui.Bond54ECActivity;
import com.rennorix.financeindia.ui.BondOverviewActivity;
import com.rennorix.financeindia.ui.PMSYMActivity;
import com.rennorix.financeindia.ui.NPSActivity;
import com.rennorix.financeindia.ui.UPSActivity;
import com.rennorix.financeindia.ui.EPFActivity;
import com.rennorix.financeindia.ui.GratuityActivity;
import com.rennorix.financeindia.ui.MFSIPActivity;
import com.rennorix.financeindia.ui.MFELSSActivity;
import com.rennorix.financeindia.ui.MFBasicsActivity;

import com.rennorix.financeindia.ui.PLIActivity;
import com.rennorix.financeindia.ui.PLIBonusActivity;
import com.rennorix.financeindia.ui.PLIOverviewActivity;
import com.rennorix.financeindia.ui.PMJJBActivity;
import com.rennorix.financeindia.ui.PMSBActivity;
import com.rennorix.financeindia.ui.RPLICWLAActivity;
import com.rennorix.financeindia.ui.PLIAEAActivity;
import com.rennorix.financeindia.ui.PLICWLAActivity;
import com.rennorix.financeindia.ui.PLIChildActivity;
import com.rennorix.financeindia.ui.PLIEAActivity;
import com.rennorix.financeindia.ui.PLIJLAActivity;
import com.rennorix.financeindia.ui.PLIWLAActivity;
import com.rennorix.financeindia.ui.RPLIActivity;
import com.rennorix.financeindia.ui.RPLIAEAActivity;

/**
 * Click and check handler shared by several screens, picked by kind; w is the screen (or other
 * object) it acts on. Menu kinds get the clicked adapter position: 22 the main menu (20 income-tax
 * years, 23 PLI); 21 only carries LoanAdvancedActivity in w for its saved-loan rows. Chip kinds
 * (18, 19, 24-29) swap the view shown for the checked chip. Each
 * screen's part adds its kind, or its main-menu rows under the group's comment, as case blocks.
 */
public final class v_2 implements HostContext, ChipGroup.OnCheckedChangeListener, MenuItemClickHandler {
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
            case 20: {
                // The income-tax year menu (IncomeTaxActivity): 0 "Current FY" and 2 "Past FY" are
                // headers; 1, 3 and 4 are FY 2026-27 to 2024-25; 5 to 11 FY 2023-24 back to 2017-18.
                Activity activity = (Activity) this.w;
                switch (i) {
                    case 1:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTax2027Activity.class));
                        return;
                    case 3:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTax2026Activity.class));
                        return;
                    case 4:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTax2025Activity.class));
                        return;
                    case 5:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTax2024Activity.class));
                        return;
                    case 6:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTaxFY2023Activity.class));
                        return;
                    case 7:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTaxFY2022Activity.class));
                        return;
                    case 8:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTaxFY2021Activity.class));
                        return;
                    case 9:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTaxFY2020Activity.class));
                        return;
                    case 10:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTaxFY2019Activity.class));
                        return;
                    case 11:
                        activity.startActivity(new Intent(activity, com.rennorix.financeindia.ui.IncomeTaxFY2018Activity.class));
                        return;
                    default:
                        return;
                }
            }
            case 22: {
                Activity activity = (Activity) this.w;
                switch (i) {
                    // Bank (2-7): LoanActivity, LoanAdvancedActivity, BankFDTDRActivity,
                    // BankFDSTDRActivity, BankRDActivity, BankInterestRatesActivity
                    case 2:
                        activity.startActivity(new Intent(activity, LoanActivity.class));
                        return;
                    case 3:
                        activity.startActivity(new Intent(activity, LoanAdvancedActivity.class));
                        return;
                    case 4:
                        activity.startActivity(new Intent(activity, BankFDTDRActivity.class));
                        return;
                    case 5:
                        activity.startActivity(new Intent(activity, BankFDSTDRActivity.class));
                        return;
                    case 6:
                        activity.startActivity(new Intent(activity, BankRDActivity.class));
                        return;
                    case 7:
                        activity.startActivity(new Intent(activity, BankInterestRatesActivity.class));
                        return;

                    // Bank & Post Office (9-13): PPFActivity, SSAActivity, POSCSSActivity,
                    // POKVPActivity, MahilaSammanActivity
                    case 9:
                        activity.startActivity(new Intent(activity, PPFActivity.class));
                        return;
                    case 10:
                        activity.startActivity(new Intent(activity, SSAActivity.class));
                        return;
                    case 11:
                        activity.startActivity(new Intent(activity, POSCSSActivity.class));
                        return;
                    case 12:
                        activity.startActivity(new Intent(activity, POKVPActivity.class));
                        return;
                    case 13:
                        activity.startActivity(new Intent(activity, MahilaSammanActivity.class));
                        return;

                    // Post Office (15-19): POMISActivity, PORDActivity, POFDActivity,
                    // PONSCActivity, POInterestRatesActivity
                    case 15:
                        activity.startActivity(new Intent(activity, POMISActivity.class));
                        return;
                    case 16:
                        activity.startActivity(new Intent(activity, PORDActivity.class));
                        return;
                    case 17:
                        activity.startActivity(new Intent(activity, POFDActivity.class));
                        return;
                    case 18:
                        activity.startActivity(new Intent(activity, PONSCActivity.class));
                        return;
                    case 19:
                        activity.startActivity(new Intent(activity, POInterestRatesActivity.class));
                        return;

                    // Mutual Funds (21-24): MFBasicsActivity, MFELSSActivity, MFSIPActivity,
                    // MFSWPActivity
                    case 21:
                        activity.startActivity(new Intent(activity, MFBasicsActivity.class));
                        return;
                    case 22:
                        activity.startActivity(new Intent(activity, MFELSSActivity.class));
                        return;
                    case 23:
                        activity.startActivity(new Intent(activity, MFSIPActivity.class));
                        return;
                    case 24:
                        activity.startActivity(new Intent(activity, MFSWPActivity.class));
                        return;

                    // Retirement (27-32): NPSActivity, UPSActivity, EPFActivity, APSActivity,
                    // PMSYMActivity, GratuityActivity
                    case 27:
                        activity.startActivity(new Intent(activity, NPSActivity.class));
                        return;
                    case 28:
                        activity.startActivity(new Intent(activity, UPSActivity.class));
                        return;
                    case 29:
                        activity.startActivity(new Intent(activity, EPFActivity.class));
                        return;
                    case 32:
                        activity.startActivity(new Intent(activity, GratuityActivity.class));
                        return;
                    case 31:
                        activity.startActivity(new Intent(activity, PMSYMActivity.class));
                        return;
                    case 30:
                        activity.startActivity(new Intent(activity, APSActivity.class));
                        return;

                    // Tax (34-35): IncomeTaxActivity, CapitalGainsTaxActivity
                    case 34:
                        activity.startActivity(new Intent(activity,
                                com.rennorix.financeindia.ui.IncomeTaxActivity.class));
                        return;
                    case 35:
                        activity.startActivity(new Intent(activity, CapitalGainsTaxActivity.class));
                        return;

                    // Insurance (37-40): PLIActivity, RPLIActivity, PMJJBActivity, PMSBActivity
                    case 37:
                        activity.startActivity(new Intent(activity, PLIActivity.class));
                        return;
                    case 38:
                        activity.startActivity(new Intent(activity, RPLIActivity.class));
                        return;
                    case 39:
                        activity.startActivity(new Intent(activity, PMJJBActivity.class));
                        return;
                    case 40:
                        activity.startActivity(new Intent(activity, PMSBActivity.class));
                        return;

                    // Bonds (42-45): BondOverviewActivity, BondFRSBActivity, BondSGBActivity,
                    // Bond54ECActivity
                    case 42:
                        activity.startActivity(new Intent(activity, BondOverviewActivity.class));
                        return;
                    case 43:
                        activity.startActivity(new Intent(activity, BondFRSBActivity.class));
                        return;
                    case 44:
                        activity.startActivity(new Intent(activity, BondSGBActivity.class));
                        return;
                    case 45:
                        activity.startActivity(new Intent(activity, Bond54ECActivity.class));
                        return;

                    // General (47-49): CompoundInterestActivity, SimpleInterestActivity,
                    // InflationActivity
                    case 47:
                        activity.startActivity(new Intent(activity, CompoundInterestActivity.class));
                        return;
                    case 48:
                        activity.startActivity(new Intent(activity, SimpleInterestActivity.class));
                        return;
                    case 49:
                        activity.startActivity(new Intent(activity, InflationActivity.class));
                        return;

                    // Closed (51): PMVVSActivity
                    case 51:
                        activity.startActivity(new Intent(activity, PMVVSActivity.class));
                        return;

                    // Settings (53): SettingsActivity
                    case 53:
                        activity.startActivity(new Intent(activity, SettingsActivity.class));
                        return;

                    default:
                        return;
                }
            }
            case 23: {
                // PLI menu: 0, 2 and 9 are the Intro, Policies and Bonus headers.
                PLIActivity activity = (PLIActivity) this.w;
                switch (i) {
                    case 1:
                        activity.startActivity(new Intent(activity, PLIOverviewActivity.class));
                        return;
                    case 3:
                        activity.startActivity(new Intent(activity, PLIWLAActivity.class));
                        return;
                    case 4:
                        activity.startActivity(new Intent(activity, PLIEAActivity.class));
                        return;
                    case 5:
                        activity.startActivity(new Intent(activity, PLICWLAActivity.class));
                        return;
                    case 6:
                        activity.startActivity(new Intent(activity, PLIAEAActivity.class));
                        return;
                    case 7:
                        activity.startActivity(new Intent(activity, PLIJLAActivity.class));
                        return;
                    case 8:
                        activity.startActivity(new Intent(activity, PLIChildActivity.class));
                        return;
                    case 10:
                        activity.startActivity(new Intent(activity, PLIBonusActivity.class));
                        return;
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
            case 24: {
                // PLI Children report: the yearly or the monthly table.
                PLIChildActivity activity = (PLIChildActivity) this.w;
                if (checkedId == R.id.chipReportYear) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.reportTable);
                } else if (checkedId == R.id.chipReportMonth) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.graphTable);
                } else {
                    activity.reportYearChip.setChecked(true);
                }
                return;
            }
            case 25: {
                // PLI Endowment graph: the percentage or the trend chart.
                PLIEAActivity activity = (PLIEAActivity) this.w;
                if (checkedId == R.id.chipGraphPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.infoContentLayout);
                } else if (checkedId == R.id.chipGraphTrend) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.infoRootLayout);
                } else {
                    activity.graphPercentageChip.setChecked(true);
                }
                return;
            }
            case 26: {
                // PLI Whole Life report: the yearly or the monthly table.
                PLIWLAActivity activity = (PLIWLAActivity) this.w;
                if (checkedId == R.id.chipReportYear) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.reportTable);
                } else if (checkedId == R.id.chipReportMonth) {
                    activity.reportLayout.removeAllViews();
                    activity.reportLayout.addView(activity.graphTable);
                } else {
                    activity.reportYearChip.setChecked(true);
                }
                return;
            }
            case 28: {
                // RPLI Anticipated Endowment graph: the percentage or the trend chart.
                RPLIAEAActivity activity = (RPLIAEAActivity) this.w;
                if (checkedId == R.id.chipGraphPercentage) {
                    activity.layoutGraph.removeAllViews();
                    activity.layoutGraph.addView(activity.percentageLayout);
                } else if (checkedId == R.id.chipGraphTrend) {
                    activity.layoutGraph.removeAllViews();
                    activity.layoutGraph.addView(activity.trendLayout);
                } else {
                    activity.chipGraphPercentage.setChecked(true);
                }
                return;
            }
            case 29: {
                RPLICWLAActivity activity = (RPLICWLAActivity) this.w;
                if (checkedId == R.id.chipGraphPercentage) {
                    activity.layoutGraph.removeAllViews();
                    activity.layoutGraph.addView(activity.percentageLayout);
                } else if (checkedId == R.id.chipGraphTrend) {
                    activity.layoutGraph.removeAllViews();
                    activity.layoutGraph.addView(activity.trendLayout);
                } else {
                    activity.chipGraphPercentage.setChecked(true);
                }
                return;
            }
            case 27: {
                // PM-SYM graph: the percentage or the trend chart.
                PMSYMActivity activity = (PMSYMActivity) this.w;
                if (checkedId == R.id.chipGraphPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.percentageLayout);
                } else if (checkedId == R.id.chipGraphTrend) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.trendLayout);
                } else {
                    activity.percentageChip.setChecked(true);
                }
                return;
            }
            case 18: {
                // 54EC bonds graph: the percentage or the trend chart.
                Bond54ECActivity activity = (Bond54ECActivity) this.w;
                if (checkedId == R.id.chipGraphPercentage) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.graphPercentageLayout);
                } else if (checkedId == R.id.chipGraphTrend) {
                    activity.graphLayout.removeAllViews();
                    activity.graphLayout.addView(activity.graphTrendLayout);
                } else {
                    activity.graphPercentageChip.setChecked(true);
                }
                return;
            }
            case 19: {
                // Sovereign Gold Bond report: the yearly or the monthly table.
                BondSGBActivity activity = (BondSGBActivity) this.w;
                if (checkedId == R.id.chipReportYear) {
                    activity.layoutReport.removeAllViews();
                    activity.layoutReport.addView(activity.reportTable);
                } else if (checkedId == R.id.chipReportMonth) {
                    activity.layoutReport.removeAllViews();
                    activity.layoutReport.addView(activity.graphTable);
                } else {
                    activity.chipReportYear.setChecked(true);
                }
                return;
            }
            default:
                return;
        }
    }
}
