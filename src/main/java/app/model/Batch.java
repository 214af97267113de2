package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Batch {
    public int entryAge = 0;
    public BigDecimal sumAssured;
    public int payingTerm;
    public BigDecimal premiumPerMonth;
    public BigDecimal totalPremium;
    public BigDecimal totalBonus;
    public BigDecimal maturityAmount;
    public int maturityAge;
    public String summaryText;
    public BigDecimal sumAssuredPercent;
    public BigDecimal bonusPercent;
    public ArrayList<Holding> yearlyRows;
    public ArrayList<DetailRow> monthlyRows;

    /**
     * Zeroes the amounts and counters, sets summaryText to an empty string, and gives each batch its own
     * empty yearlyRows and monthlyRows lists.
     */
    public Batch() {
        BigDecimal zero = BigDecimal.ZERO;
                sumAssured = zero;
        payingTerm = 0;
        premiumPerMonth = zero;
        totalPremium = zero;
        totalBonus = zero;
        maturityAmount = zero;
        maturityAge = 0;
        summaryText = "";
        sumAssuredPercent = zero;
        bonusPercent = zero;
        yearlyRows = new ArrayList<>();
        monthlyRows = new ArrayList<>();
    }
}
