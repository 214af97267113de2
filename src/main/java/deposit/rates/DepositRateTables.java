/*
 * Holds sixty fixed tables of deposit tenure bands and their rates as display-ready strings,
 * reached only through static fields, since the abstract class declares nothing else. Each ranged
 * label breaks its start and end across two lines with '\n', and the rate string ends in '\n'
 * exactly when its label does, so both cells of a row span the same number of lines. Rows follow
 * display order rather than forming disjoint ranges: single-term rows can sit inside or beside a
 * wider range. Each odd-numbered table is followed by a partner whose rates are equal or higher.
 * All partners but tenureRates54 repeat the labels exactly.
 */
package deposit.rates;

/**
 * Tables of deposit tenure ranges and their interest rates; each row is {tenure label, rate}.
 */
public abstract class DepositRateTables {

    /**
     * Twelve bands from 7 days to 10 years, where 'Above' excludes the lower bound. A 3-month term
     * falls in the second row at 4.75%, while 3 months and 1 day falls in 'Above 3 months to 6
     * months' at 5.25%. The rate peaks at 7.25% for above 30 months to 3 years.
     */
    public static final String[][] tenureRates1 = {
		{"7 days to \n1 months 15 days", "3.50%\n"},
		{"1 months 16 days to \n3 months", "4.75%\n"},
		{"Above 3 months to \n6 months", "5.25%\n"},
		{"Above 6 months to \n1 year", "6.35%\n"},
		{"Above 1 year to \n15 months", "7.10%\n"},
		{"Above 15 months to \n18 months", "7.00%\n"},
		{"Above 18 months to \n2 years", "7.00%\n"},
		{"Above 2 years to \n30 months", "7.10%\n"},
		{"Above 30 months to \n3 years", "7.25%\n"},
		{"Above 3 years to \n45 months", "7.00%\n"},
		{"Above 45 months to \nless than 5 years", "6.75%\n"},
		{"5 years to \n10 years", "6.75%\n"},};

    /**
     * Repeats tenureRates1's twelve labels with every rate exactly 0.50 higher, e.g. 6.35% becomes
     * 6.85% for above 6 months to 1 year. Row i of each table names the same band, so the two can
     * be read side by side by index.
     */
    public static final String[][] tenureRates2 = {
		{"7 days to \n1 months 15 days", "4.00%\n"},
		{"1 months 16 days to \n3 months", "5.25%\n"},
		{"Above 3 months to \n6 months", "5.75%\n"},
		{"Above 6 months to \n1 year", "6.85%\n"},
		{"Above 1 year to \n15 months", "7.60%\n"},
		{"Above 15 months to \n18 months", "7.50%\n"},
		{"Above 18 months to \n2 years", "7.50%\n"},
		{"Above 2 years to \n30 months", "7.60%\n"},
		{"Above 30 months to \n3 years", "7.75%\n"},
		{"Above 3 years to \n45 months", "7.50%\n"},
		{"Above 45 months to \nless than 5 years", "7.25%\n"},
		{"5 years to \n10 years", "7.25%\n"},};

    /**
     * Eighteen bands whose upper bounds are mostly written 'less than', so adjacent rows meet
     * without overlap: 9 months falls in '9 months to less than 1 year' at 5.75%, and exactly 1
     * year starts the next row at 6.25%. Some labels keep a space after the break, as in '\n less
     * than', and any exact text match must include it.
     */
    public static final String[][] tenureRates3 = {
		{"7 days to \n14 days", "3%\n"},
		{"15 days to \n29 days", "3%\n"},
		{"30 days to \n45 days", "3.25%\n"},
		{"46 days to \n60 days", "4%\n"},
		{"61 days to \n87 days", "4.75%\n"},
		{"88 days to \n3 months 24 days", "5%\n"},
		{"3 months 25 days to \n less than 4 months", "5%\n"},
		{"4 months to \n less than 6 months", "5%\n"},
		{"6 months to \n less than 9 months", "5.5%\n"},
		{"9 months to \n less than 1 year", "5.75%\n"},
		{"1 year to \n1 year 10 days", "6.25%\n"},
		{"1 year 11 days to \n less than 13 months", "6.25%\n"},
		{"13 months to \n less than 15 months", "6.25%\n"},
		{"15 months to \n less than 18 months", "6.45%\n"},
		{"18 months to \n less than 2 years", "6.45%\n"},
		{"2 years to \n less than 3 years", "6.45%\n"},
		{"3 years to \n less than 5 years", "6.45%\n"},
		{"5 years to \n10 years", "6.45%\n"},};

    /**
     * Same eighteen labels as tenureRates3. Each rate is 0.50 higher except the last row, '5 years
     * to 10 years', which rises 0.75, from 6.45% to 7.2%.
     */
    public static final String[][] tenureRates4 = {
		{"7 days to \n14 days", "3.5%\n"},
		{"15 days to \n29 days", "3.5%\n"},
		{"30 days to \n45 days", "3.75%\n"},
		{"46 days to \n60 days", "4.5%\n"},
		{"61 days to \n87 days", "5.25%\n"},
		{"88 days to \n3 months 24 days", "5.5%\n"},
		{"3 months 25 days to \n less than 4 months", "5.5%\n"},
		{"4 months to \n less than 6 months", "5.5%\n"},
		{"6 months to \n less than 9 months", "6%\n"},
		{"9 months to \n less than 1 year", "6.25%\n"},
		{"1 year to \n1 year 10 days", "6.75%\n"},
		{"1 year 11 days to \n less than 13 months", "6.75%\n"},
		{"13 months to \n less than 15 months", "6.75%\n"},
		{"15 months to \n less than 18 months", "6.95%\n"},
		{"18 months to \n less than 2 years", "6.95%\n"},
		{"2 years to \n less than 3 years", "6.95%\n"},
		{"3 years to \n less than 5 years", "6.95%\n"},
		{"5 years to \n10 years", "7.2%\n"},};

    /**
     * Twelve rows including the single-point row '1 year', whose label and rate carry no '\n'
     * because there is no range to split. Rates jump from 4.20% below one year to 7.00% at one
     * year, then fall to 5.85% for 5 to 10 years, so the rate does not rise steadily with tenure.
     */
    public static final String[][] tenureRates5 = {
		{"7 days to \n14 days", "2.95%\n"},
		{"15 days to \n30 days", "2.95%\n"},
		{"31 days to \nless than 2 months", "3.45%\n"},
		{"2 months to \nless than 3 months", "4.20%\n"},
		{"3 months to \nless than 6 months", "4.20%\n"},
		{"6 months to \nless than 1 year", "4.20%\n"},
		{"1 year", "7.00%"},
		{"Above 1 year to \n21 months", "7.00%\n"},
		{"Above 21 months to \nless than 2 years", "7.00%\n"},
		{"2 years to \nless than 3 years", "7.25%\n"},
		{"3 years to \nless than 5 years", "7.25%\n"},
		{"5 years to \n10 years", "5.85%\n"},};

    /**
     * Mirrors tenureRates5's labels with two uplifts. Rows below one year and the 5-to-10-year row
     * are 0.75 higher (2.95% becomes 3.70%). The 1-to-5-year rows are 0.50 higher (7.00% becomes
     * 7.50%).
     */
    public static final String[][] tenureRates6 = {
		{"7 days to \n14 days", "3.70%\n"},
		{"15 days to \n30 days", "3.70%\n"},
		{"31 days to \nless than 2 months", "4.20%\n"},
		{"2 months to \nless than 3 months", "4.95%\n"},
		{"3 months to \nless than 6 months", "4.95%\n"},
		{"6 months to \nless than 1 year", "4.95%\n"},
		{"1 year", "7.50%"},
		{"Above 1 year to \n21 months", "7.50%\n"},
		{"Above 21 months to \nless than 2 years", "7.50%\n"},
		{"2 years to \nless than 3 years", "7.75%\n"},
		{"3 years to \nless than 5 years", "7.75%\n"},
		{"5 years to \n10 years", "6.60%\n"},};

