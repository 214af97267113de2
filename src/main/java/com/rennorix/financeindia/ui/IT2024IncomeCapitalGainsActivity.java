/*
 * Lists the capital-gain asset sales of one financial year as a table: a header row, then one row
 * for each TransactionRecord loaded through TaxDatabaseHelper. rebuildTable draws the table, and
 * onResume clears and redraws it, so the rows match the store each time the screen returns to the
 * foreground. A floating button uses CapitalGainsClickListener with code 0. Each row ends in a Del
 * button that carries its record's sequence number as a tag and uses the same listener class with
 * code 1. The year survives recreation through onSaveInstanceState.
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

import androidx.appcompat.app.AppCompatActivity;

import app.model.TransactionRecord;

import app.listeners.CapitalGainsClickListener;

import app.database.TaxDatabaseHelper;

import java.util.ArrayList;

public class IT2024IncomeCapitalGainsActivity extends AppCompatActivity {
    /**
     * One header row of four labels. The column loop in rebuildTable runs once per label, so a new
     * label gets data cells only if the switch also gains a matching case. The fourth label is the
     * untitled Del column.
     */
    public static final String[][] TABLE_HEADERS = {{"Asset\nType", "Purchase\nPrice", "Sold\nPrice", "\n"}};
    public TaxDatabaseHelper store;
    public TableLayout assetsTable;
    public String financialYear;
    public int headerTextColor;
    public int oddRowColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_income_capital_gains);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");
        // 0 is the value of Context.MODE_PRIVATE, the mode the other screens pass by name.
        store = new TaxDatabaseHelper(this, 0);

        getResources().getColor(R.color.report_header_text_color);
        // Only the header text color and the odd-row color are kept in fields, and rebuildTable
        // reads both.
        headerTextColor = getResources().getColor(R.color.table_header_text_color);
        getResources().getColor(R.color.table_cell_text_color);
        getResources().getColor(R.color.table_footer_text_color);
        oddRowColor = getResources().getColor(R.color.table_odd_row);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton addButton = findViewById(R.id.fabAddAssetsSold);
        addButton.setOnClickListener(new CapitalGainsClickListener(this, 0));

        assetsTable = findViewById(R.id.tableITCGTAssetsSold);
        rebuildTable();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the table built there is cleared and drawn
        // again. Without removeAllViews, each return to this screen would add another header row
        // and a duplicate set of asset rows.
        assetsTable.removeAllViews();
        rebuildTable();
    }

    public final void rebuildTable() {
        // The margins are in pixels: 8 on the left and 8 on the right of each data cell and Del
        // button.
        TableRow.LayoutParams btnRowParam = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        btnRowParam.setMargins(8, 0, 8, 0);
        TableRow headerRow = new TableRow(this);
        // The loop header has no update step, so the loop moves forward only through the index
        // that addCell returns, which must be greater than i.
        for (int i = 0; i < TABLE_HEADERS[0].length; ) {
            TextView headerCell = new TextView(this);
            headerCell.setBackgroundResource(R.drawable.custom_table_header);
            headerCell.setGravity(Gravity.CENTER);
            headerCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            headerCell.setTextColor(headerTextColor);
            // fills the header cell, adds it to the row and returns the next index
            i = g1_2.addCell(headerCell, TABLE_HEADERS[0][i], headerRow, headerCell, i, 1);
        }
        assetsTable.addView(headerRow);
        // An empty list leaves just the header row in the table.
        ArrayList<TransactionRecord> assetsSold = store.loadCapitalGains(financialYear);
        for (TransactionRecord asset : assetsSold) {
            TableRow tr = new TableRow(this);
            tr.setBackgroundColor(oddRowColor);
            tr.setPadding(0, 8, 0, 8);
            // k runs from 1 to 4 for the four header labels. Each case adds exactly one view,
            // which keeps every data cell under its header cell.
            for (int k = 1; k <= TABLE_HEADERS[0].length; k++) {
                switch (k) {
                    case 1:
                        TextView memoCol = new TextView(this);
                        memoCol.setGravity(Gravity.RIGHT);
                        memoCol.setLayoutParams(btnRowParam);
                        memoCol.setText(asset.memo);
                        tr.addView(memoCol);
                        break;
                    case 2:
                        TextView purchaseCol = new TextView(this);
                        purchaseCol.setGravity(Gravity.RIGHT);
                        purchaseCol.setLayoutParams(btnRowParam);
                        // The record's principal field fills the Purchase Price column.
                        TableViews.addAmountCell(asset.principal, purchaseCol, tr, purchaseCol);
                        break;
                    case 3:
                        TextView soldCol = new TextView(this);
                        soldCol.setGravity(Gravity.RIGHT);
                        soldCol.setLayoutParams(btnRowParam);
                        // The record's balance field fills the Sold Price column.
                        TableViews.addAmountCell(asset.balance, soldCol, tr, soldCol);
                        break;
                    case 4:
                        Button delButton = new Button(this);
                        delButton.setLayoutParams(btnRowParam);
                        // The tag holds the record's sequence number as a String, the only value
                        // on the button that links it to its record.
                        delButton.setTag(String.valueOf(asset.sequence));
                        delButton.setMinHeight(0);
                        delButton.setMinWidth(0);
                        delButton.setText("Del");
                        // Each Del button gets its own listener with code 1, which keeps deletes
                        // apart from the add button's code 0.
                        delButton.setOnClickListener(new CapitalGainsClickListener(this, 1));
                        tr.addView(delButton);
                        break;
                }
            }
            assetsTable.addView(tr);
        }
    }
}
