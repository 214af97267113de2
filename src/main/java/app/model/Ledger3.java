package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Ledger3 {
    public BigDecimal debit;
    public BigDecimal credit;
    public BigDecimal opening;
    public BigDecimal closing;
    public BigDecimal net;
    public BigDecimal carry;
    public BigDecimal adjustment;
    public ArrayList debits;
    public ArrayList credits;

    /**
     * Zeroes the totals and gives each ledger its own empty debits and credits lists. Both are raw
     * lists, so element types aren't checked.
     */
    public Ledger3() {
        BigDecimal zero = BigDecimal.ZERO;
                debit = zero;
        credit = zero;
        opening = zero;
        closing = zero;
                net = zero;
        carry = zero;
        adjustment = zero;
        debits = new ArrayList<>();
        credits = new ArrayList<>();
    }
}
