/*
 * Collects one capital-gains sale entry for a financial year and saves it as a Record. The spinner
 * position decides three things: which input layout fills assetTypeContainer, which checks
 * calculateAndSave runs, and which Record fields get filled. bindEquityLayout and bindDebtLayout
 * replace the inflated layout and rebind the public view fields, so the fields always point into
 * the layout now shown. The financial year comes from the launching intent or from saved state. It
 * both limits the allowed sold date and labels the saved Record.
 */
package com.rennorix.financeindia.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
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

import dates.DateFormats;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.Record;

import app.listeners.SpinnerItemListener;
import app.listeners.DatePickListener;
import app.listeners.InputActivityClickListener;

import app.database.TaxDatabaseHelper;

import app.lanvara.LanvaRaForm;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import app.util.DecimalParser;

//MVC : view
public class IT2027IncomeCapitalGainsInputActivity extends BaseActivity {
    //binding variables.
    public LinearLayout assetTypeContainer;
    /**
     * The static methods below read and reassign these public view fields through the activity
     * reference. After a layout swap they are rebound to views in the newly inflated layout.
     */
    public Spinner assetTypeSpinner;
    public TextView noOfUnitsLabel;
    public EditText noOfUnitsInput;
    public EditText purchasePriceInput;
    public EditText purchaseExpensesInput;
    /**
     * The date fields hold text that TableViews.readDate turns into a Date. clearInputs fills the
     * purchase and sold dates with DecimalParser.todayText().
     */
    public EditText purchaseDateInput;
    /**
     * The improvement cost and date fields are read only for spinner position 4.
     */
    public EditText improvementCostInput;
    public EditText improvementDateInput;
    public EditText soldPriceInput;
    public EditText soldExpensesInput;
    public EditText soldDateInput;
    /**
     * Read only for positions 0 and 2. Whether the field is enabled decides if an empty value is
     * an error or counts as zero.
     */
    public EditText fairMarketValueInput;
    /**
     * Shows the form's error message after a failed check. clearInputs writes to it, so it must be
     * bound before clearInputs runs.
     */
    public TextView errorMessageView;
    public static final int zeroValue = 0;

    //Parameters
    public String financialYear;

    //Repository
    public TaxDatabaseHelper repository;

