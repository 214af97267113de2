/*
 * Renders a static rates table into the layout's TableLayout. It builds a title row that spans
 * every column, a column header row, and six data rows. Header text comes from
 * ReportBuilder.rpliBonusRateHeaders (row 0 holds the title, row 1 the column names) and cell text
 * from InterestRateTables.rpliPremiumRates. All rows are collected in a list and added to
 * bonusTable only at the end.
 */
package com.rennorix.financeindia.ui;

import app.finance.InterestRateTables;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import app.report2.ReportBuilder;

import base.BaseActivity;

import java.util.ArrayList;

public class RPLIBonusActivity extends BaseActivity {

    public TableLayout bonusTable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpli_bonus);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        bonusTable = findViewById(R.id.tableBonusRates);

        // creating frequently used color
        int report_header_text_color = getResources().getColor(R.color.report_header_text_color);
        int table_header_text_color = getResources().getColor(R.color.table_header_text_color);
        int table_cell_text_color = getResources().getColor(R.color.table_cell_text_color);
        int table_footer_text_color = getResources().getColor(R.color.table_footer_text_color);

        // create a report
        TableLayout totalReport = bonusTable;
        ArrayList reportTable = new ArrayList();
        // condition needs at least two rows; the length of row 1 sets the column count used for
        // the title span, the header row and every data row.
        String[][] condition = ReportBuilder.rpliBonusRateHeaders;

        TextView textView;

        // initialize
        int condSize;
        int headerRows, headerSize, headerCell;

        // the column header row gives the column size
        condSize = condition[1].length;

        // title row and column header row
        headerRows = 2;
        headerSize = condition[1].length;

        for (int i = 0; i < headerRows; i++) {
            // parent row
            TableRow monthTable = new TableRow(this);

            if (i == 0)  {

                TableRow.LayoutParams params = new TableRow.LayoutParams();
                // Spanning condSize columns lets the single title cell run across the whole table;
                // for example, with three header columns the title takes all three.
                params.span = condSize;

                // create custom table title
                TextView titleTextView = new TextView(this);
                titleTextView.setLayoutParams(params);
                titleTextView.setGravity(Gravity.CENTER);
                titleTextView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6);
                titleTextView.setTextColor(report_header_text_color);
                // setPadding takes pixels, so the 32-pixel gap under the title is not scaled for
                // screen density.
                titleTextView.setPadding(16, 0, 16, 32);

                // Only condition[0][0] is read for the title; any further entries in row 0 are
                // ignored.
                headerCell = 0;
                titleTextView.setText(condition[i][headerCell]);
                monthTable.addView(titleTextView);

            } else {

                // the loop update passes the cell and its text to the row and returns the next column
                for (int j = 0; j < headerSize; j = g1_2.addCell(textView, condition[i][j], monthTable, textView, j, 1)) {

                    // create column header cell
                    textView = new TextView(this);
                    textView.setBackgroundResource(R.drawable.custom_table_header);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    textView.setTextColor(table_header_text_color);
                }
            }

            // append rows to report
            reportTable.add(monthTable);
        }

        // Exactly six rows are read whatever the array's length, and each row needs at least two
        // entries.
        String[][] premiumRates = InterestRateTables.rpliPremiumRates;

        // rowCount stays one ahead of i, so the first data row (1) gets the odd drawable, the
        // second (2) the even one, and so on.
        int rowCount = 1;
        for (int i = 0; i < 6; i++) {

            String[] rate = premiumRates[i];

            // create row for raw
            TableRow rowTable = new TableRow(this);

            int rowColor;
            if (rowCount % 2 == 0) {  // apply alternative row color

                // row drawable
                rowColor = R.drawable.custom_table_even_row;
            } else {
                // row drawable
                rowColor = R.drawable.custom_table_odd_row;
            }

            // One cell is made per header column, but only columns 0 and 1 get text. Any further
            // columns become blank cells that still carry the row background.
            for (int j = 0; j < condSize; j++) {

                textView = new TextView(this);
                textView.setBackgroundResource(rowColor);
                textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
                textView.setTextColor(table_cell_text_color);

                if (j == 0) {

                    // align left
                    textView.setGravity(Gravity.LEFT);
                    textView.setText(rate[0]);

                } else if (j == 1) {

                    // align left
                    textView.setGravity(Gravity.LEFT);
                    textView.setText(rate[1]);
                }

                rowTable.addView(textView);

            }

            rowCount++;

            // Rows reach bonusTable only after all are built, in this order: title, column
            // headers, then data rows in array order.
            reportTable.add(rowTable);
        }

        // add created row to total report
        for (Object report : reportTable) {

            // add row to report
            totalReport.addView((TableRow) report);
        }
    }
}
