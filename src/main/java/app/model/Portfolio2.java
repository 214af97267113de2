package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Portfolio2 {
    public BigDecimal amount;
    public BigDecimal rate;
    public int years;
    public BigDecimal maturityAmount;
    public BigDecimal totalDeposits;
    public BigDecimal totalInterest;
    public BigDecimal depositPercent;
    public BigDecimal interestPercent;
    public ArrayList yearlyBreakdown;
    public ArrayList monthlyBreakdown;

    /**
     * Zeroes all statistics and gives each instance its own empty lists, so adding yearly or
     * monthly rows never touches another portfolio.
     */
    public Portfolio2() {
        BigDecimal zero = BigDecimal.ZERO;
        amount = zero;
        rate = zero;
        years = 0;
        maturityAmount = zero;
        totalDeposits = zero;
        totalInterest = zero;
        depositPercent = zero;
        interestPercent = zero;
        yearlyBreakdown = new ArrayList<>();
        monthlyBreakdown = new ArrayList<>();
    }
}
