package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * age is set by its initializer; the constructor zeroes the rest and gives each instance its own
 * lists.
 */
public final class Schedule22 {
    public int age = 0;
    public BigDecimal sumAssured;
    public int term;
    public BigDecimal monthlyPremium;
    public BigDecimal totalPremium;
    public BigDecimal totalBonus;
    public BigDecimal maturityAmount;
    public int maturityAge;
    public String description;
    public BigDecimal sumAssuredPercent;
    public BigDecimal bonusPercent;
    public ArrayList<Levels> yearlyRows;
    public ArrayList<MonthlyRow11> monthlyRows;

    /**
     * term and maturityAge start at 0, and description starts as an empty string rather than null.
     */
    public Schedule22() {
        BigDecimal zero = BigDecimal.ZERO;
                sumAssured = zero;
        term = 0;
        monthlyPremium = zero;
        totalPremium = zero;
        totalBonus = zero;
        maturityAmount = zero;
        maturityAge = 0;
        description = "";
        sumAssuredPercent = zero;
        bonusPercent = zero;
        yearlyRows = new ArrayList<>();
        monthlyRows = new ArrayList<>();
    }
}