    /**
     * Fourteen rows. '444 days' (6.45%) is listed after '401 days to 2 years' and lies inside that
     * range, so a 444-day term matches two rows, and the specific row carries the higher rate.
     */
    public static final String[][] tenureRates7 = {
		{"7 days to \n14 days", "3.5%\n"},
		{"15 days to \n45 days", "3.5%\n"},
		{"46 days to \n90 days", "5%\n"},
		{"91 days to \n180 days", "5%\n"},
		{"181 days to \n210 days", "5.5%\n"},
		{"211 days to \n270 days", "5.75%\n"},
		{"271 days to \nless than 1 year", "6%\n"},
		{"1 year", "6.1%"},
		{"Above 1 year to \n400 days", "6.25%\n"},
		{"401 days to \n2 years", "6.25%\n"},
		{"444 days", "6.45%"},
		{"Above 2 years to \n3 years", "6.25%\n"},
		{"Above 3 years to \n5 years", "6.3%\n"},
		{"Above 5 years to \n10 years", "6%\n"},};

    /**
     * Same labels as tenureRates7, with most rows 0.50 higher. 'Above 3 years to 5 years' rises
     * 0.60 (6.3% to 6.9%) and 'Above 5 years to 10 years' rises 1.00 (6% to 7%).
     */
    public static final String[][] tenureRates8 = {
		{"7 days to \n14 days", "4%\n"},
		{"15 days to \n45 days", "4%\n"},
		{"46 days to \n90 days", "5.5%\n"},
		{"91 days to \n180 days", "5.5%\n"},
		{"181 days to \n210 days", "6%\n"},
		{"211 days to \n270 days", "6.25%\n"},
		{"271 days to \nless than 1 year", "6.5%\n"},
		{"1 year", "6.6%"},
		{"Above 1 year to \n400 days", "6.75%\n"},
		{"401 days to \n2 years", "6.75%\n"},
		{"444 days", "6.95%"},
		{"Above 2 years to \n3 years", "6.75%\n"},
		{"Above 3 years to \n5 years", "6.9%\n"},
		{"Above 5 years to \n10 years", "7%\n"},};

    /**
     * Fifteen rows with '450 days' at 6.6%, nested inside 'Above 1 year to less than 2 years' at
     * 6.3%. Rates are not ordered by tenure: '91 days to 179 days' pays 4.25%, below the 4.5% of
     * the shorter '46 days to 90 days'.
     */
    public static final String[][] tenureRates9 = {
		{"7 days to \n14 days", "3%\n"},
		{"15 days to \n30 days", "3%\n"},
		{"31 days to \n45 days", "3%\n"},
		{"46 days to \n90 days", "4.5%\n"},
		{"91 days to \n179 days", "4.25%\n"},
		{"180 days to \n210 days", "5.5%\n"},
		{"211 days to \n269 days", "5.5%\n"},
		{"270 days to \nless than 1 year", "5.5%\n"},
		{"1 year", "6.25%"},
		{"Above 1 year to \nless than 2 years", "6.3%\n"},
		{"450 days", "6.6%"},
		{"2 years to \nless than 3 years", "6.3%\n"},
		{"3 years to \nless than 5 years", "6.25%\n"},
		{"5 years to \nless than 8 years", "6%\n"},
		{"8 years to \n10 years", "6%\n"},};

    /**
     * Same labels as tenureRates9, in three tiers against it. The first five rows, up to 179 days,
     * are unchanged. Rows from 180 days to under 3 years are 0.50 higher. The last three rows,
     * from 3 years, are 0.75 higher, e.g. 6.25% becomes 7%.
     */
    public static final String[][] tenureRates10 = {
		{"7 days to \n14 days", "3%\n"},
		{"15 days to \n30 days", "3%\n"},
		{"31 days to \n45 days", "3%\n"},
		{"46 days to \n90 days", "4.5%\n"},
		{"91 days to \n179 days", "4.25%\n"},
		{"180 days to \n210 days", "6%\n"},
		{"211 days to \n269 days", "6%\n"},
		{"270 days to \nless than 1 year", "6%\n"},
		{"1 year", "6.75%"},
		{"Above 1 year to \nless than 2 years", "6.8%\n"},
		{"450 days", "7.1%"},
		{"2 years to \nless than 3 years", "6.8%\n"},
		{"3 years to \nless than 5 years", "7%\n"},
		{"5 years to \nless than 8 years", "6.75%\n"},
		{"8 years to \n10 years", "6.75%\n"},};

    /**
     * Fourteen rows ending in the open-ended 'Above 5 years'. The point rows '400 days' and '1,777
     * days' each sit inside the range listed just before them. The comma in '1,777' means any
     * numeric reading of the label has to drop thousands separators.
     */
    public static final String[][] tenureRates11 = {
		{"7 days to \n30 days", "2.6%\n"},
		{"31 days to \n45 days", "2.75%\n"},
		{"46 days to \n90 days", "3.75%\n"},
		{"91 days to \n119 days", "4%\n"},
		{"120 days to \n180 days", "4.75%\n"},
		{"181 days to \n270 days", "5%\n"},
		{"271 days to \n364 days", "5.25%\n"},
		{"1 year", "6.2%"},
		{"Above 1 year to \n2 years", "6.15%\n"},
		{"400 days", "6.65%"},
		{"Above 2 years to \n3 years", "5.25%\n"},
		{"Above 3 years to \n5 years", "5%\n"},
		{"1,777 days", "6.05%"},
		{"Above 5 years", "5%"},};

    /**
     * Same labels as tenureRates11. The first three rows, up to 90 days, keep 2.6%, 2.75% and
     * 3.75%, and every later row is 0.50 higher.
     */
    public static final String[][] tenureRates12 = {
		{"7 days to \n30 days", "2.6%\n"},
		{"31 days to \n45 days", "2.75%\n"},
		{"46 days to \n90 days", "3.75%\n"},
		{"91 days to \n119 days", "4.5%\n"},
		{"120 days to \n180 days", "5.25%\n"},
		{"181 days to \n270 days", "5.5%\n"},
		{"271 days to \n364 days", "5.75%\n"},
		{"1 year", "6.7%"},
		{"Above 1 year to \n2 years", "6.65%\n"},
		{"400 days", "7.15%"},
		{"Above 2 years to \n3 years", "5.75%\n"},
		{"Above 3 years to \n5 years", "5.5%\n"},
		{"1,777 days", "6.55%"},
		{"Above 5 years", "5.5%"},};

    /**
     * Seventeen rows where '8 months', '13 months' and '18 months' sit between the 'less than' and
     * 'Above' ranges around them, so these rows partition the terms without overlap. The point
     * rows carry the peaks: 13 months pays 7.00% against 5.00% and 5.50% on either side.
     */
    public static final String[][] tenureRates13 = {
		{"7 days to \nless than 1 months", "3.00%\n"},
		{"1 months to \nless than 2 months", "4.00%\n"},
		{"2 months to \nless than 3 months", "4.50%\n"},
		{"3 months to \nless than 6 months", "5.25%\n"},
		{"6 months to \nless than 7 months", "5.25%\n"},
		{"7 months to \nless than 8 months", "6.50%\n"},
		{"8 months", "6.75%"},
		{"Above 8 months to \nless than 1 year", "6.50%\n"},
		{"1 year to \nless than 13 months", "5.00%\n"},
		{"13 months", "7.00%"},
		{"Above 13 months to \nless than 18 months", "5.50%\n"},
		{"18 months", "7.35%"},
		{"Above 18 months to \n2 years", "5.50%\n"},
		{"Above 2 years to \n2 years & 14 days", "5.75%\n"},
		{"2 years & 15 days to \n25 months", "6.50%\n"},
		{"Above 25 months to \n5 years", "5.75%\n"},
		{"Above 5 years to \n10 years", "6.00%\n"},
		};