    /**
     * Checks the inputs for the selected asset type. When every check passes, it stores one Record
     * through saveLanvaRaFourth and finishes the activity; otherwise it shows form.errorMessage
     * and leaves the entries in place. Each check runs only if the previous ones passed, so the
     * message shown belongs to the first failure. A position other than 0 to 7 matches no branch,
     * and the call then only hides the keyboard.
     */
    public static void calculateAndSave(IT2027IncomeCapitalGainsInputActivity itActivity) {
        //Close the Keyboard
        InputMethodManager inputMethodManager = (InputMethodManager) itActivity.getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden on every call, whether or not the checks pass. The window token
        // of any view in this window serves.
        inputMethodManager.hideSoftInputFromWindow(itActivity.purchasePriceInput.getWindowToken(), 0);

        //Get View components from UI.
        int position = itActivity.assetTypeSpinner.getSelectedItemPosition();
        // The spinner text becomes the Record memo, and the position is stored as its sequence.
        String memo = itActivity.assetTypeSpinner.getSelectedItem().toString();

        //Validations
        if (position == 0 || position == 2) {
            //Units, prices, dates and Fair Market Value.
            LanvaRaForm form = new LanvaRaForm(3);
            // The validate methods return false on failure and stop the chain. The set methods for
            // expenses and purchase date return nothing, so they cannot make the entry fail here.
            boolean isValid = form.validateQuantity(itActivity.noOfUnitsInput);
            if (isValid) {
                isValid = form.validatePurchasePrice(itActivity.purchasePriceInput);
            }
            if (isValid) {
                form.setAcquisitionCost(itActivity.purchaseExpensesInput);
                form.setPurchaseDate(itActivity.purchaseDateInput);
            }
            if (isValid) {
                isValid = form.validateSoldPrice(itActivity.soldPriceInput);
            }
            if (isValid) {
                form.setSaleExpenses(itActivity.soldExpensesInput);
                isValid = form.validateSoldDate(itActivity.soldDateInput);
            }
            if (isValid) {
                //Fair Market Value
                String priceInput = itActivity.fairMarketValueInput.getText().toString();
                boolean isChecked = itActivity.fairMarketValueInput.isEnabled();
                // An enabled, empty field is an error, while a disabled, empty field becomes "0".
                // For example, a disabled empty field stores average = 0. Text that parseDecimal
                // turns into null fails whether or not the field is enabled, and text in a
                // disabled field is still parsed and stored.
                if (priceInput.isEmpty() && isChecked) {
                    form.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                    isValid = false;
                } else {
                    if (priceInput.isEmpty()) {
                        priceInput = "0";
                    }
                    form.fairMarketPrice = DecimalParser.parseDecimal(priceInput);
                    if (form.fairMarketPrice == null) {
                        form.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                        isValid = false;
                    }
                }
            }
            //Check Sold Date is during the Financial Year.
            if (isValid && !DecimalParser.financialYearOf(form.soldDate).equals(itActivity.financialYear)) {
                form.errorMessage = "Sold date should be during the financial year " +
                        itActivity.financialYear;
                isValid = false;
            }
            if (isValid) {
                //Create a Record to Save
                Record infoRecord = new Record();
                infoRecord.label = itActivity.financialYear;
                infoRecord.sequence = position;
                infoRecord.memo = memo;
                infoRecord.ratio = form.quantity;
                infoRecord.low = form.purchasePrice;
                infoRecord.high = form.acquisitionCost;
                infoRecord.openedAt = form.purchaseDate;
                infoRecord.opening = form.soldPrice;
                infoRecord.closing = form.saleExpenses;
                infoRecord.closedAt = form.soldDate;

                //set Fair Market Value (31-Jan-2018)
                infoRecord.average = form.fairMarketPrice;

                //Insert
                itActivity.repository.saveLanvaRaFourth(infoRecord);
                //back to the calling activity.
                itActivity.finish();
            } else {
                // The activity stays open with the user's entries intact, so they can be corrected
                // and submitted again.
                itActivity.errorMessageView.setText(form.errorMessage);
            }
        }
        // Positions 1, 3, 6 and 7 run the same chain without a fair market value. average is set
        // to BigDecimal.ZERO rather than left unset.
        if (position == 1 || position == 3 ||
                position == 6 || position == 7) {
            //Units, prices and dates without Fair Market Value.
            LanvaRaForm form = new LanvaRaForm(3);
            boolean isValid = form.validateQuantity(itActivity.noOfUnitsInput);
            if (isValid) {
                isValid = form.validatePurchasePrice(itActivity.purchasePriceInput);
            }
            if (isValid) {
                form.setAcquisitionCost(itActivity.purchaseExpensesInput);
                form.setPurchaseDate(itActivity.purchaseDateInput);
            }
            if (isValid) {
                isValid = form.validateSoldPrice(itActivity.soldPriceInput);
            }
            if (isValid) {
                form.setSaleExpenses(itActivity.soldExpensesInput);
                isValid = form.validateSoldDate(itActivity.soldDateInput);
            }
            //Check Sold Date is during the Financial Year.
            if (isValid && !DecimalParser.financialYearOf(form.soldDate).equals(itActivity.financialYear)) {
                form.errorMessage = "Sold date should be during the financial year " +
                        itActivity.financialYear;
                isValid = false;
            }
            if (isValid) {
                Record infoRecord = new Record();
                infoRecord.label = itActivity.financialYear;
                infoRecord.sequence = position;
                infoRecord.memo = memo;
                infoRecord.ratio = form.quantity;
                infoRecord.low = form.purchasePrice;
                infoRecord.high = form.acquisitionCost;
                infoRecord.openedAt = form.purchaseDate;
                infoRecord.opening = form.soldPrice;
                infoRecord.closing = form.saleExpenses;
                infoRecord.closedAt = form.soldDate;

                //set Fair Market Value (31-Jan-2018)
                infoRecord.average = BigDecimal.ZERO;

                //Insert
                itActivity.repository.saveLanvaRaFourth(infoRecord);
                //back to the calling activity.
                itActivity.finish();
            } else {
                itActivity.errorMessageView.setText(form.errorMessage);
            }

        }
        // Position 4 collects no quantity, so ratio is never set. Between the purchase and sale
        // steps it adds an improvement cost and date.
        if (position == 4) {
            //Prices and dates with Improvement cost and date.
            LanvaRaForm form = new LanvaRaForm(3);
            boolean isValid = true;
            isValid = form.validatePurchasePrice(itActivity.purchasePriceInput);
            if (isValid) {
                form.setAcquisitionCost(itActivity.purchaseExpensesInput);
                form.setPurchaseDate(itActivity.purchaseDateInput);
            }
            if (isValid) {
                String priceInput = itActivity.improvementCostInput.getText().toString();
                // An empty improvement cost becomes zero, and so does text that parseDecimal
                // returns as null. This field therefore never fails the chain.
                if (priceInput.isEmpty()) {
                    priceInput = "0"; //default improvement expense is 0
                }
                form.improvementCost = DecimalParser.parseDecimal(priceInput);
                if (form.improvementCost == null) {
                    form.improvementCost = BigDecimal.ZERO;
                }
                // The bounds use strict before/after, so an improvement date equal to the purchase
                // date or to form.soldDate passes.
                form.improvementDate = TableViews.readDate(itActivity.improvementDateInput);
                //Check Improvement date greater than Purchase Date lesser than Sold Date
                if (form.improvementDate.before(form.purchaseDate) || form.improvementDate.after(form.soldDate)) {
                    form.errorMessage = "Improvement date should be between Purchase date and Sold date";
                    isValid = false;
                }
            }

            if (isValid) {
                isValid = form.validateSoldPrice(itActivity.soldPriceInput);
            }

            if (isValid) {
                form.setSaleExpenses(itActivity.soldExpensesInput);
                isValid = form.validateSoldDate(itActivity.soldDateInput);
            }
            //Check Sold Date is during the Financial Year.
            if (isValid && !DecimalParser.financialYearOf(form.soldDate).equals(itActivity.financialYear)) {
                form.errorMessage = "Sold date should be during the financial year " +
                        itActivity.financialYear;
                isValid = false;
            }
            if (isValid) {
                Record infoRecord = new Record();
                infoRecord.label = itActivity.financialYear;
                infoRecord.sequence = position;
                infoRecord.memo = memo;
                // peak holds the improvement cost and updatedAt the improvement date. These two
                // are set only for position 4.
                infoRecord.low = form.purchasePrice;
                infoRecord.high = form.acquisitionCost;
                infoRecord.openedAt = form.purchaseDate;
                infoRecord.peak = form.improvementCost;
                infoRecord.updatedAt = form.improvementDate;
                infoRecord.opening = form.soldPrice;
                infoRecord.closing = form.saleExpenses;
                infoRecord.closedAt = form.soldDate;

                //set Fair Market Value (31-Jan-2018)
                infoRecord.average = BigDecimal.ZERO;

                //Insert
                itActivity.repository.saveLanvaRaFourth(infoRecord);
                //back to the calling activity.
                itActivity.finish();
            } else {
                itActivity.errorMessageView.setText(form.errorMessage);
            }
        }

        // Position 5 checks only prices and dates, with no quantity, improvement or fair market
        // value. ratio stays unset and average is zero.
        if (position == 5) {
            //Prices and dates only.
            LanvaRaForm form = new LanvaRaForm(3);
            boolean isValid = true;
            isValid = form.validatePurchasePrice(itActivity.purchasePriceInput);
            if (isValid) {
                form.setAcquisitionCost(itActivity.purchaseExpensesInput);
                form.setPurchaseDate(itActivity.purchaseDateInput);
            }
            if (isValid) {
                isValid = form.validateSoldPrice(itActivity.soldPriceInput);
            }
            if (isValid) {
                form.setSaleExpenses(itActivity.soldExpensesInput);
                isValid = form.validateSoldDate(itActivity.soldDateInput);
            }
            //Check Sold Date is during the Financial Year.
            if (isValid && !DecimalParser.financialYearOf(form.soldDate).equals(itActivity.financialYear)) {
                form.errorMessage = "Sold date should be during the financial year " +
                        itActivity.financialYear;
                isValid = false;
            }
            if (isValid) {
                Record infoRecord = new Record();
                infoRecord.label = itActivity.financialYear;
                infoRecord.sequence = position;
                infoRecord.memo = memo;
                infoRecord.low = form.purchasePrice;
                infoRecord.high = form.acquisitionCost;
                infoRecord.openedAt = form.purchaseDate;
                infoRecord.opening = form.soldPrice;
                infoRecord.closing = form.saleExpenses;
                infoRecord.closedAt = form.soldDate;

                //set Fair Market Value (31-Jan-2018)
                infoRecord.average = BigDecimal.ZERO;

                //Insert
                itActivity.repository.saveLanvaRaFourth(infoRecord);
                //back to the calling activity.
                itActivity.finish();
            } else {
                itActivity.errorMessageView.setText(form.errorMessage);
            }
        }

    }

