/*
 * Builds a four-page RPLI CWLA calculator screen with a conversion spinner and a text view whose
 * message depends on which maturity table is used. onCreate sets up the pager, tabs, age spinner,
 * buttons, detached report tables, graph containers, and an info list of a header plus ten titled
 * sections. The age and conversion spinners share one listener class, told apart by 0 and 1.
 * populateTermSpinner refills spinnerTerm from one of two maturity tables for a given age.
 * resetForm clears outputs and rechecks the default chips, so onCreate must have run first.
 */
package com.rennorix.financeindia.ui;

import app.finance.RateTable;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import app.listeners.TargetHandler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.TextHolder;
import app.model.InvoiceRecord;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.RpliCwlaClickListener;
import app.listeners.RplicSpinnerListener;

import content.ContentItem;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * Fields are public so the listener objects, which receive this activity, and the static
 * populateTermSpinner can reach them. All are assigned in onCreate.
 */
public class RPLICWLAActivity extends BaseActivity {

    public static final int defaultCode = 0;

    // Tab Layout
    public ViewPager viewPager;

    // 1.Input Tab
    public Spinner spinnerAge, spinnerTerm, convertToEaSpinner;
    /**
     * availableTermText and spinnerTerm get their content from populateTermSpinner, not from
     * onCreate.
     */
    public TextView availableTermText;
    public EditText sumAssuredInput;
    public MaterialButton buttonReset, buttonCalculate;
    public LinearLayout layoutResults;

    // 2.Report Tab
    public ChipGroup chipGroupReport;
    public Chip chipReportYear, chipReportMonth;
    public LinearLayout layoutReport;
    public TableLayout yearTable, monthTable;

    // 3.Graph Tab
    public ChipGroup chipGroupGraph;
    public Chip chipGraphPercentage, chipGraphTrend;
    public LinearLayout layoutGraph, percentageLayout, trendLayout;

