/*
 * Builds the gratuity screen as a two-page view pager: the first page holds the input form and the
 * second a list of information sections. Inputs and buttons are kept in public fields so the
 * listeners, which are handed this activity, can reach them. Calculate and Reset share
 * GratuityClickListener and differ only by its mode argument, 0 or 1. The info list is assembled
 * once from paired title and string-resource rows and shown through a SectionAdapter. A banner ad
 * is loaded first, and the application's adsInitialized flag is set to true at the end of
 * onCreate.
 */
package com.rennorix.financeindia.ui;

import app.finance.LimitConstants;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennorix.financeindia.R;

import app.report2.TableViews;

import base.BaseActivity;

import app.model.Envelope;
import app.model.Expense;
import app.model.Label2;
import app.model.TextHolder;

import app.listeners.GratuityClickListener;
import app.listeners.SpinnerItemListener;

import java.util.ArrayList;

import app.adapters.SectionAdapter;
import app.adapters.TabContent;

public class GratuityActivity extends BaseActivity {

	public static final int initialTab = 0;
	public EditText editMonthlyBasic;
	public EditText editMonthlyDA;
	public Spinner spinnerType;
	public MaterialButton btnCalculate;
	public MaterialButton btnReset;

	public ViewPager viewPager;
	public EditText editServiceTermYears;
	public Spinner spinnerServiceTermMonths;
	public LinearLayout layoutResults;
	public TextView textMonthlyBasic;
	public TextView textMonthlyDA;
	public RecyclerView recyclerViewInfo;
	public SectionAdapter gratuityInfoAdapter;
	public Expense presenter;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gratuity);
		FrameLayout adContainerView = findViewById(R.id.ad_view_container);

		i4_2.loadBannerInto(this, adContainerView, getString(R.string.adaptive_banner_retirement));

		// These ids go to TabContent with LimitConstants.tabNames. The second id is the same
		// RecyclerView that is filled with the info list further down.
		int[] tabIds = new int[]{R.id.tabGratuityInput, R.id.tabGratuityInfo};
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		viewPager = findViewById(R.id.viewpager);
		// A limit of 1 keeps one neighbouring page alive on each side, so with two pages both stay
		// built while the user switches tabs.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(new TabContent(LimitConstants.tabNames, tabIds));
		TabLayout tabLayout = findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);

		spinnerType = findViewById(R.id.spinnerEmploymentType);
		textMonthlyBasic = findViewById(R.id.textGratuityMonthlyBasicPay);
		editMonthlyBasic = findViewById(R.id.editGratuityMonthlyBasicPay);
		textMonthlyDA = findViewById(R.id.textGratuityMonthlyDA);
		editMonthlyDA = findViewById(R.id.editGratuityMonthlyDA);
		editServiceTermYears = findViewById(R.id.editGratuityServiceTermYears);
		spinnerServiceTermMonths = findViewById(R.id.spinnerGratuityServiceTermMonths);
		btnCalculate = findViewById(R.id.buttonGratuityCalculate);
		btnCalculate.setOnClickListener(new GratuityClickListener(this, 0));
		btnReset = findViewById(R.id.buttonGratuityReset);
		btnReset.setOnClickListener(new GratuityClickListener(this, 1));
		layoutResults = findViewById(R.id.layoutResults);

		// Gratuity info titles and their text resources
		String[][] temp = new String[][]{
				{
						"What is Gratuity?",
						"History of Gratuity",
						"How does Gratuity work?",
						"Features of Gratuity",
						"Eligibility",
						"When will employee get Gratuity?",
						"How to calculate gratuity?",
						"Limit on Gratuity Benefits",
						"Income Tax Benefits",
						"Death of an Employee",
						"Can employer deny paying Gratuity?",
						"Nomination",
						"Maternity leave for Gratuity"
				},
				{
						String.valueOf(R.string.text_gratuity_info_whatIsGratuity),
						String.valueOf(R.string.text_gratuity_info_history),
						String.valueOf(R.string.text_gratuity_info_howGratuityWorks),
						String.valueOf(R.string.text_gratuity_info_features),
						String.valueOf(R.string.text_gratuity_info_eligibility),
						String.valueOf(R.string.text_gratuity_info_whenGratuityPaid),
						String.valueOf(R.string.text_gratuity_info_howToCalculate),
						String.valueOf(R.string.text_gratuity_info_gratuityLimits),
						String.valueOf(R.string.text_gratuity_info_taxBenefits),
						String.valueOf(R.string.text_gratuity_info_employeeDeath),
						String.valueOf(R.string.text_gratuity_info_denyGratuity),
						String.valueOf(R.string.text_gratuity_info_nomination),
						String.valueOf(R.string.text_gratuity_info_maternity_leave)
				}
		};

		// The list is untyped because it mixes a TextHolder heading with Envelope entries. The
		// heading comes first, then one Envelope per title.
		ArrayList items = new ArrayList<>();
		TextHolder labelGratuityInfo = new TextHolder();
		labelGratuityInfo.text = getString(R.string.text_gratuity_info_title);
		items.add(labelGratuityInfo);
		// Rows temp[0] and temp[1] must have the same length and order. Row 0 holds the visible
		// titles and row 1 holds resource ids written as decimal strings, which are parsed back to
		// int to fetch the body text. For example, at i = 0 the title "What is Gratuity?" pairs
		// with text_gratuity_info_whatIsGratuity.
		for (int i = 0; i < temp[0].length; i++) {

			String actualInfo = (temp[0][i]);
			int value = Integer.parseInt(temp[1][i]);
			String infoText = getString(value);

			// Each section wraps its body text in a Label2 and pairs it with its title inside an
			// Envelope.
			Label2 textGratuityInfo2 = new Label2();
			textGratuityInfo2.text = infoText;

			Envelope labelTextGratuityInfo4 = new Envelope();
			labelTextGratuityInfo4.title = actualInfo;
			labelTextGratuityInfo4.label = textGratuityInfo2;

			items.add(labelTextGratuityInfo4);
		}

		gratuityInfoAdapter = new SectionAdapter(1, items);

		recyclerViewInfo = findViewById(R.id.tabGratuityInfo);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerViewInfo.setLayoutManager(layoutManager);
		TableViews.setNoAnimator(recyclerViewInfo);
		recyclerViewInfo.setAdapter(gratuityInfoAdapter);
		// This tells RecyclerView that adapter changes do not alter the list's own size, so it can
		// skip a relayout of the list itself on updates.
		recyclerViewInfo.setHasFixedSize(true);
		presenter = new Expense();
		spinnerType.setOnItemSelectedListener(new SpinnerItemListener(this, 3));
		((GlobalApplication) getApplication()).adsInitialized = true;

	}
}
