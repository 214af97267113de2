/*
 * Collects one capital-gains transaction for a financial year, validates it, stores it and closes
 * the screen. onCreate reads the year, inflates the equity field layout into a container, and
 * wires the buttons, date fields and asset-type spinner to listener objects. The static helpers
 * setupEquityInputs and setupDebtInputs swap the container's layout and look up every field again,
 * because the public EditText fields are shared state read by resetInputFields and
 * calculateCapitalGains. calculateCapitalGains branches on the spinner position and runs the
 * matching LanvaRaForm validation. It then requires the sold date to fall in the activity's
 * financial year, copies the form values into a Snapshot4, saves it through TaxDatabaseHelper and
 * finishes.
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

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import base.BaseActivity;

import app.lanvara.LanvaRaForm;

import app.database.TaxDatabaseHelper;

import dates.DateFormats;

import app.listeners.DatePickListener;
import app.listeners.It2025IncomeCapitalGainsInputClickListener;
import app.listeners.SpinnerItemListener;

import app.model.Snapshot4;

import app.util.DecimalParser;

import app.report2.TableViews;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * The view fields are public and are reassigned whenever the asset layout is swapped, so listener
 * objects and the static helpers reach the current views through them rather than through
 * references captured earlier.
 */
public class IT2025IncomeCapitalGainsInputActivity extends BaseActivity {

    public static final int DEFAULT_SELECTION = 0;
    public LinearLayout assetTypeContainer;
    public TextView errorMessage, unitsLabel;
    public Spinner assetTypeSpinner;
    public EditText unitsInput, purchasePriceInput, purchaseExpensesInput, purchaseDateInput, soldPriceInput, soldExpensesInput, soldDateInput, secondaryAmountInput, secondaryDateInput, fmvOn31Jan2018Input;
    /**
     * Key of the year being edited; it is kept across recreation and compared verbatim with the
     * year string derived from the sold date.
     */
    public String financialYear;
    public TaxDatabaseHelper taxDataStore;

    public IT2025IncomeCapitalGainsInputActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2025_income_capital_gains_input);
        i4_2.loadBanner(findViewById(R.id.adView));
        Bundle bundle = getIntent().getExtras();
        // On recreation the year comes from the saved state, because the extra is removed from the
        // intent on the first pass; a first launch therefore needs FINANCIAL_YEAR among the intent
        // extras.
        this.financialYear = savedInstanceState != null ? savedInstanceState.getString("FINANCIAL_YEAR") : bundle.getString("FINANCIAL_YEAR");
        // Once the extra is removed, only onSaveInstanceState carries the year across recreation.
        getIntent().removeExtra("FINANCIAL_YEAR");
        this.taxDataStore = new TaxDatabaseHelper(this, 1);
        setupToolbar(findViewById(R.id.toolbar));
        this.assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);
        this.assetTypeContainer = findViewById(R.id.layoutCTGAssetTypeSelector);
        // The equity layout is inflated first so that the findViewById calls below resolve fields
        // inside it; attachToRoot is false, so addView is what places it in the container.
        View equityInput = getLayoutInflater().inflate(R.layout.layout_it_2025_cgt_input_asset_equity, this.assetTypeContainer, false);
        this.assetTypeContainer.addView(equityInput);
        TextView textAssetTypeTitle = findViewById(R.id.textAssetTypeTitle);
        this.unitsLabel = findViewById(R.id.textCGTNoOfUnits);
        this.unitsInput = findViewById(R.id.editCGTNoOfUnits);
        this.purchasePriceInput = findViewById(R.id.editCGTPurchasePrice);
        this.purchaseExpensesInput = findViewById(R.id.editCGTPurchaseExpenses);
        this.purchaseDateInput = findViewById(R.id.editCGTPurchaseDate);
        this.soldPriceInput = findViewById(R.id.editCGTSoldPrice);
        this.soldExpensesInput = findViewById(R.id.editCGTSoldExpenses);
        this.soldDateInput = findViewById(R.id.editCGTSoldDate);
        this.fmvOn31Jan2018Input = findViewById(R.id.editCGTFMVOn31Jan2018);
        MaterialButton buttonCGTReset = findViewById(R.id.buttonCGTReset);
        // Reset and calculate share one listener class, built here with the integers 5 and 6; the
        // layout-swap helpers later rebind these buttons with other integers.
        buttonCGTReset.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(this, 5));
        MaterialButton buttonCGTCalculate = findViewById(R.id.buttonCGTCalculate);
        buttonCGTCalculate.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(this, 6));
        this.errorMessage = findViewById(R.id.textCGTErrorMessage);
        BigDecimal zero = BigDecimal.ZERO;
        new Date();
        new Date();
        new Date();
        this.assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 5));
        this.bindDateClickListeners();
        // Reset runs last, after every field reference and date listener is in place, because it
        // writes into those fields; it also fills both date fields with today's date.
        this.resetInputFields();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back when savedInstanceState is non-null.
        outState.putString("FINANCIAL_YEAR", this.financialYear);
    }

    /**
     * Must run again after each layout swap, because the date EditTexts are then new views and the
     * old listeners left with the removed ones.
     */
    public final void bindDateClickListeners() {
        this.purchaseDateInput.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(this, 7));
        this.soldDateInput.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(this, 8));
    }

    /**
     * Clears the fields that belong to the current spinner position: units for positions 0 to 3, 6
     * and 7, the secondary amount and date for 4, and the FMV field for 0 and 2. The price,
     * expense and date fields are reset at every position. At position 5, for example, only those
     * common fields and the error text change. Dates are set to DecimalParser.today() rather than
     * emptied, so showDatePicker starts from today.
     */
    public final void resetInputFields() {
        int assetType = this.assetTypeSpinner.getSelectedItemPosition();
        if (assetType == 0 || assetType == 1 || assetType == 2 || assetType == 3 || assetType == 6 || assetType == 7) {
            this.unitsInput.setText("");
            this.unitsInput.setError(null);
        }

        this.purchasePriceInput.setText("");
        this.purchasePriceInput.setError(null);
        this.purchaseExpensesInput.setText("");
        this.purchaseExpensesInput.setError(null);
        this.purchaseDateInput.setText(DecimalParser.today());
        this.purchaseDateInput.setError(null);
        this.soldPriceInput.setText("");
        this.soldPriceInput.setError(null);
        this.soldExpensesInput.setText("");
        this.soldExpensesInput.setError(null);
        this.soldDateInput.setText(DecimalParser.today());
        this.soldDateInput.setError(null);
        if (assetType == 4) {
            this.secondaryAmountInput.setText("");
            this.secondaryAmountInput.setError(null);
            this.secondaryDateInput.setText(DecimalParser.today());
            this.secondaryDateInput.setError(null);
        }

        if (assetType == 0 || assetType == 2) {
            this.fmvOn31Jan2018Input.setText("");
            this.fmvOn31Jan2018Input.setError(null);
        }

        this.errorMessage.setText("");
    }

    /**
     * Opens a dialog preset to the date now in the field, as parsed by TableViews.readDate, and
     * hands the picked date to a DatePickListener tied to that same view. Calendar.MONTH is
     * zero-based, as DatePickerDialog expects, so no adjustment is made. The selectable range is
     * 01-Jan-1900 to 31-Dec-2100; one Calendar serves both bounds because each bound's millis are
     * read before the next setTime.
     */
    public static void showDatePicker(IT2025IncomeCapitalGainsInputActivity activity, View editText) {
        Date selectedDate = TableViews.readDate((EditText)editText);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickListener(activity, editText, 2),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        Calendar minDate = Calendar.getInstance();
        minDate.setTime(DateFormats.parse("01-Jan-1900"));
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        minDate.setTime(DateFormats.parse("31-Dec-2100"));
        datePickerDialog.getDatePicker().setMaxDate(minDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Replaces whatever asset layout the container holds with the equity one and looks up every
     * field again, because the previous EditTexts were removed with the old layout. The title
     * shows the spinner's current text. Only position 2 changes the units label; other positions
     * keep the layout's own text. The lookups must finish before bindDateClickListeners and
     * resetInputFields, which act on these fields.
     */
    public static void setupEquityInputs(IT2025IncomeCapitalGainsInputActivity activity) {
        activity.assetTypeContainer.removeAllViews();
        View equityInput = activity.getLayoutInflater().inflate(R.layout.layout_it_2025_cgt_input_asset_equity, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(equityInput);
        TextView textAssetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        textAssetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.unitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 2) {
            activity.unitsLabel.setText("No. of Units : ");
        }

        activity.unitsInput = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);
        activity.fmvOn31Jan2018Input = activity.findViewById(R.id.editCGTFMVOn31Jan2018);
        MaterialButton buttonCGTReset = activity.findViewById(R.id.buttonCGTReset);
        // These buttons are rebound with listener integers 9 and 10 instead of the 5 and 6 used in
        // onCreate.
        buttonCGTReset.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(activity, 9));
        MaterialButton buttonCGTCalculate = activity.findViewById(R.id.buttonCGTCalculate);
        buttonCGTCalculate.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(activity, 10));
        activity.errorMessage = activity.findViewById(R.id.textCGTErrorMessage);
        activity.bindDateClickListeners();
        activity.resetInputFields();
    }

    /**
     * Hides the keyboard, then validates and saves according to the spinner position. The position
     * checks don't overlap, so at most one branch runs, and a position outside 0 to 7 does
     * nothing. Each branch ends either by storing a Snapshot4 and finishing the activity, or by
     * showing the form's error text and keeping the screen open.
     */
    public static void calculateCapitalGains(IT2025IncomeCapitalGainsInputActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
        int assetType = activity.assetTypeSpinner.getSelectedItemPosition();
        String assetTypeName = activity.assetTypeSpinner.getSelectedItem().toString();
        if (assetType == 0 || assetType == 2) {
            LanvaRaForm lanvaRaForm = new LanvaRaForm(1);
            // Along with the fields, passes whether the FMV field is currently enabled.
            boolean validForm = lanvaRaForm.validateWithFairMarketPrice(activity.unitsInput, activity.purchasePriceInput,
                    activity.purchaseExpensesInput, activity.purchaseDateInput,
                    activity.soldPriceInput, activity.soldExpensesInput,
                    activity.soldDateInput, activity.fmvOn31Jan2018Input,
                    activity.fmvOn31Jan2018Input.isEnabled());
            // The year check runs only once the form is valid, so soldDate is filled. The string
            // readDateString derives from it must equal financialYear exactly; otherwise the save
            // is refused with a message naming the year.
            if (validForm && !DecimalParser.readDateString(lanvaRaForm.soldDate).equals(activity.financialYear)) {
                lanvaRaForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                validForm = false;
            }

            if (validForm) {
                Snapshot4 lanvaRa = new Snapshot4();
                lanvaRa.financialYear = activity.financialYear;
                lanvaRa.assetTypeIndex = assetType;
                lanvaRa.assetType = assetTypeName;
                lanvaRa.unitCount = lanvaRaForm.quantity;
                lanvaRa.purchasePrice = lanvaRaForm.purchasePrice;
                // purchaseExpenses is taken from the form's acquisitionCost, and soldExpenses from
                // its saleExpenses.
                lanvaRa.purchaseExpenses = lanvaRaForm.acquisitionCost;
                lanvaRa.purchaseDate = lanvaRaForm.purchaseDate;
                lanvaRa.soldPrice = lanvaRaForm.soldPrice;
                lanvaRa.soldExpenses = lanvaRaForm.saleExpenses;
                lanvaRa.soldDate = lanvaRaForm.soldDate;
                lanvaRa.fairMarketValue = lanvaRaForm.fairMarketPrice;
                // finish is called only after the save call returns, so the record is written
                // before the screen closes.
                activity.taxDataStore.saveLanvaRaSecond(lanvaRa);
                activity.finish();
            } else {
                activity.errorMessage.setText(lanvaRaForm.errorMessage);
            }
        }

        // Positions 1, 3, 6 and 7 use the same fields without FMV, and fairMarketValue is stored
        // as zero for them.
        if (assetType == 1 || assetType == 3 || assetType == 6 || assetType == 7) {
            boolean validForm;
            LanvaRaForm lanvaRaForm = new LanvaRaForm(1);
            validForm = lanvaRaForm.validateWithoutImprovement(activity.unitsInput, activity.purchasePriceInput,
                    activity.purchaseExpensesInput, activity.purchaseDateInput,
                    activity.soldPriceInput, activity.soldExpensesInput,
                    activity.soldDateInput);
            if (validForm && !DecimalParser.readDateString(lanvaRaForm.soldDate).equals(activity.financialYear)) {
                lanvaRaForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                validForm = false;
            }

            if (validForm) {
                Snapshot4 lanvaRa = new Snapshot4();
                lanvaRa.financialYear = activity.financialYear;
                lanvaRa.assetTypeIndex = assetType;
                lanvaRa.assetType = assetTypeName;
                lanvaRa.unitCount = lanvaRaForm.quantity;
                lanvaRa.purchasePrice = lanvaRaForm.purchasePrice;
                lanvaRa.purchaseExpenses = lanvaRaForm.acquisitionCost;
                lanvaRa.purchaseDate = lanvaRaForm.purchaseDate;
                lanvaRa.soldPrice = lanvaRaForm.soldPrice;
                lanvaRa.soldExpenses = lanvaRaForm.saleExpenses;
                lanvaRa.soldDate = lanvaRaForm.soldDate;
                lanvaRa.fairMarketValue = BigDecimal.ZERO;
                activity.taxDataStore.saveLanvaRaSecond(lanvaRa);
                activity.finish();
            } else {
                activity.errorMessage.setText(lanvaRaForm.errorMessage);
            }
        }

        boolean validForm;
        LanvaRaForm lanvaRaForm;
        // Position 4 has no unit count. It validates an improvement amount and date taken from the
        // secondary fields and stores them as improvementPrice and improvementDate.
        if (assetType == 4) {
            lanvaRaForm = new LanvaRaForm(1);
            validForm = lanvaRaForm.validateWithImprovement(activity.purchasePriceInput, activity.purchaseExpensesInput,
                    activity.purchaseDateInput, activity.secondaryAmountInput,
                    activity.secondaryDateInput, activity.soldPriceInput,
                    activity.soldExpensesInput, activity.soldDateInput);
            if (validForm && !DecimalParser.readDateString(lanvaRaForm.soldDate).equals(activity.financialYear)) {
                lanvaRaForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                validForm = false;
            }

            if (validForm) {
                // unitCount is not set in this branch.
                Snapshot4 lanvaRa = new Snapshot4();
                lanvaRa.financialYear = activity.financialYear;
                lanvaRa.assetTypeIndex = assetType;
                lanvaRa.assetType = assetTypeName;
                lanvaRa.purchasePrice = lanvaRaForm.purchasePrice;
                lanvaRa.purchaseExpenses = lanvaRaForm.acquisitionCost;
                lanvaRa.purchaseDate = lanvaRaForm.purchaseDate;
                lanvaRa.improvementPrice = lanvaRaForm.improvementCost;
                lanvaRa.improvementDate = lanvaRaForm.improvementDate;
                lanvaRa.soldPrice = lanvaRaForm.soldPrice;
                lanvaRa.soldExpenses = lanvaRaForm.saleExpenses;
                lanvaRa.soldDate = lanvaRaForm.soldDate;
                lanvaRa.fairMarketValue = BigDecimal.ZERO;
                activity.taxDataStore.saveLanvaRaSecond(lanvaRa);
                activity.finish();
            } else {
                activity.errorMessage.setText(lanvaRaForm.errorMessage);
            }
        }

        // Position 5 validates step by step. Purchase price, then sold price, then sold date must
        // pass, while purchase expenses, purchase date and sale expenses are copied in without a
        // pass or fail result. Each check runs only if the previous one passed, so validation
        // stops at the first failure.
        if (assetType == 5) {
            lanvaRaForm = new LanvaRaForm(1);
            validForm = lanvaRaForm.validatePurchasePrice(activity.purchasePriceInput);
            if (validForm) {
                lanvaRaForm.setAcquisitionCost(activity.purchaseExpensesInput);
                lanvaRaForm.setPurchaseDate(activity.purchaseDateInput);
                validForm = lanvaRaForm.validateSoldPrice(activity.soldPriceInput);
                if (validForm) {
                    lanvaRaForm.setSaleExpenses(activity.soldExpensesInput);
                    validForm = lanvaRaForm.validateSoldDate(activity.soldDateInput);
                }
            }

            // Same financial-year rule as in the other branches, applied after the chained checks.
            if (validForm && !DecimalParser.readDateString(lanvaRaForm.soldDate).equals(activity.financialYear)) {
                lanvaRaForm.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                validForm = false;
            }

            if (validForm) {
                Snapshot4 lanvaRa = new Snapshot4();
                lanvaRa.financialYear = activity.financialYear;
                lanvaRa.assetTypeIndex = assetType;
                lanvaRa.assetType = assetTypeName;
                lanvaRa.purchasePrice = lanvaRaForm.purchasePrice;
                lanvaRa.purchaseExpenses = lanvaRaForm.acquisitionCost;
                lanvaRa.purchaseDate = lanvaRaForm.purchaseDate;
                lanvaRa.soldPrice = lanvaRaForm.soldPrice;
                lanvaRa.soldExpenses = lanvaRaForm.saleExpenses;
                lanvaRa.soldDate = lanvaRaForm.soldDate;
                lanvaRa.fairMarketValue = BigDecimal.ZERO;
                activity.taxDataStore.saveLanvaRaSecond(lanvaRa);
                activity.finish();
            } else {
                activity.errorMessage.setText(lanvaRaForm.errorMessage);
            }
        }

    }

    /**
     * Swaps in the debt layout and looks up its fields again, as setupEquityInputs does, but skips
     * the FMV field and wires a save button instead of a calculate button, using listener integers
     * 11 and 12. fmvOn31Jan2018Input keeps its previous reference; resetInputFields touches it
     * only at positions 0 and 2.
     */
    public static void setupDebtInputs(IT2025IncomeCapitalGainsInputActivity activity) {
        activity.assetTypeContainer.removeAllViews();
        View debtInput = activity.getLayoutInflater().inflate(R.layout.layout_it_2025_cgt_input_asset_debt, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(debtInput);
        TextView textAssetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        textAssetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.unitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        // Position 3 reads "No. of Units : " and positions 6 and 7 read "No. of Bonds : "; any
        // other position keeps the layout's label.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 3) {
            activity.unitsLabel.setText("No. of Units : ");
        }

        if (activity.assetTypeSpinner.getSelectedItemPosition() == 6 || activity.assetTypeSpinner.getSelectedItemPosition() == 7) {
            activity.unitsLabel.setText("No. of Bonds : ");
        }

        activity.unitsInput = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);
        MaterialButton buttonCGTReset = activity.findViewById(R.id.buttonCGTReset);
        buttonCGTReset.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(activity, 11));
        MaterialButton buttonCGTSave = activity.findViewById(R.id.buttonCGTSave);
        buttonCGTSave.setOnClickListener(new It2025IncomeCapitalGainsInputClickListener(activity, 12));
        activity.errorMessage = activity.findViewById(R.id.textCGTErrorMessage);
        // Date listeners and the reset again come after the lookups, for the same reason as in
        // setupEquityInputs.
        activity.bindDateClickListeners();
        activity.resetInputFields();
    }
}
