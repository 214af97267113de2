/*
 * Holds constant lookup tables of deposit rates as twenty-eight public static two-dimensional
 * String arrays on an abstract class that declares nothing but these fields, so callers read each
 * table directly by its field name. The tables come in consecutive pairs (1 and 2, 3 and 4,
 * through 27 and 28) whose rows carry the same labels in the same order, and in every pair each
 * rate in the second table is equal to or above its counterpart in the first. Every cell is
 * display text: range labels embed "\n" line breaks and rates carry a "%" sign, so any numeric use
 * must strip those before parsing.
 */
package deposit.rates;

// Each row pairs a maturity label with its interest rate.
public abstract class DepositRateTables2 {

    /**
     * Thirty rows, ordered from shortest to longest term, with index 0 the label and index 1 the
     * rate. In this table and in every other one, a rate string ends in "\n" exactly when its
     * label contains a line break, so "7 days to \n14 days" pairs with "2.85%\n" while "375 days"
     * pairs with "6.4%". Each single-day term here (375, 444, 666, 777 and 999 days) pays more
     * than the ranges on either side of it; for example, 444 days at 6.7% sits between 5.6% and
     * 5.85%.
     */
    public static final String[][] depositRateTable1 =
            {
                    {"7 days to \n14 days","2.85%\n"},
                    {"15 days to \n30 days","2.85%\n"},
                    {"31 days to \n45days","2.85%\n"},
                    {"46 days to \n90days","3.35%\n"},
                    {"91 days to \n120 days","3.35%\n"},
                    {"121 days to \n150 days","3.35%\n"},
                    {"151 days to \n179 days","4.85%\n"},
                    {"180 days to \n364 days","4.85%\n"},
                    {"1 year","5.85%"},
                    {"Above 1 year to \n374 days","5.6%\n"},
                    {"375 days","6.4%"},
                    {"376 days to \n443 days","5.6%\n"},
                    {"444 days","6.7%"},
                    {"445 days to \n665 days","5.85%\n"},
                    {"666 days","6.75%"},
                    {"667 days to \n less than 22 months","5.85%\n"},
                    {"22 months","5.95%"},
                    {"Above 22 months to \n less than 2 years","5.85%\n"},
                    {"2 years to \n776 days","5.95%\n"},
                    {"777 days","6%"},
                    {"778 days to \n998 days","5.85%\n"},
                    {"999 days","6%"},
                    {"1,000 days to \n less than 3 years","5.95%\n"},
                    {"3 years to \n less than 44 months","5.85%\n"},
                    {"44 months","5.95%"},
                    {"Above 44 months to \n less than 5 years","5.85%\n"},
                    {"5 years","5.95%"},
                    {"Above 5 years to \n less than 66 months","5.85%\n"},
                    {"66 months","5.95%"},
                    {"Above 66 months to \n10 years","5.85%\n"}
            };
    /**
     * Uses the same thirty labels in the same order as depositRateTable1, so a row index found in
     * one table selects the same term in the other. The first seven rows, up to 179 days, match
     * table 1 exactly, and each row from 180 days on is 0.50 points higher: 1 year goes from 5.85%
     * to 6.35% and 444 days from 6.7% to 7.2%. The comma after the last row is legal in a Java
     * array initializer and adds no empty row.
     */
    public static final String[][] depositRateTable2 =
            {
                    {"7 days to \n14 days","2.85%\n"},
                    {"15 days to \n30 days","2.85%\n"},
                    {"31 days to \n45days","2.85%\n"},
                    {"46 days to \n90days","3.35%\n"},
                    {"91 days to \n120 days","3.35%\n"},
                    {"121 days to \n150 days","3.35%\n"},
                    {"151 days to \n179 days","4.85%\n"},
                    {"180 days to \n364 days","5.35%\n"},
                    {"1 year","6.35%"},
                    {"Above 1 year to \n374 days","6.1%\n"},
                    {"375 days","6.9%"},
                    {"376 days to \n443 days","6.1%\n"},
                    {"444 days","7.2%"},
                    {"445 days to \n665 days","6.35%\n"},
                    {"666 days","7.25%"},
                    {"667 days to \n less than 22 months","6.35%\n"},
                    {"22 months","6.45%"},
                    {"Above 22 months to \n less than 2 years","6.35%\n"},
                    {"2 years to \n776 days","6.45%\n"},
                    {"777 days","6.5%"},
                    {"778 days to \n998 days","6.35%\n"},
                    {"999 days","6.5%"},
                    {"1,000 days to \n less than 3 years","6.45%\n"},
                    {"3 years to \n less than 44 months","6.35%\n"},
                    {"44 months","6.45%"},
                    {"Above 44 months to \n less than 5 years","6.35%\n"},
                    {"5 years","6.45%"},
                    {"Above 5 years to \n less than 66 months","6.35%\n"},
                    {"66 months","6.45%"},
                    {"Above 66 months to \n10 years","6.35%\n"},
            };

