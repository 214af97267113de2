/*
 * Groups one account's balances, totals, reserve, adjustment and interest, each starting at
 * BigDecimal.ZERO, with an empty label and two raw lists that each instance creates empty, so
 * their elements come back as Object.
 */
package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class AccountRecord {
    public BigDecimal openingBalance = BigDecimal.ZERO;
    public BigDecimal closingBalance = BigDecimal.ZERO;
    public BigDecimal debitTotal = BigDecimal.ZERO;
    public BigDecimal creditTotal = BigDecimal.ZERO;
    public BigDecimal reserve = BigDecimal.ZERO;
    public String label = "";
    public BigDecimal adjustment = BigDecimal.ZERO;
    public BigDecimal interest = BigDecimal.ZERO;
    public ArrayList entries = new ArrayList<>();
    public ArrayList notes = new ArrayList<>();
}
