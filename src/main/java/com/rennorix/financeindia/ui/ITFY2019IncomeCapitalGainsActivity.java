/*
 * Lists the assets sold in one financial year as a table with two header rows and one row per
 * saved Property, each row ending in a Del button. onCreate resolves the year, wires the floating
 * add button and builds the table; onResume clears and rebuilds it, so the table is built again
 * each time the screen comes back. Header cells are advanced through g1_2.addCell, while asset
 * rows are built cell by cell, with amounts written by TableViews.setAmountCell. Add and delete
 * share IncomeCapitalGainsClickListener, with mode 0 for add and mode 1 for delete.
 */
package com.rennorix.financeindia.ui;

import app.finance.CommonValues;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;
import app.listeners.IncomeCapitalGainsClickListener;
import app.model.Property;
import app.report2.TableViews;

import base.BaseActivity;

import java.util.ArrayList;

/*  This class allows the user to input
        1. Assets sold
        2. related details per asset sold
*/

public class ITFY2019IncomeCapitalGainsActivity extends BaseActivity
{
	public static final int HEADER_COLOR = CommonValues.primaryColor;
	public TableLayout assetsTable;
	public TaxDatabaseHelper dataStore;
	public String financialYear;

	static
	{
		Color.parseColor("#cccccc");
		Color.parseColor("#dfe3ee");
		Color.parseColor("#c8ccd6");
	}

	/**
	 * Each column label is split over the two header rows, so Asset/Type, Purchase/Price and
	 * Sold/Price read downward; the empty fourth column sits above the Del buttons.
	 */
	public static final String[][] TABLE_HEADERS = {{"Asset", "Purchase", "Sold", ""},
													 {"Type", "Price", "Price", ""}};

	// Called when the activity starts.
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		/*  Instantiate table and table rows, related buttons, click listeners, and database,
			Populate table.
		*/
		setContentView(R.layout.activity_it_fy2019_income_capital_gains);

		AdView adView = findViewById(R.id.adView);
		i4_2.loadBanner(adView);

		// Unlike the other screens, the intent extra is removed only on a fresh start; on
		// recreation the year comes from the bundle written in onSaveInstanceState.
		if (savedInstanceState != null)
		{
			financialYear = savedInstanceState.getString("FINANCIAL_YEAR");
		}
		else
		{
			financialYear = getIntent().getExtras().getString("FINANCIAL_YEAR");
			getIntent().removeExtra("FINANCIAL_YEAR");
		}

		dataStore = new TaxDatabaseHelper(this, 5);

		Toolbar myToolbar = findViewById(R.id.toolbar);
		setToolbar(myToolbar);

		FloatingActionButton addAsset = findViewById(R.id.fabAddAssetsSold);
		IncomeCapitalGainsClickListener addListener = new IncomeCapitalGainsClickListener(
				this,
				0
		);
		addAsset.setOnClickListener(addListener);

		// This must be set before populateTable runs, because every header and asset row is added
		// to this field.
		assetsTable = findViewById(R.id.tableITCGTAssetsSold);

		populateTable();
	}

	// Called when the user resumes the activity from another activity.
	@Override
	public final void onResume()
	{
		// Android calls onResume right after onCreate as well, so the table built there is
		// discarded and rebuilt here; without removeAllViews the two header rows and every asset
		// row would appear twice.
		super.onResume();
		// Clear existing data from the table view if any.
		assetsTable.removeAllViews();
		// Populate table.
		populateTable();
	}

	// Keeps the selected financial year when the activity is recreated.
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", financialYear);
	}

	/*  Fill the table with the header rows and the saved assets
		of the selected financial year.
	*/
	public final void populateTable()
	{
		int columnCount = TABLE_HEADERS[0].length;
		TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.WRAP_CONTENT
		);

		rowParams.setMargins(0, 0, 1, 0);
		// Populate table header
		TextView cell;
		TableLayout tableLayout = assetsTable;
		int rowCount = TABLE_HEADERS.length;
		int headerColumnCount = TABLE_HEADERS[1].length;
		// k is the last column index, 3 for four headers. That cell gets no margin params, so only
		// the first three header cells keep a 1-pixel right gap against the white row background.
		int k = headerColumnCount - 1;
		TableRow.LayoutParams params = new TableRow.LayoutParams(
				TableLayout.LayoutParams.WRAP_CONTENT,
				TableLayout.LayoutParams.WRAP_CONTENT
		);

		params.setMargins(0, 0, 1, 0);

		for (int i = 0; i < rowCount; i++)
		{
			TableRow tableRow = new TableRow(this);
			tableRow.setBackgroundColor(Color.WHITE);

			// The counter moves only through the value returned by g1_2.addCell, which is handed
			// the freshly styled cell, the label TABLE_HEADERS[i][j], the row and the current j.
			// The body must assign cell before that update runs.
			for (int j = 0; j < headerColumnCount; j = g1_2.addCell(cell, TABLE_HEADERS[i][j], tableRow, cell, j, 1))
			{
				cell = new TextView(this);
				cell.setBackgroundColor(HEADER_COLOR);
				cell.setTextColor(Color.WHITE);
				cell.setPadding(0, 0, 1, 0);
				if (j != k)
				{
					cell.setLayoutParams(params);
				}
				cell.setGravity(Gravity.CENTER);
			}
			tableLayout.addView(tableRow);
		}

		// Populate table rows
		ArrayList<Property> propertiesHeld = dataStore.loadCapitalGains(financialYear);
		// An empty list leaves just the two header rows.
		for (Property property : propertiesHeld)
		{
			TableRow row = new TableRow(this);
			row.setBackgroundColor(Color.WHITE);
			row.setPadding(0, 0, 0, 1);

			// i runs from 1 to columnCount, which is 4, and each case appends exactly one view, so
			// every asset row lines up with the four header columns.
			for (int i = 1; i <= columnCount; i++)
			{
				switch (i)
				{
					case 1:
						cell = new TextView(this);
						cell.setPadding(0, 0, 1, 0);
						cell.setGravity(Gravity.RIGHT);
						cell.setTextColor(Color.BLACK);
						cell.setLayoutParams(rowParams);
						cell.setText(property.type);
						row.addView(cell);
						break;

					case 2:
						cell = new TextView(this);
						cell.setPadding(0, 0, 1, 0);
						cell.setGravity(Gravity.RIGHT);
						cell.setTextColor(Color.BLACK);
						cell.setLayoutParams(rowParams);
						TableViews.setAmountCell(property.purchasePrice, cell, row, cell);
						break;

					case 3:
						cell = new TextView(this);
						cell.setPadding(0, 0, 1, 0);
						cell.setGravity(Gravity.RIGHT);
						cell.setTextColor(Color.BLACK);
						cell.setLayoutParams(rowParams);
						TableViews.setAmountCell(property.loanAmount, cell, row, cell);
						break;

					case 4:
						MaterialButton delete = new MaterialButton(this, null);
						// The tag carries property.bedrooms as text, the only value attached to
						// each button that tells one row's Del button from another's.
						delete.setTag(String.valueOf(property.bedrooms));
						delete.setMinHeight(0);
						delete.setMinWidth(0);
						delete.setText("Del");
						delete.setOnClickListener(new IncomeCapitalGainsClickListener(
								this,
								1
						));
						row.addView(delete);
						break;
				}

			}
			assetsTable.addView(row);
		}

	}

}
