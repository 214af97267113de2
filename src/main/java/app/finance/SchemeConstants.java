/*
 * Scheme constants: year-suffix labels, five amounts and a lookup table of numeric strings, with
 * four section labels.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class SchemeConstants {
                public static final String[] sections = { "Input", "Report", "Graph", "Info" };

    /**
     * Each label starts with a space so it can be appended straight after other text; this set
     * steps every 3 years from 6 to 15, and the next every 4 years from 8 to 20.
     */
    public static final String[] yearLabelsA = {" at 6th year"," at 9th year"," at 12th year"," at 15th year"};
    public static final String[] yearLabelsB = {" at 8th year"," at 12th year"," at 16th year"," at 20th year"};

    public static final BigDecimal amount20000 = new BigDecimal("20000.00");
    public static final BigDecimal amount5000000 = new BigDecimal("5000000.00");
    public static final BigDecimal amount5000 = new BigDecimal("5000.00");
    public static final BigDecimal amount1000 = new BigDecimal("1000.00");
    public static final BigDecimal amount48 = new BigDecimal("48.00");

    /**
     * Fifty rows of three numeric strings, sorted by the first value and then the second. First
     * values 19 to 40 appear twice, with 15 and with 20 in the second column, so a lookup must
     * match both values; 18 and 41 to 45 appear only with 15. With 15, the third value runs 33,
     * 34, then 35 as the first value grows; with 20 it runs 25, 26, then 27.
     */
    public static final String[][] ageTable = {
        { "18", "15", "33" }, { "19", "15", "33" }, { "19", "20", "25" }, { "20", "15", "33" }, { "20", "20", "25" },
        { "21", "15", "33" }, { "21", "20", "25" }, { "22", "15", "33" }, { "22", "20", "25" }, { "23", "15", "33" },
        { "23", "20", "25" }, { "24", "15", "33" }, { "24", "20", "25" }, { "25", "15", "33" }, { "25", "20", "25" },
        { "26", "15", "33" }, { "26", "20", "25" }, { "27", "15", "33" }, { "27", "20", "25" }, { "28", "15", "33" },
        { "28", "20", "25" }, { "29", "15", "33" }, { "29", "20", "25" }, { "30", "15", "33" }, { "30", "20", "25" },
        { "31", "15", "33" }, { "31", "20", "25" }, { "32", "15", "33" }, { "32", "20", "25" }, { "33", "15", "33" },
        { "33", "20", "25" }, { "34", "15", "33" }, { "34", "20", "26" }, { "35", "15", "33" }, { "35", "20", "26" },
        { "36", "15", "33" }, { "36", "20", "26" }, { "37", "15", "34" }, { "37", "20", "26" }, { "38", "15", "34" },
        { "38", "20", "26" }, { "39", "15", "34" }, { "39", "20", "26" }, { "40", "15", "34" }, { "40", "20", "27" },
        { "41", "15", "34" }, { "42", "15", "34" }, { "43", "15", "35" }, { "44", "15", "35" }, { "45", "15", "35" }
    };
}