   /**
    * Nineteen rows with trimmed decimals ("3%", "5.6%"), so rate strings vary in length.
    * Single-day rows are not always peaks here. 155 days (5.55%) is above the 4.9% on both sides,
    * but 303 days (5.55%) is below the surrounding 5.6%, and 1,204 days (6.05%) is below the
    * surrounding 6.1%.
    */
   public static final String[][] depositRateTable3 =
           {
                   {"7 days to \n14 days","3%\n"},
                   {"15 days to \n45 days","3%\n"},
                   {"46 days to \n90 days","4.5%\n"},
                   {"91 days to \n154 days","4.9%\n"},
                   {"155 days","5.55%"},
                   {"156 days to \n179 days","4.9%\n"},
                   {"180 days to \n270 days","5.6%\n"},
                   {"271 days to \n302 days","5.6%\n"},
                   {"303 days","5.55%"},
                   {"304 days to \nless than 1 year","5.6%\n"},
                   {"1 year","6.25%"},
                   {"Above 1 year to \n443 days","6.3%\n"},
                   {"444 days","6.6%"},
                   {"445 days to \n2 years","6.3%\n"},
                   {"Above 2 years to \n3 years","6.3%\n"},
                   {"Above 3 years to \n1,203 days","6.1%\n"},
                   {"1,204 days","6.05%"},
                   {"1,205 days to \n5 years","6.1%\n"},
                   {"Above 5 years to \n10 years","6%\n"},
           };

   /**
    * Row-aligned with depositRateTable3. Each of the first eighteen rows is 0.50 points above its
    * counterpart; for example, 3% becomes 3.5% and 444 days goes from 6.6% to 7.1%. The last row,
    * above 5 years to 10 years, rises by 0.80 points from 6% to 6.8%, so a single fixed offset
    * from table 3 does not reproduce this table.
    */
   public static final String[][] depositRateTable4 =
           {
                   {"7 days to \n14 days","3.5%\n"},
                   {"15 days to \n45 days","3.5%\n"},
                   {"46 days to \n90 days","5%\n"},
                   {"91 days to \n154 days","5.4%\n"},
                   {"155 days","6.05%"},
                   {"156 days to \n179 days","5.4%\n"},
                   {"180 days to \n270 days","6.1%\n"},
                   {"271 days to \n302 days","6.1%\n"},
                   {"303 days","6.05%"},
                   {"304 days to \nless than 1 year","6.1%\n"},
                   {"1 year","6.75%"},
                   {"Above 1 year to \n443 days","6.8%\n"},
                   {"444 days","7.1%"},
                   {"445 days to \n2 years","6.8%\n"},
                   {"Above 2 years to \n3 years","6.8%\n"},
                   {"Above 3 years to \n1,203 days","6.6%\n"},
                   {"1,204 days","6.55%"},
                   {"1,205 days to \n5 years","6.6%\n"},
                   {"Above 5 years to \n10 years","6.8%\n"},
           };

