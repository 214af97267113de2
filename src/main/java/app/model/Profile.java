package app.model;

import app.finance.PmjjbConstants;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * yearlyPremium starts as the shared PmjjbConstants.defaultAmount; BigDecimal is immutable, so
 * sharing it lets no Profile alter another's premium.
 */
public final class Profile {
    public BigDecimal yearlyPremium;
    public String description;
    public int payingYears;
    public BigDecimal totalPremiums;
    public ArrayList<PaymentRange> yearlyRows;
    public ArrayList<Bracket> monthlyRows;
    public int age;
    public Profile() {
        String[] KEYS = PmjjbConstants.keys;
        this.yearlyPremium = PmjjbConstants.defaultAmount;
        this.payingYears = 0;
        this.totalPremiums = BigDecimal.ZERO;
        this.description = "";
        this.yearlyRows = new ArrayList<>();
        this.monthlyRows = new ArrayList<>();
        this.age = 0;
    }
}
