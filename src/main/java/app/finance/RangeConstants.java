/*
 * Holds two tab labels, one value built by EffectUtils.parseDecimalPair from two strings, and two
 * bounds with two decimal places.
 */
package app.finance;

import app.calc.EffectUtils;

import java.math.BigDecimal;

public abstract class RangeConstants {

    public static final String[] tabNames = {"Input", "Info"};

    public static final BigDecimal rangeRate = EffectUtils.parseDecimalPair("7.2", "1000.00");

    public static final BigDecimal limit9999999999 = new BigDecimal("9999999999.00");

    public static final BigDecimal limit100 = new BigDecimal("100.00");
}
