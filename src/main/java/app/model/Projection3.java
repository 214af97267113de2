package app.model;

/**
 * age, term and maturityAge start at 0, the description is empty and the amounts are zero. Each
 * projection gets its own yearly and monthly row lists.
 */
public final class Projection3 {
    public int age = 0;
    public java.math.BigDecimal sumAssured = java.math.BigDecimal.ZERO;
    public int term;
    public java.math.BigDecimal monthlyPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalBonus = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal maturityAmount = java.math.BigDecimal.ZERO;
    public int maturityAge;
    public String description = "";
    public java.math.BigDecimal sumAssuredPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal bonusPercent = java.math.BigDecimal.ZERO;
    public java.util.ArrayList yearlyRows = new java.util.ArrayList<>();
    public java.util.ArrayList monthlyRows = new java.util.ArrayList<>();
}
