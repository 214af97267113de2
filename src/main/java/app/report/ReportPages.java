/*
 * Builds HTML report pages as text, appending to a StringBuilder that the caller owns, and returns
 * nothing. A page is normally made in three steps. First, one of the page-start methods writes the
 * html, head, title and open body with a centered h1. Next, the caller writes its table markup and
 * passes an ordered label/value map to one of the row methods. Last, appendFooter adds a credit
 * table and closes body and html. In every row method, a key containing "Header" becomes a
 * two-column heading showing its value, a key containing "Divider" becomes a blank spacer row, and
 * any other key becomes a label cell beside its value. The three tax builders fill such a map from
 * a result object and write the whole page themselves, while the header arrays and short-named
 * wrappers give the report tasks further names for the same columns and methods.
 */
package app.report;

import app.finance.BracketAmounts;
import app.format.CurrencyFormatter;
import app.model.LoanState;
import app.model.PersonalDetails;
import app.model.Summary3;
import app.model.YearlyTotals;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only static members, and being abstract it cannot be instantiated with new. Nothing here
 * keeps state between calls apart from the constant arrays.
 */
public abstract class ReportPages {

    /**
     * Four columns: the period, the amount deposited, the interest received and its running total,
     * all in rupees. The next array differs only in naming the period Month.
     */
    public static final String[] yearlyPayoutHeaders = {"Year", "Amount Deposited (Rs.)", "Interest Received (Rs.)", "Total Interest Received (Rs.)"};
    public static final String[] monthlyPayoutHeaders = {"Month", "Amount Deposited (Rs.)", "Interest Received (Rs.)", "Total Interest Received (Rs.)"};
    /**
     * Same titles as the pair above, but separate array objects. yearlyColumns and monthlyColumns
     * further down point at this pair.
     */
    public static final String[] yearlyPayoutSecondHeaders = {"Year", "Amount Deposited (Rs.)", "Interest Received (Rs.)", "Total Interest Received (Rs.)"};
    public static final String[] monthlyPayoutSecondHeaders = {"Month", "Amount Deposited (Rs.)", "Interest Received (Rs.)", "Total Interest Received (Rs.)"};
    /**
     * Six deposit columns ending in the period-end balance. The yearly and monthly versions differ
     * in the period word and in the per-period deposit and interest titles.
     */
    public static final String[] yearlyDepositHeaders = {"Year", "Yearly Deposit (Rs.)", "Yearly Interest (Rs.)", "Total Deposit (Rs.)", "Total Interest (Rs.)", "Year End Balance (Rs.)"};
    public static final String[] monthlyDepositHeaders = {"Month", "Monthly Deposit (Rs.)", "Monthly Interest (Rs.)", "Total Deposit (Rs.)", "Total Interest (Rs.)", "Month End Balance (Rs.)"};
    /**
     * Equal in content to the two deposit arrays above, kept as distinct objects.
     */
    public static final String[] yearlyDepositSecondHeaders = {"Year", "Yearly Deposit (Rs.)", "Yearly Interest (Rs.)", "Total Deposit (Rs.)", "Total Interest (Rs.)", "Year End Balance (Rs.)"};
    public static final String[] monthlyDepositSecondHeaders = {"Month", "Monthly Deposit (Rs.)", "Monthly Interest (Rs.)", "Total Deposit (Rs.)", "Total Interest (Rs.)", "Month End Balance (Rs.)"};
    /**
     * A third, separate copy of the four payout columns.
     */
    public static final String[] yearlyPayoutThirdHeaders = {"Year", "Amount Deposited (Rs.)", "Interest Received (Rs.)", "Total Interest Received (Rs.)"};
    public static final String[] monthlyPayoutThirdHeaders = {"Month", "Amount Deposited (Rs.)", "Interest Received (Rs.)", "Total Interest Received (Rs.)"};
    /**
     * Six financial-year columns that add the eligible loan and withdrawal amounts after the
     * year-end balance. The monthly array paired with it has only four columns, without those two
     * eligibility columns.
     */
    public static final String[] financialYearHeaders = {"Financial Year", "Amount Deposited (Rs.)", "Interest Earned (Rs.)", "Year End Balance (Rs.)", "Eligible Loan Amount (Rs.)", "Eligible Withdrawal Amount (Rs.)"};
    /**
     * Four monthly columns: month, amount deposited, interest earned and the balance at the
     * month's end.
     */
    public static final String[] monthlyEarnedHeaders = {"Month", "Amount Deposited (Rs.)", "Interest Earned (Rs.)", "Month End Balance (Rs.)"};
    /**
     * A further separate copy of the financial-year and monthly earned lists. extensionYearHeaders
     * and extensionMonthHeaders below point at this second pair.
     */
    public static final String[] financialYearSecondHeaders = {"Financial Year", "Amount Deposited (Rs.)", "Interest Earned (Rs.)", "Year End Balance (Rs.)", "Eligible Loan Amount (Rs.)", "Eligible Withdrawal Amount (Rs.)"};
    public static final String[] monthlyEarnedSecondHeaders = {"Month", "Amount Deposited (Rs.)", "Interest Earned (Rs.)", "Month End Balance (Rs.)"};
    /**
     * Third separate copy of the six financial-year columns.
     */
    public static final String[] financialYearThirdHeaders = {"Financial Year", "Amount Deposited (Rs.)", "Interest Earned (Rs.)", "Year End Balance (Rs.)", "Eligible Loan Amount (Rs.)", "Eligible Withdrawal Amount (Rs.)"};
    /**
     * Five monthly columns that insert the annual interest rate, in percent, between the deposit
     * and the interest earned.
     */
    public static final String[] monthlyRateHeaders = {"Month", "Amount Deposited (Rs.)", "Annual Interest Rate (%)", "Interest Earned (Rs.)", "Month End Balance (Rs.)"};
    /**
     * Fourth copy of the financial-year columns. Together with monthlyRateSecondHeaders it forms
     * the pair that extnYearlyHeaders and extnMonthlyHeaders point to.
     */
    public static final String[] financialYearFourthHeaders = {"Financial Year", "Amount Deposited (Rs.)", "Interest Earned (Rs.)", "Year End Balance (Rs.)", "Eligible Loan Amount (Rs.)", "Eligible Withdrawal Amount (Rs.)"};
    public static final String[] monthlyRateSecondHeaders = {"Month", "Amount Deposited (Rs.)", "Annual Interest Rate (%)", "Interest Earned (Rs.)", "Month End Balance (Rs.)"};
    /**
     * Seven insurance premium columns: the period, the holder's age, the premium and bonus for the
     * period, their running totals, and money back received as the last column.
     */
    public static final String[] yearlyPremiumHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Money Back Received (Rs.)"};
    public static final String[] monthlyPremiumHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Money Back Received (Rs.)"};
    /**
     * Same seven columns with Maturity Benefit in the last place instead of money back.
     * yearlyReportHeaders and monthlyReportHeaders alias this pair.
     */
    public static final String[] yearlyPremiumMaturityHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] monthlyPremiumMaturityHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    /**
     * Maturity-benefit layout with the age column titled for the child rather than the holder.
     */
    public static final String[] yearlyChildPremiumHeaders = {"Year", "Child Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] monthlyChildPremiumHeaders = {"Month", "Child Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    /**
     * Another separate copy of the maturity-benefit layout. yearlyHeaders and monthlyHeaders alias
     * this pair.
     */
    public static final String[] yearlyPremiumSecondMaturityHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] monthlyPremiumSecondMaturityHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    /**
     * Separate copy of the money-back premium layout, ending with Money Back Received.
     */
    public static final String[] yearlyPremiumMoneyBackHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Money Back Received (Rs.)"};
    public static final String[] monthlyPremiumMoneyBackHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Money Back Received (Rs.)"};
    /**
     * Third separate copy of the maturity-benefit premium layout.
     */
    public static final String[] yearlyPremiumThirdMaturityHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] monthlyPremiumThirdMaturityHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    /**
     * Eight yearly columns, adding the girl child's age after the year and the eligible withdrawal
     * amount at the end. The monthly array beside it keeps only the six deposit columns, so yearly
     * and monthly tables of this kind differ in width.
     */
    public static final String[] yearlyGirlChildHeaders = {"Year", "Girl Child's Age", "Yearly Deposit (Rs.)", "Yearly Interest (Rs.)", "Total Deposit (Rs.)", "Total Interest (Rs.)", "Year End Balance (Rs.)", "Eligible Withdrawal Amount (Rs.)"};
    public static final String[] monthlyGirlChildHeaders = {"Month", "Monthly Deposit (Rs.)", "Monthly Interest (Rs.)", "Total Deposit (Rs.)", "Total Interest (Rs.)", "Month End Balance (Rs.)"};
    /**
     * Six deposit columns whose titles carry no rupee suffix. The YEARLY_PLAIN and MONTHLY_PLAIN
     * aliases point at these arrays and at the second plain pair.
     */
    public static final String[] yearlyPlainHeaders = {"Year", "Amount Deposited", "Interest Earned", "Total Deposit", "Total Interest", "Year End Balance"};
    public static final String[] monthlyPlainHeaders = {"Month", "Amount Deposited", "Interest Earned", "Total Deposit", "Total Interest", "Month End Balance"};
    public static final String[] yearlyPlainSecondHeaders = {"Year", "Amount Deposited", "Interest Earned", "Total Deposit", "Total Interest", "Year End Balance"};
    public static final String[] monthlyPlainSecondHeaders = {"Month", "Amount Deposited", "Interest Earned", "Total Deposit", "Total Interest", "Month End Balance"};
    /**
     * Six contribution columns, titled with contributions and returns where the deposit arrays say
     * deposit and interest.
     */
    public static final String[] yearlyContributionHeaders = {"Year", "Yearly Contribution (Rs.)", "Yearly Returns (Rs.)", "Total Contribution (Rs.)", "Total Returns (Rs.)", "Year End Balance (Rs.)"};
    public static final String[] monthlyContributionHeaders = {"Month", "Monthly Contribution (Rs.)", "Monthly Returns (Rs.)", "Total Contribution (Rs.)", "Total Returns (Rs.)", "Month End Balance (Rs.)"};

    /**
     *
     * @param contentBuilder StringBuilder
     * @param yearlyContent Map
     */
    public static void appendYearlyRows(StringBuilder contentBuilder, LinkedHashMap<String, String> yearlyContent) {

        // Iterates the LinkedHashMap in insertion order, so rows come out exactly in the order the
        // caller put the keys. An empty map appends nothing, and putting an existing key again
        // changes its value but not its place.
        for (Map.Entry pair : yearlyContent.entrySet()) {
            // The raw Map.Entry type returns Object, hence the casts to String. A null key would
            // make key.contains below throw NullPointerException.
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();
            // The test is a case-sensitive substring match and runs before the Divider test. Any
            // key containing Header, even an ordinary label, is drawn as a heading showing only
            // its value, and a key holding both words counts as a heading.
            if (key.contains("Header")) {
                contentBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                // A divider row ignores its value; the map only needs a unique key for each
                // spacer.
                contentBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                contentBuilder.append("<tr>");
                // Ordinary entry: one row with two right-aligned cells, the key as the label and
                // the value as the amount. For example, key Total Income (A) with value Rs. 500000
                // shows those two texts side by side.
                contentBuilder.append("<td align=\"right\">" + key + "</td>");
                contentBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param monthlyContent Map
     */
    public static void appendMonthlyRows(StringBuilder contentBuilder, LinkedHashMap<String, String> monthlyContent) {
        // Renders a monthly map with the same three row kinds as appendYearlyRows, entry by entry
        // in insertion order. The row markup is identical, so yearly and monthly tables differ
        // only in the maps passed in.
        for (Map.Entry pair : monthlyContent.entrySet()) {
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();
            // The heading check comes first, then the divider check; a label containing either
            // substring loses its plain-row form.
            if (key.contains("Header")) {
                contentBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                contentBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                contentBuilder.append("<tr>");
                // The label and value cells share right alignment, which keeps the amount column
                // lined up down the table.
                contentBuilder.append("<td align=\"right\">" + key + "</td>");
                contentBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param yearlyContent Map
     */
    public static void appendYearlyRowsAlt(StringBuilder contentBuilder, LinkedHashMap<String, String> yearlyContent) {
        // Produces the same rows as appendYearlyRows for the same map. None of the row methods
        // opens or closes the table element, so the caller writes that around the call.
        for (Map.Entry pair : yearlyContent.entrySet()) {
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();
            // Header wins over Divider here as in the other row methods, so the key naming scheme
            // works the same whichever method renders the map.
            if (key.contains("Header")) {
                contentBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                contentBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                contentBuilder.append("<tr>");
                contentBuilder.append("<td align=\"right\">" + key + "</td>");
                contentBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param monthlyContent Map
     */
    public static void appendMonthlyRowsAlt(StringBuilder contentBuilder, LinkedHashMap<String, String> monthlyContent) {
        // Same output as appendMonthlyRows. An entry whose value is null prints the text null in
        // its cell, because string concatenation turns a null reference into that word.
        for (Map.Entry pair : monthlyContent.entrySet()) {
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();
            // Only the value of a heading entry is shown; its key serves solely to mark the row
            // kind and keep the entry unique.
            if (key.contains("Header")) {
                contentBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                contentBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                contentBuilder.append("<tr>");
                contentBuilder.append("<td align=\"right\">" + key + "</td>");
                contentBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }
    }

    /**
     * @implNote Generates HTML content for showing results of New Tax Regime Calculation
     *
     * @param taxSummary A {@linkplain Summary3} object storing the results of New Tax Regime Calculation
     *
     * @param contentBuilder StringBuilder
     */
    public static void buildTaxReport(Summary3 taxSummary, StringBuilder contentBuilder) {
        // Heading and divider keys. The Header or Divider substring picks how the render loop
        // draws the row, and the trailing number makes each key unique. A repeated key would
        // overwrite the earlier entry and keep the earlier position, losing a heading or spacer.
        final String Padding1 = "Header1";
        final String Padding2 = "Header2";
        final String Padding3 = "Divider3";
        final String Padding4 = "Header4";
        final String Padding5 = "Divider5";
        final String Padding6 = "Header6";
        final String Padding7 = "Divider7";
        final String Padding8 = "Header8";
        final String Padding9 = "Divider9";
        final String Padding10 = "Header10";
        final String Padding11 = "Divider11";
        final String Padding12 = "Header12";
        final String Padding13 = "Divider13";
        final String Padding14 = "Header14";
        final String Padding15 = "Divider15";
        final String Padding16 = "Header16";
        final String Padding17 = "Divider17";
        final String Padding18 = "Header18";
        final String Padding19 = "Divider19";
        final String Padding20 = "Header20";
        final String Padding21 = "Divider21";
        final String Padding22 = "Header22";
        final String Padding23 = "Divider23";
        // Prefix for the plain amount rows, which show the field's string form after it, for
        // example Rs. 750000 for a salary field of 750000. Rows passed through CurrencyFormatter
        // get that formatter's text instead.
        final String RS = "Rs. ";

        // Collects every row in display order; nothing is written to contentBuilder until the map
        // is complete.
        LinkedHashMap<String, String> fixedLeftItems = new LinkedHashMap<>();
        // Scratch strings: th holds the rupee prefix and td the text of the current amount, joined
        // with concat for each row.
        String td = "";
        String th = "";

        // The first heading reads Income Tax Report - FY followed by the financial year from the
        // personal details.
        StringBuilder secondBuilder = new StringBuilder();
        secondBuilder.append("Income Tax Report - FY ");
        // The cast throws ClassCastException if personalDetails holds an object of another class.
        secondBuilder.append(((PersonalDetails) taxSummary.personalDetails).financialYear);
        fixedLeftItems.put(Padding1, secondBuilder.toString());

        fixedLeftItems.put(Padding2, "Personal Details");
        // Personal detail values go into the map as they are, with no rupee prefix.
        fixedLeftItems.put("Age Group", ((PersonalDetails) taxSummary.personalDetails).ageGroup);
        fixedLeftItems.put("Place of residence", ((PersonalDetails) taxSummary.personalDetails).residence);
        fixedLeftItems.put("Number of children", ((PersonalDetails) taxSummary.personalDetails).childrenCount);

        fixedLeftItems.put(Padding3, "Divider");
        fixedLeftItems.put(Padding4, "Income Details");
        th = RS;
        // Adding an empty string turns the field into its string form. A null reference becomes
        // the text null, so the row would read Rs. null.
        td = taxSummary.salaryIncome + "";
        fixedLeftItems.put("Income from Salary", th.concat(td));
        td = taxSummary.propertyIncome + "";
        fixedLeftItems.put("Income from Property", th.concat(td));
        td = taxSummary.capitalGainsIncome + "";
        fixedLeftItems.put("Income from Capital Gains", th.concat(td));
        td = taxSummary.businessIncome + "";
        fixedLeftItems.put("Income from Business", th.concat(td));
        td = taxSummary.otherSourcesIncome + "";
        fixedLeftItems.put("Income from Other Sources", th.concat(td));
        // The letter A, like B and C below, labels a total that the later formula labels refer to.
        td = taxSummary.totalIncome + "";
        fixedLeftItems.put("Total Income (A)", th.concat(td));

        fixedLeftItems.put(Padding5, "Divider");
        fixedLeftItems.put(Padding6, "Exemption Details");
        th = RS;
        td = taxSummary.transportExemption + "";
        fixedLeftItems.put("Transport Exemption", th.concat(td));
        td = taxSummary.conveyanceExemption + "";
        fixedLeftItems.put("Conveyance Exemption", th.concat(td));
        td = taxSummary.totalExemption + "";
        fixedLeftItems.put("Total Exemption (B)", th.concat(td));

        fixedLeftItems.put(Padding7, "Divider");
        fixedLeftItems.put(Padding8, "Deduction Details");
        th = RS;
        td = taxSummary.standardDeduction + "";
        fixedLeftItems.put("Standard Deduction", th.concat(td));
        td = taxSummary.npsDeduction + "";
        fixedLeftItems.put("NPS Deductions", th.concat(td));
        td = taxSummary.otherDeductions + "";
        fixedLeftItems.put("Other Deductions", th.concat(td));
        td = taxSummary.totalDeductions + "";
        fixedLeftItems.put("Total Deductions (C)", th.concat(td));

        fixedLeftItems.put(Padding9, "Divider");
        fixedLeftItems.put(Padding10, "Net Taxable Income");
        th = RS;
        td = taxSummary.netTaxableIncome + "";
        fixedLeftItems.put("Net Taxable Income (A - B - C)", th.concat(td));

        fixedLeftItems.put(Padding11, "Divider");
        fixedLeftItems.put(Padding12, "Tax Slabs");
        th = RS;
        td = taxSummary.slabTax1 + "";
        // Slab labels come from the result and become map keys. They must be non-null for
        // key.contains in the render loop, and two equal labels merge into one row holding the
        // later amount.
        fixedLeftItems.put(taxSummary.slabLabel1, th.concat(td));
        td = taxSummary.slabTax2 + "";
        fixedLeftItems.put(taxSummary.slabLabel2, th.concat(td));
        td = taxSummary.slabTax3 + "";
        fixedLeftItems.put(taxSummary.slabLabel3, th.concat(td));
        td = taxSummary.slabTax4 + "";
        fixedLeftItems.put(taxSummary.slabLabel4, th.concat(td));
        td = taxSummary.slabTax5 + "";
        fixedLeftItems.put(taxSummary.slabLabel5, th.concat(td));
        td = taxSummary.slabTax6 + "";
        fixedLeftItems.put(taxSummary.slabLabel6, th.concat(td));
        // The total across slabs is labelled F, the base of the payable and refund formulas when
        // no agriculture exemption applies.
        td = taxSummary.totalTax + "";
        fixedLeftItems.put("Total Tax (F)", th.concat(td));

        // BigDecimal.compareTo returns -1, 0 or 1, so this test is true only for agricultural
        // income strictly above zero. At zero or below, both agriculture rows are left out and the
        // formula labels further down use F instead of G.
        if (taxSummary.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
            fixedLeftItems.put("Tax exempted on Agriculture Income",CurrencyFormatter.format(taxSummary.agricultureTax));
            // The cast to BigDecimal throws ClassCastException if taxAfterAgricultureExemption
            // holds another type.
            fixedLeftItems.put("Total Tax After Agriculture Tax Exemption (G)",CurrencyFormatter.format((BigDecimal) taxSummary.taxAfterAgricultureExemption));
        }

        fixedLeftItems.put(Padding13, "Divider");
        fixedLeftItems.put(Padding14, "Tax Rebate");
        th = RS;
        // The rebate row, H, goes through CurrencyFormatter rather than the Rs. prefix, so its
        // text follows that formatter's style.
        fixedLeftItems.put("Tax Rebate under Section 87A (H)", CurrencyFormatter.format(taxSummary.rebate87A));

        fixedLeftItems.put(Padding15,"Divider");
        fixedLeftItems.put(Padding16, "Additional Taxes");
        th = "Rs. ";
        // Each additional-tax row pairs a gain with the tax charged on it. The rate in each label
        // is fixed text and is not read from the result.
        td = taxSummary.shortTermGain + "";
        fixedLeftItems.put("Short Term Capital Gain (STCG)",th.concat(td));
        td = taxSummary.stcgTax + "";
        fixedLeftItems.put("STCG tax at 15%",th.concat(td));
        td = taxSummary.longTermGainAlt + "";
        // This key ends in a space, which keeps it distinct from the LTCG label two rows down.
        // Without the space, the second put would overwrite this row's amount and only one LTCG
        // gain row would appear.
        fixedLeftItems.put("Long Term Capital Gain (LTCG) ",th.concat(td));
        td = taxSummary.ltcgTaxAt20 + "";
        fixedLeftItems.put("LTCG tax at 20%",th.concat(td));
        td = taxSummary.longTermGain + "";
        fixedLeftItems.put("Long Term Capital Gain (LTCG)",th.concat(td));
        td = taxSummary.ltcgTaxAt10 + "";
        fixedLeftItems.put("LTCG tax at 10%",th.concat(td));
        td = taxSummary.longTermGainEquity + "";
        fixedLeftItems.put("Long Term Capital Gain Equity (LTCG)",th.concat(td));
        td = taxSummary.ltcgEquityTax + "";
        fixedLeftItems.put("LTCG tax on Equity at 10%",th.concat(td));
        // Lottery and crypto income are read from the yearFive and yearSix fields of yearlyTotals.
        // The cast throws ClassCastException if that field holds another class.
        td = ((YearlyTotals) taxSummary.yearlyTotals).yearFive + "";
        fixedLeftItems.put("Income from Lottery, puzzles",th.concat(td));
        td = taxSummary.lotteryIncome + "";
        fixedLeftItems.put("Lottery, puzzles at 30%",th.concat(td));
        td = ((YearlyTotals) taxSummary.yearlyTotals).yearSix + "";
        fixedLeftItems.put("Income from Crypto assets",th.concat(td));
        td = taxSummary.cryptoTax + "";
        fixedLeftItems.put("Crypto tax at 30%",th.concat(td));

        th = RS;
        // The total of the additional taxes, labelled I, is formatted by CurrencyFormatter.
        fixedLeftItems.put("Additional Taxes Total (I)", CurrencyFormatter.format(taxSummary.additionalTaxes));
        fixedLeftItems.put(Padding17,"Divider");

        fixedLeftItems.put(Padding18,"Surcharge & Cess");
        th = RS;
        td = taxSummary.surcharge + "";
        // Surcharge J and cess K are plain Rs.-prefixed amounts.
        fixedLeftItems.put("Surcharge (J)", th.concat(td));
        td = taxSummary.educationCess + "";
        fixedLeftItems.put("Health and Education Cess (K)", th.concat(td));

        fixedLeftItems.put(Padding19,"Divider");
        fixedLeftItems.put(Padding20,"Tax Liability");
        th = RS;
        // L, M and N, the amounts subtracted in the payable or refund formula, all pass through
        // CurrencyFormatter.
        fixedLeftItems.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.format(taxSummary.tdsPaid));
        fixedLeftItems.put("Any other taxes paid (M)", CurrencyFormatter.format(taxSummary.otherTaxesPaid));
        fixedLeftItems.put("Tax relief under Section 89 (N)", CurrencyFormatter.format(taxSummary.taxRelief89));

        // A refund row appears only when taxRefund is strictly positive. Otherwise, including when
        // both figures are zero, the tax-to-be-paid row is shown with taxToBePaid; for example,
        // taxRefund 0 and taxToBePaid 0 give a Tax to be paid row reading Rs. 0.
        if (taxSummary.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
            // The inner test repeats the agriculture check, so the formula label starts from G,
            // the tax after the exemption, when those rows were shown, and from F otherwise.
            if (taxSummary.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
                td = taxSummary.taxRefund + "";
                fixedLeftItems.put("Tax Refund (G - H + I + J + K - L - M - N)",th.concat(td));
            } else {
                td = taxSummary.taxRefund + "";
                fixedLeftItems.put("Tax Refund (F - H + I + J + K - L - M - N)",th.concat(td));
            }
        } else {
            if (taxSummary.agricultureIncome.compareTo(BigDecimal.ZERO) == 1) {
                td = taxSummary.taxToBePaid + "";
                fixedLeftItems.put("Tax to be paid (G - H + I + J + K - L - M - N)",th.concat(td));
            } else {
                td = taxSummary.taxToBePaid + "";
                fixedLeftItems.put("Tax to be paid (F - H + I + J + K - L - M - N)",th.concat(td));
            }
        }

        fixedLeftItems.put(Padding21,"Divider");
        // Carried-forward losses close the report as the last section, followed by a final spacer.
        fixedLeftItems.put(Padding22,"Capital Loss to be carried forward");
        th = RS;
        td = taxSummary.shortTermLoss + "";
        fixedLeftItems.put("Short Term capital Loss", th.concat(td));
        td = taxSummary.longTermLoss + "";
        fixedLeftItems.put("Long Term Capital Loss", th.concat(td));

        fixedLeftItems.put(Padding23,"Divider");

        // bulkBuilder is the caller's builder, not a new one, so the page lands directly after
        // whatever the caller already appended.
        StringBuilder bulkBuilder = contentBuilder;

        String htmlStart = "<html>";
        String headStart = "<head>";
        // The same title fills the browser title and the visible h1.
        String title = "New Regime - Income Tax Report";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        // This method writes the whole page from the html opening tag onward, so callers use it in
        // place of a page-start method, not after one.
        bulkBuilder.append(htmlStart);
        bulkBuilder.append(headStart);
        bulkBuilder.append(titleStart);
        bulkBuilder.append(headEnd);
        bulkBuilder.append("<body>");

        bulkBuilder.append("<h1 align=\"center\">" + title + "</h1>");
        // One bordered, centered table holds every row of the map.
        bulkBuilder.append("<table border=\"1\" align=\"center\">");

        // Same three-way rendering as appendRows, written inline: headings span both columns,
        // dividers are blank spacer rows, and other entries become label and amount cells.
        for (Map.Entry pair : fixedLeftItems.entrySet()) {
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();

            if (key.contains("Header")) {
                bulkBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                bulkBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                bulkBuilder.append("<tr>");
                bulkBuilder.append("<td align=\"right\">" + key + "</td>");
                bulkBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }

        // The table is closed before the closing html tag is appended.
        bulkBuilder.append("</table>");

        String htmlEnd = "</html>";
        bulkBuilder.append(htmlEnd);
    }

    /**
     * @param loanSummary A {@linkplain LoanState} object storing the results of New Tax Regime Calculation
     *
     * @param contentBuilder StringBuilder
     */
    public static void buildTaxReportAlt(LoanState loanSummary, StringBuilder contentBuilder) {
        // Fills in the three capital-gain tax labels with 20 percent STCG and 12.5 percent LTCG
        // and equity LTCG. writeNewTaxReport calls the five-argument form with the 15, 20 and 10
        // percent set instead.
        buildTaxReportAlt(loanSummary, contentBuilder, "STCG tax at 20%", "LTCG tax at 12.5%", "LTCG tax on Equity at 12.5%");
    }

    /** The new tax regime page, with the year's capital-gain rates in the STCG and LTCG tax labels. */
    public static void buildTaxReportAlt(LoanState loanSummary, StringBuilder contentBuilder, String stcgTaxLabel,
            String ltcgTaxLabel, String ltcgEquityTaxLabel) {
        // Same key scheme as in buildTaxReport: the substring sets the row kind and the number
        // keeps each key unique.
        final String Padding1 = "Header1";
        final String Padding2 = "Header2";
        final String Padding3 = "Divider3";
        final String Padding4 = "Header4";
        final String Padding5 = "Divider5";
        final String Padding6 = "Header6";
        final String Padding7 = "Divider7";
        final String Padding8 = "Header8";
        final String Padding9 = "Divider9";
        final String Padding10 = "Header10";
        final String Padding11 = "Divider11";
        final String Padding12 = "Header12";
        final String Padding13 = "Divider13";
        final String Padding14 = "Header14";
        final String Padding15 = "Divider15";
        final String Padding16 = "Header16";
        final String Padding17 = "Divider17";
        final String Padding18 = "Header18";
        final String Padding19 = "Divider19";
        final String Padding20 = "Header20";
        final String Padding21 = "Divider21";
        final String Padding22 = "Header22";
        final String Padding23 = "Divider23";
        final String RS = "Rs. ";

        // Rows are gathered in display order, then rendered in one pass at the end.
        LinkedHashMap<String, String> fixedLeftItems = new LinkedHashMap<>();
        String td = "";
        String th = "";

        StringBuilder secondBuilder = new StringBuilder();
        secondBuilder.append("Income Tax Report - FY ");
        // The cast of personalDetails to PersonalDetails throws ClassCastException if it holds
        // another class.
        secondBuilder.append(((PersonalDetails) loanSummary.personalDetails).financialYear);
        fixedLeftItems.put(Padding1, secondBuilder.toString());

        fixedLeftItems.put(Padding2, "Personal Details");
        fixedLeftItems.put("Age Group", ((PersonalDetails) loanSummary.personalDetails).ageGroup);
        fixedLeftItems.put("Place of residence", ((PersonalDetails) loanSummary.personalDetails).residence);
        fixedLeftItems.put("Number of children", ((PersonalDetails) loanSummary.personalDetails).childrenCount);

        fixedLeftItems.put(Padding3, "Divider");
        fixedLeftItems.put(Padding4, "Income Details");
        th = RS;
        // Each amount row shows the field's string form after Rs.; a null field would print as Rs.
        // null.
        td = loanSummary.salaryIncome + "";
        fixedLeftItems.put("Income from Salary", th.concat(td));
        td = loanSummary.propertyIncome + "";
        fixedLeftItems.put("Income from Property", th.concat(td));
        td = loanSummary.capitalGainsIncome + "";
        fixedLeftItems.put("Income from Capital Gains", th.concat(td));
        td = loanSummary.businessIncome + "";
        fixedLeftItems.put("Income from Business", th.concat(td));
        td = loanSummary.otherSourcesIncome + "";
        fixedLeftItems.put("Income from Other Sources", th.concat(td));
        td = loanSummary.totalIncome + "";
        fixedLeftItems.put("Total Income (A)", th.concat(td));

        fixedLeftItems.put(Padding5, "Divider");
        fixedLeftItems.put(Padding6, "Exemption Details");
        th = RS;
        td = loanSummary.transportExemption + "";
        fixedLeftItems.put("Transport Exemption", th.concat(td));
        td = loanSummary.conveyanceExemption + "";
        fixedLeftItems.put("Conveyance Exemption", th.concat(td));
        td = loanSummary.totalExemption + "";
        fixedLeftItems.put("Total Exemption (B)", th.concat(td));

        fixedLeftItems.put(Padding7, "Divider");
        fixedLeftItems.put(Padding8, "Deduction Details");
        th = RS;
        td = loanSummary.standardDeduction + "";
        fixedLeftItems.put("Standard Deduction", th.concat(td));
        // The NPS figure comes from the npsDeductions field of LoanState.
        td = loanSummary.npsDeductions + "";
        fixedLeftItems.put("NPS Deductions", th.concat(td));
        td = loanSummary.otherDeductions + "";
        fixedLeftItems.put("Other Deductions", th.concat(td));
        td = loanSummary.totalDeductions + "";
        fixedLeftItems.put("Total Deductions (C)", th.concat(td));

        fixedLeftItems.put(Padding9, "Divider");
        fixedLeftItems.put(Padding10, "Net Taxable Income");
        th = RS;
        td = loanSummary.netTaxableIncome + "";
        fixedLeftItems.put("Net Taxable Income (A - B - C)", th.concat(td));

        fixedLeftItems.put(Padding11, "Divider");
        fixedLeftItems.put(Padding12, "Tax Slabs");
        th = RS;
        // There are seven slabs here, against six in buildTaxReport. Each label from the result is
        // a map key, so equal labels merge into a single row and a null label fails in the render
        // loop.
        td = loanSummary.slab1Tax + "";
        fixedLeftItems.put(loanSummary.slab1Label, th.concat(td));
        td = loanSummary.slab2Tax + "";
        fixedLeftItems.put(loanSummary.slab2Label, th.concat(td));
        td = loanSummary.slab3Tax + "";
        fixedLeftItems.put(loanSummary.slab3Label, th.concat(td));
        td = loanSummary.slab4Tax + "";
        fixedLeftItems.put(loanSummary.slab4Label, th.concat(td));
        td = loanSummary.slab5Tax + "";
        // Labels five to seven are cast to String; the cast throws ClassCastException if a field
        // holds another class.
        fixedLeftItems.put((String) loanSummary.slab5Label, th.concat(td));
        td = loanSummary.slab6Tax + "";
        fixedLeftItems.put((String) loanSummary.slab6Label, th.concat(td));
        td = loanSummary.slab7Tax + "";
        fixedLeftItems.put((String) loanSummary.slab7Label, th.concat(td));
        // Total Tax (F) is the base of the payable and refund formulas when no agriculture
        // exemption is shown.
        td = loanSummary.totalTax + "";
        fixedLeftItems.put("Total Tax (F)", th.concat(td));

        // Shown only when the tax integrated agricultural income (the exemption is above zero only
        // then). This also selects G or F in the payable or refund label.
        if (loanSummary.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
            fixedLeftItems.put("Tax exempted on Agriculture Income",CurrencyFormatter.format(loanSummary.agricultureTaxExemption));
            fixedLeftItems.put("Total Tax After Agriculture Tax Exemption (G)",CurrencyFormatter.format(loanSummary.taxAfterAgriculture));
        }

        fixedLeftItems.put(Padding13, "Divider");
        fixedLeftItems.put(Padding14, "Tax Rebate");
        th = RS;
        fixedLeftItems.put("Tax Rebate under Section 87A (H)", CurrencyFormatter.format(loanSummary.rebate87A));
        // Marginal relief sits under the Tax Rebate heading beside the 87A rebate and carries the
        // same letter H in its label.
        fixedLeftItems.put("Marginal relief under Section 87A (H)", CurrencyFormatter.format(loanSummary.marginalRelief));

        fixedLeftItems.put(Padding15,"Divider");
        fixedLeftItems.put(Padding16, "Additional Taxes");
        th = RS;
        // Unlike buildTaxReport, this page has one LTCG gain row and one LTCG tax row, so no
        // trailing-space key is needed to keep two similar labels apart.
        td = loanSummary.stcg + "";
        fixedLeftItems.put("Short Term Capital Gain (STCG)",th.concat(td));
        td = loanSummary.stcgTax + "";
        // The tax rows use the caller's labels as map keys. A label equal to another key on the
        // page would overwrite that row's amount, and a label containing Header or Divider would
        // change how the row is drawn.
        fixedLeftItems.put(stcgTaxLabel,th.concat(td));
        td = loanSummary.ltcg + "";
        fixedLeftItems.put("Long Term Capital Gain (LTCG)",th.concat(td));
        td = loanSummary.ltcgTax + "";
        fixedLeftItems.put(ltcgTaxLabel,th.concat(td));
        td = loanSummary.ltcgEquity + "";
        fixedLeftItems.put("Long Term Capital Gain Equity (LTCG)",th.concat(td));
        td = loanSummary.ltcgEquityTax + "";
        fixedLeftItems.put(ltcgEquityTaxLabel,th.concat(td));
        // Lottery and crypto income come from the yearFive and yearSix fields of otherSources,
        // cast to YearlyTotals.
        td = ((YearlyTotals) loanSummary.otherSources).yearFive + "";
        fixedLeftItems.put("Income from Lottery, puzzles",th.concat(td));
        td = loanSummary.lotteryTax + "";
        fixedLeftItems.put("Lottery, puzzles at 30%",th.concat(td));
        td = ((YearlyTotals) loanSummary.otherSources).yearSix + "";
        fixedLeftItems.put("Income from Crypto assets",th.concat(td));
        td = loanSummary.cryptoTax + "";
        fixedLeftItems.put("Crypto tax at 30%",th.concat(td));

        th = RS;
        // I, the additional taxes total, is formatted by CurrencyFormatter.
        fixedLeftItems.put("Additional Taxes Total (I)", CurrencyFormatter.format(loanSummary.additionalTaxesTotal));
        fixedLeftItems.put(Padding17,"Divider");

        fixedLeftItems.put(Padding18,"Surcharge & Cess");
        th = RS;
        td = loanSummary.surcharge + "";
        fixedLeftItems.put("Surcharge (J)", th.concat(td));
        td = loanSummary.cess + "";
        fixedLeftItems.put("Health and Education Cess (K)", th.concat(td));

        fixedLeftItems.put(Padding19,"Divider");
        fixedLeftItems.put(Padding20,"Tax Liability");
        th = RS;
        fixedLeftItems.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.format(loanSummary.tdsDeducted));
        fixedLeftItems.put("Any other taxes paid (M)", CurrencyFormatter.format(loanSummary.otherTaxesPaid));
        fixedLeftItems.put("Tax relief under Section 89 (N)", CurrencyFormatter.format(loanSummary.section89Relief));

        // A strictly positive refund gives the refund row; zero or negative falls to the payable
        // row with taxPayable. For example, taxRefund 1200 and agricultureTaxExemption 0 give the
        // row Tax Refund (F - H + I + J + K - L - M - N) with Rs. 1200.
        if (loanSummary.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
            // Same agriculture test as the earlier rows, so the label says G exactly when the two
            // agriculture rows were shown.
            if (loanSummary.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
                td = loanSummary.taxRefund + "";
                fixedLeftItems.put("Tax Refund (G - H + I + J + K - L - M - N)",th.concat(td));
            } else {
                td = loanSummary.taxRefund + "";
                fixedLeftItems.put("Tax Refund (F - H + I + J + K - L - M - N)",th.concat(td));
            }
        } else {
            if (loanSummary.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
                td = loanSummary.taxPayable + "";
                fixedLeftItems.put("Tax to be paid (G - H + I + J + K - L - M - N)",th.concat(td));
            } else {
                td = loanSummary.taxPayable + "";
                fixedLeftItems.put("Tax to be paid (F - H + I + J + K - L - M - N)",th.concat(td));
            }
        }

        fixedLeftItems.put(Padding21,"Divider");
        fixedLeftItems.put(Padding22,"Capital Loss to be carried forward");
        th = RS;
        td = loanSummary.shortTermLossCarried + "";
        fixedLeftItems.put("Short Term capital Loss", th.concat(td));
        td = loanSummary.longTermLossCarried + "";
        fixedLeftItems.put("Long Term Capital Loss", th.concat(td));

        fixedLeftItems.put(Padding23,"Divider");

        // Writes straight into the caller's builder.
        StringBuilder bulkBuilder = contentBuilder;

        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "New Regime - Income Tax Report";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        // Writes the full page from the html opening tag on, so it is used on its own and not
        // after a page-start method.
        bulkBuilder.append(htmlStart);
        bulkBuilder.append(headStart);
        bulkBuilder.append(titleStart);
        bulkBuilder.append(headEnd);
        bulkBuilder.append("<body>");

        bulkBuilder.append("<h1 align=\"center\">" + title + "</h1>");
        bulkBuilder.append("<table border=\"1\" align=\"center\">");

        // The render loop is identical to appendRows.
        for (Map.Entry pair : fixedLeftItems.entrySet()) {
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();

            if (key.contains("Header")) {
                bulkBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                bulkBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                bulkBuilder.append("<tr>");
                bulkBuilder.append("<td align=\"right\">" + key + "</td>");
                bulkBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }

        bulkBuilder.append("</table>");

        String htmlEnd = "</html>";
        bulkBuilder.append(htmlEnd);
    }

    /**
     * Whether the FY 2024-25 new-regime computation integrated agricultural income into the tax
     * (the same test IncomeTax2025ReportTask applies: more than 5,000 of it, income above 3,00,000).
     */
    public static boolean agricultureApplied(Summary3 regime) {
        // Both comparisons are strict, so a value equal to its BracketAmounts constant gives
        // false, and both must hold. bandAmount1 is also the amount buildTaxReportCopy shows as
        // Total Income (A). The method only reads the two fields.
        return regime.bandAmount14.compareTo(BracketAmounts.DISABILITY_LOWER_VALUE) == 1
                && regime.bandAmount1.compareTo(BracketAmounts.ELIGIBLE_AGE_FOR_SURCHARGE) == 1;
    }

    /**
     * @param taxSummary A {@linkplain Summary3} object storing the results of New Tax Regime Calculation
     *
     * @param contentBuilder StringBuilder
     */
    public static void buildTaxReportCopy(Summary3 taxSummary, StringBuilder contentBuilder) {
        // Takes the same Summary3 type as buildTaxReport but reads a different set of its fields.
        // Check each row's source against this method, not against buildTaxReport.
        final String Padding1 = "Header1";
        final String Padding2 = "Header2";
        final String Padding3 = "Divider3";
        final String Padding4 = "Header4";
        final String Padding5 = "Divider5";
        final String Padding6 = "Header6";
        final String Padding7 = "Divider7";
        final String Padding8 = "Header8";
        final String Padding9 = "Divider9";
        final String Padding10 = "Header10";
        final String Padding11 = "Divider11";
        final String Padding12 = "Header12";
        final String Padding13 = "Divider13";
        final String Padding14 = "Header14";
        final String Padding15 = "Divider15";
        final String Padding16 = "Header16";
        final String Padding17 = "Divider17";
        final String Padding18 = "Header18";
        final String Padding19 = "Divider19";
        final String Padding20 = "Header20";
        final String Padding21 = "Divider21";
        final String Padding22 = "Header22";
        final String Padding23 = "Divider23";
        final String RS = "Rs. ";

        // As in the other tax pages, rows are collected in display order before any markup is
        // written.
        LinkedHashMap<String, String> fixedLeftItems = new LinkedHashMap<>();
        String td = "";
        String th = "";

        StringBuilder secondBuilder = new StringBuilder();
        secondBuilder.append("Income Tax Report - FY ");
        // Personal details come from regimeOptions here, cast to PersonalDetails; the cast throws
        // ClassCastException if that field holds another class.
        secondBuilder.append(((PersonalDetails) taxSummary.regimeOptions).financialYear);
        fixedLeftItems.put(Padding1, secondBuilder.toString());

        fixedLeftItems.put(Padding2, "Personal Details");
        fixedLeftItems.put("Age Group", ((PersonalDetails) taxSummary.regimeOptions).ageGroup);
        fixedLeftItems.put("Place of residence", ((PersonalDetails) taxSummary.regimeOptions).residence);
        fixedLeftItems.put("Number of children", ((PersonalDetails) taxSummary.regimeOptions).childrenCount);

        fixedLeftItems.put(Padding3, "Divider");
        fixedLeftItems.put(Padding4, "Income Details");
        th = RS;
        // Income rows read bandAmount9, 10, 12, 13 and 15, and the total, A, reads bandAmount1.
        td = taxSummary.bandAmount9 + "";
        fixedLeftItems.put("Income from Salary", th.concat(td));
        td = taxSummary.bandAmount10 + "";
        fixedLeftItems.put("Income from Property", th.concat(td));
        td = taxSummary.bandAmount12 + "";
        fixedLeftItems.put("Income from Capital Gains", th.concat(td));
        td = taxSummary.bandAmount13 + "";
        fixedLeftItems.put("Income from Business", th.concat(td));
        td = taxSummary.bandAmount15 + "";
        fixedLeftItems.put("Income from Other Sources", th.concat(td));
        td = taxSummary.bandAmount1 + "";
        fixedLeftItems.put("Total Income (A)", th.concat(td));

        fixedLeftItems.put(Padding5, "Divider");
        fixedLeftItems.put(Padding6, "Exemption Details");
        th = RS;
        // Exemption rows read bandAmount16 and 17, with the total, B, in bandAmount2. Deduction
        // rows read bandAmount18 to 20, with the total, C, in bandAmount3.
        td = taxSummary.bandAmount16 + "";
        fixedLeftItems.put("Transport Exemption", th.concat(td));
        td = taxSummary.bandAmount17 + "";
        fixedLeftItems.put("Conveyance Exemption", th.concat(td));
        td = taxSummary.bandAmount2 + "";
        fixedLeftItems.put("Total Exemption (B)", th.concat(td));

        fixedLeftItems.put(Padding7, "Divider");
        fixedLeftItems.put(Padding8, "Deduction Details");
        th = RS;
        td = taxSummary.bandAmount18 + "";
        fixedLeftItems.put("Standard Deduction", th.concat(td));
        td = taxSummary.bandAmount19 + "";
        fixedLeftItems.put("NPS Deductions", th.concat(td));
        td = taxSummary.bandAmount20 + "";
        fixedLeftItems.put("Other Deductions", th.concat(td));
        td = taxSummary.bandAmount3 + "";
        fixedLeftItems.put("Total Deductions (C)", th.concat(td));

        fixedLeftItems.put(Padding9, "Divider");
        fixedLeftItems.put(Padding10, "Net Taxable Income");
        th = RS;
        td = taxSummary.standardDeduction + "";
        fixedLeftItems.put("Net Taxable Income (A - B - C)", th.concat(td));

        fixedLeftItems.put(Padding11, "Divider");
        fixedLeftItems.put(Padding12, "Tax Slabs");
        th = RS;
        // Slab rows pair description1 to description6, used as map keys, with slabTax4 to
        // slabTax9; slabTax10 is the total F. Equal descriptions would merge into one row.
        td = taxSummary.slabTax4 + "";
        fixedLeftItems.put(taxSummary.description1, th.concat(td));
        td = taxSummary.slabTax5 + "";
        fixedLeftItems.put(taxSummary.description2, th.concat(td));
        td = taxSummary.slabTax6 + "";
        fixedLeftItems.put(taxSummary.description3, th.concat(td));
        td = taxSummary.slabTax7 + "";
        fixedLeftItems.put(taxSummary.description4, th.concat(td));
        td = taxSummary.slabTax8 + "";
        fixedLeftItems.put(taxSummary.description5, th.concat(td));
        td = taxSummary.slabTax9 + "";
        fixedLeftItems.put(taxSummary.description6, th.concat(td));
        td = taxSummary.slabTax10 + "";
        fixedLeftItems.put("Total Tax (F)", th.concat(td));

        // Both agriculture rows, and G in the formula label, appear only when the tax integrated
        // agricultural income (the same test as IncomeTax2025ReportTask's computation); otherwise F is used.
        if (agricultureApplied(taxSummary)) {
            // The exempted tax comes from slabTax11, and the after-exemption total, G, from
            // description7 cast to BigDecimal. That cast throws ClassCastException if the field
            // holds another type.
            fixedLeftItems.put("Tax exempted on Agriculture Income",CurrencyFormatter.format(taxSummary.slabTax11));
            fixedLeftItems.put("Total Tax After Agriculture Tax Exemption (G)",CurrencyFormatter.format((BigDecimal) taxSummary.description7));
        }

        fixedLeftItems.put(Padding13, "Divider");
        fixedLeftItems.put(Padding14, "Tax Rebate");
        th = RS;
        // The 87A rebate, H, reads bandAmount4.
        fixedLeftItems.put("Tax Rebate under Section 87A (H)", CurrencyFormatter.format(taxSummary.bandAmount4));

        fixedLeftItems.put(Padding15,"Divider");
        fixedLeftItems.put(Padding16, "Additional Taxes");
        th = "Rs. ";
        // Gains and their taxes come from the slabLimit fields, in the same label order as
        // buildTaxReport. This includes the trailing-space LTCG key that keeps the two LTCG gain
        // rows apart, and the rates in the labels are fixed text.
        td = taxSummary.slabLimit9 + "";
        fixedLeftItems.put("Short Term Capital Gain (STCG)",th.concat(td));
        td = taxSummary.slabLimit4 + "";
        fixedLeftItems.put("STCG tax at 15%",th.concat(td));
        td = taxSummary.slabLimit11 + "";
        fixedLeftItems.put("Long Term Capital Gain (LTCG) ",th.concat(td));
        td = taxSummary.slabLimit6 + "";
        fixedLeftItems.put("LTCG tax at 20%",th.concat(td));
        td = taxSummary.slabLimit10 + "";
        fixedLeftItems.put("Long Term Capital Gain (LTCG)",th.concat(td));
        td = taxSummary.slabLimit5 + "";
        fixedLeftItems.put("LTCG tax at 10%",th.concat(td));
        td = taxSummary.slabLimit12 + "";
        fixedLeftItems.put("Long Term Capital Gain Equity (LTCG)",th.concat(td));
        td = taxSummary.slabLimit7 + "";
        fixedLeftItems.put("LTCG tax on Equity at 10%",th.concat(td));
        // Lottery and crypto income come from yearFive and yearSix of scratchValue5, cast to
        // YearlyTotals. The taxes on them read slabLimit2 and slabLimit3.
        td = ((YearlyTotals) taxSummary.scratchValue5).yearFive + "";
        fixedLeftItems.put("Income from Lottery, puzzles",th.concat(td));
        td = taxSummary.slabLimit2 + "";
        fixedLeftItems.put("Lottery, puzzles at 30%",th.concat(td));
        td = ((YearlyTotals) taxSummary.scratchValue5).yearSix + "";
        fixedLeftItems.put("Income from Crypto assets",th.concat(td));
        td = taxSummary.slabLimit3 + "";
        fixedLeftItems.put("Crypto tax at 30%",th.concat(td));

        th = RS;
        // The additional taxes total, I, is slabLimit8.
        fixedLeftItems.put("Additional Taxes Total (I)", CurrencyFormatter.format(taxSummary.slabLimit8));
        fixedLeftItems.put(Padding17,"Divider");

        fixedLeftItems.put(Padding18,"Surcharge & Cess");
        th = RS;
        // Surcharge J is bandAmount5 and cess K is bandAmount6.
        td = taxSummary.bandAmount5 + "";
        fixedLeftItems.put("Surcharge (J)", th.concat(td));
        td = taxSummary.bandAmount6 + "";
        fixedLeftItems.put("Health and Education Cess (K)", th.concat(td));

        fixedLeftItems.put(Padding19,"Divider");
        fixedLeftItems.put(Padding20,"Tax Liability");
        th = RS;
        // TDS L, other taxes M and Section 89 relief N read bandAmount21, bandAmount22 and
        // slabLimit1.
        fixedLeftItems.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.format(taxSummary.bandAmount21));
        fixedLeftItems.put("Any other taxes paid (M)", CurrencyFormatter.format(taxSummary.bandAmount22));
        fixedLeftItems.put("Tax relief under Section 89 (N)", CurrencyFormatter.format(taxSummary.slabLimit1));

        // bandAmount8 is the refund and bandAmount7 the payable amount. A refund row needs
        // bandAmount8 strictly above zero; otherwise the payable row shows bandAmount7.
        // agricultureApplied is called again for each label choice.
        if (taxSummary.bandAmount8.compareTo(BigDecimal.ZERO) == 1) {
            if (agricultureApplied(taxSummary)) {
                td = taxSummary.bandAmount8 + "";
                fixedLeftItems.put("Tax Refund (G - H + I + J + K - L - M - N)",th.concat(td));
            } else {
                td = taxSummary.bandAmount8 + "";
                fixedLeftItems.put("Tax Refund (F - H + I + J + K - L - M - N)",th.concat(td));
            }
        } else {
            if (agricultureApplied(taxSummary)) {
                td = taxSummary.bandAmount7 + "";
                fixedLeftItems.put("Tax to be paid (G - H + I + J + K - L - M - N)",th.concat(td));
            } else {
                td = taxSummary.bandAmount7 + "";
                fixedLeftItems.put("Tax to be paid (F - H + I + J + K - L - M - N)",th.concat(td));
            }
        }

        fixedLeftItems.put(Padding21,"Divider");
        fixedLeftItems.put(Padding22,"Capital Loss to be carried forward");
        th = RS;
        // Carried-forward losses read slabTax2 and slabTax3.
        td = taxSummary.slabTax2 + "";
        fixedLeftItems.put("Short Term capital Loss", th.concat(td));
        td = taxSummary.slabTax3 + "";
        fixedLeftItems.put("Long Term Capital Loss", th.concat(td));

        fixedLeftItems.put(Padding23,"Divider");

        // The page goes straight into the caller's builder and is opened and closed here, like the
        // other tax pages.
        StringBuilder bulkBuilder = contentBuilder;

        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "New Regime - Income Tax Report";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        bulkBuilder.append(htmlStart);
        bulkBuilder.append(headStart);
        bulkBuilder.append(titleStart);
        bulkBuilder.append(headEnd);
        bulkBuilder.append("<body>");

        bulkBuilder.append("<h1 align=\"center\">" + title + "</h1>");
        bulkBuilder.append("<table border=\"1\" align=\"center\">");

        // Same row rendering as appendRows.
        for (Map.Entry pair : fixedLeftItems.entrySet()) {
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();

            if (key.contains("Header")) {
                bulkBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                bulkBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                bulkBuilder.append("<tr>");
                bulkBuilder.append("<td align=\"right\">" + key + "</td>");
                bulkBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }

        bulkBuilder.append("</table>");

        String htmlEnd = "</html>";
        bulkBuilder.append(htmlEnd);
    }

    /**
     * @implNote Appends the footer with the app link and closes the page
     *
     * @param contentBuilder StringBuilder
     */
    public static void appendFooter(StringBuilder contentBuilder) {
        // Appends a centered one-cell table with the credit sentence and a link, then closes body
        // and html in that order. It opens and closes only its own table, so the caller closes any
        // content table first.
        String htmlEnd = "</html>";
        String bodyEnd = "</body>";
        String table = "<table align=\"center\">";
        // The credit table is separate from the report table and has no border attribute.
        contentBuilder.append(table);
        contentBuilder.append("<tr>");
        contentBuilder.append("<td>");
        contentBuilder.append("This report was generated by ");
        contentBuilder.append("<a href=\"https://play.google.com/store/apps/details?id=com.example.reportapp\">" + "Financial Calculator India" + "</a> ");
        contentBuilder.append("Android App.");
        contentBuilder.append("</td>");
        contentBuilder.append("</tr>");
        contentBuilder.append("</table>");

        // Body is closed before html, matching the body that the page-start methods leave open.
        contentBuilder.append(bodyEnd);
        contentBuilder.append(htmlEnd);
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendFdPageStart(StringBuilder contentBuilder, String frequency) {
        // The title is chosen by an exact, case-sensitive match on frequency: YEARLY or MONTHLY.
        // Any other value, such as yearly, leaves an empty title and heading, and a null frequency
        // throws NullPointerException at equals.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Post Office FD - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Post Office FD - Monthly Report";
        }
        // The chosen title is used twice: in the head title and in the visible centered heading.
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        // The body is left open for the caller's tables; appendFooter closes it.
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendMisPageStart(StringBuilder contentBuilder, String frequency) {
        // Same structure as the FD page start, with the MIS titles. frequency must be exactly
        // YEARLY or MONTHLY to get a title.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Post Office MIS - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Post Office MIS - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendSuvidhaPageStart(StringBuilder contentBuilder, String frequency) {
        // Opens a page titled for the convertible whole life policy by frequency. An unrecognised
        // frequency still writes the full page start, only with empty title text.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Convertible Whole Life Assurance (Gram Suvidha) - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Convertible Whole Life Assurance (Gram Suvidha) - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendBalJeevanPageStart(StringBuilder contentBuilder, String frequency) {
        // Child policy page start. Like the other page starts, it appends after any existing
        // builder content, so it needs an empty builder to produce a single html document.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Children Policy (Gram Bal Jeevan Bima) - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Children Policy (Gram Bal Jeevan Bima) - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendSantoshPageStart(StringBuilder contentBuilder, String frequency) {
        // Endowment page start: html, head with title, open body and centered heading, in that
        // order, with frequency choosing the Yearly or Monthly suffix.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Endowment Assurance (Gram Santosh) - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Endowment Assurance (Gram Santosh) - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendPriyaPageStart(StringBuilder contentBuilder, String frequency) {
        // Ten-year policy page start; only the two exact frequency strings produce a title.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "10 Years RPLI (Gram Priya) - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "10 Years RPLI (Gram Priya) - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendSurakshaPageStart(StringBuilder contentBuilder, String frequency) {
        // Whole life policy page start, following the same frequency rule and leaving the body
        // open.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Whole Life Assurance (Gram Suraksha) - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Whole Life Assurance (Gram Suraksha) - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendSsaPageStart(StringBuilder contentBuilder, String frequency) {
        // The SSA titles drop the dash that most other titles use, reading SSA Yearly Report or
        // SSA Monthly Report.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "SSA Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "SSA Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendSimpleInterestPageStart(StringBuilder contentBuilder, String frequency) {
        // Simple interest page start by frequency; the Alt method below produces identical text.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Simple Interest - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Simple Interest - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendSimpleInterestPageStartAlt(StringBuilder contentBuilder, String frequency) {
        // Same titles and markup as appendSimpleInterestPageStart.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Simple Interest - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Simple Interest - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendUpsPageStart(StringBuilder contentBuilder, String frequency) {
        // UPS page start by frequency, leaving the body open for the caller's tables.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "UPS - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "UPS - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param title String
     */
    public static void appendTitledPageStart(StringBuilder contentBuilder, String title) {
        // Takes the title from the caller instead of choosing it by frequency. A null title prints
        // as the text null in both the title and the heading.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendNscPageStart(StringBuilder contentBuilder, String frequency) {
        // NSC page start by frequency; a frequency other than the two exact strings gives an empty
        // title.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Post Office NSC - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Post Office NSC - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param title String
     */
    public static void appendGenericPageStart(StringBuilder contentBuilder, String title) {
        // Output is identical to appendTitledPageStart for the same title; writeTitle delegates
        // here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param title String
     */
    public static void appendPlainPageStart(StringBuilder contentBuilder, String title) {
        // Same markup as the other titled page starts; writeHeader delegates here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param title String
     */
    public static void appendCustomPageStart(StringBuilder contentBuilder, String title) {
        // Same markup as the other titled page starts; appendPageStart delegates here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param title String
     */
    public static void appendNamedPageStart(StringBuilder contentBuilder, String title) {
        // Same markup as the other titled page starts; appendHtmlHeader delegates here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param title String
     */
    public static void appendLabelPageStart(StringBuilder contentBuilder, String title) {
        // Same markup as the other titled page starts; startSection delegates here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendRdPageStart(StringBuilder contentBuilder, String frequency) {
        // RD page start by frequency, leaving the body open.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Post Office RD - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Post Office RD - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendScssPageStart(StringBuilder contentBuilder, String frequency) {
        // SCSS page start by frequency, leaving the body open.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Post Office SCSS - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Post Office SCSS - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendPpfPageStart(StringBuilder contentBuilder, String frequency) {
        // PPF titles drop the dash, reading PPF Yearly Report or PPF Monthly Report;
        // appendReportHeader delegates here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "PPF Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "PPF Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendPpfExtensionPageStart(StringBuilder contentBuilder, String frequency) {
        // PPF Extension page start; appendExtensionHeader delegates here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "PPF Extension - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "PPF Extension - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";
        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendPpfExtensionPageStartAlt(StringBuilder contentBuilder, String frequency) {
        // Same text as appendPpfExtensionPageStart; appendExtnHeader delegates here.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "PPF Extension - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "PPF Extension - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";
        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendPpfPageStartAlt(StringBuilder contentBuilder, String frequency) {
        // Same titles and markup as appendPpfPageStart.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "PPF Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "PPF Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendAnticipatedEndowmentPageStart(StringBuilder contentBuilder, String frequency) {
        // Anticipated endowment page start by frequency, leaving the body open.
        String htmlStart = "<html>";
        String headStart = "<head>";
        String title = "";
        if(frequency.equals("YEARLY")) {
            title = "Anticipated Endowment Assurance (Gram Sumangal) - Yearly Report";
        } else if(frequency.equals("MONTHLY")) {
            title = "Anticipated Endowment Assurance (Gram Sumangal) - Monthly Report";
        }
        String titleStart = "<title>" + title + "</title>";
        String headEnd = "</head>";

        contentBuilder.append(htmlStart);
        contentBuilder.append(headStart);
        contentBuilder.append(titleStart);
        contentBuilder.append(headEnd);
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param content Map
     */
    public static void appendRows(StringBuilder contentBuilder, LinkedHashMap<String, String> content) {
        // General row renderer; appendTableRows and writeTable delegate here. Entries come out in
        // insertion order, with Header keys checked first, then Divider, then plain rows, and an
        // empty map appends nothing.
        for (Map.Entry pair : content.entrySet()) {
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();
            if (key.contains("Header")) {
                contentBuilder.append("<tr> <th colspan=2>" + value + "</th> </tr>");
            } else if (key.contains("Divider")) {
                contentBuilder.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            } else {
                contentBuilder.append("<tr>");
                contentBuilder.append("<td align=\"right\">" + key + "</td>");
                contentBuilder.append("<td align=\"right\">" + value + "</td>" + "</tr>");
            }
        }
    }

    /**
     * Column titles under the names the report tasks read them by; each refers to one of the
     * arrays above, so a table and its rows keep the same column count.
     */
    public static final String[] YEARLY_PLAIN_HEADERS = yearlyPlainHeaders;
    /**
     * These initializers name the earlier arrays directly, which compiles only because those
     * arrays are declared above. Each alias is the same array object, so a change to an element
     * through one name shows under the other.
     */
    public static final String[] MONTHLY_PLAIN_HEADERS = monthlyPlainHeaders;
    public static final String[] YEARLY_PLAIN_SECOND_HEADERS = yearlyPlainSecondHeaders;
    public static final String[] MONTHLY_PLAIN_SECOND_HEADERS = monthlyPlainSecondHeaders;
    /**
     * PPF extension blocks: six financial-year columns, four monthly ones.
     */
    public static final String[] extensionYearHeaders = financialYearSecondHeaders;
    /**
     * Four monthly columns for the extension blocks, with no rate column.
     */
    public static final String[] extensionMonthHeaders = monthlyEarnedSecondHeaders;
    /**
     * PPF extension blocks with the monthly rate column: six financial-year columns, five monthly.
     */
    public static final String[] extnYearlyHeaders = financialYearFourthHeaders;
    /**
     * Five monthly columns, including the annual rate.
     */
    public static final String[] extnMonthlyHeaders = monthlyRateSecondHeaders;
    /**
     * Seven premium columns ending with the maturity benefit (RPLI endowment).
     */
    public static final String[] yearlyHeaders = yearlyPremiumSecondMaturityHeaders;
    /**
     * Month-named form of the seven maturity-benefit columns.
     */
    public static final String[] monthlyHeaders = monthlyPremiumSecondMaturityHeaders;
    /**
     * Four payout columns (monthly income and senior citizens' schemes).
     */
    public static final String[] yearlyColumns = yearlyPayoutSecondHeaders;
    /**
     * Month-named four-column payout list.
     */
    public static final String[] monthlyColumns = monthlyPayoutSecondHeaders;
    /**
     * Seven premium columns ending with the maturity benefit (PLI convertible whole life).
     */
    public static final String[] yearlyReportHeaders = yearlyPremiumMaturityHeaders;
    public static final String[] monthlyReportHeaders = monthlyPremiumMaturityHeaders;

    /**
     * Page start with the caller's title, as appendTitledPageStart writes it.
     */
    public static void appendHeader(StringBuilder contentBuilder, String title) {
        // appendHeader and appendHtmlHeader write the same markup through different page-start
        // methods.
        appendTitledPageStart(contentBuilder, title);
    }

    /**
     * Delegates to appendNamedPageStart, whose output matches appendTitledPageStart for the same
     * title.
     */
    public static void appendHtmlHeader(StringBuilder contentBuilder, String title) {
        appendNamedPageStart(contentBuilder, title);
    }

    /**
     * PPF page starts for "YEARLY" or "MONTHLY", as the PPF report tasks name them.
     */
    public static void appendReportHeader(StringBuilder contentBuilder, String frequency) {
        // Gives the PPF titles by frequency; an unrecognised frequency gives an empty title.
        appendPpfPageStart(contentBuilder, frequency);
    }

    public static void appendExtensionHeader(StringBuilder contentBuilder, String frequency) {
        // Gives the PPF Extension titles; appendExtnHeader writes the same text through the Alt
        // method.
        appendPpfExtensionPageStart(contentBuilder, frequency);
    }

    public static void appendExtnHeader(StringBuilder contentBuilder, String frequency) {
        // Same output as appendExtensionHeader.
        appendPpfExtensionPageStartAlt(contentBuilder, frequency);
    }

    /**
     *
     * @param contentBuilder StringBuilder
     * @param frequency String
     */
    public static void appendTitle(StringBuilder contentBuilder, String frequency) {
        // Page start of the PLI convertible whole life reports: only "YEARLY" or "MONTHLY" set the
        // title, and the body stays open.
        ReportHtmlWriter.appendPageStart(contentBuilder, frequency, "Convertible Whole Life Assurance (Suvidha)");
    }

    /**
     * The report tasks' names for appendFooter: the credit table, then the body and page close.
     */
    public static void finish(StringBuilder contentBuilder) {
        // finish, finishPage, appendPageEnd, appendReportFooter and finishDocument all append
        // exactly what appendFooter does. Call only one per page, since a second call adds another
        // credit table after the closing html tag.
        appendFooter(contentBuilder);
    }

    public static void finishPage(StringBuilder contentBuilder) {
        // Same as finish.
        appendFooter(contentBuilder);
    }

    public static void appendPageEnd(StringBuilder contentBuilder) {
        // Same as finish.
        appendFooter(contentBuilder);
    }

    public static void appendReportFooter(StringBuilder contentBuilder) {
        // Same as finish.
        appendFooter(contentBuilder);
    }

    /**
     * Page starts with the caller's title, under the names the income tax report tasks call.
     */
    public static void appendPageStart(StringBuilder contentBuilder, String title) {
        // Delegates to appendCustomPageStart; the four methods here all give the same markup for
        // the same title.
        appendCustomPageStart(contentBuilder, title);
    }

    public static void startSection(StringBuilder contentBuilder, String title) {
        // Delegates to appendLabelPageStart.
        appendLabelPageStart(contentBuilder, title);
    }

    public static void writeTitle(StringBuilder contentBuilder, String title) {
        // Delegates to appendGenericPageStart.
        appendGenericPageStart(contentBuilder, title);
    }

    public static void writeHeader(StringBuilder contentBuilder, String title) {
        // Delegates to appendPlainPageStart.
        appendPlainPageStart(contentBuilder, title);
    }

    /**
     * Label/value rows of a report map, as appendRows writes them.
     */
    public static void appendTableRows(StringBuilder contentBuilder, LinkedHashMap<String, String> content) {
        // Passes the map to appendRows unchanged; writeTable does the same.
        appendRows(contentBuilder, content);
    }

    public static void writeTable(StringBuilder contentBuilder, LinkedHashMap<String, String> content) {
        // Same rows as appendTableRows.
        appendRows(contentBuilder, content);
    }

    public static void finishDocument(StringBuilder contentBuilder) {
        // Same closing as appendFooter.
        appendFooter(contentBuilder);
    }

    /**
     * The new tax regime page of a LoanState result, as buildTaxReportAlt writes it.
     */
    public static void appendNewRegimeReport(LoanState loanSummary, StringBuilder contentBuilder) {
        // Uses the two-argument overload, so the capital-gain labels read 20 percent STCG and 12.5
        // percent LTCG and equity LTCG.
        buildTaxReportAlt(loanSummary, contentBuilder);
    }

    /** The FY 2022-23 new tax regime page, with that year's capital-gain rates. */
    public static void writeNewTaxReport(LoanState loanSummary, StringBuilder contentBuilder) {
        // Passes the 15, 20 and 10 percent labels, the same texts buildTaxReport hard-codes, but
        // reads LoanState fields through buildTaxReportAlt's single LTCG layout.
        buildTaxReportAlt(loanSummary, contentBuilder, "STCG tax at 15%", "LTCG tax at 20%", "LTCG tax on Equity at 10%");
    }

}
