/*
 * Mutable profile holder with zero amounts, empty strings and two raw lists. The constructor
 * creates both lists, so items and history are non-null and empty on each new instance, and their
 * elements must be cast when read.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Profile2 {
    public int rank = 0;
    public int count = 0;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal rate = BigDecimal.ZERO;
    public BigDecimal limit = BigDecimal.ZERO;
    public BigDecimal minimum = BigDecimal.ZERO;
    public BigDecimal fee = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public String code = "";
    public String category = "";
    public ArrayList items;
    public ArrayList history;

    public Profile2() {
        this.items = new ArrayList();
        this.history = new ArrayList();
    }
}
