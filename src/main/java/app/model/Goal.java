/*
 * Mutable goal holder. Its constructor sets every BigDecimal to ZERO and name to the empty string.
 * It also gives each instance its own empty contributions list of Bounds and milestones list of
 * Position, whose elements start with null values.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Goal {
    public BigDecimal monthly;
    public BigDecimal interest;
    public String name;
    public BigDecimal target;
    public BigDecimal saved;
    public ArrayList<Bounds> contributions;
    public ArrayList<Position> milestones;
    public BigDecimal minimum;
    public BigDecimal progress;
    public BigDecimal remaining;
    public Goal() {
        this.monthly = BigDecimal.ZERO;
        this.interest = BigDecimal.ZERO;
        this.name = "";
        this.target = BigDecimal.ZERO;
        this.saved = BigDecimal.ZERO;
        this.contributions = new ArrayList<>();
        this.milestones = new ArrayList<>();
        this.minimum = BigDecimal.ZERO;
        this.progress = BigDecimal.ZERO;
        this.remaining = BigDecimal.ZERO;
    }
}
