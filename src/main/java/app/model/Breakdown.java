/*
 * Plain mutable record of seventeen BigDecimal amounts, each starting at ZERO, with no logic;
 * callers read and write the public fields directly, and the constructor ignores its argument, so
 * every new instance is identical.
 */
package app.model;

import java.math.BigDecimal;

/**
 * Section 80C deduction amounts of one financial year, in the column order of
 * table_it_deductions_80c.
 */
public final class Breakdown {
    /**
     * The numeric suffix carries the column position, so renaming or reordering these fields
     * changes which column each value lines up with.
     */
    public BigDecimal amount01 = BigDecimal.ZERO;
    public BigDecimal amount02 = BigDecimal.ZERO;
    public BigDecimal amount03 = BigDecimal.ZERO;
    public BigDecimal amount04 = BigDecimal.ZERO;
    public BigDecimal amount05 = BigDecimal.ZERO;
    public BigDecimal amount06 = BigDecimal.ZERO;
    public BigDecimal amount07 = BigDecimal.ZERO;
    public BigDecimal amount08 = BigDecimal.ZERO;
    public BigDecimal amount09 = BigDecimal.ZERO;
    public BigDecimal amount10 = BigDecimal.ZERO;
    public BigDecimal amount11 = BigDecimal.ZERO;
    public BigDecimal amount12 = BigDecimal.ZERO;
    public BigDecimal amount13 = BigDecimal.ZERO;
    public BigDecimal amount14 = BigDecimal.ZERO;
    public BigDecimal amount15 = BigDecimal.ZERO;
    public BigDecimal amount16 = BigDecimal.ZERO;
    public BigDecimal amount17 = BigDecimal.ZERO;

    /**
     * variant is neither stored nor read.
     */
    public Breakdown(int variant) {
    }
}
