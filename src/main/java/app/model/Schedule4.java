/*
 * Holds one payment schedule's amounts, counters and label plus payment and event lists; the
 * constructor starts every amount at zero, every counter at 0 and label empty.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Schedule4 {
    public BigDecimal start;
    public BigDecimal end;
    public int term;
    public BigDecimal payment;
    public int period;
    public BigDecimal rate;
    public int count;
    public int frequency;
    public BigDecimal balance;
    public BigDecimal interest;
    public BigDecimal principal;
    public String label;
    public ArrayList payments;
    public ArrayList events;

    public Schedule4() {
        BigDecimal zero = BigDecimal.ZERO;
        start = zero;
        end = zero;
        term = 0;
        payment = zero;
        period = 0;
        rate = zero;
        count = 0;
        frequency = 0;
        balance = zero;
        interest = zero;
        principal = zero;
        label = "";
        // Raw lists, new per instance: element types go unchecked and reads need a cast.
        payments = new ArrayList<>();
        events = new ArrayList<>();
    }
}
