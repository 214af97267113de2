/*
 * Builds an editing screen for the extra costs of one named loan, made of two tables filled from
 * the repository. The regular-expenses table gets a title row and a column-header row from
 * TableHeaders.regularExpenseHeaders, then one row per Summary with a fixed label and fields for
 * amount and end month. Those fields are gathered into amountEditTexts and endMonthEditTexts in
 * load order, so index k of both lists belongs to the same row. The random-expenses table uses
 * this class's own tableHeaders and one row per Preferences record, each with amount, start month
 * and end month fields and a Delete button. Buttons and the help header receive this activity
 * through LoanMiscExpensesClickListener, and loanName survives recreation through
 * onSaveInstanceState.
 */
package com.rennorix.financeindia.ui;

import app.finance.PaymentFrequencies;
import app.report2.TableHeaders;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

import app.model.Preferences;
import app.model.Summary;

import app.listeners.LoanMiscExpensesClickListener;
import app.listeners.RemoveParentViewListener;

import app.database.TaxDatabaseHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LoanMiscExpensesActivity extends BaseActivity {
	/**
	 * onCreate fills amountEditTexts and endMonthEditTexts; the three random lists are created
	 * empty there.
	 */
	public ArrayList<EditText> amountEditTexts = null, endMonthEditTexts = null, randomAmountViews = null,
			randomMonthViews = null;
	public ArrayList<View> randomRowViews = null;

	public TaxDatabaseHelper repository = null;
	public String loanName = null;

	/**
	 * The cells for amount, start month, end month and a blank cell over the Delete button line up
	 * with cases 1 to 4 of the random-row switch.
	 */
	public static final String[][] tableHeaders = new String[][] {
			{ "\nExpense\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)", "Ends\nat\nMonth\n(No.)", "\n\n\n      " } };

	public TableLayout regularExpensesTable, randomExpensesTable;
	public int reportHeaderTextColor, tableHeaderTextColor, oddRowColor;

	public LinearLayout helpParent, helpContent;
	public ImageView helpToggleIcon;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_misc_expenses);

		// Saved state takes priority; only a fresh launch reads the LOAN_NAME extra, which is then
		// removed from the intent, so recreation relies on onSaveInstanceState.
		loanName = savedInstanceState != null
				? savedInstanceState.getString("LOAN_NAME")
				: getIntent().getExtras().getString("LOAN_NAME");

		getIntent().removeExtra("LOAN_NAME");

		FrameLayout adContainerView = findViewById(R.id.ad_view_container);
		i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_loan));

		repository = new TaxDatabaseHelper(this, 10);

		reportHeaderTextColor = getResources().getColor(R.color.report_header_text_color);

		tableHeaderTextColor = getResources().getColor(R.color.table_header_text_color);
		int cellTextColor = getResources().getColor(R.color.table_cell_text_color);
		int footerTextColor = getResources().getColor(R.color.table_footer_text_color);

		oddRowColor = getResources().getColor(R.color.table_odd_row);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

        // The number of payment frequencies sets the starting capacity of the two regular-field
        // lists and is the count of entries that clearErrors walks.
        int NO_OF_PAYMENT_FREQUENCIES = PaymentFrequencies.frequencies.length;

		ArrayList<Summary> dataArray;
		TextView textView;
		EditText editText;
		Button deleteRowButton;
		TableRow tableRow2;
		MaterialButton addRowButton;

		regularExpensesTable = findViewById(R.id.tableMiscRegularExpensesInput);

		amountEditTexts = new ArrayList<>(NO_OF_PAYMENT_FREQUENCIES);
		endMonthEditTexts = new ArrayList<>(NO_OF_PAYMENT_FREQUENCIES);
		dataArray = repository.loadMiscLoanRegular(loanName);

		String[][] tableHeaders = TableHeaders.regularExpenseHeaders;
		ViewGroup.MarginLayoutParams params;
		ViewGroup.LayoutParams paramsFull;

		// The column count comes from the second header row, the one laid out cell by cell, and
		// the title in row 0 spans that many columns.
		int numberOfColumns = tableHeaders[1].length;
		params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		params.setMargins(8, 0, 8, 0);

		TableRow tableRow;
		// Only the first two header rows are drawn: row 0 as a spanning title and row 1 as column
		// headers.
		int numberOfRows = 2;
		for (int i = 0; i < numberOfRows; i++) {
			tableRow = new TableRow(this);
			if (i == 0) {
				// Setting span to the column count makes the title a single cell across the full
				// table width.
				paramsFull = new TableRow.LayoutParams();
				((TableRow.LayoutParams) paramsFull).span = numberOfColumns;
				textView = new TextView(this);
				textView.setLayoutParams(paramsFull);

				textView.setGravity(Gravity.CENTER);
				textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Headline6);
				textView.setTextColor(reportHeaderTextColor);
				textView.setPadding(16, 0, 16, 32);
				textView.setText(tableHeaders[i][0]);
				tableRow.addView(textView);
			} else {
				for (int j = 0; j < numberOfColumns;) {
					textView = new TextView(this);
					textView.setBackgroundResource(R.drawable.custom_table_header);
					textView.setGravity(Gravity.CENTER);
					textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
					textView.setTextColor(tableHeaderTextColor);
					// the helper places the header cell in the row and returns the next column index
					j = g1_2.addCell(textView, tableHeaders[i][j], tableRow, textView, j, 1);
				}
			}
			regularExpensesTable.addView(tableRow);
		}

		// The switch fills columns 1 to 3 with a read-only label from note, then the amount and
		// end-month fields; these rows get no Delete button.
		for (Summary dataRow : dataArray) {
			tableRow2 = new TableRow(this);

			tableRow2.setBackgroundColor(oddRowColor);
			tableRow2.setPadding(0, 8, 0, 8);
			for (int j = 1; j <= numberOfColumns; j++) {
				switch (j) {
				case 1:
					// this is a text view
					textView = new TextView(this);
					textView.setGravity(Gravity.LEFT);
					textView.setLayoutParams(params);
					textView.setText(dataRow.note);
					tableRow2.addView(textView);
					break;
				case 2:
					// this is an edit text box where user enters amount
					editText = new EditText(this);
					editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
					// The length filter allows 8 characters for the amount, so 12345.67 fits but a
					// ninth character is refused.
					editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
					editText.setGravity(Gravity.RIGHT);
					editText.setLayoutParams(params);
					// A zero amount leaves the field blank; compareTo treats 0 and 0.00 alike.
					if (dataRow.amount.compareTo(BigDecimal.ZERO) != 0)
						editText.setText(dataRow.amount.toString());
					// Adding each field to its list in the same pass that adds it to the row keeps
					// the list order equal to the row order, which clearErrors depends on.
					amountEditTexts.add(editText);
					tableRow2.addView(editText);
					break;
				case 3:
					// this is where the user enters the end month
					editText = new EditText(this);
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
					editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });
					editText.setGravity(Gravity.RIGHT);
					editText.setLayoutParams(params);
					int monthValue = dataRow.term;
					// A zero end month is left blank instead of showing 0.
					if (monthValue != 0)
						editText.setText(String.valueOf(monthValue));
					endMonthEditTexts.add(editText);
					tableRow2.addView(editText);
					break;
				}
			}
			regularExpensesTable.addView(tableRow2);
		}

		randomExpensesTable = findViewById(R.id.tableMiscRandomExpensesInput);

		randomRowViews = new ArrayList<>();
		randomAmountViews = new ArrayList<>();
		randomMonthViews = new ArrayList<>();

		addRowButton = findViewById(R.id.buttonAddRow);
		addRowButton.setOnClickListener(new LoanMiscExpensesClickListener(this, 0));

		MaterialButton resetButton = findViewById(R.id.buttonReset);
		resetButton.setOnClickListener(new LoanMiscExpensesClickListener(this, 1));

		MaterialButton okButton = findViewById(R.id.buttonOk);
		okButton.setOnClickListener(new LoanMiscExpensesClickListener(this, 2));

		// The class name is needed here because the local variable tableHeaders declared above
		// shadows the static field and still refers to the regular-expense headers.
		String[][] rows = LoanMiscExpensesActivity.tableHeaders;
		// numberOfRows and numberOfColumns are reused and now become 1 and 4 from the
		// random-expense header.
		numberOfRows = rows.length;
		numberOfColumns = rows[0].length;

		ViewGroup.MarginLayoutParams params1;

		params1 = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
		params1.setMargins(8, 0, 8, 0);
		for (int i = 0; i < numberOfRows; i++) {
			tableRow = new TableRow(this);
			for (int j = 0; j < numberOfColumns;) {
				textView = new TextView(this);
				textView.setBackgroundResource(R.drawable.custom_table_header);
				textView.setGravity(Gravity.CENTER);
				textView.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle2);
				textView.setTextColor(tableHeaderTextColor);
				j = g1_2.addCell(textView, rows[i][j], tableRow, textView, j, 1);
			}
			randomExpensesTable.addView(tableRow);
		}

		ArrayList<Preferences> randomDataArray = repository.loadMiscLoanRandom(loanName);

		// Unlike the regular table, every value is written even when it is zero, so a stored 0
		// shows as 0.
		for (Preferences row : randomDataArray) {
			tableRow2 = new TableRow(this);

			tableRow2.setBackgroundColor(oddRowColor);
			tableRow2.setPadding(0, 8, 0, 8);
			for (int j = 1; j <= numberOfColumns; j++) {
				switch (j) {
				case 1:
					editText = new EditText(this);
					editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
					editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
					editText.setGravity(Gravity.RIGHT);
					editText.setLayoutParams(params1);
					editText.setText(row.amount.toString());
					tableRow2.addView(editText);
					break;
				case 2:
					editText = new EditText(this);
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
					editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });

					editText.setGravity(Gravity.RIGHT);
					editText.setLayoutParams(params1);
					// The start month comes from row.term.
					editText.setText(String.valueOf(row.term));
					tableRow2.addView(editText);
					break;
				case 3:
					editText = new EditText(this);
					editText.setInputType(InputType.TYPE_CLASS_NUMBER);
					editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(3) });

					editText.setGravity(Gravity.RIGHT);
					editText.setLayoutParams(params1);
					// The third field, under the "Ends at Month" header, shows row.frequency.
					editText.setText(String.valueOf(row.frequency));
					tableRow2.addView(editText);
					break;
				case 4:
					deleteRowButton = new Button(this);
					deleteRowButton.setLayoutParams(params1);
					deleteRowButton.setMinHeight(0);
					deleteRowButton.setMinWidth(0);
					deleteRowButton.setText("Delete");
					// The delete listener gets code 5 here, while the interest-rate screen passes
					// 3.
					deleteRowButton.setOnClickListener(new RemoveParentViewListener(5));
					tableRow2.addView(deleteRowButton);
				}

			}
			randomExpensesTable.addView(tableRow2);
		}

		helpParent = findViewById(R.id.layoutHelpParent);
		helpToggleIcon = findViewById(R.id.imgHelpExpandCollapse);
		helpContent = findViewById(R.id.layoutHelpChild);
		helpContent.setVisibility(View.GONE);

		// The help section starts hidden; clicks on helpParent go to the listener built with code
		// 3.
		helpParent.setOnClickListener(new LoanMiscExpensesClickListener(this, 3));
	}

    /**
     * Clears the error markers on the regular amount and end-month fields, one pair per payment
     * frequency, so with 4 frequencies it clears indices 0 to 3 of both lists. loadMiscLoanRegular
     * must have returned at least frequencies.length rows, or get throws
     * IndexOutOfBoundsException. The random-expense fields are not touched.
     */
    public final void clearErrors() {
        int length = PaymentFrequencies.frequencies.length;
        ArrayList<EditText> amountViews = amountEditTexts, endMonthViews = endMonthEditTexts;
        EditText amount, endMonth;
        int i = 1;
        while (i <= length) {
            amount = amountViews.get(i - 1);
            endMonth = endMonthViews.get(i - 1);
            amount.setError(null);
            endMonth.setError(null);
            i++;
        }
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the name under the same LOAN_NAME key that onCreate checks first.
		outState.putString("LOAN_NAME", loanName);
	}
}