    // 4.Info Tab
    public RecyclerView infoRecycler;
    public SectionAdapter infoAdapter;
    public InvoiceRecord infoPresenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rpli_cwla);

        AdView mAdView = findViewById(R.id.adView);
        i4_2.loadBanner(mAdView);

        // Tab Layout ID
        int[] tabLayout = new int[]{R.id.tabRPLICWLAInput, R.id.tabRPLICWLAReport, R.id.tabRPLICWLAGraph, R.id.tabRPLICWLAInfo};

        // ########## Tab#1 ##########

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);

        // Tab
        viewPager = findViewById(R.id.viewpager);
        // With four pages, a limit of three keeps every page alive whichever one is shown, so
        // results written into any tab survive tab switches.
        viewPager.setOffscreenPageLimit(3);
        TabContent tabContent = new TabContent(RateTable.tabNames, tabLayout);
        viewPager.setAdapter(tabContent);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);

        // 1.Input Tab

        // Spinner
        spinnerAge = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);
        convertToEaSpinner = findViewById(R.id.spinnerConvertToEAPolicy);
        availableTermText = findViewById(R.id.textAvailableTerm);
        spinnerTerm = findViewById(R.id.spinnerTerm);

        // Spinner options
        ArrayList<String> rpliAEATerms = new ArrayList<>();
        // Gives 27 entries, "19 years" through "45 years" inclusive, so position 0 is 19.
        for (int i = 19; i <= 45; i++) {

            rpliAEATerms.add(i + " years");
        }

        // Spinner binding
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, rpliAEATerms);
        // spinnerTerm gets no adapter here; its items come from populateTermSpinner.
        spinnerAge.setAdapter(spinnerArrayAdapter);

        // Reset button
        buttonReset = findViewById(R.id.buttonReset);
        // Both buttons share one listener class and are told apart by the int passed: 0 for reset,
        // 1 for calculate.
        buttonReset.setOnClickListener(new RpliCwlaClickListener(this, 0));

        // Calculate button
        buttonCalculate = findViewById(R.id.buttonCalculate);
        buttonCalculate.setOnClickListener(new RpliCwlaClickListener(this, 1));

        //  Output layout
        layoutResults = findViewById(R.id.layoutResults);

        // ########## Tab#2 ##########

        // 2.Report Tab

        // chip group
        chipGroupReport = findViewById(R.id.chipGroupReport);

        // chips
        chipReportYear = findViewById(R.id.chipReportYear);
        chipReportMonth = findViewById(R.id.chipReportMonth);

        //  Output layout
        layoutReport = findViewById(R.id.layoutReport);

        // set parameters
        TableLayout.LayoutParams par = new TableLayout.LayoutParams();
        // One params object serves both tables. The tables are created detached and are not added
        // to layoutReport in this method.
        par.height = TableLayout.LayoutParams.MATCH_PARENT;
        par.width = TableLayout.LayoutParams.MATCH_PARENT;

        // table
        yearTable = new TableLayout(this);
        yearTable.setLayoutParams(par);
        yearTable.setStretchAllColumns(true);

        monthTable = new TableLayout(this);
        monthTable.setLayoutParams(par);
        monthTable.setStretchAllColumns(true);

        // ########## Tab#3 ##########

        // chip group
        chipGroupGraph = findViewById(R.id.chipGroupGraph);

        // chips
        chipGraphPercentage = findViewById(R.id.chipGraphPercentage);
        chipGraphTrend = findViewById(R.id.chipGraphTrend);

        //  Output layout
        layoutGraph = findViewById(R.id.layoutGraph);

        // set parameters
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        percentageLayout = new LinearLayout(this);
        percentageLayout.setLayoutParams(linearParams);
        // Only percentageLayout is set vertical here; trendLayout's orientation is handed to
        // TableViews together with the creation of the section list.
        percentageLayout.setOrientation(LinearLayout.VERTICAL);

        trendLayout = new LinearLayout(this);
        trendLayout.setLayoutParams(linearParams);

        // set arraylist
        ArrayList trendSectionsList = TableViews.setOrientationAndNewList(trendLayout, LinearLayout.VERTICAL);

        // Ten headings run parallel to ten string resources in the next array. The loop indexes
        // both by the heading count, so a shorter resource array would throw
        // ArrayIndexOutOfBoundsException.
        String[] rpliAEAGraphCategoryName = {"What is CWLA?", "Age of Entry", "Policy Term", "Sum Assured Amount", "Bonus Rate", "Maturity Benefit", "Death Benefit", "Medical Test"
                , "Loan Facility" , "Surrender Policy"
        };

        int[] rpliAEAGraphCategoryImage = {
                R.string.text_rpli_cwla_info_intro,
                R.string.text_rpli_cwla_info_entry_age, R.string.text_rpli_cwla_info_term, R.string.text_rpli_cwla_info_sum_assured,R.string.text_rpli_cwla_info_bonus, R.string.text_rpli_cwla_info_maturity_benefit,
                R.string.text_rpli_cwla_info_death_benefit, R.string.text_rpli_cwla_info_medical_test, R.string.text_rpli_cwla_info_loan, R.string.text_rpli_cwla_info_surrender
        };

        // populate info sections
        String infoHeader = getString(R.string.text_rpli_cwla_info_title);
        // The title goes in first as a TextHolder, so it appears above the sections, which follow
        // in array order.
        TextHolder infoTextHolder = new TextHolder();
        infoTextHolder.text = infoHeader;
        trendSectionsList.add(infoTextHolder);

        // Each pass pairs heading i with resolved string i, wraps the text in a Label2, and adds
        // one Envelope.
        for (int i = 0; i < rpliAEAGraphCategoryName.length; i++) {

            // heading
            String rpliAEANameHeader = rpliAEAGraphCategoryName[i];

            // content
            String content = getString(rpliAEAGraphCategoryImage[i]);
            Label2 contentText = new Label2();
            contentText.text = content;

            Envelope contentEnvelope = new Envelope();
            contentEnvelope.title = rpliAEANameHeader;
            contentEnvelope.label = contentText;

            trendSectionsList.add(contentEnvelope);
        }
        // adapter
        infoAdapter = new SectionAdapter(LinearLayout.VERTICAL, trendSectionsList);

        // ########## Tab#4 ##########

        // info
        infoRecycler = findViewById(R.id.tabRPLICWLAInfo);
        LinearLayoutManager infoLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        infoRecycler.setLayoutManager(infoLayoutManager);
        TableViews.setNoAnimator(infoRecycler);
        infoRecycler.setAdapter(infoAdapter);
        // Tells RecyclerView that adapter changes do not alter its own size.
        infoRecycler.setHasFixedSize(true);

        // presenter
        infoPresenter = new InvoiceRecord();

        // The listeners are registered after every field is assigned, because they receive this
        // activity and a Spinner can report its initial selection once laid out. The int selects
        // the age spinner (0) or the conversion spinner (1).
        spinnerAge.setOnItemSelectedListener(new RplicSpinnerListener(this, 0));
        convertToEaSpinner.setOnItemSelectedListener(new RplicSpinnerListener(this, 1));

        chipGroupReport.setOnCheckedChangeListener(new ContentItem(28, this));

        chipGroupGraph.setOnCheckedChangeListener(new TargetHandler(29,this));
    }

    /**
     * Chooses singleMaturityRates for caseNum 0 or multiMaturityRates for 1. It keeps rows whose
     * column 0 equals the age as text and lists column 2 of each as "N years", in table order. For
     * example, age 25 and a row whose column 0 is "25" and column 2 is "15" gives "15 years".
     * Matching is exact string equality, so an age stored in another form, such as "025", matches
     * nothing.
     */
    public static void populateTermSpinner(RPLICWLAActivity rplicwlaActivity, int age, int caseNum) {
        String ageStg = String.valueOf(age);
        ArrayList<String> rpliCWLATerms = new ArrayList<>();
        // Any caseNum other than 0 or 1 leaves the list empty, so the term spinner ends up with no
        // items and the text view keeps its old message.
        if (caseNum == 0) {
            for (String[] row : RateTable.singleMaturityRates) {

                if (row[0].equals(ageStg)) {
                    // Each matching row adds one entry, with no dedup or sort, so two rows with
                    // the same age and term give the same label twice.
                    rpliCWLATerms.add(row[2] + " years");
                }
            }
        } else if (caseNum == 1) {
            for (String[] row : RateTable.multiMaturityRates) {

                if (row[0].equals(ageStg)) {
                    rpliCWLATerms.add(row[2] + " years");
                }
            }
        }
        // spinner binding
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(rplicwlaActivity, android.R.layout.simple_spinner_dropdown_item, rpliCWLATerms);
        // A new adapter replaces the old one, so any previous term selection is dropped.
        rplicwlaActivity.spinnerTerm.setAdapter(spinnerArrayAdapter);
        // The message follows the same caseNum choice as the table scan, so the text always
        // matches the table that supplied the terms.
        if (caseNum == 0) {
            rplicwlaActivity.availableTermText.setText(rplicwlaActivity.getText(R.string.text_rpli_cwla_term_wla));
        } else if (caseNum == 1) {
            rplicwlaActivity.availableTermText.setText(rplicwlaActivity.getText(R.string.text_rpli_cwla_term_ea));
        }
    }

    /**
     * Hides the keyboard, empties the results, report and graph containers and the two detached
     * tables, and returns both chip groups to their first chips. The typed sum, the spinners and
     * availableTermText are left unchanged.
     */
    public final void resetForm() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard for the window holding sumAssuredInput; a flag of 0 sets no
        // condition on how it was opened.
        imm.hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);

        layoutResults.removeAllViews();
        layoutReport.removeAllViews();
        // If another chip was checked, rechecking the year chip raises the report group's change
        // listener; the tables are emptied after that call.
        chipReportYear.setChecked(true);
        yearTable.removeAllViews();
        monthTable.removeAllViews();
        layoutGraph.removeAllViews();
        chipGraphPercentage.setChecked(true);
        percentageLayout.removeAllViews();
        trendLayout.removeAllViews();

    }

}
