/*
 * Holds one invoice's number, amounts, terms, customer and paid flag, with amounts at
 * BigDecimal.ZERO, counts at 0, an empty name and paid false.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class InvoiceRecord {
    public int invoiceNumber = 0;
    public BigDecimal subtotal = BigDecimal.ZERO;
    public boolean paid = false;
    /**
     * lineCount is a separate int, not derived from lines, so it matches lines.size() only when
     * callers keep both in step.
     */
    public int lineCount = 0;
    public BigDecimal shipping = BigDecimal.ZERO;
    public BigDecimal handling = BigDecimal.ZERO;
    public BigDecimal insurance = BigDecimal.ZERO;
    public BigDecimal grandTotal = BigDecimal.ZERO;
    public BigDecimal outstanding = BigDecimal.ZERO;
    public BigDecimal roundingAdjust = BigDecimal.ZERO;
    public int termDays = 0;
    public String customerName = "";
    public BigDecimal deposit = BigDecimal.ZERO;
    public BigDecimal credit = BigDecimal.ZERO;
    public ArrayList lines = new ArrayList<>();
    public ArrayList payments = new ArrayList<>();
}
