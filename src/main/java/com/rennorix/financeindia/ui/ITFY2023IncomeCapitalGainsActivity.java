/*
 * Lists the assets sold in one financial year as a table with a delete button on each row, plus a
 * floating button for adding one. onCreate loads the year, the colours and the views, then builds
 * the table. onResume clears and rebuilds it, so the table reflects the database each time the
 * screen comes back to the foreground. populateTable writes one header row from headerRows, then
 * one row per Period2 the database returns for the year. The add button and every delete button
 * share ITFY2023IncomeCapitalGainsClickListener, under codes 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import app.listeners.ITFY2023IncomeCapitalGainsClickListener;

import app.model.Period2;

import app.report2.TableViews;

import base.BaseActivity;

import java.util.ArrayList;

public class ITFY2023IncomeCapitalGainsActivity extends BaseActivity {

    /**
     * A single header row of four labels, with line breaks that put each label on two lines. The
     * last entry is only a line break, so the delete column's header has the same height but no
     * text. Its length, 4, also sets the number of columns in the data rows.
     */
    public static final String[][] headerRows = {new String[]{
        "Asset\nType",
        "Purchase\nPrice",
        "Sold\nPrice",
        "\n"
    }};
    /**
     * Both colours are read once in onCreate, before populateTable uses them.
     */
    public int headerTextColor;
    public TableLayout assetsTable;
    public TaxDatabaseHelper repository;
    public String financialYear;
    public int oddRowColor ;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2023_income_capital_gains);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        repository = new TaxDatabaseHelper(this, 9);
        int headerColor = getResources().getColor(R.color.report_header_text_color);
        headerTextColor = getResources().getColor(R.color.table_header_text_color);
        int cellColor = getResources().getColor(R.color.table_cell_text_color);
        int footerColor = getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton addFAB = findViewById(R.id.fabAddAssetsSold);
        // Code 0 is for adding; the delete buttons get code 1.
        addFAB.setOnClickListener(new ITFY2023IncomeCapitalGainsClickListener(this, 0));
        assetsTable = findViewById(R.id.tableITCGTAssetsSold);

        populateTable();
    }

    @Override
    public final void onResume() {
        // Android runs onResume after onCreate, so on first launch the table is built twice.
        // removeAllViews here keeps the header and rows from appearing twice.
        super.onResume();
        assetsTable.removeAllViews();
        populateTable();
    }

    public final void populateTable(){
        final String[][] headerRows = ITFY2023IncomeCapitalGainsActivity.headerRows;
        int numCols = headerRows[0].length;
        // One params object is shared by all data cells and buttons, giving each a margin of 8
        // pixels on the left and right.
        TableRow.LayoutParams buttonLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT);
        buttonLayoutParams.setMargins(8, 0, 8, 0);
        final TableLayout tableLayout = assetsTable;
        final String[][] rows = headerRows;
        // set headers
        {
            int cols = rows[0].length;
            TableRow tableRow = new TableRow(this);
            // There is no increment clause. The loop advances only through the index g1_2.addCell
            // returns, so that index must move past jCol or the loop never ends.
            for (int jCol = 0; jCol < cols; ) {
                TextView cell = new TextView(this);
                cell.setBackgroundResource(R.drawable.custom_table_header);
                cell.setGravity(Gravity.CENTER);
                cell.setTextAppearance(this,
                        R.style.TextAppearance_MaterialComponents_Subtitle2);
                cell.setTextColor(headerTextColor);
                // returns the next column index
                jCol = g1_2.addCell(cell, rows[0][jCol], tableRow, cell, jCol, 1);
            } // End of columns
            tableLayout.addView(tableRow);
        }
        // Each item becomes one row; an empty list leaves only the header.
        ArrayList<Period2> list = repository.loadCapitalGains(financialYear);
        for (Period2 item: list) {
            TableRow tableRow = new TableRow(this);
            tableRow.setBackgroundColor(oddRowColor );
            tableRow.setPadding(0,8,0,8);
            // Columns run from 1 to numCols (4): asset type, purchase price, sold price, then
            // delete.
            for (int col = 1; col <= numCols; col++) {
                if (col == 1) {
                    TextView cell = new TextView(this);
                    cell.setGravity(Gravity.RIGHT);
                    cell.setLayoutParams(buttonLayoutParams);
                    cell.setText(item.assetType);
                    tableRow.addView(cell);
                } else if(col == 2) {
                    TextView cell = new TextView(this);
                    cell.setGravity(Gravity.RIGHT);
                    cell.setLayoutParams(buttonLayoutParams);
                    // The price, the cell and the row go to TableViews.setAmountCell. Unlike
                    // column 1, this loop does not add the cell to the row itself.
                    TableViews.setAmountCell(item.purchasePrice, cell, tableRow, cell);
                } else if(col == 3) {
                    TextView cell = new TextView(this);
                    cell.setGravity(Gravity.RIGHT);
                    cell.setLayoutParams(buttonLayoutParams);
                    TableViews.setAmountCell(item.soldPrice, cell, tableRow, cell);
                } else if (col == 4) {
                    Button button = new Button(this);
                    button.setLayoutParams(buttonLayoutParams);
                    // One listener class serves every row, so this tag, holding the row's database
                    // id as a string, is what sets one delete button apart from another.
                    button.setTag(String.valueOf(item.id));
                    button.setMinHeight(0);
                    // Zero minimum sizes let the Del button shrink to its text so it fits the row
                    // height.
                    button.setMinWidth(0);
                    button.setText("Del");
                    button.setOnClickListener(new ITFY2023IncomeCapitalGainsClickListener(this, 1));
                    tableRow.addView(button);
                }
            }
            tableLayout.addView(tableRow);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed because onCreate removed the extra, so a recreated screen can find the year only
        // here.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