  /**
   * Eleven rows, all ranges with no single-day terms, and every rate written with two decimals
   * such as "3.50%". Where a row ends with "less than", the next row begins at that bound; for
   * example, "501 days to less than 18 months" is followed by "18 months to 3 years". The highest
   * rate is 7.20%, for 18 months to 3 years.
   */
  public static final String[][] depositRateTable5 =
          {
                  {"7 days to \n14 days","3.50%\n"},
                  {"15 days to \n45 days","4.00%\n"},
                  {"46 days to \n90 days","4.50%\n"},
                  {"91 days to \n180 days","4.75%\n"},
                  {"181 days to \n240 days","5.50%\n"},
                  {"241 days to \n364 days","6.05%\n"},
                  {"1 year to \n500 days","7.00%\n"},
                  {"501 days to \nless than 18 months","7.00%\n"},
                  {"18 months to \n3 years","7.20%\n"},
                  {"Above 3 years to \nless than 5 years","7.00%\n"},
                  {"5 years to \n10 years","6.70%\n"},
          };
   /**
    * Row-aligned with depositRateTable5, and all eleven rates are exactly 0.50 points higher. For
    * example, 7 days to 14 days goes from 3.50% to 4.00%, and 18 months to 3 years goes from 7.20%
    * to 7.70%.
    */
   public static final String[][] depositRateTable6  =
            {
                    {"7 days to \n14 days","4.00%\n"},
                    {"15 days to \n45 days","4.50%\n"},
                    {"46 days to \n90 days","5.00%\n"},
                    {"91 days to \n180 days","5.25%\n"},
                    {"181 days to \n240 days","6.00%\n"},
                    {"241 days to \n364 days","6.55%\n"},
                    {"1 year to \n500 days","7.50%\n"},
                    {"501 days to \nless than 18 months","7.50%\n"},
                    {"18 months to \n3 years","7.70%\n"},
                    {"Above 3 years to \nless than 5 years","7.50%\n"},
                    {"5 years to \n10 years","7.20%\n"},
            };
   /**
    * Fifteen rows whose labels switch from days to months after the fourth row ("91 days to 180
    * days" is followed by "6 months to less than 9 months"). Mapping a term to a row therefore
    * needs a unit conversion, not one numeric comparison within a single unit. The highest rate is
    * 7.80%, for above 21 months to 22 months.
    */
   public static final String[][] depositRateTable7 =
            {
                    {"7 days to \n14 days","3.50%\n"},
                    {"15 days to \n29 days","3.75%\n"},
                    {"30 days to \n90 days","4.25%\n"},
                    {"91 days to \n180 days","4.75%\n"},
                    {"6 months to \nless than 9 months","6.00%\n"},
                    {"9 months to \n1 year","6.00%\n"},
                    {"Above 1 year to \n16 months","6.75%\n"},
                    {"Above 16 months to \n17 months","7.05%\n"},
                    {"Above 17 months to \nless than 18 months","6.75%\n"},
                    {"18 months to \n21 months","7.00%\n"},
                    {"Above 21 months to \n22 months","7.80%\n"},
                    {"Above 22 months to \n2 years","7.00%\n"},
                    {"Above 2 years to \n3 years","6.75%\n"},
                    {"Above 3 years to \n5 years","6.25%\n"},
                    {"Above 5 years to \n10 years","6.25%\n"},
            };



 /**
  * Row-aligned with depositRateTable7, and all fifteen rates are 0.50 points higher. The 22-month
  * peak becomes 8.30%, and each of the two final rows becomes 6.75%.
  */
 public static final String[][] depositRateTable8  =
          {
                  {"7 days to \n14 days","4.00%\n"},
                  {"15 days to \n29 days","4.25%\n"},
                  {"30 days to \n90 days","4.75%\n"},
                  {"91 days to \n180 days","5.25%\n"},
                  {"6 months to \nless than 9 months","6.50%\n"},
                  {"9 months to \n1 year","6.50%\n"},
                  {"Above 1 year to \n16 months","7.25%\n"},
                  {"Above 16 months to \n17 months","7.55%\n"},
                  {"Above 17 months to \nless than 18 months","7.25%\n"},
                  {"18 months to \n21 months","7.50%\n"},
                  {"Above 21 months to \n22 months","8.30%\n"},
                  {"Above 22 months to \n2 years","7.50%\n"},
                  {"Above 2 years to \n3 years","7.25%\n"},
                  {"Above 3 years to \n5 years","6.75%\n"},
                  {"Above 5 years to \n10 years","6.75%\n"},
          };

 /**
  * Thirteen rows in which the point terms 1 year, 2 years and 66 months sit between ranges that
  * end with "less than". For example, "271 days to less than 1 year" is followed by "1 year" and
  * then "Above 1 year to less than 2 years". 2 years at 6.80% is the highest rate, and 1 year
  * (6.25%) is above both of its neighbours (5.90% and 5.85%).
  */
 public static final String[][] depositRateTable9 =
          {
                  {"7 days to \n30 days","2.90%\n"},
                  {"31 days to \n90 days","3.50%\n"},
                  {"91 days to \n99 days","4.50%\n"},
                  {"100 days to \n180 days","4.80%\n"},
                  {"181 days to \n270 days","5.50%\n"},
                  {"271 days to \nless than 1 year","5.90%\n"},
                  {"1 year","6.25%"},
                  {"Above 1 year to \nless than 2 years","5.85%\n"},
                  {"2 years","6.80%"},
                  {"Above 2 years to \nless than 5 years","6.20%\n"},
                  {"5 years to \nless than 66 months","5.70%\n"},
                  {"66 months","6.00%"},
                  {"Above 66 months to \n10 years","5.70%\n"},
          };

