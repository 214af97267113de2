/*
 * Computes an income tax result from a LoanReport and writes the figures back into that report's
 * fields. computeTax takes nine input holders and the Property list from the report and sums
 * salary and other income. It runs each Property through a LoanCalculator to sort gains into short
 * and long term buckets, then offsets losses against those buckets. It then subtracts capped
 * deductions, splits taxable income into slabs by categoryIndex, and applies rebate, flat-rate
 * gain tax, surcharge, cess and credit. The helper methods share state only through the fields,
 * and computeTax calls them in the order they need. calculateTax is a separate path that hands its
 * inputs to a tax.OldRegimeRules object and copies that object's results into fields, some of
 * which computeTax also uses.
 */
package app.model;

import app.finance.AmountConstants;
import app.finance.LanvaRaConstants;
import java.math.BigDecimal;
import java.util.ArrayList;
import tax.LoanCalculator;
import tax.TaxUtils;
import money.MoneyMath;

public final class TaxCalculator2 {
    /**
     * The holders from profile to taxSlabDetails are typed Object and cast to a concrete holder
     * type at each use, so a holder of another type fails with ClassCastException at its first
     * cast.
     */
    public Object profile;
    public Object incomeDetails;
    public Object salaryDetails;
    /**
     * computeTax reads each Property here and writes the LoanCalculator results back into the same
     * Property objects, so the report's rows come back changed.
     */
    public ArrayList<Property> entries;
    public Object propertyDetails;
    public Object exemptDetails;
    public Object limitDetails;
    public Object chapterVIADeductions;
    public Object taxSlabDetails;

    /**
     * computeTax adds onto most of these amounts instead of assigning them, so a second call on
     * the same instance starts from the first call's totals.
     */
    public BigDecimal totalIncome;
    public BigDecimal totalDeductions;
    public BigDecimal taxLiability;
    public BigDecimal taxableIncome;
    public BigDecimal rebate;
    public BigDecimal surcharge;
    public BigDecimal cess;
    public BigDecimal taxAmount;
    public BigDecimal refund;

    public String slabLabel0;

    public BigDecimal salaryIncome;
    public BigDecimal netSalary;
    public BigDecimal excessSalary;
    /**
     * Short-term gains that are taxed together with ordinary income; this is the only gain bucket
     * that is included in totalIncome.
     */
    public BigDecimal shortTermGainsAtSlab;
    public BigDecimal housePropertyIncome;
    public BigDecimal otherIncome;
    public BigDecimal deductionCapCurrent;   
    public BigDecimal deductionOther;          
    public BigDecimal deductionCap1;          
    public BigDecimal deductionCap2;          
    public BigDecimal deductionCap3;          
    public BigDecimal deductionTotal;
    public BigDecimal deductionSpecial;
    public BigDecimal deductionBlockX;       
    public BigDecimal otherDeductions;
    public BigDecimal slabTax;
    public BigDecimal professionalTax;       
    public BigDecimal cumulativeDeduction;
    public BigDecimal exemption;            
    public BigDecimal taxCredit;             
    public BigDecimal standardRate;         
    public BigDecimal deductionAt15;         
    public BigDecimal deductionAt10;         
    public BigDecimal deductionAt20;         
    public BigDecimal excessLongTermGains;
    /**
     * Gain buckets taxed at flat rates in computeDeductionRates: shortTermSetOff at 15%,
     * longTermSetOff at 20%, longTermTier at 10%, and longTermExempt above lowThreshold. The loss
     * offsets in computeTax and setOffLosses reduce these buckets before they are taxed.
     */
    public BigDecimal shortTermSetOff;
    public BigDecimal longTermTier;
    public BigDecimal longTermSetOff;
    public BigDecimal longTermExempt;
    public BigDecimal shortTermNet;
    public BigDecimal longTermNet;
    public BigDecimal longTermCarryForward;
    public BigDecimal longTermRemaining;
    public String slabLabel1;
    public String slabLabel2;
    public String slabLabel3;
    /**
     * These amounts hold empty strings until a slab branch in computeTax stores a BigDecimal in
     * them, and the report copy at the end casts them to BigDecimal.
     */
    public Object slabAmount1;
    public Object slabAmount2;
    public Object slabAmount3;
    public Object slabAmount4;

    public TaxCalculator2() {
        this.profile = new PersonalDetails();
        this.incomeDetails = new Schedule3(2);
        this.salaryDetails = new Quad(4);
        this.entries = new ArrayList<>();
        this.propertyDetails = new Pair2(6);
        this.exemptDetails = new Bounds2(5);
        this.limitDetails = new Yield(2);
        this.chapterVIADeductions = new Totals3(4);
        this.taxSlabDetails = new BalanceSheet(1);

        // All fields can share one zero instance because each update stores a new BigDecimal in
        // the field and never changes the shared value.
        BigDecimal zeroBase = BigDecimal.ZERO;

        this.totalIncome = zeroBase;
        this.totalDeductions = zeroBase;
        this.taxLiability = zeroBase;
        this.taxableIncome = zeroBase;
        this.rebate = zeroBase;
        this.surcharge = zeroBase;
        this.cess = zeroBase;
        this.taxAmount = zeroBase;
        this.refund = zeroBase;

        this.slabLabel0 = "";

        this.salaryIncome = zeroBase;
        this.netSalary = zeroBase;
        this.excessSalary = zeroBase;
        this.shortTermGainsAtSlab = zeroBase;
        this.housePropertyIncome = zeroBase;
        this.otherIncome = zeroBase;

        this.deductionCapCurrent = zeroBase;
        this.deductionOther = zeroBase;
        this.deductionCap1 = zeroBase;
        this.deductionCap2 = zeroBase;
        this.deductionCap3 = zeroBase;
        this.deductionTotal = zeroBase;
        this.deductionSpecial = zeroBase;

        this.deductionBlockX = zeroBase;
        this.otherDeductions = zeroBase;
        this.slabTax = zeroBase;

        this.professionalTax = zeroBase;
        this.cumulativeDeduction = zeroBase;
        this.exemption = zeroBase;
        this.taxCredit = zeroBase;
        this.standardRate = zeroBase;

        this.deductionAt15 = zeroBase;
        this.deductionAt10 = zeroBase;
        this.deductionAt20 = zeroBase;
        this.excessLongTermGains = zeroBase;

        this.shortTermSetOff = zeroBase;
        this.longTermTier = zeroBase;
        this.longTermSetOff = zeroBase;
        this.longTermExempt = zeroBase;
        this.shortTermNet = zeroBase;
        this.longTermNet = zeroBase;
        this.longTermCarryForward = zeroBase;
        this.longTermRemaining = zeroBase;

        this.slabLabel1 = "";
        this.slabLabel2 = "";
        this.slabLabel3 = "";

        this.slabAmount1 = "";
        this.slabAmount2 = "";
        this.slabAmount3 = "";
        this.slabAmount4 = "";
    }

    /**
     * Uses the gap between points and taxableIncome to shrink the gain buckets in a fixed order:
     * longTermSetOff, longTermTier, longTermExempt, then shortTermSetOff. Example: points 250000
     * and taxableIncome 200000 give a gap of 50000. A longTermSetOff of 30000 is emptied and 20000
     * is left, which then reduces a longTermTier of 40000 to 20000.
     */
    public void setOffLosses(BigDecimal points) {

        BigDecimal some = points.subtract(taxableIncome);
        BigDecimal zrs = BigDecimal.ZERO;

        // If points does not exceed taxableIncome, the gap is zero or negative and every step
        // below is skipped, so no bucket changes.
        if (some.compareTo(zrs) == 1){

            //setting off from longtermsetoff

            if (longTermSetOff.compareTo(some) == 1 || longTermSetOff.compareTo(some) == 0){

                // The bucket covers the whole gap, so it shrinks by that amount and the later
                // buckets are left alone.
                longTermSetOff = longTermSetOff.subtract(some);
                some = zrs;

            }
            else{

                // The bucket is smaller than the gap, so it is emptied and the rest of the gap
                // passes to the next bucket.
                some = some.subtract(longTermSetOff);
                longTermSetOff = zrs;

            }
        }  

        //setting off from longtermtier

        if (some.compareTo(zrs) == 1){

            if (longTermTier.compareTo(some) == 1 || longTermTier.compareTo(some) == 0){

                longTermTier = longTermTier.subtract(some);
                some = zrs;

            }
            else{

                some = some.subtract(longTermTier);
                longTermTier = zrs;

            }
        }

        //setting off from longtermexempt

        if (some.compareTo(zrs) == 1){

            if (longTermExempt.compareTo(some) == 1 || longTermExempt.compareTo(some) == 0){

                longTermExempt = longTermExempt.subtract(some);
                some = zrs;

            }
            else{

                some = some.subtract(longTermExempt);
                longTermExempt = zrs;

            }
        }

        //setting off from shortTermSetOff

        if (some.compareTo(zrs) == 1){

            // shortTermSetOff is the last bucket; whatever gap is still left after it has nowhere
            // else to go.
            if (shortTermSetOff.compareTo(some) == 1 || shortTermSetOff.compareTo(some) == 0){

                shortTermSetOff = shortTermSetOff.subtract(some);

            }
            else{

                some.subtract(shortTermSetOff);
                shortTermSetOff = zrs;

            }
        }

    }

