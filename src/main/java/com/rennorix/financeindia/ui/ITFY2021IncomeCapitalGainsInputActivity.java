/*
 * Collects one capital-gains sale for a chosen financial year and stores it as a ScheduleRecord
 * through TaxDatabaseHelper. onCreate shows the equity input layout inside assetTypeContainer.
 * showEquityInputs and showDebtInputs replace that container's contents and look up the view
 * fields, listeners and defaults again, so the public fields refer to the layout now on screen.
 * The static methods take the activity as an argument and are called from listener objects.
 * calculate branches on the spinner position and checks the inputs through a SaleItemInput in a
 * fixed order; it then either stores the record and finishes, or shows the first error.
 * resetInputs puts blanks and today's date into whichever fields the current position uses.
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

import app.model.ScheduleRecord;

import app.listeners.ITFY2021IncomeCapitalGainsInputClickListener;
import app.listeners.DatePickListener;
import app.listeners.SpinnerItemListener;

import app.lanvara.SaleItemInput;

import app.database.TaxDatabaseHelper;

import dates.DateFormats;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import app.util.DecimalParser;

/**
 * Its view fields are public so that listener classes and the static helpers can read them and
 * swap them. They are reassigned each time the inner layout is replaced.
 */
public class ITFY2021IncomeCapitalGainsInputActivity extends BaseActivity {

    /**
     * Passed as the flags argument to hideSoftInputFromWindow in calculate; zero asks for no
     * special hiding behaviour.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Each saved record is tagged with this year string, and the sold date's financial year must
     * match it exactly. It comes from the saved state or from the launching intent.
     */
    public String financialYear;
    /**
     * calculate uses this helper to store a sale once it has passed every check.
     */
    public TaxDatabaseHelper calculationSaver;

    public Spinner assetTypeSpinner;
    /**
     * The asset-specific input layout is its only child, and it is emptied and refilled each time
     * the layout is swapped.
     */
    public LinearLayout assetTypeContainer;

    /**
     * These are looked up again after every layout swap so that they refer to the views on screen.
     * resetInputs and calculate touch only the ones the current spinner position uses.
     */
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

    public EditText fmvInput;

