/*
 * Holds only static constants: five section labels, three BigDecimal values and a nested table of
 * nine groups of text rows. Nothing is computed here, and callers read the fields through the
 * class name. The final modifier fixes only the array references, so the array elements can still
 * be written, and every reader shares the same arrays.
 */
package app.finance;

import java.math.BigDecimal;

public abstract class SalaryHistoryTable
{
    /**
     * Matches the sibling label list except for the fifth entry, "Price" in place of "Rates".
     */
    public static final String[] priceSectionNames = {"Input", "Report", "Graph", "Info", "Price"};

    /**
     * Has the same value as PeriodRateTable.maximumAmount but is a separate object, so changing
     * one declaration does not change the other.
     */
    public static final BigDecimal maximumAmount = new BigDecimal("9999999999.00");
    /**
     * Scale is 0, so equals against a value such as "0.00" is false, while compareTo returns 0.
     */
    public static final BigDecimal zeroAmount = new BigDecimal("0");
    public static final BigDecimal rateLimit = new BigDecimal("25");

    /**
     * Each group is a list of rows of the form ordinal, month text, amount text. Group sizes
     * differ (4, 4, 10, 12, 10, 6, 14, 4, 3, for 67 rows in total), so loops must use each group's
     * own length. Ordinals restart at "1" in every group and are unique only within it. Month text
     * repeats inside some groups, for example four rows in the seventh group share one month, so
     * it is not a key. Amounts carry a "Rs. " prefix and a comma separator: "Rs. 5,926" becomes
     * 5926 only after stripping both.
     */
    public static final String[][][] salaryRows = {
            {
                    {"1", "June 2023", "Rs. 5,926"},
                    {"2", "September 2023", "Rs. 5,923"},
                    {"3", "December 2023", "Rs. 6,199"},
                    {"4", "February 2024", "Rs. 6,263"}
            },

            {
                    {"1", "June 2022", "Rs. 5,091"},
                    {"2", "August 2022", "Rs. 5,197"},
                    {"3", "December 2022", "Rs. 5,409"},
                    {"4", "March 2023", "Rs. 5,611"}
            },
            {
                    {"1", "May 2021", "Rs. 4,777"},
                    {"2", "May 2021", "Rs. 4,842"},
                    {"3", "June 2021", "Rs. 4,889"},
                    {"4", "July 2021", "Rs. 4,807"},
                    {"5", "August 2021", "Rs. 4,790"},
                    {"6", "September 2021", "Rs. 4,732"},
                    {"7", "October 2021", "Rs. 4,765"},
                    {"8", "November 2021", "Rs. 4,791"},
                    {"9", "January 2022", "Rs. 4,786"},
                    {"10", "March 2022", "Rs. 5,109"}
            },

            {
                    {"1", "April 2020", "Rs. 4,639"},
                    {"2", "May 2020", "Rs. 4,590"},
                    {"3", "June 2020", "Rs. 4,677"},
                    {"4", "July 2020", "Rs. 4,852"},
                    {"5", "August 2020", "Rs. 5,334"},
                    {"6", "September 2020", "Rs. 5,117"},
                    {"7", "October 2020", "Rs. 5,051"},
                    {"8", "November 2020", "Rs. 5,177"},
                    {"9", "December 2020", "Rs. 5,000"},
                    {"10", "January 2021", "Rs. 5,104"},
                    {"11", "February 2021", "Rs. 4,912"},
                    {"12", "March 2021", "Rs. 4,662"}
            },

            {
                    {"1", "June 2019", "Rs. 3,196"},
                    {"2", "July 2019", "Rs. 3,443"},
                    {"3", "August 2019", "Rs. 3,499"},
                    {"4", "September 2019", "Rs. 3,890"},
                    {"5", "October 2019", "Rs. 3,788"},
                    {"6", "October 2019", "Rs. 3,835"},
                    {"7", "December 2019", "Rs. 3,795"},
                    {"8", "January 2020", "Rs. 4,016"},
                    {"9", "February 2020", "Rs. 4,070"},
                    {"10", "March 2020", "Rs. 4,260"}
            },
            {
                    {"1", "April 2018", "Rs. 3,114"},
                    {"2", "October 2018", "Rs. 3,146"},
                    {"3", "November 2018", "Rs. 3,183"},
                    {"4", "December 2018", "Rs. 3,119"},
                    {"5", "January 2019", "Rs. 3,214"},
                    {"6", "February 2019", "Rs. 3,326"}
            },
            {
                    {"1", "April 2017", "Rs. 2,951"},
                    {"2", "July 2017", "Rs. 2,830"},
                    {"3", "October 2017", "Rs. 2,956"},
                    {"4", "October 2017", "Rs. 2,987"},
                    {"5", "October 2017", "Rs. 2,971"},
                    {"6", "October 2017", "Rs. 2,945"},
                    {"7", "November 2017", "Rs. 2,934"},
                    {"8", "November 2017", "Rs. 2,961"},
                    {"9", "November 2017", "Rs. 2,964"},
                    {"10", "November 2017", "Rs. 2,961"},
                    {"11", "December 2017", "Rs. 2,952"},
                    {"12", "December 2017", "Rs. 2,890"},
                    {"13", "December 2017", "Rs. 2,866"},
                    {"14", "December 2017", "Rs. 2,881"}
            },

            {
                    {"1", "July 2016", "Rs. 3,119"},
                    {"2", "September 2016", "Rs. 3,150"},
                    {"3", "October 2016", "Rs. 3,007"},
                    {"4", "February 2017", "Rs. 2,943"}
            },

            {
                    {"1", "November 2015", "Rs. 2,684"},
                    {"2", "January 2016", "Rs. 2,600"},
                    {"3", "March 2016", "Rs. 2,916"}
            }
    };
}
