package app.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * id, title and ratio come from initializers, which run before the constructor body.
 */
public final class Report3 {
    public int id = 0;
    public String title = "";
    public double ratio = 0.0d;
        public BigDecimal open;
    public BigDecimal close;
    public Date startDate;
        public BigDecimal high;
    public BigDecimal low;
    public Date endDate;
        public BigDecimal volume;
    public Date postedDate;
        public BigDecimal change;
    public String symbol;
        public BigDecimal average;
    public BigDecimal median;
    public String region;
            public BigDecimal first;
    public String category;
    public BigDecimal second;
    public boolean active;
        public BigDecimal third;
    public BigDecimal fourth;
    public BigDecimal fifth;
        public BigDecimal sixth;
    public BigDecimal seventh;
        public int count;
    public boolean archived;

    /**
     * Amounts start at zero, text at empty strings, and active and archived at false, so no field
     * is null.
     */
    public Report3() {
        BigDecimal zero = BigDecimal.ZERO;
                open = zero;
        close = zero;
        // Each date field gets its own Date of the construction time; Date is mutable, so separate
        // instances keep an edit to one from showing in the others.
        startDate = new Date();
                high = zero;
        low = zero;
        endDate = new Date();
                volume = zero;
        postedDate = new Date();
                change = zero;
        symbol = "";
                average = zero;
        median = zero;
        region = "";
                first = zero;
        category = "";
        second = zero;
        active = false;
                third = zero;
        fourth = zero;
        fifth = zero;
                sixth = zero;
        seventh = zero;
                count = 0;
        archived = false;
    }
}
