/*
 * Holds one large mutable state bag: nine Object helper slots, an entries list, forty-five
 * numbered BigDecimal amounts, a title, three Object extras and four labels, followed by many
 * named tax-computation amounts, labels and Object detail slots. The int constructor fills the
 * first group with one of two sets of helper objects; the no-arg constructor fills none of it. The
 * named tax fields have their own initializers, so they start at zero or empty under either
 * constructor, while their Object detail slots start null. Nothing here computes a value; callers
 * read and write each field directly.
 */
package app.model;

import java.util.ArrayList;

public final class LoanState {
  /**
   * These slots are typed as Object, so the compiler checks nothing about what they hold. The int
   * constructor picks the concrete class per variant, and each reader must cast to the class its
   * variant stored.
   */
  public Object engine;
  public Object rateTable;
  public Object scheduleHelper;
  public ArrayList entries;
  public Object feeTable;
  public Object paymentTable;
  public Object periodTable;
  public Object rounding;
  public Object timing;
  public Object compounding;
  /**
   * amount01 to amount09 are declared before title and amount10 to amount45 after it; the
   * constructor zeroes them in the same two runs.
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
  public String title;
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
  public java.math.BigDecimal amount41;
  public java.math.BigDecimal amount42;
  public java.math.BigDecimal amount43;
  public java.math.BigDecimal amount44;
  public java.math.BigDecimal amount45;
  /**
   * extraA to extraC hold different runtime types by variant: an empty String under variant 2,
   * BigDecimal.ZERO otherwise, and null after the no-arg constructor. Any cast to String or
   * BigDecimal must first check the type with instanceof.
   */
  public Object extraA;
  public Object extraB;
  public Object extraC;
  public String labelA;
  public String labelB;
  public String labelC;
  public String labelD;

  /**
   * Only the value 2 selects the first branch; every other int, including 0, 1 and negatives,
   * takes the default branch. Both branches create a fresh Registry and a new empty entries list,
   * zero all forty-five amounts and empty the title and labels. They differ only in the classes
   * and constructor arguments of the other eight helper slots and in the type given to the extras.
   */
  public LoanState(int variant) {
    switch (variant) {
      case 2: {
        java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

        // Under variant 2, rateTable holds a Cache, scheduleHelper a Queue, periodTable a Stack,
        // rounding a Matrix, timing a Table and compounding a Quad. Changing a slot's class here
        // means updating every cast that reads that slot under this variant.
        this.engine = new Registry();
        this.rateTable = new Cache(4);
        this.scheduleHelper = new Queue(6);
        this.entries = new ArrayList();
        this.feeTable = new Index(8);
        this.paymentTable = new Counter(7);
        this.periodTable = new Stack(4);
        this.rounding = new Matrix(6);
        this.timing = new Table(5);
        this.compounding = new Quad(6);
        // All nine fields share the one BigDecimal.ZERO reference. BigDecimal is immutable, so
        // arithmetic returns new objects, and reassigning one field leaves the others at zero.
        this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = this.amount06 = this.amount07 = this.amount08 = this.amount09 = zero;

        this.title = "";


        this.amount10 = this.amount11 = this.amount12 = this.amount13 = this.amount14 = this.amount15 = this.amount16 = this.amount17 = this.amount18 = this.amount19 = this.amount20 = this.amount21 = this.amount22 = this.amount23 = this.amount24 = this.amount25 = this.amount26 = this.amount27 = this.amount28 = this.amount29 = this.amount30 = this.amount31 = this.amount32 = this.amount33 = this.amount34 = this.amount35 = this.amount36 = this.amount37 = this.amount38 = this.amount39 = this.amount40 = this.amount41 = this.amount42 = this.amount43 = this.amount44 = this.amount45 = zero;


        this.labelA = this.labelB = this.labelC = this.labelD = "";
        this.extraA = this.extraB = this.extraC = "";




        break;
      }
      default: {
        java.math.BigDecimal zero = java.math.BigDecimal.ZERO;

        this.engine = new Registry();
        // The default slots differ in class from case 2: rateTable holds an IncomeHeads,
        // scheduleHelper a Quad, periodTable a TaxCredits, rounding a Tree, timing a Matrix and
        // compounding a BalanceSheet. A Quad or a Matrix therefore sits in a different slot
        // depending on the variant.
        this.rateTable = new IncomeHeads(2);
        this.scheduleHelper = new Quad(4);
        this.entries = new ArrayList();
        this.feeTable = new Index(6);
        this.paymentTable = new Counter(5);
        // TaxCredits(2) runs that class's case 2 branch, which zeroes its amount01 to amount05;
        // its credit and income fields are already zero from their own initializers.
        this.periodTable = new TaxCredits(2);
        this.rounding = new Tree(4);
        this.timing = new Matrix(4);
        this.compounding = new BalanceSheet(1);
        this.amount01 = this.amount02 = this.amount03 = this.amount04 = this.amount05 = this.amount06 = this.amount07 = this.amount08 = this.amount09 = zero;

        this.title = "";


        this.amount10 = this.amount11 = this.amount12 = this.amount13 = this.amount14 = this.amount15 = this.amount16 = this.amount17 = this.amount18 = this.amount19 = this.amount20 = this.amount21 = this.amount22 = this.amount23 = this.amount24 = this.amount25 = this.amount26 = this.amount27 = this.amount28 = this.amount29 = this.amount30 = this.amount31 = this.amount32 = this.amount33 = this.amount34 = this.amount35 = this.amount36 = this.amount37 = this.amount38 = this.amount39 = this.amount40 = this.amount41 = this.amount42 = this.amount43 = this.amount44 = this.amount45 = zero;
        this.extraA = this.extraB = this.extraC = zero;


        this.labelA = this.labelB = this.labelC = this.labelD = "";




        break;
      }
    }
  }

