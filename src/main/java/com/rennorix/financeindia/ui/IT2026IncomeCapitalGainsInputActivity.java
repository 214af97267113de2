/*
 * Collects one capital-gains sale entry for the financial year passed in, checks it, and stores it
 * as a Transaction through TaxDatabaseHelper. The asset-type spinner's position decides three
 * things: which input sub-layout sits in the container, which fields resetFields clears, and which
 * check branch calculateAndSave runs. showEquityLayout and showDebtLayout swap the sub-layout and
 * re-point the public EditText fields at the new views, so every later read goes through those
 * fields. The static helpers take the activity as a parameter and work on its public fields. A
 * successful save ends the activity, and a failed check leaves it open with a message.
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

import base.BaseActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;

import app.database.TaxDatabaseHelper;

import dates.DateFormats;

import app.report2.TableViews;

import app.model.Transaction;

import app.listeners.It2026CapitalGainsClickListener;
import app.listeners.SpinnerItemListener;
import app.listeners.DatePickListener;

import app.lanvara.LanvaRaForm;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

import app.util.DecimalParser;

/**
 * The field references are public and are reassigned each time the sub-layout is rebuilt. Code
 * that keeps an EditText across a layout swap holds a detached view, so read the field from the
 * activity each time.
 */
public class IT2026IncomeCapitalGainsInputActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Its selected position is the one switch for layout, reset and save. Positions 0 and 2 take
     * the quantity and fair-market-price path, and 1, 3, 6 and 7 the quantity-only path. Position
     * 4 adds improvement cost and date, and position 5 has neither quantity nor fair market price.
     */
    public Spinner assetTypeSpinner;
    /**
     * Holds the inflated per-asset sub-layout. Its children are removed and replaced on each
     * layout swap, so views found inside it are valid only until the next swap.
     */
    public LinearLayout assetTypeContainer;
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
    public TextView errorMessageView;
    /**
     * Label of the year being edited. It names each saved Transaction, and the sold date must
     * format to exactly this string.
     */
    public String financialYear;
    public TaxDatabaseHelper repository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting initial view
        setContentView(R.layout.activity_it_2026_income_capital_gains_input);
        AdView adView = findViewById(R.id.adView);
        i4_2.loadBanner(adView);

        // Getting extras
        Bundle bundleExtra = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        // On recreation the year comes from the state written by onSaveInstanceState, otherwise
        // from the intent extras. Either bundle must carry FINANCIAL_YEAR.
        financialYear = bundleExtra.getString("FINANCIAL_YEAR");
        // Once the extra is removed, the saved instance state is the only source for the year when
        // the activity is recreated.
        getIntent().removeExtra("FINANCIAL_YEAR");

        // One helper instance per activity, used only by calculateAndSave to store the entry.
        repository = new TaxDatabaseHelper(this, 2);

        // Toolbar
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Finding views
        assetTypeSpinner = findViewById(R.id.spinnerCTGAssetType);
        assetTypeContainer = findViewById(R.id.layoutCTGAssetTypeSelector);

        // The equity sub-layout is the starting content. It must be attached before the lookups
        // below, since the unit, price, date and FMV fields live inside it.
        View assetTypeInputView = getLayoutInflater().inflate(R.layout.layout_it_2026_cgt_input_asset_equity, assetTypeContainer, false);
        assetTypeContainer.addView(assetTypeInputView);

        TextView assetTypeTitle = findViewById(R.id.textAssetTypeTitle);
        noOfUnitsLabel = findViewById(R.id.textCGTNoOfUnits);
        noOfUnitsInput = findViewById(R.id.editCGTNoOfUnits);
        purchasePriceInput = findViewById(R.id.editCGTPurchasePrice);
        purchaseExpensesInput = findViewById(R.id.editCGTPurchaseExpenses);
        purchaseDateInput = findViewById(R.id.editCGTPurchaseDate);
        soldPriceInput = findViewById(R.id.editCGTSoldPrice);
        soldExpensesInput = findViewById(R.id.editCGTSoldExpenses);
        soldDateInput = findViewById(R.id.editCGTSoldDate);
        fmvInput = findViewById(R.id.editCGTFMVOn31Jan2018);

        MaterialButton resetButton, saveButton;
        resetButton = findViewById(R.id.buttonCGTReset);
        // The reset and save buttons get listener codes 5 and 6 here, while the layout swaps
        // rebind them with other codes. The code is handed to the listener as given.
        resetButton.setOnClickListener(new It2026CapitalGainsClickListener(this, 5));

        saveButton = findViewById(R.id.buttonCGTCalculate);
        saveButton.setOnClickListener(new It2026CapitalGainsClickListener(this, 6));

        errorMessageView = findViewById(R.id.textCGTErrorMessage);

        BigDecimal initAmount = BigDecimal.ZERO;
        Date initDate = new Date();
        Date initDate2 = new Date();
        Date initDate3 = new Date();

        // Selection changes go to the listener built with code 6. The static layout methods below
        // rebuild the container from the spinner's current selection.
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 6));

        bindDateClickListeners();

        // Runs last, so dates are set to today and the message is blanked only after every field
        // reference above is assigned.
        resetFields();
    }

    /**
     * Saving the year here is what lets onCreate read it after the intent extra has been removed.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("FINANCIAL_YEAR", financialYear);
    }

    /**
     * Only the purchase and sold date fields open a picker. This must be called again after every
     * layout swap, because the new EditTexts carry no listeners.
     */
    public final void bindDateClickListeners() {
        purchaseDateInput.setOnClickListener(new It2026CapitalGainsClickListener(this, 7));
        soldDateInput.setOnClickListener(new It2026CapitalGainsClickListener(this, 8));
    }

    /**
     * Clears the inputs of the current sub-layout, choosing fields by spinner position so it only
     * touches views the matching layout holds. Date fields are set to DecimalParser.currentDate()
     * instead of left blank.
     */
    public final void resetFields() {

        // Positions 4 and 5 skip the unit count, matching the calculateAndSave branches that never
        // read it.
        int position = assetTypeSpinner.getSelectedItemPosition();
        if (position == 0
                || position == 1
                || position == 2
                || position == 3
                || position == 6
                || position == 7) {
            noOfUnitsInput.setText("");
            noOfUnitsInput.setError(null);
        }
        purchasePriceInput.setText("");
        purchasePriceInput.setError(null);
        purchaseExpensesInput.setText("");
        purchaseExpensesInput.setError(null);
        // Dates are reset to today rather than emptied, so showDatePicker always finds a date in
        // the field to open on.
        purchaseDateInput.setText(DecimalParser.currentDate());
        purchaseDateInput.setError(null);

        soldPriceInput.setText("");
        soldPriceInput.setError(null);
        soldExpensesInput.setText("");
        soldExpensesInput.setError(null);
        soldDateInput.setText(DecimalParser.currentDate());
        soldDateInput.setError(null);

        // Only the improvement path, position 4, touches the improvement fields.
        if (position == 4) {
            improvementCostInput.setText("");
            improvementCostInput.setError(null);
            improvementDateInput.setText(DecimalParser.currentDate());
            improvementDateInput.setError(null);
        }

        // Only positions 0 and 2 clear the fair-market-price field, the same two positions whose
        // save path reads it.
        if (position == 0
                || position == 2) {
            fmvInput.setText("");
            fmvInput.setError(null);
        }

        // Clearing the message last means a reset also removes any earlier check failure text.
        errorMessageView.setText("");
    }

    /**
     * Opens a date dialog prefilled from the tapped field. The chosen date goes to a
     * DatePickListener built for that same view.
     */
    public static void showDatePicker(IT2026IncomeCapitalGainsInputActivity activity, View view) {
        EditText editText = (EditText) view;

        // The field text must parse as a date here, which resetFields ensures by filling in
        // today's date.
        Date date = TableViews.readDate(editText);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        DatePickerDialog datepickerdialog = new DatePickerDialog(activity,
                new DatePickListener(activity, view, 3), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Limits the picker to 01-Jan-1900 through 31-Dec-2100. Those strings are parsed with
        // DateFormats and their millisecond times are passed to the DatePicker as bounds.
        Calendar minimumTime = Calendar.getInstance();
        minimumTime.setTime(DateFormats.parseDate("01-Jan-1900"));
        datepickerdialog.getDatePicker().setMinDate(minimumTime.getTimeInMillis());
        Calendar maximumTime = Calendar.getInstance();
        maximumTime.setTime(DateFormats.parseDate("31-Dec-2100"));
        datepickerdialog.getDatePicker().setMaxDate(maximumTime.getTimeInMillis());
        datepickerdialog.show();
    }

    /**
     * Replaces the container's content with the equity sub-layout. It then rebinds field
     * references, buttons and date listeners to the new views and resets them.
     */
    public static void showEquityLayout(IT2026IncomeCapitalGainsInputActivity activity) {
        // Removing first keeps a single sub-layout in the container. Without it the layouts would
        // stack, and findViewById could return a field from the old one.
        activity.assetTypeContainer.removeAllViews();
        View assetTypeInputView = activity.getLayoutInflater().inflate(R.layout.layout_it_2026_cgt_input_asset_equity, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(assetTypeInputView);

        // Asset type title.
        ((TextView) activity.findViewById(R.id.textAssetTypeTitle)).setText(activity.assetTypeSpinner.getSelectedItem().toString());

        // No of Units
        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        // Only position 2 relabels the unit count; other positions keep the layout's own label
        // text.
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 2) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        // Pointing to field views
        activity.noOfUnitsInput = activity.findViewById(R.id.editCGTNoOfUnits);
        // These lookups must follow the inflate, because the previous views were removed and the
        // old references now point at detached widgets.
        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);
        activity.fmvInput = activity.findViewById(R.id.editCGTFMVOn31Jan2018);

        // Reset/Save Buttons
        MaterialButton resetButton, saveButton;
        resetButton = activity.findViewById(R.id.buttonCGTReset);
        // Buttons in the new sub-layout have no listeners until they are bound here with codes 9
        // and 10.
        resetButton.setOnClickListener(new It2026CapitalGainsClickListener(activity, 9));

        saveButton = activity.findViewById(R.id.buttonCGTCalculate);
        saveButton.setOnClickListener(new It2026CapitalGainsClickListener(activity, 10));

        // Pointing to error message
        activity.errorMessageView = activity.findViewById(R.id.textCGTErrorMessage);

        // Rebinding the date listeners and resetting must come after all references are refreshed,
        // since both act on the fields just looked up.
        activity.bindDateClickListeners();

        activity.resetFields();

    }

    /**
     * Same swap as showEquityLayout but with the debt sub-layout, which needs no fair market
     * price, so fmvInput is not re-pointed.
     */
    public static void showDebtLayout(IT2026IncomeCapitalGainsInputActivity activity) {
        activity.assetTypeContainer.removeAllViews();
        View assetTypeInputView = activity.getLayoutInflater().inflate(R.layout.layout_it_2026_cgt_input_asset_debt, activity.assetTypeContainer, false);
        activity.assetTypeContainer.addView(assetTypeInputView);

        // Asset type title.
        ((TextView) activity.findViewById(R.id.textAssetTypeTitle)).setText(activity.assetTypeSpinner.getSelectedItem().toString());

        activity.noOfUnitsLabel = activity.findViewById(R.id.textCGTNoOfUnits);
        if (activity.assetTypeSpinner.getSelectedItemPosition() == 3) {
            activity.noOfUnitsLabel.setText("No. of Units : ");
        }
        // Positions 6 and 7 label the count as bonds and position 3 as units; other positions keep
        // the layout's default label.
        if ((activity.assetTypeSpinner.getSelectedItemPosition() == 6)
                || (activity.assetTypeSpinner.getSelectedItemPosition() == 7)) {
            activity.noOfUnitsLabel.setText("No. of Bonds : ");
        }
        activity.noOfUnitsInput = activity.findViewById(R.id.editCGTNoOfUnits);

        activity.purchasePriceInput = activity.findViewById(R.id.editCGTPurchasePrice);
        activity.purchaseExpensesInput = activity.findViewById(R.id.editCGTPurchaseExpenses);
        activity.purchaseDateInput = activity.findViewById(R.id.editCGTPurchaseDate);
        activity.soldPriceInput = activity.findViewById(R.id.editCGTSoldPrice);
        activity.soldExpensesInput = activity.findViewById(R.id.editCGTSoldExpenses);
        activity.soldDateInput = activity.findViewById(R.id.editCGTSoldDate);

        MaterialButton resetButton, saveButton;
        resetButton = activity.findViewById(R.id.buttonCGTReset);
        resetButton.setOnClickListener(new It2026CapitalGainsClickListener(activity, 11));

        // Here the save button is looked up under buttonCGTSave, and the two buttons get codes 11
        // and 12.
        saveButton = activity.findViewById(R.id.buttonCGTSave);
        saveButton.setOnClickListener(new It2026CapitalGainsClickListener(activity, 12));

        // Pointing to error message
        activity.errorMessageView = activity.findViewById(R.id.textCGTErrorMessage);

        activity.bindDateClickListeners();

        activity.resetFields();
    }


    /**
     * Checks the active fields for the selected position and, if every check passes, writes one
     * Transaction and finishes. Otherwise it shows the first failing message and keeps the entry.
     * Each position matches at most one of the four branches, and a position outside 0 to 7 runs
     * none.
     */
    public static void calculateAndSave(IT2026IncomeCapitalGainsInputActivity activity) {
        // Hide Keyboard
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window can supply the token. purchasePriceInput is used because every
        // branch reads it.
        imm.hideSoftInputFromWindow(activity.purchasePriceInput.getWindowToken(), 0);
        // User Input
        int position = activity.assetTypeSpinner.getSelectedItemPosition();
        String assetType = activity.assetTypeSpinner.getSelectedItem().toString();

        // Equity path: besides the common checks it takes a fair market price, which is stored in
        // the Transaction fee field.
        if (position == 0
                || position == 2) {
            LanvaRaForm form = new LanvaRaForm(2);

            EditText noOfUnitsInput = activity.noOfUnitsInput;
            EditText purchasePriceInput = activity.purchasePriceInput;
            EditText purchaseExpensesInput = activity.purchaseExpensesInput;
            EditText purchaseDateInput = activity.purchaseDateInput;
            EditText soldPriceInput = activity.soldPriceInput;
            EditText soldExpensesInput = activity.soldExpensesInput;
            EditText soldDateInput = activity.soldDateInput;
            EditText fmvInput = activity.fmvInput;

            // An enabled FMV field makes the value required, while a disabled one lets an empty
            // entry count as zero.
            boolean isPriceEnabled = fmvInput.isEnabled();

            // Validating form
            boolean isValidationFailed;

            // The checks run as a fixed chain, and each runs only if all earlier ones passed, so
            // form.errorMessage holds the message of the first failure. The set... calls in
            // between store optional values and cannot end the chain.
            isValidationFailed = !form.validateQuantity(noOfUnitsInput);
            if (!isValidationFailed) {
                isValidationFailed = !form.validatePurchasePrice(purchasePriceInput);
                if (!isValidationFailed) {
                    form.setAcquisitionCost(purchaseExpensesInput);
                    form.setPurchaseDate(purchaseDateInput);
                    isValidationFailed = !form.validateSoldPrice(soldPriceInput);
                    if (!isValidationFailed) {
                        form.setSaleExpenses(soldExpensesInput);
                        isValidationFailed = !form.validateSoldDate(soldDateInput);
                        if (!isValidationFailed) {
                            String fmv;
                            fmv = fmvInput.getText().toString();
                            // Example: empty text with the field disabled becomes "0" and is
                            // parsed to a zero fee. Empty text with the field enabled fails with
                            // the FMV message.
                            if (fmv.isEmpty()) {
                                if (isPriceEnabled) {
                                    form.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                                    isValidationFailed = true;
                                } else {
                                    fmv = "0";
                                }
                            }
                            if (!isValidationFailed) {
                                // A non-empty entry that DecimalParser.parseAmount cannot read
                                // comes back null. It then fails with the same message as an empty
                                // required one.
                                form.fairMarketPrice = DecimalParser.parseAmount(fmv);
                                if (form.fairMarketPrice == null) {
                                    form.errorMessage = "Enter Fair Market Price as on 31-Jan-2018";
                                    isValidationFailed = true;
                                }
                            }
                        }
                    }
                }
            }


            if (!isValidationFailed) {
                // Runs only after the field checks pass. The string DecimalParser.formatDate
                // builds from the sold date must equal financialYear exactly, so a sale in another
                // year is refused.
                isValidationFailed = !DecimalParser.formatDate(form.soldDate).equals(activity.financialYear);
                if (isValidationFailed) {
                    form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                }
            }

            if (!isValidationFailed) {
                // Maps the form onto the generic Transaction columns. name is the year, status the
                // spinner position, reference the spinner text and rate the quantity. minimum and
                // maximum hold purchase price and acquisition cost, amount and balance hold sale
                // price and expenses, and startDate and endDate hold the two dates.
                Transaction transaction = new Transaction();
                transaction.name = activity.financialYear;
                transaction.status = position;
                transaction.reference = assetType;
                transaction.rate = form.quantity;
                transaction.minimum = form.purchasePrice;
                transaction.maximum = form.acquisitionCost;
                transaction.startDate = form.purchaseDate;
                transaction.amount = form.soldPrice;
                transaction.balance = form.saleExpenses;
                transaction.endDate = form.soldDate;
                transaction.fee = form.fairMarketPrice;
                // finish() comes only after a save, so the screen closes only when an entry was
                // written.
                activity.repository.saveLanvaRaThird(transaction);
                activity.finish();
            } else {
                // On failure the activity stays open and shows the message left by the failing
                // check.
                activity.errorMessageView.setText(form.errorMessage);
            }
        }
        // Quantity path without fair market price. It runs the same chain as positions 0 and 2,
        // stops at the sold date, and saves fee as zero.
        if (position == 1
                || position == 3
                || position == 6
                || position == 7) {
            LanvaRaForm form = new LanvaRaForm(2);

            EditText noOfUnitsInput = activity.noOfUnitsInput;
            EditText purchasePriceInput = activity.purchasePriceInput;
            EditText purchaseExpensesInput = activity.purchaseExpensesInput;
            EditText purchaseDateInput = activity.purchaseDateInput;
            EditText soldPriceInput = activity.soldPriceInput;
            EditText soldExpensesInput = activity.soldExpensesInput;
            EditText soldDateInput = activity.soldDateInput;

            // Validating form
            boolean isValidationFailed = false;

            isValidationFailed = !form.validateQuantity(noOfUnitsInput);
            if (!isValidationFailed) {
                isValidationFailed = !form.validatePurchasePrice(purchasePriceInput);
                if (!isValidationFailed) {
                    form.setAcquisitionCost(purchaseExpensesInput);
                    form.setPurchaseDate(purchaseDateInput);
                    isValidationFailed = !form.validateSoldPrice(soldPriceInput);
                    if (!isValidationFailed) {
                        form.setSaleExpenses(soldExpensesInput);
                        isValidationFailed = !form.validateSoldDate(soldDateInput);
                    }
                }
            }

            if (!isValidationFailed) {
                isValidationFailed = !DecimalParser.formatDate(form.soldDate).equals(activity.financialYear);
                if (isValidationFailed) {
                    form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                }
            }

            if (!isValidationFailed) {
                Transaction transaction = new Transaction();
                transaction.name = activity.financialYear;
                transaction.status = position;
                transaction.reference = assetType;
                transaction.rate = form.quantity;
                transaction.minimum = form.purchasePrice;
                transaction.maximum = form.acquisitionCost;
                transaction.startDate = form.purchaseDate;
                transaction.amount = form.soldPrice;
                transaction.balance = form.saleExpenses;
                transaction.endDate = form.soldDate;
                transaction.fee = BigDecimal.ZERO;
                activity.repository.saveLanvaRaThird(transaction);
                activity.finish();
            } else {
                activity.errorMessageView.setText(form.errorMessage);
            }

        }

        // Improvement path: no unit count, but an improvement cost and date are handled between
        // the purchase and sale checks.
        if (position == 4) {
            LanvaRaForm form = new LanvaRaForm(2);

            EditText purchasePriceInput = activity.purchasePriceInput;
            EditText purchaseExpensesInput = activity.purchaseExpensesInput;
            EditText purchaseDateInput = activity.purchaseDateInput;
            EditText improvementCostInput = activity.improvementCostInput;
            EditText improvementDateInput = activity.improvementDateInput;
            EditText soldPriceInput = activity.soldPriceInput;
            EditText soldExpensesInput = activity.soldExpensesInput;
            EditText soldDateInput = activity.soldDateInput;

            // Validating form
            boolean isValidationFailed;

            isValidationFailed = !form.validatePurchasePrice(purchasePriceInput);
            if (!isValidationFailed) {
                form.setAcquisitionCost(purchaseExpensesInput);
                form.setPurchaseDate(purchaseDateInput);

                String improvementCost = improvementCostInput.getText().toString();
                // An empty improvement cost is read as "0", and an unreadable one also falls back
                // to zero instead of failing, so this field never blocks a save.
                form.improvementCost = DecimalParser.parseAmount(improvementCost.isEmpty() ? "0" : improvementCost);
                if (form.improvementCost == null) {
                    form.improvementCost = BigDecimal.ZERO;
                }

                form.improvementDate = TableViews.readDate(improvementDateInput);

                // Because before and after are strict tests, an improvement date equal to either
                // bound passes.
                if (form.improvementDate.before(form.purchaseDate) || form.improvementDate.after(form.soldDate)) {
                    isValidationFailed = true;
                    form.errorMessage = "Improvement date should be between Purchase date and Sold date";
                }
                if (!isValidationFailed) {
                    isValidationFailed = !form.validateSoldPrice(soldPriceInput);
                    if (!isValidationFailed) {
                        form.setSaleExpenses(soldExpensesInput);
                        isValidationFailed = !form.validateSoldDate(soldDateInput);
                    }
                }
            }

            if (!isValidationFailed) {
                isValidationFailed = !DecimalParser.formatDate(form.soldDate).equals(activity.financialYear);
                if (isValidationFailed) {
                    form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                }
            }

            if (!isValidationFailed) {
                Transaction transaction = new Transaction();
                transaction.name = activity.financialYear;
                transaction.status = position;
                transaction.reference = assetType;
                transaction.minimum = form.purchasePrice;
                transaction.maximum = form.acquisitionCost;
                transaction.startDate = form.purchaseDate;
                // Only this path fills total and dueDate, with the improvement cost and date. It
                // leaves rate unset because it has no unit count.
                transaction.total = form.improvementCost;
                transaction.dueDate = form.improvementDate;
                transaction.amount = form.soldPrice;
                transaction.balance = form.saleExpenses;
                transaction.endDate = form.soldDate;
                transaction.fee = BigDecimal.ZERO;
                activity.repository.saveLanvaRaThird(transaction);
                activity.finish();
            } else {
                activity.errorMessageView.setText(form.errorMessage);
            }
        }

        // Simplest path: price, dates and expenses only, with no quantity, improvement or fair
        // market price. rate stays unset and fee is zero.
        if (position == 5) {
            LanvaRaForm form = new LanvaRaForm(2);

            EditText purchasePriceInput = activity.purchasePriceInput;
            EditText purchaseExpensesInput = activity.purchaseExpensesInput;
            EditText purchaseDateInput = activity.purchaseDateInput;
            EditText soldPriceInput = activity.soldPriceInput;
            EditText soldExpensesInput = activity.soldExpensesInput;
            EditText soldDateInput = activity.soldDateInput;

            // Validating form
            boolean isValidationFailed;

            isValidationFailed = !form.validatePurchasePrice(purchasePriceInput);
            if (!isValidationFailed) {
                form.setAcquisitionCost(purchaseExpensesInput);
                form.setPurchaseDate(purchaseDateInput);
                isValidationFailed = !form.validateSoldPrice(soldPriceInput);
                if (!isValidationFailed) {
                    form.setSaleExpenses(soldExpensesInput);
                    isValidationFailed = !form.validateSoldDate(soldDateInput);
                }
            }

            if (!isValidationFailed) {
                isValidationFailed = !DecimalParser.formatDate(form.soldDate).equals(activity.financialYear);
                if (isValidationFailed) {
                    form.errorMessage = "Sold date should be during the financial year " + activity.financialYear;
                }
            }

            if (!isValidationFailed) {
                Transaction transaction = new Transaction();
                transaction.name = activity.financialYear;
                transaction.status = position;
                transaction.reference = assetType;
                transaction.minimum = form.purchasePrice;
                transaction.maximum = form.acquisitionCost;
                transaction.startDate = form.purchaseDate;
                transaction.amount = form.soldPrice;
                transaction.balance = form.saleExpenses;
                transaction.endDate = form.soldDate;
                transaction.fee = BigDecimal.ZERO;
                activity.repository.saveLanvaRaThird(transaction);
                activity.finish();
            } else {
                activity.errorMessageView.setText(form.errorMessage);
            }
        }

    }

}
