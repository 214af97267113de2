/*
 * Mutable schedule holder whose amounts start at zero and whose raw entries list starts empty.
 * frequency defaults to 15 rather than zero, so code that reads it before setting it gets 15.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Schedule2 {
    public int period = 0;
    public int frequency = 15;
    public BigDecimal principal = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public BigDecimal payment = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal extra = BigDecimal.ZERO;
    public BigDecimal escrow = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;
    public ArrayList entries = new ArrayList();
}
