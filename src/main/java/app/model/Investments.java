package app.model;

import java.math.BigDecimal;

/**
 * Section 80C / NPS investments, as tax.IncomeTaxCalculator reads and writes them.
 * Amounts start at ZERO, flags at 0.
 */
public final class Investments {
    /**
     * Plain mutable holder of twenty BigDecimal investment amounts, all starting at ZERO, so a
     * fresh instance adds nothing to any sum; it has no constructor or methods, and callers read
     * and write the public fields directly.
     */
    public BigDecimal additionalNpsContribution = BigDecimal.ZERO;
    public BigDecimal annuityPlan = BigDecimal.ZERO;
    public BigDecimal elssInvestment = BigDecimal.ZERO;
    public BigDecimal employerNpsContribution = BigDecimal.ZERO;
    /**
     * Home-loan principal is held here, while the interest on such loans is held in Deductions.
     */
    public BigDecimal homeLoanPrincipal = BigDecimal.ZERO;
    public BigDecimal infrastructureBonds = BigDecimal.ZERO;
    public BigDecimal lifeInsurancePremium = BigDecimal.ZERO;
    /**
     * Own, additional and employer NPS contributions are three separate fields, so each can be
     * read on its own.
     */
    public BigDecimal npsContribution = BigDecimal.ZERO;
    public BigDecimal nscInvestment = BigDecimal.ZERO;
    public BigDecimal otherInvestments = BigDecimal.ZERO;
    public BigDecimal pensionPlan = BigDecimal.ZERO;
    public BigDecimal postOfficeDeposit = BigDecimal.ZERO;
    public BigDecimal providentFund = BigDecimal.ZERO;
    public BigDecimal publicProvidentFund = BigDecimal.ZERO;
    public BigDecimal seniorCitizenSavings = BigDecimal.ZERO;
    public BigDecimal stampDuty = BigDecimal.ZERO;
    public BigDecimal sukanyaSamriddhi = BigDecimal.ZERO;
    public BigDecimal taxSaverDeposit = BigDecimal.ZERO;
    public BigDecimal tuitionFees = BigDecimal.ZERO;
    public BigDecimal ulipPremium = BigDecimal.ZERO;
}
