/*
 * Collects one sold asset's purchase and sale details for a financial year, validates them and
 * stores a capital-gains record before closing. onCreate inflates the input form into a container,
 * finds its fields and wires the buttons, date fields and asset-type spinner, then calls
 * resetInputs. buildAssetForm replaces the form, looks up the views again and resets them.
 * saveAsset reads the field views stored on the activity and validates them through a PurchaseForm
 * in a fixed order. On success it saves and finishes; otherwise it shows the first error message
 * in errorLabel.
 */
package com.rennorix.financeindia.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;
import app.database.TaxDatabaseHelper;
import dates.DateFormats;
import app.listeners.ITFY2018IncomeCapitalGainsInputClickListener;
import app.listeners.DatePickListener;
import app.listeners.SpinnerItemListener;
import app.model.PurchaseForm;
import app.model.Record2;
import app.report2.TableViews;
import app.util.DecimalParser;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class ITFY2018IncomeCapitalGainsInputActivity extends BaseActivity {
	public final static int DEFAULT_INT = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_it_fy2018_income_capital_gains_input);
		i4_2.loadBanner(findViewById(R.id.adView));
		
		// set up parameters
		this.financialYear = savedInstanceState != null
				? savedInstanceState.getString("FINANCIAL_YEAR")
				: getIntent().getExtras().getString("FINANCIAL_YEAR");
		// The year is handled as on the other year screens: the saved bundle comes first,
		// otherwise the launching intent's extras, which must exist on a first launch.
		getIntent().removeExtra("FINANCIAL_YEAR");
		this.repository = new TaxDatabaseHelper(this, 4);
		setupToolbar((Toolbar)findViewById(R.id.toolbar));
		
		// spinner
		assetTypeSpinner = (Spinner)findViewById(R.id.spinnerCTGAssetType);
		// input layout
		assetSelectorLayout = (LinearLayout)findViewById(R.id.layoutCTGAssetTypeSelector);
		// set up default form
		View form;
		// The shares layout is the starting form. It must be attached to the container before the
		// findViewById lookups below, since they search the activity's view tree.
		form  = getLayoutInflater().inflate(R.layout.layout_it_cgt_input_asset_shares, assetSelectorLayout, false);
		assetSelectorLayout.addView(form);
		
		// get forms values
		// input elements
		TextView assetTypeTitle = (TextView)findViewById(R.id.textAssetTypeTitle);
		noOfUnitsLabel = (TextView)findViewById(R.id.textCGTNoOfUnits);
		noOfUnitsInput = (EditText)findViewById(R.id.editCGTNoOfUnits);
		purchasePriceInput = (EditText)findViewById(R.id.editCGTPurchasePrice);
		purchaseExpensesInput = (EditText)findViewById(R.id.editCGTPurchaseExpenses);
		purchaseDateInput = (EditText)findViewById(R.id.editCGTPurchaseDate);
		soldPriceInput = (EditText)findViewById(R.id.editCGTSoldPrice);
		soldExpensesInput = (EditText)findViewById(R.id.editCGTSoldExpenses);
		soldDateInput = (EditText)findViewById(R.id.editCGTSoldDate);
		// set up buttons
		((MaterialButton)findViewById(R.id.buttonCGTReset))
				.setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(this, 3));
		((MaterialButton)findViewById(R.id.buttonCGTSave))
				.setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(this, 4));
		// error label
		errorLabel = (TextView)findViewById(R.id.textCGTErrorMessage);

		// set up initial values
		BigDecimal bdInput = BigDecimal.ZERO;
		Date dtInput;
		dtInput = new Date();
		dtInput = new Date();
		dtInput = new Date();
		
		// listener for asset change type
		assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 9));
		bindDatePickers();
		resetInputs();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FINANCIAL_YEAR", this.financialYear);
	}
	
	/**
	 * Attaches listeners to the purchase date field (mode 5) and the sold date field (mode 6).
	 * This must run again after every form rebuild, because the old fields are discarded along
	 * with their listeners.
	 */
	public final void bindDatePickers() {
		purchaseDateInput.setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(this, 5));
		soldDateInput.setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(this, 6));
	}
	
	/**
	 * Clears the form for the current spinner position. Positions 0 to 3, 6 and 7 also clear the
	 * unit count, and position 4 also clears the improvement fields. Both date fields are set to
	 * today's date string, and each field's error and the shared error text are cleared.
	 */
	public final void resetInputs() {
		switch (assetTypeSpinner.getSelectedItemPosition()) {
		case 0: 
		case 1:
		case 2:
		case 3:
		case 6:
		case 7:
			// reset number of units
			noOfUnitsInput.setText("");
			noOfUnitsInput.setError(null);
		}
		purchasePriceInput.setText("");
		purchasePriceInput.setError(null);
		purchaseExpensesInput.setText("");
		purchaseExpensesInput.setError(null);
		purchaseDateInput.setText(DecimalParser.todayString());
		purchaseDateInput.setError(null);
		soldPriceInput.setText("");
		soldPriceInput.setError(null);
		soldExpensesInput.setText("");
		soldExpensesInput.setError(null);
		soldDateInput.setText(DecimalParser.todayString());
		soldDateInput.setError(null);
		// reset improvement values
		switch (assetTypeSpinner.getSelectedItemPosition()) {
		case 4:
			improvementCostInput.setText("");
			improvementCostInput.setError(null);
			improvementDateInput.setText(DecimalParser.todayString());
			improvementDateInput.setError(null);
		}
		// clear error
		errorLabel.setText("");
	}

	/**
	 * Rebuilds the input area for the selected asset type. Removing the old form leaves every
	 * stored field reference pointing at discarded views, so each one is looked up again before
	 * the dates are bound and the inputs reset. The same shares layout is inflated for every type.
	 * The rebuilt buttons use listener modes 7 and 8, where onCreate used 3 and 4.
	 */
	public static void buildAssetForm(ITFY2018IncomeCapitalGainsInputActivity activity) {
		// clear existing forms
		activity.assetSelectorLayout.removeAllViews();
		// set up form
		View form;
		form  = activity.getLayoutInflater().inflate(R.layout.layout_it_cgt_input_asset_shares, activity.assetSelectorLayout, false);
		activity.assetSelectorLayout.addView(form);
		
		// get forms values
		// input elements
		TextView assetTypeTitle = (TextView)activity.findViewById(R.id.textAssetTypeTitle);
		assetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());
		activity.noOfUnitsLabel = (TextView)activity.findViewById(R.id.textCGTNoOfUnits);
		// Positions 2 and 3 label the count as units, and 6 and 7 as bonds. Any other position
		// keeps the text the layout gives that label.
		if ((activity.assetTypeSpinner.getSelectedItemPosition()==2)||
				(activity.assetTypeSpinner.getSelectedItemPosition()==3)) {
			activity.noOfUnitsLabel.setText("No. of Units : ");
		}
		if ((activity.assetTypeSpinner.getSelectedItemPosition()==6)||
				(activity.assetTypeSpinner.getSelectedItemPosition()==7)) {
			activity.noOfUnitsLabel.setText("No. of Bonds : ");
		}
		activity.noOfUnitsInput = (EditText)activity.findViewById(R.id.editCGTNoOfUnits);
		activity.purchasePriceInput = (EditText)activity.findViewById(R.id.editCGTPurchasePrice);
		activity.purchaseExpensesInput = (EditText)activity.findViewById(R.id.editCGTPurchaseExpenses);
		activity.purchaseDateInput = (EditText)activity.findViewById(R.id.editCGTPurchaseDate);
		activity.soldPriceInput = (EditText)activity.findViewById(R.id.editCGTSoldPrice);
		activity.soldExpensesInput = (EditText)activity.findViewById(R.id.editCGTSoldExpenses);
		activity.soldDateInput = (EditText)activity.findViewById(R.id.editCGTSoldDate);
		// set up buttons
		((MaterialButton)activity.findViewById(R.id.buttonCGTReset))
				.setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(activity, 7));
		((MaterialButton)activity.findViewById(R.id.buttonCGTSave))
				.setOnClickListener(new ITFY2018IncomeCapitalGainsInputClickListener(activity, 8));
		// error label
		activity.errorLabel = (TextView)activity.findViewById(R.id.textCGTErrorMessage);

		// bind dates
		activity.bindDatePickers();

		// reset for initial values
		activity.resetInputs();
	}

	/**
	 * Opens a date picker seeded with the date currently in the tapped field, limited to
	 * 01-Jan-1900 through 31-Dec-2100. Calendar.MONTH is zero-based, which is also what
	 * DatePickerDialog expects, so the value passes through unchanged.
	 */
	public static void showDatePicker(ITFY2018IncomeCapitalGainsInputActivity activity, View view) {
		Date date;
		date = TableViews.readDate((EditText)view);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		DatePickerDialog dialog = new DatePickerDialog(activity,
				new DatePickListener(activity, view, 5),
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
		// limit the dates
		Calendar calMin = Calendar.getInstance();
		calMin.setTime(DateFormats.parseDate("01-Jan-1900"));
		dialog.getDatePicker().setMinDate(calMin.getTimeInMillis());
		calMin.setTime(DateFormats.parseDate("31-Dec-2100"));
		dialog.getDatePicker().setMaxDate(calMin.getTimeInMillis());
		//
		dialog.show();			
	}

	// save the asset details
	public static void saveAsset(ITFY2018IncomeCapitalGainsInputActivity activity) {
		// The soft keyboard is hidden first, whether or not the save then succeeds.
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
		boolean bflag;

		int assetType = activity.assetTypeSpinner.getSelectedItemPosition();
		String assetTypeName = activity.assetTypeSpinner.getSelectedItem().toString();

		// The spinner position chooses the checks. Positions 0 to 3, 6 and 7 need a unit count, 4
		// adds an improvement cost and date, and 5 needs only prices and dates. Any other position
		// matches no case, so nothing is saved and no message appears.
		switch (assetType) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 6:
		case 7:
			bflag = true; 
			PurchaseForm form = new PurchaseForm();
			// the views are taken in
			EditText editNoOfUnits = activity.noOfUnitsInput;
			EditText editPurchasePrice = activity.purchasePriceInput;
			EditText editPurchaseExpenses = activity.purchaseExpensesInput;
			EditText editPurchaseDate = activity.purchaseDateInput;
			EditText editSoldPrice = activity.soldPriceInput;
			EditText editSoldExpenses = activity.soldExpensesInput;
			EditText editSoldDate = activity.soldDateInput;
			
			//validate the values
			// No. of units
			String units = editNoOfUnits.getText().toString();
			// The count must parse as an int other than 0 and -1, with -1 kept as the
			// parse-failure marker. For example, "abc" and "-1" both give "Enter Number of Items",
			// while "0" gives the zero message.
			if (units.isEmpty()) {
					form.errorMessage = "Enter Number of Items";
					bflag = false;
			}
			else {
				int mode = -1;
				try {
					mode = Integer.parseInt(units);
				}
				catch (NumberFormatException e) {				
				}
				form.mode = mode;
				if (mode == -1) {
					form.errorMessage = "Enter Number of Items";
					bflag=false;
				}
				else {
					if (mode == 0) { 
						form.errorMessage = "Number of Units should not be zero";
						bflag=false;
					}
				}
			}
			// The checks run as a chain that stops at the first failure, leaving that check's
			// message in form.errorMessage. The order is: purchase price, then purchase costs are
			// read, then the purchase date is parsed with no check of its own, then sold price,
			// selling costs and sold date.
			if (bflag==true) {
				bflag = form.validatePurchasePrice(editPurchasePrice);
				if (true == bflag) {
					form.readRepairCost(editPurchaseExpenses);
					form.purchaseDate = DateFormats.parseDate(editPurchaseDate.getText().toString()); //
					//
					bflag = form.validateSoldPrice(editSoldPrice);
					if (true == bflag) {
						form.readSellingCost(editSoldExpenses);
						bflag = form.validateSoldDate(editSoldDate);
					}
				}
			}
			// The sold date must fall in the financial year this screen was opened for. The year
			// derived from the date is compared as a string with the stored year, so both must use
			// the same format.
			if (bflag==true) {
				if (!DecimalParser.financialYearOf((Date)form.soldDate).equals(activity.financialYear)) {
					bflag=false;
					form.errorMessage = "Sold date should be during the financial year "+activity.financialYear;
				}
			}
			
			//
			if (bflag==true) {
				// valid values, build the record
				Record2 hm = new Record2();
				// Only the fields for this asset group are filled, and the unit count is
				// form.mode, the int parsed above. After saving, finish returns to the previous
				// screen; on any failure the activity stays open with the inputs kept.
				hm.financialYear = activity.financialYear;
				hm.assetTypeIndex = assetType;
				hm.assetType = assetTypeName;
				hm.noOfUnits = form.mode;
				hm.purchasePrice = form.purchasePrice;
				hm.purchaseExpenses = form.repairCost;
				hm.purchaseDate = (Date)form.purchaseDate;
				hm.soldPrice = form.soldPrice;
				hm.soldExpenses = form.sellingCost;
				hm.soldDate = (Date)form.soldDate;
				// insert to database
				activity.repository.saveCapitalGainsNoFmv(hm);
				// return to the summary
				activity.finish();
			}
			else {
				// NOT valid values, set the error message
				activity.errorLabel.setText(form.errorMessage);
			}
			break;
		case 4:
			bflag=true; 
			form = new PurchaseForm();
			// get the entered values
			// the views are taken in
			editPurchasePrice = activity.purchasePriceInput;
			editPurchaseExpenses = activity.purchaseExpensesInput;
			editPurchaseDate = activity.purchaseDateInput;
			editSoldPrice = activity.soldPriceInput;
			editSoldExpenses = activity.soldExpensesInput;
			editSoldDate = activity.soldDateInput;
			// improvements
			EditText editImprovementCost = activity.improvementCostInput;
			EditText editImprovementDate = activity.improvementDateInput;
			
			//validate the values
			// purchase price
			bflag = form.validatePurchasePrice(editPurchasePrice);
			if (true == bflag) {
				// repair expenses
				form.readRepairCost(editPurchaseExpenses);
				//
				form.purchaseDate = DateFormats.parseDate(editPurchaseDate.getText().toString()); //
				// improvements
				form.fees = DecimalParser.parseDecimal(
						editImprovementCost.getText().toString().isEmpty() ? "0" : editImprovementCost.getText().toString());
				// A blank improvement cost is parsed as "0", and a null result from parseDecimal
				// also becomes zero, so the record's improvement amount is never null.
				if (null==form.fees) { form.fees = BigDecimal.ZERO; }
				form.closeDate = TableViews.readDate(editImprovementDate);						
				// The improvement date must not fall before the purchase date or after
				// form.soldDate. before and after are strict, so a date equal to either end
				// passes; for example, bought 01-Apr-2010 and improved 01-Apr-2010 is accepted.
				if (((Date)form.closeDate).before((Date)form.purchaseDate)||(((Date)form.closeDate).after((Date)form.soldDate))) {
					bflag=false;
					form.errorMessage = "Improvement date should be between Purchase date and Sold date";
				}
				if (true == bflag) {
					bflag = form.validateSoldPrice(editSoldPrice);
					if (true == bflag) {
						form.readSellingCost(editSoldExpenses);
						//
						bflag = form.validateSoldDate(editSoldDate);
					}
				}
			}
			if (bflag==true) {
				if (!DecimalParser.financialYearOf((Date)form.soldDate).equals(activity.financialYear)) {
					bflag=false;
					form.errorMessage = "Sold date should be during the financial year "+activity.financialYear;
				}
			}
			//
			if (bflag==true) {
				// valid values, build the record
				Record2 hm = new Record2();
				hm.financialYear = activity.financialYear;
				hm.assetTypeIndex = assetType;
				hm.assetType = assetTypeName;
				hm.purchasePrice = form.purchasePrice;
				hm.purchaseExpenses = form.repairCost;
				hm.purchaseDate = (Date)form.purchaseDate;
				hm.improvementPrice = form.fees;
				hm.improvementDate = (Date)form.closeDate;
				hm.soldPrice = form.soldPrice;
				hm.soldExpenses = form.sellingCost;
				hm.soldDate = (Date)form.soldDate;
				// insert to database
				activity.repository.saveCapitalGainsNoFmv(hm);
				// return to the summary
				activity.finish();
			}
			else {
				// NOT valid values, set the error message
				activity.errorLabel.setText(form.errorMessage);
			}
			break;
		// Other property follows the case 4 flow without the improvement fields or a unit count,
		// so its record leaves those fields unset.
		case 5:
			// other property
			bflag=true; 
			form = new PurchaseForm();
			// the views are taken in
			editPurchasePrice = activity.purchasePriceInput;
			editPurchaseExpenses = activity.purchaseExpensesInput;
			editPurchaseDate = activity.purchaseDateInput;
			editSoldPrice = activity.soldPriceInput;
			editSoldExpenses = activity.soldExpensesInput;
			editSoldDate = activity.soldDateInput;
			
			//validate the values
			// purchase price
			bflag = form.validatePurchasePrice(editPurchasePrice);
			if (true == bflag) {
				// repair expenses
				form.readRepairCost(editPurchaseExpenses);
				//
				form.purchaseDate = DateFormats.parseDate(editPurchaseDate.getText().toString()); //
				//
				bflag = form.validateSoldPrice(editSoldPrice);
				if (true == bflag) {
					form.readSellingCost(editSoldExpenses);
					//
					bflag = form.validateSoldDate(editSoldDate);
				}
			}
			if (bflag==true) {
				if (!DecimalParser.financialYearOf((Date)form.soldDate).equals(activity.financialYear)) {
					bflag=false;
					form.errorMessage = "Sold date should be during the financial year "+activity.financialYear;
				}
			}
			//
			if (bflag==true) {
				// valid values, build the record
				Record2 hm = new Record2();
				hm.financialYear = activity.financialYear;
				hm.assetTypeIndex = assetType;
				hm.assetType = assetTypeName;
				hm.purchasePrice = form.purchasePrice;
				hm.purchaseExpenses = form.repairCost;
				hm.purchaseDate = (Date)form.purchaseDate;
				hm.soldPrice = form.soldPrice;
				hm.soldExpenses = form.sellingCost;
				hm.soldDate = (Date)form.soldDate;
				// insert to database
				activity.repository.saveCapitalGainsNoFmv(hm);
				// return to the summary
				activity.finish();
			}
			else {
				// NOT valid values, set the error message
				activity.errorLabel.setText(form.errorMessage);
			}
			break;
		}
		}

	/**
	 * The field views are public and are reassigned whenever buildAssetForm rebuilds the form.
	 * Code using them must read them from the activity each time rather than keep earlier
	 * references.
	 */
	public Spinner assetTypeSpinner;
	// area to add the asset form
	public LinearLayout assetSelectorLayout;
	// input elements
	public TextView noOfUnitsLabel;
	public EditText noOfUnitsInput;
	public EditText purchasePriceInput;
	public EditText purchaseExpensesInput;
	public EditText purchaseDateInput;
	public EditText improvementCostInput;
	public EditText improvementDateInput;
	public EditText soldPriceInput;
	public EditText soldExpensesInput;
	public EditText soldDateInput;
	// error label
	public TextView errorLabel;
	public String financialYear;
	public TaxDatabaseHelper repository;
	}
