/*
 * Holds one flat record of BigDecimal amounts and int counters and markers, with no behaviour
 * beyond a constructor that ignores its seed. Every BigDecimal field starts at BigDecimal.ZERO,
 * and every int field starts at 0, set explicitly or by Java's default, except scale, which starts
 * at 2. All fields are public and mutable, so callers read and write them directly. Nothing in the
 * class keeps any two fields consistent or recomputes one from others.
 */
package app.model;

public final class Ledger2 {
    /**
     * Amounts are immutable BigDecimal values, so an update needs reassignment such as amountL =
     * amountL.add(x); calling add without assigning leaves the field at its old value.
     */
    public java.math.BigDecimal amountL = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountM = java.math.BigDecimal.ZERO;
    /**
     * countS to countW are set to 0 explicitly, while countA to countJ below have no initializer
     * and get the same 0 by default, so both groups start alike.
     */
    public int countS = 0;
    public int countT = 0;
    public int countU = 0;
    public int countV = 0;
    public int countW = 0;
    public java.math.BigDecimal amountK = java.math.BigDecimal.ZERO;
    /**
     * From here to otherDeductions, the premium, cost, interest and donation amounts are stored as
     * given; the class caps, sums or validates none of them.
     */
    public java.math.BigDecimal mediclaimPremiumFamily = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal mediclaimPremiumParents = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal preventiveHealthCheckupCost = java.math.BigDecimal.ZERO;
    /**
     * These disability markers are ints, not booleans, and start at 0. Nothing restricts them to 0
     * or 1, so any int value, negative included, is stored as given.
     */
    public int selfPhysicalDisability = 0;
    public int selfPhysicalDisabilitySevere = 0;
    public int dependentsPhysicalDisability = 0;
    public int dependentsPhysicalDisabilitySevere = 0;
    public java.math.BigDecimal medicalTreatmentCritical = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal educationLoanInterest = java.math.BigDecimal.ZERO;
    /**
     * The four donation amounts are kept in separate fields, and no percentage or limit is applied
     * to them here.
     */
    public java.math.BigDecimal donations100PercentAllowed = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations50PercentAllowed = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations100PercentAllowedWithLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations50PercentAllowedWithLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal savingsAccountInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fdRdAccountInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal homeLoanInterestSelf = java.math.BigDecimal.ZERO;
    /**
     * The home-purchase and vehicle markers that follow are ints starting at 0 with no range
     * check; reading one gives only what a caller last stored.
     */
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
     * netBalance is not derived from openingBalance and closingBalance; after setting opening to
     * 100 and closing to 140, netBalance still reads 0 until a caller assigns it.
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
     * scale is the only field that starts at a non-zero value; precision further down has no
     * initializer and starts at 0, and nothing here links the two.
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

    /**
     * Java runs field initializers in textual order before the constructor body, so the fields
     * declared after the constructor get their defaults too, and the empty constructor overwrites
     * none of them.
     */
    public java.math.BigDecimal accrued = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amortization = java.math.BigDecimal.ZERO;
    /**
     * amountUpperA to amountUpperJ are distinct from amountA to amountJ, so writing amountA leaves
     * amountUpperA at zero.
     */
    public java.math.BigDecimal amountUpperA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperB = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperC = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperD = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperE = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperH = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperI = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountUpperJ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal amountZ = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal assets = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal bondBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal bookValue = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal capital = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal closingCash = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal criticalDiseases = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal criticalIllness = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal criticalTreatment = java.math.BigDecimal.ZERO;
    /**
     * dayCount, monthCount, weekCount, yearCount and periodCount are separate ints starting at 0.
     * Setting monthCount to 12 leaves yearCount at 0, since none is computed from another.
     */
    public int dayCount;
    public java.math.BigDecimal deficit = java.math.BigDecimal.ZERO;
    /**
     * These disability amounts are BigDecimal fields kept apart from the int markers such as
     * selfPhysicalDisability above, so changing one set never changes the other.
     */
    public java.math.BigDecimal dependentDisability = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal dependentsDisabled = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal dependentsDisabledSevere = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal depositInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal depreciation = java.math.BigDecimal.ZERO;
    public int disabilityStatus;
    public int disabilityType;
    public java.math.BigDecimal dividends = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations100Percent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations100PercentWithLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations50Percent = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal donations50PercentWithLimit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal eduLoanInterest = java.math.BigDecimal.ZERO;
    public int electricVehicle;
    public java.math.BigDecimal equity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal evLoanInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fairValue = java.math.BigDecimal.ZERO;
    /**
     * familyMediclaimPremium, mediclaimFamily and mediclaimPremiumFamily are three distinct
     * fields, and the same holds for the parents variants; a value stored in one is not visible
     * through the others.
     */
    public java.math.BigDecimal familyMediclaimPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fdRdInterest = java.math.BigDecimal.ZERO;
    /**
     * fdrdInterest differs from fdRdInterest only in letter case. Java names are case-sensitive,
     * so these are two fields, and reading fdrdInterest after setting fdRdInterest to 500 still
     * gives 0.
     */
    public java.math.BigDecimal fdrdInterest = java.math.BigDecimal.ZERO;
    public int firstHome;
    public java.math.BigDecimal firstHomeCost = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal firstHomeCostSec80EEA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal firstHomeLoan = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal firstHomePeriod = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal firstHomePeriodSec80EEA = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal goodwill = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal healthCheckup = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal homeLoanInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal inventory = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal liabilities = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal loanBalance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal marketValue = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal mediclaimFamily = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal mediclaimParents = java.math.BigDecimal.ZERO;
    public int monthCount;
    public java.math.BigDecimal openingCash = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal others = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal parentsMediclaimPremium = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal payables = java.math.BigDecimal.ZERO;
    public int periodCount;
    public int precision;
    public java.math.BigDecimal prepaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal preventiveHealthCheckup = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal provision = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal receivables = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rentPaid80gg = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rentPaidNoHra = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal reserveCash = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal residualValue = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal retained = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal savingsInterest = java.math.BigDecimal.ZERO;
    /**
     * sbAccInterest, sbInterest, savingsInterest and savingsAccountInterest are four independent
     * fields, each starting at zero.
     */
    public java.math.BigDecimal sbAccInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal sbInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80GG = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfDisability = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfDisabled = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfDisabledSevere = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shareValue = java.math.BigDecimal.ZERO;
    /**
     * slotA to slotE have no initializer and start at 0.
     */
    public int slotA;
    public int slotB;
    public int slotC;
    public int slotD;
    public int slotE;
    public java.math.BigDecimal surplus = java.math.BigDecimal.ZERO;
    public int weekCount;
    public int yearCount;
}
