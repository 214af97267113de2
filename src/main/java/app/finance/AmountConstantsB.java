/*
 * Holds a second set of shared tab labels and BigDecimal amounts, rates and limits, all public
 * static final and set once, in declaration order, when the class initialises. Field names largely
 * mirror AmountConstants, but many values differ. maturityYearlyLimit is 350000 here against
 * 200000 there, and limyearlyOA and isEELIC are 500000 and 12500 here against 350000 and 2500. The
 * two classes share no fields, so editing a value in one leaves the other untouched.
 */
package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

/**
 * Abstract with no instance members, so it is used only through its static fields. These
 * BigDecimal and array fields are not compile-time constants, so callers read them at run time and
 * pick up an edited value without being recompiled.
 */
public abstract class AmountConstantsB
{
   /**
    * Holds the same three labels as tabNamesFY2020 further down, but the two array literals create
    * two distinct arrays. So tabNames == tabNamesFY2020 is false, and changing an element of one
    * does not change the other.
    */
   public final static String[]     tabNames = { "Input", "Report", "Info" };
   
   /**
    * Unlike in AmountConstants, the yearly deposit ceilings here do not rise in declaration order.
    * minYearlyDepositCeiling is 200000, while lowYearlyDepositCeiling is 150000 and
    * mediumYearlyDepositCeiling is 50000, so no ordering should be read from the names. Each
    * amountN field holds exactly the number in its name, from 500000 to 50000000, with scale 0.
    * extensionInterestLimit depends on EffectUtils.parseDecimalPair running during class
    * initialisation, and an exception there keeps the whole class from loading. menu2Amount holds
    * 400, while minDepositB is 5000.
    */
   public final static BigDecimal minDepositB=new BigDecimal(5000),
                                  menu2Amount=new BigDecimal(400),

                                  depositLimit1=new BigDecimal(50000),
                                  depositLimit2=new BigDecimal(150000),
                                  depositLimit3=new BigDecimal(50000),
                                  depositLimit4=new BigDecimal(25000),
                                  depositLimitCurrent=new BigDecimal(50000),
                                  annualDepositLimit=new BigDecimal(50000),

                                  yearTotal=new BigDecimal(5000),
                                  periodTotal=new BigDecimal(75000),
                                  maturityTotal=new BigDecimal(125000),

                                  depositPeriod1=new BigDecimal(125000),
                                  depositPeriod2=new BigDecimal(75000),
                                  depositPeriod3=new BigDecimal(40000),
                                  maturityPeriod1=new BigDecimal(100000),
                                  maturityPeriod2=new BigDecimal(100000),
                                  maturityPeriod3=new BigDecimal(200000),

                                  depositYearlyLimit=new BigDecimal(250000),
                                  maturityYearlyLimit=new BigDecimal(350000),

                                  minYearlyDepositCeiling=new BigDecimal(200000),
                                  lowYearlyDepositCeiling=new BigDecimal(150000),
                                  extensionInterestLimit=EffectUtils.parseDecimalPair("2000","10000"),

                                  mediumYearlyDepositCeiling=new BigDecimal(50000),
                                  highYearlyDepositCeiling=new BigDecimal(200000),
                                  verylowYearlyDepositCeiling=new BigDecimal(250000),
                                  veryhighYearlyDepositCeiling=new BigDecimal(300000),

                                  amount500000=new BigDecimal(500000),
                                  amount1000000=new BigDecimal(1000000),
                                  amount5000000=new BigDecimal(5000000),
                                  amount10000000=new BigDecimal(10000000),
                                  amount20000000=new BigDecimal(20000000),
                                  amount50000000=new BigDecimal(50000000),

                                  amount0=BigDecimal.ZERO,

                                  fivePercent=new BigDecimal("0.05"),
                                  twentyPercent=new BigDecimal("0.20"),
                                  thirtyPercent=new BigDecimal("0.30"),

                                  limyearlyOA=new BigDecimal(500000),
                                  isEELIC=new BigDecimal(12_500);

   /**
    * Old-regime income tax (FY 2020-21 onwards) as IncomeTaxCalculator reads it: slab limits and
    * rates by age group, the 87A rebate, surcharge bands, the standard deduction and the Chapter
    * VI-A limits (80C, 80CCD(1B), 80D, 80DD, 80DDB, 80U, 80TTA, 80TTB, 80EE, 80EEA, 80EEB).
    */
   public final static BigDecimal firstSlabLimit=new BigDecimal(250000),
                                  firstSlabLimitSenior=new BigDecimal(300000),
                                  secondSlabLimit=new BigDecimal(500000),
                                  thirdSlabLimit=new BigDecimal(1000000),
                                  slabWidth=new BigDecimal(200000),
                                  slab0Rate=BigDecimal.ZERO,
                                  slab5Rate=new BigDecimal("0.05"),
                                  slab20Rate=new BigDecimal("0.20"),
                                  slab30Rate=new BigDecimal("0.30"),
                                  rebateEligibilityLimit=new BigDecimal(500000),
                                  rebateMaxAmount=new BigDecimal(12500),
                                  zeroRateLimit=new BigDecimal(5000000),
                                  rate10Limit=new BigDecimal(10000000),
                                  rate15Limit=new BigDecimal(20000000),
                                  rate25Limit=new BigDecimal(50000000),
                                  rebateAmount=new BigDecimal(50000),
                                  rentalLossCap=new BigDecimal(200000),
                                  monthlyAllowance=new BigDecimal(400),
                                  chapterViaLimit=new BigDecimal(150000),
                                  exemptCap=new BigDecimal(50000),
                                  primaryLimit=new BigDecimal(25000),
                                  secondaryLimit=new BigDecimal(50000),
                                  tertiaryLimit=new BigDecimal(50000),
                                  quaternaryLimit=new BigDecimal(5000),
                                  dependentAllowanceA=new BigDecimal(75000),
                                  dependentAllowanceB=new BigDecimal(125000),
                                  section80Limit=new BigDecimal(75000),
                                  section80Alt=new BigDecimal(125000),
                                  healthLimit=new BigDecimal(40000),
                                  healthLimitSenior=new BigDecimal(100000),
                                  healthLimitSuper=new BigDecimal(100000),
                                  bonusLimit=new BigDecimal(150000),
                                  interestLimit=new BigDecimal(50000),
                                  accruedCap=new BigDecimal(10000),
                                  otherLimit=new BigDecimal(200000),
                                  slotLimitA=new BigDecimal(250000),
                                  slotLimitB=new BigDecimal(350000);

   // Tab names of the FY 2019-20 screen (Input, Report, Info pages)
   public final static String[]     tabNamesFY2020 = { "Input", "Report", "Info" };

}