    /**
     * Same labels as tenureRates13. The first four rows, under 6 months, are unchanged, and every
     * later row is exactly 0.15 higher, e.g. 18 months goes from 7.35% to 7.50%.
     */
    public static final String[][] tenureRates14 = {
		{"7 days to \nless than 1 months", "3.00%\n"},
		{"1 months to \nless than 2 months", "4.00%\n"},
		{"2 months to \nless than 3 months", "4.50%\n"},
		{"3 months to \nless than 6 months", "5.25%\n"},
		{"6 months to \nless than 7 months", "5.40%\n"},
		{"7 months to \nless than 8 months", "6.65%\n"},
		{"8 months", "6.90%"},
		{"Above 8 months to \nless than 1 year", "6.65%\n"},
		{"1 year to \nless than 13 months", "5.15%\n"},
		{"13 months", "7.15%"},
		{"Above 13 months to \nless than 18 months", "5.65%\n"},
		{"18 months", "7.50%"},
		{"Above 18 months to \n2 years", "5.65%\n"},
		{"Above 2 years to \n2 years & 14 days", "5.90%\n"},
		{"2 years & 15 days to \n25 months", "6.65%\n"},
		{"Above 25 months to \n5 years", "5.90%\n"},
		{"Above 5 years to \n10 years", "6.15%\n"},
		};


    /**
     * Twelve rows. '444 days' falls within '1 year to 15 months' and '555 days' within 'Above 15
     * months to less than 2 years', each listed right after the range containing it. From 1 year
     * onward every range pays 6.25%, so only the two point rows differ.
     */
    public static final String[][] tenureRates15 = {
		{"7 days to \n45 days", "3%\n"},
		{"46 days to \n90 days", "4%\n"},
		{"91 days to \n179 days", "4.25%\n"},
		{"180 days to \n269 days", "5.25%\n"},
		{"270 days to \nless than 1 year", "5.5%\n"},
		{"1 year to \n15 months", "6.25%\n"},
		{"444 days", "6.5%"},
		{"Above 15 months to \nless than 2 years", "6.25%\n"},
		{"555 days", "6.6%"},
		{"2 years to \nless than 3 years", "6.25%\n"},
		{"3 years to \nless than 5 years", "6.25%\n"},
		{"5 years to \n10 years", "6.25%\n"},
		};

    /**
     * Same labels as tenureRates15. The first three rows, up to 179 days, are unchanged and the
     * rest are 0.50 higher, giving 6.75% for every range from 1 year, and 7% and 7.1% for the two
     * point rows.
     */
    public static final String[][] tenureRates16 = {
		{"7 days to \n45 days", "3%\n"},
		{"46 days to \n90 days", "4%\n"},
		{"91 days to \n179 days", "4.25%\n"},
		{"180 days to \n269 days", "5.75%\n"},
		{"270 days to \nless than 1 year", "6%\n"},
		{"1 year to \n15 months", "6.75%\n"},
		{"444 days", "7%"},
		{"Above 15 months to \nless than 2 years", "6.75%\n"},
		{"555 days", "7.1%"},
		{"2 years to \nless than 3 years", "6.75%\n"},
		{"3 years to \nless than 5 years", "6.75%\n"},
		{"5 years to \n10 years", "6.75%\n"},
		};

    /**
     * Eleven rows starting at 15 days rather than 7. The point rows '400 days', '600 days' and
     * '900 days' all lie inside the 'Above 1 year to less than 5 years' range before them. That
     * range pays 6.90%, against their 7.00%, 7.15% and 7.05%.
     */
    public static final String[][] tenureRates17 = {
		{"15 days to \n30 days", "3.50%\n"},
		{"31 days to \n45 days", "3.50%\n"},
		{"46 days to \n89 days", "4.00%\n"},
		{"90 days to \n179 days", "4.75%\n"},
		{"180 days to \nless than 1 year", "5.50%\n"},
		{"1 year", "7.10%"},
		{"Above 1 year to \nless than 5 years", "6.90%\n"},
		{"400 days", "7.00%"},
		{"600 days", "7.15%"},
		{"900 days", "7.05%"},
		{"5 years to \n10 years", "6.80%\n"},
		};

    /**
     * Same labels as tenureRates17 with every rate 0.50 higher, e.g. 600 days goes from 7.15% to
     * 7.65%.
     */
    public static final String[][] tenureRates18 = {
		{"15 days to \n30 days", "4.00%\n"},
		{"31 days to \n45 days", "4.00%\n"},
		{"46 days to \n89 days", "4.50%\n"},
		{"90 days to \n179 days", "5.25%\n"},
		{"180 days to \nless than 1 year", "6.00%\n"},
		{"1 year", "7.60%"},
		{"Above 1 year to \nless than 5 years", "7.40%\n"},
		{"400 days", "7.50%"},
		{"600 days", "7.65%"},
		{"900 days", "7.55%"},
		{"5 years to \n10 years", "7.30%\n"},
		};

    /**
     * Twelve contiguous ranges with no single-term rows. Several neighbours share a rate, such as
     * 4.25% for both 46 to 59 days and 60 to 90 days, so those splits exist only in the labels.
     */
    public static final String[][] tenureRates19 = {
		{"7 days to \n14 days", "3.00%\n"},
		{"15 days to \n30 days", "3.50%\n"},
		{"31 days to \n45 days", "3.50%\n"},
		{"46 days to \n59 days", "4.25%\n"},
		{"60 days to \n90 days", "4.25%\n"},
		{"91 days to \n179 days", "4.50%\n"},
		{"180 days to \n270 days", "5.00%\n"},
		{"271 days to \n364 days", "5.00%\n"},
		{"1 year to \nless than 2 years", "6.20%\n"},
		{"2 years to \nless than 3 years", "6.25%\n"},
		{"3 years to \nless than 5 years", "6.00%\n"},
		{"5 years to \n10 years", "6.00%\n"},
		};

    /**
     * Identical to tenureRates19 row for row, labels and rates alike, so this pair shows no
     * difference between its two tables.
     */
    public static final String[][] tenureRates20 = {
		{"7 days to \n14 days", "3.00%\n"},
		{"15 days to \n30 days", "3.50%\n"},
		{"31 days to \n45 days", "3.50%\n"},
		{"46 days to \n59 days", "4.25%\n"},
		{"60 days to \n90 days", "4.25%\n"},
		{"91 days to \n179 days", "4.50%\n"},
		{"180 days to \n270 days", "5.00%\n"},
		{"271 days to \n364 days", "5.00%\n"},
		{"1 year to \nless than 2 years", "6.20%\n"},
		{"2 years to \nless than 3 years", "6.25%\n"},
		{"3 years to \nless than 5 years", "6.00%\n"},
		{"5 years to \n10 years", "6.00%\n"},
		};

    /**
     * Eleven rows in which '400 days' is cut out of the ranges around it, '1 year to 399 days' and
     * '401 days to 500 days', so each term matches one row. 400 days pays 7.00%, against 6.50% and
     * 6.65% on either side.
     */
    public static final String[][] tenureRates21 = {
		{"7 days to \n14 days", "4.00%\n"},
		{"15 days to \n45 days", "4.25%\n"},
		{"46 days to \n90 days", "4.75%\n"},
		{"91 days to \n180 days", "5.75%\n"},
		{"181 days to \n270 days", "6.00%\n"},
		{"271 days to \n364 days", "6.25%\n"},
		{"1 year to \n399 days", "6.50%\n"},
		{"400 days", "7.00%"},
		{"401 days to \n500 days", "6.65%\n"},
		{"501 days to \n3 years", "6.50%\n"},
		{"Above 3 years to \n10 years", "6.25%\n"},
		};

    /**
     * Same labels as tenureRates21. Rows up to 180 days are unchanged and every later row is 0.25
     * higher, e.g. 400 days at 7.25%.
     */
    public static final String[][] tenureRates22 = {
		{"7 days to \n14 days", "4.00%\n"},
		{"15 days to \n45 days", "4.25%\n"},
		{"46 days to \n90 days", "4.75%\n"},
		{"91 days to \n180 days", "5.75%\n"},
		{"181 days to \n270 days", "6.25%\n"},
		{"271 days to \n364 days", "6.50%\n"},
		{"1 year to \n399 days", "6.75%\n"},
		{"400 days", "7.25%"},
		{"401 days to \n500 days", "6.90%\n"},
		{"501 days to \n3 years", "6.75%\n"},
		{"Above 3 years to \n10 years", "6.50%\n"},
    };

