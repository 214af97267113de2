package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Portfolio2 {
    public BigDecimal start;
    public BigDecimal end;
    public int count;
    public BigDecimal minimum;
    public BigDecimal maximum;
    public BigDecimal mean;
    public BigDecimal median;
    public BigDecimal total;
    public ArrayList holdings;
    public ArrayList history;

    /**
     * Zeroes all statistics and gives each instance its own empty lists, so adding holdings or
     * history never touches another portfolio.
     */
    public Portfolio2() {
        BigDecimal zero = BigDecimal.ZERO;
        start = zero;
        end = zero;
        count = 0;
        minimum = zero;
        maximum = zero;
        mean = zero;
        median = zero;
        total = zero;
        holdings = new ArrayList<>();
        history = new ArrayList<>();
    }
}
