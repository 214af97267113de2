package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Ledger3 {
    public BigDecimal monthlyDeposit;
    public BigDecimal interestRate;
    public BigDecimal maturityAmount;
    public BigDecimal totalDeposits;
    public BigDecimal totalInterest;
    public BigDecimal depositPercentage;
    public BigDecimal interestPercentage;
    public ArrayList yearlyEstimates;
    public ArrayList monthlyEstimates;

    /**
     * Zeroes the totals and gives each ledger its own empty yearly and monthly estimate lists. Both are raw
     * lists, so element types aren't checked.
     */
    public Ledger3() {
        BigDecimal zero = BigDecimal.ZERO;
                monthlyDeposit = zero;
        interestRate = zero;
        maturityAmount = zero;
        totalDeposits = zero;
                totalInterest = zero;
        depositPercentage = zero;
        interestPercentage = zero;
        yearlyEstimates = new ArrayList<>();
        monthlyEstimates = new ArrayList<>();
    }
}
