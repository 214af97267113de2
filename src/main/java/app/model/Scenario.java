/*
 * Holds one scenario's state: six typed helper objects and a Deferral, an entries list, forty
 * numbered BigDecimal amounts and four labels, followed by named income-tax result amounts and
 * slab labels. The no-arg constructor builds a fresh instance of each helper, zeroes the numbered
 * amounts and empties the labels. Every field is public, so callers read and write state directly.
 */
package app.model;

import java.util.ArrayList;

public final class Scenario {

  /**
   * Unlike LoanState's Object slots, these fields have fixed types that the compiler checks. Go by
   * the declared type, not the name: rateTable is a Schedule3, periodTable a Yield and timing a
   * Breakdown.
   */
  public PersonalDetails engine;
  public Schedule3 rateTable;
  public RateTable feeTable;
  public ArrayList entries;
  public RateTable paymentTable;
  public Yield periodTable;
  public Breakdown timing;
  /**
   * deferral gets a new Deferral, whose own constructor zeroes all its amounts and counters, so
   * scenario code can read it at once.
   */
  public Deferral deferral;

  /**
   * amount01 to amount40 are forty fields, five fewer than LoanState has.
   */
  public java.math.BigDecimal amount01;
  public java.math.BigDecimal amount02;
  public java.math.BigDecimal amount03;
  public java.math.BigDecimal amount04;
  public java.math.BigDecimal amount05;
  public java.math.BigDecimal amount06;
  public java.math.BigDecimal amount07;
  public java.math.BigDecimal amount08;
  public java.math.BigDecimal amount09;
  public java.math.BigDecimal amount10;
  public java.math.BigDecimal amount11;
  public java.math.BigDecimal amount12;
  public java.math.BigDecimal amount13;
  public java.math.BigDecimal amount14;
  public java.math.BigDecimal amount15;
  public java.math.BigDecimal amount16;
  public java.math.BigDecimal amount17;
  public java.math.BigDecimal amount18;
  public java.math.BigDecimal amount19;
  public java.math.BigDecimal amount20;
  public java.math.BigDecimal amount21;
  public java.math.BigDecimal amount22;
  public java.math.BigDecimal amount23;
  public java.math.BigDecimal amount24;
  public java.math.BigDecimal amount25;
  public java.math.BigDecimal amount26;
  public java.math.BigDecimal amount27;
  public java.math.BigDecimal amount28;
  public java.math.BigDecimal amount29;
  public java.math.BigDecimal amount30;
  public java.math.BigDecimal amount31;
  public java.math.BigDecimal amount32;
  public java.math.BigDecimal amount33;
  public java.math.BigDecimal amount34;
  public java.math.BigDecimal amount35;
  public java.math.BigDecimal amount36;
  public java.math.BigDecimal amount37;
  public java.math.BigDecimal amount38;
  public java.math.BigDecimal amount39;
  public java.math.BigDecimal amount40;

  public String labelA;
  public String labelB;
  public String labelC;
  public String labelD;

  /**
   * Creates each helper, list and Deferral anew, so a freshly built Scenario shares none of them
   * with another instance.
   */
  public Scenario() {
    java.math.BigDecimal zero = java.math.BigDecimal.ZERO;
    this.engine = new PersonalDetails();
    this.rateTable = new Schedule3(3);
    // FeeTable and paymentTable are separate RateTable instances built with different
    // arguments, so changing one does not touch the other.
    this.feeTable = new RateTable(3);
    this.entries = new ArrayList();
    this.paymentTable = new RateTable(4);
    this.periodTable = new Yield(0);
    this.timing = new Breakdown(0);
    this.deferral = new Deferral();
    // In this single chained assignment all forty amounts receive the same immutable ZERO, so
    // reassigning one field leaves the rest untouched.
    this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = this.amount06 = this.amount07 = this.amount08 = this.amount09 = this.amount10 = this.amount11 = this.amount12 = this.amount13 = this.amount14 = this.amount15 = this.amount16 = this.amount17 = this.amount18 = this.amount19 = this.amount20 = this.amount21 = this.amount22 = this.amount23 = this.amount24 = this.amount25 = this.amount26 = this.amount27 = this.amount28 = this.amount29 = this.amount30 = this.amount31 = this.amount32 = this.amount33 = this.amount34 = this.amount35 = this.amount36 = this.amount37 = this.amount38 = this.amount39 = this.amount40 = zero;
    // The labels start empty rather than null, so concatenating or comparing them needs no null
    // check.
    this.labelA = this.labelB = this.labelC = this.labelD = "";
  }

  // The FY 2017-18 results ResultLoadTask writes back; its reports read them.
  public java.math.BigDecimal grossTotalIncome = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal totalExemptions = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal totalDeductions = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal taxableIncome = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal rebate = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal surcharge = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal educationCess = java.math.BigDecimal.ZERO;
  /**
   * educationCess and higherEducationCess are kept as separate fields; a total that needs both
   * must add them.
   */
  public java.math.BigDecimal higherEducationCess = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal taxPayable = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal taxRefund = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal salaryIncome = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal housePropertyIncome = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal housePropertyLoss = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal otherShortTermGains = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal otherSourcesIncome = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal hraExemption = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal medicalExemption = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal travelExemption = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal childrenEducationExemption = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal hostelExemption = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal fullyExemptAllowance = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal section80CDeduction = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal pensionDeduction = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal additionalDeduction = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal taxesPaid = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal otherIncomeDeduction = java.math.BigDecimal.ZERO;
  /**
   * The capital-gains fields come in parallel triples, shortTermEquity, longTermEquity and
   * longTermOther, each with a Tax field and a Gains field.
   */
  public java.math.BigDecimal shortTermEquityTax = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal longTermEquityTax = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal longTermOtherTax = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal shortTermEquityGains = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal longTermEquityGains = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal longTermOtherGains = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal shortTermLossCarriedForward = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal longTermLossCarriedForward = java.math.BigDecimal.ZERO;
  /**
   * The four slab tax fields pair by name with firstSlabLabel to fourthSlabLabel; this class has
   * four slabs where LoanState has seven.
   */
  public java.math.BigDecimal firstSlabTax = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal secondSlabTax = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal thirdSlabTax = java.math.BigDecimal.ZERO;
  public java.math.BigDecimal fourthSlabTax = java.math.BigDecimal.ZERO;
  public String firstSlabLabel = "";
  public String secondSlabLabel = "";
  public String thirdSlabLabel = "";
  public String fourthSlabLabel = "";
}
