package app.model;

import java.math.BigDecimal;

/**
 * One financial year of a 5-year PPF extension block, as PpfDatabase.loadExtnYearly reads it from
 * table_ppf_extn_yearly and PpfVariableMonthlyReportTask writes it back; the same figures as YearlyRow2 plus the
 * block number.
 */
public final class ExtnYearlyRow {
    public int extnBlock;
    public int financialYear;
    public BigDecimal yearlyDeposit;
    public BigDecimal totalDeposit;
    public BigDecimal yearlyInterest;
    public BigDecimal totalInterest;
    public BigDecimal yearEndBalance;
    public BigDecimal eligibleLoanAmount;
    public BigDecimal eligibleWithdrawalAmount;
    public BigDecimal depositPercentage;
    public BigDecimal interestPercentage;
    public String detailsEntered;
}
