/*
 * Lists the assets sold in one financial year as a table. Each row shows the asset type, purchase
 * price and sold price, plus a delete button. The year comes from saved state or from the intent
 * and is kept for recreation. A floating button and each row's delete button share one listener
 * class, marked 0 and 1. renderTable appends a header row and one row per stored asset. onResume
 * clears the table and renders it again, so the table matches the database each time the screen
 * returns to the foreground.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import app.model.Snapshot4;

import app.listeners.It2025IncomeCapitalGainsClickListener;

import app.database.TaxDatabaseHelper;

import java.util.ArrayList;

public class IT2025IncomeCapitalGainsActivity extends AppCompatActivity {
    public String financialYear;
    public TaxDatabaseHelper store;

    /**
     * Rebuilt by renderTable; it must be assigned before the first render.
     */
    public TableLayout assetsTable;

    /**
     * Four labels, one per column; the lone newline gives the delete column a blank label as tall
     * as the other two-line labels. renderTable's switch has exactly four cases, so a header added
     * here would get no data cell.
     */
    public static final String[][] tableHeaders = {
            {"Asset\nType", "Purchase\nPrice", "Sold\nPrice", "\n"}
    };

    /**
     * Set in onCreate and read by renderTable, so both must be assigned before any render.
     */
    public int headerTextColor;
    public int oddRowColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_income_capital_gains);
        // Load banner ads.
                AdView adView = findViewById(R.id.adView);
                i4_2.loadBanner(adView);

        // Requires FINANCIAL_YEAR in saved state or in the intent; with neither, extras is null
        // and the next line throws.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        store = new TaxDatabaseHelper(this, 1);

        // Set Table Theme colors.
        int reportHeaderTextColor = getResources().getColor(R.color.report_header_text_color);
        headerTextColor = getResources().getColor(R.color.table_header_text_color);
        int cellTextColor = getResources().getColor(R.color.table_cell_text_color);
        int footerTextColor = getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Argument 0 marks the add action; the delete buttons in each row use 1.
        FloatingActionButton fabAddAssetsSold = findViewById(R.id.fabAddAssetsSold);
        fabAddAssetsSold.setOnClickListener(new It2025IncomeCapitalGainsClickListener(this, 0));

        assetsTable = findViewById(R.id.tableITCGTAssetsSold);

        // onResume runs right after onCreate, clears this table and renders again, so the table
        // seen on screen is the one built there.
        renderTable();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Appends a header row, then one row per stored asset for the year; it never clears the table,
     * so a second call must be preceded by removing the old rows, as onResume does.
     */
    public final void renderTable(){
        String[] headers = tableHeaders[0];
        int headerLabels = headers.length;

        LinearLayout.LayoutParams layoutParams = new TableRow.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels; this one params object is set on every data cell and button.
        layoutParams.setMargins(8, 0, 8, 0);

        // Header columns
        TableRow headerRow = new TableRow(this);
        // The loop has no increment clause, so it moves forward only through the index returned
        // below.
        for (int count = 0; count < headerLabels; ) {
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.custom_table_header);
            textView.setGravity(Gravity.CENTER);
            textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            textView.setTextColor(headerTextColor);
            // Fills in the header text, adds the cell to the row and returns the next column index
            count = g1_2.addCell(textView, headers[count], headerRow, textView, count, 1);
        }
        assetsTable.addView(headerRow);

        // Each Snapshot4 becomes one row; an empty list leaves only the header row.
        ArrayList<Snapshot4> assets = store.loadCapitalGains(financialYear);
        for (Snapshot4 r : assets) {
            TableRow gainsRow = new TableRow(this);
            // Every data row gets the same background colour and 8 pixels of top and bottom
            // padding.
            gainsRow.setBackgroundColor(oddRowColor);
            gainsRow.setPadding(0, 8, 0, 8);
            // count runs from 1 to the header count, which is 4, matching cases 1 to 4 below; a
            // count with no case adds nothing.
            for (int count = 1; count <= headerLabels; count++) {
                switch (count) {
                    case 1: // Asset Type
                        TextView assetType = new TextView(this);
                        assetType.setGravity(Gravity.RIGHT);
                        assetType.setLayoutParams(layoutParams);
                        assetType.setText(r.assetType);
                        gainsRow.addView(assetType);
                        break;
                    case 2: // Purchase price
                        // Amount - Right aligned
                        TextView gainsValue2 = new TextView(this);
                        gainsValue2.setGravity(Gravity.RIGHT);
                        gainsValue2.setLayoutParams(layoutParams);
                        // Unlike case 1, this case does not call addView itself; the row is passed
                        // to setAmountCell together with the view.
                        TableViews.setAmountCell(r.purchasePrice, gainsValue2, gainsRow, gainsValue2);
                        break;
                    case 3: // Sold price
                        // Amount - Right aligned
                        TextView gainsValue3 = new TextView(this);
                        gainsValue3.setGravity(Gravity.RIGHT);
                        gainsValue3.setLayoutParams(layoutParams);
                        TableViews.setAmountCell(r.soldPrice, gainsValue3, gainsRow, gainsValue3);
                        break;
                    case 4: // Delete button
                        // Add buttons for row
                        Button btnDashboard = new Button(this);
                        btnDashboard.setLayoutParams(layoutParams);
                        // The tag holds the asset id as a string, so a click on this button
                        // identifies its row.
                        btnDashboard.setTag(String.valueOf(r.id));
                        // Zero minimums let the button shrink to fit its text instead of taking
                        // the default button size.
                        btnDashboard.setMinHeight(0);
                        btnDashboard.setMinWidth(0);
                        btnDashboard.setText("Del");
                        btnDashboard.setOnClickListener(new It2025IncomeCapitalGainsClickListener(this, 1));
                        gainsRow.addView(btnDashboard);
                        break;
                }
            }
            assetsTable.addView(gainsRow);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Clean and render table
        assetsTable.removeAllViews();
        renderTable();
    }
}
