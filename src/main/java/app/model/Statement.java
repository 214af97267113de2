/*
 * Mutable holder whose constructor sets every BigDecimal to ZERO, period to the empty string, the
 * three ints to 0, and notes and lines to fresh empty raw lists.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Statement {
    public ArrayList notes;
    /**
     * endBalance and closing are separate fields, as are startBalance and opening. Nothing here
     * keeps either pair equal.
     */
    public BigDecimal endBalance;
    public ArrayList lines;
    public BigDecimal opening;
    public int count;
    public BigDecimal closing;
    public int pageCount;
    public BigDecimal income;
    public BigDecimal expense;
    /**
     * net starts at ZERO alongside income and expense. Nothing here keeps it equal to their
     * difference.
     */
    public BigDecimal net;
    public String period;
    public int version;
    public BigDecimal startBalance;
    public Statement() {
        this.notes = new ArrayList();
        this.opening = BigDecimal.ZERO;
        this.count = 0;
        this.closing = BigDecimal.ZERO;
        this.period = "";
        this.income = BigDecimal.ZERO;
        this.expense = BigDecimal.ZERO;
        this.net = BigDecimal.ZERO;
        this.startBalance = BigDecimal.ZERO;
        this.version = 0;
        this.pageCount = 0;
        this.endBalance = BigDecimal.ZERO;
        this.lines = new ArrayList();
    }
}
