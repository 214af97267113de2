/*
 * Collects one capital-gains sale for the financial year handed in, validates it, saves it as a
 * report row and closes. onCreate inflates the equity input block into a container, binds its
 * views to the public fields, wires buttons and date fields to listener objects by integer code,
 * and clears the inputs. showEquityInputs and showDebtInputs later replace the block to match the
 * spinner's asset type and rebind the same fields, so every method reads whichever block is on
 * screen. calculate picks a validation path by spinner position, passes the fields through one
 * SaleItemInput, rejects a sale dated outside the financial year and stores the result through
 * dataStore. The year is kept across recreation through the saved-state bundle.
 */
package com.rennorix.financeindia.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.model.ReportRecord;

import app.listeners.SpinnerItemListener;
import app.listeners.DatePickListener;
import app.listeners.ITFY2020IncomeCapitalGainsInputClickListener;

import app.lanvara.SaleItemInput;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import app.util.DecimalParser;

import app.database.TaxDatabaseHelper;

import dates.DateFormats;

/**
 * The view fields are public and reassigned each time the asset block is re-inflated, because the
 * static methods and listener objects reach them through the activity instance.
 */
public class ITFY2020IncomeCapitalGainsInputActivity extends BaseActivity {

    /**
     * Rebound on every layout swap, since each inflation creates new views under the same ids.
     */
    public TextView errorMessage, noOfUnitsLabel;
    /**
     * improvementDate and improvementCost are read only for spinner position 4, and fmvOn31Jan2018
     * only for positions 0 and 2.
     */
    public EditText noOfUnits, purchasePrice, purchaseExpenses, purchaseDate, soldPrice, soldExpenses, soldDate,
            fmvOn31Jan2018, improvementDate, improvementCost;
    /**
     * Created once in onCreate; calculate uses it to store the finished record.
     */
    public TaxDatabaseHelper dataStore;
    /**
     * Compared with String.equals against the financial year of the sold date, so the sale is
     * accepted only when both strings match exactly.
     */
    public String financialYear;
    public Spinner assetTypeSpinner;
    public LinearLayout assetTypeContainer;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_fy2020_income_capital_gains_input);

        // Banner ad
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Get the financial year
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // The saved-state bundle comes first because the extra is taken off the intent below, and
        // onSaveInstanceState writes it back under the same key.
        financialYear = extras.getString("FINANCIAL_YEAR");
        // After this removal only the bundle from onSaveInstanceState carries the year into a
        // recreated activity.
        getIntent().removeExtra("FINANCIAL_YEAR");

        dataStore = new TaxDatabaseHelper(this, 6);

        // Use the toolbar as action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Spinner for asset type
        assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);

        // Show the equity input layout for the first asset type.
        assetTypeContainer = findViewById(R.id.layoutCTGAssetTypeSelector);
        LayoutInflater inflater = getLayoutInflater();
        ViewGroup parent = (ViewGroup) assetTypeContainer;
        int resource = R.layout.layout_it_fy2020_cgt_input_asset_equity;
        // Inflated with attachToRoot false, so the container supplies the layout params, and added
        // by hand on the next line; without addView none of the fields below would be found.
        View columnInput = inflater.inflate(resource, parent, false);
        assetTypeContainer.addView(columnInput);

        // Get all the views of asset type container.
        TextView assetTypeText = findViewById(R.id.textAssetTypeTitle);
        noOfUnitsLabel = findViewById(R.id.textCGTNoOfUnits);
        noOfUnits = findViewById(R.id.editCGTNoOfUnits);
        purchasePrice = findViewById(R.id.editCGTPurchasePrice);
        purchaseExpenses = findViewById(R.id.editCGTPurchaseExpenses);
        purchaseDate = findViewById(R.id.editCGTPurchaseDate);
        soldPrice = findViewById(R.id.editCGTSoldPrice);
        soldExpenses = findViewById(R.id.editCGTSoldExpenses);
        soldDate = findViewById(R.id.editCGTSoldDate);
        fmvOn31Jan2018 = findViewById(R.id.editCGTFMVOn31Jan2018);
        MaterialButton resetBtn = findViewById(R.id.buttonCGTReset);
        // Reset and calculate share one listener class told apart by an integer code; the swapped
        // layouts register the same buttons again with other codes.
        resetBtn.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(this, 5));
        MaterialButton calculateBtn = findViewById(R.id.buttonCGTCalculate);
        calculateBtn.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(this, 6));
        errorMessage = findViewById(R.id.textCGTErrorMessage);

        BigDecimal paymentAmount = BigDecimal.ZERO;
        Date paymentDate = new Date();
        Date purchaseDate = new Date();
        Date soldDate = new Date();
        // Attached after the fields are bound, so the views that a selection change replaces
        // already exist.
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 12));

        // Add click listener on dates
        setDateClickListeners();

        // Reset all input controls
        resetInputs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the year, which has already been taken off the intent, for the next onCreate.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Must run after every re-inflation, because the new purchase and sold date fields start with
     * no click listener.
     */
    public final void setDateClickListeners() {
        // Add click listener on dates
        purchaseDate.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(this, 7));
        soldDate.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(this, 8));
    }

    /**
     * Opens a date picker seeded with the date already in the field, and hands the chosen date
     * back to that same field through DatePickListener. Calendar.MONTH is zero-based, which is the
     * month form DatePickerDialog takes, so it is passed through unchanged.
     */
    public static void showDatePicker(ITFY2020IncomeCapitalGainsInputActivity activity, View dateInput) {
        EditText target = (EditText) dateInput;
        Date currentDate = TableViews.readDate(target);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        DatePickerDialog datePicker = new DatePickerDialog(activity,
                new DatePickListener(activity, dateInput, 7), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Allow dates from 01-Jan-1900 to 31-Dec-2100
        calendar.setTime(DateFormats.parse("01-Jan-1900"));
        // The dialog has already copied year, month and day, so reusing calendar for the limits
        // does not move the first date shown.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.setTime(DateFormats.parse("31-Dec-2100"));
        datePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePicker.show();
    }

    public final void resetInputs() {
        // Clears only the fields the current block holds: units for positions 0, 1, 2, 3, 6 and 7,
        // improvement cost and date for 4, FMV for 0 and 2. Position 5 clears neither units nor
        // FMV, and prices, expenses and dates are cleared for every position.
        int assetIndex = assetTypeSpinner.getSelectedItemPosition();
        if (assetIndex == 0
                || assetIndex == 1
                || assetIndex == 2
                || assetIndex == 3
                || assetIndex == 6
                || assetIndex == 7) {
            // Reset No. of Units
            noOfUnits.setText("");
            // setError(null) drops any error icon left over from a failed calculate.
            noOfUnits.setError(null);
        }

        // Reset Purchase price
        purchasePrice.setText("");
        purchasePrice.setError(null);

        // Reset Purchase Expenses
        purchaseExpenses.setText("");
        purchaseExpenses.setError(null);

        // Reset Purchase Date
        purchaseDate.setText(DecimalParser.defaultDateText());
        // Dates go back to the default date text instead of being left blank, so the picker and
        // the later date reads find a date in the field.
        purchaseDate.setError(null);

        // Reset Sold Price
        soldPrice.setText("");
        soldPrice.setError(null);

        // Reset Sold Expenses
        soldExpenses.setText("");
        soldExpenses.setError(null);

        // Reset Sold Date
        soldDate.setText(DecimalParser.defaultDateText());
        soldDate.setError(null);

        // Reset Improvement cost & date
        if (assetIndex == 4) {
            // Reset Improvement Cost
            improvementCost.setText("");
            // Used only for position 4, the one block with an improvement cost field.
            improvementCost.setError(null);

            // Reset Improvement Date
            improvementDate.setText(DecimalParser.defaultDateText());
            improvementDate.setError(null);
        }

        // Reset FMV On 31-Jan-2018
        if (assetIndex == 0
                || assetIndex == 2) {
            // Reset FMV On 31-Jan-2018 input
            fmvOn31Jan2018.setText("");
            // Positions 0 and 2 are the only ones whose block has the 31-Jan-2018 value field.
            fmvOn31Jan2018.setError(null);
        }

        // Clears the message that calculate shows after a failed attempt.
        errorMessage.setText("");
    }

    /**
     * Swaps in the equity block for the current spinner choice. removeAllViews comes first so the
     * old block's views, which share these ids, cannot be matched by the findViewById calls below.
     */
    public static void showEquityInputs(ITFY2020IncomeCapitalGainsInputActivity activity) {
        LinearLayout assetTypeContainer = activity.assetTypeContainer;
        assetTypeContainer.removeAllViews();
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewGroup parent = (ViewGroup) assetTypeContainer;
        int resource = R.layout.layout_it_fy2020_cgt_input_asset_equity;
        View columnInput = inflater.inflate(resource, parent, false);
        activity.assetTypeContainer.addView(columnInput);

        // Get all the views of asset type container.
        TextView assetTypeText = activity.findViewById(R.id.textAssetTypeTitle);
        // The block's title repeats the label chosen in the spinner.
        assetTypeText.setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        // Only position 2 relabels the units field; other positions keep the layout's own text.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 2) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        activity.noOfUnits = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePrice = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpenses = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDate = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPrice = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpenses = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDate = activity.findViewById(R.id.editCGTSoldDate);
        activity.fmvOn31Jan2018 = activity.findViewById(R.id.editCGTFMVOn31Jan2018);
        MaterialButton resetBtn = activity.findViewById(R.id.buttonCGTReset);
        // Codes 9 and 10 here, in place of 5 and 6 in onCreate, let the listener tell a swapped-in
        // block apart.
        resetBtn.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(activity, 9));
        MaterialButton calculateBtn = activity.findViewById(R.id.buttonCGTCalculate);
        calculateBtn.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(activity, 10));
        // Rebound before resetInputs, which clears this view's text.
        activity.errorMessage = activity.findViewById(R.id.textCGTErrorMessage);

        // Add click listener on dates
        activity.setDateClickListeners();

        // Reset all input controls
        activity.resetInputs();
    }

    /**
     * Swaps in the debt block and rebinds the same fields. No FMV or improvement field is looked
     * up here, and resetInputs and calculate use those fields only for positions 0, 2 and 4.
     */
    public static void showDebtInputs(ITFY2020IncomeCapitalGainsInputActivity activity) {
        LinearLayout assetTypeContainer = activity.assetTypeContainer;
        assetTypeContainer.removeAllViews();
        LayoutInflater inflater = activity.getLayoutInflater();
        ViewGroup parent = (ViewGroup) assetTypeContainer;
        int resource = R.layout.layout_it_fy2020_cgt_input_asset_debt;
        View columnInput = inflater.inflate(resource, parent, false);
        activity.assetTypeContainer.addView(columnInput);

        // Get all the views of asset type container.
        TextView assetTypeText = activity.findViewById(R.id.textAssetTypeTitle);
        assetTypeText.setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        // Position 3 counts units, while positions 6 and 7 count bonds; any other position keeps
        // the layout's label.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 3) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        if (activity.assetTypeSpinner
                .getSelectedItemPosition() == 6
                || activity.assetTypeSpinner
                        .getSelectedItemPosition() == 7) {
            activity.noOfUnitsLabel.setText("No. of Bonds : ");
        }
        activity.noOfUnits = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePrice = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpenses = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDate = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPrice = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpenses = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDate = activity.findViewById(R.id.editCGTSoldDate);
        MaterialButton resetBtn = activity.findViewById(R.id.buttonCGTReset);
        resetBtn.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(activity, 11));
        // In this block the submit button has the id buttonCGTSave, and it gets code 12 while
        // reset gets 11.
        MaterialButton calculateBtn = activity.findViewById(R.id.buttonCGTSave);
        calculateBtn.setOnClickListener(new ITFY2020IncomeCapitalGainsInputClickListener(activity, 12));
        activity.errorMessage = activity.findViewById(R.id.textCGTErrorMessage);

        // Add click listener on dates
        activity.setDateClickListeners();

        // Reset all input controls
        activity.resetInputs();
    }

    /**
     * Validates the visible inputs for the selected asset type and either saves a record and
     * finishes, or shows the first error found. Four paths by spinner position: 0 and 2 with units
     * and FMV, 4 with an improvement cost and date, 5 with no units, and 1, 3, 6 and 7 with units
     * only.
     */
    public static void calculate(ITFY2020IncomeCapitalGainsInputActivity activity) {
        // Hide keyboard
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window gives the token; purchasePrice is used because it is bound in
        // every block.
        inputManager.hideSoftInputFromWindow(activity.purchasePrice.getWindowToken(), 0);

        // Read inputs and validate
        SaleItemInput saleInput;
        // The position, not the label, picks the path; the label is only stored for display in the
        // record.
        int assetIndex = activity.assetTypeSpinner.getSelectedItemPosition();
        String assetTypeText = activity.assetTypeSpinner.getSelectedItem().toString();

        // Each validate call returns false to stop the chain, so later fields are not read and the
        // message shown is whatever saleInput.errorMessage holds at that point.
        if (assetIndex == 0
                || assetIndex == 2) {
            saleInput = new SaleItemInput(1);
            boolean valid;

            // Read inputs
            EditText paramNoOfUnits = activity.noOfUnits;
            EditText paramPurchasePrice = activity.purchasePrice;
            EditText paramPurchaseExpenses = activity.purchaseExpenses;
            EditText paramPurchaseDate = activity.purchaseDate;
            EditText paramSoldPrice = activity.soldPrice;
            EditText paramSoldExpenses = activity.soldExpenses;
            EditText paramSoldDate = activity.soldDate;
            EditText paramFMVOn31Jan2018 = activity.fmvOn31Jan2018;
            // The 31-Jan-2018 value is required only while its field is enabled.
            boolean validateDiscount = paramFMVOn31Jan2018.isEnabled();

            // Read & validate inputs
            // -------------------
            if ((valid = saleInput.validateUnits(paramNoOfUnits))) {
                // Read and validate purchase price
                if ((valid = saleInput.validatePurchasePrice(paramPurchasePrice))) {
                    // Read and validate purchase expenses
                    saleInput.readExpenses(paramPurchaseExpenses);
                    // read purchase date
                    saleInput.readPurchaseDate(paramPurchaseDate);

                    // Read and validate sold price
                    if ((valid = saleInput.validateSoldPrice(paramSoldPrice))) {
                        // Read and validate sold expenses
                        saleInput.readFees(paramSoldExpenses);
                        // read sold date
                        valid = saleInput.validateSoldDate(paramSoldDate);

                        // Read and validate fmv on 31-Jan-2018
                        if (valid) {
                            // An empty field becomes an error when enabled and is treated as "0"
                            // when disabled; for example, a disabled empty field gives a discount
                            // of zero.
                            String discountText = paramFMVOn31Jan2018.getText().toString();
                            if (discountText.isEmpty()) {
                                if (validateDiscount) {
                                    saleInput.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                                    valid = false;
                                } else {
                                    discountText = "0";
                                }
                            }
                            if (valid) {
                                // parseDecimal returns null for text it cannot read, which fails
                                // with the same prompt as an empty enabled field.
                                if ((saleInput.discount = DecimalParser.parseDecimal(discountText)) == null) {
                                    valid = false;
                                    saleInput.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                                }
                            }
                        }
                    }
                }
            }

            // Validate sold date should be during the current financial year.
            if (valid) {
                // A sold date that passed validateSoldDate is still rejected when it falls in
                // another financial year, and the message names the expected year.
                String saleFY = DecimalParser.financialYearOf(saleInput.soldDate);
                if (!saleFY.equals(activity.financialYear)) {
                    saleInput.errorMessage = "Sold date should be during the financial year "
                            + activity.financialYear;
                    valid = false;
                }
            }

            // Make report row and save
            if (valid) {
                // ReportRecord's general fields hold the sale: title is the year, pageCount the
                // asset position, footer the label, rowCount the units, total and average the
                // purchase price and expenses, startDate and endDate the two dates, minimum and
                // maximum the sold price and fees, and median the FMV. Code that reads these rows
                // back must use the same mapping.
                ReportRecord record = new ReportRecord();
                record.title = activity.financialYear;
                record.pageCount = assetIndex;
                record.footer = assetTypeText;
                record.rowCount = saleInput.units;
                record.total = saleInput.purchasePrice;
                record.average = saleInput.expenses;
                record.startDate = saleInput.purchaseDate;
                record.minimum = saleInput.soldPrice;
                record.maximum = saleInput.fees;
                record.endDate = saleInput.soldDate;
                record.median = saleInput.discount;
                activity.dataStore.saveCapitalGainsWithFmvA(record);

                //Finish activity
                activity.finish();
                return;
            }

            // Show error message
            activity.errorMessage.setText(saleInput.errorMessage);
        }

        // Any position not named here or in the branch above gets no validation and no message.
        if (assetIndex == 3
                || assetIndex == 1
                || assetIndex == 6
                || assetIndex == 7
                || assetIndex == 4
                || assetIndex == 5) {

            // Position 4 has no units. An improvement cost and date are kept in
            // saleInput.commission and paymentDate and stored as variance and generatedDate.
            if (assetIndex == 4) {
                saleInput = new SaleItemInput(1);
                boolean valid;

                // Read inputs
                EditText paramPurchasePrice = activity.purchasePrice;
                EditText paramPurchaseExpenses = activity.purchaseExpenses;
                EditText paramPurchaseDate = activity.purchaseDate;
                EditText paramImprovementCost = activity.improvementCost;
                EditText paramImprovementDate = activity.improvementDate;
                EditText paramSoldPrice = activity.soldPrice;
                EditText paramSoldExpenses = activity.soldExpenses;
                EditText paramSoldDate = activity.soldDate;

                // Read & validate inputs
                // -------------------
                // Read and validate purchase price
                if ((valid = saleInput.validatePurchasePrice(paramPurchasePrice))) {
                    // Read and validate purchase expenses
                    saleInput.readExpenses(paramPurchaseExpenses);
                    // read purchase date
                    saleInput.readPurchaseDate(paramPurchaseDate);

                    // Read improvement cost, zero when empty or invalid
                    String improvementCostText = paramImprovementCost.getText().toString();
                    // The improvement cost is optional: an empty field counts as zero.
                    if (improvementCostText.isEmpty()) {
                        improvementCostText = "0";
                    }
                    // Unreadable text also becomes zero instead of an error; for example "abc"
                    // parses to null and is replaced by ZERO.
                    if ((saleInput.commission = DecimalParser.parseDecimal(improvementCostText)) == null) {
                        saleInput.commission = BigDecimal.ZERO;
                    }

                    // Read and validate improvement date
                    saleInput.paymentDate = TableViews.readDate(paramImprovementDate);
                    // before and after are strict, so an improvement on the purchase day or the
                    // sold day itself passes.
                    if (saleInput.paymentDate.before(saleInput.purchaseDate)
                            || saleInput.paymentDate.after(saleInput.soldDate)) {
                        valid = false;
                        saleInput.errorMessage = "Improvement date should be between Purchase date and Sold date";
                    }

                    // Sold price and sold date are read only after the improvement date check has
                    // passed.
                    if (valid) {
                        // Read and validate sold price
                        if ((valid = saleInput.validateSoldPrice(paramSoldPrice))) {
                            // Read and validate sold expenses
                            saleInput.readFees(paramSoldExpenses);
                            // read sold date
                            valid = saleInput.validateSoldDate(paramSoldDate);
                        }
                    }
                }

                // Validate sold date should be during the current financial year.
                if (valid) {
                    String saleFY = DecimalParser.financialYearOf(saleInput.soldDate);
                    if (!saleFY.equals(activity.financialYear)) {
                        saleInput.errorMessage = "Sold date should be during the financial year "
                                + activity.financialYear;
                        valid = false;
                    }
                }

                // Make report row and save
                if (valid) {
                    ReportRecord record = new ReportRecord();
                    record.title = activity.financialYear;
                    record.pageCount = assetIndex;
                    record.footer = assetTypeText;
                    record.total = saleInput.purchasePrice;
                    record.average = saleInput.expenses;
                    record.startDate = saleInput.purchaseDate;
                    record.variance = saleInput.commission;
                    record.generatedDate = saleInput.paymentDate;
                    record.minimum = saleInput.soldPrice;
                    record.maximum = saleInput.fees;
                    record.endDate = saleInput.soldDate;
                    // No FMV applies to this position, so median is stored as zero.
                    record.median = BigDecimal.ZERO;
                    activity.dataStore.saveCapitalGainsWithFmvA(record);

                    //Finish activity
                    activity.finish();
                } else {
                    activity.errorMessage.setText(saleInput.errorMessage);
                }
                // Returns so that position 4 does not also run the units path further down.
                return;
            }

            // Position 5 follows the same chain as the units path but without a units field.
            if (assetIndex == 5) {
                saleInput = new SaleItemInput(1);
                boolean valid;

                // Read inputs
                EditText paramPurchasePrice = activity.purchasePrice;
                EditText paramPurchaseExpenses = activity.purchaseExpenses;
                EditText paramPurchaseDate = activity.purchaseDate;
                EditText paramSoldPrice = activity.soldPrice;
                EditText paramSoldExpenses = activity.soldExpenses;
                EditText paramSoldDate = activity.soldDate;

                // Read & validate inputs
                // -------------------
                if ((valid = saleInput.validatePurchasePrice(paramPurchasePrice))) {
                    // Read and validate purchase expenses
                    saleInput.readExpenses(paramPurchaseExpenses);
                    // read purchase date
                    saleInput.readPurchaseDate(paramPurchaseDate);

                    // Read and validate sold price
                    if ((valid = saleInput.validateSoldPrice(paramSoldPrice))) {
                        // Read and validate sold expenses
                        saleInput.readFees(paramSoldExpenses);
                        // read sold date
                        valid = saleInput.validateSoldDate(paramSoldDate);
                    }
                }

                // Validate sold date should be during the current financial year.
                if (valid) {
                    String saleFY = DecimalParser.financialYearOf(saleInput.soldDate);
                    if (!saleFY.equals(activity.financialYear)) {
                        saleInput.errorMessage = "Sold date should be during the financial year "
                                + activity.financialYear;
                        valid = false;
                    }
                }

                // Make report row and save
                if (valid) {
                    ReportRecord record = new ReportRecord();
                    record.title = activity.financialYear;
                    record.pageCount = assetIndex;
                    record.footer = assetTypeText;
                    record.total = saleInput.purchasePrice;
                    record.average = saleInput.expenses;
                    record.startDate = saleInput.purchaseDate;
                    record.minimum = saleInput.soldPrice;
                    record.maximum = saleInput.fees;
                    record.endDate = saleInput.soldDate;
                    record.median = BigDecimal.ZERO;
                    activity.dataStore.saveCapitalGainsWithFmvA(record);

                    //Finish activity
                    activity.finish();
                } else {
                    activity.errorMessage.setText(saleInput.errorMessage);
                }
                // Returns before the units path, which would otherwise fail on a units field this
                // block does not have.
                return;
            }

            // Positions 1, 3, 6 and 7 remain: units, prices, expenses and dates, with no FMV.
            saleInput = new SaleItemInput(1);
            boolean valid;

            // Read inputs
            EditText paramNoOfUnits = activity.noOfUnits;
            EditText paramPurchasePrice = activity.purchasePrice;
            EditText paramPurchaseExpenses = activity.purchaseExpenses;
            EditText paramPurchaseDate = activity.purchaseDate;
            EditText paramSoldPrice = activity.soldPrice;
            EditText paramSoldExpenses = activity.soldExpenses;
            EditText paramSoldDate = activity.soldDate;

            // Read & validate inputs
            // -------------------
            if ((valid = saleInput.validateUnits(paramNoOfUnits))) {
                // Read and validate purchase price
                if ((valid = saleInput.validatePurchasePrice(paramPurchasePrice))) {
                    // Read and validate purchase expenses
                    saleInput.readExpenses(paramPurchaseExpenses);
                    // read purchase date
                    saleInput.readPurchaseDate(paramPurchaseDate);

                    // Read and validate sold price
                    if ((valid = saleInput.validateSoldPrice(paramSoldPrice))) {
                        // Read and validate sold expenses
                        saleInput.readFees(paramSoldExpenses);
                        // read sold date
                        valid = saleInput.validateSoldDate(paramSoldDate);
                    }
                }
            }

            // Validate sold date should be during the current financial year.
            if (valid) {
                String saleFY = DecimalParser.financialYearOf(saleInput.soldDate);
                if (!saleFY.equals(activity.financialYear)) {
                    saleInput.errorMessage = "Sold date should be during the financial year "
                            + activity.financialYear;
                    valid = false;
                }
            }

            // Make report row and save
            if (valid) {
                ReportRecord record = new ReportRecord();
                record.title = activity.financialYear;
                record.pageCount = assetIndex;
                record.footer = assetTypeText;
                record.rowCount = saleInput.units;
                record.total = saleInput.purchasePrice;
                record.average = saleInput.expenses;
                record.startDate = saleInput.purchaseDate;
                record.minimum = saleInput.soldPrice;
                record.maximum = saleInput.fees;
                record.endDate = saleInput.soldDate;
                // These positions have no 31-Jan-2018 value, so median is stored as zero to match
                // the other paths.
                record.median = BigDecimal.ZERO;
                activity.dataStore.saveCapitalGainsWithFmvA(record);

                //Finish activity
                activity.finish();
            } else {
                activity.errorMessage.setText(saleInput.errorMessage);
            }
        }
    }

}
