package app.model;

import java.math.BigDecimal;

/**
 * All twenty amounts are zero from their initializers before the constructor runs, and the
 * constructor does nothing with variant, so values can be accumulated at once.
 */
public final class Totals3 {
    public BigDecimal cost = BigDecimal.ZERO;
    public BigDecimal value = BigDecimal.ZERO;
    public BigDecimal income = BigDecimal.ZERO;
    public BigDecimal expense = BigDecimal.ZERO;
    public BigDecimal profit = BigDecimal.ZERO;
    public BigDecimal cashFlow = BigDecimal.ZERO;
    public BigDecimal equity = BigDecimal.ZERO;
    public BigDecimal debt = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal deposit = BigDecimal.ZERO;
    public BigDecimal rent = BigDecimal.ZERO;
    public BigDecimal vacancy = BigDecimal.ZERO;
    public BigDecimal maintenance = BigDecimal.ZERO;
    public BigDecimal reserve = BigDecimal.ZERO;
    public BigDecimal net = BigDecimal.ZERO;
    public BigDecimal gain = BigDecimal.ZERO;

    // Every variant starts with all amounts at zero.
    public Totals3(int variant) {
    }
}