    /**
     * Replaces the container's content with the equity layout and rebinds every field the equity
     * path reads. Order matters: the date fields must be bound before setDateClickListeners uses
     * them, and errorMessageView before clearInputs writes to it. The two buttons get listener
     * codes 9 and 10, not the codes onCreate gives them.
     */
    public static void bindEquityLayout(IT2027IncomeCapitalGainsInputActivity itActivity) {
        // Remove All Views.
        itActivity.assetTypeContainer.removeAllViews();

        // Create a View from resource
        View view = itActivity.getLayoutInflater().
                inflate(R.layout.layout_it_2027_cgt_input_asset_equity,
                        itActivity.assetTypeContainer, false);

        // Attach the View to the Container
        itActivity.assetTypeContainer.addView(view);

        //Title shows the selected asset type.
        TextView textView = itActivity.findViewById(R.id.textAssetTypeTitle);
        // findViewById searches the whole activity. Because the old layout was removed first, each
        // id resolves to the view in the new layout.
        textView.setText(itActivity.assetTypeSpinner.getSelectedItem().toString());

        //Bind Views
        itActivity.noOfUnitsLabel = itActivity.findViewById(R.id.textCGTNoOfUnits);
        // Only position 2 changes the label; other positions keep the text from the layout.
        if (itActivity.assetTypeSpinner.getSelectedItemPosition() == 2) {
            itActivity.noOfUnitsLabel.setText("No. of Units : ");
        }
        itActivity.noOfUnitsInput = itActivity.findViewById(R.id.editCGTNoOfUnits);
        itActivity.purchasePriceInput = itActivity.findViewById(R.id.editCGTPurchasePrice);
        itActivity.purchaseExpensesInput = itActivity.findViewById(R.id.editCGTPurchaseExpenses);
        itActivity.purchaseDateInput = itActivity.findViewById(R.id.editCGTPurchaseDate);
        itActivity.soldPriceInput = itActivity.findViewById(R.id.editCGTSoldPrice);
        itActivity.soldExpensesInput = itActivity.findViewById(R.id.editCGTSoldExpenses);
        itActivity.soldDateInput = itActivity.findViewById(R.id.editCGTSoldDate);
        itActivity.fairMarketValueInput = itActivity.findViewById(R.id.editCGTFMVOn31Jan2018);

        //Buttons click listeners.
        MaterialButton resetButton = itActivity.findViewById(R.id.buttonCGTReset);
        resetButton.setOnClickListener(new InputActivityClickListener(itActivity, 9));
        MaterialButton calculateButton = itActivity.findViewById(R.id.buttonCGTCalculate);
        calculateButton.setOnClickListener(new InputActivityClickListener(itActivity, 10));

        //Error Message
        itActivity.errorMessageView = itActivity.findViewById(R.id.textCGTErrorMessage);

        //Date click listeners.
        itActivity.setDateClickListeners();

        //Clear old inputs.
        itActivity.clearInputs();

    }

