/*
 * Collects one capital-gains transaction for a financial year, validates it and stores it as a
 * Statement3 record through TaxDatabaseHelper, then closes the screen. The asset-type spinner
 * position decides three things: which input layout is inflated into assetTypeLayout, which fields
 * clearInputs resets, and which branch of calculate runs. The static showEquityLayout and
 * showDebtLayout swap the inflated layout. Because the public input fields would otherwise still
 * point at discarded views, each swap re-finds every input, re-attaches the button and date
 * listeners, and clears the form. The financial year travels through the launching intent on first
 * start and through the saved instance state after that.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.lanvara.LanvaRaForm;
import app.database.TaxDatabaseHelper;
import app.listeners.ITFY2022IncomeCapitalGainsInputClickListener;
import app.listeners.DatePickListener;
import app.listeners.SpinnerItemListener;
import app.model.Statement3;
import app.report2.TableViews;

import dates.DateFormats;

import base.BaseActivity;

import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Public fields are shared state. The static layout and calculate methods read and rewrite them,
 * and the click listeners constructed with this activity receive it.
 */
public class ITFY2022IncomeCapitalGainsInputActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the single inflated asset-type form. It is emptied with removeAllViews before each
     * swap, so only one form's ids exist inside it at a time.
     */
    public LinearLayout assetTypeLayout;

    public Spinner assetTypeSpinner;

    /**
     * These references are replaced whenever a new asset layout is inflated. improvementCostInput
     * and improvementDateInput are read only for spinner position 4.
     */
    public EditText noOfUnitsInput;
    public EditText purchasePriceInput;
    public EditText purchaseExpensesInput;
    public EditText purchaseDateInput;
    public EditText improvementCostInput;
    public EditText improvementDateInput;
    public EditText soldPriceInput;
    public EditText soldExpensesInput;
    public EditText soldDateInput;
    public EditText fairMarketValueInput;

    public TextView noOfUnitsLabel;
    public TextView errorMessageView;

    /**
     * Opened once in onCreate. Each successful calculate call writes one record through it with
     * saveCapitalGainsWithFmvC.
     */
    public TaxDatabaseHelper capitalGainsSaver;
    /**
     * The year the sold date must fall in. It is compared as a string with the result of
     * DecimalParser.getFinancialYear for the sold date.
     */
    public String financialYear;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2022_income_capital_gains_input);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // On recreation the year comes from the saved state, because the extra is removed from the
        // intent right after reading. On first launch the intent must carry it, since getExtras()
        // is dereferenced directly.
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        capitalGainsSaver = new TaxDatabaseHelper(this, 8);

        setupToolbar(findViewById(R.id.toolbar));


        assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);
        assetTypeLayout = findViewById(R.id.layoutCTGAssetTypeSelector);

        // The equity layout is inflated at start-up whatever the spinner shows, so the field
        // lookups below resolve against it. attachToRoot is false, so the view is added explicitly
        // on the next line.
        View cgtInputView = getLayoutInflater().inflate(R.layout.layout_it_fy2022_cgt_input_asset_equity, assetTypeLayout, false);
        assetTypeLayout.addView(cgtInputView);

        TextView assetTypeTitle = findViewById(R.id.textAssetTypeTitle);
        noOfUnitsLabel = findViewById(R.id.textCGTNoOfUnits);
        noOfUnitsInput = findViewById(R.id.editCGTNoOfUnits);
        purchasePriceInput = findViewById(R.id.editCGTPurchasePrice);
        purchaseExpensesInput = findViewById(R.id.editCGTPurchaseExpenses);
        purchaseDateInput = findViewById(R.id.editCGTPurchaseDate);
        soldPriceInput = findViewById(R.id.editCGTSoldPrice);
        soldExpensesInput = findViewById(R.id.editCGTSoldExpenses);
        soldDateInput = findViewById(R.id.editCGTSoldDate);
        fairMarketValueInput = findViewById(R.id.editCGTFMVOn31Jan2018);


        // These buttons get listener codes 5 and 6. showEquityLayout later attaches codes 9 and 10
        // to the same-id buttons of a freshly inflated layout.
        MaterialButton resetButton = findViewById(R.id.buttonCGTReset);
        resetButton.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(this, 5));

        MaterialButton calculateButton = findViewById(R.id.buttonCGTCalculate);
        calculateButton.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(this, 6));

        errorMessageView = findViewById(R.id.textCGTErrorMessage);

        BigDecimal quantity = BigDecimal.ZERO;
        BigDecimal purchasePrice = BigDecimal.ZERO;
        BigDecimal acquisitionCost = BigDecimal.ZERO;
        Date purchaseDate = new Date();
        BigDecimal soldPrice = BigDecimal.ZERO;
        BigDecimal saleExpenses = BigDecimal.ZERO;
        Date soldDate = new Date();
        BigDecimal improvementCost = BigDecimal.ZERO;
        Date improvementDate = new Date();
        BigDecimal fairMarketPrice = BigDecimal.ZERO;

        // Spinner selection changes are handed to a SpinnerItemListener built with this activity.
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 14));

        setDatePickerListeners();

        // Runs last so that both date fields are already wired and the form opens with empty
        // amounts and today's date in each date field.
        clearInputs();
    }

    /**
     * Empties the amount fields, removes their error markers and puts DecimalParser.today() into
     * both date fields. Only fields that exist for the selected position are touched: units for 0
     * to 3, 6 and 7; improvement cost and date only for 4; fair market value only for 0 and 2. For
     * example, at position 5 only the prices, expenses and the two dates are reset. The shared
     * error message is blanked in every case.
     */
    public final void clearInputs(){
        int assetType = assetTypeSpinner.getSelectedItemPosition();

        if(assetType == 0 || assetType == 1 || assetType == 2 || assetType == 3
                || assetType == 6 || assetType == 7){
            noOfUnitsInput.setText("");
            noOfUnitsInput.setError(null);
        }
        purchasePriceInput.setText("");
        purchasePriceInput.setError(null);
        purchaseExpensesInput.setText("");
        purchaseExpensesInput.setError(null);
        purchaseDateInput.setText(DecimalParser.today());
        purchaseDateInput.setError(null);
        soldPriceInput.setText("");
        soldPriceInput.setError(null);
        soldExpensesInput.setText("");
        soldExpensesInput.setError(null);
        soldDateInput.setText(DecimalParser.today());
        soldDateInput.setError(null);

        if(assetType == 4){
            improvementCostInput.setText("");
            improvementCostInput.setError(null);
            improvementDateInput.setText(DecimalParser.today());
            improvementDateInput.setError(null);
        }
        if(assetType == 0 || assetType == 2){
            fairMarketValueInput.setText("");
            fairMarketValueInput.setError(null);
        }

        errorMessageView.setText("");
    }

    /**
     * Only the purchase and sold date fields get pickers, each with its own listener code (7 or
     * 8). This must run again after every layout swap, because the earlier field views are
     * discarded along with their listeners.
     */
    public final void setDatePickerListeners(){
        purchaseDateInput.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(this, 7));
        soldDateInput.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(this, 8));
    }

    /**
     * Opens a date picker seeded with the date currently in the clicked field v, which must be an
     * EditText. The chosen date goes to a DatePickListener bound to that same field. Selection is
     * limited to 01-Jan-1900 through 31-Dec-2100.
     */
    public static void showDatePicker(ITFY2022IncomeCapitalGainsInputActivity activity, View v){
        EditText dateView = (EditText)v;
        Date selectedDate = TableViews.readDate(dateView);
        Calendar mcurrentDate = Calendar.getInstance();
        mcurrentDate.setTime(selectedDate);
        // Calendar.MONTH is zero-based, which is also what DatePickerDialog expects, so it is
        // passed through unchanged. For example, a field showing a March date gives month 2.
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker=new DatePickerDialog(activity, new DatePickListener(activity, dateView, 9), mYear, mMonth, mDay);

        // A fresh Calendar is used only to turn the parsed bound dates into epoch milliseconds for
        // setMinDate and setMaxDate.
        mcurrentDate = Calendar.getInstance();
        mcurrentDate.setTime(DateFormats.parseDate("01-Jan-1900"));
        mDatePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
        mcurrentDate.setTime(DateFormats.parseDate("31-Dec-2100"));
        mDatePicker.getDatePicker().setMaxDate(mcurrentDate.getTimeInMillis());
        mDatePicker.show();
    }

    /**
     * Replaces the current form with the equity layout and re-binds every field and button to the
     * new views. The title shows the spinner's selected text. Only position 2 overrides the units
     * label; other positions keep the layout's own label text. It ends with setDatePickerListeners
     * and clearInputs, which both depend on the fields just re-found.
     */
    public static void showEquityLayout(ITFY2022IncomeCapitalGainsInputActivity activity){
        // Removing first leaves a single form in the container, so the findViewById calls below
        // can only match ids in the layout just added.
        activity.assetTypeLayout.removeAllViews();
        View cgtInputView = activity.getLayoutInflater().inflate(R.layout.layout_it_fy2022_cgt_input_asset_equity, activity.assetTypeLayout, false);
        activity.assetTypeLayout.addView(cgtInputView);

        TextView assetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        assetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());

        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        if(activity.assetTypeSpinner.getSelectedItemPosition() == 2){
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }

        activity.noOfUnitsInput = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);
        activity.fairMarketValueInput = activity.findViewById(R.id.editCGTFMVOn31Jan2018);

        MaterialButton resetBtn = activity.findViewById(R.id.buttonCGTReset);
        resetBtn.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(activity, 9));

        MaterialButton calculateBtn = activity.findViewById(R.id.buttonCGTCalculate);
        calculateBtn.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(activity, 10));

        activity.errorMessageView = activity.findViewById(R.id.textCGTErrorMessage);


        activity.setDatePickerListeners();

        activity.clearInputs();
    }

    /**
     * Performs the same rebuild as showEquityLayout, but with the debt layout and a Save button in
     * place of Calculate. The label depends on position: 3 shows units and 6 or 7 show bonds.
     * fairMarketValueInput is not looked up here, and the clearInputs and calculate paths for
     * positions 1, 3, 6 and 7 never read it.
     */
    public static void showDebtLayout(ITFY2022IncomeCapitalGainsInputActivity activity){
        activity.assetTypeLayout.removeAllViews();
        View cgtInputView = activity.getLayoutInflater().inflate(R.layout.layout_it_fy2022_cgt_input_asset_debt, activity.assetTypeLayout, false);
        activity.assetTypeLayout.addView(cgtInputView);

        TextView assetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        assetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());

        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        if(activity.assetTypeSpinner.getSelectedItemPosition() == 3){
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        if(activity.assetTypeSpinner.getSelectedItemPosition() == 6 || activity.assetTypeSpinner.getSelectedItemPosition() == 7){
            activity.noOfUnitsLabel.setText("No. of Bonds : ");
        }

        activity.noOfUnitsInput = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);


        MaterialButton resetBtn = activity.findViewById(R.id.buttonCGTReset);
        resetBtn.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(activity, 11));

        MaterialButton saveBtn = activity.findViewById(R.id.buttonCGTSave);
        saveBtn.setOnClickListener(new ITFY2022IncomeCapitalGainsInputClickListener(activity, 12));

        activity.errorMessageView = activity.findViewById(R.id.textCGTErrorMessage);


        activity.setDatePickerListeners();

        activity.clearInputs();
    }

    /**
     * Validates the form for the selected asset type. On success it saves one Statement3 and
     * finishes the activity; on failure it shows the form's errorMessage and the activity stays
     * open. Positions 0 and 2, positions 1, 3, 6 and 7, position 4, and position 5 each have their
     * own branch. Any other position matches no branch, so only the keyboard is hidden.
     */
    public static void calculate(ITFY2022IncomeCapitalGainsInputActivity activity){
        // Dismisses the soft keyboard before validating, using the purchase price field's window
        // token.
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);

        LanvaRaForm cgtForm;

        boolean isValid;
        int assetType = activity.assetTypeSpinner.getSelectedItemPosition();
        String assetTypeDescription = activity.assetTypeSpinner.getSelectedItem().toString();

        // Equity branch. Every step runs only while isValid is still true, so the first failing
        // check decides the message shown. Purchase expenses and purchase date are stored without
        // a validity check.
        if(assetType == 0 || assetType == 2){
            cgtForm = new LanvaRaForm(4);

            EditText quantityView = activity.noOfUnitsInput;
            EditText purchasePriceView = activity.purchasePriceInput;
            EditText purchaseExpensesView = activity.purchaseExpensesInput;
            EditText purchaseDateView = activity.purchaseDateInput;
            EditText soldPriceView = activity.soldPriceInput;
            EditText saleExpensesView = activity.soldExpensesInput;
            EditText soldDateView = activity.soldDateInput;
            EditText fmvView = activity.fairMarketValueInput;

            isValid = true;

            // An enabled FMV field makes the value mandatory; a disabled one lets an empty value
            // count as 0.
            boolean isFmv = fmvView.isEnabled();

            if(isValid && !cgtForm.validateQuantity(quantityView)){
                isValid = false;
            }
            if(isValid && !cgtForm.validatePurchasePrice(purchasePriceView)){
                isValid = false;
            }
            if(isValid ){
                cgtForm.setAcquisitionCost(purchaseExpensesView);
                cgtForm.setPurchaseDate(purchaseDateView);
            }
            if(isValid && !cgtForm.validateSoldPrice(soldPriceView)){
                isValid = false;
            }
            if(isValid ){
                cgtForm.setSaleExpenses(saleExpensesView);
            }
            if(isValid && !cgtForm.validateSoldDate(soldDateView)){

                isValid = false;
            }

            // Worked cases: a disabled, empty field becomes "0", so fairMarketPrice is zero. An
            // enabled, empty field fails with the 31-Jan-2018 message. Text that DecimalParser
            // returns null for fails with that same message.
            if (isValid) {
                String fmvString = fmvView.getText().toString();
                if(fmvString.isEmpty()){
                    if(isFmv){
                        cgtForm.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                        isValid = false;
                    } else {
                        fmvString = "0";
                    }
                }
                if (isValid) {
                    cgtForm.fairMarketPrice = DecimalParser.parseDecimal(fmvString);
                    if(cgtForm.fairMarketPrice == null){
                        cgtForm.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                        isValid = false;
                    }
                }
            }
            // The sold date must map to exactly the year string this screen was opened for. The
            // check comes after validateSoldDate, which is where cgtForm.soldDate was filled in.
            if(isValid && !DecimalParser.getFinancialYear(cgtForm.soldDate).equals(activity.financialYear)){
                cgtForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                isValid = false;
            }
            // Copies the validated values into a new record along with both the spinner index and
            // its display text.
            if(isValid) {
                Statement3 equityCgtReport = new Statement3();
                equityCgtReport.financialYear = activity.financialYear;
                equityCgtReport.assetTypeIndex = assetType;
                equityCgtReport.assetType = assetTypeDescription;
                equityCgtReport.noOfUnits = cgtForm.quantity;

                equityCgtReport.purchasePrice = cgtForm.purchasePrice;
                equityCgtReport.purchaseExpenses = cgtForm.acquisitionCost;
                equityCgtReport.purchaseDate = cgtForm.purchaseDate;

                equityCgtReport.soldPrice = cgtForm.soldPrice;
                equityCgtReport.soldExpenses = cgtForm.saleExpenses;
                equityCgtReport.soldDate = cgtForm.soldDate;

                equityCgtReport.fairMarketValue = cgtForm.fairMarketPrice;

                // finish() is reached only after every check passed and the save call returned.
                activity.capitalGainsSaver.saveCapitalGainsWithFmvC(equityCgtReport);//data saved

                activity.finish();
            } else {
                // On failure the message left in the form is shown. The inputs keep their text so
                // the user can correct them.
                activity.errorMessageView.setText(cgtForm.errorMessage);
            }
        }

        // Runs the same chain as the equity branch without the FMV step. The units value is still
        // required, and fairMarketValue is stored as zero.
        if(assetType == 1 || assetType == 3 || assetType == 6 || assetType == 7){
            cgtForm = new LanvaRaForm(4);

            EditText quantityView = activity.noOfUnitsInput;
            EditText purchasePriceView = activity.purchasePriceInput;
            EditText purchaseExpensesView = activity.purchaseExpensesInput;
            EditText purchaseDateView = activity.purchaseDateInput;
            EditText soldPriceView = activity.soldPriceInput;
            EditText saleExpensesView = activity.soldExpensesInput;
            EditText soldDateView = activity.soldDateInput;

            isValid = true;
            if(isValid && !cgtForm.validateQuantity(quantityView)){
                isValid = false;
            }
            if(isValid && !cgtForm.validatePurchasePrice(purchasePriceView)){
                isValid = false;
            }
            if(isValid ){
                cgtForm.setAcquisitionCost(purchaseExpensesView);
                cgtForm.setPurchaseDate(purchaseDateView);
            }
            if(isValid && !cgtForm.validateSoldPrice(soldPriceView)){
                isValid = false;
            }
            if(isValid ){
                cgtForm.setSaleExpenses(saleExpensesView);
            }
            if(isValid && !cgtForm.validateSoldDate(soldDateView)){
                isValid = false;
            }
            // The same financial-year rule as the equity branch applies to sales of these asset
            // types.
            if(isValid && !DecimalParser.getFinancialYear(cgtForm.soldDate).equals(activity.financialYear)){
                cgtForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                isValid = false;
            }
            if(isValid){
                Statement3 equityCgtReport = new Statement3();
                equityCgtReport.financialYear = activity.financialYear;
                equityCgtReport.assetTypeIndex = assetType;
                equityCgtReport.assetType = assetTypeDescription;
                equityCgtReport.noOfUnits = cgtForm.quantity;

                equityCgtReport.purchasePrice = cgtForm.purchasePrice;
                equityCgtReport.purchaseExpenses = cgtForm.acquisitionCost;
                equityCgtReport.purchaseDate = cgtForm.purchaseDate;

                equityCgtReport.soldPrice = cgtForm.soldPrice;
                equityCgtReport.soldExpenses = cgtForm.saleExpenses;
                equityCgtReport.soldDate = cgtForm.soldDate;
                equityCgtReport.fairMarketValue = BigDecimal.ZERO;

                activity.capitalGainsSaver.saveCapitalGainsWithFmvC(equityCgtReport);//data saved

                activity.finish();
            } else {
                activity.errorMessageView.setText(cgtForm.errorMessage);
            }

        }

        // Position 4 has no units field, so noOfUnits is left unset on the record. An improvement
        // cost and date are read between the purchase and sale steps.
        if(assetType == 4){
            cgtForm = new LanvaRaForm(4);

            EditText purchasePriceView = activity.purchasePriceInput;
            EditText purchaseExpensesView = activity.purchaseExpensesInput;
            EditText purchaseDateView = activity.purchaseDateInput;
            EditText improvementCostView = activity.improvementCostInput;
            EditText improvementDateView = activity.improvementDateInput;
            EditText soldPriceView = activity.soldPriceInput;
            EditText saleExpensesView = activity.soldExpensesInput;
            EditText soldDateView = activity.soldDateInput;

            isValid = true;
            if(isValid && !cgtForm.validatePurchasePrice(purchasePriceView)){
                isValid = false;
            }

            if(isValid ){
                cgtForm.setAcquisitionCost(purchaseExpensesView);
                cgtForm.setPurchaseDate(purchaseDateView);
            }

            // An empty improvement cost counts as 0, and text DecimalParser cannot parse also
            // becomes zero rather than an error. The improvement date may equal the purchase or
            // sold date, because before and after are strict comparisons.
            if(isValid){
                String improvementCostString = improvementCostView.getText().toString();
                if(improvementCostString.isEmpty()){
                    improvementCostString = "0";
                }
                cgtForm.improvementCost = (DecimalParser.parseDecimal(improvementCostString));
                if(cgtForm.improvementCost == null){
                    cgtForm.improvementCost = BigDecimal.ZERO;
                }
                cgtForm.improvementDate = TableViews.readDate(improvementDateView);
                if(cgtForm.improvementDate.before(cgtForm.purchaseDate) || cgtForm.improvementDate.after(cgtForm.soldDate)){
                    cgtForm.errorMessage ="Improvement date should be between Purchase date and Sold date";
                    isValid = false;
                }
            }
            // The sale checks come after the improvement step, so an improvement-date error is
            // reported ahead of any sale-price error.
            if(isValid && !cgtForm.validateSoldPrice(soldPriceView)){
                isValid = false;
            }
            if(isValid ){
                cgtForm.setSaleExpenses(saleExpensesView);

            }
            if(isValid && !cgtForm.validateSoldDate(soldDateView)){
                isValid = false;
            }
            if(isValid && !DecimalParser.getFinancialYear(cgtForm.soldDate).equals(activity.financialYear)){
                cgtForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                isValid = false;
            }
            if(isValid){
                Statement3 equityCgtReport = new Statement3();
                equityCgtReport.financialYear = activity.financialYear;
                equityCgtReport.assetTypeIndex = assetType;
                equityCgtReport.assetType = assetTypeDescription;

                equityCgtReport.purchasePrice = cgtForm.purchasePrice;
                equityCgtReport.purchaseExpenses = cgtForm.acquisitionCost;
                equityCgtReport.purchaseDate = cgtForm.purchaseDate;
                equityCgtReport.improvementPrice = cgtForm.improvementCost;
                equityCgtReport.improvementDate = cgtForm.improvementDate;

                equityCgtReport.soldPrice = cgtForm.soldPrice;
                equityCgtReport.soldExpenses = cgtForm.saleExpenses;
                equityCgtReport.soldDate = cgtForm.soldDate;
                equityCgtReport.fairMarketValue = BigDecimal.ZERO;

                activity.capitalGainsSaver.saveCapitalGainsWithFmvC(equityCgtReport);//data saved

                activity.finish();
            } else {
                activity.errorMessageView.setText(cgtForm.errorMessage);
            }

        }

        // Position 5 uses only prices, expenses and dates: no units and no improvement, and
        // fairMarketValue is stored as zero.
        if(assetType == 5){
            cgtForm = new LanvaRaForm(4);

            EditText purchasePriceView = activity.purchasePriceInput;
            EditText purchaseExpensesView = activity.purchaseExpensesInput;
            EditText purchaseDateView = activity.purchaseDateInput;
            EditText soldPriceView = activity.soldPriceInput;
            EditText saleExpensesView = activity.soldExpensesInput;
            EditText soldDateView = activity.soldDateInput;

            isValid = true;

            if(isValid && !cgtForm.validatePurchasePrice(purchasePriceView)){
                isValid = false;
            }
            if(isValid ){
                cgtForm.setAcquisitionCost(purchaseExpensesView);
                cgtForm.setPurchaseDate(purchaseDateView);
            }
            if(isValid && !cgtForm.validateSoldPrice(soldPriceView)){
                isValid = false;
            }
            if(isValid ){
                cgtForm.setSaleExpenses(saleExpensesView);
            }
            if(isValid && !cgtForm.validateSoldDate(soldDateView)){
                isValid = false;
            }
            if(isValid && !DecimalParser.getFinancialYear(cgtForm.soldDate).equals(activity.financialYear)){
                cgtForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                isValid = false;
            }
            if(isValid){
                Statement3 equityCgtReport = new Statement3();
                equityCgtReport.financialYear = activity.financialYear;
                equityCgtReport.assetTypeIndex = assetType;
                equityCgtReport.assetType = assetTypeDescription;

                equityCgtReport.purchasePrice = cgtForm.purchasePrice;
                equityCgtReport.purchaseExpenses = cgtForm.acquisitionCost;
                equityCgtReport.purchaseDate = cgtForm.purchaseDate;

                equityCgtReport.soldPrice = cgtForm.soldPrice;
                equityCgtReport.soldExpenses = cgtForm.saleExpenses;
                equityCgtReport.soldDate = cgtForm.soldDate;
                equityCgtReport.fairMarketValue = BigDecimal.ZERO;

                activity.capitalGainsSaver.saveCapitalGainsWithFmvC(equityCgtReport);//data saved

                activity.finish();

            } else {
                activity.errorMessageView.setText(cgtForm.errorMessage);
            }

        }

    }

    /**
     * Persists the year because onCreate already removed the intent extra. Without this a
     * recreated screen would have no financial year for the sold-date check.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
