/*
 * Mutable account holder with no null fields. Its three BigDecimal amounts start at ZERO, the two
 * strings at the empty string and the four ints at 0. Each instance gets its own empty history and
 * links lists.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Account {
    public ArrayList history;
    public int level;
    public BigDecimal balance;
    public int kind;
    public String label;
    public int status;
    public BigDecimal limit;
    public int flags;
    public String currency;
    public ArrayList links;
    public BigDecimal available;
    public Account() {
        this.balance = BigDecimal.ZERO;
        this.history = new ArrayList();
        this.level = 0;
        this.kind = 0;
        this.limit = BigDecimal.ZERO;
        this.status = 0;
        this.currency = "";
        this.links = new ArrayList();
        this.label = "";
        this.flags = 0;
        this.available = BigDecimal.ZERO;
    }
}