 /**
  * Row-aligned with depositRateTable9, and each of the thirteen rates is 0.50 points higher. The
  * shortest range goes from 2.90% to 3.40%, and 2 years goes from 6.80% to 7.30%.
  */
 public static final String[][] depositRateTable10 =
          {
                  {"7 days to \n30 days","3.40%\n"},
                  {"31 days to \n90 days","4.00%\n"},
                  {"91 days to \n99 days","5.00%\n"},
                  {"100 days to \n180 days","5.30%\n"},
                  {"181 days to \n270 days","6.00%\n"},
                  {"271 days to \nless than 1 year","6.40%\n"},
                  {"1 year","6.75%"},
                  {"Above 1 year to \nless than 2 years","6.35%\n"},
                  {"2 years","7.30%"},
                  {"Above 2 years to \nless than 5 years","6.70%\n"},
                  {"5 years to \nless than 66 months","6.20%\n"},
                  {"66 months","6.50%"},
                  {"Above 66 months to \n10 years","6.20%\n"},
          };


 /**
  * Eight rows, the fewest of any table along with depositRateTable12, and every row is a range.
  * Each range ends at a "less than" bound that the next row starts from; for example, "211 days to
  * less than 1 year" is followed by "1 year to less than 2 years". Rates use trimmed decimals such
  * as "4.9%", and the highest is 6.4%, for 2 years to less than 3 years.
  */
 public static final String[][] depositRateTable11 =
          {
                  {"7 days to \n45 days","3.05%\n"},
                  {"46 days to \n179 days","4.9%\n"},
                  {"180 days to \n210 days","5.65%\n"},
                  {"211 days to \nless than 1 year","5.9%\n"},
                  {"1 year to \nless than 2 years","6.25%\n"},
                  {"2 years to \nless than 3 years","6.4%\n"},
                  {"3 years to \nless than 5 years","6.3%\n"},
                  {"5 years to \n10 years","6.05%\n"},
          };



 /**
  * Row-aligned with depositRateTable11. The first seven rows are 0.50 points higher (3.05% becomes
  * 3.55%). The last row, 5 years to 10 years, rises by 1.00 point from 6.05% to 7.05%, which makes
  * it this table's highest rate, above the 6.9% for 2 years to less than 3 years.
  */
 public static final String[][] depositRateTable12 =
          {
                  {"7 days to \n45 days","3.55%\n"},
                  {"46 days to \n179 days","5.4%\n"},
                  {"180 days to \n210 days","6.15%\n"},
                  {"211 days to \nless than 1 year","6.4%\n"},
                  {"1 year to \nless than 2 years","6.75%\n"},
                  {"2 years to \nless than 3 years","6.9%\n"},
                  {"3 years to \nless than 5 years","6.8%\n"},
                  {"5 years to \n10 years","7.05%\n"},
          };

 /**
  * Seventeen rows that mix point terms with ranges. "6 months 1 day" at 6.50% sits between "91
  * days to 6 months" at 5.00% and "6 months 2 day to 9 months" at 5.50%. The highest rate is
  * 8.10%, for 30 months. 5 years at 7.90% is above the 6.75% before it and the 7.25% after it.
  */
 public static final String[][] depositRateTable13 =
          {
                  {"7 days to \n14 days","4.00%\n"},
                  {"15 days to \n45 days","4.25%\n"},
                  {"46 days to \n90 days","4.50%\n"},
                  {"91 days to \n6 months","5.00%\n"},
                  {"6 months 1 day","6.50%"},
                  {"6 months 2 day to \n9 months","5.50%\n"},
                  {"Above 9 months to \nless than 1 year","6.00%\n"},
                  {"1 year","7.25%"},
                  {"Above 1 year to \nLess than 18 months","7.25%\n"},
                  {"18 months","7.60%"},
                  {"Above 18 months to \n2 years","7.25%\n"},
                  {"Above 2 years to \nless than 30 months","7.25%\n"},
                  {"30 months","8.10%"},
                  {"Above 30 months to \n3 years","7.25%\n"},
                  {"Above 3 years to \nless than 5 years","6.75%\n"},
                  {"5 years","7.90%"},
                  {"Above 5 years to \n10 years","7.25%\n"},
          };