    /**
     * Must be called once on an instance built by the no-argument constructor, because it adds
     * onto the running fields. Everything it reads comes from report, and every result is written
     * back into report before it returns.
     */
    public void computeTax(LoanReport report) {
        // The holders are replaced before any cast, so the placeholder objects created by the
        // constructor are never read here.
        this.profile = report.header;
        this.incomeDetails = report.rates;
        this.salaryDetails = report.period;
        this.entries = report.rows;
        this.propertyDetails = report.grid;
        this.exemptDetails = report.secondPeriod;
        this.limitDetails = report.duration;
        this.chapterVIADeductions = report.frequency;
        this.taxSlabDetails = report.summary;

        // Adds termA through termJ onto whatever salaryIncome already holds.
        this.salaryIncome = salaryIncome.add(((Schedule3) incomeDetails).termA).add(((Schedule3) incomeDetails).termB)
                .add(((Schedule3) incomeDetails).termC).add(((Schedule3) incomeDetails).termD)
                .add(((Schedule3) incomeDetails).termE).add(((Schedule3) incomeDetails).termF)
                .add(((Schedule3) incomeDetails).termG).add(((Schedule3) incomeDetails).termH)
                .add(((Schedule3) incomeDetails).termI).add(((Schedule3) incomeDetails).termJ);


        // netSalary is (rateA - rateB) reduced by 30%, minus rateC. Example: rateA 200000 and
        // rateB 20000 give a = 180000 and b = 126000; a rateC of 150000 then leaves -24000.
        BigDecimal a = ((RateTable) salaryDetails).rateA.subtract(((RateTable) salaryDetails).rateB);

        BigDecimal b = a.subtract((a.multiply(new BigDecimal("0.30"))));

        netSalary = b.subtract(((RateTable) salaryDetails).rateC);
        //limit irregularities
        
        if ((netSalary.compareTo(BigDecimal.ZERO))==-1){

            // A negative netSalary is limited to the negated lossFloor, and the part beyond that
            // limit is kept in excessSalary. Example: with lossFloor 200000, -300000 becomes
            // -200000 and excessSalary becomes -100000. A loss smaller than the floor stays
            // unchanged.
            BigDecimal im = MoneyMath.scaleBy("-1", AmountConstants.lossFloor);

            if (netSalary.compareTo(im)==-1){
                excessSalary = netSalary.subtract(im);
                netSalary = im;
            }

        }
        

        // Each Property is computed separately, and its labelled result decides which bucket its
        // taxableGain (copied into property.rate) is added to.
        for (Property property : entries) {

            // A new calculator for each property means no result from one property carries into
            // the next.
            LoanCalculator capitalGainsTax = new LoanCalculator();

            capitalGainsTax.type = property.yearBuilt;
            capitalGainsTax.periods = property.units;
            capitalGainsTax.principal = property.purchasePrice;
            capitalGainsTax.contribution = property.salePrice;
            capitalGainsTax.startDate = property.purchaseDate;
            capitalGainsTax.income = property.loanAmount;
            capitalGainsTax.expenses = property.downPayment;
            capitalGainsTax.endDate = property.saleDate;
            capitalGainsTax.extra = property.closingCosts;
            capitalGainsTax.extraDate = property.lastPaymentDate;
            capitalGainsTax.cap = property.taxes;

            // All inputs must be set before calculateByType runs, and its outputs are copied into
            // the property right after.
            capitalGainsTax.calculateByType();

            // The bucketing below compares this label with exact strings built from
            // LanvaRaConstants.assetTypes. Any other label adds to no bucket, and a null label
            // throws NullPointerException.
            property.notes = capitalGainsTax.resultLabel;
            property.rate = capitalGainsTax.taxableGain;
            property.fees = capitalGainsTax.excess;
            property.sold = capitalGainsTax.quarterly;
            property.rent = capitalGainsTax.totalContribution;
            property.expenses = capitalGainsTax.penalty;
            property.income = capitalGainsTax.cappedAmount;
            property.noi = capitalGainsTax.extraTax;
            property.cashFlow = capitalGainsTax.netGain;
            property.holdMonths = capitalGainsTax.years;
            property.financed = capitalGainsTax.capped;

            //sort the gain into its short or long term bucket

            if (property.notes.equals("Short Term - " + LanvaRaConstants.gainLossLabels[0])){

                // Short-term gains with yearBuilt 3 to 7 are taxed at slab rates, and those with 0
                // to 2 go to the 15% bucket. Any other yearBuilt adds to neither bucket.
                if (property.yearBuilt == 3
                    || property.yearBuilt == 4
                    || property.yearBuilt == 5
                    || property.yearBuilt == 6
                    || property.yearBuilt == 7
                    )
                        shortTermGainsAtSlab = shortTermGainsAtSlab.add(property.rate); //taxed at slab rates
                    
                if (property.yearBuilt == 0
                    ||  property.yearBuilt == 1
                    ||  property.yearBuilt == 2
                )
                        shortTermSetOff = shortTermSetOff.add(property.rate);
                
            }

            if (property.notes.equals("Long Term - " + LanvaRaConstants.gainLossLabels[0])){
                // Long-term gains with yearBuilt 1, 3, 4 or 5 go to the 20% bucket, 6 goes to the
                // 10% tier, and 0 or 2 go to the threshold bucket.
                if (property.yearBuilt == 1
                    || property.yearBuilt == 3
                    || property.yearBuilt == 4
                    || property.yearBuilt == 5
                    ){
                        longTermSetOff = longTermSetOff.add(property.rate);
                    }

                    if (property.yearBuilt == 6){
                        longTermTier = longTermTier.add(property.rate);
                    }
                    if (property.yearBuilt == 0
                        || property.yearBuilt == 2
                    ){
                        longTermExempt = longTermExempt.add(property.rate);
                    }

                    // For yearBuilt 7, the sold flag returned by the calculator picks between the
                    // 20% bucket and the 10% tier.
                    if (property.yearBuilt == 7){
                        if (property.sold == true){
                            longTermSetOff = longTermSetOff.add(property.rate);
                        }
                        else{
                            longTermTier = longTermTier.add(property.rate);
                        }
                    }
            }

            // Entries with the second gain/loss label are summed by term whatever their yearBuilt.
            // The offsets below treat these sums as amounts to be absorbed by the gain buckets.
            if (property.notes.equals("Short Term - " + LanvaRaConstants.gainLossLabels[1])){
                shortTermNet = shortTermNet.add(property.rate);
            }
            if (property.notes.equals("Long Term - " + LanvaRaConstants.gainLossLabels[1])){
                longTermNet = longTermNet.add(property.rate);
            }
        }

        BigDecimal zeroBase = BigDecimal.ZERO;

        // The negated longTermNet is absorbed by longTermSetOff first. Example: longTermNet -50000
        // with longTermSetOff 80000 leaves longTermSetOff 30000 and longTermNet 0. With
        // longTermSetOff 20000 instead, the bucket is emptied and longTermNet becomes -30000. An
        // exact match takes the else branch and ends with both at zero.
        if (longTermNet.compareTo(zeroBase)!=0){

            BigDecimal scb1 = MoneyMath.scaleBy("-1", longTermNet);

            if (longTermSetOff.compareTo(scb1)==1){
                longTermSetOff = longTermSetOff.subtract(scb1);
                longTermNet = zeroBase;
            }
            else{
                longTermNet = longTermNet.add(longTermSetOff);
                longTermSetOff = zeroBase;
            }

        
        }
        // Whatever longTermSetOff could not absorb goes next to longTermTier and then to
        // longTermExempt, using the same compare-and-carry pattern.
        if (longTermNet.compareTo(zeroBase)!=0){
            
            if (longTermNet.compareTo(zeroBase)!=0){
                BigDecimal remac = MoneyMath.scaleBy("-1", longTermNet);
                if (longTermTier.compareTo(remac)==1){
                    longTermTier = longTermTier.subtract(remac);
                    longTermNet = zeroBase;
                }else{
                    longTermNet = longTermNet.add(longTermTier);
                    longTermTier = zeroBase;
                }
            }
            
            if(longTermNet.compareTo(zeroBase)!=0){
                
                BigDecimal scb2 = MoneyMath.scaleBy("-1", longTermNet);
                if (longTermExempt.compareTo(scb2)==1){
                    longTermExempt = longTermExempt.subtract(scb2);
                    longTermNet = zeroBase;
                }
                else{
                    longTermNet = longTermNet.add(longTermExempt);
                    longTermExempt = zeroBase;
                }
            }
        }
        // A longTermNet that is still nonzero after all three buckets is reported as
        // longTermRemaining. Otherwise longTermRemaining keeps its earlier value.
        if (longTermNet.compareTo(zeroBase) != 0){
            longTermRemaining = longTermNet;

        }

        // shortTermNet is offset after longTermNet, so it only gets what longTermSetOff has left.
        // It is then offset against shortTermSetOff and longTermTier below in the same way.
        if (shortTermNet.compareTo(zeroBase)!=0){
            // Example: shortTermNet -40000 with 10000 left in longTermSetOff empties that bucket
            // and leaves -30000. A shortTermSetOff of 50000 then absorbs it and drops to 20000.
            BigDecimal remac2 = MoneyMath.scaleBy("-1", shortTermNet);
            if (longTermSetOff.compareTo(remac2)==1){
                longTermSetOff = longTermSetOff.subtract(remac2);
                shortTermNet = zeroBase;
            }
            else{
                shortTermNet = shortTermNet.add(longTermSetOff);
                longTermSetOff = zeroBase;
            }
        }
        if(shortTermNet.compareTo(zeroBase)!=0){
            BigDecimal nec = MoneyMath.scaleBy("-1", shortTermNet);
            if (shortTermSetOff.compareTo(nec)==1){
                shortTermSetOff = shortTermSetOff.subtract(nec);
                shortTermNet = zeroBase;
            }
            else{
                shortTermNet = shortTermNet.add(shortTermSetOff);
                shortTermSetOff = zeroBase;
            }
        }

        if (shortTermNet.compareTo(zeroBase)!=0){
            BigDecimal scb1 = MoneyMath.scaleBy("-1", shortTermNet);
            if (longTermTier.compareTo(scb1)==1){
                longTermTier = longTermTier.subtract(scb1);
                shortTermNet = zeroBase;
            }
            else{
                shortTermNet = shortTermNet.add(longTermTier);
                longTermTier = zeroBase;
            }
        }

        // What remains of shortTermNet after the offsets is reported as longTermCarryForward.
        if (shortTermNet.compareTo(zeroBase) != 0){
            longTermCarryForward = shortTermNet;

        }

        //Income from house Property 

        this.housePropertyIncome = ((Pair2) propertyDetails).minValue.subtract(((Pair2) propertyDetails).maxValue);

        //Other Income

        this.otherIncome = this.otherIncome.add(((RateTable) exemptDetails).rateA).add(((RateTable) exemptDetails).rateB);

        // standardRate is a tax amount, 30% of rateC, and is not part of totalIncome.
        // computeDeductionRates adds it straight to taxAmount after the rebate.
        standardRate = MoneyMath.scaleBy("0.30", ((RateTable) exemptDetails).rateC);


        //Total income

        totalIncome = totalIncome.add(salaryIncome).add(netSalary).add(shortTermGainsAtSlab).add(housePropertyIncome).add(otherIncome); // Total gross income


        // DEDUCTION PART
        
        // allowance limited to the smallest of three amounts

        if (((Schedule3) incomeDetails).termC.compareTo(BigDecimal.ZERO) == 1 && ((Yield) limitDetails).principal.compareTo(BigDecimal.ZERO) == 1){

            // Example: termA + termB = 600000, termC 200000, principal 150000 and metroIndex 0 give
            // limits of 300000 (50%) and 150000 - 60000 = 90000, so deductionCapCurrent is 90000.
            // metroIndex values other than 0 to 3 use 40%. The result is floored at zero.
            BigDecimal combinedSalary = ((Schedule3) incomeDetails).termC;
            // ss, the sum of termA and termB, is the base for both percentage limits below.
            BigDecimal ss = ((Schedule3) incomeDetails).termA.add(((Schedule3) incomeDetails).termB);

            //first limit: 50% or 40% of the base

            BigDecimal hrAtype;

            if (((PersonalDetails) profile).metroIndex == 0 || ((PersonalDetails) profile).metroIndex == 1
                    || ((PersonalDetails) profile).metroIndex == 2 || ((PersonalDetails) profile).metroIndex == 3 ){

                // TaxUtils.scale takes its factor as a double, unlike MoneyMath.scaleBy, which
                // takes its factor as a string.
                hrAtype = TaxUtils.scale(0.50,ss);  

            }
            else{

                hrAtype = TaxUtils.scale(0.40,ss);

            }

            // second limit: paid amount minus 10% of the base
            BigDecimal cda = TaxUtils.scale(0.10,ss);
            BigDecimal hrAtype2 = ((Yield) limitDetails).principal.subtract(cda);

            // Starting from termC makes it the first of the three limits, and each later
            // comparison can only lower the result.
            deductionCapCurrent = combinedSalary;

            if (hrAtype.compareTo(combinedSalary)==-1){
                deductionCapCurrent = hrAtype;
            }

            if (hrAtype2.compareTo(deductionCapCurrent) == -1){
                deductionCapCurrent = hrAtype2;
            }

            if (deductionCapCurrent.compareTo(BigDecimal.ZERO) == -1){
                deductionCapCurrent = BigDecimal.ZERO;
            }
        }
        
        // deductionCap1 is the smaller of fees and termD, counted only when termD is positive.
        // Example: termD 50000 with fees 30000 gives 30000, and with fees 80000 gives 50000.
        if (((Schedule3) incomeDetails).termD.compareTo(BigDecimal.ZERO) == 1) {

            deductionCap1 = ((Yield) limitDetails).fees;

            if (deductionCap1.compareTo(((Schedule3) incomeDetails).termD) == 1){
                deductionCap1 = ((Schedule3) incomeDetails).termD;
            }

        }

        // deductionCap2 starts as the smaller of tax and termH and is then capped by
        // childrenIndex.
        if (((Schedule3) incomeDetails).termH.compareTo(BigDecimal.ZERO) == 1) {
            deductionCap2 = ((Yield) limitDetails).tax;

            if (deductionCap2.compareTo(((Schedule3) incomeDetails).termH) == 1){
                deductionCap2 = ((Schedule3) incomeDetails).termH;
            }

                // childrenIndex 1 caps deductionCap2 at 12 times minDeposit, 2 and 3 cap it at 24
                // times, and 0 sets it to zero. Any other value leaves it uncapped. Example: with
                // minDeposit 100 the caps are 1200 and 2400.
                switch(((PersonalDetails) profile).childrenIndex) {
                    case  2: 
                        BigDecimal d = MoneyMath.scaleBy("12", AmountConstants.minDeposit);
                        BigDecimal limits = MoneyMath.scaleBy("2", d);

                        if (deductionCap2.compareTo(limits) == 1){
                            deductionCap2 = limits;

                        }
                        break;
                    case  1:
                        BigDecimal limits2 = MoneyMath.scaleBy("12", AmountConstants.minDeposit);

                        if (deductionCap2.compareTo(limits2) == 1){
                            deductionCap2 = limits2;

                        }
                        break;
                    case 3:
                        BigDecimal e = MoneyMath.scaleBy("12", AmountConstants.minDeposit);
                        BigDecimal limits3 = MoneyMath.scaleBy("2", e);

                        if (deductionCap2.compareTo(limits3) == 1){
                            deductionCap2 = limits3;

                        }
                        break;
                    case 0:
                        deductionCap2 = BigDecimal.ZERO;
                        break;
            }

        }


        // deductionCap3 is the smaller of capLimit and termI, counted only when termI is positive.
        if (((Schedule3) incomeDetails).termI.compareTo(BigDecimal.ZERO) == 1) {
            deductionCap3 = ((Yield) limitDetails).capLimit ;

            if (deductionCap3.compareTo(((Schedule3) incomeDetails).termI) == 1){
                deductionCap3 = ((Schedule3) incomeDetails).termI;
            }
        }

        // deductionSpecial takes termG as it is, with no limit. deductionOther and deductionTotal
        // are never set in this method, so they add their earlier values (zero on a fresh
        // instance) to totalDeductions.
        if (((Schedule3) incomeDetails).termG.compareTo(BigDecimal.ZERO) == 1) {
            deductionSpecial = ((Schedule3) incomeDetails).termG;
        }
        
        // totalDeductions needs to equal to the sum of all the deduction caps
        totalDeductions = totalDeductions.add(deductionCapCurrent).add(deductionOther).add(deductionCap1).add(deductionCap2).add(deductionCap3).add(deductionTotal).add(deductionSpecial);
            
        // professionalTax is the fixed cap amount whenever any salary was summed, however small
        // that salary is.
        if(salaryIncome.compareTo(BigDecimal.ZERO) == 1){
            professionalTax = AmountConstants.professionalTaxCap;
        }
        else{
            professionalTax = BigDecimal.ZERO;
        }


        // Fifteen amounts, all except amount14 and amount15, are pooled and capped together at
        // deductionLimit.
        deductionBlockX = deductionBlockX.add(((Breakdown) chapterVIADeductions).amount01).add(((Breakdown) chapterVIADeductions).amount02)
                .add(((Breakdown) chapterVIADeductions).amount03).add(((Breakdown) chapterVIADeductions).amount04)
                .add(((Breakdown) chapterVIADeductions).amount05).add(((Breakdown) chapterVIADeductions).amount06)
                .add(((Breakdown) chapterVIADeductions).amount07).add(((Breakdown) chapterVIADeductions).amount08)
                .add(((Breakdown) chapterVIADeductions).amount09).add(((Breakdown) chapterVIADeductions).amount10)
                .add(((Breakdown) chapterVIADeductions).amount11).add(((Breakdown) chapterVIADeductions).amount12)
                .add(((Breakdown) chapterVIADeductions).amount13).add(((Breakdown) chapterVIADeductions).amount16)
                .add(((Breakdown) chapterVIADeductions).amount17);
        if (deductionBlockX.compareTo(AmountConstants.deductionLimit) == 1 ){
            deductionBlockX = AmountConstants.deductionLimit;
        }
        // amount14 is added to otherDeductions in full, while amount15 is limited to
        // otherDeductionCap.
        otherDeductions = otherDeductions.add(((Breakdown) chapterVIADeductions).amount14);

        if (((Breakdown) chapterVIADeductions).amount15.compareTo(AmountConstants.otherDeductionCap) == 1){
            otherDeductions = otherDeductions.add(AmountConstants.otherDeductionCap);

        }else{
            otherDeductions = otherDeductions.add(((Breakdown) chapterVIADeductions).amount15);
        }

        // fs collects the amounts used, fsLimit the sum of their limits
        BigDecimal fs = BigDecimal.ZERO;
        // Example: with limits of 25000 and 50000, purchase 10000 and sale 60000 use 10000 and
        // 50000, which leaves room of 75000 - 60000 = 15000.
        BigDecimal fsLimit = BigDecimal.ZERO;
        //1st slab
        if (((PersonalDetails) profile).categoryIndex == 0){
            if (((Summary2) taxSlabDetails).purchase.compareTo(AmountConstants.exemptionLimit1) == 1){
                slabTax = slabTax.add(AmountConstants.exemptionLimit1);

                fs = fs.add(AmountConstants.exemptionLimit1);
            }  
            else{
                slabTax = slabTax.add(((Summary2) taxSlabDetails).purchase);

                fs = fs.add(((Summary2) taxSlabDetails).purchase);
            }
            fsLimit = fsLimit.add(AmountConstants.exemptionLimit1);
        }   
        else{
            if (((Summary2) taxSlabDetails).purchase.compareTo(AmountConstants.exemptionLimit2) == 1){
                slabTax = slabTax.add(AmountConstants.exemptionLimit2);

                fs = fs.add(AmountConstants.exemptionLimit2);
            }
                
            else{
                slabTax = slabTax.add(((Summary2) taxSlabDetails).purchase);

                fs = fs.add(((Summary2) taxSlabDetails).purchase);
            }
            fsLimit = fsLimit.add(AmountConstants.exemptionLimit2);
        }


        if (((Summary2) taxSlabDetails).sale.compareTo(AmountConstants.exemptionLimit3) == 1){
            slabTax = slabTax.add(AmountConstants.exemptionLimit3);

            fs = fs.add(AmountConstants.exemptionLimit3);

        }
        else{
            slabTax = slabTax.add(((Summary2) taxSlabDetails).sale);

            fs = fs.add(((Summary2) taxSlabDetails).sale);

        }
        fsLimit = fsLimit.add(AmountConstants.exemptionLimit3);

        // room left under the combined limits
        fs = fsLimit.subtract(fs);

        
        // gain is limited first by surchargeCap and then by the room left under the two limits.
        // With the numbers above, a gain of 20000 adds only 15000 when surchargeCap is above that.
        BigDecimal f = ((Summary2) taxSlabDetails).gain;

        if (f.compareTo(AmountConstants.surchargeCap) == 1)
                f = AmountConstants.surchargeCap;
        
        if (f.compareTo(fs)==1){
            f = fs;
        }
            

        slabTax = slabTax.add(f);

        // only one amount of each pair is added
        if (((Summary2) taxSlabDetails).holdMonths == 1){
            // holdMonths takes priority over holdYears, and endYear over startYear. Flags other
            // than 1 add nothing.
            slabTax = slabTax.add(AmountConstants.rebateCapC);
        }
        else if (((Summary2) taxSlabDetails).holdYears == 1){
            slabTax = slabTax.add(AmountConstants.rebateCapD);
        }
        else{
            slabTax = slabTax.add(BigDecimal.ZERO);
        }

        if (((Summary2) taxSlabDetails).endYear == 1){
            slabTax = slabTax.add(AmountConstants.rebateCapB);
        }
        else if (((Summary2) taxSlabDetails).startYear == 1){
            slabTax = slabTax.add(AmountConstants.rebateCapA);
        }
        else{
            slabTax = slabTax.add(BigDecimal.ZERO);
        }

        // loanAmount is capped by a different constant for each categoryIndex 0, 1 and 2. Any
        // other category adds nothing here.
        if (((PersonalDetails) profile).categoryIndex == 0){

            if (((Summary2) taxSlabDetails).loanAmount.compareTo(AmountConstants.cap80Limit) == 1){
                slabTax = slabTax.add(AmountConstants.cap80Limit);
            }
            else{
                slabTax = slabTax.add(((Summary2) taxSlabDetails).loanAmount);
            }

        }

        if (((PersonalDetails) profile).categoryIndex == 1){

            if (((Summary2) taxSlabDetails).loanAmount.compareTo(AmountConstants.cap80Alt) == 1){
                slabTax = slabTax.add(AmountConstants.cap80Alt);
            }
            else{
                slabTax = slabTax.add(((Summary2) taxSlabDetails).loanAmount);
            }

        }

        if (((PersonalDetails) profile).categoryIndex == 2){

            if (((Summary2) taxSlabDetails).loanAmount.compareTo(AmountConstants.cap80Alt2) == 1){
                slabTax = slabTax.add(AmountConstants.cap80Alt2);
            }
            else{
                slabTax = slabTax.add(((Summary2) taxSlabDetails).loanAmount);
            }

        }

        // interest is added with no cap.
        slabTax = slabTax.add(((Summary2) taxSlabDetails).interest);

        // Category 0 adds only roi, capped by applyDeductionCap. Categories 1 and 2 add a positive
        // irr capped at capH, and fall back to roi only when irr is zero or negative.
        if (((PersonalDetails) profile).categoryIndex == 0)
            applyDeductionCap();
        

        if (((PersonalDetails) profile).categoryIndex == 1 || ((PersonalDetails) profile).categoryIndex == 2){
            if (((Summary2) taxSlabDetails).irr.compareTo(BigDecimal.ZERO)==1){
                if(((Summary2) taxSlabDetails).irr.compareTo(AmountConstants.capH) == 1){
                    slabTax = slabTax.add(AmountConstants.capH);
                }
                else{
                    slabTax = slabTax.add(((Summary2) taxSlabDetails).irr);
                }
            }
            else{
                applyDeductionCap();
            }
        }

        
        // capSpecial applies only when paymentsMade, totalPayments, rowCount and columnCount all
        // equal 1. Every other case caps cashFlow at capOther.
        if (((Summary2) taxSlabDetails).paymentsMade == 1){

            if (((Summary2) taxSlabDetails).totalPayments == 1  &&  ((Summary2) taxSlabDetails).rowCount == 1
                    && ((Summary2) taxSlabDetails).columnCount == 1){
                if (((Summary2) taxSlabDetails).cashFlow.compareTo(AmountConstants.capSpecial) == 1){
                    slabTax = slabTax.add(AmountConstants.capSpecial);
                }
                else{
                    slabTax =slabTax.add(((Summary2) taxSlabDetails).cashFlow);
                }
            }
            else{
                if (((Summary2) taxSlabDetails).cashFlow.compareTo(AmountConstants.capOther) == 1){
                    slabTax = slabTax.add(AmountConstants.capOther);
                }
                else{
                    slabTax =slabTax.add(((Summary2) taxSlabDetails).cashFlow);
                }
            }
        }
        else{
            if (((Summary2) taxSlabDetails).cashFlow.compareTo(AmountConstants.capOther) == 1){
                    slabTax = slabTax.add(AmountConstants.capOther);
                }
                else{
                    slabTax =slabTax.add(((Summary2) taxSlabDetails).cashFlow);
                }
        }

        if (((Schedule3) incomeDetails).termC.compareTo(BigDecimal.ZERO) == 0 && ((Yield) limitDetails).principal.compareTo(BigDecimal.ZERO) == 1){

            // This is the alternative to the allowance above, used only when termC is zero and
            // principal is positive. The smallest of 60000, principal minus 10% of salaryIncome,
            // and 25% of salaryIncome, floored at zero, is added to slabTax. Example: salaryIncome 400000 and
            // principal 100000 give 60000, 60000 and 100000, so 60000 is added.
            BigDecimal fixedPoints = new BigDecimal("60000.00");
            BigDecimal tenPercent = MoneyMath.scaleBy("0.10", salaryIncome);
            BigDecimal g = ((Yield) limitDetails).principal.subtract(tenPercent);
            if (g.compareTo(BigDecimal.ZERO) == -1){
                g = BigDecimal.ZERO;
            }
            BigDecimal quarterIncome = MoneyMath.scaleBy("0.25", salaryIncome);
            BigDecimal hrAtype;

            if (g.compareTo(fixedPoints) == -1){
                fixedPoints = g;
            }

            if (quarterIncome.compareTo(fixedPoints) == -1){
                hrAtype = quarterIncome;
            }else{
                hrAtype = fixedPoints;
            }
            
            slabTax = slabTax.add(hrAtype);
        }

        // average is added with no cap and completes slabTax.
        slabTax = slabTax.add(((Summary2) taxSlabDetails).average);
    
        // Despite its name, taxLiability here is a sum of deductions, and it is subtracted from
        // income on the next line.
        taxLiability = taxLiability.add(professionalTax).add(deductionBlockX).add(otherDeductions).add(slabTax);

        exemption = ((Summary2) taxSlabDetails).minimum;

        // taxableIncome can be negative at this point; the next step raises it to at least zero.
        taxableIncome = (totalIncome.subtract(totalDeductions)).subtract(taxLiability).subtract(exemption);

        // taxes is subtracted only while it stays below taxableIncome; otherwise the income is
        // used up and set to zero. Example: 100000 with taxes 30000 leaves 70000. An income of
        // -5000 adds max(-5000, 0) = 0 to cumulativeDeduction and becomes 0.
        if (((Summary2) taxSlabDetails).taxes.compareTo(taxableIncome) == -1){
            taxableIncome = taxableIncome.subtract(((Summary2) taxSlabDetails).taxes);
            cumulativeDeduction = cumulativeDeduction.add(((Summary2) taxSlabDetails).taxes);
        }
        else{
            cumulativeDeduction = cumulativeDeduction.add(taxableIncome.max(BigDecimal.ZERO));
            taxableIncome = BigDecimal.ZERO;
        }

        // Because taxableIncome is no longer negative, adding it straight to cumulativeDeduction
        // needs no max here.
        if (((Summary2) taxSlabDetails).fees.compareTo(taxableIncome) == -1){
            taxableIncome = taxableIncome.subtract(((Summary2) taxSlabDetails).fees);
            cumulativeDeduction = cumulativeDeduction.add(((Summary2) taxSlabDetails).fees);
        }
        else{
            cumulativeDeduction = cumulativeDeduction.add(taxableIncome);
            taxableIncome = BigDecimal.ZERO;
        }

        // sdef is fixed at 10% of the income as it stands now, and caps both this step and the
        // netProceeds step. Example: 500000 gives sdef 50000; equity 30000 leaves 470000.
        BigDecimal sdef = MoneyMath.scaleBy("0.10", taxableIncome);

        if (((Summary2) taxSlabDetails).equity.compareTo(sdef) == 1){

            taxableIncome = taxableIncome.subtract(sdef);
            cumulativeDeduction = cumulativeDeduction.add(sdef);

        }
        else{

            taxableIncome = taxableIncome.subtract(((Summary2) taxSlabDetails).equity);
            cumulativeDeduction = cumulativeDeduction.add(((Summary2) taxSlabDetails).equity);
        }

        // Continuing the example: netProceeds 200000 gives ghi 100000, which is above sdef, so
        // 50000 more comes off and 420000 is left. With equity and netProceeds not negative, the
        // two steps together take at most 20%, so taxableIncome stays at or above zero.
        BigDecimal ghi = MoneyMath.scaleBy("0.50", ((Summary2) taxSlabDetails).netProceeds);

        if (ghi.compareTo(sdef) == 1){
            taxableIncome = taxableIncome.subtract(sdef);
            cumulativeDeduction = cumulativeDeduction.add(sdef);
        }
        else{
            taxableIncome = taxableIncome.subtract(ghi);
            cumulativeDeduction = cumulativeDeduction.add(ghi);
        }


        if (((PersonalDetails) profile).categoryIndex == 0){

            // At or below the first boundary, the unused room under it shrinks the flat-rate gain
            // buckets. This has to happen before computeDeductionRates taxes those buckets.
            if (taxableIncome.compareTo(AmountConstants.slabBoundary1) != 1){
                setOffLosses(AmountConstants.slabBoundary1);
            }


            // z, w, y and x are the parts of taxableIncome at rate0, rate1, rate2 and rate3.
            // Income at or below slabBoundary1 leaves all four at zero.
            BigDecimal z=BigDecimal.ZERO;
            BigDecimal w=BigDecimal.ZERO;
            BigDecimal x=BigDecimal.ZERO;
            BigDecimal y=BigDecimal.ZERO;

            // amounts falling into each slab; nothing is counted at or below the first boundary

            if (taxableIncome.compareTo(AmountConstants.slabBoundary1) == 1
                    && taxableIncome.compareTo(AmountConstants.slabBoundary2) != 1){
                z = AmountConstants.slabBoundary1;
                w = taxableIncome.subtract(AmountConstants.slabBoundary1);
            }

            // Above slabBoundary2, the full second slab counts as slabBoundary1 and, above
            // slabBoundary3, the full third slab as slabBoundary2. Example: with boundaries 100,
            // 200 and 400, an income of 300 gives z = 100, w = 100, y = 100 and x = 0.
            if (taxableIncome.compareTo(AmountConstants.slabBoundary2) == 1
                    && taxableIncome.compareTo(AmountConstants.slabBoundary3) != 1){
                z = AmountConstants.slabBoundary1;
                w = AmountConstants.slabBoundary1;
                y = taxableIncome.subtract(AmountConstants.slabBoundary2);
            }

            if (taxableIncome.compareTo(AmountConstants.slabBoundary3) == 1){
                z = AmountConstants.slabBoundary1;
                w = AmountConstants.slabBoundary1;
                y = AmountConstants.slabBoundary2;
                x = taxableIncome.subtract(AmountConstants.slabBoundary3);
            }

            // The label strings are fixed text and are not built from the boundary constants.
            slabAmount1 = z.multiply(AmountConstants.rate0);
            slabLabel0 = "0 to 2.5 Lakhs at 0%";

                
            slabAmount2 = w.multiply(AmountConstants.rate1);
            slabLabel1 = "2.5 Lakhs to 5 Lakhs at 5%";

           

            slabAmount3 = y.multiply(AmountConstants.rate2);
            slabLabel2 = "5 Lakhs to 10 Lakhs at 20%";

            slabAmount4 = x.multiply(AmountConstants.rate3);
            slabLabel3 = "Above 10 Lakhs at 30%";

            // taxAmount still holds its earlier value (zero on a fresh instance), and the four
            // slab taxes are added onto it.
            taxAmount = taxAmount.add((BigDecimal) slabAmount1).add((BigDecimal) slabAmount2).add((BigDecimal) slabAmount3).add((BigDecimal) slabAmount4);

            // The rebate runs before computeDeductionRates, so it reduces only the slab tax.
            // Surcharge then uses the total including gain tax, and cess needs that surcharge.
            computeRebate();

            computeDeductionRates();
            computeSurcharge();
            computeCess();
        }



        else if (((PersonalDetails) profile).categoryIndex == 1){

            // Category 1 uses altSlabBoundary as its first boundary and counts the full second
            // slab as slabDeduction. It shares slabBoundary2 and slabBoundary3 with category 0.
            if (taxableIncome.compareTo(AmountConstants.altSlabBoundary) != 1){
                setOffLosses(AmountConstants.altSlabBoundary);
            }


            BigDecimal z=BigDecimal.ZERO;
            BigDecimal w=BigDecimal.ZERO;
            BigDecimal x=BigDecimal.ZERO;
            BigDecimal y=BigDecimal.ZERO;


            if (taxableIncome.compareTo(AmountConstants.altSlabBoundary) == 1
                    && taxableIncome.compareTo(AmountConstants.slabBoundary2) != 1){
                z = AmountConstants.altSlabBoundary;
                w = taxableIncome.subtract(AmountConstants.altSlabBoundary);
            }

            if (taxableIncome.compareTo(AmountConstants.slabBoundary2) == 1
                    && taxableIncome.compareTo(AmountConstants.slabBoundary3) != 1){
                z = AmountConstants.altSlabBoundary;
                w = AmountConstants.slabDeduction;
                y = taxableIncome.subtract(AmountConstants.slabBoundary2);
            }

            if (taxableIncome.compareTo(AmountConstants.slabBoundary3) == 1){
                z = AmountConstants.altSlabBoundary;
                w = AmountConstants.slabDeduction;
                y = AmountConstants.slabBoundary2;
                x = taxableIncome.subtract(AmountConstants.slabBoundary3);
            }

            slabAmount1 = z.multiply(AmountConstants.rate0);
            slabLabel0 = "0 to 3 Lakhs at 0%";

            slabAmount2 = w.multiply(AmountConstants.rate1);
            slabLabel1 = "3 Lakhs to 5 Lakhs at 5%";

            slabAmount3 = y.multiply(AmountConstants.rate2);
            slabLabel2 = "5 Lakhs to 10 Lakhs at 20%";

            slabAmount4 = x.multiply(AmountConstants.rate3);
            slabLabel3 = "Above 10 Lakhs at 30%";

            taxAmount = taxAmount.add((BigDecimal) slabAmount1).add((BigDecimal) slabAmount2).add((BigDecimal) slabAmount3).add((BigDecimal) slabAmount4);

            computeRebate();

            computeDeductionRates();
            computeSurcharge();
            computeCess();
        }

        else if(((PersonalDetails) profile).categoryIndex == 2){

            // Category 2 has only three slabs: the second is taxed at rate2 and, above
            // slabBoundary3, counts as slabBoundary2. slabAmount4 is set to zero so that the final
            // cast succeeds.
            if (taxableIncome.compareTo(AmountConstants.slabBoundary2) != 1){
                setOffLosses(AmountConstants.slabBoundary2);
            }


            BigDecimal z=BigDecimal.ZERO;
            BigDecimal w=BigDecimal.ZERO;
            BigDecimal x=BigDecimal.ZERO;


            if (taxableIncome.compareTo(AmountConstants.slabBoundary2) == 1
                    && taxableIncome.compareTo(AmountConstants.slabBoundary3) != 1){
                z = AmountConstants.slabBoundary2;
                w = taxableIncome.subtract(AmountConstants.slabBoundary2);
            }

            if (taxableIncome.compareTo(AmountConstants.slabBoundary3) == 1){
                z = AmountConstants.slabBoundary2;
                w = AmountConstants.slabBoundary2;
                x = taxableIncome.subtract(AmountConstants.slabBoundary3);
            }

            slabAmount1 = z.multiply(AmountConstants.rate0);
            slabLabel0 = "0 to 5 Lakhs at 0%";

            slabAmount2 = w.multiply(AmountConstants.rate2);
            slabLabel1 = "5 Lakhs to 10 Lakhs at 20%";

            slabAmount3 = x.multiply(AmountConstants.rate3);
            slabLabel2 = "Above 10 Lakhs at 30%";
            slabAmount4 = BigDecimal.ZERO;

            taxAmount = taxAmount.add((BigDecimal) slabAmount1).add((BigDecimal) slabAmount2).add((BigDecimal) slabAmount3);
            

            // This category gets no rebate. Surcharge is 15% only above surchargeStart2, and
            // otherwise keeps its earlier value (zero on a fresh instance).
            computeDeductionRates();
            if(taxableIncome.compareTo(AmountConstants.surchargeStart2) == 1){
                surcharge = MoneyMath.scaleBy("0.15", taxAmount);
            }
            computeCess();
        }
        
        
        // Cess was figured on taxAmount plus surcharge, so this total equals that sum times 1.04.
        taxAmount = taxAmount.add(surcharge).add(cess);
        
        // The credit is subtracted last. Example: tax 40000 and credit 50000 give refund 10000 and
        // taxAmount 0.
        taxCredit = ((Summary2) taxSlabDetails).maximum;

        taxAmount = taxAmount.subtract(taxCredit);

        if (taxAmount.compareTo(BigDecimal.ZERO) == -1){

            refund = MoneyMath.scaleBy("-1", taxAmount);
            taxAmount = BigDecimal.ZERO;
        }
        
        //setting up outputs into report for the view 

        report.loanAmount = totalIncome;
        // The report fields take these values under unrelated names; for example, rate receives
        // totalDeductions and balance receives taxAmount. A view must read them through this
        // mapping.
        report.rate = totalDeductions;
        report.term = taxLiability;
        report.monthlyPayment = taxableIncome;
        report.totalPaid = rebate;
        report.totalInterest = surcharge;
        report.principal = cess;
        report.balance = taxAmount;
        report.escrow = refund;

        // Intermediate income and deduction figures are exposed here, again under unrelated report
        // field names.
        report.taxes = salaryIncome;
        report.insurance = netSalary;
        report.fees = excessSalary;
        report.extra = shortTermGainsAtSlab;
        report.cumulativeInterest = housePropertyIncome;
        report.cumulativePrincipal = otherIncome;
        report.startBalance = deductionCapCurrent;
        report.endBalance = deductionOther;
        report.downPayment = deductionCap1;
        report.closing = deductionCap2;
        report.appraisal = deductionCap3;
        report.points = deductionTotal;
        report.pmi = deductionSpecial;
        report.hoa = deductionBlockX;
        report.utilities = otherDeductions;
        report.maintenance = slabTax;

        report.vacancy = professionalTax;
        report.capex = cumulativeDeduction;
        report.noi = exemption;
        report.capRate = taxCredit;
        report.dscr = standardRate;
        report.cashOnCash = deductionAt15;
        report.irr = deductionAt10;
        report.npv = deductionAt20;
        report.payback = excessLongTermGains;

        // The bucket values sent to the report are the ones left after all offsets and any
        // setOffLosses call.
        report.shortTermSetOff = shortTermSetOff;
        report.appreciation = longTermTier;
        report.resaleValue = longTermSetOff;
        report.commission = longTermExempt;
        report.netSale = longTermCarryForward;
        report.gain = longTermRemaining;

        // These casts work only after a slab branch has stored BigDecimals. A categoryIndex
        // outside 0 to 2 leaves the empty strings in place, and the cast throws
        // ClassCastException.
        report.taxBasis = (BigDecimal)slabAmount1;
        report.depreciation = (BigDecimal)slabAmount2;
        report.adjustedBasis = (BigDecimal)slabAmount3;
        report.netProfit = (BigDecimal)slabAmount4;

        report.titleText = slabLabel0;
        report.subtitle = slabLabel1;
        report.footer = slabLabel2;
        report.status = slabLabel3;

    }
    /**
     * Adds the flat-rate gain taxes and standardRate onto taxAmount. It must run after
     * setOffLosses, because it reads the reduced buckets.
     */
    public void computeDeductionRates(){

        deductionAt15 = MoneyMath.scaleBy("0.15", shortTermSetOff);
        //capital gains block computation
        deductionAt20 = MoneyMath.scaleBy("0.20", longTermSetOff);
        deductionAt10 = MoneyMath.scaleBy("0.10", longTermTier);

        // Only the part of longTermExempt above lowThreshold is taxed. Example: with threshold
        // 100000 and rate 0.10, a bucket of 150000 adds 5000, and anything at or below the
        // threshold adds zero.
        if (longTermExempt.compareTo(LanvaRaConstants.lowThreshold) == 1){

            BigDecimal y = longTermExempt.subtract(LanvaRaConstants.lowThreshold);
            
            BigDecimal x = LanvaRaConstants.lowRateTier;

            BigDecimal hTPC = y.multiply(x);

            excessLongTermGains = hTPC;

        }else{
            excessLongTermGains = BigDecimal.ZERO;
        }

        taxAmount = taxAmount.add(deductionAt15).add(deductionAt20).add(deductionAt10).add(excessLongTermGains).add(standardRate);

    }


