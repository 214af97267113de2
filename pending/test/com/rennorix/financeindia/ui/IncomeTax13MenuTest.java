package com.rennorix.financeindia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.adapters.HostContext;
import app.model.Label;
import app.model.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The income-tax menu: "Current FY" over FY 2026-27, "Past FY" over FY 2025-26 ... 2017-18, from
 * InterestRateTables; a year's row opens that year's screen (v_2 kind 20).
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTax13MenuTest {

    @Test
    public void menuListsTheYearsAndOpensOne() {
        IncomeTaxActivity menu = Robolectric.buildActivity(IncomeTaxActivity.class).setup().get();
        assertEquals(12, menu.fyMenuAdapter.getItemCount());
        assertEquals("Current FY", ((Token) menu.menuItems.get(0)).value);
        assertEquals("Income Tax : FY 2026-27", ((Label) menu.menuItems.get(1)).summary);
        assertEquals("Past FY", ((Token) menu.menuItems.get(2)).value);
        assertEquals("Income Tax : FY 2017-18", ((Label) menu.menuItems.get(11)).summary);

        // what a tap on a row does (MenuItemHolder passes its adapter position)
        ((HostContext) menu.fyMenuAdapter.context).onOptionSelected(11);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(IncomeTaxFY2018Activity.class.getName(), opened.getComponent().getClassName());
        ((HostContext) menu.fyMenuAdapter.context).onOptionSelected(9);
        assertEquals(IncomeTaxFY2020Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // a header opens nothing
        ((HostContext) menu.fyMenuAdapter.context).onOptionSelected(2);
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }
}
