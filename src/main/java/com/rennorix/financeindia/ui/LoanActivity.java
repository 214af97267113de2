/*
 * Drives a four-tab loan calculator screen with an input tab, yearly and monthly report tables,
 * charts and a list of saved loans. The position of the calculation-type spinner picks one of four
 * calculate methods. Each method validates three inputs in order, packs the parsed values into a
 * Budget whose version records the mode, and passes it to LoanBasicReportTask. Every calculation
 * and every reset first runs clearResults, which hides the keyboard and empties the result, report
 * and chart views. Saving copies loanParams into a Snapshot2 and runs LoanTask in mode 1, while
 * loadLoans runs mode 0 at startup.
 */
package com.rennorix.financeindia.ui;

import app.finance.PaymentFrequencies;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.LoanInputValidator;
import dialog.AlertDialogBuilder;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;
import dialog.DialogParams;
import dialog.InputDialog;

import app.model.Budget;
import app.model.Snapshot2;

import app.listeners.DialogCancelListener;
import app.listeners.LoanRadioListener;
import app.listeners.SpinnerItemListener;
import app.listeners.TaxCalcClickListener;

import app.report3.LoanTask;
import app.report3.LoanBasicReportTask;

import app.database.TaxDatabaseHelper;

import app.adapters.SavedLoanAdapter;
import app.adapters.TabContent;