    /**
     * Example: taxAmount 100000 and surcharge 10000 give cess 4400. It must run after
     * computeSurcharge.
     */
    public void computeCess(){

        cess = MoneyMath.scaleBy("0.04", (taxAmount.add(surcharge)));
    }

    /**
     * The band is chosen from taxableIncome but applied to taxAmount. Example: income between
     * surchargeStart1 and surchargeStart2 with taxAmount 200000 gives 20000; at or below
     * surchargeStart1 it gives zero.
     */
    public void computeSurcharge(){

        if (taxableIncome.compareTo(AmountConstants.surchargeStart1) != 1){
            surcharge = BigDecimal.ZERO;

        }else if((taxableIncome.compareTo(AmountConstants.surchargeStart1) == 1)&&(!(taxableIncome.compareTo(AmountConstants.surchargeStart2) == 1))){
            surcharge = MoneyMath.scaleBy("0.10", taxAmount);

        }else if(taxableIncome.compareTo(AmountConstants.surchargeStart2) == 1){
            surcharge = MoneyMath.scaleBy("0.15", taxAmount);
        }
    }

    /**
     * rebate is set only for a positive taxableIncome up to rebateThreshold, and otherwise keeps
     * its earlier value. The full rebateAmount is recorded even when it exceeds taxAmount;
     * taxAmount then becomes zero.
     */
    public void computeRebate(){
        
        if((taxableIncome.compareTo(BigDecimal.ZERO) == 1)&&!(taxableIncome.compareTo(AmountConstants.rebateThreshold) == 1)){
            rebate = AmountConstants.rebateAmount;
        }

        if (taxAmount.compareTo(rebate)==1){
            taxAmount = taxAmount.subtract(rebate);
        }
        else{
            taxAmount = BigDecimal.ZERO;
        }

    }

