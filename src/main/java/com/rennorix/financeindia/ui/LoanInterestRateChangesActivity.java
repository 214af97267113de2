/*
 * Builds an editing screen for the revised interest rates of one named loan. onCreate reads the
 * loan name from the saved state or the launching intent and draws a header row from tableHeaders.
 * It then appends one editable row for each LoanSettings record returned by
 * repository.loadInterestRateChanges, each with a rate field, a start-month field and a Delete
 * button. The add, reset and OK buttons and the help header each get a
 * LoanInterestRateClickListener built with this activity, which exposes its table, lists,
 * repository and loanName as public fields. onSaveInstanceState keeps loanName across recreation,
 * because onCreate strips it from the intent.
 */
package com.rennorix.financeindia.ui;

import app.finance.CommonValues;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.model.LoanSettings;

import app.listeners.LoanInterestRateClickListener;
import app.listeners.RemoveParentViewListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LoanInterestRateChangesActivity extends BaseActivity {
	/**
	 * Both lists start empty in onCreate, and no loaded row is added to them there; hideKeyboard
	 * reads editTexts and acts only when it has at least one entry.
	 */
	public ArrayList<EditText> editTexts = null, inputViews = null;

	public TaxDatabaseHelper repository = null;
	public String loanName = null;

	private static final BigDecimal baseValue = BigDecimal.ZERO;

	private static final int presetRowColor = Color.parseColor("#cccccc");

	public static final String[][] tableHeaders = new String[][] {
			{ "\nRevised\nInterest\nRate (%)", "Starts\nFrom\nMonth\n(No.)", "\n\n\n      " } };

	/**
	 * The table holds the single header row first, followed by one row per loaded record in the
	 * order the repository returned them.
	 */
	public TableLayout inputTable;
	public int headerTextColor, oddRowColor;

	public LinearLayout helpParent, helpContent;
	public ImageView helpToggleIcon;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_interest_rate_changes);

		// Saved state takes priority, so after recreation the name comes from onSaveInstanceState;
		// only a fresh launch reads the LOAN_NAME extra.
		loanName = savedInstanceState != null
				? savedInstanceState.getString("LOAN_NAME")
				: getIntent().getExtras().getString("LOAN_NAME");

		// Once the extra is removed, the intent no longer carries the name, and a later recreation
		// depends on the copy written by onSaveInstanceState.
		getIntent().removeExtra("LOAN_NAME");

		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_loan));

		repository = new TaxDatabaseHelper(this, 10);

		int reportHeaderTextColor = getResources().getColor(R.color.report_header_text_color);

		headerTextColor = getResources().getColor(R.color.table_header_text_color);
		int cellTextColor = getResources().getColor(R.color.table_cell_text_color);
		int footerTextColor = getResources().getColor(R.color.table_footer_text_color);

		oddRowColor = getResources().getColor(R.color.table_odd_row);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		inputTable = findViewById(R.id.tableLoanInterestRateChangesInput);

		// The three buttons and the help header further down share one listener class and differ
		// only in the integer code passed: 0 for add, 1 for reset, 2 for OK and 3 for the help
		// header.
		MaterialButton addRowButton = findViewById(R.id.buttonAddRateChange);
		addRowButton.setOnClickListener(new LoanInterestRateClickListener(this, 0));

		MaterialButton resetButton = findViewById(R.id.buttonReset);
		resetButton.setOnClickListener(new LoanInterestRateClickListener(this, 1));

		MaterialButton okButton = findViewById(R.id.buttonOk);
		okButton.setOnClickListener(new LoanInterestRateClickListener(this, 2));

		editTexts = new ArrayList<>();
		inputViews = new ArrayList<>();

		String[][] rows = tableHeaders;
		int numberOfRows = rows.length;
		// tableHeaders has one row of three cells, so the header loop runs once, and the column
		// count of 3 also bounds the data-row switch below.
		int numberOfColumns = rows[0].length;

		TableRow tableRow;
		TextView textView;

		ViewGroup.MarginLayoutParams params;
		// A single LayoutParams instance with 8-pixel side margins is reused by every data cell
		// built below.
		params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		params.setMargins(8, 0, 8, 0);

		for (int i = 0; i < numberOfRows; i++) {
			tableRow = new TableRow(this);
			for (int j = 0; j < numberOfColumns;) {
				textView = new TextView(this);
				textView.setBackgroundResource(R.drawable.custom_table_header);
				textView.setGravity(Gravity.CENTER);
				textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
				textView.setTextColor(headerTextColor);
				// the helper places the header cell in the row and returns the next column index
				j = g1_2.addCell(textView, rows[i][j], tableRow, textView, j, 1);
			}
			inputTable.addView(tableRow);
		}

		// start add row

		final ArrayList<LoanSettings> dataArray = repository.loadInterestRateChanges(loanName);

		// The switch maps column 1 to the rate, column 2 to the start month and column 3 to the
		// Delete button, which follows the header order.
		for (LoanSettings row : dataArray) {
			TableRow tableRow2 = new TableRow(this);
			
			tableRow2.setBackgroundColor(oddRowColor);
			
			tableRow2.setPadding(0, 8, 0, 8);
			
			EditText editText;
			for (int j = 1; j <= numberOfColumns; j++) {
				switch (j) {
				case 1:
					editText = new EditText(this);
					editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
					// The length filter caps the rate at 5 characters, so 10.75 fits but a sixth
					// character is refused.
					editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
					editText.setGravity(Gravity.RIGHT);
					editText.setLayoutParams(params);
					// A zero rate leaves the field empty instead of showing 0; compareTo is used
					// so that both 0 and 0.00 count as zero.
					if (row.amount.compareTo(BigDecimal.ZERO) != 0)
						editText.setText(row.amount.toString());
					tableRow2.addView(editText);
					break;
				case 2:
					editText = new EditText(this);
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
					editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
					editText.setGravity(Gravity.RIGHT);
					editText.setLayoutParams(params);
					// A zero month is likewise left blank, and the 3-character filter admits
					// months up to 999.
					if (row.term != 0)
						editText.setText(String.valueOf(row.term));
					tableRow2.addView(editText);
					break;
				case 3:
					Button deleteRowButton = new Button(this);
					deleteRowButton.setLayoutParams(params);
					deleteRowButton.setMinHeight(0);
					deleteRowButton.setMinWidth(0);
					deleteRowButton.setText("Delete");
					deleteRowButton.setOnClickListener(new RemoveParentViewListener(3));
					tableRow2.addView(deleteRowButton);
				}
			}
			inputTable.addView(tableRow2);
		}

		// end add row

		helpParent = findViewById(R.id.layoutHelpParent);
		helpToggleIcon = findViewById(R.id.imgHelpExpandCollapse);
		helpContent = findViewById(R.id.layoutHelpChild);
		// The help section starts hidden; clicks on helpParent go to the listener built with code
		// 3, which is given this activity and so can reach helpContent and helpToggleIcon.
		helpContent.setVisibility(View.GONE);
        
        helpParent.setOnClickListener(new LoanInterestRateClickListener(this, 3));
	}

	/**
	 * Hides the soft keyboard using the window token of the first view in editTexts; with an empty
	 * list nothing can supply a token, so the method does nothing.
	 */
	public final void hideKeyboard() {
		int count = editTexts.size();
		if (count > 0) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editTexts.get(0).getWindowToken(), 0);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the name under the same LOAN_NAME key that onCreate reads first, which matters
		// because onCreate has already removed it from the intent.
		outState.putString("LOAN_NAME", loanName);
	}
}
