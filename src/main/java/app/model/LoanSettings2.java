/*
 * Mutable settings holder that defaults to a fixed name, a one-year term, a zero rate and
 * frequency one.
 */
package app.model;

import java.math.BigDecimal;

public final class LoanSettings2 {
    public String name = "Default_Advanced_Loan_468";
    public int termYears = 1;
    public BigDecimal defaultRate = BigDecimal.ZERO;
    public int frequency = 1;
}
