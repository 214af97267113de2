/*
 * Collects one capital-gains sale for the financial year given by the launching intent, validates
 * it and stores it through TaxDatabaseHelper. The asset-type spinner decides which input layout is
 * inflated into assetSelectorLayout. Each show*Layout call re-binds the shared EditText fields to
 * the new layout's views and then resets them, so the fields track the views currently on screen.
 * calculate reads those fields through a LanvaRaForm and checks that the sold date falls in the
 * activity's financial year. On success it builds a Period2 record, saves it and finishes;
 * otherwise it shows the form's error message. financialYear survives recreation through the
 * saved-instance bundle.
 */
package com.rennorix.financeindia.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.IBinder;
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

import app.lanvara.LanvaRaForm;
import app.database.TaxDatabaseHelper;
import dates.DateFormats;
import app.listeners.DatePickListener;
import app.listeners.ItfyCapitalGainsClickListener;
import app.listeners.SpinnerItemListener;
import app.model.Period2;
import app.util.DecimalParser;
import app.report2.TableViews;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Fields are public and are read and reassigned by the static methods below, which receive the
 * activity as a parameter.
 */
public class ITFY2023IncomeCapitalGainsInputActivity extends BaseActivity {
    public static final int DEFAULT_CODE;
    public Spinner assetTypeSpinner;
    /**
     * Container whose child is the inflated asset-specific form; it is emptied with removeAllViews
     * before a different layout is added.
     */
    public LinearLayout assetSelectorLayout;
    /**
     * Label for the quantity field; the show methods change its text for some spinner positions,
     * and otherwise the layout's own text stays.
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
    /**
     * Bound in onCreate and showEquityLayout; calculate reads it only for positions 0 and 2.
     */
    public EditText fairMarketValueInput;
    public TextView errorMessageView;
    /**
     * Compared with the year derived from the sold date, and written into each saved record.
     */
    public String financialYear;
    /**
     * Created in onCreate; calculate saves every accepted entry through saveCapitalGainsWithFmvD.
     */
    public TaxDatabaseHelper repository;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Validates the visible form for the selected asset type and saves it. Positions 0 and 2 take
     * the equity path with a fair market value, 4 adds improvement cost and date, 5 uses prices
     * and dates only, and 1, 3, 6 and 7 take the units path. In each path the LanvaRaForm steps
     * run in a fixed order and stop at the first failure, which leaves that step's message in
     * form.errorMessage. A successful path saves one Period2 and finishes the activity.
     */
    public static void calculate(ITFY2023IncomeCapitalGainsInputActivity activity) {
        // "input_method" is the system-service name for the InputMethodManager; the keyboard is
        // hidden using the purchase price field's window token, a field every layout binds.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
        IBinder windowToken = activity.purchasePriceInput.getWindowToken();
        // Stays false unless a non-equity path passes every step, including the financial-year
        // check; those paths save only when it is true.
        boolean accepted = false;
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        int selectedItemPosition = activity.assetTypeSpinner.getSelectedItemPosition();
        String assetType = activity.assetTypeSpinner.getSelectedItem().toString();
        // Fallback text parsed when the improvement cost field is empty, so a blank cost becomes 0
        // instead of a parse failure.
        String zero = "0";
        // Set false only by the improvement-date check in the position 4 path.
        boolean datesInRange = true;
        // Equity shares and equity funds, which also need the fair market value as on 31-Jan-2018
        if (selectedItemPosition == 0 || selectedItemPosition == 2) {
            // Holds the parsed values and the first error message; each validate call returns
            // false on bad input, and the nested ifs stop there.
            LanvaRaForm form = new LanvaRaForm(5);
            EditText noOfUnits = activity.noOfUnitsInput;
            EditText purchasePrice = activity.purchasePriceInput;
            EditText purchaseExpenses = activity.purchaseExpensesInput;
            EditText purchaseDate = activity.purchaseDateInput;
            EditText soldPrice = activity.soldPriceInput;
            EditText soldExpenses = activity.soldExpensesInput;
            EditText soldDate = activity.soldDateInput;
            EditText fairMarketValue = activity.fairMarketValueInput;
            // Read before validation: an empty fair market value is an error only while this field
            // is enabled; when disabled, empty text is treated as 0.
            boolean fairMarketValueEnabled = fairMarketValue.isEnabled();
            boolean valid = form.validateQuantity(noOfUnits);
            // The labelled block lets the empty-and-enabled case leave with valid false, skipping
            // the parse below.
            validation: {
                if (valid) {
                    valid = form.validatePurchasePrice(purchasePrice);
                    if (valid) {
                        // Expenses and purchase date are set without a pass/fail result, so they
                        // never stop the chain.
                        form.setAcquisitionCost(purchaseExpenses);
                        form.setPurchaseDate(purchaseDate);
                        valid = form.validateSoldPrice(soldPrice);
                        if (valid) {
                            form.setSaleExpenses(soldExpenses);
                            valid = form.validateSoldDate(soldDate);
                            if (valid) {
                                String fairMarketText = fairMarketValue.getText().toString();
                                if (fairMarketText.isEmpty()) {
                                    if (fairMarketValueEnabled) {
                                        form.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                                        valid = false;
                                        break validation;
                                    }
                                    fairMarketText = "0";
                                }
                                // A non-null parse result is stored and accepted; text that parses
                                // to null gets the same fair market price message.
                                if ((form.fairMarketPrice = DecimalParser.parseDecimal(fairMarketText)) != null) {
                                    valid = true;
                                } else {
                                    form.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                                    valid = false;
                                }
                            }
                        }
                    }
                }
            }
            // Even when every field parsed, the sale is refused unless the sold date's financial
            // year equals the activity's year.
            if (valid && !DecimalParser.financialYearOf(form.soldDate).equals(activity.financialYear)) {
                form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                valid = false;
            }
            if (valid) {
                // The record copies every parsed value, including quantity and fair market price,
                // plus the spinner index and its display text.
                Period2 entry = new Period2();
                entry.financialYear = activity.financialYear;
                entry.assetTypeIndex = selectedItemPosition;
                entry.assetType = assetType;
                entry.noOfUnits = form.quantity;
                entry.purchasePrice = form.purchasePrice;
                entry.purchaseExpenses = form.acquisitionCost;
                entry.purchaseDate = form.purchaseDate;
                entry.soldPrice = form.soldPrice;
                entry.soldExpenses = form.saleExpenses;
                entry.soldDate = form.soldDate;
                entry.fairMarketValue = form.fairMarketPrice;
                // Saving comes before finish, so the screen closes only after the record has been
                // passed to the helper.
                activity.repository.saveCapitalGainsWithFmvD(entry);
                activity.finish();
            } else {
                // Shows only the message of the first failing step.
                activity.errorMessageView.setText(form.errorMessage);
            }
        }
        // Positions 0 and 2 also enter this block after their own branch, match neither 4 nor 5,
        // and reach the return below; positions 1, 3, 6 and 7 skip the block and reach the units
        // path at the end.
        if (selectedItemPosition != 1 && selectedItemPosition != 3 && selectedItemPosition != 6
                && selectedItemPosition != 7) {
            // Asset with improvement cost and improvement date
            if (selectedItemPosition == 4) {
                LanvaRaForm form = new LanvaRaForm(5);
                EditText purchasePrice = activity.purchasePriceInput;
                EditText purchaseExpenses = activity.purchaseExpensesInput;
                EditText purchaseDate = activity.purchaseDateInput;
                EditText improvementCost = activity.improvementCostInput;
                EditText improvementDate = activity.improvementDateInput;
                EditText soldPrice = activity.soldPriceInput;
                EditText soldExpenses = activity.soldExpensesInput;
                EditText soldDate = activity.soldDateInput;
                // No quantity step here; the chain starts at the purchase price.
                boolean valid = form.validatePurchasePrice(purchasePrice);
                if (valid) {
                    form.setAcquisitionCost(purchaseExpenses);
                    form.setPurchaseDate(purchaseDate);
                    String improvementText = improvementCost.getText().toString();
                    // Blank text is parsed as "0", and unparsable text also becomes zero, so the
                    // improvement cost itself never fails validation.
                    if ((form.improvementCost = DecimalParser.parseDecimal(!improvementText.isEmpty() ? improvementText : zero)) == null) {
                        form.improvementCost = BigDecimal.ZERO;
                    }
                    // The improvement date read from its field is compared with form.purchaseDate
                    // and form.soldDate; a date before the first or after the second sets the
                    // message, while a date equal to either passes because before and after are
                    // strict.
                    if ((form.improvementDate = TableViews.readDate(improvementDate)).before(form.purchaseDate) || form.improvementDate.after(form.soldDate)) {
                        form.errorMessage = "Improvement date should be between Purchase date and Sold date";
                        datesInRange = false;
                    }
                    // An out-of-range improvement date ends the chain before the sold price and
                    // sold date are validated.
                    if (!datesInRange) {
                        valid = datesInRange;
                    } else {
                        valid = form.validateSoldPrice(soldPrice);
                        if (valid) {
                            form.setSaleExpenses(soldExpenses);
                            valid = form.validateSoldDate(soldDate);
                        }
                    }
                }
                // A year mismatch sets the message but leaves accepted false; otherwise accepted
                // takes the chain's result.
                if (valid && !DecimalParser.financialYearOf(form.soldDate).equals(activity.financialYear)) {
                    form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                } else {
                    accepted = valid;
                }
                if (accepted) {
                    Period2 entry = new Period2();
                    entry.financialYear = activity.financialYear;
                    entry.assetTypeIndex = selectedItemPosition;
                    entry.assetType = assetType;
                    entry.purchasePrice = form.purchasePrice;
                    entry.purchaseExpenses = form.acquisitionCost;
                    entry.purchaseDate = form.purchaseDate;
                    // Only this path stores an improvement price and date; the fair market value
                    // is stored as zero.
                    entry.improvementPrice = form.improvementCost;
                    entry.improvementDate = form.improvementDate;
                    entry.soldPrice = form.soldPrice;
                    entry.soldExpenses = form.saleExpenses;
                    entry.soldDate = form.soldDate;
                    entry.fairMarketValue = BigDecimal.ZERO;
                    activity.repository.saveCapitalGainsWithFmvD(entry);
                    activity.finish();
                    // Returning here keeps control from reaching the units path below.
                    return;
                }
                activity.errorMessageView.setText(form.errorMessage);
                return;
            }
            // Same chain as position 4 without the improvement fields, and likewise with no
            // quantity.
            if (selectedItemPosition == 5) {
                LanvaRaForm form = new LanvaRaForm(5);
                EditText purchasePrice = activity.purchasePriceInput;
                EditText purchaseExpenses = activity.purchaseExpensesInput;
                EditText purchaseDate = activity.purchaseDateInput;
                EditText soldPrice = activity.soldPriceInput;
                EditText soldExpenses = activity.soldExpensesInput;
                EditText soldDate = activity.soldDateInput;
                boolean valid = form.validatePurchasePrice(purchasePrice);
                if (valid) {
                    form.setAcquisitionCost(purchaseExpenses);
                    form.setPurchaseDate(purchaseDate);
                    valid = form.validateSoldPrice(soldPrice);
                    if (valid) {
                        form.setSaleExpenses(soldExpenses);
                        valid = form.validateSoldDate(soldDate);
                    }
                }
                if (valid && !DecimalParser.financialYearOf(form.soldDate).equals(activity.financialYear)) {
                    form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                } else {
                    accepted = valid;
                }
                if (accepted) {
                    Period2 entry = new Period2();
                    entry.financialYear = activity.financialYear;
                    entry.assetTypeIndex = selectedItemPosition;
                    entry.assetType = assetType;
                    entry.purchasePrice = form.purchasePrice;
                    entry.purchaseExpenses = form.acquisitionCost;
                    entry.purchaseDate = form.purchaseDate;
                    entry.soldPrice = form.soldPrice;
                    entry.soldExpenses = form.saleExpenses;
                    entry.soldDate = form.soldDate;
                    // Non-equity records store zero as the fair market value.
                    entry.fairMarketValue = BigDecimal.ZERO;
                    activity.repository.saveCapitalGainsWithFmvD(entry);
                    activity.finish();
                    return;
                }
                activity.errorMessageView.setText(form.errorMessage);
            }
            // Every position that entered this block ends here, whether or not a branch ran.
            return;
        }
        // Debt assets and bonds, entered with a number of units
        LanvaRaForm form = new LanvaRaForm(5);
        EditText noOfUnits = activity.noOfUnitsInput;
        EditText purchasePrice = activity.purchasePriceInput;
        EditText purchaseExpenses = activity.purchaseExpensesInput;
        EditText purchaseDate = activity.purchaseDateInput;
        EditText soldPrice = activity.soldPriceInput;
        EditText soldExpenses = activity.soldExpensesInput;
        EditText soldDate = activity.soldDateInput;
        boolean valid = form.validateQuantity(noOfUnits);
        if (valid) {
            valid = form.validatePurchasePrice(purchasePrice);
            if (valid) {
                form.setAcquisitionCost(purchaseExpenses);
                form.setPurchaseDate(purchaseDate);
                valid = form.validateSoldPrice(soldPrice);
                if (valid) {
                    form.setSaleExpenses(soldExpenses);
                    valid = form.validateSoldDate(soldDate);
                }
            }
        }
        if (valid && !DecimalParser.financialYearOf(form.soldDate).equals(activity.financialYear)) {
            form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
        } else {
            accepted = valid;
        }
        if (accepted) {
            Period2 entry = new Period2();
            entry.financialYear = activity.financialYear;
            entry.assetTypeIndex = selectedItemPosition;
            entry.assetType = assetType;
            // Unlike the position 4 and 5 paths, this record keeps the quantity.
            entry.noOfUnits = form.quantity;
            entry.purchasePrice = form.purchasePrice;
            entry.purchaseExpenses = form.acquisitionCost;
            entry.purchaseDate = form.purchaseDate;
            entry.soldPrice = form.soldPrice;
            entry.soldExpenses = form.saleExpenses;
            entry.soldDate = form.soldDate;
            entry.fairMarketValue = BigDecimal.ZERO;
            activity.repository.saveCapitalGainsWithFmvD(entry);
            activity.finish();
            return;
        }
        activity.errorMessageView.setText(form.errorMessage);
    }

