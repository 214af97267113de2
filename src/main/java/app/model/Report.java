package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Amounts start at ZERO and both lists start empty; retirementAge is the only non-zero default.
 */
public final class Report {
    public BigDecimal currentBalance;
    /**
     * Raw ArrayList, so its element type is unchecked: any object can be added, and readers must
     * cast.
     */
    public ArrayList yearlyRows;
    public BigDecimal currentPensionBalance;
    public BigDecimal monthlySalary;
    public BigDecimal salaryIncrement;
    /**
     * Also raw, like yearlyRows. Each Report gets its own instance of both lists, so filling one
     * never affects another Report.
     */
    public ArrayList monthlyRows;
    /**
     * interestRate and interestPercent are separate fields. Nothing here derives one from the
     * other, so both must be filled.
     */
    public BigDecimal interestRate;
    public int retirementAge;
    public BigDecimal maturityAmount;
    public BigDecimal totalEmployeeContribution;
    public BigDecimal totalEmployerContribution;
    /**
     * currentAge starts at 0 while retirementAge starts at 58. If currentAge is never set,
     * subtracting the two gives a span of 58 years.
     */
    public int currentAge;
    public BigDecimal totalDeposits;
    public BigDecimal totalInterest;
    public int incrementType;
    public int wageCeilingOption;
    public BigDecimal totalPensionContribution;
    /**
     * currentBalancePercent is independent of currentBalance here, and neither is computed from
     * the other.
     */
    public BigDecimal currentBalancePercent;
    public BigDecimal employeeContributionPercent;
    public BigDecimal employerContributionPercent;
    /**
     * interestPercent, totalInterest, employerContributionPercent and employeeContributionPercent
     * start at ZERO together; nothing here orders them.
     */
    public BigDecimal interestPercent;
    public Report() {
        this.currentBalance = BigDecimal.ZERO;
        this.yearlyRows = new ArrayList();
        this.currentPensionBalance = BigDecimal.ZERO;
        this.monthlySalary = BigDecimal.ZERO;
        this.salaryIncrement = BigDecimal.ZERO;
        this.monthlyRows = new ArrayList();
        this.interestRate = BigDecimal.ZERO;
        // retirementAge defaults to 58, while incrementType and wageCeilingOption start at 0.
        this.retirementAge = 58;
        this.maturityAmount = BigDecimal.ZERO;
        this.totalEmployeeContribution = BigDecimal.ZERO;
        this.totalEmployerContribution = BigDecimal.ZERO;
        this.currentAge = 0;
        this.totalDeposits = BigDecimal.ZERO;
        this.totalInterest = BigDecimal.ZERO;
        this.incrementType = 0;
        this.wageCeilingOption = 0;
        this.totalPensionContribution = BigDecimal.ZERO;
        this.currentBalancePercent = BigDecimal.ZERO;
        this.employeeContributionPercent = BigDecimal.ZERO;
        this.employerContributionPercent = BigDecimal.ZERO;
        this.interestPercent = BigDecimal.ZERO;
    }
}
