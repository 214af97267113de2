/*
 * Holds a third set of tab labels and BigDecimal amounts in three groups. The first has deposit,
 * withdrawal and maturity limits with round amounts and a percentage ladder, and the other two
 * carry their own descriptions. Every field is public static final and is set once, in declaration
 * order, when the class initialises. Many values appear under several names, such as 250000 as
 * exemptLimitGroup0 and BASIC_EXEMPTION_LIMIT, or 12500 as rebateAmount, REBATE_MAX_AMOUNT and
 * isEELIC, and each is an independent field. Java ignores underscores in literals, so 1000_000 is
 * one million and 5000_000 is five million.
 */
package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

/**
 * Abstract with no instance members, so it serves only as a holder of static fields that callers
 * read at run time, since none is a compile-time constant. The first group matches
 * AmountConstantsD and AmountConstantsE value for value, apart from the name minDepositC, yet each
 * class keeps its own copies. In the last group, BASIC_EXEMPTION_LIMIT and slabBound1 to
 * slabBound5 are six bounds rising by 250000, from 250000 to 1500000. Beside them are seven rates,
 * slabRate0 to slabRate6, rising by 0.05 from 0 to 0.30, which is one more rate than bounds. A
 * full 250000 band at slabRate2 comes to 25000.00.
 */
public abstract class AmountConstantsC
{
   /**
    * Three labels at indices 0 to 2, "Input", "Report" and "Info". Each sibling class declares its
    * own array with the same labels, so replacing an element here affects only readers of this
    * class.
    */
   public final static String[]     tabNames = { "Input", "Report", "Info" };
   
   /**
    * The percentage ladder runs from fivePercent to thirtyPercent in steps of 0.05, each with
    * scale 2. Multiplying a scale-0 amount by one of them adds the scales: amount500000 times
    * tenPercent gives 5000000 at scale 2, shown as 50000.00. equals therefore needs matching
    * scales, while compareTo ignores them. depositAdditionalInterestLimit is computed by
    * EffectUtils.parseDecimalPair at class initialisation, and an exception there stops the class
    * from loading. depositLimit1, depositSpecial1 and depositSpecial2 all hold 50000 as separate
    * objects.
    */
   public final static BigDecimal minDepositC=new BigDecimal(5000),
                                  menu2Amount=new BigDecimal(400),

                                  period1YearlyLimit=new BigDecimal(50_000),
                                  period2YearlyLimit=new BigDecimal(150_000),

                                  period1DepositLimit=new BigDecimal(50_000),

                                  depositLimit1=new BigDecimal(50_000),
                                  depositLimit2=new BigDecimal(750_000),
                                  depositLimitCurrent=new BigDecimal(25_000),

                                  depositSpecial1=new BigDecimal(50_000),
                                  depositSpecial2=new BigDecimal(50_000),
                                  depositYearlyMinimum=new BigDecimal(5_000),

                                  depositScheme1=new BigDecimal(75_000),
                                  maturityScheme1=new BigDecimal(125_000),
                                  depositScheme2=new BigDecimal(125_000),
                                  maturityScheme2=new BigDecimal(75_000),
                                  depositPartialWithdrawal=new BigDecimal(40_000),

                                  withdrawalLowLimit=new BigDecimal(100_000),
                                  remainingLowLimit=new BigDecimal(100_000),
                                  withdrawalHighLimit=new BigDecimal(200_000),
                                  remainingHighLimit=new BigDecimal(250_000),
                                  maturityYearlyLimit=new BigDecimal(350_000),
                                  maturityScheme3=new BigDecimal(200_000),
            
                                  yearlyLowExtension=new BigDecimal(150_000),
                                  depositAdditionalInterestLimit=EffectUtils.parseDecimalPair("2000","10000"),
                                  yearLowLimit=new BigDecimal(50_000),
                                  yearHighLimit=new BigDecimal(200_000),
                                  depositMedicalExpenseLimit=new BigDecimal(250_000),
            
                                  // ----------------------------- others ----------------------------
            
                                  amount300000=new BigDecimal(300_000),
                                  amount500000=new BigDecimal(500_000),
                                  amount750000=new BigDecimal(750_000),
                                  amount1000000=new BigDecimal(1000_000),
                                  amount1250000=new BigDecimal(1250_000),
                                  amount1500000=new BigDecimal(1500_000),
                                  amount5000000=new BigDecimal(5000_000),
                                  amount10000000=new BigDecimal(10_000_000),
                                  amount20000000=new BigDecimal(20_000_000),
                                  amount50000000=new BigDecimal(50_000_000),
                                  amount0=BigDecimal.ZERO,
            
                                  fivePercent=new BigDecimal("0.05"),
                                  tenPercent=new BigDecimal("0.10"),
                                  fifteenPercent=new BigDecimal("0.15"),
                                  twentyPercent=new BigDecimal("0.20"),
                                  twentyFivePercent=new BigDecimal("0.25"),
                                  thirtyPercent=new BigDecimal("0.30"),
            
