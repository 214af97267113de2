/*
 * Mutable plan holder. Its constructor sets every BigDecimal to ZERO and riders to a fresh empty
 * raw list. Every int starts at 0 except term and scale.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Plan {
    public int minAge;
    public BigDecimal annual;
    /**
     * scale starts at 8 and term at 3. They are only stored here, and no rounding or loop in this
     * class reads them.
     */
    public int scale;
    public ArrayList riders;
    public int maxAge;
    public BigDecimal base;
    public int renewals;
    public BigDecimal premium;
    public BigDecimal deductible;
    public int term;
    public BigDecimal coverage;
    public BigDecimal adjust;
    public BigDecimal upfront;
    public BigDecimal monthly;
    public Plan() {
        this.premium = BigDecimal.ZERO;
        this.deductible = BigDecimal.ZERO;
        this.term = 3;
        this.coverage = BigDecimal.ZERO;
        this.renewals = 0;
        this.minAge = 0;
        this.maxAge = 0;
        this.scale = 8;
        this.base = BigDecimal.ZERO;
        this.adjust = BigDecimal.ZERO;
        this.upfront = BigDecimal.ZERO;
        this.monthly = BigDecimal.ZERO;
        this.annual = BigDecimal.ZERO;
        this.riders = new ArrayList();
    }
}
