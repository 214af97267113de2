/*
 * Collects one capital-gains sale for the financial year passed in the FINANCIAL_YEAR extra and
 * stores it as a Property row through TaxDatabaseHelper. The spinner position decides which input
 * layout fills assetTypeContainer. setupEquityInputs and setupDebtInputs replace that layout, then
 * rebind the view fields, the date listeners and the cleared defaults to the newly attached views.
 * calculate reads those same fields and runs the checks for the selected position in a fixed
 * order. It then either saves and finishes the activity or shows the first error message in
 * errorMessageView.
 */
package com.rennorix.financeindia.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.Property;

import app.listeners.Itfy2019ClickListener;
import app.listeners.SpinnerItemListener;
import app.listeners.DatePickListener;

import app.lanvara.SaleItemInput;

import app.database.TaxDatabaseHelper;

import dates.DateFormats;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import app.util.DecimalParser;

public class ITFY2019IncomeCapitalGainsInputActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Financial-year label that the year derived from the sold date must equal as a string; it is
     * also written into the address field of every saved row.
     */
    public String financialYear;

    /**
     * Opened with the argument 5 in onCreate; every successful calculate branch writes through its
     * saveCapitalGainsBase method.
     */
    public TaxDatabaseHelper resultSaver;
    public Spinner assetTypeSpinner;
    /**
     * Holds one inflated asset layout at a time, because each setup method empties it before
     * inflating the next one.
     */
    public LinearLayout assetTypeContainer;
    public TextView noOfUnitsLabel;
    /**
     * These input fields are looked up again after every layout swap, since views from a removed
     * layout are detached and text set on them would not be visible.
     */
    public EditText noOfUnitsInput;
    public EditText purchasePriceInput;
    public EditText purchaseExpensesInput;
    public EditText purchaseDateInput;
    public EditText soldPriceInput;
    public EditText soldExpensesInput;
    public EditText soldDateInput;
    public EditText fairMarketValueInput;
    /**
     * The improvement cost and date fields are read only when the spinner is at position 4, in
     * both resetInputs and calculate.
     */
    public EditText improvementCostInput;
    public EditText improvementDateInput;
    public TextView errorMessageView;

    /**
     * Opens a date dialog preset to the date currently in dateInput, which must be an EditText
     * because it is cast without a check; the picked date goes to a DatePickListener built with
     * the same view and the code 6.
     */
    public static void showDatePicker(final ITFY2019IncomeCapitalGainsInputActivity activity, final View dateInput) {
        final EditText editText = (EditText) dateInput;
        final Date initialDate = TableViews.readDate(editText);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(initialDate);

        // Calendar.MONTH is zero-based, which is the month convention DatePickerDialog expects, so
        // the values are passed without adjustment.
        final DatePickerDialog datePicker = new DatePickerDialog(activity,
            new DatePickListener(activity, dateInput, 6),
            calendar.get(Calendar.YEAR), // Initial year selection
            calendar.get(Calendar.MONTH), // Initial month selection
            calendar.get(Calendar.DAY_OF_MONTH) // Initial day selection
        );
        // Limits selection to 01-Jan-1900 through 31-Dec-2100; both bounds are parsed from text
        // each time the dialog opens and handed to the picker as epoch milliseconds.
        final Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(DateFormats.parse("01-Jan-1900"));
        datePicker.getDatePicker().setMinDate(minCalendar.getTimeInMillis());
        final Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(DateFormats.parse("31-Dec-2100"));
        datePicker.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());
        datePicker.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2019_income_capital_gains_input);

        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // When the activity is recreated, the year comes from the bundle written by
        // onSaveInstanceState, because the intent extra is removed right after this first read;
        // without that save, getString would find no key and return null.
        final Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        resultSaver = new TaxDatabaseHelper(this, 5);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 11));

        assetTypeContainer = findViewById(R.id.layoutCTGAssetTypeSelector);

        final LayoutInflater layoutInflater = getLayoutInflater();
        // The equity layout is inflated first whatever the spinner shows, so the field lookups
        // below find their views in it; attachToRoot is false and the view is added explicitly on
        // the next line.
        final View assetEquityInputView = layoutInflater.inflate(R.layout.layout_it_fy2019_cgt_input_asset_equity, assetTypeContainer, false);
        assetTypeContainer.addView(assetEquityInputView);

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
        MaterialButton resetButton = findViewById(R.id.buttonCGTReset);
        // Reset and calculate get the codes 5 and 6 here, while setupEquityInputs gives the same
        // buttons 9 and 10, so the code a click carries depends on whether the layout has been
        // swapped yet.
        resetButton.setOnClickListener(new Itfy2019ClickListener(this, 5));
        MaterialButton takeHomeButton = findViewById(R.id.buttonCGTCalculate);
        takeHomeButton.setOnClickListener(new Itfy2019ClickListener(this, 6));
        errorMessageView = findViewById(R.id.textCGTErrorMessage);

        BigDecimal defaultAmount = BigDecimal.ZERO;
        Date purchaseDate = new Date();
        Date improvementDate = new Date();
        Date saleDate = new Date();

        // Listeners and defaults are applied only after every field above is assigned, since
        // resetInputs dereferences them.
        bindDateClickListeners();
        resetInputs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read at the start of onCreate, which depends on this value being present
        // after recreation.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    public final void bindDateClickListeners() {
        // Only the purchase and sold dates get click listeners here, with the codes 7 and 8; the
        // improvement date field gets none in this method.
        purchaseDateInput.setOnClickListener(new Itfy2019ClickListener(this, 7));
        soldDateInput.setOnClickListener(new Itfy2019ClickListener(this, 8));
    }

    /**
     * Clears the inputs that the selected position shows and sets both main dates to
     * DecimalParser.todayText(). The position groups mirror calculate: units for 0, 1, 2, 3, 6 and
     * 7; improvement fields for 4; fair market value for 0 and 2. At position 5 only prices,
     * expenses and dates are touched. setError(null) removes any field warning together with the
     * text.
     */
    public final void resetInputs() {
        int index = assetTypeSpinner.getSelectedItemPosition();
        if (index == 0 || index == 1 || index == 2 || index == 3 || index == 6 || index == 7) {
            noOfUnitsInput.setText("");
            noOfUnitsInput.setError(null);
        }
        purchasePriceInput.setText("");
        purchasePriceInput.setError(null);
        purchaseExpensesInput.setText("");
        purchaseExpensesInput.setError(null);
        purchaseDateInput.setText(DecimalParser.todayText());
        purchaseDateInput.setError(null);
        soldPriceInput.setText("");
        soldPriceInput.setError(null);
        soldExpensesInput.setText("");
        soldExpensesInput.setError(null);
        soldDateInput.setText(DecimalParser.todayText());
        soldDateInput.setError(null);

        if (index == 4) {
            improvementCostInput.setText("");
            improvementCostInput.setError(null);
            improvementDateInput.setText(DecimalParser.todayText());
            improvementDateInput.setError(null);
        }
        if (index == 0 || index == 2) {
            fairMarketValueInput.setText("");
            fairMarketValueInput.setError(null);
        }
        // The shared error line is cleared for every position, including those that no branch of
        // calculate handles.
        errorMessageView.setText("");
    }


    /**
     * Replaces the container contents with the equity layout and rebinds the title, fields and
     * buttons to the new views. The title shows the spinner's selected text. Only position 2
     * overrides the units label, so other positions keep the label text from the layout.
     */
    public static void setupEquityInputs(final ITFY2019IncomeCapitalGainsInputActivity activity) {
        activity.assetTypeContainer.removeAllViews();
        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        final View assetEquityInputView = layoutInflater.inflate(R.layout.layout_it_fy2019_cgt_input_asset_equity, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(assetEquityInputView);
        final TextView assetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        assetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.noOfUnitsLabel = (TextView) activity.findViewById(R.id.textCGTNoOfUnits);
        if(activity.assetTypeSpinner.getSelectedItemPosition() ==2){
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        activity.noOfUnitsInput = (EditText) activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = (EditText) activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = (EditText) activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = (EditText) activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = (EditText) activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = (EditText) activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = (EditText) activity.findViewById(R.id.editCGTSoldDate);
        activity.fairMarketValueInput = (EditText) activity.findViewById(R.id.editCGTFMVOn31Jan2018);

        MaterialButton resetButton = activity.findViewById(R.id.buttonCGTReset);
        // In this layout the buttons carry the codes 9 and 10 instead of the 5 and 6 set in
        // onCreate.
        resetButton.setOnClickListener(new Itfy2019ClickListener(activity, 9));
        MaterialButton takeHomeButton = activity.findViewById(R.id.buttonCGTCalculate);
        takeHomeButton.setOnClickListener(new Itfy2019ClickListener(activity, 10));
        activity.errorMessageView = (TextView) activity.findViewById(R.id.textCGTErrorMessage);

        // Rebinding must follow the lookups above; otherwise listeners and cleared text would land
        // on views that are no longer attached.
        activity.bindDateClickListeners();
        activity.resetInputs();
    }

    /**
     * Performs the same swap as setupEquityInputs but with the debt layout. Position 3 gets a
     * units label and positions 6 and 7 a bonds label. fairMarketValueInput is not looked up here,
     * so it keeps referring to the view it held before the swap.
     */
    public static void setupDebtInputs(final ITFY2019IncomeCapitalGainsInputActivity activity) {
        activity.assetTypeContainer.removeAllViews();

        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        final View assetEquityInputView = layoutInflater.inflate(R.layout.layout_it_fy2019_cgt_input_asset_debt, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(assetEquityInputView);
        final TextView assetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        assetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.noOfUnitsLabel = (TextView) activity.findViewById(R.id.textCGTNoOfUnits);
        if(activity.assetTypeSpinner.getSelectedItemPosition() ==3){
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        if(activity.assetTypeSpinner.getSelectedItemPosition() ==6 || activity.assetTypeSpinner.getSelectedItemPosition() ==7){
            activity.noOfUnitsLabel.setText("No. of Bonds : ");
        }
        activity.noOfUnitsInput = (EditText) activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = (EditText) activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = (EditText) activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = (EditText) activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = (EditText) activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = (EditText) activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = (EditText) activity.findViewById(R.id.editCGTSoldDate);

        MaterialButton resetButton = activity.findViewById(R.id.buttonCGTReset);
        resetButton.setOnClickListener(new Itfy2019ClickListener(activity, 11));
        // In this layout the second button is found under buttonCGTSave rather than
        // buttonCGTCalculate, and it carries the code 12.
        MaterialButton takeHomeButton = activity.findViewById(R.id.buttonCGTSave);
        takeHomeButton.setOnClickListener(new Itfy2019ClickListener(activity, 12));
        activity.errorMessageView = (TextView) activity.findViewById(R.id.textCGTErrorMessage);

        activity.bindDateClickListeners();
        activity.resetInputs();
    }

    /**
     * Hides the keyboard, then validates the selected asset's inputs with a fresh SaleItemInput;
     * on success it saves a Property and finishes. Positions form four groups: 0 and 2, then 1, 3,
     * 6 and 7, then 4, then 5. Because index has a single value, at most one branch runs, and any
     * other position does nothing after hiding the keyboard.
     */
    public static void calculate(final ITFY2019IncomeCapitalGainsInputActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);

        boolean valid = true;
        int index = activity.assetTypeSpinner.getSelectedItemPosition();
        String type = activity.assetTypeSpinner.getSelectedItem().toString();
        if (index == 0 || index == 2) {
            // The checks are nested so each one runs only after the previous one passed, which
            // leaves the first failure's text in errorMessage. The read calls for expenses,
            // purchase date and fees return no result, so they cannot stop the chain.
            SaleItemInput equity = new SaleItemInput(0);
            valid = equity.validateUnits(activity.noOfUnitsInput);
            if (valid) {
                valid = equity.validatePurchasePrice(activity.purchasePriceInput);
                if (valid) {
                    equity.readExpenses(activity.purchaseExpensesInput);
                    equity.readPurchaseDate(activity.purchaseDateInput);
                    valid = equity.validateSoldPrice(activity.soldPriceInput);
                    if (valid) {
                        equity.readFees(activity.soldExpensesInput);
                        valid = equity.validateSoldDate(activity.soldDateInput);
                    }
                }
            }
            // Fair market value is required while its field is enabled
            if (valid) {
                // A blank field is an error only while the input is enabled; a blank disabled
                // field becomes "0" and is stored as a discount of 0. Text that parseDecimal
                // cannot read returns null and produces the same message as a blank enabled field.
                String details = activity.fairMarketValueInput.getText().toString();
                if (details.isEmpty()) {
                    if (activity.fairMarketValueInput.isEnabled()) {
                        equity.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                        valid = false;
                    } else {
                        details = "0";
                    }
                }
                if (valid) {
                    BigDecimal discount = DecimalParser.parseDecimal(details);
                    if (discount != null) {
                        equity.discount = discount;
                    } else {
                        equity.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                        valid = false;
                    }
                }
            }
            if (valid) {
                // Compared with equals, so the year derived from the sold date must match
                // financialYear exactly; otherwise the message names the expected year and nothing
                // is saved.
                String year = DecimalParser.financialYearOf(equity.soldDate);
                if (!year.equals(activity.financialYear)) {
                    equity.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                    valid = false;
                }
            }

            if (valid) {
                // Input values go into differently named Property slots: expenses into salePrice,
                // sold price into loanAmount, sale fees into downPayment, fair market value into
                // taxes, and the spinner position into yearBuilt. Code reading these rows back
                // must use the same mapping.
                Property property = new Property();
                property.address = activity.financialYear;
                property.yearBuilt = index;
                property.type = type;
                property.units = equity.units;
                property.purchasePrice = equity.purchasePrice;
                property.salePrice = equity.expenses;
                property.purchaseDate = equity.purchaseDate;
                property.loanAmount = equity.soldPrice;
                property.downPayment = equity.fees;
                property.saleDate = equity.soldDate;
                property.taxes = equity.discount;
                activity.resultSaver.saveCapitalGainsBase(property);
                activity.finish();
            } else {
                // On any failure the activity stays open with the inputs intact and only the first
                // error's message shown.
                activity.errorMessageView.setText(equity.errorMessage);
            }
        }

        // Debt positions run the same chain as equity but skip the fair market value step, so
        // taxes is left unset on the saved Property.
        if (index == 1 || index == 3 || index == 6 || index == 7) {
            SaleItemInput debt = new SaleItemInput(0);
            valid = debt.validateUnits(activity.noOfUnitsInput);
            if (valid) {
                valid = debt.validatePurchasePrice(activity.purchasePriceInput);
                if (valid) {
                    debt.readExpenses(activity.purchaseExpensesInput);
                    debt.readPurchaseDate(activity.purchaseDateInput);
                    valid = debt.validateSoldPrice(activity.soldPriceInput);
                    if (valid) {
                        debt.readFees(activity.soldExpensesInput);
                        valid = debt.validateSoldDate(activity.soldDateInput);
                    }
                }
            }

            if (valid) {
                String year = DecimalParser.financialYearOf(debt.soldDate);
                if (!year.equals(activity.financialYear)) {
                    debt.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                    valid = false;
                }
            }
            if (valid) {
                Property property = new Property();
                property.address = activity.financialYear;
                property.yearBuilt = index;
                property.type = type;
                property.units = debt.units;
                property.purchasePrice = debt.purchasePrice;
                property.salePrice = debt.expenses;
                property.purchaseDate = debt.purchaseDate;
                property.loanAmount = debt.soldPrice;
                property.downPayment = debt.fees;
                property.saleDate = debt.soldDate;
                activity.resultSaver.saveCapitalGainsBase(property);
                activity.finish();
            } else {
                activity.errorMessageView.setText(debt.errorMessage);
            }
        }
        // Position 4 has no units check. A blank improvement cost becomes "0", and text that fails
        // to parse also falls back to zero, so the cost never blocks saving.
        if (index == 4) {
            SaleItemInput property = new SaleItemInput(0);
            valid = property.validatePurchasePrice(activity.purchasePriceInput);
            if (valid) {
                property.readExpenses(activity.purchaseExpensesInput);
                property.readPurchaseDate(activity.purchaseDateInput);
                String expenses = activity.improvementCostInput.getText().toString();
                if (expenses.isEmpty()) {
                    expenses = "0";
                }
                BigDecimal improvementCost = DecimalParser.parseDecimal(expenses);
                property.commission = (improvementCost != null ? improvementCost : BigDecimal.ZERO);
                Date improvementDate = TableViews.readDate(activity.improvementDateInput);
                property.paymentDate = improvementDate;
                // before and after are strict comparisons, so an improvement dated exactly on
                // either bound is accepted. This check runs before the sold price and sold date
                // are validated.
                if (improvementDate.before(property.purchaseDate) || improvementDate.after(property.soldDate)) {
                    property.errorMessage = "Improvement date should be between Purchase date and Sold date";
                    valid = false;
                }
                if (valid) {
                    valid = property.validateSoldPrice(activity.soldPriceInput);
                    if (valid) {
                        property.readFees(activity.soldExpensesInput);
                        valid = property.validateSoldDate(activity.soldDateInput);
                    }
                }
            }
            if (valid) {
                String year = DecimalParser.financialYearOf(property.soldDate);
                if (!year.equals(activity.financialYear)) {
                    property.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                    valid = false;
                }
            }

            if (valid) {
                Property propertyData = new Property();
                propertyData.address = activity.financialYear;
                propertyData.yearBuilt = index;
                propertyData.type = type;
                propertyData.purchasePrice = property.purchasePrice;
                propertyData.salePrice = property.expenses;
                propertyData.purchaseDate = property.purchaseDate;
                // Improvement cost and date go into closingCosts and lastPaymentDate, which no
                // other branch fills.
                propertyData.closingCosts = property.commission;
                propertyData.lastPaymentDate = property.paymentDate;
                propertyData.loanAmount = property.soldPrice;
                propertyData.downPayment = property.fees;
                propertyData.saleDate = property.soldDate;
                activity.resultSaver.saveCapitalGainsBase(propertyData);
                activity.finish();
            } else {
                activity.errorMessageView.setText(property.errorMessage);
            }
        }

        // Position 5 follows the debt chain without the units check, so units is left unset on the
        // saved Property.
        if (index == 5) {
            SaleItemInput gold = new SaleItemInput(0);
            valid = gold.validatePurchasePrice(activity.purchasePriceInput);
            if (valid) {
                gold.readExpenses(activity.purchaseExpensesInput);
                gold.readPurchaseDate(activity.purchaseDateInput);
                valid = gold.validateSoldPrice(activity.soldPriceInput);
                if (valid) {
                    gold.readFees(activity.soldExpensesInput);
                    valid = gold.validateSoldDate(activity.soldDateInput);
                }
            }
            if (valid) {
                String year = DecimalParser.financialYearOf(gold.soldDate);
                if (!year.equals(activity.financialYear)) {
                    gold.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                    valid = false;
                }
            }
            if (valid) {
                Property goldData = new Property();
                goldData.address = activity.financialYear;
                goldData.yearBuilt = index;
                goldData.type = type;
                goldData.purchasePrice = gold.purchasePrice;
                goldData.salePrice = gold.expenses;
                goldData.purchaseDate = gold.purchaseDate;
                goldData.loanAmount = gold.soldPrice;
                goldData.downPayment = gold.fees;
                goldData.saleDate = gold.soldDate;
                activity.resultSaver.saveCapitalGainsBase(goldData);
                activity.finish();
            } else {
                activity.errorMessageView.setText(gold.errorMessage);
            }
        }
    }

}
