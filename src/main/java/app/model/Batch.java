package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Batch {
    public int id = 0;
    public BigDecimal amount;
    public int size;
    public BigDecimal rate;
    public BigDecimal fee;
    public BigDecimal tax;
    public BigDecimal total;
    public int count;
    public String code;
    public BigDecimal balance;
    public BigDecimal reserve;
    public ArrayList items;
    public ArrayList records;

    /**
     * Zeroes the amounts and counters, sets code to an empty string, and gives each batch its own
     * empty items and records lists.
     */
    public Batch() {
        BigDecimal zero = BigDecimal.ZERO;
                amount = zero;
        size = 0;
        rate = zero;
        fee = zero;
        tax = zero;
        total = zero;
        count = 0;
        code = "";
        balance = zero;
        reserve = zero;
        items = new ArrayList<>();
        records = new ArrayList<>();
    }
}
