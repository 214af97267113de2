package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One RPLI Children Policy calculation. Amounts start at BigDecimal.ZERO and counts at 0, and
 * each instance owns its raw yearly (orderItems) and monthly (orderPayments) row lists.
 */
public final class OrderRecord {
    public int age = 0;
    public BigDecimal sumAssured = BigDecimal.ZERO;
    public int term = 0;
    public BigDecimal premium = BigDecimal.ZERO;
    public BigDecimal totalPremium = BigDecimal.ZERO;
    public BigDecimal totalBonus = BigDecimal.ZERO;
    public BigDecimal maturityAmount = BigDecimal.ZERO;
    public int maturityAge = 0;
    public String description = "";
    public BigDecimal sumAssuredPercentage = BigDecimal.ZERO;
    public BigDecimal bonusPercentage = BigDecimal.ZERO;
    public ArrayList orderItems = new ArrayList<>();
    public ArrayList orderPayments = new ArrayList<>();
}
