package app.model;

import java.math.BigDecimal;

/**
 * No constructor: floor and rate are null, and rank is 0.
 */
public final class Bracket {
    public int rank;
    public BigDecimal floor;
    public BigDecimal rate;
}
