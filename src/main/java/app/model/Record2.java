package app.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * id, code, year, name and rank come from initializers; the constructor sets the rest.
 */
public final class Record2 {
    public int id = 0;
    public String code = "";
    public int year = 0;
    public String name = "";
    public int rank = 0;
    public BigDecimal cost;
    public BigDecimal value;
    public Date acquired;
    public BigDecimal proceeds;
    public BigDecimal basis;
    public Date sold;
    public BigDecimal gain;
    public Date settled;
    public String memo;
    public BigDecimal fee;
    public boolean held;
    public BigDecimal shortTerm;
    public BigDecimal longTerm;
    public BigDecimal net;
    public BigDecimal adjustment;
    public int lots;

    public Record2() {
        BigDecimal zero = BigDecimal.ZERO;
                cost = zero;
        value = zero;
        // acquired, sold and settled each get a separate Date of the construction time. Because
        // sold and settled are never null, a null check can't tell whether they were set.
        acquired = new Date();
                proceeds = zero;
        basis = zero;
        sold = new Date();
                gain = zero;
        settled = new Date();
        memo = "";
        fee = zero;
        held = false;
                shortTerm = zero;
        longTerm = zero;
        net = zero;
        adjustment = zero;
                lots = 0;
    }
}
