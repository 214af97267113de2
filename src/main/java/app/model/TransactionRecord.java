/*
 * Holds one transaction's identifiers, status, amounts, dates and flags; amounts start at
 * BigDecimal.ZERO, numbers at 0, strings empty and flags false.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Date;

public final class TransactionRecord {
    public int sequence = 0;
    public String reference = "";
    public int status = 0;
    public String memo = "";
    /**
     * ratio is a double, so unlike the BigDecimal amounts it carries binary floating-point
     * rounding.
     */
    public double ratio = 0;
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal payment = BigDecimal.ZERO;
    /**
     * Each Date field gets its own new Date holding the moment the record is built, so
     * createdDate, postedDate and dueDate start near-equal at construction time rather than null.
     */
    public Date createdDate = new Date();
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal surcharge = BigDecimal.ZERO;
    public Date postedDate = new Date();
    public BigDecimal commission = BigDecimal.ZERO;
    public Date dueDate = new Date();
    public BigDecimal penalty = BigDecimal.ZERO;
    public String currency = "";
    public BigDecimal refund = BigDecimal.ZERO;
    public BigDecimal gross = BigDecimal.ZERO;
    public boolean cleared = false;
    public BigDecimal levy = BigDecimal.ZERO;
    public BigDecimal margin = BigDecimal.ZERO;
    public BigDecimal creditLimit = BigDecimal.ZERO;
    public BigDecimal floor = BigDecimal.ZERO;
    public BigDecimal ceiling = BigDecimal.ZERO;
    public int version = 0;
    public boolean archived = false;
}
