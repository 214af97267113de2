/*
 * Drives the 10 Years RPLI calculator screen: a four-tab pager (input, report, graph, info), a
 * banner ad, one spinner of year values, reset and calculate buttons, chip groups on the report
 * and graph tabs, and a list of info sections. onCreate inflates the layout, stores views in
 * public fields, makes two report tables and two info layouts in code, and builds the info list
 * from headings matched to string resources. The buttons and both chip groups get listener objects
 * constructed with this activity, giving them access to those fields and the Invoice calculator;
 * no listener is set on the spinner here. clearResults uses the same fields, so it must follow
 * onCreate; it hides the keyboard, empties the output areas and restores the default chips.
 */
package com.rennorix.financeindia.ui;

import app.finance.YearRateTable2;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.appcompat.widget.Toolbar;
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
import app.model.Invoice;
import app.model.Label2;
import app.model.Envelope;

import app.listeners.MixedCallbackHost;
import app.listeners.RpligpClickListener;
import app.listeners.MultiRoleHolder;

import java.util.ArrayList;
import java.util.List;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

/**
 * Public instance fields let the listener objects that hold this activity read and change them;
 * each is null until onCreate runs.
 */
public class RPLIGPActivity extends BaseActivity {

    public ViewPager viewPager;

    public SectionAdapter infoAdapter;

    public RecyclerView infoRecyclerView;

    /**
     * infoContentLayout and infoContainer are made in code; graphLayout, resultsLayout and
     * reportLayout are found in R.layout.activity_rpli_gp.
     */
    public LinearLayout graphLayout, resultsLayout, reportLayout, infoContentLayout, infoContainer;
    /**
     * A new Invoice is made on every onCreate, so its state is lost when the activity is
     * recreated.
     */
    public Invoice calculator;
    /**
     * Created in onCreate without a parent there; clearResults clears their rows.
     */
    public TableLayout reportTableA, reportTableB;

    public ChipGroup graphChipGroup, reportChipGroup;
    /**
     * This screen declares only the one spinner, with no term spinner.
     */
    public Spinner ageSpinner;
    public Chip graphPercentageChip, graphTrendChip, reportYearChip, reportMonthChip;
    public EditText sumAssuredInput;
    public MaterialButton calculateButton, resetButton;

    public static final int DEFAULT_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Every findViewById below depends on setContentView having run first; otherwise they
        // return null.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rpli_gp);

        AdView adView = findViewById(R.id.adView);
        // The banner view from the layout goes to i4_2.loadBanner.
        i4_2.loadBanner(adView);

        int[] tabIds = {
                R.id.tabRPLIGPInput,
                R.id.tabRPLIGPReport,
                R.id.tabRPLIGPGraph,
                R.id.tabRPLIGPInfo
        };