    /**
     * Shows the message from the first check that failed in calculate; resetInputs clears it.
     */
    public TextView errorMessage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_it_fy2021_income_capital_gains_input);

        AdView banner = findViewById(R.id.adView);
        i4_2.loadBanner(banner);

        // The saved state comes first because the intent extra is removed below. Without saved
        // state, the launching intent must carry FINANCIAL_YEAR, since extras is used without a
        // null check.
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        financialYear = extras.getString("FINANCIAL_YEAR");
        // Once the extra is gone, onSaveInstanceState is the only thing that carries the year
        // across recreation.
        getIntent().removeExtra("FINANCIAL_YEAR");

        calculationSaver = new TaxDatabaseHelper(this, 7);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);
        assetTypeContainer = findViewById(R.id.layoutCTGAssetTypeSelector);

        LayoutInflater inflater = getLayoutInflater();
        // The screen starts with the equity layout. Inflating with attachToRoot false and then
        // calling addView gives the child the container's layout params and attaches it only once.
        View view = inflater.inflate(R.layout.layout_it_fy2021_cgt_input_asset_equity, assetTypeContainer, false);
        assetTypeContainer.addView(view);

        TextView assetTypeTitle = findViewById(R.id.textAssetTypeTitle);

        // These lookups must come after the child layout is added, because the views live inside
        // it. setDateClickListeners and resetInputs below use them, so this order must be kept.
        noOfUnitsLabel = findViewById(R.id.textCGTNoOfUnits);
        noOfUnitsInput = findViewById(R.id.editCGTNoOfUnits);
        purchasePriceInput = findViewById(R.id.editCGTPurchasePrice);
        purchaseExpensesInput = findViewById(R.id.editCGTPurchaseExpenses);
        purchaseDateInput = findViewById(R.id.editCGTPurchaseDate);
        soldPriceInput = findViewById(R.id.editCGTSoldPrice);
        soldExpensesInput = findViewById(R.id.editCGTSoldExpenses);
        soldDateInput = findViewById(R.id.editCGTSoldDate);
        fmvInput = findViewById(R.id.editCGTFMVOn31Jan2018);

        MaterialButton resetButton = findViewById(R.id.buttonCGTReset);
        // Both buttons use the same listener class, each with its own integer code. These codes
        // differ from the ones set later by showEquityInputs and showDebtInputs.
        resetButton.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(this, 5));

        MaterialButton calculateButton = findViewById(R.id.buttonCGTCalculate);
        calculateButton.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(this, 6));

        errorMessage = findViewById(R.id.textCGTErrorMessage);

        BigDecimal cess = BigDecimal.ZERO;
        Date purchaseDate = new Date();
        Date improvementDate = new Date();
        Date soldDate = new Date();

        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 13));

        setDateClickListeners();
        // Puts today's date in the date fields and clears the amounts, so the first screen looks
        // the same as after a reset.
        resetInputs();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The year is saved here because onCreate removes it from the intent; without this, a
        // recreated screen would lose it.
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Needed after every layout swap, because newly inflated date fields have no click listeners
     * yet.
     */
    public final void setDateClickListeners() {
        purchaseDateInput.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(this, 7));
        soldDateInput.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(this, 8));
    }


    /**
     * Replaces the inner layout with the equity form, binds every field again as onCreate does,
     * then resets the form. Removing all views first keeps a single asset layout in the container,
     * so the ids inside it resolve to the new views.
     */
    public static void showEquityInputs(ITFY2021IncomeCapitalGainsInputActivity activity) {

        activity.assetTypeContainer.removeAllViews();
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_it_fy2021_cgt_input_asset_equity, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(view);

        TextView assetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        // The title shows the label of the selected spinner item.
        assetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());

        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        // Only position 2 changes the count label; other positions keep the text from the layout
        // file.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 2) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }

        activity.noOfUnitsInput = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);
        activity.fmvInput = activity.findViewById(R.id.editCGTFMVOn31Jan2018);

        MaterialButton resetButton = activity.findViewById(R.id.buttonCGTReset);
        // The new views need new listeners; these get codes 9 and 10.
        resetButton.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(activity, 9));

        MaterialButton calculateButton = activity.findViewById(R.id.buttonCGTCalculate);
        calculateButton.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(activity, 10));

        activity.errorMessage = activity.findViewById(R.id.textCGTErrorMessage);

        // The listeners and the reset come last because both use the fields just looked up.
        activity.setDateClickListeners();
        activity.resetInputs();
    }

    /**
     * Works like showEquityInputs but inflates the debt layout and does not look up fmvInput.
     */
    public static void showDebtInputs(ITFY2021IncomeCapitalGainsInputActivity activity) {

        activity.assetTypeContainer.removeAllViews();
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_it_fy2021_cgt_input_asset_debt, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(view);

        TextView assetTypeTitle = activity.findViewById(R.id.textAssetTypeTitle);
        assetTypeTitle.setText(activity.assetTypeSpinner.getSelectedItem().toString());

        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        // Position 3 relabels the count as units and positions 6 and 7 as bonds; any other
        // position keeps the layout's own label.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 3) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }

        if (activity.assetTypeSpinner.getSelectedItemPosition() == 6 || activity.assetTypeSpinner.getSelectedItemPosition() == 7) {
            activity.noOfUnitsLabel.setText("No. of Bonds : ");
        }

        activity.noOfUnitsInput = activity.findViewById(R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);

        MaterialButton resetButton = activity.findViewById(R.id.buttonCGTReset);
        resetButton.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(activity, 11));

        // In this layout the calculate listener, code 12, is attached to the buttonCGTSave view;
        // reset gets code 11.
        MaterialButton calculateButton = activity.findViewById(R.id.buttonCGTSave);
        calculateButton.setOnClickListener(new ITFY2021IncomeCapitalGainsInputClickListener(activity, 12));

        activity.errorMessage = activity.findViewById(R.id.textCGTErrorMessage);

        activity.setDateClickListeners();
        activity.resetInputs();
    }

    /**
     * Opens a date dialog preset to the date already in the clicked field, which must be an
     * EditText because of the cast. The chosen date goes to a DatePickListener built with the same
     * view.
     */
    public static void showDatePicker(ITFY2021IncomeCapitalGainsInputActivity activity, View view) {
        EditText date = (EditText) view;
        Date dateRead = TableViews.readDate(date);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateRead);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickListener(activity, view, 8), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The Calendar is reused for the limits only after the dialog constructor has copied year,
        // month and day out of it, so changing it does not move the preset date.
        calendar.setTime(DateFormats.parse("01-Jan-1900"));
        // The lower and upper limits come from fixed day strings parsed by DateFormats, and they
        // bound the dates the picker lets the user choose.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        calendar.setTime(DateFormats.parse("31-Dec-2100"));
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Handles the calculate action. It hides the keyboard and then branches on the spinner
     * position. In each branch a step runs only if every earlier step passed, so the message shown
     * comes from the first step that failed. On success it stores one ScheduleRecord and finishes
     * the activity; on failure it writes stcg.errorMessage into errorMessage and stays open. A
     * position outside 0 to 7 matches no case and nothing happens.
     */
    public static void calculate(ITFY2021IncomeCapitalGainsInputActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window can supply the token; the purchase price field is looked up again
        // in every layout swap.
        imm.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), DEFAULT_FLAG);

        int selectedItemPosition = activity.assetTypeSpinner.getSelectedItemPosition();
        String selectedItemLabel = activity.assetTypeSpinner.getSelectedItem().toString();
        switch (selectedItemPosition) {
            // Positions 0 and 2 are the only ones that read a fair market value; it ends up in
            // cycleCredit through stcg.discount.
            case 0:
            case 2: {
                // A new SaleItemInput for each click means no parsed value or message from an
                // earlier attempt carries over.
                SaleItemInput stcg = new SaleItemInput(2);

                EditText noOfUnitsText = activity.noOfUnitsInput;
                EditText purchasePriceText = activity.purchasePriceInput;
                EditText purchaseExpensesText = activity.purchaseExpensesInput;
                EditText purchaseDateText = activity.purchaseDateInput;

                EditText soldPriceText = activity.soldPriceInput;
                EditText soldExpensesText = activity.soldExpensesInput;
                EditText soldDateText = activity.soldDateInput;

                EditText fmvText = activity.fmvInput;
                boolean isFmvShown = fmvText.isEnabled();

                // Units and purchase price must pass first. Expenses and the purchase date are
                // read without a pass or fail result, so they cannot stop the chain.
                boolean canProceed = stcg.validateUnits(noOfUnitsText);
                if (canProceed) {
                    canProceed = stcg.validatePurchasePrice(purchasePriceText);
                }

                if (canProceed) {
                    stcg.readExpenses(purchaseExpensesText);
                    stcg.readPurchaseDate(purchaseDateText);
                    canProceed = stcg.validateSoldPrice(soldPriceText);
                }

                if (canProceed) {
                    // Sale fees are read without a check, and then the sold date decides whether
                    // to continue.
                    stcg.readFees(soldExpensesText);
                    canProceed = stcg.validateSoldDate(soldDateText);
                }

                if (canProceed) {
                    // an empty FMV counts as zero unless its field is enabled
                    String fmvValue = fmvText.getText().toString();
                    if (fmvValue.isEmpty()) {
                        if (isFmvShown) {
                            stcg.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                            canProceed = false;
                        } else {
                            fmvValue = "0";
                        }
                    }

                    if (canProceed) {
                        // If parseDecimal returns null for non-empty text, the same message is
                        // shown as for a blank enabled field.
                        BigDecimal fmv = DecimalParser.parseDecimal(fmvValue);
                        if (fmv != null) {
                            stcg.discount = fmv;
                        } else {
                            stcg.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                            canProceed = false;
                        }
                    }
                }

                // The financial year returned by DecimalParser.getFinancialYear for the sold date
                // must equal this screen's year as an exact string; otherwise the sale is
                // rejected.
                if (canProceed) {
                    Date soldDate = stcg.soldDate;
                    String soldYear = DecimalParser.getFinancialYear(soldDate);
                    if (!soldYear.equals(activity.financialYear)) {
                        stcg.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                        canProceed = false;
                    }
                }

                if (canProceed) {
                    // Field mapping used in every branch: runCount is the spinner position,
                    // cycleName its label, cycleLength units, cycleAmount purchase price,
                    // cycleTotal purchase expenses, nextRun purchase date, cycleRate sold price,
                    // cycleFee sold expenses, lastRun sold date, cycleCredit FMV.
                    ScheduleRecord saleItem = new ScheduleRecord();
                    // Tags the record with the screen's year, the same string the sold date was
                    // just checked against.
                    saleItem.scheduleName = activity.financialYear;

                    saleItem.runCount = selectedItemPosition;
                    saleItem.cycleName = selectedItemLabel;
                    saleItem.cycleLength = stcg.units;
                    saleItem.cycleAmount = stcg.purchasePrice;
                    saleItem.cycleTotal = stcg.expenses;
                    saleItem.nextRun = stcg.purchaseDate;
                    saleItem.cycleRate = stcg.soldPrice;
                    saleItem.cycleFee = stcg.fees;
                    saleItem.lastRun = stcg.soldDate;
                    saleItem.cycleCredit = stcg.discount;

                    // The record is written, and the screen closed, only after every check has
                    // passed; finish returns to the previous screen.
                    activity.calculationSaver.saveCapitalGainsWithFmvB(saleItem);

                    activity.finish();
                } else {
                    activity.errorMessage.setText(stcg.errorMessage);
                }
                break;
            }

            // Positions 1, 3, 6 and 7 run the same checks as 0 and 2 without the fair market value
            // step, and store zero in cycleCredit.
            case 1:
            case 3:
            case 6:
            case 7: {
                SaleItemInput stcg = new SaleItemInput(2);

                EditText noOfUnitsText = activity.noOfUnitsInput;
                EditText purchasePriceText = activity.purchasePriceInput;
                EditText purchaseExpensesText = activity.purchaseExpensesInput;
                EditText purchaseDateText = activity.purchaseDateInput;

                EditText soldPriceText = activity.soldPriceInput;
                EditText soldExpensesText = activity.soldExpensesInput;
                EditText soldDateText = activity.soldDateInput;

                boolean canProceed = stcg.validateUnits(noOfUnitsText);
                if (canProceed) {
                    canProceed = stcg.validatePurchasePrice(purchasePriceText);
                }

                if (canProceed) {
                    stcg.readExpenses(purchaseExpensesText);
                    stcg.readPurchaseDate(purchaseDateText);
                    canProceed = stcg.validateSoldPrice(soldPriceText);
                }

                if (canProceed) {
                    stcg.readFees(soldExpensesText);
                    canProceed = stcg.validateSoldDate(soldDateText);
                }

                if (canProceed) {
                    Date soldDate = stcg.soldDate;
                    String soldYear = DecimalParser.getFinancialYear(soldDate);
                    if (!soldYear.equals(activity.financialYear)) {
                        stcg.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                        canProceed = false;
                    }
                }

                if (canProceed) {
                    ScheduleRecord saleItem = new ScheduleRecord();
                    saleItem.scheduleName = activity.financialYear;

                    saleItem.runCount = selectedItemPosition;
                    saleItem.cycleName = selectedItemLabel;
                    saleItem.cycleLength = stcg.units;
                    saleItem.cycleAmount = stcg.purchasePrice;
                    saleItem.cycleTotal = stcg.expenses;
                    saleItem.nextRun = stcg.purchaseDate;
                    saleItem.cycleRate = stcg.soldPrice;
                    saleItem.cycleFee = stcg.fees;
                    saleItem.lastRun = stcg.soldDate;
                    saleItem.cycleCredit = BigDecimal.ZERO;

                    activity.calculationSaver.saveCapitalGainsWithFmvB(saleItem);

                    activity.finish();
                } else {
                    activity.errorMessage.setText(stcg.errorMessage);
                }
                break;
            }

            // Position 4 has no unit count, so the chain starts at the purchase price and
            // cycleLength is never assigned.
            case 4: {
                // also reads the improvement cost and date
                SaleItemInput stcg = new SaleItemInput(2);

                EditText purchasePriceText = activity.purchasePriceInput;
                EditText purchaseExpensesText = activity.purchaseExpensesInput;
                EditText purchaseDateText = activity.purchaseDateInput;

                EditText improvementCostText = activity.improvementCostInput;
                EditText improvementDateText = activity.improvementDateInput;

                EditText soldPriceText = activity.soldPriceInput;
                EditText soldExpensesText = activity.soldExpensesInput;
                EditText soldDateText = activity.soldDateInput;

                boolean canProceed = stcg.validatePurchasePrice(purchasePriceText);

                if (canProceed) {
                    stcg.readExpenses(purchaseExpensesText);
                    stcg.readPurchaseDate(purchaseDateText);

                    String costValue = improvementCostText.getText().toString();
                    // A blank cost becomes "0", and a cost that does not parse also falls back to
                    // zero below, so the improvement cost never blocks saving.
                    if (costValue.isEmpty()) {
                        costValue = "0";
                    }

                    BigDecimal cost = DecimalParser.parseDecimal(costValue);
                    if (cost != null) {
                        stcg.commission = cost;
                    } else {
                        stcg.commission = BigDecimal.ZERO;
                    }

                    Date improvementDate = TableViews.readDate(improvementDateText);
                    stcg.paymentDate = improvementDate;
                    // before and after are strict, so an improvement dated on the purchase day or
                    // the sold day passes; for example, purchase, improvement and sale all on one
                    // day is accepted.
                    if (improvementDate.before(stcg.purchaseDate) || improvementDate.after(stcg.soldDate)) {
                        stcg.errorMessage = "Improvement date should be between Purchase date and Sold date";
                        canProceed = false;
                    }

                    if (canProceed) {
                        canProceed = stcg.validateSoldPrice(soldPriceText);
                    }

                    if (canProceed) {
                        stcg.readFees(soldExpensesText);
                        canProceed = stcg.validateSoldDate(soldDateText);
                    }
                }

                if (canProceed) {
                    Date soldDate = stcg.soldDate;
                    String soldYear = DecimalParser.getFinancialYear(soldDate);
                    if (!soldYear.equals(activity.financialYear)) {
                        stcg.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                        canProceed = false;
                    }
                }

                if (canProceed) {
                    ScheduleRecord saleItem = new ScheduleRecord();
                    saleItem.scheduleName = activity.financialYear;

                    saleItem.runCount = selectedItemPosition;
                    saleItem.cycleName = selectedItemLabel;
                    saleItem.cycleAmount = stcg.purchasePrice;
                    saleItem.cycleTotal = stcg.expenses;
                    saleItem.nextRun = stcg.purchaseDate;

                    // The improvement cost and date go into cycleBalance and createdOn, which no
                    // other branch assigns.
                    saleItem.cycleBalance = stcg.commission;
                    saleItem.createdOn = stcg.paymentDate;

                    saleItem.cycleRate = stcg.soldPrice;
                    saleItem.cycleFee = stcg.fees;
                    saleItem.lastRun = stcg.soldDate;
                    saleItem.cycleCredit = BigDecimal.ZERO;

                    activity.calculationSaver.saveCapitalGainsWithFmvB(saleItem);

                    activity.finish();
                } else {
                    activity.errorMessage.setText(stcg.errorMessage);
                }
                break;
            }

            // Position 5 runs the position 4 chain without the improvement step and without units,
            // and stores zero in cycleCredit.
            case 5: {
                SaleItemInput stcg = new SaleItemInput(2);

                EditText purchasePriceText = activity.purchasePriceInput;
                EditText purchaseExpensesText = activity.purchaseExpensesInput;
                EditText purchaseDateText = activity.purchaseDateInput;

                EditText soldPriceText = activity.soldPriceInput;
                EditText soldExpensesText = activity.soldExpensesInput;
                EditText soldDateText = activity.soldDateInput;

                boolean canProceed = stcg.validatePurchasePrice(purchasePriceText);

                if (canProceed) {
                    stcg.readExpenses(purchaseExpensesText);
                    stcg.readPurchaseDate(purchaseDateText);
                    canProceed = stcg.validateSoldPrice(soldPriceText);
                }

                if (canProceed) {
                    stcg.readFees(soldExpensesText);
                    canProceed = stcg.validateSoldDate(soldDateText);
                }

                if (canProceed) {
                    Date soldDate = stcg.soldDate;
                    String soldYear = DecimalParser.getFinancialYear(soldDate);
                    if (!soldYear.equals(activity.financialYear)) {
                        stcg.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                        canProceed = false;
                    }
                }

                if (canProceed) {
                    ScheduleRecord saleItem = new ScheduleRecord();
                    saleItem.scheduleName = activity.financialYear;

                    saleItem.runCount = selectedItemPosition;
                    saleItem.cycleName = selectedItemLabel;
                    saleItem.cycleAmount = stcg.purchasePrice;
                    saleItem.cycleTotal = stcg.expenses;
                    saleItem.nextRun = stcg.purchaseDate;
                    saleItem.cycleRate = stcg.soldPrice;
                    saleItem.cycleFee = stcg.fees;
                    saleItem.lastRun = stcg.soldDate;
                    saleItem.cycleCredit = BigDecimal.ZERO;

                    activity.calculationSaver.saveCapitalGainsWithFmvB(saleItem);

                    activity.finish();
                } else {
                    activity.errorMessage.setText(stcg.errorMessage);
                }
                break;
            }
        }
    }

    /**
     * Clears the fields the current position uses and puts today's date from DecimalParser.today
     * into the date fields. Each optional group is touched only at the positions whose calculate
     * branch reads it: units at 0, 1, 2, 3, 6 and 7, improvement at 4, and fair market value at 0
     * and 2. For example, at position 5 only prices, expenses, dates and the error text change.
     */
    public final void resetInputs() {
        int selectedPosition = assetTypeSpinner.getSelectedItemPosition();
        if ( selectedPosition == 0 || selectedPosition == 1 || selectedPosition == 2 || selectedPosition == 3 || selectedPosition == 6 || selectedPosition == 7) {
            noOfUnitsInput.setText("");
            noOfUnitsInput.setError(null);
        }

        purchasePriceInput.setText("");
        purchasePriceInput.setError(null);

        purchaseExpensesInput.setText("");
        purchaseExpensesInput.setError(null);

        // Dates default to today, so a fresh form has the purchase and the sale on the same day.
        purchaseDateInput.setText(DecimalParser.today());
        purchaseDateInput.setError(null);

        soldPriceInput.setText("");
        soldPriceInput.setError(null);

        soldExpensesInput.setText("");
        soldExpensesInput.setError(null);

        soldDateInput.setText(DecimalParser.today());
        soldDateInput.setError(null);

        if (selectedPosition == 4) {
            improvementCostInput.setText("");
            improvementCostInput.setError(null);

            improvementDateInput.setText(DecimalParser.today());
            improvementDateInput.setError(null);
        }

        if (selectedPosition == 0 || selectedPosition == 2) {
            fmvInput.setText("");
            fmvInput.setError(null);
        }

        // Clearing the message last removes any error left from an earlier calculate attempt.
        errorMessage.setText("");
    }
}