    /**
     * Seventeen contiguous rows with several one-month bands. '34 months to \nLess than 35 months'
     * has a capital 'L', unlike every other 'less than' label. Rates alternate between 6.90% or
     * 7.00% and higher 7.10% or 7.15% bands, e.g. 7.15% for 2 years to under 25 months.
     */
    public static final String[][] tenureRates23 = {
		{"7 days to \n45 days", "3.75%\n"},
		{"46 days to \n90 days", "4.50%\n"},
		{"91 days to \nless than 6 months", "4.75%\n"},
		{"6 months to \nless than 10 months", "6.00%\n"},
		{"10 months to \nless than 1 year", "6.50%\n"},
		{"1 year to \nless than 15 months", "6.90%\n"},
		{"15 months to \nless than 16 months", "7.00%\n"},
		{"16 months to \nless than 2 years", "6.90%\n"},
		{"2 years to \nless than 25 months", "7.15%\n"},
		{"25 months to \nless than 27 months", "6.90%\n"},
		{"27 months to \nless than 34 months", "7.00%\n"},
		{"34 months to \nLess than 35 months", "7.15%\n"},
		{"35 months to \nless than 37 months", "7.00%\n"},
		{"37 months to \n38 months", "7.10%\n"},
		{"Above 38 months to \nless than 5 years", "7.00%\n"},
		{"5 years to \n61 months", "7.15%\n"},
		{"Above 61 months to \n10 years", "7.00%\n"},
		};

    /**
     * Same labels as tenureRates23. Most rows are 0.25 higher, but the five higher-paying bands
     * rise 0.50, e.g. 7.15% becomes 7.65%: 15 to 16 months, 2 years to 25 months, 34 to 35 months,
     * 37 to 38 months, and 5 years to 61 months.
     */
    public static final String[][] tenureRates24 = {
		{"7 days to \n45 days", "4.00%\n"},
		{"46 days to \n90 days", "4.75%\n"},
		{"91 days to \nless than 6 months", "5.00%\n"},
		{"6 months to \nless than 10 months", "6.25%\n"},
		{"10 months to \nless than 1 year", "6.75%\n"},
		{"1 year to \nless than 15 months", "7.15%\n"},
		{"15 months to \nless than 16 months", "7.50%\n"},
		{"16 months to \nless than 2 years", "7.15%\n"},
		{"2 years to \nless than 25 months", "7.65%\n"},
		{"25 months to \nless than 27 months", "7.15%\n"},
		{"27 months to \nless than 34 months", "7.25%\n"},
		{"34 months to \nLess than 35 months", "7.65%\n"},
		{"35 months to \nless than 37 months", "7.25%\n"},
		{"37 months to \n38 months", "7.60%\n"},
		{"Above 38 months to \nless than 5 years", "7.25%\n"},
		{"5 years to \n61 months", "7.65%\n"},
		{"Above 61 months to \n10 years", "7.25%\n"},
		};

    /**
     * Point rows here do not always follow their containing range. '370 days' lies in the '1 year
     * to 2 years' row above it. '1,111 days' is listed after 'Above 2 years to 3 years', but at
     * 365 days a year it is past 3 years (3 × 365 = 1,095), so it lies in the following 'Above 3
     * years to 5 years' row.
     */
    public static final String[][] tenureRates25 = {
		{"7 days to \n14 days", "4%\n"},
		{"15 days to \n45 days", "5%\n"},
		{"46 days to \n60 days", "5%\n"},
		{"61 days to \n90 days", "4.5%\n"},
		{"91 days to \n179 days", "5.25%\n"},
		{"180 days to \nless than one years", "5.25%\n"},
		{"1 year to \n2 years", "6.25%\n"},
		{"370 days", "6.95%"},
		{"Above 2 years to \n3 years", "6.5%\n"},
		{"1,111 days", "7%"},
		{"Above 3 years to \n5 years", "6.5%\n"},
		{"Above 5 years to \n10 years", "6.6%\n"},
		};

    /**
     * Same labels as tenureRates25. The six rows under 1 year keep their rates, and every row from
     * 1 year is 0.50 higher, e.g. 1,111 days at 7.5%.
     */
    public static final String[][] tenureRates26 = {
		{"7 days to \n14 days", "4%\n"},
		{"15 days to \n45 days", "5%\n"},
		{"46 days to \n60 days", "5%\n"},
		{"61 days to \n90 days", "4.5%\n"},
		{"91 days to \n179 days", "5.25%\n"},
		{"180 days to \nless than one years", "5.25%\n"},
		{"1 year to \n2 years", "6.75%\n"},
		{"370 days", "7.45%"},
		{"Above 2 years to \n3 years", "7%\n"},
		{"1,111 days", "7.5%"},
		{"Above 3 years to \n5 years", "7%\n"},
		{"Above 5 years to \n10 years", "7.1%\n"},
		};

    /**
     * Eleven rows with '501 days' cut out between '… to 500 days' and '502 days to …', paying
     * 7.50% against 7.25% on both sides. '183 days to 1 year' includes one year itself, so the
     * 'Above 1 year' row starts just after it.
     */
    public static final String[][] tenureRates27 = {
		{"7 days to \n14 days", "2.75%\n"},
		{"15 days to \n59 days", "3.25%\n"},
		{"60 days to \n90 days", "3.75%\n"},
		{"91 days to \n182 days", "4.00%\n"},
		{"183 days to \n1 year", "4.75%\n"},
		{"Above 1 year to \n500 days", "7.25%\n"},
		{"501 days", "7.50%"},
		{"502 days to \nless than 2 years", "7.25%\n"},
		{"2 years to \nless than 3 years", "7.75%\n"},
		{"3 years to \nless than 5 years", "6.00%\n"},
		{"5 years to \n10 years", "5.75%\n"},};

    /**
     * Same labels as tenureRates27 with every rate 0.50 higher, reaching 8.00% at 501 days and
     * 8.25% for 2 years to under 3 years.
     */
    public static final String[][] tenureRates28 = {
		{"7 days to \n14 days", "3.25%\n"},
		{"15 days to \n59 days", "3.75%\n"},
		{"60 days to \n90 days", "4.25%\n"},
		{"91 days to \n182 days", "4.50%\n"},
		{"183 days to \n1 year", "5.25%\n"},
		{"Above 1 year to \n500 days", "7.75%\n"},
		{"501 days", "8.00%"},
		{"502 days to \nless than 2 years", "7.75%\n"},
		{"2 years to \nless than 3 years", "8.25%\n"},
		{"3 years to \nless than 5 years", "6.50%\n"},
		{"5 years to \n10 years", "6.25%\n"},};

    /**
     * Twenty-two rows in which '444 days', '777 days' and '888 days' are each cut out of their
     * neighbours ('… to 443 days', '445 days to …' and so on), so every term matches one row. Many
     * adjacent rows repeat a rate: only 888 days, at 7.40%, differs from the 7.00% around it.
     */
    public static final String[][] tenureRates29 = {
		{"7 days to \n14 days", "3.50%\n"},
		{"15 days to \n29 days", "3.50%\n"},
		{"30 days to \n45 days", "4.00%\n"},
		{"46 days to \n62 days", "4.75%\n"},
		{"63 days to \n90 days", "4.75%\n"},
		{"91 days to \n120 days", "5.25%\n"},
		{"121 days to \n180 days", "5.25%\n"},
		{"181 days to \n210 days", "6.35%\n"},
		{"211 days to \n270 days", "6.35%\n"},
		{"271 days to \n364 days", "6.35%\n"},
		{"1 year to \n443 days", "6.90%\n"},
		{"444 days", "6.90%"},
		{"445 days to \n18 months", "6.90%\n"},
		{"Above 18 months to \n2 years", "6.90%\n"},
		{"Above 2 years to \n776 days", "7.00%\n"},
		{"777 days", "7.00%"},
		{"778 days to \n887 days", "7.00%\n"},
		{"888 days", "7.40%"},
		{"889 days to \n3 years", "7.00%\n"},
		{"Above 3 years to \n4 years", "7.00%\n"},
		{"Above 4 years to \n5 years", "7.00%\n"},
		{"Above 5 years to \n10 years", "7.00%\n"},
		};

