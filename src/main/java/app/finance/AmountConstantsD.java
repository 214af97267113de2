/*
 * Holds a fourth set of tab labels and BigDecimal amounts. The general group matches the first
 * group of AmountConstantsC and AmountConstantsE in values, and a short second group uses
 * descriptive names. Fields are public static final and are set once, in declaration order, when
 * the class is first used. Values that match those classes are separate objects, so editing one
 * class leaves the others as they are.
 */
package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

/**
 * Abstract and without instance members, so it is used only through its static fields. As these
 * are not compile-time constants, callers read the current values at run time rather than copies
 * made when they were compiled.
 */
public abstract class AmountConstantsD
{
   /**
    * Labels at indices 0 to 2 are "Input", "Report" and "Info", in an array separate from those of
    * the sibling classes.
    */
   public final static String[]     tabNames = { "Input", "Report", "Info" };
   
   /**
    * The four surcharge thresholds in the second group are named for percentages but hold only the
    * amounts 5000000, 10000000, 20000000 and 50000000. These equal amount5000000 to amount50000000
    * here, yet they are separate fields, so changing one pair leaves the other as it was.
    * depositAdditionalInterestLimit comes from EffectUtils.parseDecimalPair during class
    * initialisation, so an exception there keeps the class from loading. Amounts from int literals
    * have scale 0 and the percentages have scale 2, so results mixing them should be compared with
    * compareTo.
    */
   public final static BigDecimal minDepositD=new BigDecimal(5000),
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
    * New-regime income tax of FY 2021-22 (section 115BAC): basic exemption, 87A rebate, employer
    * NPS limit, the agricultural-income threshold and the surcharge bands.
    */
   public final static BigDecimal basicExemptionLimit=new BigDecimal(250_000),
                                  agricultureIncomeLimit=new BigDecimal(5_000),
                                  rebateIncomeLimit=new BigDecimal(500_000),
                                  maxRebateAmount=new BigDecimal(12_500),
                                  npsEmployerDeductionLimit=new BigDecimal(750_000),
                                  surchargeThresholdTenPercent=new BigDecimal(5000_000),
                                  surchargeThresholdFifteenPercent=new BigDecimal(10_000_000),
                                  surchargeThresholdTwentyFivePercent=new BigDecimal(20_000_000),
                                  surchargeThresholdThirtySevenPercent=new BigDecimal(50_000_000);

}