 /**
  * Row-aligned with depositRateTable13. Each of the seventeen rates is 0.15 points higher, not the
  * 0.50 seen in most other pairs. For example, 4.00% becomes 4.15% and 30 months goes from 8.10%
  * to 8.25%.
  */
 public static final String[][] depositRateTable14  =
          {
                  {"7 days to \n14 days","4.15%\n"},
                  {"15 days to \n45 days","4.40%\n"},
                  {"46 days to \n90 days","4.65%\n"},
                  {"91 days to \n6 months","5.15%\n"},
                  {"6 months 1 day","6.65%"},
                  {"6 months 2 day to \n9 months","5.65%\n"},
                  {"Above 9 months to \nless than 1 year","6.15%\n"},
                  {"1 year","7.40%"},
                  {"Above 1 year to \nLess than 18 months","7.40%\n"},
                  {"18 months","7.75%"},
                  {"Above 18 months to \n2 years","7.40%\n"},
                  {"Above 2 years to \nless than 30 months","7.40%\n"},
                  {"30 months","8.25%"},
                  {"Above 30 months to \n3 years","7.40%\n"},
                  {"Above 3 years to \nless than 5 years","6.90%\n"},
                  {"5 years","8.05%"},
                  {"Above 5 years to \n10 years","7.40%\n"},
          };

 /**
  * Seventeen rows in which adjacent ranges can share a rate: 46–60 and 61–90 days are both 4.8%,
  * and 91–120 and 121–179 days are both 5.8%. A rate value alone therefore does not identify a
  * row. The point terms 456 days (7.1%) and 567 days (7.25%) are above their neighbouring ranges,
  * and the last row covers 3 years to 10 years.
  */
 public static final String[][] depositRateTable15 =
          {
                  {"7 days to \n14 days","4%\n"},
                  {"15 days to \n29 days","4.25%\n"},
                  {"30 days to \n45 days","4.5%\n"},
                  {"46 days to \n60 days","4.8%\n"},
                  {"61 days to \n90 days","4.8%\n"},
                  {"91 days to \n120 days","5.8%\n"},
                  {"121 days to \n179 days","5.8%\n"},
                  {"180 days to \n270 days","6.3%\n"},
                  {"271 days to \nless than 1 year","6.5%\n"},
                  {"1 year","6.8%"},
                  {"Above 1 year to \n455 days","6.7%\n"},
                  {"456 days","7.1%"},
                  {"457 days to \n566 days","6.6%\n"},
                  {"567 days","7.25%"},
                  {"568 days to \nless than 2 years","6.6%\n"},
                  {"2 years to \nless than 3 years","7%\n"},
                  {"3 years to \n10 years","6.7%\n"},
          };



/**
 * Row-aligned with depositRateTable15. The first nine rows, through "271 days to less than 1
 * year", are identical to table 15. From 1 year on, most rows are 0.50 points higher (6.8% becomes
 * 7.3%). The exceptions are 456 days at +0.40 (7.1% to 7.5%) and 567 days at +0.45 (7.25% to
 * 7.7%). The blank line before the closing brace adds no row, so the table still has seventeen
 * rows.
 */
public static final String[][] depositRateTable16 =
         {
                 {"7 days to \n14 days","4%\n"},
                 {"15 days to \n29 days","4.25%\n"},
                 {"30 days to \n45 days","4.5%\n"},
                 {"46 days to \n60 days","4.8%\n"},
                 {"61 days to \n90 days","4.8%\n"},
                 {"91 days to \n120 days","5.8%\n"},
                 {"121 days to \n179 days","5.8%\n"},
                 {"180 days to \n270 days","6.3%\n"},
                 {"271 days to \nless than 1 year","6.5%\n"},
                 {"1 year","7.3%"},
                 {"Above 1 year to \n455 days","7.2%\n"},
                 {"456 days","7.5%"},
                 {"457 days to \n566 days","7.1%\n"},
                 {"567 days","7.7%"},
                 {"568 days to \nless than 2 years","7.1%\n"},
                 {"2 years to \nless than 3 years","7.5%\n"},
                 {"3 years to \n10 years","7.2%\n"},

         };

    /**
     * Sixteen rows with two-decimal rates. The last label, "Above 5 years", gives no upper bound,
     * unlike the tables that end at 10 years. It also has no line break, so its rate "6.00%" has
     * no trailing "\n". The highest rate is 6.45%, for 444 days.
     */
    public static final String[][] depositRateTable17 =
            {
                    {"7 days to \n14 days","2.90%\n"},
                    {"15 days to \n29 days","2.90%\n"},
                    {"30 days to \n45 days","3.00%\n"},
                    {"46 days to \n60 days","3.50%\n"},
                    {"61 days to \n90 days","3.50%\n"},
                    {"91 days to \n120 days","4.25%\n"},
                    {"121 days to \n150 days","4.25%\n"},
                    {"151 days to \n180 days","4.75%\n"},
                    {"181 days to \n364 days","5.00%\n"},
                    {"1 year","6.10%"},
                    {"Above 1 year to \n443 days","6.10%\n"},
                    {"444 days","6.45%"},
                    {"445 days to \n2 years","6.10%\n"},
                    {"Above 2 years to \n3 years","6.00%\n"},
                    {"Above 3 years to \n5 years","6.00%\n"},
                    {"Above 5 years","6.00%"},
            };



