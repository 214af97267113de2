package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * All amounts start at ZERO and both lists start empty and unshared; currency is "" rather than
 * null.
 */
public final class Invoice {
    public BigDecimal subtotal;
    public BigDecimal late;
    public String currency;
    public BigDecimal penalty;
    public BigDecimal due;
    public BigDecimal total;
    public BigDecimal tax;
    public BigDecimal balance;
    public BigDecimal discount;
    public int number;
    public BigDecimal shipping;
    public BigDecimal paid;
    public ArrayList lines;
    public int days;
    public ArrayList payments;
    public Invoice() {
        this.subtotal = BigDecimal.ZERO;
        // number starts at 0 and days at 0; nothing here assigns a sequence.
        this.number = 0;
        this.late = BigDecimal.ZERO;
        this.currency = "";
        this.penalty = BigDecimal.ZERO;
        this.due = BigDecimal.ZERO;
        this.total = BigDecimal.ZERO;
        this.tax = BigDecimal.ZERO;
        this.balance = BigDecimal.ZERO;
        this.discount = BigDecimal.ZERO;
        this.shipping = BigDecimal.ZERO;
        this.paid = BigDecimal.ZERO;
        this.lines = new ArrayList();
        this.days = 0;
        this.payments = new ArrayList();
    }
}
