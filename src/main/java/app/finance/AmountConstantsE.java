/*
 * Holds a fifth set of tab labels and BigDecimal amounts. The general group is the same as in
 * AmountConstantsC and AmountConstantsD, and a second group lists band limits and rates by
 * position. All fields are public static final and are set once, in declaration order, on first
 * use of the class. In the second group, basicExemptionLimit and firstLimit both hold 250000. The
 * six limits firstLimit to sixthLimit rise by 250000 up to 1500000, beside seven rates, rate0 to
 * rate30, rising by 0.05.
 */
package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

/**
 * Abstract with no instance members, and reached only through its static fields. Callers read
 * these at run time, because BigDecimal and array fields are not compile-time constants.
 */
public abstract class AmountConstantsE
{
   /**
    * Three labels, "Input", "Report" and "Info", at indices 0 to 2, in an array of its own.
    */
   public final static String[]     tabNames = { "Input", "Report", "Info" };
   
   /**
    * Matches AmountConstantsC and AmountConstantsD value for value, with minDepositE in place of
    * minDepositC and minDepositD. Amounts from int literals have scale 0 and the percentages have
    * scale 2, so compare results with compareTo. For example, amount1000000 times twentyPercent
    * gives 20000000 at scale 2, which compareTo finds equal to new BigDecimal(200000) but equals
    * does not. remainingLowLimit and withdrawalLowLimit both hold 100000.
    * depositAdditionalInterestLimit is computed by EffectUtils.parseDecimalPair at class
    * initialisation, and an exception there prevents the class from loading.
    */
   public final static BigDecimal minDepositE=new BigDecimal(5000),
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
    * New-regime income tax of FY 2020-21 to FY 2022-23 (section 115BAC): band limits every 2.5
    * lakh up to 15 lakh and their rates, the 87A rebate, surcharge bands and the employer NPS
    * limit.
    */
   public final static BigDecimal basicExemptionLimit=new BigDecimal(250_000),
                                  firstLimit=new BigDecimal(250_000),
                                  secondLimit=new BigDecimal(500_000),
                                  thirdLimit=new BigDecimal(750_000),
                                  fourthLimit=new BigDecimal(1000_000),
                                  fifthLimit=new BigDecimal(1250_000),
                                  sixthLimit=new BigDecimal(1500_000),
                                  rate0=BigDecimal.ZERO,
                                  rate5=new BigDecimal("0.05"),
                                  rate10=new BigDecimal("0.10"),
                                  rate15=new BigDecimal("0.15"),
                                  rate20=new BigDecimal("0.20"),
                                  rate25=new BigDecimal("0.25"),
                                  rate30=new BigDecimal("0.30"),
                                  rebateIncomeLimit=new BigDecimal(500_000),
                                  rebateAmount=new BigDecimal(12_500),
                                  surchargeLimit1=new BigDecimal(5000_000),
                                  surchargeLimit2=new BigDecimal(10_000_000),
                                  surchargeLimit3=new BigDecimal(20_000_000),
                                  surchargeLimit4=new BigDecimal(50_000_000),
                                  npsLimit=new BigDecimal(750_000);

}