import content.ContentItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class LoanActivity extends BaseActivity {
	
	/**
	 * Serves two roles here: the spinner index that resets the period unit to its first entry, and
	 * the zero flags argument passed to hideSoftInputFromWindow.
	 */
	public static final int NO_VALUE = 0;
	
	public ViewPager viewPager;
	
	public Spinner calculationTypeSpinner;
	public LinearLayout inputLayout;
	public EditText loanAmountInput;
	public EditText interestRateInput;
	public EditText tenureInput;
	public Spinner periodUnitSpinner;
	public EditText extraInput;
	public MaterialButton primaryButton;
	public MaterialButton secondaryButton;
	
	public LinearLayout resultsLayout;
	
	public RadioGroup reportTypeGroup;
	public RadioButton yearlyReportButton;
	public RadioButton monthlyReportButton;
	public LinearLayout reportLayout;
	public TableLayout yearlyTable;
	public TableLayout monthlyTable;
	
	public RadioGroup chartTypeGroup;
	public RadioButton paymentsChartButton;
	public RadioButton trendChartButton;
	public LinearLayout chartLayout;
	
	public LinearLayout tableContainer;
	public LinearLayout listContainer;
	
	/**
	 * Created by TableViews in onCreate and then handed to the adapter as its items, so the list
	 * container setup and the saved-loans adapter hold the same list object.
	 */
	public ArrayList adapterItems;
	public RecyclerView recyclerView;
	public SavedLoanAdapter adapter;
	/**
	 * Holds the sentinel name Default_Basic_Loan_357 until another name is stored. saveLoan
	 * compares against it to decide whether to ask for a name before saving.
	 */
	public String loanType;
	public TaxDatabaseHelper dataSource;
	/**
	 * Replaced with an empty Budget in onCreate. saveLoan reads version, limit, spent, startDay,
	 * endDay, remaining and precision from it, in the same roles the calculate methods give those
	 * fields.
	 */
	public Budget loanParams;
	public boolean initialized;
	
	/**
	 * Has two paths. If loanType still equals the sentinel, it shows a non-cancelable name prompt
	 * and stops. Otherwise it saves loanParams under the current loanType right away.
	 */
	public static void saveLoan(LoanActivity activity) {
		// A new loan has to be named before it can be saved
		if (activity.loanType.equals("Default_Basic_Loan_357")) {
			View promptView = activity.getLayoutInflater().
					inflate(R.layout.layout_bank_loan_name_prompt_dialog,
							null);
			
			AlertDialogBuilder builder = new AlertDialogBuilder(activity);
			DialogParams params = (DialogParams) builder.params;
			
			params.view = promptView;
			
			final EditText editBankLoanTitle = promptView.findViewById(
					R.id.editBankLoanName);
			
			params.cancelable = false;
			params.positiveButtonText = "OK";
			params.positiveButtonListener = new DialogCancelListener(0);
			
			params.negativeButtonText = "Cancel";
			params.negativeButtonListener = new DialogCancelListener(1);
			
			InputDialog saveLoanDialog = builder.create();
			
			saveLoanDialog.show();
			
			// The OK button is reached through the dialog's controller only after show(). Its new
			// click handler receives the typed name field and the dialog, and replaces the click
			// behaviour configured through positiveButtonListener.
			Button saveLoanPositiveButton = saveLoanDialog.controller.positiveButton;
			saveLoanPositiveButton.setOnClickListener(new TaxCalcClickListener(
					activity, editBankLoanTitle, saveLoanDialog, 4));
		} else {
			// Field mapping: version is the calculation mode, limit is the principal, spent is the
			// interest rate, startDay is the tenure, endDay is the period-unit index, and
			// remaining is the EMI total.
			Snapshot2 snapshot = new Snapshot2();
			snapshot.name = activity.loanType;
			snapshot.kind = "B";
			snapshot.version = activity.loanParams.version;
			snapshot.principal = activity.loanParams.limit;
			snapshot.interest = activity.loanParams.spent;
			snapshot.term = activity.loanParams.startDay;
			// The period-unit spinner index is stored as text. For example, endDay 1 is saved as
			// the code "1".
			snapshot.code = String.valueOf(activity.loanParams.endDay);
			snapshot.created = new Date();
			snapshot.updated = new Date();
			snapshot.total = activity.loanParams.remaining;
			snapshot.decimals = activity.loanParams.precision;
			
			// Mode 1 of LoanTask takes the snapshot array. loadLoans uses mode 0 with no arguments
			// against the same database helper.
			LoanTask loanTask = new LoanTask(1);
			loanTask.activity = activity;
			loanTask.database = activity.dataSource;
			
			loanTask.execute(new Snapshot2[]{snapshot});
		}
	}
	
	/**
	 * Resets the input fields and their errors for the current mode. The fields cleared for each
	 * spinner position match the fields read by the calculate method whose Budget.version equals
	 * that position. For example, position 2 clears amount, tenure, period unit and extra, which
	 * are the inputs of calculateTenure.
	 */
	public final void resetInputs() {
		clearResults();
		
		int selectedCalculationType = calculationTypeSpinner.getSelectedItemPosition();
		switch (selectedCalculationType) {
			case 0:
				loanAmountInput.setError(null);
				interestRateInput.setError(null);
				tenureInput.setError(null);
				loanAmountInput.setText("");
				interestRateInput.setText("");
				tenureInput.setText("");
				periodUnitSpinner.setSelection(NO_VALUE);
				break;
			case 1:
				interestRateInput.setError(null);
				tenureInput.setError(null);
				extraInput.setError(null);
				interestRateInput.setText("");
				tenureInput.setText("");
				periodUnitSpinner.setSelection(NO_VALUE);
				extraInput.setText("");
				break;
			case 2:
				loanAmountInput.setError(null);
				tenureInput.setError(null);
				extraInput.setError(null);
				loanAmountInput.setText("");
				tenureInput.setText("");
				periodUnitSpinner.setSelection(NO_VALUE);
				extraInput.setText("");
				break;
			// Loan-amount mode reads no tenure, so the period-unit spinner is left as it is.
			case 3:
				loanAmountInput.setError(null);
				interestRateInput.setError(null);
				extraInput.setError(null);
				loanAmountInput.setText("");
				interestRateInput.setText("");
				extraInput.setText("");
				break;
		}
		// Putting the sentinel back means the next save prompts for a new name instead of
		// overwriting the previously named loan.
		loanType = "Default_Basic_Loan_357";
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan);
		
		FrameLayout ad_view = findViewById(R.id.ad_view_container);
		String idam = getString(R.string.adaptive_banner_loan);
		i4_2.loadBannerInto(this, ad_view, idam);
		
		dataSource = new TaxDatabaseHelper(this, 10);
		
		// These page ids are paired by index with tabNames, so the order must match the tab
		// titles.
		int[] viewIds = {R.id.tabBankLoanInput, R.id.tabBankLoanReport, R.id.tabBankLoanGraph, R.id.tabBankLoanSave};
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		
		viewPager = findViewById(R.id.viewpager);
		// With four pages, a limit of 3 keeps every page alive from any selected tab. Views found
		// by id below are therefore never torn down by the pager.
		viewPager.setOffscreenPageLimit(3);
		
		String[] tabNames = PaymentFrequencies.tabNames;
		
		TabContent adapter1 = new TabContent(tabNames, viewIds);
		
		viewPager.setAdapter(adapter1);
		
		TabLayout tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);
		
		calculationTypeSpinner = findViewById(R.id.spinnerBankLoanCalculationType);
		
		resultsLayout = findViewById(R.id.layoutResults);
		
		reportTypeGroup = findViewById(R.id.radioGroupBankLoanReport);
		yearlyReportButton = findViewById(R.id.radioButtonBankLoanYear);
		monthlyReportButton = findViewById(R.id.radioButtonBankLoanMonth);
		reportLayout = findViewById(R.id.layoutBankLoanReport);
		
		// The two report tables are built in code and share one MATCH_PARENT params object. They
		// are not attached to any parent here.
		yearlyTable = new TableLayout(this);
		monthlyTable = new TableLayout(this);
		
		TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams();
		tableParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		tableParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		
		yearlyTable.setLayoutParams(tableParams);
		yearlyTable.setStretchAllColumns(true);
		
		monthlyTable.setLayoutParams(tableParams);
		monthlyTable.setStretchAllColumns(true);
		
		chartTypeGroup = findViewById(R.id.radioGroupBankLoanGraph);
		paymentsChartButton = findViewById(R.id.radioButtonBankLoanPayments);
		trendChartButton = findViewById(R.id.radioButtonBankLoanTrend);
		chartLayout = findViewById(R.id.layoutBankLoanChart);
		
		tableContainer = new LinearLayout(this);
		listContainer = new LinearLayout(this);
		
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		
		tableContainer.setLayoutParams(containerParams);
		tableContainer.setOrientation(LinearLayout.VERTICAL);
		
		listContainer.setLayoutParams(containerParams);
		
		// The returned list becomes adapterItems, which the adapter receives a few lines later.
		adapterItems = TableViews.setOrientationAndNewList(listContainer, LinearLayout.VERTICAL);
		
		// Runs before the adapter and RecyclerView are set up, while dataSource is already
		// assigned for the task to use.
		loadLoans();
		
		ContentItem contentItem = new ContentItem(20, this);
		adapter = new SavedLoanAdapter(1);
		adapter.activity = this;
		adapter.items = adapterItems;
		adapter.database = dataSource;
		adapter.advancedActivity = this;
		adapter.fragmentManager = contentItem;
		
		// The RecyclerView itself is the fourth pager page, the one listed last in viewIds.
		recyclerView = findViewById(R.id.tabBankLoanSave);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(layoutManager);
		
		TableViews.setNoAnimator(recyclerView);
		
		recyclerView.setAdapter(adapter);
		recyclerView.setHasFixedSize(true);
		
		loanType = "Default_Basic_Loan_357";
		
		loanParams = new Budget();
		
		// The reset and calculate methods branch on this spinner's position, from 0 to 3.
		calculationTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 26));
		
		// One listener class serves both groups. The second constructor argument, 0 or 1, tells
		// the report group apart from the chart group.
		reportTypeGroup.setOnCheckedChangeListener(new LoanRadioListener(this, 0));
		chartTypeGroup.setOnCheckedChangeListener(new LoanRadioListener(this, 1));
		
		((GlobalApplication) getApplication()).adsInitialized = true;
	}
	
	/**
	 * Mode 2 solves for tenure from the loan amount, tenure input with its period unit, and EMI.
	 * For example, if the amount passes and checkTenure fails, only tenureInput gets
	 * validator.error and checkEmi never runs.
	 */
	public final void calculateTenure() {
		clearResults();
		
		int selectedPosition = periodUnitSpinner.getSelectedItemPosition();
		
		LoanInputValidator validator = new LoanInputValidator();
		
		String loanAmount = loanAmountInput.getText().toString();
		String tenure = tenureInput.getText().toString();
		String extra = extraInput.getText().toString();
		
		// Checks stop at the first invalid field, so only that field shows the message from
		// validator.error. isValid stays false when any check fails.
		boolean isValid = validator.checkLoanAmount(loanAmount);
		if (!isValid) {
			loanAmountInput.setError(validator.error);
		} else {
			isValid = validator.checkTenure(tenure, selectedPosition);
			if (!isValid) {
				tenureInput.setError(validator.error);
			} else {
				isValid = validator.checkEmi(extra);
				if (!isValid) {
					extraInput.setError(validator.error);
				}
			}
		}
		
		if (isValid) {
			disableButtons();
			
			// No interest rate is set in this mode, so spent stays at the Budget default.
			Budget loan_parameters = new Budget();
			loan_parameters.version = 2;
			loan_parameters.limit = (BigDecimal) validator.loanAmount;
			loan_parameters.frequency = validator.tenureMonths;
			loan_parameters.startDay = validator.tenure;
			loan_parameters.endDay = selectedPosition;
			loan_parameters.remaining = (BigDecimal) validator.emi;
			loan_parameters.precision = 2;
			
			new LoanBasicReportTask(this).execute(new Budget[]{loan_parameters});
		}
	}
	
	/**
	 * Mode 0 validates amount, rate and tenure in one checkAll call, which takes the views
	 * themselves. Error display is therefore left to the validator.
	 */
	public final void calculateEmi() {
		clearResults();
		
		int selectedPosition = periodUnitSpinner.getSelectedItemPosition();
		
		LoanInputValidator validator = new LoanInputValidator();
		
		boolean isValid = validator.checkAll(loanAmountInput, interestRateInput, tenureInput, selectedPosition);
		
		if (isValid) {
			disableButtons();
			Budget loan_parameters = new Budget();
			loan_parameters.version = 0;
			loan_parameters.limit = (BigDecimal) validator.loanAmount;
			loan_parameters.spent = (BigDecimal) validator.interestRate;
			loan_parameters.frequency = validator.tenureMonths;
			loan_parameters.startDay = validator.tenure;
			loan_parameters.endDay = selectedPosition;
			loan_parameters.precision = 2;
			
			new LoanBasicReportTask(this).execute(new Budget[]{loan_parameters});
		}
	}
	
	/**
	 * Mode 1 uses the same short-circuit chain as calculateTenure, but checks the rate first, then
	 * the tenure, then the EMI.
	 */
	public final void calculateInterestRate() {
		clearResults();
		
		int selectedPosition = periodUnitSpinner.getSelectedItemPosition();
		
		LoanInputValidator validator = new LoanInputValidator();
		
		String interestRate = interestRateInput.getText().toString();
		String tenure = tenureInput.getText().toString();
		String extra = extraInput.getText().toString();
		
		boolean isValid = validator.checkInterestRate(interestRate);
		if (!isValid) {
			interestRateInput.setError(validator.error);
		} else {
			isValid = validator.checkTenure(tenure, selectedPosition);
			if (!isValid) {
				tenureInput.setError(validator.error);
			} else {
				isValid = validator.checkEmi(extra);
				if (!isValid) {
					extraInput.setError(validator.error);
				}
			}
		}
		
		if (isValid) {
			disableButtons();
			// No limit is set, since this mode has no principal input of its own.
			Budget loan_parameters = new Budget();
			loan_parameters.version = 1;
			loan_parameters.spent = (BigDecimal) validator.interestRate;
			loan_parameters.frequency = validator.tenureMonths;
			loan_parameters.startDay = validator.tenure;
			loan_parameters.endDay = selectedPosition;
			loan_parameters.remaining = (BigDecimal) validator.emi;
			loan_parameters.precision = 2;
			
			new LoanBasicReportTask(this).execute(new Budget[]{loan_parameters});
		}
	}
	
	/**
	 * Mode 3 reads no tenure or period unit, so the Budget gets neither frequency nor startDay and
	 * endDay.
	 */
	public final void calculateLoanAmount() {
		clearResults();
		
		LoanInputValidator validator = new LoanInputValidator();
		
		String loanAmount = loanAmountInput.getText().toString();
		String interestRate = interestRateInput.getText().toString();
		String extra = extraInput.getText().toString();
		
		boolean isValid = validator.checkLoanAmount(loanAmount);
		if (!isValid) {
			loanAmountInput.setError(validator.error);
		} else {
			isValid = validator.checkInterestRate(interestRate);
			if (!isValid) {
				interestRateInput.setError(validator.error);
			} else {
				isValid = validator.checkEmi(extra);
				if (!isValid) {
					extraInput.setError(validator.error);
				}
			}
		}
		
		if (isValid) {
			disableButtons();
			Budget loan_parameters = new Budget();
			loan_parameters.version = 3;
			loan_parameters.limit = (BigDecimal) validator.loanAmount;
			loan_parameters.spent = (BigDecimal) validator.interestRate;
			loan_parameters.remaining = (BigDecimal) validator.emi;
			loan_parameters.precision = 2;
			
			new LoanBasicReportTask(this).execute(new Budget[]{loan_parameters});
		}
	}
	
	/**
	 * Restores the result area to its initial state before any new calculation: the keyboard is
	 * hidden, generated views are removed, and the radio groups go back to their yearly and
	 * payments defaults.
	 */
	public final void clearResults() {
		int selectedCalculationType = calculationTypeSpinner.getSelectedItemPosition();
		
		// In mode 1 the window token is taken from interestRateInput; every other mode uses
		// loanAmountInput.
		if (selectedCalculationType != 1) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(loanAmountInput.getWindowToken(), NO_VALUE);
		} else {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(interestRateInput.getWindowToken(), NO_VALUE);
		}
		
		resultsLayout.removeAllViews();
		
		reportLayout.removeAllViews();
		// Checking the defaults here may fire the LoanRadioListener instances registered in
		// onCreate.
		yearlyReportButton.setChecked(true);
		yearlyTable.removeAllViews();
		monthlyTable.removeAllViews();
		
		chartLayout.removeAllViews();
		paymentsChartButton.setChecked(true);
		
		tableContainer.removeAllViews();
		listContainer.removeAllViews();
	}
	
	/**
	 * Turns off both action buttons and all four report and chart radio buttons just before a
	 * LoanBasicReportTask is launched.
	 */
	public final void disableButtons() {
		primaryButton.setEnabled(false);
		secondaryButton.setEnabled(false);
		yearlyReportButton.setEnabled(false);
		monthlyReportButton.setEnabled(false);
		paymentsChartButton.setEnabled(false);
		trendChartButton.setEnabled(false);
	}
	
	/**
	 * Starts LoanTask in mode 0 with no arguments, using this activity and the shared dataSource.
	 */
	public final void loadLoans() {
		LoanTask loanTask = new LoanTask(0);
		loanTask.activity = this;
		loanTask.database = dataSource;
		
		loanTask.execute(new Void[0]);
	}
}