  /**
   * Runs only the field initializers. The nine helper slots, entries, title, the extras, the
   * labels and amount01 to amount45 stay null, while the named tax fields below still start at
   * zero or empty.
   */
  public LoanState() {}

    /**
     * Every BigDecimal from here to the end has its own ZERO initializer. That initializer runs
     * before either constructor body, so these fields are zero on all three construction paths:
     * no-arg, variant 2 and default.
     */
    public java.math.BigDecimal additionalTaxes = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal additionalTaxesTotal = java.math.BigDecimal.ZERO;
    /**
     * agriculturalIncome and agricultureIncome are separate fields, as are agriculturalTax and
     * agricultureTax. Writing one does not change the other, so the writer and the reader must use
     * the same name.
     */
    public java.math.BigDecimal agriculturalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agriculturalTax = java.math.BigDecimal.ZERO;
    /**
     * The Object detail slots in these blocks (agricultureDetails, businessDetails,
     * deductionDetails, otherDeductionDetails, otherSources, personalDetails, propertyDetails,
     * salaryDetails and taxesPaid) have no initializer and are not assigned by any constructor, so
     * they are null until a caller stores something.
     */
    public Object agricultureDetails;
    public java.math.BigDecimal agricultureIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTaxCredit = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTaxExemption = java.math.BigDecimal.ZERO;
    public Object businessDetails;
    public java.math.BigDecimal businessIncome = java.math.BigDecimal.ZERO;
    /**
     * Each instance gets its own empty list. The declared type is raw, so the elements added are
     * not type-checked.
     */
    public java.util.ArrayList capitalGains = new java.util.ArrayList<>();
    public java.math.BigDecimal capitalGainsIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cryptoTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cryptoTaxAt30 = java.math.BigDecimal.ZERO;
    public Object deductionDetails;
    public java.math.BigDecimal educationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossTotalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal healthEducationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lastSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainEquity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLanvaRa10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLanvaRa20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLanvaRaEquity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarriedForward = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lotteryTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lotteryTaxAt30 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcg = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgIncomeAt10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgIncomeAt20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax20 = java.math.BigDecimal.ZERO;
    /**
     * ltcgTax10 and ltcgTaxAt10 are distinct fields, and so are ltcgTax20 and ltcgTaxAt20; each
     * starts at zero on its own.
     */
    public java.math.BigDecimal ltcgTaxAt10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTaxAt20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal marginalRelief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal marginalRelief87A = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeductions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsEmployerDeduction = java.math.BigDecimal.ZERO;
    public Object otherDeductionDetails;
    public java.math.BigDecimal otherDeductions = java.math.BigDecimal.ZERO;
    public Object otherSources;
    public java.math.BigDecimal otherSourcesIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherTaxesPaid = java.math.BigDecimal.ZERO;
    public Object personalDetails;
    public Object propertyDetails;
    public java.math.BigDecimal propertyIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rebate87A = java.math.BigDecimal.ZERO;
    public Object salaryDetails;
    public java.math.BigDecimal salaryIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section89Relief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermCapGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGain = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLanvaRa = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarriedForward = java.math.BigDecimal.ZERO;
    /**
     * There are two slab naming series: slab1Label and slab1Tax through slab7, and slabLabel1 and
     * slabTax1 onward. They are distinct fields, so values written under one series are not
     * visible under the other.
     */
    public String slab1Label = "";
    public java.math.BigDecimal slab1Tax = java.math.BigDecimal.ZERO;
    public String slab2Label = "";
    public java.math.BigDecimal slab2Tax = java.math.BigDecimal.ZERO;
    public String slab3Label = "";
    public java.math.BigDecimal slab3Tax = java.math.BigDecimal.ZERO;
    public String slab4Label = "";
    public java.math.BigDecimal slab4Tax = java.math.BigDecimal.ZERO;
    public String slab5Label = "";
    public java.math.BigDecimal slab5Tax = java.math.BigDecimal.ZERO;
    public String slab6Label = "";
    public java.math.BigDecimal slab6Tax = java.math.BigDecimal.ZERO;
    public String slab7Label = "";
    public java.math.BigDecimal slab7Tax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount1 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount2 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount3 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount4 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount5 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount6 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount7 = java.math.BigDecimal.ZERO;
    public String slabLabel1 = "";
    public String slabLabel2 = "";
    public String slabLabel3 = "";
    public String slabLabel4 = "";
    public String slabLabel5 = "";
    public String slabLabel6 = "";
    public String slabLabel7 = "";
    /**
     * slabTax1 to slabTax6 are six fields, while slabAmount and slabLabel run to seven, so code
     * looping over seven slabs cannot use this series for the seventh.
     */
    public java.math.BigDecimal slabTax1 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabTax2 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabTax3 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabTax4 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabTax5 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabTax6 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal standardDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcg = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTaxAt15 = java.math.BigDecimal.ZERO;
    public String summary = "";
    public String summaryText = "";
    public java.math.BigDecimal surcharge = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgriculture = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgricultureAdjustment = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxOnIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxPayable = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRefund = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRelief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRelief89 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxToBePaid = java.math.BigDecimal.ZERO;
    public Object taxesPaid;
    public java.math.BigDecimal tdsDeducted = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tdsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalAfterAgriTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalDeductions = java.math.BigDecimal.ZERO;
    /**
     * totalExemption and totalExemptions are two separate fields.
     */
    public java.math.BigDecimal totalExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTax = java.math.BigDecimal.ZERO;
    /**
     * totalTax and totalTaxF are distinct fields, each starting at zero.
     */
    public java.math.BigDecimal totalTaxF = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal transportExemption = java.math.BigDecimal.ZERO;

