/*
 * Supplies shared tab labels and fixed BigDecimal amounts, rates and limits as public static final
 * fields that callers read as AmountConstants.name. Every value is set once when the class
 * initialises, in declaration order, and no field can be reassigned afterwards. The second group
 * of fields carries its own description. The first group mixes deposit, period, maturity and
 * yearly ceiling amounts with percentages. Several values repeat as separate fields across the two
 * groups, such as 400, 0.05 and 5000000.
 */
package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

/**
 * Declared abstract so it cannot be created with new, and it has no instance members. The
 * BigDecimal and array fields are not compile-time constants, so their values are not copied into
 * callers when those are compiled. Callers read them at run time and see an edited value without
 * being recompiled themselves.
 */
public abstract class AmountConstants
{
   /**
    * Three labels in display order: index 0 is "Input", 1 is "Report" and 2 is "Info". Each
    * sibling AmountConstants class declares the same labels in an array of its own.
    */
   public final static String[]     tabNames = { "Input", "Report", "Info" };
   
   /**
    * Whole amounts built with new BigDecimal(int) have scale 0, while percentages built from
    * strings such as "0.05" have scale 2. Compare them with compareTo rather than equals, because
    * new BigDecimal(400).equals(new BigDecimal("400.00")) is false. extensionInterestLimit is the
    * one value computed by a call, and an exception from EffectUtils.parseDecimalPair during class
    * initialisation stops the class from loading. The yearly deposit ceilings rise in declaration
    * order from 50000 to 1000000. MIN_DEPOSIT and minDeposit both hold 400 but are separate
    * fields, so changing one leaves the other alone.
    */
   public final static BigDecimal MIN_DEPOSIT=new BigDecimal(400),
                                  depositLimit1=new BigDecimal(40000),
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
                                  maturityYearlyLimit=new BigDecimal(200000),

                                  extensionInterestLimit=EffectUtils.parseDecimalPair("2000","10000"),

                                  minYearlyDepositCeiling=new BigDecimal(50000),
                                  lowYearlyDepositCeiling=new BigDecimal(200000),
                                  mediumYearlyDepositCeiling=new BigDecimal(250000),
                                  highYearlyDepositCeiling=new BigDecimal(300000),
                                  verylowYearlyDepositCeiling=new BigDecimal(500000),
                                  veryhighYearlyDepositCeiling=new BigDecimal(1000000),

                                  amount5000000=new BigDecimal(5000000),
                                  amount10000000=new BigDecimal(10000000),
                                  
                                  amount0=BigDecimal.ZERO,

                                  fivePercent=new BigDecimal("0.05"),
                                  twentyPercent=new BigDecimal("0.20"),
                                  thirtyPercent=new BigDecimal("0.30"),

                                  limyearlyOA=new BigDecimal(350000),

                                  isEELIC=new BigDecimal(2_500);

   /**
    * Income tax of FY 2018-19 as TaxCalculator2.computeTax reads it: slab boundaries (2.5, 3, 5
    * and 10 lakh) and rates, the 87A rebate (Rs. 2500 up to Rs. 3.5 lakh), the Rs. 40000 standard
    * deduction (professionalTaxCap), surcharge bands and the Chapter VI-A limits.
    */
   public final static BigDecimal slabBoundary1=new BigDecimal(250000),
                                  altSlabBoundary=new BigDecimal(300000),
                                  slabBoundary2=new BigDecimal(500000),
                                  slabBoundary3=new BigDecimal(1000000),
                                  slabDeduction=new BigDecimal(200000),

                                  rate0=BigDecimal.ZERO,
                                  rate1=new BigDecimal("0.05"),
                                  rate2=new BigDecimal("0.20"),
                                  rate3=new BigDecimal("0.30"),

                                  rebateThreshold=new BigDecimal(350000),
                                  rebateAmount=new BigDecimal(2500),

                                  surchargeStart1=new BigDecimal(5000000),
                                  surchargeStart2=new BigDecimal(10000000),

                                  professionalTaxCap=new BigDecimal(40000),
                                  lossFloor=new BigDecimal(200000),
                                  minDeposit=new BigDecimal(400),

                                  deductionLimit=new BigDecimal(150000),
                                  otherDeductionCap=new BigDecimal(50000),

                                  exemptionLimit1=new BigDecimal(25000),
                                  exemptionLimit2=new BigDecimal(50000),
                                  exemptionLimit3=new BigDecimal(50000),
                                  surchargeCap=new BigDecimal(5000),

                                  rebateCapA=new BigDecimal(75000),
                                  rebateCapB=new BigDecimal(125000),
                                  rebateCapC=new BigDecimal(125000),
                                  rebateCapD=new BigDecimal(75000),

                                  cap80Limit=new BigDecimal(40000),
                                  cap80Alt=new BigDecimal(100000),
                                  cap80Alt2=new BigDecimal(100000),

                                  capG=new BigDecimal(10000),
                                  capH=new BigDecimal(50000),
                                  capOther=new BigDecimal(200000),
                                  capSpecial=new BigDecimal(250000);

}