    /**
     * Follows the same steps as bindEquityLayout for the debt layout, which has no fair market
     * value field. fairMarketValueInput keeps its old reference, and clearInputs touches it only
     * for positions 0 and 2. The buttons get codes 11 and 12, and the second one is found by its
     * save id.
     */
    public static void bindDebtLayout(IT2027IncomeCapitalGainsInputActivity itActivity) {
        // Remove All Views.
        itActivity.assetTypeContainer.removeAllViews();

        // Create a View from resource
        View view = itActivity.getLayoutInflater().
                inflate(R.layout.layout_it_2027_cgt_input_asset_debt,
                        itActivity.assetTypeContainer, false);

        // Attach the View to the Container
        itActivity.assetTypeContainer.addView(view);

        //Title shows the selected asset type.
        TextView textView = itActivity.findViewById(R.id.textAssetTypeTitle);
        textView.setText(itActivity.assetTypeSpinner.getSelectedItem().toString());

        //Bind Views
        itActivity.noOfUnitsLabel = itActivity.findViewById(R.id.textCGTNoOfUnits);
        // Position 3 labels the count as units, and positions 6 and 7 as bonds. Any other position
        // keeps the layout's text.
        if (itActivity.assetTypeSpinner.getSelectedItemPosition() == 3) {
            itActivity.noOfUnitsLabel.setText("No. of Units : ");
        }
        if (itActivity.assetTypeSpinner.getSelectedItemPosition() == 6
                || itActivity.assetTypeSpinner.getSelectedItemPosition() == 7) {
            itActivity.noOfUnitsLabel.setText("No. of Bonds : ");
        }
        itActivity.noOfUnitsInput = itActivity.findViewById(R.id.editCGTNoOfUnits);
        itActivity.purchasePriceInput = itActivity.findViewById(R.id.editCGTPurchasePrice);
        itActivity.purchaseExpensesInput = itActivity.findViewById(R.id.editCGTPurchaseExpenses);
        itActivity.purchaseDateInput = itActivity.findViewById(R.id.editCGTPurchaseDate);
        itActivity.soldPriceInput = itActivity.findViewById(R.id.editCGTSoldPrice);
        itActivity.soldExpensesInput = itActivity.findViewById(R.id.editCGTSoldExpenses);
        itActivity.soldDateInput = itActivity.findViewById(R.id.editCGTSoldDate);

        //Buttons click listeners.
        MaterialButton resetButton = itActivity.findViewById(R.id.buttonCGTReset);
        resetButton.setOnClickListener(new InputActivityClickListener(itActivity, 11));
        MaterialButton saveButton = itActivity.findViewById(R.id.buttonCGTSave);
        saveButton.setOnClickListener(new InputActivityClickListener(itActivity, 12));

        //Error Message
        itActivity.errorMessageView = itActivity.findViewById(R.id.textCGTErrorMessage);

        //Date click listeners.
        itActivity.setDateClickListeners();

        //Clear old inputs.
        itActivity.clearInputs();

    }

