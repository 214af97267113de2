/*
 * Hosts a three-tab capital gains screen: an input page whose asset-specific form is swapped in
 * and out of a container, a report page, and an info page listing fifteen titled text sections.
 * onCreate wires the pager and tabs, inflates the equity form as the default, builds the info list
 * and resets the inputs. showEquityInputs and showDebtInputs later replace the form, rebind every
 * field reference and listener, then reset and clear. calculate reads the spinner position to pick
 * one of four validation paths, packs the validated values into a Report3 and hands it to
 * CapitalGainsTaxTask. resetInputFields and calculate both use the spinner position to know which
 * optional fields the current form holds.
 */
package com.rennorix.financeindia.ui;

import app.finance.LanvaRaConstants;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import dates.DateFormats;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.Report3;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.CapitalGainsTaxClickListener;
import app.listeners.DatePickListener;
import app.listeners.SpinnerItemListener;

import app.lanvara.LanvaRaForm;
import app.report3.CapitalGainsTaxTask;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

import app.util.DecimalParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Views are held in public fields, and the helpers are static methods that take the activity, so
 * any holder of the activity reference can read or replace these views.
 */
public class CapitalGainsTaxActivity extends BaseActivity {

    public static final int defaultTabPosition = 0;
    /**
     * Pager whose three pages are the input, report and info views named in onCreate.
     */
    public ViewPager viewPager;

    /**
     * Holds one inflated asset form at a time; every swap calls removeAllViews before adding the
     * new form.
     */
    public LinearLayout assetTypeSelectorLayout;

    /**
     * These references point into whichever asset form is currently inside
     * assetTypeSelectorLayout. onCreate and the two show methods reassign them after each inflate,
     * so a reference held from before a swap points at a view that is no longer shown.
     */
    public TextView noOfUnitsLabel;
    public EditText noOfUnitsInput;
    public EditText purchasePriceInput;
    public EditText purchaseExpensesInput;
    public EditText purchaseDateInput;
    /**
     * Read only when the spinner is at position 4, by resetInputFields and the second-purchase
     * branch of calculate.
     */
    public EditText secondPurchaseAmountInput;
    public EditText secondPurchaseDateInput;
    public TextView errorMessageView;
    public EditText soldPriceInput;
    public EditText soldExpensesInput;
    public EditText soldDateInput;
    /**
     * Read only for spinner positions 0 and 2; the equity branch of calculate passes both its
     * value and its enabled state to validation.
     */
    public EditText fmvOn31Jan2018Input;
    public MaterialButton resetButton;
    public MaterialButton calculateButton;