    /**
     * Swaps in the equity layout and re-binds every shared field, including the fair market value
     * field, to views inside it. The old views are removed first so the activity-wide findViewById
     * lookups land on the new views. The method ends by attaching date listeners and resetting
     * fields, because the date fields are new views.
     */
    public static void showEquityLayout(ITFY2023IncomeCapitalGainsInputActivity activity) {
        activity.assetSelectorLayout.removeAllViews();
        View view = activity.getLayoutInflater()
                .inflate(com.rennorix.financeindia.R.layout.layout_it_fy2023_cgt_input_asset_equity, activity.assetSelectorLayout, false);
        activity.assetSelectorLayout.addView(view);
        ((TextView) activity.findViewById(com.rennorix.financeindia.R.id.textAssetTypeTitle))
                .setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.noOfUnitsLabel = (TextView) activity.findViewById(com.rennorix.financeindia.R.id.textCGTNoOfUnits);
        // Position 2 relabels the quantity as units; the other equity position keeps the layout's
        // label.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 2) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        activity.noOfUnitsInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTPurchaseDate);
        activity.soldPriceInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTSoldPrice);
        activity.soldExpensesInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTSoldExpenses);
        activity.soldDateInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTSoldDate);
        activity.fairMarketValueInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTFMVOn31Jan2018);
        ((MaterialButton) activity.findViewById(com.rennorix.financeindia.R.id.buttonCGTReset))
                .setOnClickListener(new ItfyCapitalGainsClickListener(activity, 9));
        ((MaterialButton) activity.findViewById(com.rennorix.financeindia.R.id.buttonCGTCalculate))
                .setOnClickListener(new ItfyCapitalGainsClickListener(activity, 10));
        activity.errorMessageView = (TextView) activity.findViewById(com.rennorix.financeindia.R.id.textCGTErrorMessage);
        // Listeners must be reattached because the old date views were removed along with their
        // listeners.
        activity.setDateClickListeners();
        activity.resetFields();
    }

    /**
     * Same rebinding as the equity version, for the debt layout, which has no fair market value
     * lookup here; its second button is found as buttonCGTSave rather than buttonCGTCalculate.
     */
    public static void showDebtLayout(ITFY2023IncomeCapitalGainsInputActivity activity) {
        activity.assetSelectorLayout.removeAllViews();
        View view = activity.getLayoutInflater()
                .inflate(com.rennorix.financeindia.R.layout.layout_it_fy2023_cgt_input_asset_debt, activity.assetSelectorLayout, false);
        activity.assetSelectorLayout.addView(view);
        ((TextView) activity.findViewById(com.rennorix.financeindia.R.id.textAssetTypeTitle))
                .setText(activity.assetTypeSpinner.getSelectedItem().toString());
        activity.noOfUnitsLabel = (TextView) activity.findViewById(com.rennorix.financeindia.R.id.textCGTNoOfUnits);
        // Position 3 reads as units and positions 6 and 7 as bonds; other positions keep the
        // layout's label.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 3) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 6 || activity.assetTypeSpinner.getSelectedItemPosition() == 7) {
            activity.noOfUnitsLabel.setText("No. of Bonds : ");
        }
        activity.noOfUnitsInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTNoOfUnits);
        activity.purchasePriceInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTPurchaseDate);
        activity.soldPriceInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTSoldPrice);
        activity.soldExpensesInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTSoldExpenses);
        activity.soldDateInput = (EditText) activity.findViewById(com.rennorix.financeindia.R.id.editCGTSoldDate);
        ((MaterialButton) activity.findViewById(com.rennorix.financeindia.R.id.buttonCGTReset))
                .setOnClickListener(new ItfyCapitalGainsClickListener(activity, 11));
        ((MaterialButton) activity.findViewById(com.rennorix.financeindia.R.id.buttonCGTSave))
                .setOnClickListener(new ItfyCapitalGainsClickListener(activity, 12));
        activity.errorMessageView = (TextView) activity.findViewById(com.rennorix.financeindia.R.id.textCGTErrorMessage);
        activity.setDateClickListeners();
        activity.resetFields();
    }

    /**
     * Opens a date picker seeded from the tapped EditText's current text. Calendar fields 1, 2 and
     * 5 are YEAR, zero-based MONTH and DAY_OF_MONTH, the form DatePickerDialog expects. The chosen
     * date goes to DatePickListener together with the tapped view.
     */
    public static void showDatePicker(ITFY2023IncomeCapitalGainsInputActivity activity, View view) {
        Date date = TableViews.readDate((EditText) view);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickListener(activity, view, 10), calendar.get(1),
                calendar.get(2), calendar.get(5));
        // Picker range is 01-Jan-1900 to 31-Dec-2100; one Calendar serves both limits because each
        // getTimeInMillis is read right after its setTime.
        Calendar limit = Calendar.getInstance();
        limit.setTime(DateFormats.parseDate("01-Jan-1900"));
        dialog.getDatePicker().setMinDate(limit.getTimeInMillis());
        limit.setTime(DateFormats.parseDate("31-Dec-2100"));
        dialog.getDatePicker().setMaxDate(limit.getTimeInMillis());
        dialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.rennorix.financeindia.R.layout.activity_it_fy2023_income_capital_gains_input);
        i4_2.loadBanner(findViewById(com.rennorix.financeindia.R.id.adView));
        // The saved bundle wins on recreation; on first launch the year must be present in the
        // intent extras.
        financialYear = bundle != null
                ? bundle.getString("FINANCIAL_YEAR")
                : getIntent().getExtras().getString("FINANCIAL_YEAR");
        // After removal, the year is carried only by onSaveInstanceState.
        getIntent().removeExtra("FINANCIAL_YEAR");
        repository = new TaxDatabaseHelper(this, 9);
        setSupportActionBar((Toolbar) findViewById(com.rennorix.financeindia.R.id.toolbar));
        assetTypeSpinner = (Spinner) findViewById(com.rennorix.financeindia.R.id.spinnerCTGAssetType);
        assetSelectorLayout = (LinearLayout) findViewById(com.rennorix.financeindia.R.id.layoutCTGAssetTypeSelector);
        View view = getLayoutInflater()
                .inflate(com.rennorix.financeindia.R.layout.layout_it_fy2023_cgt_input_asset_equity, assetSelectorLayout, false);
        assetSelectorLayout.addView(view);
        TextView assetTypeTitle = (TextView) findViewById(com.rennorix.financeindia.R.id.textAssetTypeTitle);
        noOfUnitsLabel = (TextView) findViewById(com.rennorix.financeindia.R.id.textCGTNoOfUnits);
        noOfUnitsInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTNoOfUnits);
        purchasePriceInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTPurchasePrice);
        purchaseExpensesInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTPurchaseExpenses);
        purchaseDateInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTPurchaseDate);
        soldPriceInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTSoldPrice);
        soldExpensesInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTSoldExpenses);
        soldDateInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTSoldDate);
        fairMarketValueInput = (EditText) findViewById(com.rennorix.financeindia.R.id.editCGTFMVOn31Jan2018);
        ((MaterialButton) findViewById(com.rennorix.financeindia.R.id.buttonCGTReset))
                .setOnClickListener(new ItfyCapitalGainsClickListener(this, 5));
        ((MaterialButton) findViewById(com.rennorix.financeindia.R.id.buttonCGTCalculate))
                .setOnClickListener(new ItfyCapitalGainsClickListener(this, 6));
        errorMessageView = (TextView) findViewById(com.rennorix.financeindia.R.id.textCGTErrorMessage);
        BigDecimal decimal = BigDecimal.ZERO;
        new Date();
        new Date();
        new Date();
        // Attached only after every field is bound, so a layout swap triggered by the listener
        // finds the fields set.
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 15));
        setDateClickListeners();
        resetFields();
    }

    /**
     * Only the purchase and sold date fields get pickers here; onCreate and both show methods call
     * this after binding.
     */
    public final void setDateClickListeners() {
        purchaseDateInput.setOnClickListener(new ItfyCapitalGainsClickListener(this, 7));
        soldDateInput.setOnClickListener(new ItfyCapitalGainsClickListener(this, 8));
    }

    /**
     * Clears the inputs that the selected position's layout uses and sets the dates to
     * DecimalParser.currentDate(). Quantity is cleared for positions 0–3, 6 and 7, the improvement
     * fields only for 4, and the fair market value only for 0 and 2. setError(null) removes each
     * field's error marker, and the shared error message is emptied.
     */
    public final void resetFields() {
        int selectedItemPosition = assetTypeSpinner.getSelectedItemPosition();
        if (selectedItemPosition == 0 || selectedItemPosition == 1 || selectedItemPosition == 2
                || selectedItemPosition == 3 || selectedItemPosition == 6 || selectedItemPosition == 7) {
            noOfUnitsInput.setText("");
            noOfUnitsInput.setError(null);
        }
        purchasePriceInput.setText("");
        purchasePriceInput.setError(null);
        purchaseExpensesInput.setText("");
        purchaseExpensesInput.setError(null);
        purchaseDateInput.setText(DecimalParser.currentDate());
        purchaseDateInput.setError(null);
        soldPriceInput.setText("");
        soldPriceInput.setError(null);
        soldExpensesInput.setText("");
        soldExpensesInput.setError(null);
        soldDateInput.setText(DecimalParser.currentDate());
        soldDateInput.setError(null);
        if (selectedItemPosition == 4) {
            improvementCostInput.setText("");
            improvementCostInput.setError(null);
            improvementDateInput.setText(DecimalParser.currentDate());
            improvementDateInput.setError(null);
        }
        if (selectedItemPosition == 0 || selectedItemPosition == 2) {
            fairMarketValueInput.setText("");
            fairMarketValueInput.setError(null);
        }
        errorMessageView.setText("");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }
}
