/*
 * Holds read-only lookup data as public static constants, with no methods: tab labels, a table of
 * three amounts for each age from 18 to 40, and an income range. The table rows run without gaps,
 * so age a sits at index a - 18 (age 30 → index 12). In each row the last amount is the sum of the
 * two before it, e.g. 105 + 105 = 210.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class AgeContributionTable {

    public static final String[] tabNames = {"Input", "Report", "Graph", "Info"};

    // One row per age from 18 to 40: the age followed by three amounts
    public static final int[][] ageTable = new int[][] {
        { 18,  55,  55, 110 },
        { 19,  58,  58, 116 },
        { 20,  61,  61, 122 },
        { 21,  64,  64, 128 },
        { 22,  68,  68, 136 },
        { 23,  72,  72, 144 },
        { 24,  76,  76, 152 },
        { 25,  80,  80, 160 },
        { 26,  85,  85, 170 },
        { 27,  90,  90, 180 },
        { 28,  95,  95, 190 },
        { 29, 100, 100, 200 },
        { 30, 105, 105, 210 },
        { 31, 110, 110, 220 },
        { 32, 120, 120, 240 },
        { 33, 130, 130, 260 },
        { 34, 140, 140, 280 },
        { 35, 150, 150, 300 },
        { 36, 160, 160, 320 },
        { 37, 170, 170, 340 },
        { 38, 180, 180, 360 },
        { 39, 190, 190, 380 },
        { 40, 200, 200, 400 },
    };

    /**
     * maxIncome is exactly twice minIncome, and both carry scale 2.
     */
    public static final BigDecimal maxIncome = new BigDecimal("3000.00");
    public static final BigDecimal minIncome = new BigDecimal("1500.00");
}
