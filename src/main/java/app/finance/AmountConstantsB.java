package app.finance;

import app.calc.EffectUtils;
import java.math.BigDecimal;

/**
 * Holds only constants. Several values differ from AmountConstants under the same name, such as
 * depositLimit1 (50000 here, 40000 there) and maturityYearlyLimit (350000 here, 200000 there), so
 * the two classes cannot replace each other.
 */
public abstract class AmountConstantsB
{
   /**
    * The reference is final but the elements can be written, so assigning an entry changes the tab
    * labels for all users.
    */
   public final static String[]     tabNames = { "Input", "Report", "Info" };
   
   /**
    * The int constructors give every amount scale 0 and the percent fields have scale 2, so 5000 ×
    * 0.20 gives 1000.00. Use compareTo when comparing against values of another scale.
    * extensionInterestLimit comes from EffectUtils.parseDecimalPair during class loading, and if
    * that call throws, the class fails to initialize.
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

}