    /**
     * Same labels as tenureRates29. Every rate is 0.50 higher except 888 days, which rises 0.60,
     * from 7.40% to 8.00%.
     */
    public static final String[][] tenureRates30 = {
		{"7 days to \n14 days", "4.00%\n"},
		{"15 days to \n29 days", "4.00%\n"},
		{"30 days to \n45 days", "4.50%\n"},
		{"46 days to \n62 days", "5.25%\n"},
		{"63 days to \n90 days", "5.25%\n"},
		{"91 days to \n120 days", "5.75%\n"},
		{"121 days to \n180 days", "5.75%\n"},
		{"181 days to \n210 days", "6.85%\n"},
		{"211 days to \n270 days", "6.85%\n"},
		{"271 days to \n364 days", "6.85%\n"},
		{"1 year to \n443 days", "7.40%\n"},
		{"444 days", "7.40%"},
		{"445 days to \n18 months", "7.40%\n"},
		{"Above 18 months to \n2 years", "7.40%\n"},
		{"Above 2 years to \n776 days", "7.50%\n"},
		{"777 days", "7.50%"},
		{"778 days to \n887 days", "7.50%\n"},
		{"888 days", "8.00%"},
		{"889 days to \n3 years", "7.50%\n"},
		{"Above 3 years to \n4 years", "7.50%\n"},
		{"Above 4 years to \n5 years", "7.50%\n"},
		{"Above 5 years to \n10 years", "7.50%\n"},
		};

    /**
     * Thirteen rows with four point terms, '181 days', '1 year', '15 months' and '3 years', each
     * fenced off by the bounds of its neighbours. 3 years pays 6.75%, while the ranges on either
     * side pay 6.40%.
     */
    public static final String[][] tenureRates31 = {
		{"7 days to \n29 days", "3.00%\n"},
		{"30 days to \n45 days", "3.25%\n"},
		{"46 days to \n90 days", "4.25%\n"},
		{"91 days to \n180 days", "4.50%\n"},
		{"181 days", "6.00%"},
		{"182 days to \n270 days", "5.50%\n"},
		{"271 days to \nless than 1 year", "6.00%\n"},
		{"1 year", "6.25%"},
		{"Above 1 year to \nless than 15 months", "6.40%\n"},
		{"15 months", "6.70%"},
		{"Above 15 months to \nless than 3 years", "6.40%\n"},
		{"3 years", "6.75%"},
		{"Above 3 years to \n10 years", "6.40%\n"},
		};

    /**
     * Same labels as tenureRates31 with every rate 0.50 higher, e.g. 181 days at 6.50% and 3 years
     * at 7.25%.
     */
    public static final String[][] tenureRates32 = {
		{"7 days to \n29 days", "3.50%\n"},
		{"30 days to \n45 days", "3.75%\n"},
		{"46 days to \n90 days", "4.75%\n"},
		{"91 days to \n180 days", "5.00%\n"},
		{"181 days", "6.50%"},
		{"182 days to \n270 days", "6.00%\n"},
		{"271 days to \nless than 1 year", "6.50%\n"},
		{"1 year", "6.75%"},
		{"Above 1 year to \nless than 15 months", "6.90%\n"},
		{"15 months", "7.20%"},
		{"Above 15 months to \nless than 3 years", "6.90%\n"},
		{"3 years", "7.25%"},
		{"Above 3 years to \n10 years", "6.90%\n"},
		};

    /**
     * Nineteen rows. The point rows '35 months' and '55 months' pay the same as at least one
     * neighbour (6.45% and 6.40%), so splitting them out changes no rate. 'Above 3 years to less
     * than 55 months' pays 6.50%, just above the 6.40% from 55 months on.
     */
    public static final String[][] tenureRates33 = {
		{"7 days to \n14 days", "2.75%\n"},
		{"15 days to \n29 days", "2.75%\n"},
		{"30 days to \n45 days", "3.25%\n"},
		{"46 days to \n60 days", "4.25%\n"},
		{"61 days to \n89 days", "4.25%\n"},
		{"90 days to \n6 months", "4.25%\n"},
		{"Above 6 months to \n9 months", "5.50%\n"},
		{"Above 9 months to \nless than 1 year", "5.75%\n"},
		{"1 year to \nless than 15 months", "6.25%\n"},
		{"15 months to \nless than 18 months", "6.35%\n"},
		{"18 months to \nless than 21 months", "6.45%\n"},
		{"21 months to \n2 years", "6.45%\n"},
		{"Above 2 years to \nless than 35 months", "6.45%\n"},
		{"35 months", "6.45%"},
		{"Above 35 months to \n3 years", "6.45%\n"},
		{"Above 3 years to \nless than 55 months", "6.50%\n"},
		{"55 months", "6.40%"},
		{"Above 55 months to \n5 years", "6.40%\n"},
		{"Above 5 years to \n10 years", "6.15%\n"},
		};

    /**
     * Same labels as tenureRates33 with every rate 0.50 higher, e.g. 7.00% for above 3 years to
     * under 55 months.
     */
    public static final String[][] tenureRates34 = {
		{"7 days to \n14 days", "3.25%\n"},
		{"15 days to \n29 days", "3.25%\n"},
		{"30 days to \n45 days", "3.75%\n"},
		{"46 days to \n60 days", "4.75%\n"},
		{"61 days to \n89 days", "4.75%\n"},
		{"90 days to \n6 months", "4.75%\n"},
		{"Above 6 months to \n9 months", "6.00%\n"},
		{"Above 9 months to \nless than 1 year", "6.25%\n"},
		{"1 year to \nless than 15 months", "6.75%\n"},
		{"15 months to \nless than 18 months", "6.85%\n"},
		{"18 months to \nless than 21 months", "6.95%\n"},
		{"21 months to \n2 years", "6.95%\n"},
		{"Above 2 years to \nless than 35 months", "6.95%\n"},
		{"35 months", "6.95%"},
		{"Above 35 months to \n3 years", "6.95%\n"},
		{"Above 3 years to \nless than 55 months", "7.00%\n"},
		{"55 months", "6.90%"},
		{"Above 55 months to \n5 years", "6.90%\n"},
		{"Above 5 years to \n10 years", "6.65%\n"},
		};

    /**
     * Nine contiguous ranges with no point rows. Rates rise with tenure from 2.75% to 6.50% and
     * hold at 6.50% from above 3 years to 10 years.
     */
    public static final String[][] tenureRates35 = {
		{"7 days to \n45 days", "2.75%\n"},
		{"46 days to \n90 days", "4%\n"},
		{"91 days to \n184 days", "4.50%\n"},
		{"185 days to \nless than 1 year", "5.50%\n"},
		{"1 year to \nless than 18 months", "6.25%\n"},
		{"18 months to \n2 years", "6.30%\n"},
		{"Above 2 years to \n3 years", "6.45%\n"},
		{"Above 3 years to \n5 years", "6.50%\n"},
		{"Above 5 years to \n10 years", "6.50%\n"},
		};

    /**
     * Same labels as tenureRates35. Each rate is 0.50 higher except 'Above 3 years to 5 years',
     * which rises 0.60 to 7.10% and so now sits above the 7.00% of the final row.
     */
    public static final String[][] tenureRates36 = {
		{"7 days to \n45 days", "3.25%\n"},
		{"46 days to \n90 days", "4.50%\n"},
		{"91 days to \n184 days", "5%\n"},
		{"185 days to \nless than 1 year", "6%\n"},
		{"1 year to \nless than 18 months", "6.75%\n"},
		{"18 months to \n2 years", "6.80%\n"},
		{"Above 2 years to \n3 years", "6.95%\n"},
		{"Above 3 years to \n5 years", "7.10%\n"},
		{"Above 5 years to \n10 years", "7.00%\n"},
		};