    // Result fields IncomeTax2027ClickListener starts at zero or empty before IncomeTax2027ReportTask runs.
    public java.math.BigDecimal advanceTaxPaid = java.math.BigDecimal.ZERO;
    /**
     * The Strings in this block (ageGroupText, cessNote, marginalReliefNote, rebateNote,
     * regimeLabel, resultMessage, slabDetails and surchargeDetails) start empty rather than null,
     * so concatenating them never produces the text null.
     */
    public String ageGroupText = "";
    public java.math.BigDecimal agriculturalIncomeTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agriculturalRateTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal averageTaxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal balanceTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal businessProfit = java.math.BigDecimal.ZERO;
    public String cessNote = "";
    public java.math.BigDecimal deductionsTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal effectiveTaxRate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fee234f = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossSalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal incomeForRate = java.math.BigDecimal.ZERO;
    /**
     * interest234a, interest234b and interest234c are independent fields; nothing in this class
     * sums them into totalInterest, which is its own field.
     */
    public java.math.BigDecimal interest234a = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest234b = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interest234c = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermGainsTax = java.math.BigDecimal.ZERO;
    public String marginalReliefNote = "";
    public java.math.BigDecimal netPayable = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netSalary = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherSourcesTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal partialIntegrationTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal professionalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal propertyIncomeTotal = java.math.BigDecimal.ZERO;
    public String rebateNote = "";
    public java.math.BigDecimal refund = java.math.BigDecimal.ZERO;
    public String regimeLabel = "";
    public java.math.BigDecimal reliefUnder89 = java.math.BigDecimal.ZERO;
    public String resultMessage = "";
    public java.math.BigDecimal roundedTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal selfAssessmentTaxPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermGainsTax = java.math.BigDecimal.ZERO;
    public String slabDetails = "";
    public java.math.BigDecimal slabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal specialRateTax = java.math.BigDecimal.ZERO;
    public String surchargeDetails = "";
    public java.math.BigDecimal taxAfterRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxBeforeRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal tcsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalInterest = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTaxPaid = java.math.BigDecimal.ZERO;
}
