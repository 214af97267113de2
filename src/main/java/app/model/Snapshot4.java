package app.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * id, code, version, label and ratio come from initializers that run before the constructor body.
 */
public final class Snapshot4 {
    public int id = 0;
    public String code = "";
    public int version = 0;
    public String label = "";
    public double ratio = 0.0d;
        public BigDecimal open;
    public BigDecimal close;
    public Date openedAt;
        public BigDecimal high;
    public BigDecimal low;
    public Date closedAt;
        public BigDecimal volume;
    public Date updatedAt;
        public BigDecimal change;
    public String note;
        public BigDecimal average;
    public BigDecimal median;
    public boolean active;
        public BigDecimal first;
    public BigDecimal second;
    public BigDecimal third;
    public BigDecimal fourth;
    public BigDecimal fifth;
        public int sequence;
    public boolean closed;

    /**
     * Amounts start at zero, note at an empty string, and active and closed at false.
     */
    public Snapshot4() {
        BigDecimal zero = BigDecimal.ZERO;
                open = zero;
        close = zero;
        // openedAt, closedAt and updatedAt each get a separate Date of the construction time; Date
        // is mutable, so sharing one instance would link their changes.
        openedAt = new Date();
                high = zero;
        low = zero;
        closedAt = new Date();
                volume = zero;
        updatedAt = new Date();
                change = zero;
        note = "";
                average = zero;
        median = zero;
        active = false;
                first = zero;
        second = zero;
        third = zero;
        fourth = zero;
        fifth = zero;
                sequence = 0;
        closed = false;
    }
}