    /**
     * Row-aligned with depositRateTable17, with two different offsets. The first ten rows, through
     * 1 year, are 0.25 points higher (2.90% becomes 3.15%, and 6.10% becomes 6.35%). The remaining
     * six rows are 0.50 points higher (444 days goes from 6.45% to 6.95%). The space after the
     * first row's opening brace lies outside the string literal and does not change its value.
     */
    public static final String[][] depositRateTable18 =
            {
                    { "7 days to \n14 days","3.15%\n"},
                    {"15 days to \n29 days","3.15%\n"},
                    {"30 days to \n45 days","3.25%\n"},
                    {"46 days to \n60 days","3.75%\n"},
                    {"61 days to \n90 days","3.75%\n"},
                    {"91 days to \n120 days","4.50%\n"},
                    {"121 days to \n150 days","4.50%\n"},
                    {"151 days to \n180 days","5.00%\n"},
                    {"181 days to \n364 days","5.25%\n"},
                    {"1 year","6.35%"},
                    {"Above 1 year to \n443 days","6.60%\n"},
                    {"444 days","6.95%"},
                    {"445 days to \n2 years","6.60%\n"},
                    {"Above 2 years to \n3 years","6.50%\n"},
                    {"Above 3 years to \n5 years","6.50%\n"},
                    {"Above 5 years","6.50%"},
            };


   /**
    * Ten rows. The single "180 days" row at 6.00% comes just before "6 months to less than 1 year"
    * at 5.50%, so this point term pays more than the range that follows it. The highest rate is
    * 7.45%, for 2 years, and the ranges after it end at 990 days and then 5 years.
    */
   public static final String[][] depositRateTable19 =
           {
                   {"7 days to \n29 days","3.50%\n"},
                   {"30 days to \n89 days","4.15%\n"},
                   {"90 days to \n179 days","4.65%\n"},
                   {"180 days","6.00%"},
                   {"6 months to \nless than 1 year","5.50%\n"},
                   {"1 year to \nless than 2 years","7.25%\n"},
                   {"2 years","7.45%"},
                   {"Above 2 years to \n990 days","7.25%\n"},
                   {"991 days to \n5 years","7.20%\n"},
                   {"Above 5 years to \n10 years","6.50%\n"},
           };


 /**
  * Row-aligned with depositRateTable19, and each of the ten rates is 0.50 points higher. 2 years
  * goes from 7.45% to 7.95%, and the last row goes from 6.50% to 7.00%.
  */
 public static final String[][] depositRateTable20 =
         {
                 {"7 days to \n29 days","4.00%\n"},
                 {"30 days to \n89 days","4.65%\n"},
                 {"90 days to \n179 days","5.15%\n"},
                 {"180 days","6.50%"},
                 {"6 months to \nless than 1 year","6.00%\n"},
                 {"1 year to \nless than 2 years","7.75%\n"},
                 {"2 years","7.95%"},
                 {"Above 2 years to \n990 days","7.75%\n"},
                 {"991 days to \n5 years","7.70%\n"},
                 {"Above 5 years to \n10 years","7.00%\n"},
         };

    /**
     * Eighteen rows with trimmed decimals. The point terms 400 days (6.35%) and 444 days (6.6%)
     * are above their neighbouring ranges. 997 days (6.15%), however, is below the 6.2% on both
     * sides, so a single-day row does not necessarily carry a higher rate.
     */
    public static final String[][] depositRateTable21 =
            {
                    {"7 days to \n14 days","2.7%\n"},
                    {"15 days to \n30 days","2.8%\n"},
                    {"31 days to \n45 days","3%\n"},
                    {"46 days to \n90 days","4%\n"},
                    {"91 days to \n120 days","4.5%\n"},
                    {"121 days to \n180 days","5%\n"},
                    {"181 days to \n270 days","5.6%\n"},
                    {"271 days to \n364 days","5.9%\n"},
                    {"1 year","6.25%"},
                    {"Above 1 year to \n399 days","6.25%\n"},
                    {"400 days","6.35%"},
                    {"401 to \n443 days","6.25%\n"},
                    {"444 days","6.6%"},
                    {"445 days to \n2 years","6.2%\n"},
                    {"Above 2 years to \n996 days","6.2%\n"},
                    {"997 days","6.15%"},
                    {"998 days to \n3 years","6.2%\n"},
                    {"Above 3 years to \n10 years","6%\n"},
            };




