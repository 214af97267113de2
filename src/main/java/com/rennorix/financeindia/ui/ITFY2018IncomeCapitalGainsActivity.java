/*
 * Lists the capital-gains assets recorded for one financial year as a table. The table has a
 * two-line header and one row per asset, and each row ends in a Del button. renderTable builds
 * every row from the database. onCreate calls it once, and onResume clears the table and calls it
 * again, so the table matches the database whenever the screen comes back into view. The add
 * button and every Del button get the same listener class, with modes 0 and 1.
 */
package com.rennorix.financeindia.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import app.database.TaxDatabaseHelper;
import app.finance.CommonValues;
import app.listeners.ITFY2018IncomeCapitalGainsClickListener;
import app.model.Record2;
import app.report2.TableViews;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import java.util.ArrayList;

public class ITFY2018IncomeCapitalGainsActivity extends BaseActivity {
	/**
	 * Each column stacks two header lines: column 1 reads Asset / Type, column 2 Purchase / Price
	 * and column 3 Sold / Price. The empty fourth column sits above the Del buttons.
	 */
	public static final String[][] headerRows = {
		{"Asset", "Purchase", "Sold", ""},
		{"Type", "Price", "Price", ""}
	};
	private final static int headerColor = Color.parseColor("#cccccc");
	private final static int rowColor1 = Color.parseColor("#dfe3ee");
	private final static int rowColor2 = Color.parseColor("#c8ccd6");
	public final static int gridColor = CommonValues.primaryColor;
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_fy2018_income_capital_gains);
		i4_2.loadBanner(findViewById(R.id.adView));
		financialYear = savedInstanceState != null
				? savedInstanceState.getString("FINANCIAL_YEAR")
				: getIntent().getExtras().getString("FINANCIAL_YEAR");
		getIntent().removeExtra("FINANCIAL_YEAR");
		repository = new TaxDatabaseHelper(this, 4);
		setupToolbar((Toolbar)findViewById(R.id.toolbar));
		((FloatingActionButton)findViewById(R.id.fabAddAssetsSold))
				.setOnClickListener(new ITFY2018IncomeCapitalGainsClickListener(this, 0));
		tableLayout = (TableLayout)findViewById(R.id.tableITCGTAssetsSold);
		renderTable();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// refresh data
		tableLayout.removeAllViews();
		// onResume also runs right after onCreate, so the first table is discarded and rebuilt.
		// Without removeAllViews, every resume would append another header and another copy of the
		// rows.
		renderTable();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", financialYear);
	}

	public final void renderTable() {
		String[][] rows = headerRows;
		String[] headers = rows[0];
		// The column count is taken from the header width, which is 4. The data loop below runs
		// col from 1 to this value, one pass per switch case.
		int columns = headers.length;
		TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
		cellLayoutParams.setMargins(0, 0, 1, 0);
		//
		TableLayout table = tableLayout;
		TableRow tableRow;
		TextView textView;
		//
		int rowCount = rows.length;
		// lastCol is 3 here, and only cells before it get the right-margin params. The white row
		// background therefore shows as a 1-pixel gap after columns 0 to 2, and no gap follows
		// column 3.
		int lastCol = rows[1].length-1;
		TableRow.LayoutParams columnLayoutParams = new TableRow.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT);
		columnLayoutParams.setMargins(0, 0, 1, 0);
		for (int row=0; row<rowCount; row++) {
			tableRow = new TableRow(this);
			tableRow.setBackgroundColor(Color.WHITE);
			// This loop has no increment clause. col changes only through the value assigned back
			// from addCell, so that return value decides when the row ends.
			for (int col=0, len=rows[1].length; col<len; ) {
				textView = new TextView(this);
				textView.setBackgroundColor(gridColor);
				textView.setTextColor(Color.WHITE);
				textView.setPadding(0, 0, 1, 0);
				if (!(col==lastCol)) { textView.setLayoutParams(columnLayoutParams); }
				textView.setGravity(Gravity.CENTER);
				// add the header cell and move to the next column
				col = g1_2.addCell(textView, rows[row][col], tableRow, textView, col, 1);
			}
			table.addView(tableRow);
		}
		//
		ArrayList<Record2> assets = repository.loadCapitalGains(financialYear);
		// Each record's description, principal and deficit are shown under Asset Type, Purchase
		// Price and Sold Price. An empty list leaves only the two header rows.
		for (Record2 asset : assets) {
			tableRow = new TableRow(this);
			tableRow.setBackgroundColor(Color.WHITE);
			tableRow.setPadding(0, 0, 0, 1);
			for (int col=1; col<=columns; col++) {
				switch (col) {
				case 1:
					textView = new TextView(this);
					textView.setPadding(0, 0, 1, 0);
					textView.setGravity(Gravity.RIGHT);
					textView.setTextColor(Color.BLACK);
					textView.setLayoutParams(cellLayoutParams);
					textView.setText(asset.description);
					tableRow.addView(textView);					
					break;
				case 2:
					textView = new TextView(this);
					textView.setPadding(0, 0, 1, 0);
					textView.setGravity(Gravity.RIGHT);
					textView.setTextColor(Color.BLACK);
					textView.setLayoutParams(cellLayoutParams);
					TableViews.setAmountCell(asset.principal, textView, tableRow, textView);
					break;
				case 3:
					textView = new TextView(this);
					textView.setPadding(0, 0, 1, 0);
					textView.setGravity(Gravity.RIGHT);
					textView.setTextColor(Color.BLACK);
					textView.setLayoutParams(cellLayoutParams);
					TableViews.setAmountCell(asset.deficit, textView, tableRow, textView);
					break;
				case 4:					
					// Every Del button gets an identical mode-1 listener. The record id, stored as
					// a string tag, is the only per-row value attached to the button.
					MaterialButton button = new MaterialButton(this, null);
					button.setTag(String.valueOf(asset.recordId));
					button.setMinHeight(0);
					button.setMinWidth(0);
					button.setText("Del");
					button.setOnClickListener(new ITFY2018IncomeCapitalGainsClickListener(this, 1));
					
					tableRow.addView(button);
					break;
				}
			}
			table.addView(tableRow); 
		}
	}

	public TableLayout tableLayout;		

	public String financialYear;
	public TaxDatabaseHelper repository;
}
