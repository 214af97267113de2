/*
 * Mutable holder for one expense entry: three int codes, a description and five decimal amounts,
 * all starting at zero or empty, so a newly built instance holds no nulls.
 */
package app.model;

import java.math.BigDecimal;

public final class Expense {
    public int month = 0;
    public int category = 0;
    public int frequency = 0;
    public String description = "";
    public BigDecimal amount = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public BigDecimal fee = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;
    public BigDecimal cost = BigDecimal.ZERO;
}