    /**
     * Seventeen rows. Only this table and tenureRates38 give an upper bound past 10 years, namely
     * 20 years. '555 days' and '700 days' both lie inside the 'Above 1 year to 2 years' row before
     * them (2 × 365 = 730), so each of those terms matches two rows.
     */
    public static final String[][] tenureRates37 = {
		{"7 days to \n30 days", "3%\n"},
		{"31 days to \n45 days", "3.15%\n"},
		{"46 days to \n60 days", "4.35%\n"},
		{"61 days to \n90 days", "4.6%\n"},
		{"91 days to \n6 months", "5.35%\n"},
		{"Above 6 months to \n270 days", "5.5%\n"},
		{"271 days to \nless than 1 year", "5.8%\n"},
		{"1 year", "6.2%"},
		{"Above 1 year to \n2 years", "6.25%\n"},
		{"555 days", "6.4%"},
		{"700 days", "6.45%"},
		{"Above 2 years to \nless than 3 years", "6.5%\n"},
		{"3 years to \nless than 5 years", "6.35%\n"},
		{"5 years", "6.25%"},
		{"Above 5 years to \n7 years", "5.95%\n"},
		{"Above 7 years to \n10 years", "5.9%\n"},
		{"Above 10 years to \n20 years", "4.8%\n"},
		};

    /**
     * Same labels as tenureRates37 with every rate 0.50 higher, from 3.5% at 7 days up to 5.3% for
     * above 10 to 20 years.
     */
    public static final String[][] tenureRates38 = {
		{"7 days to \n30 days", "3.5%\n"},
		{"31 days to \n45 days", "3.65%\n"},
		{"46 days to \n60 days", "4.85%\n"},
		{"61 days to \n90 days", "5.1%\n"},
		{"91 days to \n6 months", "5.85%\n"},
		{"Above 6 months to \n270 days", "6%\n"},
		{"271 days to \nless than 1 year", "6.3%\n"},
		{"1 year", "6.7%"},
		{"Above 1 year to \n2 years", "6.75%\n"},
		{"555 days", "6.9%"},
		{"700 days", "6.95%"},
		{"Above 2 years to \nless than 3 years", "7%\n"},
		{"3 years to \nless than 5 years", "6.85%\n"},
		{"5 years", "6.75%"},
		{"Above 5 years to \n7 years", "6.45%\n"},
		{"Above 7 years to \n10 years", "6.4%\n"},
		{"Above 10 years to \n20 years", "5.3%\n"},
		};

    /**
     * Thirteen rows. '500 days to \n2 years ' and 'Above 2 years to \n3 years ' end in a trailing
     * space, which any exact comparison or width measurement of these labels will include. The '1
     * year' row and the ranges on either side all pay 6.50%.
     */
    public static final String[][] tenureRates39 = {
		{"7 days to \n14 days", "3.25%\n"},
		{"15 days to \n29 days", "3.25%\n"},
		{"30 days to \n45 days", "3.50%\n"},
		{"46 days to \n90 days", "4.50%\n"},
		{"91 days to \n180 days", "5.00%\n"},
		{"181 days to \n less than 1 year", "6.50%\n"},
		{"1 year", "6.50%"},
		{"Above 1 year to \n370 days", "6.50%\n"},
		{"371 days to \n499 days", "7.00%\n"},
		{"500 days to \n2 years ", "7.25%\n"},
		{"Above 2 years to \n3 years ", "7.25%\n"},
		{"Above 3 years to \n5 years", "7.15%\n"},
		{"Above 5 years to \n10 years", "6.00%\n"},
		};

    /**
     * Same labels as tenureRates39, trailing spaces included, with every rate 0.25 higher, e.g.
     * 500 days to 2 years goes from 7.25% to 7.50%.
     */
    public static final String[][] tenureRates40 = {
		{"7 days to \n14 days", "3.50%\n"},
		{"15 days to \n29 days", "3.50%\n"},
		{"30 days to \n45 days", "3.75%\n"},
		{"46 days to \n90 days", "4.75%\n"},
		{"91 days to \n180 days", "5.25%\n"},
		{"181 days to \n less than 1 year", "6.75%\n"},
		{"1 year", "6.75%"},
		{"Above 1 year to \n370 days", "6.75%\n"},
		{"371 days to \n499 days", "7.25%\n"},
		{"500 days to \n2 years ", "7.50%\n"},
		{"Above 2 years to \n3 years ", "7.50%\n"},
		{"Above 3 years to \n5 years", "7.40%\n"},
		{"Above 5 years to \n10 years", "6.25%\n"},
    };

    /**
     * Seventeen rows ending with the open-ended 'Above 5 years'. '300 days' is listed after the '9
     * months to less than 1 year' range that holds it, and pays 6.3%, above the 6.1% of the '1
     * year' row that follows. '444 days' and '555 days' likewise sit inside 'Above 1 year to less
     * than 2 years'.
     */
    public static final String[][] tenureRates41= {
		{"7 days to \n14 days", "2.8%\n"},
		{"15 days to \n29 days", "2.8%\n"},
		{"30 days to \n45 days", "3%\n"},
		{"46 days to \n90 days", "3.25%\n"},
		{"91 days to \n120 days", "3.5%\n"},
		{"121 days to \n180 days", "3.85%\n"},
		{"181 days to \nless than 9 months", "4.5%\n"},
		{"9 months to \nless than 1 year", "4.75%\n"},
		{"300 days", "6.3%"},
		{"1 year", "6.1%"},
		{"Above 1 year to \nless than 2 years", "6.2%\n"},
		{"444 days", "6.60%"},
		{"555 days", "6.4%"},
		{"2 years to \nless than 3 years", "6.15%\n"},
		{"3 years to \nless than 5 years", "6.05%\n"},
		{"5 years", "6%"},
		{"Above 5 years", "6%"},
    };

    /**
     * Same labels as tenureRates41 with every rate 0.50 higher, e.g. 300 days at 6.8% and 444 days
     * at 7.10%.
     */
    public static final String[][] tenureRates42= {
		{"7 days to \n14 days", "3.3%\n"},
		{"15 days to \n29 days", "3.3%\n"},
		{"30 days to \n45 days", "3.5%\n"},
		{"46 days to \n90 days", "3.75%\n"},
		{"91 days to \n120 days", "4%\n"},
		{"121 days to \n180 days", "4.35%\n"},
		{"181 days to \nless than 9 months", "5%\n"},
		{"9 months to \nless than 1 year", "5.25%\n"},
		{"300 days", "6.8%"},
		{"1 year", "6.6%"},
		{"Above 1 year to \nless than 2 years", "6.7%\n"},
		{"444 days", "7.10%"},
		{"555 days", "6.9%"},
		{"2 years to \nless than 3 years", "6.65%\n"},
		{"3 years to \nless than 5 years", "6.55%\n"},
		{"5 years", "6.5%"},
		{"Above 5 years", "6.5%"},
	};

    /**
     * Fourteen rows whose short-term rates rise and fall with tenure: 46 to 60 days pays 4%, 61 to
     * 90 days 3%, 91 to 120 days 3.5%, and 121 to 179 days 3% again. The last row, '3 years and
     * above', has no upper bound and no '\n'.
     */
    public static final String[][] tenureRates43= {
		{"7 days to \n14 days", "3.5%\n"},
		{"15 days to \n29 days", "3.5%\n"},
		{"30 days to \n45 days", "3.5%\n"},
		{"46 days to \n60 days", "4%\n"},
		{"61 days to \n90 days", "3%\n"},
		{"91 days to \n120 days", "3.5%\n"},
		{"121 days to \n179 days", "3%\n"},
		{"180 days to \n269 days", "5%\n"},
		{"270 days to \nless than 1 year", "5.5%\n"},
		{"1 year", "6.6%"},
		{"Above 1 year to \nless than 2 years", "6.5%\n"},
		{"444 days", "6.7%"},
		{"2 years to \nless than 3 years", "6.5%\n"},
		{"3 years and above", "6.2%"},
	};

    /**
     * Same labels as tenureRates43 with every rate 0.50 higher, so the same rise and fall appears,
     * e.g. 4.5% at 46 to 60 days drops to 3.5% at 61 to 90 days.
     */
    public static final String[][] tenureRates44= {
		{"7 days to \n14 days", "4%\n"},
		{"15 days to \n29 days", "4%\n"},
		{"30 days to \n45 days", "4%\n"},
		{"46 days to \n60 days", "4.5%\n"},
		{"61 days to \n90 days", "3.5%\n"},
		{"91 days to \n120 days", "4%\n"},
		{"121 days to \n179 days", "3.5%\n"},
		{"180 days to \n269 days", "5.5%\n"},
		{"270 days to \nless than 1 year", "6%\n"},
		{"1 year", "7.1%"},
		{"Above 1 year to \nless than 2 years", "7%\n"},
		{"444 days", "7.2%"},
		{"2 years to \nless than 3 years", "7%\n"},
		{"3 years and above", "6.7%"},
	};

