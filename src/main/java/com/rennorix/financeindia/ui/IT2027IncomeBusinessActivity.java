package com.rennorix.financeindia.ui;

import android.os.Bundle;

import com.rennorix.financeindia.R;

import f.j_2;

/**
 * Shows only its layout; no ad, toolbar, financial year or fields are set up here.
 */
public class IT2027IncomeBusinessActivity extends j_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2027_income_business);
    }
}
