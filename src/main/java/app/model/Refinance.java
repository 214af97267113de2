/*
 * Holds a projection's inputs: current balances, salary and increment settings, voluntary
 * contribution settings, an interest rate and a retirement age. It also holds thirteen result
 * totals and percentages and the yearly and monthly row lists. Nothing here computes; callers fill
 * the results and rows.
 */
package app.model;

import java.util.ArrayList;

public final class Refinance {
  /**
   * currentAge keeps its initializer value of 0; the constructor does not assign it.
   */
  public int currentAge = 0;
  public java.math.BigDecimal currentBalance;
  public java.math.BigDecimal currentPensionBalance;
  public java.math.BigDecimal monthlySalary;
  public java.math.BigDecimal salaryIncrement;
  /**
   * incrementType, vpfStartAge and wageCeilingOption are ints that the constructor sets to 0, the
   * same as their defaults.
   */
  public int incrementType;
  public int vpfStartAge;
  public java.math.BigDecimal vpfRate;
  public java.math.BigDecimal interestRate;
  public int retirementAge = 58;
  public int wageCeilingOption = 0;

  public java.math.BigDecimal maturityAmount;
  public java.math.BigDecimal totalCompulsoryContribution;
  public java.math.BigDecimal totalVoluntaryContribution;
  public java.math.BigDecimal totalEmployeeContribution;
  public java.math.BigDecimal totalEmployerContribution;
  public java.math.BigDecimal totalDeposits;
  public java.math.BigDecimal totalInterest;
  public java.math.BigDecimal totalPensionContribution;
  public java.math.BigDecimal currentBalancePercent;
  public java.math.BigDecimal compulsoryContributionPercent;
  public java.math.BigDecimal voluntaryContributionPercent;
  public java.math.BigDecimal employerContributionPercent;
  public java.math.BigDecimal interestPercent;

  /**
   * These are raw lists, so the type of a yearly or monthly row is not checked at compile time.
   */
  public ArrayList yearlyRows;
  public ArrayList monthlyRows;

  /**
   * Zeroes all money fields, including the thirteen results, and gives each instance
   * fresh yearly and monthly row lists.
   */
  public Refinance() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

    this.currentBalance = this.currentPensionBalance = this.monthlySalary = this.salaryIncrement = zero;
    this.incrementType = 0;
    this.vpfStartAge = 0;
    this.vpfRate = this.interestRate = zero;
    // Repeats the field initializer's retirement age of 58, and if the two ever differ this constructor
    // value wins.
    this.retirementAge = 58;
    this.wageCeilingOption = 0;
    this.maturityAmount = this.totalCompulsoryContribution = this.totalVoluntaryContribution = this.totalEmployeeContribution = this.totalEmployerContribution = this.totalDeposits = this.totalInterest = this.totalPensionContribution = this.currentBalancePercent = this.compulsoryContributionPercent = this.voluntaryContributionPercent = this.employerContributionPercent = this.interestPercent = zero;

    this.yearlyRows = new ArrayList();
    this.monthlyRows = new ArrayList();

  }
}