    /**
     * Thirteen contiguous rows closing with the open-ended '61 months and above'. The one-month
     * band '18 months to less than 19 months' carries the peak of 7%, followed by 6.9% from 19
     * months to 3 years.
     */
    public static final String[][] tenureRates45= {
		{"7 days to \n30 days", "3.25%\n"},
		{"31 days to \n45 days", "3.5%\n"},
		{"46 days to \n60 days", "4.5%\n"},
		{"61 days to \n90 days", "4.75%\n"},
		{"91 days to \n180 days", "5%\n"},
		{"181 days to \n210 days", "5.75%\n"},
		{"211 days to \n269 days", "6%\n"},
		{"270 days to \n364 days", "6.25%\n"},
		{"1 year to \nless than 18 months", "6.75%\n"},
		{"18 months to \nless than 19 months", "7%\n"},
		{"19 months to \n3 years", "6.9%\n"},
		{"Above 3 years to \nless than 61 months", "6.65%\n"},
		{"61 months and above", "6.5%"},
	};

    /**
     * Same labels as tenureRates45 with every rate 0.50 higher, peaking at 7.5% for 18 months to
     * under 19 months.
     */
    public static final String[][] tenureRates46= {
		{"7 days to \n30 days", "3.75%\n"},
		{"31 days to \n45 days", "4%\n"},
		{"46 days to \n60 days", "5%\n"},
		{"61 days to \n90 days", "5.25%\n"},
		{"91 days to \n180 days", "5.5%\n"},
		{"181 days to \n210 days", "6.25%\n"},
		{"211 days to \n269 days", "6.5%\n"},
		{"270 days to \n364 days", "6.75%\n"},
		{"1 year to \nless than 18 months", "7.25%\n"},
		{"18 months to \nless than 19 months", "7.5%\n"},
		{"19 months to \n3 years", "7.4%\n"},
		{"Above 3 years to \nless than 61 months", "7.15%\n"},
		{"61 months and above", "7%"},
	};

    /**
     * Thirteen rows with '888 days' cut out between '2 years to 887 days' and '889 days to less
     * than 3 years'. It pays 7.25% against 6.75% on both sides, and each term falls in exactly one
     * row.
     */
    public static final String[][] tenureRates47= {
		{"7 days to \n30 days", "3.50%\n"},
		{"31 days to \n45 days", "3.75%\n"},
		{"46 days to \n90 days", "5.00%\n"},
		{"91 days to \n180 days", "5.10%\n"},
		{"181 days to \n270 days", "5.90%\n"},
		{"271 days to \nless than 1 year", "6.00%\n"},
		{"1 year to \nless than 18 months", "6.75%\n"},
		{"18 months to \nless than 2 years", "6.70%\n"},
		{"2 years to \n887 days", "6.75%\n"},
		{"888 days", "7.25%"},
		{"889 days to \nless than 3 years", "6.75%\n"},
		{"3 years to \nless than 5 years", "6.65%\n"},
		{"5 years to \n10 years", "6.60%\n"},
	};

    /**
     * Same labels as tenureRates47 with every rate 0.50 higher, so 888 days reaches 7.75%.
     */
    public static final String[][] tenureRates48= {
		{"7 days to \n30 days", "4.00%\n"},
		{"31 days to \n45 days", "4.25%\n"},
		{"46 days to \n90 days", "5.50%\n"},
		{"91 days to \n180 days", "5.60%\n"},
		{"181 days to \n270 days", "6.40%\n"},
		{"271 days to \nless than 1 year", "6.50%\n"},
		{"1 year to \nless than 18 months", "7.25%\n"},
		{"18 months to \nless than 2 years", "7.20%\n"},
		{"2 years to \n887 days", "7.25%\n"},
		{"888 days", "7.75%"},
		{"889 days to \nless than 3 years", "7.25%\n"},
		{"3 years to \nless than 5 years", "7.15%\n"},
		{"5 years to \n10 years", "7.10%\n"},
	};

    /**
     * Twelve rows in which '5 years' is split from 'Above 3 years to less than 5 years' and 'Above
     * 5 years to 10 years'. It shares the 7.77% of the row before it, while the final range drops
     * to 6.50%.
     */
    public static final String[][] tenureRates49 = {
		{"7 days to \n14 days", "3.50%\n"},
		{"15 days to \n60 days", "4.25%\n"},
		{"61 days to \n90 days", "4.75%\n"},
		{"91 days to \n120 days", "5.00%\n"},
		{"121 days to \n180 days", "6.00%\n"},
		{"181 days to \n270 days", "6.50%\n"},
		{"271 days to \n1 year", "7.00%\n"},
		{"Above 1 year to \n2 years", "7.50%\n"},
		{"Above 2 years to \n3 years", "7.50%\n"},
		{"Above 3 years to \n less than 5 years", "7.77%\n"},
		{"5 years", "7.77%"},
		{"Above 5 years to \n10 years", "6.50%\n"},
	};

    /**
     * Same labels as tenureRates49. Rows up to 180 days and the two 7.77% rows around 5 years are
     * unchanged. Rows from 181 days to 3 years, and above 5 years, are 0.50 higher, peaking at
     * 8.00%.
     */
    public static final String[][] tenureRates50 = {
		{"7 days to \n14 days", "3.50%\n"},
		{"15 days to \n60 days", "4.25%\n"},
		{"61 days to \n90 days", "4.75%\n"},
		{"91 days to \n120 days", "5.00%\n"},
		{"121 days to \n180 days", "6.00%\n"},
		{"181 days to \n270 days", "7.00%\n"},
		{"271 days to \n1 year", "7.50%\n"},
		{"Above 1 year to \n2 years", "8.00%\n"},
		{"Above 2 years to \n3 years", "8.00%\n"},
		{"Above 3 years to \n less than 5 years", "7.77%\n"},
		{"5 years", "7.77%"},
		{"Above 5 years to \n10 years", "7.00%\n"},
    };

	/**
	 * Ten rows with '555 days' cut out between '1 year to 554 days' and '556 days to 2 years'. It
	 * pays 6.75%, against 6.5% and 6.4%.
	 */
	public static final String[][] tenureRates51= {
		{"7 days to \n45 days", "3.5%\n"},
		{"46 days to \n90 days", "4%\n"},
		{"91 days to \n179 days", "4.75%\n"},
		{"180 days to \nless than 1 year", "5.75%\n"},
		{"1 year to \n554 days", "6.5%\n"},
		{"555 days", "6.75%"},
		{"556 days to \n2 years", "6.4%\n"},
		{"Above 2 years to \n3 years", "6.15%\n"},
		{"Above 3 years to \n5 years", "6.15%\n"},
		{"Above 5 years to \n10 years", "5.5%\n"},
    };

	/**
	 * Same labels as tenureRates51. The four rows under 1 year are 0.25 higher and the six rows
	 * from 1 year are 0.40 higher, e.g. 555 days at 7.15%.
	 */
	public static final String[][] tenureRates52= {
		{"7 days to \n45 days", "3.75%\n"},
		{"46 days to \n90 days", "4.25%\n"},
		{"91 days to \n179 days", "5%\n"},
		{"180 days to \nless than 1 year", "6%\n"},
		{"1 year to \n554 days", "6.9%\n"},
		{"555 days", "7.15%"},
		{"556 days to \n2 years", "6.8%\n"},
		{"Above 2 years to \n3 years", "6.55%\n"},
		{"Above 3 years to \n5 years", "6.55%\n"},
		{"Above 5 years to \n10 years", "5.9%\n"},
    };

