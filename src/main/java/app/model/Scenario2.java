/*
 * Mutable scenario holding loan and cost amounts, a label and two typed lists. Every amount starts
 * at zero and the label starts empty. The constructor creates both lists, so on a new instance
 * payments is an empty list of Payment and schedule is an empty list of MonthlyRow5, and neither
 * needs a null check.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class Scenario2 {
    public int index = 0;
    public int count = 0;
    public int years = 0;
    public BigDecimal amount = BigDecimal.ZERO;
    public BigDecimal rate = BigDecimal.ZERO;
    public BigDecimal fees = BigDecimal.ZERO;
    public BigDecimal deposit = BigDecimal.ZERO;
    public BigDecimal price = BigDecimal.ZERO;
    public BigDecimal tax = BigDecimal.ZERO;
    public BigDecimal insurance = BigDecimal.ZERO;
    public BigDecimal payment = BigDecimal.ZERO;
    public BigDecimal balance = BigDecimal.ZERO;
    public BigDecimal total = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public String label = "";
    public ArrayList<Payment> payments;
    public ArrayList<MonthlyRow5> schedule;

    public Scenario2() {
        this.payments = new ArrayList<>();
        this.schedule = new ArrayList<>();
    }
}
