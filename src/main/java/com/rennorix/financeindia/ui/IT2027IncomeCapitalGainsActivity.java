/*
 * Lists capital-gain records for one financial year in a TableLayout: a header row of four labels,
 * then one row per record holding its memo, two amounts and a Del button. onCreate builds the
 * table, and onResume clears and rebuilds it from TaxDatabaseHelper.loadCapitalGains whenever the
 * screen comes back to the front. The floating add button gets
 * It2027IncomeCapitalGainsClickListener in mode 0, and each Del button gets its own instance in
 * mode 1. The year comes from the Intent on first start and from the saved Bundle after
 * recreation.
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

import app.report2.TableViews;

import base.BaseActivity;

import app.database.TaxDatabaseHelper;
import app.model.Record;
import app.listeners.It2027IncomeCapitalGainsClickListener;

import java.util.ArrayList;

public class IT2027IncomeCapitalGainsActivity extends BaseActivity {

    public TableLayout table;
    public TaxDatabaseHelper repository;
    public String financialYear;
    public int oddRowColor;
    public int headerTextColor;
    /**
     * A single row of labels whose length, four, sets how many columns each data row gets. The
     * last label is a bare newline over the Del buttons.
     */
    public static final String[][] headerRows = new String[][]{
        {"Asset\nType", "Purchase\nPrice", "Sold\nPrice", "\n"}
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2027_income_capital_gains);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        repository = new TaxDatabaseHelper(this, 3);

        getResources().getColor(R.color.report_header_text_color);
        headerTextColor = getResources().getColor(R.color.table_header_text_color);
        getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);
        // Header text colour and row colour are read once here and reused on every rebuild.
        oddRowColor = getResources().getColor(R.color.table_odd_row);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        FloatingActionButton fabAddAssetsSold = findViewById(R.id.fabAddAssetsSold);
        fabAddAssetsSold.setOnClickListener(new It2027IncomeCapitalGainsClickListener(this, 0));

        table = (TableLayout) findViewById(R.id.tableITCGTAssetsSold);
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
        // onResume also runs straight after onCreate, so without removeAllViews the header and
        // records would be added twice.
        table.removeAllViews();
        populateTable();
    }

    public final void populateTable() {
        int numCols = headerRows[0].length;

        TableRow row;
        TextView textView;
        // One LayoutParams object with 8-pixel side margins is shared by every data cell and
        // button built in this pass.
        TableRow.LayoutParams params = new TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);

        // This is the header row...
        row = new TableRow(this);
        // each header cell gets its text and is added to the row in the loop update
        for (int columnIndex = 0; columnIndex < headerRows[0].length;
             columnIndex = g1_2.addCell(textView, headerRows[0][columnIndex], row, textView, columnIndex, 1)) {
            // The body makes and styles a fresh TextView before the update step runs, so addCell
            // receives the new view. The loop ends only once addCell's returned value reaches the
            // header length.
            textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.custom_table_header);
            textView.setGravity(Gravity.CENTER);
            textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            textView.setTextColor(headerTextColor);
        }
        table.addView(row);

        // Now load the data
        ArrayList<Record> records = repository.loadCapitalGains(financialYear);
        // An empty list leaves only the header row in the table.
        for (Record currentRecord : records) {
            row = new TableRow(this);
            // Every data row gets the same oddRowColor and 8-pixel top and bottom padding.
            row.setBackgroundColor(oddRowColor);
            row.setPadding(0, 8, 0, 8);
            // Now add the data into each cell
            for (int columnIndex = 1; columnIndex <= numCols; columnIndex++) {

                // Column numbers run from 1 to numCols: 1 is the memo, 2 the low amount, 3 the
                // opening amount and 4 the Del button. A fifth header would give index 5, which
                // matches no branch, so that column would stay empty in data rows.
                if (columnIndex == 4) {
                    Button button = new Button(this);
                    button.setLayoutParams(params);
                    // The tag carries the record's kind as a string, the only record data the
                    // button holds.
                    button.setTag(String.valueOf(currentRecord.kind));
                    // Zero minimum sizes let the button shrink to fit its "Del" text.
                    button.setMinHeight(0);
                    button.setMinWidth(0);
                    button.setText("Del");
                    button.setOnClickListener(new It2027IncomeCapitalGainsClickListener(this, 1));
                    row.addView(button);
                } else if (columnIndex != 1) {
                    if (columnIndex == 2) {
                        TextView itemText = new TextView(this);
                        itemText.setGravity(Gravity.RIGHT);
                        itemText.setLayoutParams(params);
                        // Columns 2 and 3 hand both the view and the row to
                        // TableViews.setAmountCell, whereas column 1 adds its view to the row
                        // directly.
                        TableViews.setAmountCell(currentRecord.low, itemText, row, itemText);
                    } else if (columnIndex == 3) {
                        TextView itemText = new TextView(this);
                        itemText.setGravity(Gravity.RIGHT);
                        itemText.setLayoutParams(params);
                        TableViews.setAmountCell(currentRecord.opening, itemText, row, itemText);
                    }
                } else {
                    TextView itemText = new TextView(this);
                    itemText.setGravity(Gravity.RIGHT);
                    itemText.setLayoutParams(params);
                    itemText.setText(currentRecord.memo);
                    row.addView(itemText);
                }
            }
            table.addView(row);
        }

    }

}