	/**
	 * Seventeen rows that cut '333 days' and '400 days' out of the ranges around them. The last
	 * row, '2,345 days', lies within the open 'Above 5 years' row before it (5 × 365 = 1,825 days)
	 * and pays the same 6.25%.
	 */
	public static final String[][] tenureRates53= {
		{"7 days to \n14 days", "4.00%\n"},
		{"15 days to \n30 days", "4.00%\n"},
		{"31 days to \n45 days", "4.50%\n"},
		{"46 days to \n90 days", "4.75%\n"},
		{"91 days to \n120 days", "5.75%\n"},
		{"121 days to \n180 days", "6.00%\n"},
		{"181 days to \n270 days", "6.25%\n"},
		{"271 days to \n332 days", "6.40%\n"},
		{"333 days", "6.65%"},
		{"334 days to \nless than 1 year", "6.40%\n"},
		{"1 year to \n399 days", "6.55%\n"},
		{"400 days", "7.20%"},
		{"401 days to \n2 years", "6.55%\n"},
		{"Above 2 years to \n3 years", "6.55%\n"},
		{"Above 3 years to \n5 years", "6.55%\n"},
		{"Above 5 years", "6.25%"},
		{"2,345 days", "6.25%"},
    };

	/**
	 * Repeats tenureRates53's rows from '333 days' onward, except '334 days to less than 1 year',
	 * so row indexes do not line up with tenureRates53. Each shared label pays 0.50 more, e.g. 400
	 * days at 7.70%. No row covers terms under 333 days, or from 334 days to under 1 year.
	 */
	public static final String[][] tenureRates54= {
		{"333 days", "7.15%"},
		{"1 year to \n399 days", "7.05%\n"},
		{"400 days", "7.70%"},
		{"401 days to \n2 years", "7.05%\n"},
		{"Above 2 years to \n3 years", "7.05%\n"},
		{"Above 3 years to \n5 years", "7.05%\n"},
		{"Above 5 years", "6.75%"},
		{"2,345 days", "6.75%"},
    };
	
	/**
	 * Eighteen rows with the single-day rows '91 days', '180 days', '270 days' and '364 days'
	 * fenced in by the ranges around them. Only 180 days, at 5.25%, differs from both neighbours;
	 * the others repeat the rate of an adjacent range.
	 */
	public static final String[][] tenureRates55= {
		{"7 days to \n14 days", "2.75%\n"},
		{"15 days to \n30 days", "2.75%\n"},
		{"31 days to \n45 days", "3.00%\n"},
		{"46 days to \n90 days", "3.50%\n"},
		{"91 days", "4.25%"},
		{"92 days to \n179 days", "4.25%\n"},
		{"180 days", "5.25%"},
		{"181 days to \n269 days", "5.50%\n"},
		{"270 days", "5.50%"},
		{"271 days to \n363 days", "6.00%\n"},
		{"364 days", "6.00%"},
		{"1 year to \nless than 15 months", "6.50%\n"},
		{"15 months to \nless than 18 months", "6.70%\n"},
		{"18 months to \nless than 2 years", "6.70%\n"},
		{"2 years to \nless than 3 years", "6.80%\n"},
		{"3 years to \nless than 4 years", "6.40%\n"},
		{"4 years to \nless than 5 years", "6.40%\n"},
		{"5 years to \n10 years", "6.25%\n"},
	};

	/**
	 * Same labels as tenureRates55 with every rate 0.50 higher, e.g. 7.30% for 2 years to under 3
	 * years.
	 */
	public static final String[][] tenureRates56= {
		{"7 days to \n14 days", "3.25%\n"},
		{"15 days to \n30 days", "3.25%\n"},
		{"31 days to \n45 days", "3.50%\n"},
		{"46 days to \n90 days", "4.00%\n"},
		{"91 days", "4.75%"},
		{"92 days to \n179 days", "4.75%\n"},
		{"180 days", "5.75%"},
		{"181 days to \n269 days", "6.00%\n"},
		{"270 days", "6.00%"},
		{"271 days to \n363 days", "6.50%\n"},
		{"364 days", "6.50%"},
		{"1 year to \nless than 15 months", "7.00%\n"},
		{"15 months to \nless than 18 months", "7.20%\n"},
		{"18 months to \nless than 2 years", "7.20%\n"},
		{"2 years to \nless than 3 years", "7.30%\n"},
		{"3 years to \nless than 4 years", "6.90%\n"},
		{"4 years to \nless than 5 years", "6.90%\n"},
		{"5 years to \n10 years", "6.75%\n"},
	};
	
	/**
	 * Thirteen rows. '444 days' follows 'Above 18 months to 2 years', but being under 18 months
	 * (1.5 × 365 ≈ 547 days) it lies in the '1 year to 18 months' range two rows earlier. It pays
	 * 6.60% against that range's 6.30%.
	 */
	public static final String[][] tenureRates57 = {
		{"7 days to \n14 days", "3.25%\n"},
		{"15 days to \n30 days", "3.25%\n"},
		{"31 days to \n45 days", "3.25%\n"},
		{"46 days to \n90 days", "4.25%\n"},
		{"91 days to \n179 days", "4.25%\n"},
		{"180 days to \n269 days", "4.95%\n"},
		{"270 days to \nless than 1 year", "5.75%\n"},
		{"1 year to \n18 months", "6.30%\n"},
		{"Above 18 months to \n2 years", "6.50%\n"},
		{"444 days", "6.60%"},
		{"Above 2 years to \n3 years", "6.25%\n"},
		{"Above 3 years to \n5 years", "5.75%\n"},
		{"Above 5 years to \n10 years", "5.35%\n"},
	};

	/**
	 * Same labels as tenureRates57 with every rate 0.50 higher, so 444 days reaches 7.10%.
	 */
	public static final String[][] tenureRates58 = {
		{"7 days to \n14 days", "3.75%\n"},
		{"15 days to \n30 days", "3.75%\n"},
		{"31 days to \n45 days", "3.75%\n"},
		{"46 days to \n90 days", "4.75%\n"},
		{"91 days to \n179 days", "4.75%\n"},
		{"180 days to \n269 days", "5.45%\n"},
		{"270 days to \nless than 1 year", "6.25%\n"},
		{"1 year to \n18 months", "6.80%\n"},
		{"Above 18 months to \n2 years", "7.00%\n"},
		{"444 days", "7.10%"},
		{"Above 2 years to \n3 years", "6.75%\n"},
		{"Above 3 years to \n5 years", "6.25%\n"},
		{"Above 5 years to \n10 years", "5.85%\n"},
	};

	/**
	 * Ten contiguous rows. The narrowest band, 'Above 18 months to 18 months 2 days', spans two
	 * days and pays the peak of 7.75%, followed by 7.50% from 18 months 3 days to 3 years.
	 */
	public static final String[][] tenureRates59 = {
		{"7 days to \n29 days", "3.50%\n"},
		{"30 days to \n45 days", "4.25%\n"},
		{"46 days to \n3 months", "4.50%\n"},
		{"Above 3 months to \n6 months", "5.25%\n"},
		{"Above 6 months to \n1 year", "6.25%\n"},
		{"Above 1 year to \n18 months", "7.25%\n"},
		{"Above 18 months to \n18 months 2 days", "7.75%\n"},
		{"18 months 3 days to \n3 years", "7.50%\n"},
		{"Above 3 years to \n5 years", "7.00%\n"},
		{"Above 5 years to \n10 years", "6.50%\n"},
	};

	/**
	 * Same labels as tenureRates59. The three rows from above 1 year to 3 years keep 7.25%, 7.75%
	 * and 7.50%, and all other rows are 0.25 higher.
	 */
	public static final String[][] tenureRates60 = {
		{"7 days to \n29 days", "3.75%\n"},
		{"30 days to \n45 days", "4.50%\n"},
		{"46 days to \n3 months", "4.75%\n"},
		{"Above 3 months to \n6 months", "5.50%\n"},
		{"Above 6 months to \n1 year", "6.50%\n"},
		{"Above 1 year to \n18 months", "7.25%\n"},
		{"Above 18 months to \n18 months 2 days", "7.75%\n"},
		{"18 months 3 days to \n3 years", "7.50%\n"},
		{"Above 3 years to \n5 years", "7.25%\n"},
		{"Above 5 years to \n10 years", "6.75%\n"},
	};
}
