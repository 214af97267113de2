package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Amounts start at ZERO and both lists start empty; limit is the only non-zero default.
 */
public final class Report {
    public BigDecimal cost;
    public ArrayList exhibits;
    public BigDecimal revenue;
    public BigDecimal growth;
    public BigDecimal ratio;
    public ArrayList sections;
    public BigDecimal target;
    public int limit;
    public BigDecimal mean;
    public BigDecimal spread;
    public BigDecimal decline;
    public int version;
    public BigDecimal profit;
    public BigDecimal closing;
    public int count;
    public int offset;
    public BigDecimal margin;
    public BigDecimal delta;
    public BigDecimal trough;
    public BigDecimal peak;
    /**
     * opening, closing, peak and trough start at ZERO together; nothing here orders them.
     */
    public BigDecimal opening;
    public Report() {
        this.cost = BigDecimal.ZERO;
        this.exhibits = new ArrayList();
        this.revenue = BigDecimal.ZERO;
        this.growth = BigDecimal.ZERO;
        this.ratio = BigDecimal.ZERO;
        this.sections = new ArrayList();
        this.target = BigDecimal.ZERO;
        // limit defaults to 58, while count and offset start at 0.
        this.limit = 58;
        this.mean = BigDecimal.ZERO;
        this.spread = BigDecimal.ZERO;
        this.decline = BigDecimal.ZERO;
        this.version = 0;
        this.profit = BigDecimal.ZERO;
        this.closing = BigDecimal.ZERO;
        this.count = 0;
        this.offset = 0;
        this.margin = BigDecimal.ZERO;
        this.delta = BigDecimal.ZERO;
        this.trough = BigDecimal.ZERO;
        this.peak = BigDecimal.ZERO;
        this.opening = BigDecimal.ZERO;
    }

    public java.math.BigDecimal age = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal basicDa = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal basicDaIncrease = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal basicDaIncreaseType = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal contributionLimitType = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal currentAge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal currentBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal currentBalancePercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal currentPensionBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal employeeContributionPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal employerContributionPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal epsBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incrementType = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maturityAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal monthlyRows = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal monthlySalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pfBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal retirementAge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal salaryIncrement = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalDeposits = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalEmployeeContribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalEmployerContribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPensionContribution = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal wageCeilingOption = java.math.BigDecimal.ZERO;
    public java.util.ArrayList yearlyRows = new java.util.ArrayList<>();
}
