/*
 * Lists the capital-gains assets sold in one financial year as a table: asset type, purchase
 * price, sold price and a delete button on each row. onCreate resolves the year, opens the
 * database helper, wires the add button to ITFY2020IncomeCapitalGainsClickListener with flag 0 and
 * calls populateTable. populateTable adds two header rows from headerRows, then one row for each
 * ReportRecord returned by loadCapitalGains. Each row's delete button uses the same listener with
 * flag 1. onResume clears the table and rebuilds it, so the rows match the database whenever the
 * activity comes back to the foreground.
 */
package com.rennorix.financeindia.ui;

import app.finance.CommonValues;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import app.report2.TableViews;

import app.model.ReportRecord;

import app.listeners.ITFY2020IncomeCapitalGainsClickListener;

import java.util.ArrayList;

public class ITFY2020IncomeCapitalGainsActivity extends AppCompatActivity {

    public static final int headerColor = CommonValues.primaryColor;
    /**
     * Two header rows of four cells, read top to bottom as Asset Type, Purchase Price and Sold
     * Price. The empty last column sits above the delete buttons.
     */
    public static final String[][] headerRows;

    static {
        Color.parseColor("#cccccc");
        Color.parseColor("#dfe3ee");
        Color.parseColor("#c8ccd6");
        headerRows = new String[][]{new String[]{"Asset", "Purchase", "Sold", ""}, new String[]{"Type", "Price", "Price", ""}};
    }

    public String financialYear;
    public TaxDatabaseHelper taxDataRepository;
    public TableLayout assetsTable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_income_capital_gains);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        Bundle bundle = savedInstanceState != null ? savedInstanceState : this.getIntent().getExtras();
        financialYear = bundle.getString("FINANCIAL_YEAR");
        this.getIntent().removeExtra("FINANCIAL_YEAR");

        taxDataRepository = new TaxDatabaseHelper(this, 6);

        setSupportActionBar(findViewById(R.id.toolbar));

        FloatingActionButton fabAddAssetSold = findViewById(R.id.fabAddAssetsSold);
        fabAddAssetSold.setOnClickListener(new ITFY2020IncomeCapitalGainsClickListener(this, 0));

        assetsTable = findViewById(R.id.tableITCGTAssetsSold);

        populateTable();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so without clearing first every header and
        // asset row would appear twice. Rebuilding here also picks up database changes made since
        // the last build.
        assetsTable.removeAllViews();

        populateTable();
    }

    public final void populateTable() {
        // The header width (4) sets how many cells each asset row gets, which keeps the data
        // columns aligned with their labels.
        int numBusinessIncomeColumns = headerRows[0].length;
        int lastColumnNumber;
        TableRow.LayoutParams columnRowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int rowCount;
        int columnCount;
        TextView headerCellView;
        columnRowParams.setMargins(0, 0, 1, 0);
        lastColumnNumber = headerRows[1].length;
        rowCount = headerRows.length;
        columnCount = headerRows[1].length;
        // This is the index of the last header column: 4 cells give 3. That cell alone keeps its
        // default layout params instead of the 1-pixel right margin that separates the other
        // columns.
        lastColumnNumber--;
        TableRow.LayoutParams myColumnRowParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        myColumnRowParams.setMargins(0, 0, 1, 0);

        for (int i = 0; i < rowCount; i++) {
            TableRow row = new TableRow(this);
            row.setBackgroundColor(Color.WHITE);

            // The index advances only through the value that addCell returns, so the loop ends
            // once that value reaches columnCount.
            for (int rowIndex = 0; rowIndex < columnCount; ) {
                headerCellView = new TextView(this);
                // Header cells use white text on the primary colour. The row's white background
                // shows through the 1-pixel margins as column dividers.
                headerCellView.setBackgroundColor(headerColor);
                headerCellView.setTextColor(Color.WHITE);
                headerCellView.setPadding(
                        0,
                        0,
                        1,
                        0
                );

                if (rowIndex != lastColumnNumber) {
                    headerCellView.setLayoutParams(myColumnRowParams);
                }

                headerCellView.setGravity(Gravity.CENTER);

                // places the header cell in the row and yields the next column index
                rowIndex = g1_2.addCell(
                        headerCellView,
                        headerRows[i][rowIndex],
                        row,
                        headerCellView,
                        rowIndex,
                        1
                );
            }

            assetsTable.addView(row);
        }

        // Each asset row below is built from one ReportRecord. An empty list leaves only the two
        // header rows.
        ArrayList<ReportRecord> assets = taxDataRepository.loadCapitalGains(financialYear);

        for (ReportRecord asset : assets) {
            TableRow assetRow = new TableRow(this);
            assetRow.setBackgroundColor(Color.WHITE);
            // The 1-pixel bottom padding leaves a thin gap between consecutive asset rows.
            assetRow.setPadding(
                    0,
                    0,
                    0,
                    1
            );

            // Columns are numbered from 1 here to match the switch cases. footer holds the asset
            // type, total the purchase price and minimum the sold price.
            for (int columnIndex = 1; columnIndex <= numBusinessIncomeColumns; columnIndex++) {
                TextView amountView;

                switch (columnIndex) {
                    case 1:
                        TextView assetTypeView = new TextView(this);
                        assetTypeView.setPadding(
                                0,
                                0,
                                1,
                                0
                        );
                        assetTypeView.setGravity(Gravity.RIGHT);
                        assetTypeView.setTextColor(Color.BLACK);
                        // Every data cell shares the single columnRowParams instance, which gives
                        // each cell the same 1-pixel right margin.
                        assetTypeView.setLayoutParams(columnRowParams);
                        assetTypeView.setText(asset.footer);
                        assetRow.addView(assetTypeView);
                        break;
                    case 2:
                        amountView = new TextView(this);
                        amountView.setPadding(
                                0,
                                0,
                                1,
                                0
                        );
                        amountView.setGravity(Gravity.RIGHT);
                        amountView.setTextColor(Color.BLACK);
                        amountView.setLayoutParams(columnRowParams);
                        // setAmountCell receives both the amount and the row. This case makes no
                        // addView call of its own, unlike the asset-type case.
                        TableViews.setAmountCell(asset.total, amountView, assetRow, amountView);
                        break;
                    case 3:
                        amountView = new TextView(this);
                        amountView.setPadding(
                                0,
                                0,
                                1,
                                0
                        );
                        amountView.setGravity(Gravity.RIGHT);
                        amountView.setTextColor(Color.BLACK);
                        amountView.setLayoutParams(columnRowParams);
                        TableViews.setAmountCell(asset.minimum, amountView, assetRow, amountView);
                        break;
                    case 4:
                        MaterialButton deleteButton = new MaterialButton(this, null);
                        // The record id is kept as a string tag on the button, so a click handed
                        // to the flag-1 listener carries the id of the record in that row.
                        deleteButton.setTag(String.valueOf(asset.reportId));
                        // A zero minimum size stops the Del button from making the row taller or
                        // wider than its text needs.
                        deleteButton.setMinHeight(0);
                        deleteButton.setMinWidth(0);
                        deleteButton.setText("Del");
                        deleteButton.setOnClickListener(new ITFY2020IncomeCapitalGainsClickListener(this, 1));
                        assetRow.addView(deleteButton);
                        break;
                }

            }

            assetsTable.addView(assetRow);
        }
    }

}
