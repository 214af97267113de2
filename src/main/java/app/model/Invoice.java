/*
 * Mutable holder grouping ten BigDecimal amounts, two int ages, one description string and two row
 * lists: lines of Loan and payments of MonthlyRow. Nothing is computed in it.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * All amounts start at ZERO and both lists start empty and unshared; resultsDescription is "" rather than
 * null.
 */
public final class Invoice {
    public BigDecimal sumAssured;
    public BigDecimal late;
    public String resultsDescription;
    public BigDecimal penalty;
    public BigDecimal premiumAmount;
    public BigDecimal totalPremiumPaid;
    public BigDecimal bonusEarned;
    public BigDecimal firstMoneyBack;
    public BigDecimal secondMoneyBack;
    public int age;
    /**
     * finalMoneyBack sits beside firstMoneyBack and secondMoneyBack. Nothing here sums the three
     * into maturityBenefit or any other total, so each must be set on its own.
     */
    public BigDecimal finalMoneyBack;
    public BigDecimal maturityBenefit;
    /**
     * Each Loan added here has null amounts unless its creator sets them, so code that sums row
     * amounts must fill every row first.
     */
    public ArrayList<Loan> lines;
    public int maturityAge;
    public ArrayList<MonthlyRow> payments;
    public Invoice() {
        this.sumAssured = BigDecimal.ZERO;
        // age starts at 0 and maturityAge at 0.
        this.age = 0;
        this.late = BigDecimal.ZERO;
        this.resultsDescription = "";
        this.penalty = BigDecimal.ZERO;
        this.premiumAmount = BigDecimal.ZERO;
        this.totalPremiumPaid = BigDecimal.ZERO;
        this.bonusEarned = BigDecimal.ZERO;
        this.firstMoneyBack = BigDecimal.ZERO;
        this.secondMoneyBack = BigDecimal.ZERO;
        this.finalMoneyBack = BigDecimal.ZERO;
        this.maturityBenefit = BigDecimal.ZERO;
        this.lines = new ArrayList();
        this.maturityAge = 0;
        this.payments = new ArrayList();
    }
}
