package app.listeners;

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

import com.rennorix.financeindia.ui.IncomeTax2027Activity;
import com.rennorix.financeindia.ui.IncomeTax2026Activity;
import com.rennorix.financeindia.ui.IncomeTax2025Activity;
import com.rennorix.financeindia.ui.IncomeTax2024Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2023Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2022Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2021Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2020Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2019Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2018Activity;
import com.rennorix.financeindia.ui.IncomeTaxActivity;
import app.adapters.HostContext;
import content.ContentItem;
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
 * Click and check handler shared by several screens, picked by kind; target is the screen (or other
 * object) it acts on. Menu kinds get the clicked adapter position: 22 the main menu (20 income-tax
 * years, 23 PLI); 21 only carries LoanAdvancedActivity in target for its saved-loan rows. Chip kinds
 * (18, 19, 24-29) swap the view shown for the checked chip.
 */
public final class TargetHandler implements HostContext, ChipGroup.OnCheckedChangeListener, MenuItemClickHandler {
    public final int kind;
    public final Object target;

    public TargetHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 20, the income-tax year menu: 0 "Current FY" and 2 "Past FY" are headers; 1, 3 and 4 are
     * FY 2026-27 to 2024-25, 5 to 11 FY 2023-24 back to 2017-18.
     */
    private static final Class<?>[] INCOME_TAX_YEARS = {
            null, IncomeTax2027Activity.class, null, IncomeTax2026Activity.class,
            IncomeTax2025Activity.class, IncomeTax2024Activity.class, IncomeTaxFY2023Activity.class,
            IncomeTaxFY2022Activity.class, IncomeTaxFY2021Activity.class, IncomeTaxFY2020Activity.class,
            IncomeTaxFY2019Activity.class, IncomeTaxFY2018Activity.class
    };

    /** Kind 22, the main menu by row; null rows (the pro row 0, group headers, ad rows) open nothing. */
    private static final Class<?>[] MAIN_MENU = {
            null, null, LoanActivity.class, LoanAdvancedActivity.class, BankFDTDRActivity.class,
            BankFDSTDRActivity.class, BankRDActivity.class, BankInterestRatesActivity.class, null,
            PPFActivity.class, SSAActivity.class, POSCSSActivity.class, POKVPActivity.class,
            MahilaSammanActivity.class, null, POMISActivity.class, PORDActivity.class, POFDActivity.class,
            PONSCActivity.class, POInterestRatesActivity.class, null, MFBasicsActivity.class,
            MFELSSActivity.class, MFSIPActivity.class, MFSWPActivity.class, null, null, NPSActivity.class,
            UPSActivity.class, EPFActivity.class, APSActivity.class, PMSYMActivity.class,
            GratuityActivity.class, null, IncomeTaxActivity.class, CapitalGainsTaxActivity.class, null,
            PLIActivity.class, RPLIActivity.class, PMJJBActivity.class, PMSBActivity.class, null,
            BondOverviewActivity.class, BondFRSBActivity.class, BondSGBActivity.class,
            Bond54ECActivity.class, null, CompoundInterestActivity.class, SimpleInterestActivity.class,
            InflationActivity.class, null, PMVVSActivity.class, null, SettingsActivity.class
    };

    /** Kind 23, the PLI menu: 0, 2 and 9 are the Intro, Policies and Bonus headers. */
    private static final Class<?>[] PLI_MENU = {
            null, PLIOverviewActivity.class, null, PLIWLAActivity.class, PLIEAActivity.class,
            PLICWLAActivity.class, PLIAEAActivity.class, PLIJLAActivity.class, PLIChildActivity.class,
            null, PLIBonusActivity.class
    };

    /**
     * Opens the screen of the clicked menu row. Group headers, ad rows and the pro row (position 0)
     * open nothing.
     */
    @Override
    public final void onOptionSelected(int i) {
        Class<?>[] rows = kind == 20 ? INCOME_TAX_YEARS : kind == 22 ? MAIN_MENU : kind == 23 ? PLI_MENU : new Class<?>[0];
        if (i >= 0 && i < rows.length && rows[i] != null) {
            Activity activity = (Activity) this.target;
            activity.startActivity(new Intent(activity, rows[i]));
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
                PLIChildActivity activity = (PLIChildActivity) this.target;
                ContentItem.showReport(checkedId, activity.reportLayout,
                        activity.reportTable, activity.graphTable, activity.reportYearChip);
                return;
            }
            case 25: {
                // PLI Endowment graph: the percentage or the trend chart.
                PLIEAActivity activity = (PLIEAActivity) this.target;
                ContentItem.showGraph(checkedId, activity.graphLayout,
                        activity.infoContentLayout, activity.infoRootLayout, activity.graphPercentageChip);
                return;
            }
            case 26: {
                // PLI Whole Life report: the yearly or the monthly table.
                PLIWLAActivity activity = (PLIWLAActivity) this.target;
                ContentItem.showReport(checkedId, activity.reportLayout,
                        activity.reportTable, activity.graphTable, activity.reportYearChip);
                return;
            }
            case 28: {
                // RPLI Anticipated Endowment graph: the percentage or the trend chart.
                RPLIAEAActivity activity = (RPLIAEAActivity) this.target;
                ContentItem.showGraph(checkedId, activity.layoutGraph,
                        activity.percentageLayout, activity.trendLayout, activity.chipGraphPercentage);
                return;
            }
            case 29: {
                RPLICWLAActivity activity = (RPLICWLAActivity) this.target;
                ContentItem.showGraph(checkedId, activity.layoutGraph,
                        activity.percentageLayout, activity.trendLayout, activity.chipGraphPercentage);
                return;
            }
            case 27: {
                // PM-SYM graph: the percentage or the trend chart.
                PMSYMActivity activity = (PMSYMActivity) this.target;
                ContentItem.showGraph(checkedId, activity.graphLayout,
                        activity.percentageLayout, activity.trendLayout, activity.percentageChip);
                return;
            }
            case 18: {
                // 54EC bonds graph: the percentage or the trend chart.
                Bond54ECActivity activity = (Bond54ECActivity) this.target;
                ContentItem.showGraph(checkedId, activity.graphLayout,
                        activity.graphPercentageLayout, activity.graphTrendLayout, activity.graphPercentageChip);
                return;
            }
            case 19: {
                // Sovereign Gold Bond report: the yearly or the monthly table.
                BondSGBActivity activity = (BondSGBActivity) this.target;
                ContentItem.showReport(checkedId, activity.layoutReport,
                        activity.reportTable, activity.graphTable, activity.chipReportYear);
                return;
            }
            default:
                return;
        }
    }
}