    /**
     * Row-aligned with depositRateTable21, and all eighteen rates are 0.50 points higher. For
     * example, 2.7% becomes 3.2%, 444 days goes from 6.6% to 7.1%, and the dip at 997 days goes
     * from 6.15% to 6.65%.
     */
    public static final String[][] depositRateTable22 =
            {
                    {"7 days to \n14 days","3.2%\n"},
                    {"15 days to \n30 days","3.3%\n"},
                    {"31 days to \n45 days","3.5%\n"},
                    {"46 days to \n90 days","4.5%\n"},
                    {"91 days to \n120 days","5%\n"},
                    {"121 days to \n180 days","5.5%\n"},
                    {"181 days to \n270 days","6.1%\n"},
                    {"271 days to \n364 days","6.4%\n"},
                    {"1 year","6.75%"},
                    {"Above 1 year to \n399 days","6.75%\n"},
                    {"400 days","6.85%"},
                    {"401 to \n443 days","6.75%\n"},
                    {"444 days","7.1%"},
                    {"445 days to \n2 years","6.7%\n"},
                    {"Above 2 years to \n996 days","6.7%\n"},
                    {"997 days","6.65%"},
                    {"998 days to \n3 years","6.7%\n"},
                    {"Above 3 years to \n10 years","6.5%\n"},
            };




 /**
  * Twenty rows, the most of any table except the thirty-row depositRateTable1 and
  * depositRateTable2. The highest rate is 7.50%, for 1 year, and the very next row, "1 year 1
  * day", drops to 6.50%. Eight consecutive rows, from 501 days through above 3 years to 5 years,
  * are all 6.75%, so separate rows do not imply different rates.
  */
 public static final String[][] depositRateTable23 =
          {
                  {"7 days to \n14 days","4.00%\n"},
                  {"15 days to \n45 days","4.00%\n"},
                  {"46 days to \n60 days","4.75%\n"},
                  {"61 days to \n90 days","5.00%\n"},
                  {"91 days to \n164 days","5.00%\n"},
                  {"165 days to \n6 months","5.50%\n"},
                  {"Above 6 months to \n201 days","6.25%\n"},
                  {"202 days to \n364 days","6.25%\n"},
                  {"1 year","7.50%"},
                  {"1 year 1 day","6.50%"},
                  {"1 year 2 days to \n500 days","6.50%\n"},
                  {"501 days","6.75%"},
                  {"502 days to \n18 months","6.75%\n"},
                  {"Above 18 months to \n700 days","6.75%\n"},
                  {"701 days","6.75%"},
                  {"702 days to \n998 days","6.75%\n"},
                  {"999 days to \n34 months","6.75%\n"},
                  {"Above 34 months to \n3 years","6.75%\n"},
                  {"Above 3 years to \n5 years","6.75%\n"},
                  {"Above 5 years to \n10 years","6.00%\n"},
          };


 /**
  * Row-aligned with depositRateTable23. The first two rows match table 23 at 4.00%, and every
  * later row is 0.50 points higher. 1 year goes from 7.50% to 8.00%, and the run of 6.75% rows
  * becomes 7.25%.
  */
 public static final String[][] depositRateTable24 =
          {
                  {"7 days to \n14 days","4.00%\n"},
                  {"15 days to \n45 days","4.00%\n"},
                  {"46 days to \n60 days","5.25%\n"},
                  {"61 days to \n90 days","5.50%\n"},
                  {"91 days to \n164 days","5.50%\n"},
                  {"165 days to \n6 months","6.00%\n"},
                  {"Above 6 months to \n201 days","6.75%\n"},
                  {"202 days to \n364 days","6.75%\n"},
                  {"1 year","8.00%"},
                  {"1 year 1 day","7.00%"},
                  {"1 year 2 days to \n500 days","7.00%\n"},
                  {"501 days","7.25%"},
                  {"502 days to \n18 months","7.25%\n"},
                  {"Above 18 months to \n700 days","7.25%\n"},
                  {"701 days","7.25%"},
                  {"702 days to \n998 days","7.25%\n"},
                  {"999 days to \n34 months","7.25%\n"},
                  {"Above 34 months to \n3 years","7.25%\n"},
                  {"Above 3 years to \n5 years","7.25%\n"},
                  {"Above 5 years to \n10 years","6.50%\n"},
          };



