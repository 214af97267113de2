package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * id is set by its initializer; the constructor zeroes the rest and gives each instance its own
 * lists.
 */
public final class Schedule22 {
    public int id = 0;
    public BigDecimal amount;
    public int term;
    public BigDecimal rate;
    public BigDecimal payment;
    public BigDecimal fees;
    public BigDecimal tax;
    public int frequency;
    public String note;
    public BigDecimal balance;
    public BigDecimal total;
    public ArrayList entries;
    public ArrayList events;

    /**
     * term and frequency start at 0, and note starts as an empty string rather than null.
     */
    public Schedule22() {
        BigDecimal zero = BigDecimal.ZERO;
                amount = zero;
        term = 0;
        rate = zero;
        payment = zero;
        fees = zero;
        tax = zero;
        frequency = 0;
        note = "";
        balance = zero;
        total = zero;
        entries = new ArrayList<>();
        events = new ArrayList<>();
    }
}
