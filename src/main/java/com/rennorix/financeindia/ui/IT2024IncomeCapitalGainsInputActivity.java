/*
 * Collects one capital-gains sale for a given financial year, validates it by asset type and
 * stores it as a TransactionRecord through TaxDatabaseHelper before closing. onCreate reads the
 * year, inflates the equity sub-form into a container and binds its fields. showEquityInputs and
 * showDebtInputs later swap that sub-form and re-find the public view fields, so those fields
 * point at the current child. Listeners built with this activity and an integer code handle reset,
 * save and date picking. saveEntry picks a validation branch from the spinner position, stops at
 * the first failed check and shows its message.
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

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import dates.DateFormats;

import app.report2.TableViews;

import app.model.TransactionRecord;

import app.listeners.It2024CapitalGainsClickListener;
import app.listeners.SpinnerItemListener;
import app.listeners.DatePickListener;

import app.database.TaxDatabaseHelper;

import app.lanvara.LanvaRaForm;

import app.util.DecimalParser;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * The public view fields are shared state: the static helpers below read and replace them through
 * the activity passed in as context.
 */
public class IT2024IncomeCapitalGainsInputActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    // Data
    public String financialYear;
    /**
     * Created in onCreate; saveEntry uses it to persist the finished record.
     */
    public TaxDatabaseHelper taxDatabase;

    /**
     * Its selected position, 0 to 7 in the branches below, decides which fields resetInputs
     * clears, which label text the swap methods set and which saveEntry branch validates.
     */
    public Spinner assetTypeSpinner;
    /**
     * Holds one sub-form at a time; the swap methods remove all children before adding the newly
     * inflated layout.
     */
    public LinearLayout assetTypeLayout;
    public TextView noOfUnitsLabel;
    /**
     * Validated only by the saveEntry branches for positions 0, 1, 2, 3, 6 and 7.
     */
    public EditText noOfUnitsInput;
    public EditText purchasePriceInput;
    public EditText purchaseExpensesInput;
    public EditText purchaseDateInput;
    public EditText soldPriceInput;
    public EditText soldExpensesInput;
    public EditText soldDateInput;
    /**
     * Read only for positions 0 and 2; if the field is disabled, a blank entry is taken as zero.
     */
    public EditText fmvInput;
    /**
     * Improvement cost and date are read and reset only when position 4 is selected.
     */
    public EditText improvementCostInput;
    public EditText improvementDateInput;

    // error
    public TextView errorMessageView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2024_income_capital_gains_input);

        i4_2.loadBanner(findViewById(R.id.adView));

        // After recreation the year comes from the saved bundle, otherwise from the launching
        // intent. The extra is removed from the intent once read, so onSaveInstanceState carries
        // it from then on.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        getIntent().removeExtra("FINANCIAL_YEAR");

        taxDatabase = new TaxDatabaseHelper(this, 0);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);
        assetTypeLayout = findViewById(R.id.layoutCTGAssetTypeSelector);
        // Inflated with attachToRoot false and then added by hand, so the equity sub-form is
        // attached before the findViewById calls below look up its fields.
        View newView = (getLayoutInflater().inflate(R.layout.layout_it_2024_cgt_input_asset_equity, assetTypeLayout, false));
        assetTypeLayout.addView(newView);

        TextView textAssetTypeTitle = findViewById(R.id.textAssetTypeTitle);

        noOfUnitsLabel = findViewById(R.id.textCGTNoOfUnits);
        noOfUnitsInput = findViewById(R.id.editCGTNoOfUnits);
        purchasePriceInput = findViewById(R.id.editCGTPurchasePrice);
        purchaseExpensesInput = findViewById(R.id.editCGTPurchaseExpenses);
        purchaseDateInput = findViewById(R.id.editCGTPurchaseDate);
        soldPriceInput = findViewById(R.id.editCGTSoldPrice);
        soldExpensesInput = findViewById(R.id.editCGTSoldExpenses);
        soldDateInput = findViewById(R.id.editCGTSoldDate);
        fmvInput = findViewById(R.id.editCGTFMVOn31Jan2018);

        MaterialButton buttonReset = findViewById(R.id.buttonCGTReset);
        // Reset and save share one listener class and are told apart by the integer code passed
        // with the activity.
        buttonReset.setOnClickListener(new It2024CapitalGainsClickListener(this, 5));
        MaterialButton buttonSave = findViewById(R.id.buttonCGTCalculate);
        buttonSave.setOnClickListener(new It2024CapitalGainsClickListener(this, 6));

        // error
        errorMessageView = findViewById(R.id.textCGTErrorMessage);

        BigDecimal ZERO = BigDecimal.ZERO;

        Date dateZero = new Date();
        Date dateMin = new Date();
        Date dateMax = new Date();

        // Spinner
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 4));

        // Date Time Fields
        bindDateFields();

        // Runs last because it needs every field already found; it also fills both date fields
        // with today's date text.
        resetInputs();
    }

    /**
     * Stores the year under the same key onCreate reads.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Must be called again after each sub-form swap, because the date fields are then new views
     * with no click listener; codes 7 and 8 mark the purchase and sold date fields.
     */
    public final void bindDateFields() {
        // Date Time Fields
        purchaseDateInput.setOnClickListener(new It2024CapitalGainsClickListener(this, 7));
        soldDateInput.setOnClickListener(new It2024CapitalGainsClickListener(this, 8));
    }

    /**
     * Which fields are cleared depends on the spinner position. For example, position 5 clears
     * only the prices, expenses and error text and resets both dates to today, while position 0
     * also clears units and the fair market value.
     */
    public final void resetInputs() {

        int assetSelected = assetTypeSpinner.getSelectedItemPosition();


        if (assetSelected == 0 || assetSelected == 1 ||
                assetSelected == 2 || assetSelected == 3 ||
                assetSelected == 6 || assetSelected == 7) {
            noOfUnitsInput.setText("");
            noOfUnitsInput.setError(null);
        }

        purchasePriceInput.setText("");
        purchasePriceInput.setError(null);

        purchaseExpensesInput.setText("");
        purchaseExpensesInput.setError(null);

        purchaseDateInput.setText(DecimalParser.currentDateText());
        purchaseDateInput.setError(null);

        soldPriceInput.setText("");
        soldPriceInput.setError(null);

        soldExpensesInput.setText("");
        soldExpensesInput.setError(null);

        soldDateInput.setText(DecimalParser.currentDateText());
        soldDateInput.setError(null);

        if (assetSelected == 4) {
            improvementCostInput.setText("");
            improvementCostInput.setError(null);

            improvementDateInput.setText(DecimalParser.currentDateText());
            improvementDateInput.setError(null);
        }

        if (assetSelected == 0 || assetSelected == 2) {
            fmvInput.setText("");
            fmvInput.setError(null);
        }

        errorMessageView.setText("");
    }

    /**
     * Opens a date picker preset to the date currently in the tapped field and limited to
     * 01-Jan-1900 through 31-Dec-2100. DatePickListener is given the same view and code 1.
     */
    public static void showDatePicker(IT2024IncomeCapitalGainsInputActivity context, View v) {
        EditText dateTextField = (EditText) v;
        Date selectedDate = TableViews.readDate(dateTextField);

        Calendar selectedDate_Calendar = Calendar.getInstance();
        selectedDate_Calendar.setTime(selectedDate);
        int year = selectedDate_Calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on unchanged.
        int month = selectedDate_Calendar.get(Calendar.MONTH);
        int day = selectedDate_Calendar.get(Calendar.DATE);

        DatePickerDialog dpd = new DatePickerDialog(context, new DatePickListener(context, v, 1), year, month, day);


        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(DateFormats.parseDate("01-Jan-1900"));
        dpd.getDatePicker().setMinDate(minCalendar.getTimeInMillis());

        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(DateFormats.parseDate("31-Dec-2100"));
        dpd.getDatePicker().setMaxDate(maxCalendar.getTimeInMillis());

        dpd.show();
    }

    /**
     * Builds one record from the visible fields using the branch that matches the spinner
     * position. On success it saves the record and closes the activity; on failure it shows the
     * first error and leaves the form open. A position that matches no branch saves nothing and
     * shows no message.
     */
    public static void saveEntry(IT2024IncomeCapitalGainsInputActivity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);

        // Hides the soft keyboard first, using the purchase price field's window token, so the
        // error text below the form is not covered.
        imm.hideSoftInputFromWindow(context.purchasePriceInput.getWindowToken(), 0);

        boolean success = false;

        TransactionRecord record = new TransactionRecord();
        // These common fields are set before any branch runs: the financial year, the spinner
        // position as status and the spinner's item text as memo.
        record.reference = context.financialYear;

        int assetSelected = context.assetTypeSpinner.getSelectedItemPosition();
        record.status = assetSelected;
        String assetName = context.assetTypeSpinner.getSelectedItem().toString();
        record.memo = assetName;

        // Positions 0 and 2 also take the fair market value as on 31-Jan-2018
        if (assetSelected == 0 || assetSelected == 2) {
            // Each later step runs only while success holds, so errorMessage keeps the first
            // failure. The expense and purchase date setters do not change success.
            LanvaRaForm formCGT = new LanvaRaForm(0);
            success = formCGT.validateQuantity(context.noOfUnitsInput);

            if (success) {
                success = formCGT.validatePurchasePrice(context.purchasePriceInput);
            }
            if (success) {
                formCGT.setAcquisitionCost(context.purchaseExpensesInput);
            }
            if (success) {
                formCGT.setPurchaseDate(context.purchaseDateInput);
            }
            if (success) {
                success = formCGT.validateSoldPrice(context.soldPriceInput);
            }
            if (success) {
                formCGT.setSaleExpenses(context.soldExpensesInput);
            }
            if (success) {
                success = formCGT.validateSoldDate(context.soldDateInput);
            }

            if (success) {
                // A non-empty entry must parse to a number. A blank entry is an error while the
                // field is enabled and becomes 0 when it is disabled. For example, a blank
                // disabled field stores 0 as penalty, but a blank enabled field shows the
                // 31-Jan-2018 message.
                boolean enableFMV = context.fmvInput.isEnabled();
                boolean unDefinedFmv = false;
                String inputStr = context.fmvInput.getText().toString();
                if (!inputStr.isEmpty()) {
                    formCGT.fairMarketPrice = DecimalParser.parseDecimal(inputStr);
                    if (formCGT.fairMarketPrice == null) {
                        unDefinedFmv = true;
                    }
                } else if (enableFMV) {
                    unDefinedFmv = true;
                } else {
                    formCGT.fairMarketPrice = DecimalParser.parseDecimal("0");
                    if (formCGT.fairMarketPrice == null) {
                        unDefinedFmv = true;
                    }
                }
                if (unDefinedFmv) {
                    formCGT.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                    success = false;
                }
            }

            if (success) {
                // This is a plain string comparison, so the text financialYearOf returns must
                // match the stored year exactly, or the sale is rejected.
                String soldYear = DecimalParser.financialYearOf(formCGT.soldDate);
                if (soldYear.equals(context.financialYear)) {
                    success = true;
                } else {
                    formCGT.errorMessage = "Sold date should be during the financial year " + context.financialYear;
                    success = false;
                }
            }

            if (success) {
                // Field mapping: quantity to ratio, purchase price to principal, purchase expenses
                // to payment, purchase date to createdDate, sold price to balance, sale expenses
                // to surcharge, sold date to postedDate and fair market value to penalty.
                record.ratio = formCGT.quantity;

                record.principal = formCGT.purchasePrice;
                record.payment = formCGT.acquisitionCost;
                record.createdDate = formCGT.purchaseDate;

                record.balance = formCGT.soldPrice;
                record.surcharge = formCGT.saleExpenses;
                record.postedDate = formCGT.soldDate;

                record.penalty = formCGT.fairMarketPrice;

                context.taxDatabase.saveLanvaRa(record);
                // finish is reached only after a save, so a failed validation keeps the user on
                // the form with the message shown.
                context.finish();
            } else {
                context.errorMessageView.setText(formCGT.errorMessage);
            }
        }

        // Position 5 has no quantity check, so record.ratio is never assigned in this branch.
        if (assetSelected == 5) {
            LanvaRaForm formCGT = new LanvaRaForm(0);

            success = formCGT.validatePurchasePrice(context.purchasePriceInput);
            if (success) {
                formCGT.setAcquisitionCost(context.purchaseExpensesInput);
            }
            if (success) {
                formCGT.setPurchaseDate(context.purchaseDateInput);
            }
            if (success) {
                success = formCGT.validateSoldPrice(context.soldPriceInput);
            }
            if (success) {
                formCGT.setSaleExpenses(context.soldExpensesInput);
            }
            if (success) {
                success = formCGT.validateSoldDate(context.soldDateInput);
            }

            if (success) {
                String soldYear = DecimalParser.financialYearOf(formCGT.soldDate);
                if (soldYear.equals(context.financialYear)) {
                    success = true;
                } else {
                    formCGT.errorMessage = "Sold date should be during the financial year " + context.financialYear;
                    success = false;
                }
            }

            if (success) {
                record.principal = formCGT.purchasePrice;
                record.payment = formCGT.acquisitionCost;
                record.createdDate = formCGT.purchaseDate;

                record.balance = formCGT.soldPrice;
                record.surcharge = formCGT.saleExpenses;
                record.postedDate = formCGT.soldDate;

                // Branches without a fair market value store zero as penalty.
                record.penalty = BigDecimal.ZERO;


                context.taxDatabase.saveLanvaRa(record);
                context.finish();
            } else {
                context.errorMessageView.setText(formCGT.errorMessage);
            }
        }

        // Position 4 adds an improvement cost and date between the purchase and sale checks.
        if (assetSelected == 4) {
            LanvaRaForm formCGT = new LanvaRaForm(0);

            success = formCGT.validatePurchasePrice(context.purchasePriceInput);
            if (success) {
                formCGT.setAcquisitionCost(context.purchaseExpensesInput);
            }
            if (success) {
                formCGT.setPurchaseDate(context.purchaseDateInput);
            }

            if (success) {
                // A blank or unparsable cost is taken as zero rather than rejected.
                String improvementCostValue = context.improvementCostInput.getText().toString();
                if (improvementCostValue.isEmpty()) {
                    improvementCostValue = "0";
                }
                formCGT.improvementCost = DecimalParser.parseDecimal(improvementCostValue);
                if (formCGT.improvementCost == null) {
                    formCGT.improvementCost = BigDecimal.ZERO;
                }
                formCGT.improvementDate = TableViews.readDate(context.improvementDateInput);
                // before and after are strict, so an improvement date equal to either bound
                // passes.
                if (formCGT.improvementDate.before(formCGT.purchaseDate) || formCGT.improvementDate.after(formCGT.soldDate)) {
                    success = false;
                    formCGT.errorMessage = "Improvement date should be between Purchase date and Sold date";
                }
            }

            if (success) {
                success = formCGT.validateSoldPrice(context.soldPriceInput);
            }
            if (success) {
                formCGT.setSaleExpenses(context.soldExpensesInput);
            }
            if (success) {
                success = formCGT.validateSoldDate(context.soldDateInput);
            }

            if (success) {
                String soldYear = DecimalParser.financialYearOf(formCGT.soldDate);
                if (soldYear.equals(context.financialYear)) {
                    success = true;
                } else {
                    formCGT.errorMessage = "Sold date should be during the financial year " + context.financialYear;
                    success = false;
                }
            }

            if (success) {
                record.principal = formCGT.purchasePrice;
                record.payment = formCGT.acquisitionCost;
                record.createdDate = formCGT.purchaseDate;

                // Only this branch fills commission and dueDate, with the improvement cost and
                // date.
                record.commission = formCGT.improvementCost;
                record.dueDate = formCGT.improvementDate;

                record.balance = formCGT.soldPrice;
                record.surcharge = formCGT.saleExpenses;
                record.postedDate = formCGT.soldDate;

                record.penalty = BigDecimal.ZERO;


                context.taxDatabase.saveLanvaRa(record);
                context.finish();
            } else {
                context.errorMessageView.setText(formCGT.errorMessage);
            }
        }

        // Same checks as positions 0 and 2, except that no fair market value is read and penalty
        // is stored as zero.
        if (assetSelected == 1 || assetSelected == 3 || assetSelected == 6 || assetSelected == 7) {
            LanvaRaForm formCGT = new LanvaRaForm(0);
            success = formCGT.validateQuantity(context.noOfUnitsInput);
            if (success) {
                success = formCGT.validatePurchasePrice(context.purchasePriceInput);
            }
            if (success) {
                formCGT.setAcquisitionCost(context.purchaseExpensesInput);
            }
            if (success) {
                formCGT.setPurchaseDate(context.purchaseDateInput);
            }
            if (success) {
                success = formCGT.validateSoldPrice(context.soldPriceInput);
            }
            if (success) {
                formCGT.setSaleExpenses(context.soldExpensesInput);
            }
            if (success) {
                success = formCGT.validateSoldDate(context.soldDateInput);
            }

            if (success) {
                String soldYear = DecimalParser.financialYearOf(formCGT.soldDate);
                if (soldYear.equals(context.financialYear)) {
                    success = true;
                } else {
                    formCGT.errorMessage = "Sold date should be during the financial year " + context.financialYear;
                    success = false;
                }
            }

            if (success) {
                record.ratio = formCGT.quantity;

                record.principal = formCGT.purchasePrice;
                record.payment = formCGT.acquisitionCost;
                record.createdDate = formCGT.purchaseDate;

                record.balance = formCGT.soldPrice;
                record.surcharge = formCGT.saleExpenses;
                record.postedDate = formCGT.soldDate;

                record.penalty = BigDecimal.ZERO;


                context.taxDatabase.saveLanvaRa(record);
                context.finish();
            } else {
                context.errorMessageView.setText(formCGT.errorMessage);
            }
        }
    }

    /**
     * Replaces the sub-form with the equity layout, then re-finds every field, including the fair
     * market value, because the old views are discarded. It then rewires the buttons with codes 9
     * and 10, rebinds the date fields and resets the inputs.
     */
    public static void showEquityInputs(IT2024IncomeCapitalGainsInputActivity context) {
        context.assetTypeLayout.removeAllViews();
        View newView = (context.getLayoutInflater().inflate(R.layout.layout_it_2024_cgt_input_asset_equity, context.assetTypeLayout, false));
        context.assetTypeLayout.addView(newView);

        TextView textAssetTypeTitle = context.findViewById(R.id.textAssetTypeTitle);

        textAssetTypeTitle.setText(context.assetTypeSpinner.getSelectedItem().toString());

        context.noOfUnitsLabel = context.findViewById(R.id.textCGTNoOfUnits);

        // Only position 2 overrides the units label; other positions keep the layout's own text.
        if (context.assetTypeSpinner.getSelectedItemPosition() == 2) {
            context.noOfUnitsLabel.setText("No. of Units : ");
        }

        context.noOfUnitsInput = context.findViewById(R.id.editCGTNoOfUnits);
        context.purchasePriceInput = context.findViewById(R.id.editCGTPurchasePrice);
        context.purchaseExpensesInput = context.findViewById(R.id.editCGTPurchaseExpenses);
        context.purchaseDateInput = context.findViewById(R.id.editCGTPurchaseDate);
        context.soldPriceInput = context.findViewById(R.id.editCGTSoldPrice);
        context.soldExpensesInput = context.findViewById(R.id.editCGTSoldExpenses);
        context.soldDateInput = context.findViewById(R.id.editCGTSoldDate);
        context.fmvInput = context.findViewById(R.id.editCGTFMVOn31Jan2018);

        MaterialButton buttonReset = context.findViewById(R.id.buttonCGTReset);
        buttonReset.setOnClickListener(new It2024CapitalGainsClickListener(context, 9));
        MaterialButton buttonSave = context.findViewById(R.id.buttonCGTCalculate);
        buttonSave.setOnClickListener(new It2024CapitalGainsClickListener(context, 10));

        // error
        context.errorMessageView = context.findViewById(R.id.textCGTErrorMessage);

        // Date Time Fields
        context.bindDateFields();

        context.resetInputs();
    }

    /**
     * Replaces the sub-form with the debt layout and re-finds its price, expense, date and units
     * fields. It then rewires reset and save with codes 11 and 12, rebinds the date fields and
     * resets the inputs.
     */
    public static void showDebtInputs(IT2024IncomeCapitalGainsInputActivity context) {
        context.assetTypeLayout.removeAllViews();
        View newView = (context.getLayoutInflater().inflate(R.layout.layout_it_2024_cgt_input_asset_debt, context.assetTypeLayout, false));
        context.assetTypeLayout.addView(newView);

        TextView textAssetTypeTitle = context.findViewById(R.id.textAssetTypeTitle);

        textAssetTypeTitle.setText(context.assetTypeSpinner.getSelectedItem().toString());

        context.noOfUnitsLabel = context.findViewById(R.id.textCGTNoOfUnits);

        // Position 3 labels the quantity as units, and positions 6 and 7 label it as bonds; other
        // positions keep the layout's text.
        if (context.assetTypeSpinner.getSelectedItemPosition() == 3) {
            context.noOfUnitsLabel.setText("No. of Units : ");
        }
        if (context.assetTypeSpinner.getSelectedItemPosition() == 6 || context.assetTypeSpinner.getSelectedItemPosition() == 7) {
            context.noOfUnitsLabel.setText("No. of Bonds : ");
        }

        context.noOfUnitsInput = context.findViewById(R.id.editCGTNoOfUnits);
        context.purchasePriceInput = context.findViewById(R.id.editCGTPurchasePrice);
        context.purchaseExpensesInput = context.findViewById(R.id.editCGTPurchaseExpenses);
        context.purchaseDateInput = context.findViewById(R.id.editCGTPurchaseDate);
        context.soldPriceInput = context.findViewById(R.id.editCGTSoldPrice);
        context.soldExpensesInput = context.findViewById(R.id.editCGTSoldExpenses);
        context.soldDateInput = context.findViewById(R.id.editCGTSoldDate);

        MaterialButton buttonReset = context.findViewById(R.id.buttonCGTReset);
        buttonReset.setOnClickListener(new It2024CapitalGainsClickListener(context, 11));
        // In the debt layout the save button has a different id from the equity layout's calculate
        // button.
        MaterialButton buttonSave = context.findViewById(R.id.buttonCGTSave);
        buttonSave.setOnClickListener(new It2024CapitalGainsClickListener(context, 12));

        // error
        context.errorMessageView = context.findViewById(R.id.textCGTErrorMessage);

        // Date Time Fields
        context.bindDateFields();

        context.resetInputs();
    }

}
