package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Label;
import app.model.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The income-tax menu as the app opens it: the main menu's "Income Tax" row (34) opens
 * IncomeTaxActivity, which lists "Current FY" over FY 2026-27 and "Past FY" over FY 2025-26 ...
 * 2017-18 from InterestRateTables.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTax13MenuTest {

    /** Taps the row at position as a user would: scrolled into view, then clicked. */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void incomeTaxRowOpensTheYearMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Income Tax", ((Label) main.menuItems.get(34)).summary);
        tapRow(main.mainMenuRecyclerView, 34);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(IncomeTaxActivity.class.getName(), opened.getComponent().getClassName());

        IncomeTaxActivity menu = Robolectric.buildActivity(IncomeTaxActivity.class, opened).setup().get();
        assertEquals(12, menu.fyMenuAdapter.getItemCount());
        assertEquals("Current FY", ((Token) menu.menuItems.get(0)).value);
        assertEquals("Income Tax : FY 2026-27", ((Label) menu.menuItems.get(1)).summary);
        assertEquals("Past FY", ((Token) menu.menuItems.get(2)).value);
        assertEquals("Income Tax : FY 2020-21", ((Label) menu.menuItems.get(8)).summary);
        assertEquals("Income Tax : FY 2017-18", ((Label) menu.menuItems.get(11)).summary);

        // A year row opens that year's screen
        tapRow(menu.fyMenuRecycler, 5);
        assertEquals(IncomeTax2024Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        tapRow(menu.fyMenuRecycler, 11);
        assertEquals(IncomeTaxFY2018Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