    /**
     * Needs purchaseDateInput and soldDateInput already bound. It runs again after each layout
     * swap because the listeners belong to the views, and the views are replaced.
     */
    public final void setDateClickListeners() {
        purchaseDateInput.setOnClickListener(new InputActivityClickListener(this, 7));
        soldDateInput.setOnClickListener(new InputActivityClickListener(this, 8));
    }

    public static void showDatePicker(IT2027IncomeCapitalGainsInputActivity itActivity,
                                      View dateView) {
        //dateView is EditText - so we can use TableViews.readDate ...
        EditText editText = (EditText) dateView;
        // The picker opens at the date already in the field. Right after clearInputs, that is
        // today's text.
        Date defaultDate = TableViews.readDate(editText);

        // Start the picker at the date in the field.
        Calendar temp = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is the form DatePickerDialog expects, so the value
        // passes through unchanged. The listener is created with both the activity and the tapped
        // view.
        temp.setTime(defaultDate);

        //Setup the dialog.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                itActivity,
                new DatePickListener(itActivity, dateView, 4),
                temp.get(Calendar.YEAR),
                temp.get(Calendar.MONTH),
                temp.get(Calendar.DAY_OF_MONTH)
        );

        //Set Min and Max dates.
        Calendar yearApp = Calendar.getInstance();
        // The picker range is bounded by two fixed dates parsed with DateFormats. One Calendar is
        // reused to turn each date into milliseconds for setMinDate and setMaxDate.
        Date minDate = DateFormats.parseDate("01-Jan-1900");
        yearApp.setTime(minDate);
        datePickerDialog.getDatePicker().setMinDate(yearApp.getTimeInMillis());
        Date maxDate = DateFormats.parseDate("31-Dec-2100");
        yearApp.setTime(maxDate);
        datePickerDialog.getDatePicker().setMaxDate(yearApp.getTimeInMillis());