                                  limyearlyOA=new BigDecimal(500_000),
                                  isEELIC=new BigDecimal(12_500);

   /**
    * Income tax of FY 2021-22 (old regime) as TaxCalculator reads it: exemption limits by age
    * group, slab limits and rates, the 87A rebate, surcharge bands, Section 80C/80CCD/80D/80DD/
    * 80DDB/80U/80TTA/80TTB/80EE/80EEA/80EEB limits and the house-property loss limit.
    */
   public final static BigDecimal exemptLimitGroup0=new BigDecimal(250_000),
                                  exemptLimitGroup1=new BigDecimal(300_000),
                                  middleSlabLimit=new BigDecimal(500_000),
                                  upperSlabLimit=new BigDecimal(1000_000),
                                  secondSlabWidth=new BigDecimal(200_000),
                                  rateSlab1=BigDecimal.ZERO,
                                  rateSlab2=new BigDecimal("0.05"),
                                  rateSlab3=new BigDecimal("0.20"),
                                  rateSlab4=new BigDecimal("0.30"),
                                  otherIncomeThreshold=new BigDecimal(5_000),
                                  rebateIncomeLimit=new BigDecimal(500_000),
                                  rebateAmount=new BigDecimal(12_500),
                                  surchargeLimit1=new BigDecimal(5000_000),
                                  surchargeLimit2=new BigDecimal(10_000_000),
                                  surchargeLimit3=new BigDecimal(20_000_000),
                                  surchargeLimit4=new BigDecimal(50_000_000),
                                  houseLossLimit=new BigDecimal(200_000),
                                  standardDeductionAmount=new BigDecimal(50_000),
                                  childAllowancePerMonth=new BigDecimal(400),
                                  allowanceTotalCap=new BigDecimal(150_000),
                                  maintenanceCap=new BigDecimal(50_000),
                                  gainCap=new BigDecimal(50_000),
                                  assetsCapGroup0=new BigDecimal(25_000),
                                  assetsCapOther=new BigDecimal(50_000),
                                  liabilitiesCap=new BigDecimal(50_000),
                                  equityCap=new BigDecimal(5_000),
                                  yearDeduction=new BigDecimal(75_000),
                                  monthDeduction=new BigDecimal(125_000),
                                  dayDeduction=new BigDecimal(75_000),
                                  weekDeduction=new BigDecimal(125_000),
                                  openingCashCap0=new BigDecimal(40_000),
                                  openingCashCap1=new BigDecimal(100_000),
                                  openingCashCap2=new BigDecimal(100_000),
                                  reserveCashCap=new BigDecimal(150_000),
                                  depreciationCap=new BigDecimal(50_000),
                                  accruedCap=new BigDecimal(10_000),
                                  amortizationCap=new BigDecimal(200_000),
                                  amortizationCapTwoSlots=new BigDecimal(350_000),
                                  amortizationCapAllSlots=new BigDecimal(250_000);

   /**
    * New-regime income tax of FY 2020-21 and FY 2021-22 (section 115BAC): bands every 2.5 lakh up
    * to 15 lakh and their rates, basic exemption, 87A rebate, employer NPS limit, the
    * agricultural-income threshold and the surcharge bands.
    */
   public final static BigDecimal BASIC_EXEMPTION_LIMIT=new BigDecimal(250_000),
                                  slabBound1=new BigDecimal(500_000),
                                  slabBound2=new BigDecimal(750_000),
                                  slabBound3=new BigDecimal(1000_000),
                                  slabBound4=new BigDecimal(1250_000),
                                  slabBound5=new BigDecimal(1500_000),
                                  slabRate0=BigDecimal.ZERO,
                                  slabRate1=new BigDecimal("0.05"),
                                  slabRate2=new BigDecimal("0.10"),
                                  slabRate3=new BigDecimal("0.15"),
                                  slabRate4=new BigDecimal("0.20"),
                                  slabRate5=new BigDecimal("0.25"),
                                  slabRate6=new BigDecimal("0.30"),
                                  AGRICULTURE_INCOME_LIMIT=new BigDecimal(5_000),
                                  REBATE_INCOME_LIMIT=new BigDecimal(500_000),
                                  REBATE_MAX_AMOUNT=new BigDecimal(12_500),
                                  NPS_EMPLOYER_LIMIT=new BigDecimal(750_000),
                                  SURCHARGE_LIMIT_LOW=new BigDecimal(5000_000),
                                  SURCHARGE_LIMIT_MID=new BigDecimal(10_000_000),
                                  SURCHARGE_LIMIT_HIGH=new BigDecimal(20_000_000),
                                  SURCHARGE_LIMIT_TOP=new BigDecimal(50_000_000);

}
