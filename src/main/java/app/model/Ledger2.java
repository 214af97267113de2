package app.model;

/**
 * Mutable holder of running amounts and counts. All fields are public and written directly by
 * callers, so this class keeps no rule linking one field to another.
 */
public final class Ledger2 {
    public java.math.BigDecimal amountL = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountM = java.math.BigDecimal.ZERO;
    public int countS = 0;
    public int countT = 0;
    public int countU = 0;
    public int countV = 0;
    public int countW = 0;
    public java.math.BigDecimal amountK = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal mediclaimPremiumFamily = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal mediclaimPremiumParents = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal preventiveHealthCheckupCost = java.math.BigDecimal.ZERO;
    public int selfPhysicalDisability = 0;
    public int selfPhysicalDisabilitySevere = 0;
    public int dependentsPhysicalDisability = 0;
    public int dependentsPhysicalDisabilitySevere = 0;
    public java.math.BigDecimal medicalTreatmentCritical = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal educationLoanInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations100PercentAllowed = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations50PercentAllowed = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations100PercentAllowedWithLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations50PercentAllowedWithLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal savingsAccountInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fdRdAccountInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal homeLoanInterestSelf = java.math.BigDecimal.ZERO;
    public int whenPurchasedFirstHome = 0;
    public int fhbLoanDuring2016 = 0;
    public int fhbCostLt50Lakhs = 0;
    public int fhbLoanLt35Lakhs = 0;
    public int fhb80eeaLoanAfter2019 = 0;
    public int fhb80eeaCostLt45Lakhs = 0;
    public int electricVehicleLoanAfter2019 = 0;
    public java.math.BigDecimal electricVehicleLoanInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    /**
     * Every BigDecimal here starts as the shared ZERO constant. BigDecimal is immutable, so an
     * update replaces the reference and never changes a value another field also holds.
     */
    public java.math.BigDecimal openingBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal closingBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netBalance = java.math.BigDecimal.ZERO;
    public int countA;
    public int countB;
    public int countC;
    public int countD;
    public java.math.BigDecimal amountA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountC = java.math.BigDecimal.ZERO;
    public int countE;
    public java.math.BigDecimal amountD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountJ = java.math.BigDecimal.ZERO;
    public int countF;
    public int countG;
    public int countH;
    public int countI;
    public int countJ;
    /**
     * Defaults to 2 decimal places. Nothing in this class rounds to it, so the value only matters
     * to code that reads it.
     */
    public int scale = 2;
    public java.math.BigDecimal amountN = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountO = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountP = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountQ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountR = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountS = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountT = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountU = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountV = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountW = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountX = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountY = java.math.BigDecimal.ZERO;

    // Every variant starts from the same defaults set above.
    public Ledger2(int seed) {
    }
}