        datePickerDialog.show();

    }

    /**
     * Resets the fields for the selected asset type. Amounts become empty, the purchase and sold
     * dates become today's text, and error markers are cleared. Each optional group is reset only
     * for the positions whose checks read it.
     */
    public final void clearInputs() {
        //Clear the inputs shown for the selected asset type.
        int position = assetTypeSpinner.getSelectedItemPosition();
        if (position == 0 || position == 1 ||
                position == 2 || position == 3 ||
                position == 6 || position == 7) {
            // Quantity is read by positions 0 to 3, 6 and 7. Positions 4 and 5 never read it.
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

        //Improvement Expenses

        if (position == 4) {
            // Reached only for position 4, which needs improvementCostInput and
            // improvementDateInput bound.
            improvementCostInput.setText("");
            improvementCostInput.setError(null);
            improvementDateInput.setText(DecimalParser.todayText());
            improvementDateInput.setError(null);
        }

        if (position == 0 || position == 2) {
            fairMarketValueInput.setText("");
            fairMarketValueInput.setError(null);
        }

        //Error Message
        errorMessageView.setText("");
    }

    /**
     * Builds the screen with the equity layout preloaded and binds the same fields
     * bindEquityLayout binds. It then installs the spinner listener and fills the defaults.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 0. add basic structure
        super.onCreate(savedInstanceState);

        // 1. add content view
        setContentView(R.layout.activity_it_2027_income_capital_gains_input);
        //Initialize Ad Banner
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // 2. access parameters
        financialYear = savedInstanceState != null
                ? savedInstanceState.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // FINANCIAL_YEAR must be in the intent extras on first creation, or getExtras() has
        // nothing to read. A recreation reads the year from the bundle written by
        // onSaveInstanceState, so removing the extra here does not lose it.
        getIntent().removeExtra("FINANCIAL_YEAR");

        // 3. access repository
        repository = new TaxDatabaseHelper(this, 3);

        // 4. set TOOLBAR
        setToolbar((Toolbar) findViewById(R.id.toolbar));

        // 5. handle UI processing
        assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);
        assetTypeContainer = findViewById(R.id.layoutCTGAssetTypeSelector);
        // The container starts with the equity layout, so every field below is bound from it
        // before any spinner selection.
        View view = getLayoutInflater().inflate(R.layout.layout_it_2027_cgt_input_asset_equity,
                assetTypeContainer, false);
        assetTypeContainer.addView(view);

        //Bind Views
        TextView textView = findViewById(R.id.textAssetTypeTitle);
        noOfUnitsLabel = findViewById(R.id.textCGTNoOfUnits);
        noOfUnitsInput = findViewById(R.id.editCGTNoOfUnits);
        purchasePriceInput = findViewById(R.id.editCGTPurchasePrice);
        purchaseExpensesInput = findViewById(R.id.editCGTPurchaseExpenses);
        purchaseDateInput = findViewById(R.id.editCGTPurchaseDate);
        soldPriceInput = findViewById(R.id.editCGTSoldPrice);
        soldExpensesInput = findViewById(R.id.editCGTSoldExpenses);
        soldDateInput = findViewById(R.id.editCGTSoldDate);
        fairMarketValueInput = findViewById(R.id.editCGTFMVOn31Jan2018);

        //Buttons click listeners.
        MaterialButton resetButton = findViewById(R.id.buttonCGTReset);
        // Codes 5 and 6 here differ from the 9 and 10 that bindEquityLayout gives the same
        // buttons.
        resetButton.setOnClickListener(new InputActivityClickListener(this, 5));
        MaterialButton calculateButton = findViewById(R.id.buttonCGTCalculate);
        calculateButton.setOnClickListener(new InputActivityClickListener(this, 6));

        //Error Message
        errorMessageView = findViewById(R.id.textCGTErrorMessage);

        BigDecimal defaultAmount = BigDecimal.ZERO;
        new Date();
        new Date();
        new Date();

        // The listener, created with code 7, is installed only after every view field is bound.
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 7));

        //Date Click Listeners.
        this.setDateClickListeners();

        //Clear inputs with default values.
        this.clearInputs();

    }

    /**
     * Saves the year because onCreate removes it from the intent, so a recreated activity can read
     * it back only from here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
