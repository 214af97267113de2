/*
 * Lists the capital-gains records of one financial year as a table: two header rows, then one row
 * per record with two amount cells and a Del button. The year comes from the intent or the
 * saved-state bundle, the same way as in the other income screens. populateTable appends
 * everything to tableAssetsSold from the records that TaxDatabaseHelper returns. onResume clears
 * and rebuilds the table, so records added or removed through
 * ITFY2021IncomeCapitalGainsClickListener show up when the screen returns. The floating button
 * uses that listener with mode 0 and each Del button uses mode 1.
 */
package com.rennorix.financeindia.ui;

import app.finance.CommonValues;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import app.model.ScheduleRecord;

import app.database.TaxDatabaseHelper;

import app.listeners.ITFY2021IncomeCapitalGainsClickListener;

import java.util.ArrayList;

public class ITFY2021IncomeCapitalGainsActivity extends AppCompatActivity {

    public static final int HEADER_COLOR = CommonValues.primaryColor;

    // Colours parsed at class load; the results are not kept.
    static {
        Color.parseColor("#cccccc");
        Color.parseColor("#dfe3ee");
        Color.parseColor("#c8ccd6");
    }

    /**
     * Two header rows of four cells each. The empty last cell sits above the Del button column,
     * and populateTable takes the column count from the first row.
     */
    public static final String[][] TABLE_HEADERS =
            {
                    {"Asset", "Purchase", "Sold", ""},
                    {"Type", "Price", "Price", ""}
            };
    public TableLayout tableAssetsSold;
    public TaxDatabaseHelper capitalGainsCalculator;
    public String financialYear;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2021_income_capital_gains);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        if (savedInstanceState != null) {
            financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
        } else {
            Bundle args = getIntent().getExtras();
            financialYear = args.getString("FINANCIAL_YEAR");
            getIntent().removeExtra("FINANCIAL_YEAR");
        }

        capitalGainsCalculator = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton addAsset = findViewById(R.id.fabAddAssetsSold);
        addAsset.setOnClickListener(new ITFY2021IncomeCapitalGainsClickListener(this, 0));

        tableAssetsSold = findViewById(R.id.tableITCGTAssetsSold);
        populateTable();
    }

    /**
     * onResume also runs right after onCreate. Because populateTable only appends, the table must
     * be emptied first, or headers and rows would repeat on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();

        tableAssetsSold.removeAllViews();
        populateTable();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * The first block builds the header rows from TABLE_HEADERS. The second adds one row per
     * loaded record, so with no records only the two header rows appear.
     */
    public final void populateTable() {
        int cols = TABLE_HEADERS[0].length;
        TableRow.LayoutParams amountParam = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // The 1-pixel right margin leaves a strip of the row's white background between cells,
        // which draws the column lines.
        amountParam.setMargins(0, 0, 1, 0);

        {
            TableLayout table = tableAssetsSold;

            int heads = TABLE_HEADERS.length;
            // This is 3 with four header columns.
            int lastColIndex = TABLE_HEADERS[1].length - 1;

            TableRow.LayoutParams colParam = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            colParam.setMargins(0, 0, 1, 0);

            for (int outer = 0; outer < heads; outer++) {
                TableRow tableRow = new TableRow(this);
                tableRow.setBackgroundColor(Color.WHITE);

                for (int colIndex = 0, headLength = TABLE_HEADERS[1].length; colIndex < headLength; ) {
                    TextView textView = new TextView(this);
                    textView.setBackgroundColor(HEADER_COLOR);
                    textView.setTextColor(Color.WHITE);
                    textView.setPadding(0, 0, 1, 0);

                    // Only columns 0 to 2 get the right margin, so no gap follows the last header
                    // cell.
                    if (colIndex != lastColIndex) {
                        textView.setLayoutParams(colParam);
                    }

                    textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    // the next column index comes from the cell helper
                    colIndex = g1_2.addCell(textView, TABLE_HEADERS[outer][colIndex], tableRow, textView, colIndex, 1);
                }

                table.addView(tableRow);
            }
        }

        {
            TableLayout table = tableAssetsSold;

            ArrayList<ScheduleRecord> assetsSold = capitalGainsCalculator.loadCapitalGains(financialYear);

            for (ScheduleRecord assetSold : assetsSold) {
                TableRow itemRow = new TableRow(this);
                itemRow.setBackgroundColor(Color.WHITE);
                // The bottom padding shows a 1-pixel white line under each data row.
                itemRow.setPadding(0, 0, 0, 1);

                int outputColumnIndex = 1;
                // inputColumnIndex runs 1 to cols, which is 1 to 4, and each case builds one cell.
                // With cols at 4, case 1 shows cycleName under "Asset Type", cases 2 and 3 show
                // cycleAmount and cycleRate under the two price headers, and case 4 adds the
                // button.
                for (int inputColumnIndex = outputColumnIndex; inputColumnIndex <= cols; inputColumnIndex++) {
                    switch (inputColumnIndex) {
                        case 1: {
                            TextView textView = new TextView(this);
                            textView.setPadding(0, 0, 1, 0);
                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextColor(Color.BLACK);
                            textView.setLayoutParams(amountParam);

                            textView.setText(assetSold.cycleName);
                            itemRow.addView(textView);
                            break;
                        }
                        case 2: {
                            TextView textView = new TextView(this);
                            textView.setPadding(0, 0, 1, 0);
                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextColor(Color.BLACK);
                            textView.setLayoutParams(amountParam);

                            // TableViews.setAmountCell receives the row and puts the cell into it,
                            // so this case makes no addView call.
                            TableViews.setAmountCell(assetSold.cycleAmount, textView, itemRow, textView);
                            break;
                        }
                        case 3: {
                            TextView textView = new TextView(this);
                            textView.setPadding(0, 0, 1, 0);
                            textView.setGravity(Gravity.RIGHT);
                            textView.setTextColor(Color.BLACK);
                            textView.setLayoutParams(amountParam);

                            TableViews.setAmountCell(assetSold.cycleRate, textView, itemRow, textView);
                            break;
                        }
                        case 4: {
                            MaterialButton delete = new MaterialButton(this, null);
                            // The record's scheduleId goes into the button tag as a string. The
                            // listener gets only this activity and mode 1, so the tag is the only
                            // link between a click and its record.
                            delete.setTag(String.valueOf(assetSold.scheduleId));
                            // Zero minimum sizes let the button shrink to its text, so its row
                            // stays about as tall as the text cells.
                            delete.setMinHeight(0);
                            delete.setMinWidth(0);

                            delete.setText("Del");
                            delete.setOnClickListener(new ITFY2021IncomeCapitalGainsClickListener(this, 1));
                            itemRow.addView(delete);
                            break;
                        }
                    }
                }

                table.addView(itemRow);
            }
        }
    }

}
