/*
 * Builds a two-tab screen of interest-rate tables, all in one pass of onCreate. The pages are
 * existing views named in tabArray and shown through a ViewPager. currentRatesTable gets the
 * builder's rows for quarterRatesApr2026Jun followed by thirteen rows read from
 * InterestRateTables.savingsRatesWithPayout. Fifteen TableLayouts are then created in code and
 * filled through PoInterestTableBuilder.fillTableData with pairs of arrays. The section tables are
 * public fields, and this method never adds them to a parent itself. The spinner listener
 * registered last receives this activity, so it can reach those fields.
 */
package com.rennorix.financeindia.ui;

import app.finance.InterestRateTables;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.tabs.TabLayout;

import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.listeners.ItemSelectListener;

import app.adapters.TabContent;

import app.report2.PoInterestTableBuilder;

import java.util.ArrayList;

public class POInterestRatesActivity extends BaseActivity {

    public ViewPager viewPager;
    /**
     * Page table for the first tab; it receives all of its rows once, in onCreate, with the
     * builder's rows first and the payout rows after them.
     */
    public TableLayout currentRatesTable;

    /**
     * Its selection handler is an ItemSelectListener built with code 3 and this activity; it is
     * attached only after every section table holds its data.
     */
    public Spinner fySpinner;
    /**
     * Looked up in onCreate and kept public so code that is given this activity can reach the
     * history container.
     */
    public LinearLayout historyLayout;

    /**
     * sectionTable1 to sectionTable15 are created in onCreate, not inflated, and share one
     * LayoutParams object. Tables 1 to 10 each get four fillTableData calls, tables 11 to 14 one
     * each, and table 15 two, which uses interestRatesHistory01 to interestRatesHistory46 once
     * each, in order.
     */
    public TableLayout sectionTable1;
    public TableLayout sectionTable2;
    public TableLayout sectionTable3;
    public TableLayout sectionTable4;
    public TableLayout sectionTable5;
    public TableLayout sectionTable6;
    public TableLayout sectionTable7;
    public TableLayout sectionTable8;
    public TableLayout sectionTable9;
    public TableLayout sectionTable10;
    public TableLayout sectionTable11;
    public TableLayout sectionTable12;
    public TableLayout sectionTable13;
    public TableLayout sectionTable14;
    public TableLayout sectionTable15;

