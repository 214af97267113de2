/*
 * Builds a fixed bonus-rate table in code. It has a title row spanning every column, a header row,
 * and six data rows from InterestRateTables.insurancePremiumRates. All rows are collected in a
 * list and added to tablePLIBonusRates at the end. The column count comes from the header row, so
 * the header table decides how many cells each data row gets.
 */
package com.rennorix.financeindia.ui;

import app.finance.InterestRateTables;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.report2.TableHeaders;

import java.util.ArrayList;

public class PLIBonusActivity extends BaseActivity {
    public TableLayout ratesTable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pli_bonus);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        setupToolbar(findViewById(R.id.toolbar));

        ratesTable = findViewById(R.id.tablePLIBonusRates);

        int titleColor = getResources().getColor(R.color.report_header_text_color);
        int headerColor = getResources().getColor(R.color.table_header_text_color);
        int cellColor = getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);

        ArrayList<TableRow> rows = new ArrayList<>();
        String[][] headers = TableHeaders.pliBonusRateHeaders;
        // The count is taken from row 1 because row 0 is read only at index 0, for the title.
        int columnCount = headers[1].length;

        // Row 0 holds the table title, row 1 the column headers
        for (int headerRow = 0; headerRow < 2; headerRow++) {
            TableRow tableRow = new TableRow(this);
            if (headerRow == 0) {
                TableRow.LayoutParams titleParams = new TableRow.LayoutParams();
                // Spanning every column keeps the centred title across the full table width.
                titleParams.span = columnCount;
                TextView title = new TextView(this);
                title.setLayoutParams(titleParams);
                title.setGravity(Gravity.CENTER);
                title.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6);
                title.setTextColor(titleColor);
                title.setPadding(16, 0, 16, 32);
                title.setText(headers[headerRow][0]);
                tableRow.addView(title);
            } else {
                // column advances only through the value assigned from g1_2.addCell, and the loop
                // ends once that value reaches columnCount.
                for (int column = 0; column < columnCount; ) {
                    TextView header = new TextView(this);
                    header.setBackgroundResource(R.drawable.custom_table_header);
                    header.setGravity(Gravity.CENTER);
                    header.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
                    header.setTextColor(headerColor);
                    column = g1_2.addCell(header, headers[headerRow][column], tableRow, header, column, 1);
                }
            }
            rows.add(tableRow);
        }

        String[][] rates = InterestRateTables.insurancePremiumRates;
        // Starting at 1 makes the first data row odd: rateIndex 0 gives row 1 and the odd
        // drawable, rateIndex 1 gives row 2 and the even drawable, and so on alternately.
        int rowNumber = 1;
        // Exactly six rate rows are read, so insurancePremiumRates needs at least six rows of two
        // or more entries.
        for (int rateIndex = 0; rateIndex < 6; rateIndex++) {
            String[] rate = rates[rateIndex];
            TableRow tableRow = new TableRow(this);
            int background = rowNumber % 2 == 0 ? R.drawable.custom_table_even_row
                    : R.drawable.custom_table_odd_row;
            for (int column = 0; column < columnCount; column++) {
                TextView cell = new TextView(this);
                cell.setBackgroundResource(background);
                cell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Body2);
                cell.setTextColor(cellColor);
                // Only columns 0 and 1 receive text; any further column the header defines gets an
                // empty cell with the row background, so every row stays as wide as the header.
                if (column == 0) {
                    cell.setGravity(Gravity.LEFT);
                    cell.setText(rate[0]);
                } else if (column == 1) {
                    cell.setGravity(Gravity.LEFT);
                    cell.setText(rate[1]);
                }
                tableRow.addView(cell);
            }
            rows.add(tableRow);
            rowNumber++;
        }

        // Rows are added in build order: title, headers, then the six rates, which makes eight
        // rows in all.
        for (TableRow row : rows) {
            ratesTable.addView(row);
        }

    }

}
