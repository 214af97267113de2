/*
 * Lists the assets sold in one financial year as a table of asset type, purchase price and sold
 * price, each row ending in a delete button. onCreate resolves the year, reads the header and
 * odd-row colours and wires the add button to ITFY2022IncomeCapitalGainsClickListener with code 0.
 * onResume clears the table and rebuilds it from loadCapitalGains, so the rows match the database
 * each time the screen returns to the foreground. The year is saved for recreation.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.database.TaxDatabaseHelper;
import app.listeners.ITFY2022IncomeCapitalGainsClickListener;
import app.model.Statement3;
import app.report2.TableViews;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import java.util.ArrayList;

public class ITFY2022IncomeCapitalGainsActivity extends BaseActivity {
	/**
	 * A single header row of four labels; its length sets the column count, so populateTable's
	 * data loop fills columns 1 to 4.
	 */
	public static final String[][] tableHeaders = new String[][]{{"Asset\nType", "Purchase\nPrice", "Sold\nPrice", "\n"}};
	public String financialYear;
	public TaxDatabaseHelper calculator;
	public TableLayout assetsTable;
	public int headerTextColor;
	public int oddRowColor;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_it_fy2022_income_capital_gains);
		i4_2.loadBanner(this.findViewById(R.id.adView));
		Bundle extras = this.getIntent().getExtras();
		this.financialYear = savedInstanceState != null ? savedInstanceState.getString("FINANCIAL_YEAR") : extras.getString("FINANCIAL_YEAR");
		this.getIntent().removeExtra("FINANCIAL_YEAR");
		this.calculator = new TaxDatabaseHelper(this, 8);
		this.getResources().getColor(R.color.report_header_text_color);
		this.headerTextColor = this.getResources().getColor(R.color.table_header_text_color);
		this.getResources().getColor(R.color.table_cell_text_color);
		this.getResources().getColor(R.color.table_footer_text_color);
		this.oddRowColor = this.getResources().getColor(R.color.table_odd_row);
		this.setToolbar((Toolbar)this.findViewById(R.id.toolbar));
		((FloatingActionButton)this.findViewById(R.id.fabAddAssetsSold)).setOnClickListener(new ITFY2022IncomeCapitalGainsClickListener(this, 0));
		this.assetsTable = this.findViewById(R.id.tableITCGTAssetsSold);
		this.populateTable();
	}

	/**
	 * Appends a header row, then one row per loaded Statement3, without clearing assetsTable
	 * first. Callers must empty the table beforehand, as onResume does, or the rows repeat. With
	 * an empty list only the header row appears.
	 */
	public final void populateTable() {
		int numberOfColumnsInEachRow = tableHeaders[0].length;
		// One LayoutParams object, with 8-pixel left and right margins, is shared by every data
		// cell in every row.
		ViewGroup.MarginLayoutParams layoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(8, 0, 8, 0);
		TableLayout table = this.assetsTable;
		int numberOfColumnsInEachRow2 = tableHeaders[0].length;
		// Header row
		TableRow tableRow = new TableRow(this);
		TextView tv;
		// The index is not incremented in the usual way: each pass replaces i with the value
		// g1_2.addCell returns for the cell just styled.
		for(int i = 0; i < numberOfColumnsInEachRow2; i = g1_2.addCell(tv, tableHeaders[0][i], tableRow, tv, i, 1)) {
            tv = new TextView(this);
            tv.setBackgroundResource(R.drawable.custom_table_header);
            tv.setGravity(Gravity.CENTER);
            tv.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
            tv.setTextColor(this.headerTextColor);
        }
		table.addView(tableRow);
		// One row per asset sold; the last column holds a delete button tagged with the asset id
		ArrayList<Statement3> capitalGains = this.calculator.loadCapitalGains(this.financialYear);
		for(Statement3 cg : capitalGains) {
			TableRow tr = new TableRow(this);
            tr.setBackgroundColor(this.oddRowColor);
            tr.setPadding(0, 8, 0, 8);
			// j runs from 1 to 4, one case per column. Cases 1 and 4 add their own view to the
			// row; cases 2 and 3 instead pass the price, the cell and the row to
			// TableViews.addAmountCell.
			for(int j = 1; j <= numberOfColumnsInEachRow; j += 1) {
				switch (j) {
					case 1:
						TextView cell_tv1 = new TextView(this);
						cell_tv1.setGravity(5);
						cell_tv1.setLayoutParams(layoutParams);
						cell_tv1.setText(cg.assetType);
						tr.addView(cell_tv1);
					break;
					case 2:
						TextView cell_tv2 = new TextView(this);
						cell_tv2.setGravity(5);
						cell_tv2.setLayoutParams(layoutParams);
						TableViews.addAmountCell(cg.purchasePrice, cell_tv2, tr, cell_tv2);
					break;
					case 3:
						TextView cell_tv3 = new TextView(this);
						cell_tv3.setGravity(5);
						cell_tv3.setLayoutParams(layoutParams);
						TableViews.addAmountCell(cg.soldPrice, cell_tv3, tr, cell_tv3);
					break;
					case 4:
						Button buttonRemoveRow = new Button(this);
						buttonRemoveRow.setLayoutParams(layoutParams);
						// The asset id, stored as a string tag, is the only per-row data attached
						// to the button that gets the code 1 listener.
						buttonRemoveRow.setTag(String.valueOf(cg.id));
						buttonRemoveRow.setMinHeight(0);
						buttonRemoveRow.setMinWidth(0);
						buttonRemoveRow.setText("Del");
						buttonRemoveRow.setOnClickListener(new ITFY2022IncomeCapitalGainsClickListener(this, 1));
						tr.addView(buttonRemoveRow);
					break;
				}
			}
			this.assetsTable.addView(tr);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", this.financialYear);
	}

	@Override
	public final void onResume() {
		super.onResume();
		// onCreate has already built the table and onResume runs after it, so without
		// removeAllViews the header and every row would appear twice on first display.
		this.assetsTable.removeAllViews();
		this.populateTable();
	}
}
