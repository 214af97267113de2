/*
 * Holds one holding's inputs and results plus yearly Tranche rows and monthly rows. age comes from
 * its initializer and all other fields from the constructor, so none is null. Tranche has no
 * constructor, so rows added here arrive with null amounts unless the caller sets them.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Holding2 {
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
    public ArrayList<Tranche> yearlyRows;
    public ArrayList<MonthlyRow12> monthlyRows;

    /**
     * Zeroes the amounts and gives each holding its own empty yearlyRows and monthlyRows lists.
     */
    public Holding2() {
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
