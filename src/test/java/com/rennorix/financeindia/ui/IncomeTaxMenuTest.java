package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.clickRow;
import static com.rennorix.financeindia.Screens.start;
import static com.rennorix.financeindia.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.model.Label;
import app.model.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The income-tax menu as the app opens it: the main menu's "Income Tax" row (34) opens
 * IncomeTaxActivity, which lists "Current FY" over FY 2026-27 and "Past FY" over FY 2025-26 ...
 * 2017-18 from InterestRateTables.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTaxMenuTest {

    @Test
    public void incomeTaxRowOpensTheYearMenu() {
        MainActivity main = start(MainActivity.class);
        assertEquals("Income Tax", ((Label) main.menuItems.get(34)).summary);
        clickRow(main.mainMenuRecyclerView, 34);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(IncomeTaxActivity.class.getName(), opened.getComponent().getClassName());

        IncomeTaxActivity menu = start(IncomeTaxActivity.class, opened);
        assertEquals(12, menu.fyMenuAdapter.getItemCount());
        assertEquals("Current FY", ((Token) menu.menuItems.get(0)).value);
        assertEquals("Income Tax : FY 2026-27", ((Label) menu.menuItems.get(1)).summary);
        assertEquals("Past FY", ((Token) menu.menuItems.get(2)).value);
        assertEquals("Income Tax : FY 2020-21", ((Label) menu.menuItems.get(8)).summary);
        assertEquals("Income Tax : FY 2017-18", ((Label) menu.menuItems.get(11)).summary);

        // A year row opens that year's screen
        clickRow(menu.fyMenuRecycler, 5);
        assertEquals(IncomeTax2024Activity.class.getName(), started(menu));
        // The year screen names its year in its toolbar, not the app's name
        assertEquals("Income Tax FY 2023-24", String.valueOf(start(IncomeTax2024Activity.class).getSupportActionBar().getTitle()));
        clickRow(menu.fyMenuRecycler, 11);
        assertEquals(IncomeTaxFY2018Activity.class.getName(), started(menu));
    }
}