    /**
     * Adds roi, capped at capG, to slabTax. Both category paths in computeTax use it.
     */
    public void applyDeductionCap(){
        if(((Summary2) taxSlabDetails).roi.compareTo(AmountConstants.capG) == 1){
            slabTax = slabTax.add(AmountConstants.capG);
        }
        else{
            slabTax = slabTax.add(((Summary2) taxSlabDetails).roi);
        }
    }

    /**
     * Only fields with declared initializers get values here; the holders and amounts set by the
     * no-argument constructor stay null, so computeTax throws NullPointerException at its first
     * add.
     */
    public TaxCalculator2(int i) {}

    /**
     * The fields from here on belong to calculateTax, and computeTax reads none of them.
     * calculateTax also writes some shared result fields declared above, such as totalIncome,
     * surcharge and cess.
     */
    public Yield actualExpenses;
    public java.math.BigDecimal additionalDeduction = java.math.BigDecimal.ZERO;
    public RateTable additionalIncome;
    public java.math.BigDecimal additionalTaxTotal = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal additionalTaxesTotal = java.math.BigDecimal.ZERO;
    public Pair2 agricultureDetails;
    public java.math.BigDecimal agricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal agricultureTaxExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal apsDeductions = java.math.BigDecimal.ZERO;
    public Bounds2 businessDetails;
    public java.math.BigDecimal businessIncome = java.math.BigDecimal.ZERO;
    public java.util.ArrayList capitalGains;
    public java.math.BigDecimal capitalGainsIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal childrenEducationExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal childrenHostelExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal conveyanceExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal cryptoTax = java.math.BigDecimal.ZERO;
    public Totals3 deductionDetails;
    public Object deductions;
    public java.math.BigDecimal donationsPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal educationCess = java.math.BigDecimal.ZERO;
    public Object exemptionDetails;
    public String firstSlabLabel = "";
    public java.math.BigDecimal firstSlabTax = java.math.BigDecimal.ZERO;
    public String fourthSlabLabel = "";
    public java.math.BigDecimal fourthSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal fullyExemptAllowance = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal grossTotalIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal healthEducationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal higherEducationCess = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal hostelExemption = java.math.BigDecimal.ZERO;
    public RateTable houseProperty;
    public java.math.BigDecimal housePropertyLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal hraExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal interestRelief = java.math.BigDecimal.ZERO;
    public Breakdown investments;
    public java.math.BigDecimal lanvaRaIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermEquityGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermLossCarriedForward = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermOtherGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal longTermOtherTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal lotteryTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltaExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcg = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAmount10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgAmount20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquity = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax10 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal ltcgTax20 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal marginalRelief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal medicalExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal netTaxableIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal npsDeductions = java.math.BigDecimal.ZERO;
    public Ledger2 otherDeductionDetails;
    public java.math.BigDecimal otherIncomeDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherShortTermGains = java.math.BigDecimal.ZERO;
    public YearlyTotals otherSources;
    public java.math.BigDecimal otherSourcesIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal otherTaxesPaid = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal pensionDeduction = java.math.BigDecimal.ZERO;
    public PersonalDetails personalDetails;
    public java.math.BigDecimal propertyIncome = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal propertyStandardDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rebate87A = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal rentalPropertyLoss = java.math.BigDecimal.ZERO;
    public String resultSummary = "";
    public Schedule3 salary;
    public String secondSlabLabel = "";
    public java.math.BigDecimal secondSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80C = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section80CDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal section89Relief = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermCapitalLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermEquityGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermEquityTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLoss = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarried = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal shortTermLossCarriedForward = java.math.BigDecimal.ZERO;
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
    public java.math.BigDecimal slabAmount5 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount6 = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal slabAmount7 = java.math.BigDecimal.ZERO;
    public String slabLabel4 = "";
    public String slabLabel5 = "";
    public String slabLabel6 = "";
    public String slabLabel7 = "";
    public java.math.BigDecimal standardDeduction = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcg = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgAmount = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgAtSlab = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal stcgTax = java.math.BigDecimal.ZERO;
    public String summary = "";
    public java.math.BigDecimal taxAfterAgriculture = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxAfterAgricultureExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxOnGains = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxPayable = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRebate = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal taxRefund = java.math.BigDecimal.ZERO;
    public Quad taxesPaid;
    public java.math.BigDecimal tdsDeducted = java.math.BigDecimal.ZERO;
    public String thirdSlabLabel = "";
    public java.math.BigDecimal thirdSlabTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalExemptions = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal totalTax = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal transportExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal travelExemption = java.math.BigDecimal.ZERO;
    public java.math.BigDecimal uniformExemption = java.math.BigDecimal.ZERO;

