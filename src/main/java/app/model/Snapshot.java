/*
 * Mutable holder whose constructor sets every BigDecimal to ZERO, day and month to 0, and entries
 * and events to fresh empty raw lists.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Snapshot {
    public BigDecimal open;
    public int day;
    public BigDecimal volume;
    public BigDecimal average;
    public BigDecimal low;
    public BigDecimal close;
    public ArrayList entries;
    public ArrayList events;
    public int month;
    /**
     * change starts at ZERO and is not derived from open and close here, so it must be set along
     * with them.
     */
    public BigDecimal change;
    public BigDecimal high;
    public Snapshot() {
        this.open = BigDecimal.ZERO;
        this.day = 0;
        this.volume = BigDecimal.ZERO;
        this.average = BigDecimal.ZERO;
        this.low = BigDecimal.ZERO;
        this.close = BigDecimal.ZERO;
        this.entries = new ArrayList();
        this.events = new ArrayList();
        this.month = 0;
        this.change = BigDecimal.ZERO;
        this.high = BigDecimal.ZERO;
    }
}
