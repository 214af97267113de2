/*
 * Mutable settings holder. Its constructor sets every BigDecimal to ZERO and rules to a fresh
 * empty raw list. Every int starts at 0 except decimals and maxItems.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Settings {
    public BigDecimal step;
    public BigDecimal minimum;
    /**
     * scale starts at 0 and decimals at 3. They are separate fields, and nothing here ties one to
     * the other.
     */
    public int scale;
    public BigDecimal fee;
    public ArrayList rules;
    public int decimals;
    /**
     * minimum and maximum start equal at ZERO, as do floor and ceiling. Nothing here enforces
     * minimum ≤ maximum or floor ≤ ceiling, so callers must keep those orders themselves.
     */
    public BigDecimal maximum;
    public int period;
    public int retries;
    public BigDecimal rate;
    public int timeout;
    public int mode;
    public BigDecimal floor;
    public int rounding;
    public BigDecimal ceiling;
    public int maxItems;
    public BigDecimal margin;
    public BigDecimal threshold;
    public int offset;
    public BigDecimal buffer;
    public Settings() {
        this.step = BigDecimal.ZERO;
        this.minimum = BigDecimal.ZERO;
        this.scale = 0;
        this.fee = BigDecimal.ZERO;
        this.rules = new ArrayList();
        this.decimals = 3;
        this.maximum = BigDecimal.ZERO;
        this.period = 0;
        this.retries = 0;
        this.rate = BigDecimal.ZERO;
        this.timeout = 0;
        this.mode = 0;
        this.floor = BigDecimal.ZERO;
        this.rounding = 0;
        this.ceiling = BigDecimal.ZERO;
        // maxItems starts at 8. It is only stored, and nothing in this class checks rules or any
        // list against it.
        this.maxItems = 8;
        this.margin = BigDecimal.ZERO;
        this.threshold = BigDecimal.ZERO;
        this.offset = 0;
        this.buffer = BigDecimal.ZERO;
    }
}