 /**
  * Nine rows, all ranges. "181 days to 370 days" runs past one year and is followed by "371 days
  * to less than 2 years", so this table has no separate 1 year row. The highest rate is 7.50%, for
  * 2 years to 3 years.
  */
 public static final String[][] depositRateTable25 =
         {
                 {"7 days to \n45 days","4.00%\n"},
                 {"46 days to \n90 days","4.50%\n"},
                 {"91 days to \n180 days","5.00%\n"},
                 {"181 days to \n370 days","6.00%\n"},
                 {"371 days to \nless than 2 years","7.25%\n"},
                 {"2 years to \n3 years","7.50%\n"},
                 {"Above 3 years to \nless than 4 years","7.25%\n"},
                 {"4 years to \n5 years","7.00%\n"},
                 {"Above 5 years to \n10 years","6.75%\n"},
         };



  /**
   * Row-aligned with depositRateTable25, and each of the nine rates is 0.50 points higher. For
   * example, 4.00% becomes 4.50%, and the 2 years to 3 years peak goes from 7.50% to 8.00%.
   */
  public static final String[][] depositRateTable26 =
          {
                  {"7 days to \n45 days","4.50%\n"},
                  {"46 days to \n90 days","5.00%\n"},
                  {"91 days to \n180 days","5.50%\n"},
                  {"181 days to \n370 days","6.50%\n"},
                  {"371 days to \nless than 2 years","7.75%\n"},
                  {"2 years to \n3 years","8.00%\n"},
                  {"Above 3 years to \nless than 4 years","7.75%\n"},
                  {"4 years to \n5 years","7.50%\n"},
                  {"Above 5 years to \n10 years","7.25%\n"},
          };



    /**
     * Eighteen rows whose point terms do not always differ from their neighbours. 18 months
     * (6.75%) equals the range before it, 35 months (6.90%) is below the 7.00% on either side, and
     * 5 years (6.75%) equals the range after it.
     */
    public static final String[][] depositRateTable27 =
            {
                    {"7 days to \n14 days","3.25%\n"},
                    {"15 days to \n45 days","3.50%\n"},
                    {"46 days to \n90 days","4.50%\n"},
                    {"91 days to \n120 days","4.75%\n"},
                    {"121 days to \n180 days","4.75%\n"},
                    {"181 days to \n271 days","6.00%\n"},
                    {"272 days to \n335 days","6.25%\n"},
                    {"336 days to \nless than 1 year","6.50%\n"},
                    {"1 year","6.65%"},
                    {"Above 1 year to \n less than 18 months","6.75%\n"},
                    {"18 months","6.75%"},
                    {"Above 18 months to \n less than 2 years","7.00%\n"},
                    {"2 years to \n less than 35 months","7.00%\n"},
                    {"35 months","6.90%"},
                    {"Above 35 months to \nless than 3 years","7.00%\n"},
                    {"3 years to \nless than 5 years","7.00%\n"},
                    {"5 years","6.75%"},
                    {"Above 5 years to \n10 years","6.75%\n"},
            };


     /**
      * Row-aligned with depositRateTable27. The first fifteen rows are 0.50 points higher; for
      * example, 3.25% becomes 3.75% and 35 months goes from 6.90% to 7.40%. The last three rows (3
      * years to less than 5 years, 5 years, and above 5 years to 10 years) rise by 0.75 points:
      * 7.00% becomes 7.75% and 6.75% becomes 7.50%. As a result, 3 years to less than 5 years has
      * this table's highest rate.
      */
     public static final String[][] depositRateTable28 =
            {
                    {"7 days to \n14 days","3.75%\n"},
                    {"15 days to \n45 days","4.00%\n"},
                    {"46 days to \n90 days","5.00%\n"},
                    {"91 days to \n120 days","5.25%\n"},
                    {"121 days to \n180 days","5.25%\n"},
                    {"181 days to \n271 days","6.50%\n"},
                    {"272 days to \n335 days","6.75%\n"},
                    {"336 days to \nless than 1 year","7.00%\n"},
                    {"1 year","7.15%"},
                    {"Above 1 year to \n less than 18 months","7.25%\n"},
                    {"18 months","7.25%"},
                    {"Above 18 months to \n less than 2 years","7.50%\n"},
                    {"2 years to \n less than 35 months","7.50%\n"},
                    {"35 months","7.40%"},
                    {"Above 35 months to \nless than 3 years","7.50%\n"},
                    {"3 years to \nless than 5 years","7.75%\n"},
                    {"5 years","7.50%"},
                    {"Above 5 years to \n10 years","7.50%\n"},
            };




}
