package com.rennorix.financeindia.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.CapitalGains2026ClickListener;
import app.model.Transaction;
import app.report2.TableViews;
import base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists the capital-gains assets sold in one financial year as a table. A floating button adds an
 * asset, and each row has a Del button.
 */
public class IT2026IncomeCapitalGainsActivity extends BaseActivity {

	public TaxDatabaseHelper store;

	public TableLayout assetsTable;
	public int headerTextColor,oddRowColor;
	public String financialYear;

	/**
	 * One header row of four columns; numColumns below comes from its length. The "\n" heading
	 * belongs to the Del column and keeps that heading two lines tall like the others.
	 */
	public static final String[][] tableHeaders = { { "Asset\nType", "Purchase\nPrice", "Sold\nPrice", "\n"}};


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_2026_income_capital_gains);

		// Load the ad.
		i4_2.loadBanner(findViewById(R.id.adView));

		// Get the financialYear passed in the intent
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
		financialYear = bundle.getString("FINANCIAL_YEAR");
		// Remove the intent extra: financialYear
		getIntent().removeExtra("FINANCIAL_YEAR");
		// Database object
		store = new TaxDatabaseHelper(this, 2);

		Resources resources = getResources();
		resources.getColor(R.color.report_header_text_color);
		headerTextColor = resources.getColor(R.color.table_header_text_color);
		resources.getColor(R.color.table_cell_text_color);
		resources.getColor(R.color.table_footer_text_color);
		oddRowColor = resources.getColor(R.color.table_odd_row);

		// Setup Toolbar
		Toolbar toolbar = findViewById(R.id.toolbar);
		setToolbar(toolbar);

		FloatingActionButton fab = findViewById(R.id.fabAddAssetsSold);
		fab.setOnClickListener(new CapitalGains2026ClickListener(this,0));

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
		// onResume also runs right after onCreate, so the table is built twice on first open.
		// Clearing it first stops the rows from doubling every time the screen resumes.
		assetsTable.removeAllViews();
		populateTable();
	}

	// Helper method to reload the data from database into the table
	public final void populateTable(){
		int numColumns = tableHeaders[0].length;

		// Base LayoutParams for all table row and table header cells
		TableRow.LayoutParams tblRowLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		// One LayoutParams instance is shared by every cell, so changing it later changes all of
		// them. The margins are in pixels.
		tblRowLayoutParams.setMargins(8, 0, 8, 0);

		// Display the headers above the table
		TableLayout headerTable = assetsTable;
		TableRow headerRow = new TableRow(this);
		TextView headerCell;
		// g1_2.addCell adds the header cell to the row and returns the next column index
		for (int i = 0; i < numColumns; i = g1_2.addCell(headerCell, tableHeaders[0][i], headerRow, headerCell, i, 1)) {
			headerCell = new TextView(this);
			headerCell.setBackgroundResource(R.drawable.custom_table_header);
			headerCell.setGravity(Gravity.CENTER);
			headerCell.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
			headerCell.setTextColor(headerTextColor);
		}
		headerTable.addView(headerRow);

		// Load the transaction from the database.
		ArrayList<Transaction> rows = store.loadCapitalGains(financialYear);

		// Display the rows of the table, including a buttonDelete at the end
		for (Transaction row : rows) {
			TableRow tableRow = new TableRow(this);
			tableRow.setBackgroundColor(oddRowColor);
			// Set the Padding
			tableRow.setPadding(0, 8, 0, 8);

			// colNum runs from 1 to 4, matching the switch cases. A header added without a new
			// case gets no cell in the rows.
			for (int colNum = 1; colNum <= numColumns; colNum++) {
				switch (colNum) {
					// Column: Asset Type
					case 1:
						TextView textType = new TextView(this);
						textType.setGravity(Gravity.RIGHT);
						textType.setLayoutParams(tblRowLayoutParams);
						textType.setText(row.reference);
						tableRow.addView(textType);
						break;
					// Column: Purchase Price
					case 2:
						TextView textMin = new TextView(this);
						textMin.setGravity(Gravity.RIGHT);
						textMin.setLayoutParams(tblRowLayoutParams);
						TableViews.setAmountCell(row.minimum,textMin,tableRow,textMin);
						break;
					// Column: Sold Price
					case 3:
						TextView textMax = new TextView(this);
						textMax.setGravity(Gravity.RIGHT);
						textMax.setLayoutParams(tblRowLayoutParams);
						TableViews.setAmountCell(row.amount,textMax,tableRow,textMax);
						break;
					// Column: Delete Button
					case 4:
						Button btnTag = new Button(this);
						btnTag.setLayoutParams(tblRowLayoutParams);

						// Every Del button gets the same listener class with mode 1. This tag,
						// row.type as a string, is therefore the only per-row value on the button.
						btnTag.setTag(String.valueOf(row.type));
						// Do not increase the padding around the text
						btnTag.setMinHeight(0);
						btnTag.setMinWidth(0);
						// Set the Text
						btnTag.setText("Del");
						// Attach the onClickListener event
						btnTag.setOnClickListener(new CapitalGains2026ClickListener(this,1));
						tableRow.addView(btnTag);
						break;
				}

			}
			assetsTable.addView(tableRow);

		}
	}

}
