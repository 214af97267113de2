/*
 * Holds the header text for the report tables as constant two-dimensional string arrays, one per
 * table, in an abstract class with only static members. Most arrays have two rows, a one-cell
 * title row and then a row of column labels; termRateHeaders, yearPeriodRateHeaders,
 * seriesMonthlyPriceHeaders and inflationRateHeaders have only the label row. Labels break lines
 * with "\n", and leading newlines pad shorter labels so every label in a row spans the same number
 * of lines. Among the two-row tables, yearly ones are titled "Yearly Report" and monthly ones
 * start with "Year - ".
 */
package app.report2;

/**
 * Header rows for the report tables.
 */
public abstract class TableHeaders {

        /**
         * Four columns, each four lines tall. "\n\n\nYear" is three empty lines and then Year,
         * matching the four lines of "Total\nAmount\nContributed\n(Rs.)". A longer label means
         * padding the others to its line count.
         */
        public static final String[][] ppfYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\n\nYour\nAge", "\nAmount\nContributed\n(Rs.)", "Total\nAmount\nContributed\n(Rs.)"}
        };

        /**
         * Same columns as ppfYearlyHeaders, with Month in place of Year. The title is the bare
         * prefix "Year - ", with nothing after the separator.
         */
        public static final String[][] ppfMonthlyHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\n\nYour\nAge", "\nAmount\nContributed\n(Rs.)", "Total\nAmount\nContributed\n(Rs.)"}
        };

        /**
         * Holds the same strings as rdYearlyEndBalanceHeaders and fdYearlyEarnedHeaders. They are
         * separate arrays, so editing one leaves the others unchanged.
         */
        public static final String[][] fdYearlyEndBalanceHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
        };

        /**
         * Holds the same strings as rdMonthlyEndBalanceHeaders and fdMonthlyEarnedHeaders.
         */
        public static final String[][] fdMonthlyEndBalanceHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nEarned\n(Rs.)", "Month\nEnd\nBalance\n(Rs.)"}
        };

        /**
         * Differs from fdYearlyEndBalanceHeaders only in the last two labels. Holds the same
         * strings as rdYearlyReceivedHeaders, mutualYearlyReceivedHeaders and nscYearlyHeaders.
         */
        public static final String[][] fdYearlyReceivedHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        /**
         * Holds the same strings as rdMonthlyReceivedHeaders, mutualMonthlyReceivedHeaders and
         * nscMonthlyHeaders.
         */
        public static final String[][] fdMonthlyReceivedHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        /**
         * A single untitled row of two columns, each three lines tall.
         */
        public static final String[][] termRateHeaders = {
            {"\n\nTerm", "Annual\nInterest\nRate (%)"}
        };

        /**
         * Separate copy of fdYearlyEndBalanceHeaders.
         */
        public static final String[][] rdYearlyEndBalanceHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
        };

        public static final String[][] rdMonthlyEndBalanceHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nEarned\n(Rs.)", "Month\nEnd\nBalance\n(Rs.)"}
        };

        public static final String[][] rdYearlyReceivedHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        public static final String[][] rdMonthlyReceivedHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        /**
         * A single untitled row of three three-line labels. The spaces before the newlines in the
         * last label are part of the text.
         */
        public static final String[][] yearPeriodRateHeaders = {
            {"\n\nYear", "\n\nPeriod", "Annual \nInterest \nRate (%)"}
        };

        public static final String[][] mutualYearlyReceivedHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        public static final String[][] mutualMonthlyReceivedHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        /**
         * Despite Monthly in its name, this is a single untitled row with no "Year - " title.
         */
        public static final String[][] seriesMonthlyPriceHeaders = {
            {"\n\nSeries", "\n\nMonth", "Price\nper\nGram"}
        };

        public static final String[][] nscYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        public static final String[][] nscMonthlyHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nReceived\n(Rs.)", "Total\nInterest\nReceived\n(Rs.)"}
        };

        /**
         * Cost columns take the place of the deposit and interest columns: current cost, inflation
         * amount and year-end cost.
         */
        public static final String[][] inflationYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nCurrent\nCost\n(Rs.)", "\nInflation\nAmount\n(Rs.)", "Year\nEnd\nCost\n(Rs.)"}
        };

        /**
         * The only five-column table here. It adds Inflation Rate (%) between current cost and
         * inflation amount, and all five labels are four lines tall.
         */
        public static final String[][] inflationRateYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nCurrent\nCost\n(Rs.)", "\n\nInflation\nRate (%)", "\nInflation\nAmount\n(Rs.)", "Year\nEnd\nCost\n(Rs.)"}
        };

        /**
         * A single untitled row with two-line labels.
         */
        public static final String[][] inflationRateHeaders = {
            {"\nYear", "Inflation\nRate (%)"}
        };

        /**
         * Three columns: frequency, extra amount and starting month number. It differs from
         * EXTRA_REPAYMENTS_REGULAR in both its title and its label text.
         */
        public static final String[][] extraRepaymentHeaders = {
            {"Extra Repayments - Regular"},
            {"\nExtra\nAmount\nFrequency", "\nExtra\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)"}
        };

        /**
         * Same three-column layout as extraRepaymentHeaders: frequency, amount, starting month.
         */
        public static final String[][] regularExpenseHeaders = {
            {"Regular Expenses"},
            {"\n\nExpense\nFrequency", "\nExpense\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)"}
        };

        /**
         * Same three-column layout, with deposit wording in each label.
         */
        public static final String[][] interestSaverDepositHeaders = {
            {"Interest Saver - Regular Deposits"},
            {"\n\nDeposit\nFrequency", "\nDeposit\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)"}
        };

        /**
         * Each label is five lines tall, one more than most tables, because
         * "Year\nEnd\nLoan\nBalance\n(Rs.)" needs five; Year gets four leading newlines to match.
         */
        public static final String[][] loanYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\n\nYear", "\n\nPrincipal\nPaid\n(Rs.)", "\n\nInterest\nPaid\n(Rs.)", "Year\nEnd\nLoan\nBalance\n(Rs.)"}
        };

        public static final String[][] loanMonthlyHeaders = {
            {"Year - "},
            {"\n\n\n\nMonth", "\n\nPrincipal\nPaid\n(Rs.)", "\n\nInterest\nPaid\n(Rs.)", "Month\nEnd\nLoan\nBalance\n(Rs.)"}
        };

        /**
         * Holds the same strings as returnsYearlyBalanceHeaders.
         */
        public static final String[][] returnsYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nReturns\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
        };

        /**
         * Holds the same strings as returnsMonthlyBalanceHeaders.
         */
        public static final String[][] returnsMonthlyHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nReturns\nEarned\n(Rs.)", "Month\nEnd\nBalance\n(Rs.)"}
        };

        public static final String[][] returnsYearlyBalanceHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nReturns\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
        };

        public static final String[][] returnsMonthlyBalanceHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nReturns\nEarned\n(Rs.)", "Month\nEnd\nBalance\n(Rs.)"}
        };

        /**
         * Like returnsYearlyHeaders, except the second column reads Amount Withdrawn.
         */
        public static final String[][] withdrawalYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nWithdrawn\n(Rs.)", "\nReturns\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
        };

        public static final String[][] withdrawalMonthlyHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nWithdrawn\n(Rs.)", "\nReturns\nEarned\n(Rs.)", "Month\nEnd\nBalance\n(Rs.)"}
        };

        /**
         * Separate copy of fdYearlyEndBalanceHeaders.
         */
        public static final String[][] fdYearlyEarnedHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nEarned\n(Rs.)", "Year\nEnd\nBalance\n(Rs.)"}
        };

        public static final String[][] fdMonthlyEarnedHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nAmount\nDeposited\n(Rs.)", "\nInterest\nEarned\n(Rs.)", "Month\nEnd\nBalance\n(Rs.)"}
        };

        /**
         * The columns track premium paid, bonus earned and money-back received per year.
         */
        public static final String[][] moneyBackYearlyHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\nPremium\nPaid\n(Rs.)", "\nBonus\nEarned\n(Rs.)", "Money\nBack\nReceived\n(Rs.)"}
        };

        public static final String[][] moneyBackMonthlyHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\nPremium\nPaid\n(Rs.)", "\nBonus\nEarned\n(Rs.)", "Money\nBack\nReceived\n(Rs.)"}
        };

        /**
         * Two single-line column labels, so no padding newlines are needed.
         */
        public static final String[][] pliBonusRateHeaders = {
            {"PLI Bonus Rates"},
            {"Policy Name", "Bonus Rate"}
        };

        /**
         * Three-line labels. Holds the same strings as endowmentYearlyHeaders,
         * jeevanYearlyHeaders, lifeYearlyHeaders and policyYearlyHeaders.
         */
        public static final String[][] maturityYearlyHeaders = {
            {"Yearly Report"},
            {"\n\nYear", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        /**
         * Holds the same strings as endowmentMonthlyHeaders, jeevanMonthlyHeaders,
         * lifeMonthlyHeaders and policyMonthlyHeaders.
         */
        public static final String[][] maturityMonthlyHeaders = {
            {"Year - "},
            {"\n\nMonth", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] endowmentYearlyHeaders = {
            {"Yearly Report"},
            {"\n\nYear", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] endowmentMonthlyHeaders = {
            {"Year - "},
            {"\n\nMonth", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] jeevanYearlyHeaders = {
            {"Yearly Report"},
            {"\n\nYear", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] jeevanMonthlyHeaders = {
            {"Year - "},
            {"\n\nMonth", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] lifeYearlyHeaders = {
            {"Yearly Report"},
            {"\n\nYear", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] lifeMonthlyHeaders = {
            {"Year - "},
            {"\n\nMonth", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] policyYearlyHeaders = {
            {"Yearly Report"},
            {"\n\nYear", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        public static final String[][] policyMonthlyHeaders = {
            {"Year - "},
            {"\n\nMonth", "Premium\nPaid\n(Rs.)", "Bonus\nEarned\n(Rs.)", "Maturity\nBenefit\n(Rs.)"}
        };

        /**
         * Holds the same strings as ageYearlyPremiumHeaders, with Your Age in the second column.
         */
        public static final String[][] ppfAgeYearlyPremiumHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\n\nYour\nAge", "\nPremium\nPaid\n(Rs.)", "Total\nPremium\nPaid\n(Rs.)"}
        };

        /**
         * Holds the same strings as ageMonthlyPremiumHeaders.
         */
        public static final String[][] ppfAgeMonthlyPremiumHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\n\nYour\nAge", "\nPremium\nPaid\n(Rs.)", "Total\nPremium\nPaid\n(Rs.)"}
        };

        public static final String[][] ageYearlyPremiumHeaders = {
            {"Yearly Report"},
            {"\n\n\nYear", "\n\nYour\nAge", "\nPremium\nPaid\n(Rs.)", "Total\nPremium\nPaid\n(Rs.)"}
        };

        public static final String[][] ageMonthlyPremiumHeaders = {
            {"Year - "},
            {"\n\n\nMonth", "\n\nYour\nAge", "\nPremium\nPaid\n(Rs.)", "Total\nPremium\nPaid\n(Rs.)"}
        };

        /**
         * Regular rows of the advanced-loan sub-screens: a title row, then the frequency label,
         * the amount and the month from which it starts.
         */
        public static final String[][] EXTRA_REPAYMENTS_REGULAR = {
            {"Regular Extra Repayments"},
            {"\n\n\nFrequency", "\nRepayment\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)"}
        };

        /**
         * Same layout as EXTRA_REPAYMENTS_REGULAR, with Deposit Amount in the second column and
         * the title Regular Deposits.
         */
        public static final String[][] offsetRegularLabels = {
            {"Regular Deposits"},
            {"\n\n\nFrequency", "\nDeposit\nAmount\n(Rs.)", "Starts\nFrom\nMonth\n(No.)"}
        };
}