    /**
     * FY 2026-27 old regime (listeners.IncomeTax2027ReportTask): reads the input holders (salary Totals,
     * property, capital-gain records, business, agriculture, other sources, exemption claims in
     * hy, 80C, other deductions, tax paid) and fills the result fields the FY 2026-27 reports print.
     */
    public void calculateTax() {
        // Each cast throws ClassCastException if the holder set before the call is not of that
        // type.
        Totals salary = (Totals) salaryDetails;
        DiscountTiers property = (DiscountTiers) propertyDetails;
        com.google.android.gms.internal.ads.hy claims = (com.google.android.gms.internal.ads.hy) exemptionDetails;
        // A new rules object on each call means calculateTax assigns its results instead of adding
        // to them, so repeat calls do not accumulate.
        tax.OldRegimeRules rules = new tax.OldRegimeRules();
        rules.takeInputs(personalDetails, otherSources, deductionDetails, otherDeductionDetails, taxesPaid);
        rules.basicPay = salary.amountOne;
        rules.dearnessAllowance = salary.amountTwo;
        rules.hraReceived = salary.amountThree;
        rules.ltaReceived = salary.amountFour;
        rules.transportAllowance = salary.amountSix;
        rules.conveyanceAllowance = salary.amountSeven;
        rules.childrenAllowance = salary.amountEight;
        rules.hostelAllowance = salary.amountNine;
        rules.uniformAllowance = salary.amountTen;
        // The total includes amountFive, amountEleven, amountTwelve and amountThirteen, which are
        // not passed on to rules as separate fields.
        rules.salaryTotal = MoneyMath.sum(salary.amountOne, salary.amountTwo, salary.amountThree, salary.amountFour, salary.amountFive)
                .add(salary.amountSix).add(salary.amountSeven).add(salary.amountEight).add(salary.amountNine).add(salary.amountTen)
                .add(salary.amountEleven).add(salary.amountTwelve).add(salary.amountThirteen);
        rules.rentPaid = (BigDecimal) claims.w;
        rules.ltaSpent = (BigDecimal) claims.x;
        rules.childrenExpenses = (BigDecimal) claims.y;
        rules.hostelExpenses = (BigDecimal) claims.z;
        rules.uniformExpenses = (BigDecimal) claims.A;
        rules.takeProperty(property);
        // Business and agriculture income are each minValue minus maxValue, the same form as house
        // property income in computeTax, and both can be negative.
        rules.businessIncome = businessDetails.minValue.subtract(businessDetails.maxValue);
        rules.agricultureIncome = agricultureDetails.minValue.subtract(agricultureDetails.maxValue);

        // Capital gains pooled as the FY 2026-27 new regime pools them
        for (Object item : capitalGains) {
            // capitalGains has no initializer, so it must be set before the call. Each element
            // must be a Record, or the cast throws.
            Record gain = (Record) item;
            new tax.TaxAccrual(1).copyFromAlt(gain);
            rules.addGain(gain.comment, gain.sequence, gain.marginRate);
        }
        // taxGains runs once after every gain has been added, and its results are copied out
        // before compute runs.
        rules.taxGains();
        capitalGainsIncome = rules.slabGains;
        stcg = rules.shortTermGain;
        ltcg = rules.longTermGain;
        ltcgEquity = rules.longTermEquityGain;
        shortTermLoss = rules.shortTermLoss;
        longTermLoss = rules.longTermLoss;
        shortTermLossCarried = rules.shortTermLossCarried;
        longTermLossCarried = rules.longTermLossCarried;
        stcgTax = rules.stcgTax;
        ltcgTax = rules.ltcgTax;
        ltcgEquityTax = rules.ltcgEquityTax;
        rules.compute();

        // Some results are written back into the claims holder that supplied the expense inputs.
        claims.v = rules.hraLimitLabel;
        claims.B = rules.hraLimit;
        claims.C = rules.rentMinusTenPercent;
        // These assignments replace any values that computeTax left in the shared fields.
        totalIncome = rules.totalIncome;
        totalExemption = rules.totalExemption;
        totalDeductions = rules.totalDeductions;
        netTaxableIncome = rules.netTaxableIncome;
        rebate87A = rules.rebate;
        surcharge = rules.surcharge;
        cess = rules.cess;
        taxPayable = rules.taxPayable;
        taxRefund = rules.refund;
        summary = rules.summaryText(shortTermLossCarried, longTermLossCarried);
        salaryIncome = rules.salaryTotal;
        propertyIncome = rules.propertyIncome;
        propertyStandardDeduction = rules.propertyStandardDeduction;
        rentalPropertyLoss = rules.propertyLoss;
        businessIncome = rules.businessIncome;
        agricultureIncome = rules.agricultureIncome;
        otherSourcesIncome = rules.otherSources;
        hraExemption = rules.hraExemption;
        ltaExemption = rules.ltaExemption;
        childrenEducationExemption = rules.childrenExemption;
        childrenHostelExemption = rules.hostelExemption;
        uniformExemption = rules.uniformExemption;
        // Conveyance and transport exemptions are reported as one combined amount.
        conveyanceExemption = rules.conveyanceExemption.add(rules.transportExemption);
        section80C = rules.deduction80c;
        npsDeductions = rules.npsDeduction;
        apsDeductions = rules.apsDeduction;
        otherDeductions = rules.otherDeductions;
        standardDeduction = rules.standardDeduction;
        donationsPaid = rules.donations;
        professionalTax = rules.professionalTax;
        tdsDeducted = rules.tdsPaid;
        otherTaxesPaid = rules.otherTaxesPaid;
        section89Relief = rules.relief89;
        lotteryTax = rules.lotteryTax;
        cryptoTax = rules.cryptoTax;
        additionalTaxesTotal = rules.additionalTaxes;
        // Only the first four slab taxes and labels are copied, so slab5 through slab7 keep their
        // initial values.
        slab1Tax = rules.slabTaxes[0];
        slab2Tax = rules.slabTaxes[1];
        slab3Tax = rules.slabTaxes[2];
        slab4Tax = rules.slabTaxes[3];
        slab1Label = rules.slabLabels[0];
        slab2Label = rules.slabLabels[1];
        slab3Label = rules.slabLabels[2];
        slab4Label = rules.slabLabels[3];
        totalTax = rules.slabTax;
        agricultureTaxExemption = rules.agricultureExemption;
        taxAfterAgriculture = rules.taxAfterAgriculture;
    }
}