        Toolbar toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);

        viewPager = findViewById(R.id.viewpager);
        // All four pages stay retained from any tab at a limit of 3, keeping report, graph and
        // info views attached during swipes.
        viewPager.setOffscreenPageLimit(3);
        // YearRateTable2.tabNames and tabIds are matched by position, from input to info.
        TabContent tabContent = new TabContent(YearRateTable2.tabNames, tabIds);
        viewPager.setAdapter(tabContent);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // The adapter supplies the tab labels, so it must be set before this call.
        tabLayout.setupWithViewPager(viewPager);

        ageSpinner = findViewById(R.id.spinnerAge);
        sumAssuredInput = findViewById(R.id.editSumAssuredAmount);

        final List<String> sumType = new ArrayList<>();

        int termInt = 19;
        int termMax = 45;

        // With both ends included, 19 to 45 yields 27 entries, "19 years" up to "45 years".
        for (int i = termInt; i <= (termMax); i++) {
            sumType.add(i + " years");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, sumType);
        // ageSpinner shows "19 years" at position 0 and "45 years" at position 26.
        ageSpinner.setAdapter(adapter);

        resetButton = findViewById(R.id.buttonReset);
        // Both buttons use RpligpClickListener, told apart by the second argument: 0 for reset, 1
        // for calculate.
        resetButton.setOnClickListener(new RpligpClickListener(this,0));

        calculateButton = findViewById(R.id.buttonCalculate);
        calculateButton.setOnClickListener(new RpligpClickListener(this,1));

        resultsLayout = findViewById(R.id.layoutResults);

        reportChipGroup = findViewById(R.id.chipGroupReport);
        reportYearChip = findViewById(R.id.chipReportYear);
        reportMonthChip = findViewById(R.id.chipReportMonth);
        reportLayout = findViewById(R.id.layoutReport);

        // Both tables share this one LayoutParams object, so a later change to it affects each.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams();
        params.width = TableLayout.LayoutParams.MATCH_PARENT;
        params.height = TableLayout.LayoutParams.MATCH_PARENT;

        reportTableA = new TableLayout(this);
        reportTableA.setLayoutParams(params);
        reportTableA.setStretchAllColumns(true);

        reportTableB = new TableLayout(this);
        reportTableB.setLayoutParams(params);
        reportTableB.setStretchAllColumns(true);

        graphChipGroup = findViewById(R.id.chipGroupGraph);
        graphPercentageChip = findViewById(R.id.chipGraphPercentage);
        graphTrendChip = findViewById(R.id.chipGraphTrend);
        graphLayout = findViewById(R.id.layoutGraph);

        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        infoContentLayout = new LinearLayout(this);
        infoContentLayout.setLayoutParams(infoParams);
        infoContentLayout.setOrientation(LinearLayout.VERTICAL);

        infoContainer = new LinearLayout(this);
        infoContainer.setLayoutParams(infoParams);

        // Takes infoContainer and RecyclerView.VERTICAL and returns the raw ArrayList that
        // collects the info items.
        ArrayList infoList = TableViews.setOrientationAndNewList(infoContainer, RecyclerView.VERTICAL);

        // Twelve headings line up with twelve entries in textIds by index; adding or reordering
        // one array without the other mismatches titles and bodies.
        String[] headings = {
                "What is 10 Years RPLI?",
                "How does 10 Years RPLI Policy work?",
                "Age of Entry",
                "Policy Term",
                "Sum Assured Amount",
                "Bonus Rate",
                "Money Back Benefit Details",
                "Death Benefits",
                "Medical Test",
                "Lapsed Policy",
                "Loan Facility",
                "Surrender Policy"
        };

        int[] textIds = {
                R.string.text_rpli_gp_info_intro,
                R.string.text_rpli_gp_info_how_it_works,
                R.string.text_rpli_gp_info_entry_age,
                R.string.text_rpli_gp_info_term,
                R.string.text_rpli_gp_info_sum_assured,
                R.string.text_rpli_gp_info_bonus,
                R.string.text_rpli_gp_info_money_back_benefits,
                R.string.text_rpli_gp_info_death_benefit,
                R.string.text_rpli_gp_info_medical_test,
                R.string.text_rpli_gp_info_lapsed_policy,
                R.string.text_rpli_gp_info_loan,
                R.string.text_rpli_gp_info_surrender
        };

        TextHolder itemTitle = new TextHolder();
        itemTitle.text = getString(R.string.text_rpli_gp_info_title);

        // Position 0 holds the title, with twelve heading items behind it, thirteen in all.
        infoList.add(itemTitle);

        // The bound comes from headings alone, so a heading lacking a textIds entry throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < headings.length; i++) {

            String title = headings[i];
            String body = getString(textIds[i]);

            Label2 bodyItem = new Label2();
            bodyItem.text = (body);

            Envelope infoItem = new Envelope();
            infoItem.title=(title);
            infoItem.label=(bodyItem);

            infoList.add(infoItem);

        }

        infoAdapter = new SectionAdapter(RecyclerView.VERTICAL, infoList);

        infoRecyclerView = findViewById(R.id.tabRPLIGPInfo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        infoRecyclerView.setLayoutManager(layoutManager);
        TableViews.setNoAnimator(infoRecyclerView);

        infoRecyclerView.setAdapter(infoAdapter);
        // Tells RecyclerView its own size is unaffected by adapter changes, so it need not
        // relayout itself when items change.
        infoRecyclerView.setHasFixedSize(true);

        calculator = new Invoice();

        // The report group gets MultiRoleHolder and the graph group MixedCallbackHost, each built
        // with an integer and this activity, after the calculator exists.
        reportChipGroup.setOnCheckedChangeListener(new MultiRoleHolder(0, this));

        graphChipGroup.setOnCheckedChangeListener(new MixedCallbackHost(1, this));

    }

    /**
     * Valid only after onCreate, which assigns every field used here; an earlier call throws
     * NullPointerException.
     */
    public final void clearResults(){

        InputMethodManager imm = (InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);

        // The sum assured field's window token selects the window whose soft keyboard is hidden;
        // flag 0 sets no conditions.
        imm.hideSoftInputFromWindow(sumAssuredInput.getWindowToken(), 0);

        resultsLayout.removeAllViews();

        reportLayout.removeAllViews();

        // Returns the report chip group to its default year choice after the report is cleared.
        reportYearChip.setChecked(true);

        // The tables keep their params and column stretching after their rows go, so they can be
        // refilled.
        reportTableA.removeAllViews();
        reportTableB.removeAllViews();

        graphLayout.removeAllViews();

        // The graph chip group likewise returns to the percentage chip.
        graphPercentageChip.setChecked(true);

        // The two code-built info layouts are emptied, while the info RecyclerView and its adapter
        // are left as they are and keep their sections.
        infoContentLayout.removeAllViews();
        infoContainer.removeAllViews();

    }

}
