package app.model;

import java.math.BigDecimal;

/**
 * One financial year of the PPF variable-deposit account, as PpfDatabase.loadYearly reads it from
 * table_ppf_yearly and PpfVariableMonthlyReportTask writes it back: the year's deposits and interest, running
 * totals, the year-end balance, the loan and withdrawal amounts allowed, the deposit and interest
 * shares (%) and whether the year's monthly details were entered.
 */
public final class YearlyRow2 {
    public int financialYear;
    public BigDecimal openingBalance;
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