    /**
     * This is the view with id tabCGTInfo, the third pager page.
     */
    public RecyclerView infoRecyclerView;
    public SectionAdapter infoAdapter;
    public LinearLayout resultsLayout;
    public LinearLayout reportLayout;
    /**
     * Built in code rather than inflated; clearInputErrorsAndResults removes its rows on each new
     * calculation.
     */
    public TableLayout reportTable;
    public Spinner assetTypeSpinner;
    public Report3 calculationRequest;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_capital_gains_tax);

        i4_2.loadBannerInto(this,findViewById(R.id.ad_view_container),getString(R.string.adaptive_banner_tax));

        // The third id, tabCGTInfo, is the same view later fetched as infoRecyclerView.
        int[] tabResources = new int[]{R.id.tabCGTInput, R.id.tabCGTReport,R.id.tabCGTInfo};
        String[] title = LanvaRaConstants.tabNames;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps every page within reach: from page 0, pages 1 and 2
        // are both inside the limit, so the input form is kept while the report or info page is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        TabContent adapter = new TabContent(title, tabResources);
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The tab strip takes its tabs and titles from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);

        assetTypeSpinner = (Spinner) findViewById(R.id.spinnerCTGAssetType);

        /**
         * Input
         * */
        assetTypeSelectorLayout = findViewById(R.id.layoutCTGAssetTypeSelector);

        // Default Asset Type : Equity
        assetTypeSelectorLayout.addView(getLayoutInflater().inflate(R.layout.layout_cgt_input_asset_equity, assetTypeSelectorLayout, false));

        TextView assetTypeTitleView = (TextView) findViewById(R.id.textAssetTypeTitle);

        // The same ids are looked up again after every form swap, so these lookups run only after
        // the default equity form has been added.
        noOfUnitsLabel = findViewById(R.id.textCGTNoOfUnits);
        noOfUnitsInput = findViewById(R.id.editCGTNoOfUnits);
        purchasePriceInput = findViewById(R.id.editCGTPurchasePrice);
        purchaseExpensesInput = findViewById(R.id.editCGTPurchaseExpenses);
        purchaseDateInput = findViewById(R.id.editCGTPurchaseDate);
        soldPriceInput = findViewById(R.id.editCGTSoldPrice);
        soldExpensesInput = findViewById(R.id.editCGTSoldExpenses);
        soldDateInput = findViewById(R.id.editCGTSoldDate);
        fmvOn31Jan2018Input = findViewById(R.id.editCGTFMVOn31Jan2018);

        resetButton = findViewById(R.id.buttonCGTReset);
        // Codes 6 and 7 are used only for the buttons found here; a form swap brings new buttons
        // that get listeners with other codes.
        resetButton.setOnClickListener(new CapitalGainsTaxClickListener(this, 6));
        calculateButton = findViewById(R.id.buttonCGTCalculate);
        calculateButton.setOnClickListener(new CapitalGainsTaxClickListener(this, 7));

        errorMessageView = findViewById(R.id.textCGTErrorMessage);

        /**
         * Report & Result
         * */
        resultsLayout = (LinearLayout)findViewById(R.id.layoutResults);

        reportLayout = (LinearLayout)findViewById(R.id.layoutReport);

        // Both dimensions MATCH_PARENT; stretching and shrinking all columns lets columns grow to
        // fill the width and narrow to fit instead of overflowing.
        reportTable = new TableLayout(this);
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = TableRow.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableRow.LayoutParams.MATCH_PARENT;
        reportTable.setLayoutParams(tableLayoutParams);
        reportTable.setStretchAllColumns(true);
        reportTable.setShrinkAllColumns(true);

        /**
         * Info
         * */
        ArrayList infoList = new ArrayList<>();

        // Parallel to content below: index s of each array forms one section, and the trailing
        // index comments mark positions in both. Both hold fifteen entries.
        String[] sections = new String[] {
                "Capital Gains Tax",                            // 0
                "Capital Asset",
                "Types of Capital Gain",
                "Determination of Capital Gain",
                "Capital Gains Tax Percentage",                 // 4
                "Calculation of Capital Gain",
                "Offset (Adjust) Capital Loss",                 // 6
                "Rules About Offsetting Capital Loss",
                "Carry Forward Capital Loss",
                "Indexation",                                   // 9
                "How to Calculate Indexed Price?",
                "CII - Cost Inflation Index",                   // 11
                "CII Table for Base Year 1981",                 // 12
                "CII Table for Base Year 2001",                 // 13
                "Capital Gains and Tax Exemption Limit"                     // 14
        };

        // Must stay the same length and order as sections; the loop reads content[s] for every
        // index of sections.
        int[] content = new int[] {
                R.string.text_cgt_info_cgt,                     // 0
                R.string.text_cgt_info_capitalAsset,
                R.string.text_cgt_info_lanvaRaTypes,
                R.string.text_cgt_info_determineCG,
                R.string.text_cgt_info_cgtPercent,              // 4
                R.string.text_cgt_info_calculateCG,
                R.string.text_cgt_info_offsetCapitalLoss,       // 6
                R.string.text_cgt_info_rulesOffsetCapitalLoss,
                R.string.text_cgt_info_carryForwardCapitalLoss,
                R.string.text_cgt_info_indexation,              // 9
                R.string.text_cgt_info_calculateIndexedPrice,
                R.string.text_cgt_info_cii,                     // 11
                R.string.text_cgt_info_ciiTableBase1981,        // 12
                R.string.text_cgt_info_ciiTableBase2001,        // 13
                R.string.text_cgt_info_taxExemptionLimitAndCG   // 14
        };

        // Add Heading
        TextHolder infoHeading = new TextHolder();
        // The heading goes in first, so the list ends with sixteen items: the heading at position
        // 0 and the fifteen sections at positions 1 to 15.
        infoHeading.text = getString(R.string.ctg_info_title);
        infoList.add(infoHeading);

        // Each pass pairs a title with its body text, e.g. s = 4 pairs "Capital Gains Tax
        // Percentage" with text_cgt_info_cgtPercent. A shorter content array throws
        // ArrayIndexOutOfBoundsException; extra content entries are never read.
        for (int s = 0; s < sections.length; s++) {
            String section = sections[s];
            String sectionContent = getString(content[s]);

            // Intermediate Object
            Label2 header = new Label2();
            // The body text goes into a Label2, and the title is set on the Envelope that wraps
            // it.
            header.text = sectionContent;

            Envelope envelope = new Envelope();
            envelope.title = section;
            envelope.label = header;

            infoList.add(envelope);
        }

        // infoList is a raw ArrayList holding one TextHolder followed by Envelope items, so the
        // adapter receives both kinds.
        infoAdapter = new SectionAdapter(1, infoList);

        infoRecyclerView = findViewById(R.id.tabCGTInfo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        infoRecyclerView.setLayoutManager(linearLayoutManager);
        // Decoration is applied before the adapter is attached.
        TableViews.decorateRecyclerView(infoRecyclerView);
        infoRecyclerView.setAdapter(infoAdapter);
        infoRecyclerView.setHasFixedSize(true);

        /**
         * Miscellaneous
         * */

        // Calculation request
        calculationRequest = new Report3();

        // Listeners
        assetTypeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, 1));
        // Needs purchaseDateInput and soldDateInput already found, since it calls
        // setOnClickListener on both.
        bindDateFieldClickListeners();

        // Reset all input fields
        resetInputFields();
        ((GlobalApplication)getApplication()).adsInitialized = true;
    }

    /**
     * Displays equity asset type relevant fields at input layout.
     *
     * @param  c       current instance of CapitalGainsTaxActivity.
     */
    public static void showEquityInputs(CapitalGainsTaxActivity c) {
        // Clearing first keeps exactly one form in the container.
        c.assetTypeSelectorLayout.removeAllViews();
        // Inflate equity input layout
        LayoutInflater inflater = c.getLayoutInflater();
        // Inflating with attachToRoot false and then calling addView applies the container's
        // layout params without attaching twice.
        View layout = inflater.inflate(R.layout.layout_cgt_input_asset_equity, c.assetTypeSelectorLayout, false);
        c.assetTypeSelectorLayout.addView(layout);

        TextView assetTypeTitleView = (TextView) c.findViewById(R.id.textAssetTypeTitle);
        // The title shows the spinner's current item text.
        assetTypeTitleView.setText(c.assetTypeSpinner.getSelectedItem().toString());
        // Get input views
        c.noOfUnitsLabel = c.findViewById(R.id.textCGTNoOfUnits);
        // Only position 2 relabels the units field here; position 0 keeps the label from the
        // layout.
        if(c.assetTypeSpinner.getSelectedItemPosition() == 2)
            c.noOfUnitsLabel.setText(" No. of Units ");
        c.noOfUnitsInput = c.findViewById(R.id.editCGTNoOfUnits);
        c.purchasePriceInput = c.findViewById(R.id.editCGTPurchasePrice);
        c.purchaseExpensesInput = c.findViewById(R.id.editCGTPurchaseExpenses);
        c.purchaseDateInput = c.findViewById(R.id.editCGTPurchaseDate);
        c.soldPriceInput = c.findViewById(R.id.editCGTSoldPrice);
        c.soldExpensesInput = c.findViewById(R.id.editCGTSoldExpenses);
        c.soldDateInput = c.findViewById(R.id.editCGTSoldDate);
        c.fmvOn31Jan2018Input = c.findViewById(R.id.editCGTFMVOn31Jan2018);
        // Add listeners
        c.resetButton = c.findViewById(R.id.buttonCGTReset);
        // The buttons are new views from the fresh inflate, so they need listeners again; this
        // form uses codes 10 and 11.
        c.resetButton.setOnClickListener(new CapitalGainsTaxClickListener(c, 10));
        c.calculateButton = c.findViewById(R.id.buttonCGTCalculate);
        c.calculateButton.setOnClickListener(new CapitalGainsTaxClickListener(c, 11));
        c.errorMessageView = c.findViewById(R.id.textCGTErrorMessage);
        // Date listeners are bound to the new fields first, then resetInputFields fills them, then
        // clearInputErrorsAndResults hides the keyboard via purchasePriceInput's token and empties
        // the results.
        c.bindDateFieldClickListeners();
        c.resetInputFields();
        c.clearInputErrorsAndResults();
    }

    /**
     * Displays debt related asset type specify fields at input layout.
     *
     * @param  c       current instance of CapitalGainsTaxActivity.
     */
    public static void showDebtInputs(CapitalGainsTaxActivity c) {
        c.assetTypeSelectorLayout.removeAllViews();
        // Inflate debt input layout
        LayoutInflater inflater = c.getLayoutInflater();
        // Same swap as showEquityInputs but with the debt form.
        View layout = inflater.inflate(R.layout.layout_cgt_input_asset_debt, c.assetTypeSelectorLayout, false);
        c.assetTypeSelectorLayout.addView(layout);

        TextView assetTypeTitleView = (TextView) c.findViewById(R.id.textAssetTypeTitle);
        assetTypeTitleView.setText(c.assetTypeSpinner.getSelectedItem().toString());
        // Get input views
        c.noOfUnitsLabel = c.findViewById(R.id.textCGTNoOfUnits);
        // Position 3 shows "No. of Units"; positions 6 and 7 below show "No. of Bonds"; any other
        // position keeps the layout's own label.
        if(c.assetTypeSpinner.getSelectedItemPosition() == 3)
            c.noOfUnitsLabel.setText(" No. of Units ");
        if(c.assetTypeSpinner.getSelectedItemPosition() == 6 ||
                c.assetTypeSpinner.getSelectedItemPosition() == 7)
            c.noOfUnitsLabel.setText(" No. of Bonds ");
        c.noOfUnitsInput = c.findViewById(R.id.editCGTNoOfUnits);
        c.purchasePriceInput = c.findViewById(R.id.editCGTPurchasePrice);
        c.purchaseExpensesInput = c.findViewById(R.id.editCGTPurchaseExpenses);
        c.purchaseDateInput = c.findViewById(R.id.editCGTPurchaseDate);
        c.soldPriceInput = c.findViewById(R.id.editCGTSoldPrice);
        c.soldExpensesInput = c.findViewById(R.id.editCGTSoldExpenses);
        c.soldDateInput = c.findViewById(R.id.editCGTSoldDate);
        // Add listeners
        c.resetButton = c.findViewById(R.id.buttonCGTReset);
        // This form's buttons use codes 12 and 13.
        c.resetButton.setOnClickListener(new CapitalGainsTaxClickListener(c, 12));
        c.calculateButton = c.findViewById(R.id.buttonCGTCalculate);
        c.calculateButton.setOnClickListener(new CapitalGainsTaxClickListener(c, 13));
        c.errorMessageView = c.findViewById(R.id.textCGTErrorMessage);
        c.bindDateFieldClickListeners();
        c.resetInputFields();
        c.clearInputErrorsAndResults();
    }

    /**
     * Must run again after each form swap because the newly inflated date fields start with no
     * click listener; the purchase date gets code 8 and the sale date code 9.
     */
    public final void bindDateFieldClickListeners() {
        purchaseDateInput.setOnClickListener(new CapitalGainsTaxClickListener(this, 8));
        soldDateInput.setOnClickListener(new CapitalGainsTaxClickListener(this, 9));
    }

    /**
     * Displays Date Dialog when clicked on Date Edittexts.
     *
     * @param  c       current instance of CapitalGainsTaxActivity.
     * @param  view    Date EditText
     */
    public static void showDatePicker(CapitalGainsTaxActivity c, View view) {
        // The cast needs the clicked view to be one of the date EditTexts.
        EditText editHirePurchaseDate = (EditText) view;

        // Get existing date in edittext
        Date date = TableViews.readDate(editHirePurchaseDate);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The listener receives both the activity and the clicked view.
        DatePickerDialog.OnDateSetListener dateListener = new DatePickListener(c, view, 0);
        // Calendar.MONTH is zero-based, which is the month form DatePickerDialog expects, so no
        // conversion is needed.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                c,
                dateListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // Minimum date
        Calendar tempCalendar = Calendar.getInstance();
        // One Calendar is reused for both bounds: the minimum is read into the picker before the
        // calendar is moved to the maximum.
        tempCalendar.setTime(DateFormats.parse("01-Jan-1900"));
        datePickerDialog.getDatePicker().setMinDate(tempCalendar.getTimeInMillis());
        // Maximum date
        tempCalendar.setTime(DateFormats.parse("31-Dec-2100"));
        datePickerDialog.getDatePicker().setMaxDate(tempCalendar.getTimeInMillis());
        // The dialog is shown without waiting; the chosen date arrives through dateListener.
        datePickerDialog.show();
    }

    /**
     * Hides keyboard, Clears errors, result and report.
     */
    public final void clearInputErrorsAndResults() {
        // Remove the virtual keyboard
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view attached to the window supplies the token; purchasePriceInput is reassigned in
        // onCreate and in both show methods, so it refers to the current form.
        imm.hideSoftInputFromWindow(purchasePriceInput.getWindowToken(), 0);
        errorMessageView.setText("");
        // Results, report and table rows are all removed so no earlier result remains next to
        // changed inputs.
        resultsLayout.removeAllViews();
        reportLayout.removeAllViews();
        reportTable.removeAllViews();
    }

    /**
     * Resets all input fields to default value.
     */
    public final void resetInputFields() {
        // The spinner position decides which optional fields the current form has and must be
        // reset.
        int selectedIndex = assetTypeSpinner.getSelectedItemPosition();

        // Asset types whose layout has a units field
        if(selectedIndex == 0 ||
                selectedIndex == 1 ||
                selectedIndex == 2 ||
                selectedIndex == 3 ||
                selectedIndex == 6 ||
                selectedIndex == 7) {
            noOfUnitsInput.setText("");
            noOfUnitsInput.setError(null);
        }

        purchasePriceInput.setText("");
        purchasePriceInput.setError(null);
        purchaseExpensesInput.setText("");
        purchaseExpensesInput.setError(null);
        // Dates reset to the current date, never to empty text.
        purchaseDateInput.setText(DecimalParser.currentDate());
        purchaseDateInput.setError(null);

        soldPriceInput.setText("");
        soldPriceInput.setError(null);
        soldExpensesInput.setText("");
        soldExpensesInput.setError(null);
        soldDateInput.setText(DecimalParser.currentDate());
        soldDateInput.setError(null);

        // Only position 4 resets the second purchase amount and date.
        if(selectedIndex == 4) {
            secondPurchaseAmountInput.setText("");
            secondPurchaseAmountInput.setError(null);
            secondPurchaseDateInput.setText(DecimalParser.currentDate());
            secondPurchaseDateInput.setError(null);
        }

        // Equity asset types have a fair market value field
        if(selectedIndex == 0 || selectedIndex == 2) {
            fmvOn31Jan2018Input.setText("");
            fmvOn31Jan2018Input.setError(null);
        }

        // Clears only the error text; results and report are cleared separately by
        // clearInputErrorsAndResults.
        errorMessageView.setText("");
    }

    /**
     * Validate and calculate capital gain tax.
     */
    public static void calculate(CapitalGainsTaxActivity c) {
        // Runs first, so old results and errors vanish even when validation fails below.
        c.clearInputErrorsAndResults();

        // The branches below test disjoint positions, so at most one runs.
        int assetTypeIndex = c.assetTypeSpinner.getSelectedItemPosition();

        // Equity
        if(assetTypeIndex == 0 ||
                assetTypeIndex == 2) {
            // Bind input and Validate
            LanvaRaForm input = new LanvaRaForm(1);
            // Passing the field's enabled state lets validation see whether the fair market value
            // input is currently enabled.
            boolean validated = input.validateWithFairMarketPrice(
                    c.noOfUnitsInput,
                    c.purchasePriceInput,
                    c.purchaseExpensesInput,
                    c.purchaseDateInput,
                    c.soldPriceInput,
                    c.soldExpensesInput,
                    c.soldDateInput,
                    c.fmvOn31Jan2018Input,
                    c.fmvOn31Jan2018Input.isEnabled()
            );
            // On success both buttons are disabled, so a second tap cannot start another task
            // while this one is pending, and the early return leaves the error text empty.
            if(validated) {
                // Disable buttons
                c.calculateButton.setEnabled(false);
                c.resetButton.setEnabled(false);
                // Calculate Equity CGT
                Report3 request = new Report3();
                request.assetCategory = assetTypeIndex;
                request.assetType = c.assetTypeSpinner.getSelectedItem().toString();
                request.quantity = input.quantity;
                request.purchaseCost = input.purchasePrice;
                request.purchaseExpenses = input.acquisitionCost;
                request.purchaseDate = input.purchaseDate;
                request.soldPrice = input.soldPrice;
                request.soldExpenses = input.saleExpenses;
                request.soldDate = input.soldDate;
                // The validated fair market value is stored in the request's indexLimit field.
                request.indexLimit = input.fairMarketPrice;
                // A new CapitalGainsTaxTask is created for each calculation and given a
                // one-element request array.
                new CapitalGainsTaxTask(c).execute(new Report3[]{request});
                return;
            }
            // On failure the form's own message is shown; no later branch matches positions 0 or
            // 2.
            c.errorMessageView.setText(input.errorMessage);
        }

        // Units
        if(assetTypeIndex == 1 ||
                assetTypeIndex == 3 ||
                assetTypeIndex == 6 ||
                assetTypeIndex == 7) {
            // Bind input and Validate
            LanvaRaForm input = new LanvaRaForm(1);
            // Positions 1, 3, 6 and 7 validate units, prices, expenses and dates but have no fair
            // market value.
            boolean validated = input.validateWithoutImprovement(
                    c.noOfUnitsInput,
                    c.purchasePriceInput,
                    c.purchaseExpensesInput,
                    c.purchaseDateInput,
                    c.soldPriceInput,
                    c.soldExpensesInput,
                    c.soldDateInput
            );
            if(validated) {
                // Disable buttons
                c.calculateButton.setEnabled(false);
                c.resetButton.setEnabled(false);
                // Calculate
                Report3 request = new Report3();
                request.assetCategory = assetTypeIndex;
                request.assetType = c.assetTypeSpinner.getSelectedItem().toString();
                // Unlike positions 4 and 5, this request carries a quantity.
                request.quantity = input.quantity;
                request.purchaseCost = input.purchasePrice;
                request.purchaseExpenses = input.acquisitionCost;
                request.purchaseDate = input.purchaseDate;
                request.soldPrice = input.soldPrice;
                request.soldExpenses = input.saleExpenses;
                request.soldDate = input.soldDate;
                new CapitalGainsTaxTask(c).execute(new Report3[]{request});
                return;
            }
            c.errorMessageView.setText(input.errorMessage);
        }

        // Second purchase
        if(assetTypeIndex == 4) {
            // Bind input and Validate
            LanvaRaForm input = new LanvaRaForm(1);
            // Position 4 has no units; the second purchase amount and date are validated along
            // with the other fields.
            boolean validated = input.validateWithImprovement(
                    c.purchasePriceInput,
                    c.purchaseExpensesInput,
                    c.purchaseDateInput,
                    c.secondPurchaseAmountInput,
                    c.secondPurchaseDateInput,
                    c.soldPriceInput,
                    c.soldExpensesInput,
                    c.soldDateInput
            );
            if(validated) {
                // Disable buttons
                c.calculateButton.setEnabled(false);
                c.resetButton.setEnabled(false);
                // Calculate
                Report3 request = new Report3();
                request.assetCategory = assetTypeIndex;
                request.assetType = c.assetTypeSpinner.getSelectedItem().toString();
                request.purchaseCost = input.purchasePrice;
                request.purchaseExpenses = input.acquisitionCost;
                request.purchaseDate = input.purchaseDate;
                // The second purchase amount and date are sent as improvementCost and
                // improvementDate.
                request.improvementCost = input.improvementCost;
                request.improvementDate = input.improvementDate;
                request.soldPrice = input.soldPrice;
                request.soldExpenses = input.saleExpenses;
                request.soldDate = input.soldDate;
                new CapitalGainsTaxTask(c).execute(new Report3[]{request});
                return;
            }
            c.errorMessageView.setText(input.errorMessage);
        }

        // Without units
        if(assetTypeIndex == 5) {
            // Bind input and Validate
            LanvaRaForm input = new LanvaRaForm(1);
            // Steps run in order and stop at the first failure: an invalid purchase price leaves
            // everything else unread, and a failed sold price means sale expenses and sold date
            // are never read.
            boolean validated = input.validatePurchasePrice(c.purchasePriceInput);
            if(validated) {
                // Expenses and purchase date are stored through setters that return no result, so
                // only purchase price, sold price and sold date can fail this branch.
                input.setAcquisitionCost(c.purchaseExpensesInput);
                input.setPurchaseDate(c.purchaseDateInput);
                validated = input.validateSoldPrice(c.soldPriceInput);
                if(validated) {
                    input.setSaleExpenses(c.soldExpensesInput);
                    validated = input.validateSoldDate(c.soldDateInput);
                }
            }
            // Same hand-off as the other branches, but the request carries neither quantity nor
            // improvement fields.
            if(validated) {
                // Disable buttons
                c.calculateButton.setEnabled(false);
                c.resetButton.setEnabled(false);

                // Calculate
                Report3 request = new Report3();
                request.assetCategory = assetTypeIndex;
                request.assetType = c.assetTypeSpinner.getSelectedItem().toString();
                request.purchaseCost = input.purchasePrice;
                request.purchaseExpenses = input.acquisitionCost;
                request.purchaseDate = input.purchaseDate;
                request.soldPrice = input.soldPrice;
                request.soldExpenses = input.saleExpenses;
                request.soldDate = input.soldDate;
                new CapitalGainsTaxTask(c).execute(new Report3[]{request});
            } else c.errorMessageView.setText(input.errorMessage);
        }
    }
}
