package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Holding2 {
    public int id = 0;
    public BigDecimal quantity;
    public int lot;
    public BigDecimal cost;
    public BigDecimal value;
    public BigDecimal price;
    public BigDecimal weight;
    public int days;
    public String symbol;
    public BigDecimal gain;
    public BigDecimal loss;
    public ArrayList lots;
    public ArrayList events;

    /**
     * Zeroes the amounts and gives each holding its own empty lots and events lists. The int lot
     * and the list lots are separate fields.
     */
    public Holding2() {
        BigDecimal zero = BigDecimal.ZERO;
                quantity = zero;
        lot = 0;
        cost = zero;
        value = zero;
        price = zero;
        weight = zero;
        days = 0;
        symbol = "";
        gain = zero;
        loss = zero;
        lots = new ArrayList<>();
        events = new ArrayList<>();
    }
}