    /**
     * Runs the whole setup once, in this order: layout and toolbar, tabs, the current-rates table,
     * the fifteen section tables, then the spinner listener and the adsInitialized flag on
     * GlobalApplication. Nothing is built lazily, so every table is filled before onCreate returns
     * and before the user can switch tabs or use the spinner.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below searches the view hierarchy this call creates, so it has to
        // come first.
        setContentView(R.layout.activity_po_interest_rates);
        i4_2.loadBannerInto(this, findViewById(R.id.ad_view_container), getString(R.string.adaptive_banner_post_office));
        // Two page view ids, current first and history second, handed to TabContent together with
        // InterestRateTables.tabTitles.
        final int[] tabArray = {R.id.tabPOInterestRatesCurrent, R.id.tabPOInterestRatesHistory,};
        setToolbar((Toolbar)findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);
        // A limit of one page on each side keeps both of the two pages alive, so the history
        // page's views are not torn down while the current tab is shown.
        viewPager.setOffscreenPageLimit(1);
        TabContent viewPagerAdapter = new TabContent(InterestRateTables.tabTitles, tabArray);
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Called after setAdapter so the TabLayout builds its tabs from the adapter that is
        // already attached.
        tabLayout.setupWithViewPager(viewPager);

        currentRatesTable = findViewById(R.id.tablePOInterestRatesCurrent);

        i4_2.loadBanner(findViewById(R.id.adViewMediumRect));

        fySpinner = findViewById(R.id.spinnerPOInterestRateChooseFY);
        historyLayout = findViewById(R.id.layoutPOInterestRatesHistory);

        // One LayoutParams instance, MATCH_PARENT in both directions, is set on all fifteen
        // section tables; changing its fields later would resize every one of them at once.
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams();
        layoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;
        layoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;

        // Stretching all columns lets the cells share the table's full width instead of shrinking
        // to their text.
        sectionTable1 = new TableLayout(this);
        sectionTable1.setLayoutParams(layoutParams);
        sectionTable1.setStretchAllColumns(true);

        sectionTable2 = new TableLayout(this);
        sectionTable2.setLayoutParams(layoutParams);
        sectionTable2.setStretchAllColumns(true);

        sectionTable3 = new TableLayout(this);
        sectionTable3.setLayoutParams(layoutParams);
        sectionTable3.setStretchAllColumns(true);

        sectionTable4 = new TableLayout(this);
        sectionTable4.setLayoutParams(layoutParams);
        sectionTable4.setStretchAllColumns(true);

        sectionTable5 = new TableLayout(this);
        sectionTable5.setLayoutParams(layoutParams);
        sectionTable5.setStretchAllColumns(true);

        sectionTable6 = new TableLayout(this);
        sectionTable6.setLayoutParams(layoutParams);
        sectionTable6.setStretchAllColumns(true);

        sectionTable7 = new TableLayout(this);
        sectionTable7.setLayoutParams(layoutParams);
        sectionTable7.setStretchAllColumns(true);

        sectionTable8 = new TableLayout(this);
        sectionTable8.setLayoutParams(layoutParams);
        sectionTable8.setStretchAllColumns(true);

        sectionTable9 = new TableLayout(this);
        sectionTable9.setLayoutParams(layoutParams);
        sectionTable9.setStretchAllColumns(true);

        sectionTable10 = new TableLayout(this);
        sectionTable10.setLayoutParams(layoutParams);
        sectionTable10.setStretchAllColumns(true);

        sectionTable11 = new TableLayout(this);
        sectionTable11.setLayoutParams(layoutParams);
        sectionTable11.setStretchAllColumns(true);

        sectionTable12 = new TableLayout(this);
        sectionTable12.setLayoutParams(layoutParams);
        sectionTable12.setStretchAllColumns(true);

        sectionTable13 = new TableLayout(this);
        sectionTable13.setLayoutParams(layoutParams);
        sectionTable13.setStretchAllColumns(true);

        sectionTable14 = new TableLayout(this);
        sectionTable14.setLayoutParams(layoutParams);
        sectionTable14.setStretchAllColumns(true);

        sectionTable15 = new TableLayout(this);
        sectionTable15.setLayoutParams(layoutParams);
        sectionTable15.setStretchAllColumns(true);

        // One builder serves every table below. It gets the activity and the header and body text
        // colours through its public fields before buildRows or fillTableData is called.
        PoInterestTableBuilder tableBuilder = new PoInterestTableBuilder();
        tableBuilder.activity = this;

        String[][] quarterRatesCurrent;
        String[][] quarterRatesCurrentNoRefund;
        // The current tab's column count is read from row index 1 of this array, not row 0, so the
        // array needs at least two rows.
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2026Jun;
        getResources().getColor(R.color.report_header_text_color);
        tableBuilder.headerTextColor = getResources().getColor(R.color.table_header_text_color);
        tableBuilder.bodyTextColor = getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);
        final TableLayout parentTableLayout = currentRatesTable;
        final ArrayList<TableRow> tableRowList = new ArrayList<>();
        // Example: if quarterRatesApr2026Jun[1] has 4 entries, every payout row below also gets 4
        // cells, keeping the payout rows as wide as the builder's rows.
        final int columnCount = quarterRatesCurrent[1].length;
        // buildRows receives the list before the payout loop appends to it, so any rows it adds
        // sit ahead of the payout rows and appear above them in currentRatesTable.
        tableBuilder.buildRows(tableRowList, quarterRatesCurrent);
        final String[][] intentPayoutSectionValues;
        intentPayoutSectionValues = InterestRateTables.savingsRatesWithPayout;
        // serialNumber always equals row + 1 and only chooses the stripe, so the first payout row
        // starts on the odd drawable whatever the builder produced.
        int serialNumber = 1;
        // Exactly 13 rows are read whatever the array's length. savingsRatesWithPayout needs at
        // least 13 rows or this throws ArrayIndexOutOfBoundsException, and any rows after the
        // thirteenth are not shown.
        for (int row = 0; row < 13; row++) {
            final String[] rowValues = intentPayoutSectionValues[row];

            final TableRow tableRow = new TableRow(this);
            final int rowBackgroundResource;
            // Example: row 0 has serialNumber 1, and 1 % 2 is 1, so it gets custom_table_odd_row;
            // row 1 has serialNumber 2 and gets custom_table_even_row.
            if (serialNumber % 2 == 0) {
                rowBackgroundResource = R.drawable.custom_table_even_row;
            } else {
                rowBackgroundResource = R.drawable.custom_table_odd_row;
            }
            // Every row gets columnCount cells but only indexes 0 to 2 get text, so any later
            // cells are empty TextViews that still carry the stripe background. Each rowValues
            // needs at least three entries, and with a columnCount below 3 the later values are
            // dropped.
            for (int i = 0; i < columnCount; i++) {
                TextView tableCell = new TextView(this);
                tableCell.setBackgroundResource(rowBackgroundResource);
                tableCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
                // The colour is set after setTextAppearance so the builder's body colour replaces
                // whatever colour the style applies.
                tableCell.setTextColor(tableBuilder.bodyTextColor);
                // Only the first three columns carry text
                if (i == 0) {
                    tableCell.setGravity(Gravity.LEFT);
                    tableCell.setText(rowValues[0]);
                } else if (i == 1) {
                    tableCell.setGravity(Gravity.LEFT);
                    tableCell.setText(rowValues[1]);
                } else if (i == 2) {
                    tableCell.setGravity(Gravity.LEFT);
                    tableCell.setText(rowValues[2]);
                }
                tableRow.addView(tableCell);
            }
            tableRowList.add(tableRow);
            serialNumber++;
        }
        // Rows are attached only after the list is complete, in list order, which is what puts the
        // builder's rows above the payout rows.
        for (TableRow tableRow : tableRowList) {
            parentTableLayout.addView(tableRow);
        }

        // Each call pairs one PoInterestTableBuilder array with the next interestRatesHistory
        // array. The two locals are only reassigned before each call, so moving an assignment
        // without its call would pass mismatched pairs to fillTableData.
        final TableLayout tableLayout1 = sectionTable1;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2026Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory01;
        tableBuilder.fillTableData(tableLayout1, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2025Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory02;
        tableBuilder.fillTableData(tableLayout1, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2025Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory03;
        tableBuilder.fillTableData(tableLayout1, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2025Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory04;
        tableBuilder.fillTableData(tableLayout1, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout2 = sectionTable2;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2025Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory05;
        tableBuilder.fillTableData(tableLayout2, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2024Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory06;
        tableBuilder.fillTableData(tableLayout2, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2024Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory07;
        tableBuilder.fillTableData(tableLayout2, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2024Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory08;
        tableBuilder.fillTableData(tableLayout2, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout3 = sectionTable3;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2024Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory09;
        tableBuilder.fillTableData(tableLayout3, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2023Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory10;
        tableBuilder.fillTableData(tableLayout3, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2023Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory11;
        tableBuilder.fillTableData(tableLayout3, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2023Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory12;
        tableBuilder.fillTableData(tableLayout3, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout4 = sectionTable4;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2023Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory13;
        tableBuilder.fillTableData(tableLayout4, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2022Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory14;
        tableBuilder.fillTableData(tableLayout4, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2022Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory15;
        tableBuilder.fillTableData(tableLayout4, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2022Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory16;
        tableBuilder.fillTableData(tableLayout4, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout5 = sectionTable5;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2022Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory17;
        tableBuilder.fillTableData(tableLayout5, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2021Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory18;
        tableBuilder.fillTableData(tableLayout5, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2021Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory19;
        tableBuilder.fillTableData(tableLayout5, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2021Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory20;
        tableBuilder.fillTableData(tableLayout5, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout6 = sectionTable6;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2021Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory21;
        tableBuilder.fillTableData(tableLayout6, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2020Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory22;
        tableBuilder.fillTableData(tableLayout6, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2020Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory23;
        tableBuilder.fillTableData(tableLayout6, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2020Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory24;
        tableBuilder.fillTableData(tableLayout6, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout7 = sectionTable7;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2020Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory25;
        tableBuilder.fillTableData(tableLayout7, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2019Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory26;
        tableBuilder.fillTableData(tableLayout7, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2019Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory27;
        tableBuilder.fillTableData(tableLayout7, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2019Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory28;
        tableBuilder.fillTableData(tableLayout7, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout8 = sectionTable8;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2019Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory29;
        tableBuilder.fillTableData(tableLayout8, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2018Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory30;
        tableBuilder.fillTableData(tableLayout8, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2018Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory31;
        tableBuilder.fillTableData(tableLayout8, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2018Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory32;
        tableBuilder.fillTableData(tableLayout8, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout9 = sectionTable9;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2018Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory33;
        tableBuilder.fillTableData(tableLayout9, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2017Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory34;
        tableBuilder.fillTableData(tableLayout9, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2017Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory35;
        tableBuilder.fillTableData(tableLayout9, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2017Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory36;
        tableBuilder.fillTableData(tableLayout9, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        final TableLayout tableLayout10 = sectionTable10;
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJan2017Mar;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory37;
        tableBuilder.fillTableData(tableLayout10, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesOct2016Dec;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory38;
        tableBuilder.fillTableData(tableLayout10, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesJul2016Sep;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory39;
        tableBuilder.fillTableData(tableLayout10, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.quarterRatesApr2016Jun;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory40;
        tableBuilder.fillTableData(tableLayout10, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        // From table 11 on, the builder arrays are named for fiscal ranges rather than quarters,
        // and tables 11 to 14 get one pair each.
        final TableLayout tableLayout11 = sectionTable11;
        quarterRatesCurrent = PoInterestTableBuilder.fiscalRatesApr2015Mar2016;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory41;
        tableBuilder.fillTableData(tableLayout11, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        final TableLayout tableLayout12 = sectionTable12;
        quarterRatesCurrent = PoInterestTableBuilder.fiscalRatesApr2014Mar2015;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory42;
        tableBuilder.fillTableData(tableLayout12, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        final TableLayout tableLayout13 = sectionTable13;
        quarterRatesCurrent = PoInterestTableBuilder.fiscalRatesApr2013Mar2014;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory43;
        tableBuilder.fillTableData(tableLayout13, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        final TableLayout tableLayout14 = sectionTable14;
        quarterRatesCurrent = PoInterestTableBuilder.fiscalRatesApr2012Mar2013;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory44;
        tableBuilder.fillTableData(tableLayout14, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        // Table 15 is the only table after table 10 to get two pairs, interestRatesHistory45 and
        // 46, which brings the total to 10 × 4 + 4 + 2 = 46 calls.
        final TableLayout tableLayout15 = sectionTable15;
        quarterRatesCurrent = PoInterestTableBuilder.fiscalRatesDec2011Mar2012;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory45;
        tableBuilder.fillTableData(tableLayout15, quarterRatesCurrent, quarterRatesCurrentNoRefund);
        quarterRatesCurrent = PoInterestTableBuilder.fiscalRatesApr2011Nov2011;
        quarterRatesCurrentNoRefund = InterestRateTables.interestRatesHistory46;
        tableBuilder.fillTableData(tableLayout15, quarterRatesCurrent, quarterRatesCurrentNoRefund);

        // Registered last, after all fifteen section tables hold their data. The listener gets
        // code 3 and this activity, and through the activity's public fields it can reach
        // fySpinner, historyLayout and the section tables.
        fySpinner.setOnItemSelectedListener(new ItemSelectListener(3, this));
        ((GlobalApplication) getApplication()).adsInitialized = true;

    }

}
