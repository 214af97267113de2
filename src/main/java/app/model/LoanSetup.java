/*
 * Mutable setup holder that defaults to a fixed name, an empty note, term one and a zero rate.
 */
package app.model;

import java.math.BigDecimal;

public final class LoanSetup {
    public String name = "Default_Advanced_Loan_468";
    public String note = "";
    public int term = 1;
    public BigDecimal rate = BigDecimal.ZERO;
}
