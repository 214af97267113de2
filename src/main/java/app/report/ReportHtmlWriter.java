package app.report;

/**
 * Page starts and column titles of the HTML reports that are emailed. Each page start opens
 * html, head (with the title) and body and writes the title as a centred h1; the caller appends
 * its table and then closes the page with appendFooter. "YEARLY" and "MONTHLY" (exact case) pick
 * the title; any other value leaves it empty.
 */
public abstract class ReportHtmlWriter {

    // PM Jeevan Jyoti Bima: year (or month), age, premium, total premium
    public static final String[] pmjjbYearlyColumns = {"Year", "Your Age", "Premium Paid (Rs.)", "Total Premium Paid (Rs.)"};
    public static final String[] pmjjbMonthlyColumns = {"Month", "Your Age", "Premium Paid (Rs.)", "Total Premium Paid (Rs.)"};

    // PM Suraksha Bima: year (or month), age, premium, total premium
    public static final String[] yearlyPremiumAgeHeaders = {"Year", "Your Age", "Premium Paid (Rs.)", "Total Premium Paid (Rs.)"};
    public static final String[] monthlyPremiumAgeHeaders = {"Month", "Your Age", "Premium Paid (Rs.)", "Total Premium Paid (Rs.)"};

    // PLI Whole Life Assurance (Suraksha)
    public static final String[] yearlySumPolicyHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] monthlySumPolicyHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};

    // PLI Endowment Assurance (Santosh)
    public static final String[] yearlyAgePremiumMaturityHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] monthlyAgePremiumMaturityHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};

    // PLI Anticipated Endowment Assurance (Sumangal)
    public static final String[] yearlyPremiumBonusHeaders = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Money Back Received (Rs.)"};
    public static final String[] monthlyPremiumBonusHeaders = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Money Back Received (Rs.)"};

    // PLI Joint Life Assurance (Yugal Suraksha)
    public static final String[] YEARLY_COLUMNS = {"Year", "Your Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] MONTHLY_COLUMNS = {"Month", "Your Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};

    // PLI Children Policy (Bal Jeevan Bima)
    public static final String[] pliChildYearlyColumns = {"Year", "Child Age", "Yearly Premium (Rs.)", "Yearly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};
    public static final String[] pliChildMonthlyColumns = {"Month", "Child Age", "Monthly Premium (Rs.)", "Monthly Bonus (Rs.)", "Total Premium (Rs.)", "Total Bonus (Rs.)", "Maturity Benefit (Rs.)"};

    public static void writePmjjbHeader(StringBuilder contentBuilder, String frequency) {
        appendPageStart(contentBuilder, frequency, "PMJJB");
    }

    public static void writePmsbHeader(StringBuilder contentBuilder, String frequency) {
        appendPageStart(contentBuilder, frequency, "PMSB");
    }

    public static void writeSurakshaHeader(StringBuilder contentBuilder, String frequency) {
        appendPageStart(contentBuilder, frequency, "Whole Life Assurance (Suraksha)");
    }

    public static void writeSantoshHeader(StringBuilder contentBuilder, String frequency) {
        appendPageStart(contentBuilder, frequency, "Endowment Assurance (Santosh)");
    }

    public static void writeSumangalHeader(StringBuilder contentBuilder, String frequency) {
        appendPageStart(contentBuilder, frequency, "Anticipated Endowment Assurance (Sumangal)");
    }

    public static void appendHeader(StringBuilder contentBuilder, String frequency) {
        appendPageStart(contentBuilder, frequency, "Joint Life Assurance (Yugal Suraksha)");
    }

    public static void appendReportHeader(StringBuilder contentBuilder, String frequency) {
        appendPageStart(contentBuilder, frequency, "Children Policy (Bal Jeevan Bima)");
    }

    public static void appendFooter(StringBuilder contentBuilder) {
        ReportPages.appendFooter(contentBuilder);
    }

    private static void appendPageStart(StringBuilder contentBuilder, String frequency, String scheme) {
        String title = "";
        if (frequency.equals("YEARLY")) {
            title = scheme + " - Yearly Report";
        } else if (frequency.equals("MONTHLY")) {
            title = scheme + " - Monthly Report";
        }
        contentBuilder.append("<html>");
        contentBuilder.append("<head>");
        contentBuilder.append("<title>" + title + "</title>");
        contentBuilder.append("</head>");
        contentBuilder.append("<body>");
        contentBuilder.append("<h1 align=\"center\">" + title + "</h1>");
    }
}
