/*
 * Only inflates the business-income layout: unlike the other forms, it reads no year, opens no
 * database and sets no toolbar, ad or listeners.
 */
package com.rennorix.financeindia.ui;

import android.os.Bundle;

import com.rennorix.financeindia.R;

import base.BaseActivity;

public class IT2027IncomeBusinessActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_it_2027_income_business);
    }
}
