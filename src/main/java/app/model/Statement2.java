package app.model;

/**
 * entryAge and maturityAge start at 0 and description is empty. Each instance gets its
 * own yearly and monthly row lists. Nothing here ties term to the size of yearlyRows.
 */
public final class Statement2 {
    public int entryAge = 0;
    public java.math.BigDecimal sumAssured = java.math.BigDecimal.ZERO;
    public int term;
    public java.math.BigDecimal monthlyPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalBonus = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal firstMoneyBack = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal secondMoneyBack = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal thirdMoneyBack = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal finalMoneyBack = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalBenefit = java.math.BigDecimal.ZERO;
    public int maturityAge;
    public String description = "";
    public java.math.BigDecimal sumAssuredPercent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal bonusPercent = java.math.BigDecimal.ZERO;
    public java.util.ArrayList yearlyRows = new java.util.ArrayList<>();
    public java.util.ArrayList monthlyRows = new java.util.ArrayList<>();
}
