/*
 * Runs one of four background jobs chosen by mode, then either shows the outcome on screen or
 * writes it to storage. The caller sets host before execute, and doInBackground and onPostExecute
 * cast it to a different type in each mode. Modes 0 to 2 build lists of table rows in the
 * background and keep them in result. Each returns its model object, and onPostExecute reads both
 * back, adds the rows to the host's table and, in the two tax modes, starts a follow-up report
 * task. Any other mode reads a loan key from result, zeroes that loan's saved extras in the
 * database and returns null.
 */
package app.report3;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.button.MaterialButton;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.BankInterestRatesActivity;
import com.rennorix.financeindia.ui.IncomeTaxFY2018Activity;
import com.rennorix.financeindia.ui.IncomeTaxFY2019Activity;

import app.database.TaxDatabaseHelper;
import app.finance.BankCatalog;
import app.finance.BasicAmountConstants;
import app.finance.LanvaRaConstants;
import app.format.CurrencyFormatter;
import app.listeners.BankInterestRatesClickListener;
import app.listeners.IncomeTaxFY2019ClickListener;
import app.listeners.IncomeTaxFY2018ClickListener;
import app.model.Breakdown;
import app.model.BalanceSheet;
import app.model.Deferral;
import app.model.LoanReport;
import app.model.LoanSetup;
import app.model.MoratoriumPeriod;
import app.model.Options;
import app.model.Pair2;
import app.model.Quad;
import app.model.PersonalDetails;
import app.model.RateTable;
import app.model.Record2;
import app.model.ReportSettings;
import app.model.Scenario;
import app.model.Schedule3;
import app.model.Snapshot2;
import app.model.Summary;
import app.model.TaxCalculator2;
import app.model.Yield;
import app.report2.ReportConstants;
import app.report2.ReportRowFactory;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.report2.TaxSummaryRows;
import app.model.LoanSettings;
import tax.DeductionCalculator;
import tax.LoanCalculator;
import tax.TaxUtils;
import text.StringUtil;
import money.MoneyMath;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The raw AsyncTask type makes params and the returned value plain Objects, so each branch casts
 * them itself. If the values the caller passes don't match the mode, the cast throws
 * ClassCastException.
 */
public final class ResultLoadTask extends AsyncTask {
  /**
   * Carries data between the two phases. In modes 0 to 2, doInBackground stores the built rows
   * here for onPostExecute. In the default mode it is read as the String loan key, so the caller
   * must set it before execute.
   */
  public Serializable result;
  /**
   * Cast to BankInterestRatesActivity for mode 0, IncomeTaxFY2019Activity for 1,
   * IncomeTaxFY2018Activity for 2 and TaxDatabaseHelper otherwise. In the first three modes it is
   * also the Context for every view built in the background.
   */
  public Object host;
  /**
   * Fixed at construction and read by both doInBackground and onPostExecute, so both phases take
   * the same branch. Any value other than 0, 1 or 2 selects the database reset.
   */
  public final int mode;

  public ResultLoadTask(int mode) {
    this.mode = mode;
  }

  /**
   * Computes an FY2018 result for params[0], a Scenario. It works through income heads, capital
   * gains with loss set-off, exemptions, deductions and slab tax, then surcharge, cess and taxes
   * paid. Every total is written back into that same Scenario and the summary rows go to result.
   * The Scenario is returned for onPostExecute, and host must be an IncomeTaxFY2018Activity.
   */
  private final Object computeIncomeTax(Object[] objects) {
    Scenario[] reports = (Scenario[]) objects;
    // Every field is first reset to an empty object or to zero, so each running total below starts
    // from zero. The structured inputs are replaced a few lines later by the scenario's own
    // objects.
    DeductionCalculator taxCalculator = new DeductionCalculator();
    taxCalculator.personalDetails = new PersonalDetails();
    taxCalculator.salary = new Schedule3(3);
    taxCalculator.houseProperty = new RateTable(3);
    taxCalculator.capitalGains = new ArrayList<>();
    taxCalculator.otherIncome = new RateTable(4);
    taxCalculator.actualExpenses = new Yield(0);
    taxCalculator.investments = new Breakdown(0);
    taxCalculator.deductions = new Deferral();
    BigDecimal zero = BigDecimal.ZERO;
    taxCalculator.grossTotalIncome = zero;
    taxCalculator.totalExemptions = zero;
    taxCalculator.totalDeductions = zero;
    taxCalculator.taxableIncome = zero;
    taxCalculator.rebate = zero;
    taxCalculator.surcharge = zero;
    taxCalculator.educationCess = zero;
    taxCalculator.higherEducationCess = zero;
    taxCalculator.taxPayable = zero;
    taxCalculator.taxRefund = zero;
    taxCalculator.salaryIncome = zero;
    taxCalculator.housePropertyIncome = zero;
    taxCalculator.housePropertyLoss = zero;
    taxCalculator.otherShortTermGains = zero;
    taxCalculator.otherSourcesIncome = zero;
    taxCalculator.hraExemption = zero;
    taxCalculator.medicalExemption = zero;
    taxCalculator.travelExemption = zero;
    taxCalculator.childrenEducationExemption = zero;
    taxCalculator.hostelExemption = zero;
    taxCalculator.conveyanceExemption = zero;
    taxCalculator.fullyExemptAllowance = zero;
    taxCalculator.section80CDeduction = zero;
    taxCalculator.pensionDeduction = zero;
    taxCalculator.otherDeductions = zero;
    taxCalculator.additionalDeduction = zero;
    taxCalculator.taxesPaid = zero;
    taxCalculator.otherIncomeDeduction = zero;
    taxCalculator.shortTermEquityTax = zero;
    taxCalculator.longTermEquityTax = zero;
    taxCalculator.longTermOtherTax = zero;
    taxCalculator.shortTermEquityGains = zero;
    taxCalculator.longTermEquityGains = zero;
    taxCalculator.longTermOtherGains = zero;
    taxCalculator.shortTermLoss = zero;
    taxCalculator.longTermLoss = zero;
    taxCalculator.shortTermLossCarriedForward = zero;
    taxCalculator.longTermLossCarriedForward = zero;
    taxCalculator.firstSlabTax = zero;
    taxCalculator.secondSlabTax = zero;
    taxCalculator.thirdSlabTax = zero;
    taxCalculator.fourthSlabTax = zero;
    // Slab labels start empty and each regime branch fills the ones it uses. Case 2 fills only
    // three, so fourthSlabLabel stays empty there.
    taxCalculator.firstSlabLabel = "";
    taxCalculator.secondSlabLabel = "";
    taxCalculator.thirdSlabLabel = "";
    taxCalculator.fourthSlabLabel = "";
    // Only the first Scenario in params is used. The assignments below share the scenario's own
    // input objects rather than building new ones, so the calculator reads the entered values
    // directly.
    Scenario report = reports[0];
    taxCalculator.personalDetails = report.engine;
    Schedule3 salary = taxCalculator.salary = report.rateTable;
    taxCalculator.houseProperty = report.feeTable;
    taxCalculator.capitalGains = report.entries;
    taxCalculator.otherIncome = report.paymentTable;
    taxCalculator.actualExpenses = report.periodTable;
    taxCalculator.investments = report.timing;
    taxCalculator.deductions = report.deferral;
    // Salary income is the plain sum of the ten components termA to termJ. Caps and exemptions
    // come off later as separate totals, not here.
    taxCalculator.salaryIncome =
        taxCalculator.salaryIncome
            .add(salary.termA)
            .add(taxCalculator.salary.termB)
            .add(taxCalculator.salary.termC)
            .add(taxCalculator.salary.termD)
            .add(taxCalculator.salary.termE)
            .add(taxCalculator.salary.termF)
            .add(taxCalculator.salary.termG)
            .add(taxCalculator.salary.termH)
            .add(taxCalculator.salary.termI)
            .add(taxCalculator.salary.termJ);
    // House-property income is rateA, less a 30% allowance on rateA, less rateB and rateC. For
    // example, rateA 100000, rateB 20000 and rateC 150000 give 100000 - 30000 - 20000 - 150000 =
    // -100000.
    BigDecimal temp = MoneyMath.multiply("0.30", taxCalculator.houseProperty.rateA);
    taxCalculator.housePropertyIncome =
        taxCalculator.housePropertyIncome
            .add(taxCalculator.houseProperty.rateA)
            .subtract(temp)
            .subtract(taxCalculator.houseProperty.rateB)
            .subtract(taxCalculator.houseProperty.rateC);
    // A negative result is held at minus housePropertyLossLimit, and the part beyond that goes to
    // housePropertyLoss as a negative amount. With the limit written as L, an income of -(L +
    // 50000) becomes -L and leaves a loss of -50000. A loss within the limit stays in income, and
    // housePropertyLoss remains zero.
    if (taxCalculator.housePropertyIncome.compareTo(zero) == -1) {
      BigDecimal lossLimit = MoneyMath.multiply("-1", BasicAmountConstants.housePropertyLossLimit);
      if (taxCalculator.housePropertyIncome.compareTo(lossLimit) == -1) {
        taxCalculator.housePropertyLoss = taxCalculator.housePropertyIncome.subtract(lossLimit);
        taxCalculator.housePropertyIncome = lossLimit;
      }
    }
    // Each record runs through its own LoanCalculator, and the results are written back into the
    // record, so the scenario's capital-gain list is updated in place.
    for (Object entry : taxCalculator.capitalGains) {
      Record2 record = (Record2) entry;
      // A new calculator for each record keeps one record's results out of the next. Its type
      // comes from sequenceNo, which also drives the classification below.
      LoanCalculator calculator = new LoanCalculator();
      calculator.type = record.sequenceNo;
      calculator.periods = record.categoryId;
      calculator.principal = record.principal;
      calculator.contribution = record.outstandingAmount;
      calculator.startDate = record.openedDate;
      calculator.extra = record.residual;
      calculator.extraDate = record.closedDate;
      calculator.income = record.deficit;
      calculator.expenses = record.stampDuty;
      calculator.endDate = record.updatedDate;
      // The outputs are read only after calculateByType has run, then copied onto the record for
      // the classification and for the report.
      calculator.calculateByType();
      record.resultLabel = calculator.resultLabel;
      record.taxableGain = calculator.taxableGain;
      record.quarterly = calculator.quarterly;
      record.totalContribution = calculator.totalContribution;
      record.penalty = calculator.penalty;
      record.extraTax = calculator.extraTax;
      record.netGain = calculator.netGain;
      record.years = calculator.years;
      String[] resultTypes = LanvaRaConstants.gainLossLabels;
      // Classification matches resultLabel against "Short Term - " or "Long Term - " plus an entry
      // of LanvaRaConstants.gainLossLabels. A label in any other form adds to no total.
      // Short-term gains on asset types 3 to 7 join otherShortTermGains, which is part of gross
      // total income. Types 0 to 2 go to shortTermEquityGains, which stays outside it.
      if (record.resultLabel.equals("Short Term - " + resultTypes[0])) {
        if (record.sequenceNo == 3 || record.sequenceNo == 4 || record.sequenceNo == 5 || record.sequenceNo == 6 || record.sequenceNo == 7) {
          taxCalculator.otherShortTermGains = taxCalculator.otherShortTermGains.add(record.taxableGain);
        }
        if (record.sequenceNo == 0 || record.sequenceNo == 1 || record.sequenceNo == 2) {
          taxCalculator.shortTermEquityGains = taxCalculator.shortTermEquityGains.add(record.taxableGain);
        }
      }
      // Long-term gains are split by sequenceNo. Types 1, 3, 4 and 5 go to longTermOtherGains and
      // type 6 to longTermEquityGains. Type 7 goes to one or the other by its quarterly flag.
      // Types 0 and 2 add to neither total.
      if (record.resultLabel.equals("Long Term - " + resultTypes[0])) {
        if (record.sequenceNo == 1 || record.sequenceNo == 3 || record.sequenceNo == 4 || record.sequenceNo == 5) {
          taxCalculator.longTermOtherGains = taxCalculator.longTermOtherGains.add(record.taxableGain);
        }
        if (record.sequenceNo == 6) {
          taxCalculator.longTermEquityGains = taxCalculator.longTermEquityGains.add(record.taxableGain);
        }
        if (record.sequenceNo == 7) {
          if (record.quarterly) {
            taxCalculator.longTermOtherGains = taxCalculator.longTermOtherGains.add(record.taxableGain);
          } else {
            taxCalculator.longTermEquityGains = taxCalculator.longTermEquityGains.add(record.taxableGain);
          }
        }
      }
      // Losses are kept as negative amounts, which is why the set-off below negates them before
      // comparing with gains. Short-term losses count for every sequenceNo.
      if (record.resultLabel.equals("Short Term - " + resultTypes[1])) {
        taxCalculator.shortTermLoss = taxCalculator.shortTermLoss.add(record.taxableGain);
      }
      if (record.resultLabel.equals("Long Term - " + resultTypes[1])) {
        // Long-term losses on types 0 and 2 are left out of the loss total.
        if (record.sequenceNo != 0 && record.sequenceNo != 2) {
          taxCalculator.longTermLoss = taxCalculator.longTermLoss.add(record.taxableGain);
        }
      }
      // Set off long term losses against long term gains
      if (taxCalculator.longTermLoss.compareTo(zero) != 0) {
        temp = MoneyMath.multiply("-1", taxCalculator.longTermLoss);
        // The set-off runs inside the loop, on the running totals, after each record. A loss is
        // taken first from longTermOtherGains, and if it exceeds them they drop to zero while the
        // loss shrinks by their amount. For example, a loss of -30000 against other gains of 20000
        // leaves gains 0 and loss -10000.
        if (taxCalculator.longTermOtherGains.compareTo(temp) == 1) {
          taxCalculator.longTermOtherGains = taxCalculator.longTermOtherGains.subtract(temp);
          taxCalculator.longTermLoss = zero;
        } else {
          taxCalculator.longTermLoss = taxCalculator.longTermLoss.add(taxCalculator.longTermOtherGains);
          taxCalculator.longTermOtherGains = zero;
        }
      }
      // Any loss still left is taken from longTermEquityGains by the same rule. With equity gains
      // of 50000, the -10000 from the example above leaves 40000 and a loss of zero.
      if (taxCalculator.longTermLoss.compareTo(zero) != 0) {
        temp = MoneyMath.multiply("-1", taxCalculator.longTermLoss);
        if (taxCalculator.longTermEquityGains.compareTo(temp) == 1) {
          taxCalculator.longTermEquityGains = taxCalculator.longTermEquityGains.subtract(temp);
          taxCalculator.longTermLoss = zero;
        } else {
          taxCalculator.longTermLoss = taxCalculator.longTermLoss.add(taxCalculator.longTermEquityGains);
          taxCalculator.longTermEquityGains = zero;
        }
      }
      // A loss still left after both long-term heads is copied to longTermLossCarriedForward. The
      // field is assigned only when a remainder exists.
      if (taxCalculator.longTermLoss.compareTo(zero) != 0) {
        taxCalculator.longTermLossCarriedForward = taxCalculator.longTermLoss;
      }
      // Set off short term losses against the remaining gains
      if (taxCalculator.shortTermLoss.compareTo(zero) != 0) {
        // Short-term losses are taken from longTermOtherGains first, then shortTermEquityGains,
        // then longTermEquityGains, each block using the same compare-and-reduce rule.
        // otherShortTermGains is never reduced by them.
        temp = MoneyMath.multiply("-1", taxCalculator.shortTermLoss);
        if (taxCalculator.longTermOtherGains.compareTo(temp) == 1) {
          taxCalculator.longTermOtherGains = taxCalculator.longTermOtherGains.subtract(temp);
          taxCalculator.shortTermLoss = zero;
        } else {
          taxCalculator.shortTermLoss = taxCalculator.shortTermLoss.add(taxCalculator.longTermOtherGains);
          taxCalculator.longTermOtherGains = zero;
        }
      }
      if (taxCalculator.shortTermLoss.compareTo(zero) != 0) {
        temp = MoneyMath.multiply("-1", taxCalculator.shortTermLoss);
        if (taxCalculator.shortTermEquityGains.compareTo(temp) == 1) {
          taxCalculator.shortTermEquityGains = taxCalculator.shortTermEquityGains.subtract(temp);
          taxCalculator.shortTermLoss = zero;
        } else {
          taxCalculator.shortTermLoss = taxCalculator.shortTermLoss.add(taxCalculator.shortTermEquityGains);
          taxCalculator.shortTermEquityGains = zero;
        }
      }
      if (taxCalculator.shortTermLoss.compareTo(zero) != 0) {
        temp = MoneyMath.multiply("-1", taxCalculator.shortTermLoss);
        if (taxCalculator.longTermEquityGains.compareTo(temp) == 1) {
          taxCalculator.longTermEquityGains = taxCalculator.longTermEquityGains.subtract(temp);
          taxCalculator.shortTermLoss = zero;
        } else {
          taxCalculator.shortTermLoss = taxCalculator.shortTermLoss.add(taxCalculator.longTermEquityGains);
          taxCalculator.longTermEquityGains = zero;
        }
      }
      // The short-term remainder nothing absorbed goes to shortTermLossCarriedForward, again
      // assigned only when it is nonzero.
      if (taxCalculator.shortTermLoss.compareTo(zero) != 0) {
        taxCalculator.shortTermLossCarriedForward = taxCalculator.shortTermLoss;
      }
    }
    // Other-source income adds rateA and rateB. rateC is not part of it; instead it yields
    // otherIncomeDeduction at 30%, which is not among the amounts subtracted from gross total
    // income below.
    taxCalculator.otherSourcesIncome = taxCalculator.otherSourcesIncome
        .add(taxCalculator.otherIncome.rateA)
        .add(taxCalculator.otherIncome.rateB);
    taxCalculator.otherIncomeDeduction = MoneyMath.multiply("0.30", taxCalculator.otherIncome.rateC);
    // Gross total income adds salary, house property (which may be negative, bounded by the loss
    // limit), the short-term gains of types 3 to 7, and other-source income. Long-term gains stay
    // out of it.
    taxCalculator.grossTotalIncome = taxCalculator.grossTotalIncome
        .add(taxCalculator.salaryIncome)
        .add(taxCalculator.housePropertyIncome)
        .add(taxCalculator.otherShortTermGains)
        .add(taxCalculator.otherSourcesIncome);
    // The HRA exemption is the least of three amounts, never below zero. These are the HRA
    // received (termC), a share of basic pay (termA plus termB), and rent paid
    // (actualExpenses.principal) less 10% of basic pay. The share is 50% for metroIndex 0 to 3
    // and 40% otherwise. For example, basic 400000, HRA 150000 and rent 180000 at 50% give the
    // least of 150000, 200000 and 140000, which is 140000. It is computed only when both HRA and
    // rent are positive.
    if (taxCalculator.salary.termC.compareTo(zero) == 1 &&
        taxCalculator.actualExpenses.principal.compareTo(zero) == 1) {
      BigDecimal hra = taxCalculator.salary.termC;
      BigDecimal basicPay = taxCalculator.salary.termA.add(taxCalculator.salary.termB);
      BigDecimal rentLimit;
      switch (taxCalculator.personalDetails.metroIndex) {
        case 0:
        case 1:
        case 2:
        case 3: {
          rentLimit = TaxUtils.multiply(0.5, basicPay);
          break;
        }
        default: {
          rentLimit = TaxUtils.multiply(0.4, basicPay);
          break;
        }
      }
      BigDecimal tenPercent = TaxUtils.multiply(0.1, basicPay);
      BigDecimal rentExcess = taxCalculator.actualExpenses.principal.subtract(tenPercent);
      taxCalculator.hraExemption = hra;
      if (rentLimit.compareTo(hra) == -1) {
        taxCalculator.hraExemption = rentLimit;
      }
      if (rentExcess.compareTo(taxCalculator.hraExemption) == -1) {
        taxCalculator.hraExemption = rentExcess;
      }
      // Rent below 10% of basic pay makes rentExcess negative, and that is the case the zero floor
      // catches.
      if (taxCalculator.hraExemption.compareTo(zero) == -1) {
        taxCalculator.hraExemption = zero;
      }
    }
    // The medical exemption applies only when the salary includes termE. The actual spend in
    // actualExpenses.interest is capped first by termE and then by medicalReimbursementLimit, so
    // it never exceeds either. For example, termE 15000 and spend 20000 give 15000 when the limit
    // is at least that.
    if (taxCalculator.salary.termE.compareTo(zero) == 1) {
      taxCalculator.medicalExemption = taxCalculator.actualExpenses.interest;
      if (taxCalculator.medicalExemption.compareTo(taxCalculator.salary.termE) == 1) {
        taxCalculator.medicalExemption = taxCalculator.salary.termE;
      }
      BigDecimal limit = BasicAmountConstants.medicalReimbursementLimit;
      if (taxCalculator.medicalExemption.compareTo(limit) == 1) {
        taxCalculator.medicalExemption = limit;
      }
    }
    // The travel exemption is the actual figure in actualExpenses.fees capped by termD. There is
    // no fixed limit in this code.
    if (taxCalculator.salary.termD.compareTo(zero) == 1) {
      taxCalculator.travelExemption = taxCalculator.actualExpenses.fees;
      if (taxCalculator.travelExemption.compareTo(taxCalculator.salary.termD) == 1) {
        taxCalculator.travelExemption = taxCalculator.salary.termD;
      }
    }
    // The children-education exemption starts as actualExpenses.tax capped by termH, and the
    // switch below then applies the per-child cap.
    if (taxCalculator.salary.termH.compareTo(zero) == 1) {
      taxCalculator.childrenEducationExemption = taxCalculator.actualExpenses.tax;
      if (taxCalculator.childrenEducationExemption.compareTo(taxCalculator.salary.termH) == 1) {
        taxCalculator.childrenEducationExemption = taxCalculator.salary.termH;
      }
      // childrenIndex 0 removes the exemption. Type 1 caps it at twelve months of
      // childrenEducationMonthlyLimit, and types 2 or 3 at twice that. Any other value leaves it
      // capped only by termH and the actual figure.
      switch (taxCalculator.personalDetails.childrenIndex) {
        case 0: {
          taxCalculator.childrenEducationExemption = zero;
          break;
        }
        case 1: {
          temp = MoneyMath.multiply("12", BasicAmountConstants.childrenEducationMonthlyLimit);
          if (taxCalculator.childrenEducationExemption.compareTo(temp) == 1) {
            taxCalculator.childrenEducationExemption = temp;
          }
          break;
        }
        case 2:
        case 3: {
          temp = MoneyMath.multiply("2", MoneyMath.multiply("12", BasicAmountConstants.childrenEducationMonthlyLimit));
          if (taxCalculator.childrenEducationExemption.compareTo(temp) == 1) {
            taxCalculator.childrenEducationExemption = temp;
          }
          break;
        }
      }
    }
    // The hostel exemption is actualExpenses.extra capped by termI, with no fixed limit here.
    if (taxCalculator.salary.termI.compareTo(zero) == 1) {
      taxCalculator.hostelExemption = taxCalculator.actualExpenses.extra;
      if (taxCalculator.hostelExemption.compareTo(taxCalculator.salary.termI) == 1) {
        taxCalculator.hostelExemption = taxCalculator.salary.termI;
      }
    }
    // Conveyance uses the allowance itself rather than an actual spend, capped at twelve times
    // conveyanceMonthlyLimit.
    if (taxCalculator.salary.termF.compareTo(zero) == 1) {
      taxCalculator.conveyanceExemption = taxCalculator.salary.termF;
      temp = MoneyMath.multiply("12", BasicAmountConstants.conveyanceMonthlyLimit);
      if (taxCalculator.conveyanceExemption.compareTo(temp) == 1) {
        taxCalculator.conveyanceExemption = temp;
      }
    }
    // termG is exempted in full, with no cap.
    if (taxCalculator.salary.termG.compareTo(zero) == 1) {
      taxCalculator.fullyExemptAllowance = taxCalculator.salary.termG;
    }
    // Total exemptions are the seven components above. Any component whose condition was not met
    // is still zero from the reset.
    taxCalculator.totalExemptions = taxCalculator.totalExemptions
        .add(taxCalculator.hraExemption)
        .add(taxCalculator.medicalExemption)
        .add(taxCalculator.travelExemption)
        .add(taxCalculator.childrenEducationExemption)
        .add(taxCalculator.hostelExemption)
        .add(taxCalculator.conveyanceExemption)
        .add(taxCalculator.fullyExemptAllowance);
    // Fifteen investment amounts form the 80C total before the cap: amount01 to amount13 plus
    // amount16 and amount17. amount14 and amount15 are left out here and go to pensionDeduction
    // instead.
    taxCalculator.section80CDeduction = taxCalculator.section80CDeduction
        .add(taxCalculator.investments.amount01)
        .add(taxCalculator.investments.amount02)
        .add(taxCalculator.investments.amount03)
        .add(taxCalculator.investments.amount04)
        .add(taxCalculator.investments.amount05)
        .add(taxCalculator.investments.amount06)
        .add(taxCalculator.investments.amount07)
        .add(taxCalculator.investments.amount08)
        .add(taxCalculator.investments.amount09)
        .add(taxCalculator.investments.amount10)
        .add(taxCalculator.investments.amount11)
        .add(taxCalculator.investments.amount12)
        .add(taxCalculator.investments.amount13)
        .add(taxCalculator.investments.amount16)
        .add(taxCalculator.investments.amount17);
    BigDecimal section80CLimit = BasicAmountConstants.section80CLimit;
    if (taxCalculator.section80CDeduction.compareTo(section80CLimit) == 1) {
      taxCalculator.section80CDeduction = section80CLimit;
    }
    // amount14 adds to the pension deduction with no cap, while amount15 is capped at
    // pensionLimit. For example, amount14 of 10000 and amount15 above the limit give 10000 plus
    // the limit.
    taxCalculator.pensionDeduction = taxCalculator.pensionDeduction.add(taxCalculator.investments.amount14);
    BigDecimal pensionLimit = BasicAmountConstants.pensionLimit;
    if (taxCalculator.investments.amount15.compareTo(pensionLimit) == 1) {
      taxCalculator.pensionDeduction = taxCalculator.pensionDeduction.add(pensionLimit);
    } else {
      taxCalculator.pensionDeduction = taxCalculator.pensionDeduction.add(taxCalculator.investments.amount15);
    }
    // categoryIndex 1 selects the senior health-insurance cap; every other value uses the standard
    // one.
    if (taxCalculator.personalDetails.categoryIndex == 1) {
      BigDecimal limit = BasicAmountConstants.seniorHealthInsuranceLimit;
      if (taxCalculator.deductions.principal.compareTo(limit) == 1) {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(limit);
      } else {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.principal);
      }
    } else {
      BigDecimal limit = BasicAmountConstants.healthInsuranceLimit;
      if (taxCalculator.deductions.principal.compareTo(limit) == 1) {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(limit);
      } else {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.principal);
      }
    }
    // Parents' health insurance in deductions.interest has its own cap and is added on top of the
    // self cap above.
    BigDecimal parentsLimit = BasicAmountConstants.parentsHealthInsuranceLimit;
    if (taxCalculator.deductions.interest.compareTo(parentsLimit) == 1) {
      taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(parentsLimit);
    } else {
      taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.interest);
    }
    // Disability amounts are fixed sums chosen by flags, not actual spend. startMonth 1 picks
    // disabledDependentLimit, and endMonth 1 replaces it with the severe limit whatever startMonth
    // holds. If neither flag is 1, zero is added.
    BigDecimal dependentDisability = taxCalculator.deductions.startMonth == 1 ? BasicAmountConstants.disabledDependentLimit : zero;
    if (taxCalculator.deductions.endMonth == 1) {
      dependentDisability = BasicAmountConstants.severeDisabledDependentLimit;
    }
    taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(dependentDisability);
    // Self disability follows the same rule, with periods selecting the normal limit and grace the
    // severe one.
    BigDecimal selfDisability = taxCalculator.deductions.periods == 1 ? BasicAmountConstants.disabilityLimit : zero;
    if (taxCalculator.deductions.grace == 1) {
      selfDisability = BasicAmountConstants.severeDisabilityLimit;
    }
    taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(selfDisability);
    // Only categoryIndex 0, 1 or 2 adds a specified-disease amount; any other value adds nothing.
    if (taxCalculator.personalDetails.categoryIndex == 0) {
      BigDecimal limit = BasicAmountConstants.specifiedDiseaseLimit;
      if (taxCalculator.deductions.accrued.compareTo(limit) == 1) {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(limit);
      } else {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.accrued);
      }
    }
    if (taxCalculator.personalDetails.categoryIndex == 1) {
      BigDecimal limit = BasicAmountConstants.seniorSpecifiedDiseaseLimit;
      if (taxCalculator.deductions.accrued.compareTo(limit) == 1) {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(limit);
      } else {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.accrued);
      }
    }
    if (taxCalculator.personalDetails.categoryIndex == 2) {
      BigDecimal limit = BasicAmountConstants.superSeniorSpecifiedDiseaseLimit;
      if (taxCalculator.deductions.accrued.compareTo(limit) == 1) {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(limit);
      } else {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.accrued);
      }
    }
    // payment and balance are added with no cap.
    taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.payment);
    taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.balance);
    // Savings interest in deductions.fees is capped at savingsInterestLimit.
    BigDecimal savingsLimit = BasicAmountConstants.savingsInterestLimit;
    if (taxCalculator.deductions.fees.compareTo(savingsLimit) == 1) {
      taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(savingsLimit);
    } else {
      taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.fees);
    }
    // The extended home-loan interest cap applies only when all four year flags equal 1. Any other
    // combination caps deductions.tax at homeLoanInterestLimit.
    if (taxCalculator.deductions.yearOne == 1 &&
        taxCalculator.deductions.yearTwo == 1 &&
        taxCalculator.deductions.yearThree == 1 &&
        taxCalculator.deductions.yearFour == 1) {
      BigDecimal limit = BasicAmountConstants.extendedHomeLoanInterestLimit;
      if (taxCalculator.deductions.tax.compareTo(limit) == 1) {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(limit);
      } else {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.tax);
      }
    } else {
      BigDecimal limit = BasicAmountConstants.homeLoanInterestLimit;
      if (taxCalculator.deductions.tax.compareTo(limit) == 1) {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(limit);
      } else {
        taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.tax);
      }
    }
    // When no HRA is received, the rent in actualExpenses.principal is deducted here in full
    // instead of through the HRA exemption. Rent therefore counts under at most one of the two.
    if (taxCalculator.salary.termC.compareTo(zero) == 0) {
      taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.actualExpenses.principal);
    }
    // deductions.extra is added with no cap.
    taxCalculator.otherDeductions = taxCalculator.otherDeductions.add(taxCalculator.deductions.extra);
    // totalDeductions covers 80C, pension and other deductions. deductions.total is kept apart as
    // additionalDeduction but is subtracted from income in the same way.
    taxCalculator.totalDeductions = taxCalculator.totalDeductions
        .add(taxCalculator.section80CDeduction)
        .add(taxCalculator.pensionDeduction)
        .add(taxCalculator.otherDeductions);
    taxCalculator.additionalDeduction = taxCalculator.deductions.total;
    // Taxable income is gross income less exemptions, all deductions and the additional deduction.
    // This subtraction does not floor the result at zero.
    BigDecimal taxableIncome = taxCalculator.grossTotalIncome
        .subtract(taxCalculator.totalExemptions)
        .subtract(taxCalculator.totalDeductions)
        .subtract(taxCalculator.additionalDeduction);
    // The slab code reads taxCalculator.taxableIncome, not the local copy, so any change
    // applyDeductions makes to the field reaches the slab split.
    taxCalculator.taxableIncome = taxableIncome;
    // Split the taxable income into the slabs of the selected category
    switch (taxCalculator.personalDetails.categoryIndex) {
      case 0: {
        // Case 0 uses basicExemptionLimit as the zero-rate band. When income does not exceed that
        // limit, applyDeductions is called with it before the split.
        BigDecimal exemptAmount = BasicAmountConstants.basicExemptionLimit;
        if (taxableIncome.compareTo(exemptAmount) != 1) {
          taxCalculator.applyDeductions(exemptAmount);
        }
        BigDecimal exemptPart;
        BigDecimal secondSlabAmount;
        if (taxCalculator.taxableIncome.compareTo(exemptAmount) == 1 &&
            taxCalculator.taxableIncome.compareTo(BasicAmountConstants.middleSlabLimit) != 1) {
          secondSlabAmount = taxCalculator.taxableIncome.subtract(exemptAmount);
          exemptPart = exemptAmount;
        } else {
          secondSlabAmount = zero;
          exemptPart = secondSlabAmount;
        }
        BigDecimal thirdSlabAmount = BasicAmountConstants.middleSlabLimit;
        BigDecimal thirdSlabPart;
        if (taxCalculator.taxableIncome.compareTo(thirdSlabAmount) == 1 &&
            taxCalculator.taxableIncome.compareTo(BasicAmountConstants.topSlabLimit) != 1) {
          thirdSlabPart = taxCalculator.taxableIncome.subtract(thirdSlabAmount);
          secondSlabAmount = exemptAmount;
          exemptPart = secondSlabAmount;
        } else {
          thirdSlabPart = zero;
        }
        BigDecimal topLimit = BasicAmountConstants.topSlabLimit;
        BigDecimal topSlabAmount;
        if (taxCalculator.taxableIncome.compareTo(topLimit) == 1) {
          topSlabAmount = taxCalculator.taxableIncome.subtract(topLimit);
          secondSlabAmount = exemptAmount;
        } else {
          thirdSlabAmount = thirdSlabPart;
          exemptAmount = exemptPart;
          topSlabAmount = zero;
        }
        // Each slab tax is its amount times that slab's rate constant. The labels are fixed text
        // and are not derived from the constants.
        taxCalculator.firstSlabTax = exemptAmount.multiply(BasicAmountConstants.firstSlabRate);
        taxCalculator.firstSlabLabel = "0 to 2.5 Lakhs at 0%";
        taxCalculator.secondSlabTax = secondSlabAmount.multiply(BasicAmountConstants.secondSlabRate);
        taxCalculator.secondSlabLabel = "2.5 Lakhs to 5 Lakhs at 5%";
        taxCalculator.thirdSlabTax = thirdSlabAmount.multiply(BasicAmountConstants.thirdSlabRate);
        taxCalculator.thirdSlabLabel = "5 Lakhs to 10 Lakhs at 20%";
        taxCalculator.fourthSlabTax = topSlabAmount.multiply(BasicAmountConstants.topSlabRate);
        taxCalculator.fourthSlabLabel = "Above 10 Lakhs at 30%";
        // taxPayable is still zero from the reset, so this sum is the slab tax alone.
        taxCalculator.taxPayable =
            taxCalculator.taxPayable
            .add(taxCalculator.firstSlabTax)
            .add(taxCalculator.secondSlabTax)
            .add(taxCalculator.thirdSlabTax)
            .add(taxCalculator.fourthSlabTax);
        // Cases 0 and 1 run these four helpers in the same order once the slab total is known.
        // Case 2 runs only two of them.
        taxCalculator.applyMaxDeduction();
        taxCalculator.computeInvestmentDeductions();
        taxCalculator.computeSurcharge();
        taxCalculator.computeCess();
        break;
      }
      case 1: {
        BigDecimal exemptAmount = BasicAmountConstants.seniorExemptionLimit;
        if (taxableIncome.compareTo(exemptAmount) != 1) {
          taxCalculator.applyDeductions(exemptAmount);
        }
        BigDecimal secondSlabAmount;
        BigDecimal exemptPart;
        if (taxCalculator.taxableIncome.compareTo(exemptAmount) == 1 &&
            taxCalculator.taxableIncome.compareTo(BasicAmountConstants.middleSlabLimit) != 1) {
          secondSlabAmount = taxCalculator.taxableIncome.subtract(exemptAmount);
          exemptPart = exemptAmount;
        } else {
          secondSlabAmount = zero;
          exemptPart = secondSlabAmount;
        }
        BigDecimal thirdSlabAmount = BasicAmountConstants.middleSlabLimit;
        BigDecimal thirdSlabPart;
        if (taxCalculator.taxableIncome.compareTo(thirdSlabAmount) == 1 &&
            taxCalculator.taxableIncome.compareTo(BasicAmountConstants.topSlabLimit) != 1) {
          secondSlabAmount = BasicAmountConstants.seniorMiddleSlabWidth;
          thirdSlabPart = taxCalculator.taxableIncome.subtract(thirdSlabAmount);
          exemptPart = exemptAmount;
        } else {
          thirdSlabPart = zero;
        }
        BigDecimal topLimit = BasicAmountConstants.topSlabLimit;
        BigDecimal topSlabAmount;
        // Above topSlabLimit the third slab keeps its starting width of middleSlabLimit, as in
        // case 0.
        if (taxCalculator.taxableIncome.compareTo(topLimit) == 1) {
          secondSlabAmount = BasicAmountConstants.seniorMiddleSlabWidth;
          topSlabAmount = taxCalculator.taxableIncome.subtract(topLimit);
        } else {
          exemptAmount = exemptPart;
          thirdSlabAmount = thirdSlabPart;
          topSlabAmount = zero;
        }
        taxCalculator.firstSlabTax = exemptAmount.multiply(BasicAmountConstants.firstSlabRate);
        taxCalculator.firstSlabLabel = "0 to 3 Lakhs at 0%";
        taxCalculator.secondSlabTax = secondSlabAmount.multiply(BasicAmountConstants.secondSlabRate);
        taxCalculator.secondSlabLabel = "3 Lakhs to 5 Lakhs at 5%";
        taxCalculator.thirdSlabTax = thirdSlabAmount.multiply(BasicAmountConstants.thirdSlabRate);
        taxCalculator.thirdSlabLabel = "5 Lakhs to 10 Lakhs at 20%";
        taxCalculator.fourthSlabTax = topSlabAmount.multiply(BasicAmountConstants.topSlabRate);
        taxCalculator.fourthSlabLabel = "Above 10 Lakhs at 30%";
        taxCalculator.taxPayable =
            taxCalculator.taxPayable
            .add(taxCalculator.firstSlabTax)
            .add(taxCalculator.secondSlabTax)
            .add(taxCalculator.thirdSlabTax)
            .add(taxCalculator.fourthSlabTax);
        taxCalculator.applyMaxDeduction();
        taxCalculator.computeInvestmentDeductions();
        taxCalculator.computeSurcharge();
        taxCalculator.computeCess();
        break;
      }
      case 2: {
        // Case 2 treats all income up to middleSlabLimit as the zero-rate band and has three
        // slabs, so fourthSlabTax stays zero. Its second and third slab fields hold the amounts
        // taxed at thirdSlabRate and topSlabRate.
        BigDecimal exemptAmount = BasicAmountConstants.middleSlabLimit;
        if (taxableIncome.compareTo(exemptAmount) != 1) {
          taxCalculator.applyDeductions(exemptAmount);
        }
        BigDecimal exemptPart;
        BigDecimal thirdSlabAmount;
        if (taxCalculator.taxableIncome.compareTo(exemptAmount) == 1 &&
            taxCalculator.taxableIncome.compareTo(BasicAmountConstants.topSlabLimit) != 1) {
          thirdSlabAmount = taxCalculator.taxableIncome.subtract(exemptAmount);
          exemptPart = exemptAmount;
        } else {
          thirdSlabAmount = zero;
          exemptPart = thirdSlabAmount;
        }
        BigDecimal topLimit = BasicAmountConstants.topSlabLimit;
        BigDecimal topSlabAmount;
        if (taxCalculator.taxableIncome.compareTo(topLimit) == 1) {
          topSlabAmount = taxCalculator.taxableIncome.subtract(topLimit);
          thirdSlabAmount = exemptAmount;
        } else {
          exemptAmount = exemptPart;
          topSlabAmount = zero;
        }
        taxCalculator.firstSlabTax = exemptAmount.multiply(BasicAmountConstants.firstSlabRate);
        taxCalculator.firstSlabLabel = "0 to 5 Lakhs at 0%";
        taxCalculator.secondSlabTax = thirdSlabAmount.multiply(BasicAmountConstants.thirdSlabRate);
        taxCalculator.secondSlabLabel = "5 Lakhs to 10 Lakhs at 20%";
        taxCalculator.thirdSlabTax = topSlabAmount.multiply(BasicAmountConstants.topSlabRate);
        taxCalculator.thirdSlabLabel = "Above 10 Lakhs at 30%";
        taxCalculator.taxPayable =
            taxCalculator.taxPayable
            .add(taxCalculator.firstSlabTax)
            .add(taxCalculator.secondSlabTax)
            .add(taxCalculator.thirdSlabTax);
        taxCalculator.computeInvestmentDeductions();
        // Case 2 uses no computeSurcharge. Its surcharge is 15% of taxPayable as it stands after
        // computeInvestmentDeductions, and is set only when taxable income is above
        // surchargeLimit. For example, 200000 gives a surcharge of 30000.
        if (taxCalculator.taxableIncome.compareTo(BasicAmountConstants.surchargeLimit) == 1) {
          taxCalculator.surcharge = MoneyMath.multiply("0.15", taxCalculator.taxPayable);
        }
        taxCalculator.computeCess();
        break;
      }
    }
    // Surcharge and both cesses are added only after the regime steps have set them. A categoryIndex
    // outside 0 to 2 leaves the slab total at zero.
    taxCalculator.taxPayable =
        taxCalculator.taxPayable
        .add(taxCalculator.surcharge)
        .add(taxCalculator.educationCess)
        .add(taxCalculator.higherEducationCess);
    // Taxes already paid come from deductions.remaining, and an overpayment becomes a refund. A
    // payable of 40000 against 55000 paid gives -15000, so taxRefund becomes 15000 and taxPayable
    // zero.
    taxCalculator.taxesPaid = taxCalculator.deductions.remaining;
    taxCalculator.taxPayable = taxCalculator.taxPayable.subtract(taxCalculator.taxesPaid);
    if (taxCalculator.taxPayable.compareTo(zero) == -1) {
      taxCalculator.taxRefund = MoneyMath.multiply("-1", taxCalculator.taxPayable);
      taxCalculator.taxPayable = zero;
    }
    // Results are copied back into the input Scenario field by field. The running totals
    // shortTermLoss and longTermLoss are not copied; only their carried-forward remainders are.
    report.grossTotalIncome = taxCalculator.grossTotalIncome;
    report.totalExemptions = taxCalculator.totalExemptions;
    report.totalDeductions = taxCalculator.totalDeductions;
    report.taxableIncome = taxCalculator.taxableIncome;
    report.rebate = taxCalculator.rebate;
    report.surcharge = taxCalculator.surcharge;
    report.educationCess = taxCalculator.educationCess;
    report.higherEducationCess = taxCalculator.higherEducationCess;
    report.taxPayable = taxCalculator.taxPayable;
    report.taxRefund = taxCalculator.taxRefund;
    report.salaryIncome = taxCalculator.salaryIncome;
    report.housePropertyIncome = taxCalculator.housePropertyIncome;
    report.housePropertyLoss = taxCalculator.housePropertyLoss;
    report.otherShortTermGains = taxCalculator.otherShortTermGains;
    report.otherSourcesIncome = taxCalculator.otherSourcesIncome;
    report.hraExemption = taxCalculator.hraExemption;
    report.medicalExemption = taxCalculator.medicalExemption;
    report.travelExemption = taxCalculator.travelExemption;
    report.childrenEducationExemption = taxCalculator.childrenEducationExemption;
    report.hostelExemption = taxCalculator.hostelExemption;
    report.conveyanceExemption = taxCalculator.conveyanceExemption;
    report.fullyExemptAllowance = taxCalculator.fullyExemptAllowance;
    report.section80CDeduction = taxCalculator.section80CDeduction;
    report.pensionDeduction = taxCalculator.pensionDeduction;
    report.otherDeductions = taxCalculator.otherDeductions;
    report.additionalDeduction = taxCalculator.additionalDeduction;
    report.taxesPaid = taxCalculator.taxesPaid;
    report.otherIncomeDeduction = taxCalculator.otherIncomeDeduction;
    report.shortTermEquityTax = taxCalculator.shortTermEquityTax;
    report.longTermEquityTax = taxCalculator.longTermEquityTax;
    report.longTermOtherTax = taxCalculator.longTermOtherTax;
    report.shortTermEquityGains = taxCalculator.shortTermEquityGains;
    report.longTermEquityGains = taxCalculator.longTermEquityGains;
    report.longTermOtherGains = taxCalculator.longTermOtherGains;
    report.shortTermLossCarriedForward = taxCalculator.shortTermLossCarriedForward;
    report.longTermLossCarriedForward = taxCalculator.longTermLossCarriedForward;
    report.firstSlabTax = taxCalculator.firstSlabTax;
    report.secondSlabTax = taxCalculator.secondSlabTax;
    report.thirdSlabTax = taxCalculator.thirdSlabTax;
    report.fourthSlabTax = taxCalculator.fourthSlabTax;
    report.firstSlabLabel = taxCalculator.firstSlabLabel;
    report.secondSlabLabel = taxCalculator.secondSlabLabel;
    report.thirdSlabLabel = taxCalculator.thirdSlabLabel;
    report.fourthSlabLabel = taxCalculator.fourthSlabLabel;
    // The summary rows are built from the finished scenario and kept in result for onPostExecute.
    result = TaxSummaryRows.buildTaxSummary((IncomeTaxFY2018Activity) host, reports[0]);
    return reports[0];
  }

  @Override
  public final Object doInBackground(Object[] params) {
    String title = "";
    switch (mode) {
      case 0: {
        Options[] options = (Options[]) params;
        // rates defaults to the first group of bankGroupsA. An ageGroup other than 0 or 1
        // therefore shows that table with an empty title, whatever bank is selected.
        String[][][] generalRates = BankCatalog.bankGroupsA;
        String[][] rates = generalRates[0];
        Options option = options[0];
        int ageGroup = option.ageGroup;
        int bankIndex = option.bankIndex;
        // bankIndex indexes bankNames, both rate groups, deadlines and sizeLabels in parallel, so
        // each of them needs an entry at that index.
        String bankName = BankCatalog.bankNames[bankIndex];
        if (ageGroup == 0) {
          rates = generalRates[bankIndex];
          title = "FD interest rates for General Public";
        } else if (ageGroup == 1) {
          rates = BankCatalog.bankGroupsB[bankIndex];
          title = "FD interest rates for Senior Citizens";
        }
        String[] effectiveDates = BankCatalog.deadlines;
        String[] depositAmounts = BankCatalog.sizeLabels;
        // The notes are built twice with the same text: once with newline breaks for the screen
        // and once with HTML line breaks. Both copies are stored on the option.
        String notes =
            "(1) The above interest rates are effective from " + effectiveDates[bankIndex]
                + "\n\n(2) The above interest rates are applicable for deposit amount " + depositAmounts[bankIndex];
        String notesHtml =
            "(1) The above interest rates are effective from " + effectiveDates[bankIndex]
                + "<br /> <br />(2) The above interest rates are applicable for deposit amount " + depositAmounts[bankIndex];
        // The computed fields are written onto options[0], the same object that is returned to
        // onPostExecute.
        option.bankName = bankName;
        option.ageGroupTitle = title;
        option.interestRates = rates;
        option.notes = notes;
        option.notesHtml = notesHtml;
        BankInterestRatesActivity model = (BankInterestRatesActivity) host;
        // current is the same object as option, so its interestRates is the table just chosen.
        Options current = options[0];
        int textColor = model.getResources().getColor(R.color.table_header_text_color);
        int textValueColor = model.getResources().getColor(R.color.table_cell_text_color);
        ArrayList<TableRow> output = new ArrayList<>();
        String[][] headers = TableHeaders.termRateHeaders;
        // The column count comes from the header table, and each data row gets that many cells.
        int columnsCount = headers[0].length;
        TableRow row = new TableRow(model);
        // The counter is advanced only by the value that g1_2.addCell returns, so the loop ends once
        // that value reaches columnsCount.
        for (int i = 0; i < columnsCount; ) {
          TextView text = new TextView(model);
          text.setBackgroundResource(R.drawable.custom_table_header);
          text.setGravity(Gravity.CENTER);
          text.setTextAppearance(model, R.style.TextAppearance_MaterialComponents_Subtitle2);
          text.setTextColor(textColor);
          i = com.google.android.gms.internal.ads.g1_2.addCell(text, headers[0][i], row, text, i, 1);
        }
        output.add(row);
        // rowNumber is incremented before it is tested, so the first data row gets the odd-row
        // background and rows alternate from there.
        int rowNumber = 0;
        for (int rowIndex = 0; rowIndex < current.interestRates.length; rowIndex++) {
          TableRow columnsRow = new TableRow(model);
          int resource = (++rowNumber % 2 == 0) ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
          for (int cellIndex = 0; cellIndex < columnsCount; cellIndex++) {
            TextView textView = new TextView(model);
            textView.setBackgroundResource(resource);
            textView.setTextAppearance(model, R.style.TextAppearance_MaterialComponents_Body2);
            textView.setTextColor(textValueColor);
            // Only the first two cells get text, read from entries 0 and 1 of the rate row, so
            // each row needs at least two entries. Any further columns get an empty styled cell.
            switch (cellIndex) {
              case 0: {
                textView.setGravity(Gravity.LEFT);
                textView.setText(current.interestRates[rowIndex][0]);
                break;
              }
              case 1: {
                textView.setGravity(Gravity.LEFT);
                textView.setText(current.interestRates[rowIndex][1]);
                break;
              }
              default: {
                break;
              }
            }
            columnsRow.addView(textView);
          }
          output.add(columnsRow);
        }
        // The rows travel in result and are attached to the table only in onPostExecute.
        result = output;
        return options[0];
      }
      case 1: {
        LoanReport[] reports = (LoanReport[]) params;
        // Mode 1 prepares a TaxCalculator2 with empty inputs and zero totals, then hands
        // reports[0] to computeTax. The rows below read that report's fields.
        TaxCalculator2 calculator = new TaxCalculator2();
        calculator.personalDetails = new PersonalDetails();
        calculator.salary = new Schedule3(0);
        calculator.houseProperty = new RateTable(0);
        calculator.capitalGains = new ArrayList<>();
        calculator.propertyDetails = new Pair2(4);
        calculator.additionalIncome = new RateTable(1);
        calculator.actualExpenses = new Yield(1);
        calculator.investments = new Breakdown(1);
        calculator.deductions = new BalanceSheet(0);
        BigDecimal zero = BigDecimal.ZERO;
        calculator.grossTotalIncome = zero;
        calculator.totalExemptions = zero;
        calculator.totalDeductions = zero;
        calculator.taxableIncome = zero;
        calculator.rebate = zero;
        calculator.surcharge = zero;
        calculator.educationCess = zero;
        calculator.higherEducationCess = zero;
        calculator.taxPayable = zero;
        calculator.taxRefund = zero;
        calculator.salaryIncome = zero;
        calculator.housePropertyIncome = zero;
        calculator.housePropertyLoss = zero;
        calculator.otherShortTermGains = zero;
        calculator.otherSourcesIncome = zero;
        calculator.hraExemption = zero;
        calculator.medicalExemption = zero;
        calculator.travelExemption = zero;
        calculator.childrenEducationExemption = zero;
        calculator.hostelExemption = zero;
        calculator.conveyanceExemption = zero;
        calculator.fullyExemptAllowance = zero;
        calculator.section80CDeduction = zero;
        calculator.pensionDeduction = zero;
        calculator.otherDeductions = zero;
        calculator.additionalDeduction = zero;
        // Here taxesPaid is an object, unlike the zero amount used in the FY2018 calculation.
        calculator.taxesPaid = new Quad(0);
        calculator.otherIncomeDeduction = zero;
        calculator.shortTermEquityTax = zero;
        calculator.longTermEquityTax = zero;
        calculator.longTermOtherTax = zero;
        calculator.shortTermEquityGains = zero;
        calculator.longTermEquityGains = zero;
        calculator.longTermOtherGains = zero;
        calculator.shortTermLoss = zero;
        calculator.longTermLoss = zero;
        calculator.shortTermLossCarriedForward = zero;
        calculator.longTermLossCarriedForward = zero;
        calculator.firstSlabTax = zero;
        calculator.secondSlabTax = zero;
        calculator.thirdSlabTax = zero;
        calculator.fourthSlabTax = zero;
        calculator.standardDeduction = zero;
        calculator.healthEducationCess = zero;
        calculator.marginalRelief = zero;
        calculator.interestRelief = zero;
        calculator.firstSlabLabel = "";
        calculator.secondSlabLabel = "";
        calculator.thirdSlabLabel = "";
        calculator.fourthSlabLabel = "";
        calculator.computeTax(reports[0]);
        IncomeTaxFY2019Activity model = (IncomeTaxFY2019Activity) host;
        LoanReport report = reports[0];
        int textColor = ReportConstants.TABLE_STYLE;
        ArrayList<TableRow> output = new ArrayList<>();
        // Rows are appended in display order: the results heading, the refund or payable pair,
        // three labelled totals with dividers, a spacer, the numbered message and a final divider.
        TableRow row = ReportRowFactory.createResultsRow(model);
        output.add(row);
        String summary;
        // A positive escrow is shown as a green refund. Zero or less falls to the red payable
        // branch, which shows balance instead.
        if (report.escrow.compareTo(zero) == 1) {
          row = ReportRowFactory.createLabelRow(model, "Tax Refund");
          output.add(row);

          row = ReportRowFactory.createColoredTextRow(Color.GREEN, model,
              " Rs. " + CurrencyFormatter.format(report.escrow));
          output.add(row);
          // The numbered message grows step by step: each later part starts from the previous
          // string, so items 1 to 4 always appear in order.
          StringBuilder message = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
          summary = MoneyMath.appendAmount(report.escrow, message, "\n\n");
        } else {
          row = ReportRowFactory.createLabelRow(model, "Tax to be Paid");
          output.add(row);

          row = ReportRowFactory.createColoredTextRow(Color.RED, model,
              " Rs. " + CurrencyFormatter.format(report.balance));
          output.add(row);
          StringBuilder message = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
          summary = MoneyMath.appendAmount(report.balance, message, "\n\n");
        }
        row = ReportRowFactory.createDividerRow(model);
        output.add(row);

        // The labels pair Total Income with loanAmount, Total Exemptions with rate and Total
        // Deductions with term.
        row = ReportRowFactory.createLabelRow(model, "Total Income");
        output.add(row);

        row = ReportRowFactory.createLabelRow(model, " Rs. " + CurrencyFormatter.format(report.loanAmount));
        output.add(row);

        row = ReportRowFactory.createDividerRow(model);
        output.add(row);

        row = ReportRowFactory.createLabelRow(model, "Total Exemptions");
        output.add(row);

        row = ReportRowFactory.createLabelRow(model, " Rs. " + CurrencyFormatter.format(report.rate));
        output.add(row);

        row = ReportRowFactory.createDividerRow(model);
        output.add(row);

        row = ReportRowFactory.createLabelRow(model, "Total Deductions");
        output.add(row);

        row = ReportRowFactory.createLabelRow(model, " Rs. " + CurrencyFormatter.format(report.term));
        output.add(row);

        TableRow.LayoutParams params1 = new TableRow.LayoutParams();
        params1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params1.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // An empty TextView sized to wrap its content gives a blank spacer row before the message.
        row = new TableRow(model);
        TextView empty = new TextView(model);
        empty.setLayoutParams(params1);
        row.addView(empty);
        output.add(row);

        String tax;
        // Items 2 to 4 report a carried-forward amount only when it is nonzero: fees for rental
        // property, netSale for short-term capital loss and gain for long-term capital loss. A
        // zero amount adds a fixed sentence instead.
        if (report.fees.compareTo(zero) == 0) {
          tax = summary.concat("2) You don't have any Rental Property Income Loss to be carried forward for next financial years. \n\n");
        } else {
          StringBuilder message = StringUtil.builderOf(summary, "2) You have Rental Property Income loss of Rs.");
          tax = MoneyMath.appendAmount(report.fees, message, " to be carried forward for next financial years. \n\n");
        }
        String stcl;
        if (report.netSale.compareTo(zero) == 0) {
          stcl = tax.concat("3) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
        } else {
          StringBuilder message = StringUtil.builderOf(tax, "3) You have Short Term Capital Loss (STCL) of Rs.");
          stcl = MoneyMath.appendAmount(report.netSale, message, " to be carried forward for next financial years. \n\n");
        }
        String ltcl;
        if (report.gain.compareTo(zero) == 0) {
          // Item 4 has no trailing blank lines because it closes the message.
          ltcl = stcl.concat("4) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
        } else {
          StringBuilder message = StringUtil.builderOf(stcl, "4) You have Long Term Capital Loss (LTCL) of Rs.");
          ltcl = MoneyMath.appendAmount(report.gain, message, " to be carried forward for next financial years.");
        }
        // The message row is white, multi-line and bold, with the text colour from
        // ReportConstants.TABLE_STYLE passed to setColoredTextRow.
        TableRow.LayoutParams params2 = new TableRow.LayoutParams();
        params2.span = 1;
        row = new TableRow(model);
        row.setPadding(0, 0, 0, 1);
        row.setBackgroundColor(Color.WHITE);
        TextView messageView = new TextView(model);
        messageView.setSingleLine(false);
        messageView.setPadding(2, 2, 2, 2);
        messageView.setTypeface(null, Typeface.BOLD);
        messageView.setLayoutParams(params2);
        TableViews.setColoredTextRow(messageView, textColor, ltcl, row, messageView);
        output.add(row);

        row = ReportRowFactory.createDividerRow(model);
        output.add(row);
        result = output;
        return reports[0];
      }
      case 2:
        // Mode 2 returns the Scenario; result is set inside computeIncomeTax.
        return computeIncomeTax(params);
      default: {
        // The default mode takes nothing from params. Its loan key comes from result, which must
        // hold a String by the time this runs.
        Void[] voids = (Void[]) params;
        Snapshot2 snapshot = new Snapshot2();
        TaxDatabaseHelper model = (TaxDatabaseHelper) host;
        model.updateLoanMaster(snapshot);
        String argument = (String) result;
        // Regular entries are kept but set to amount zero and start month zero. Random entries and
        // interest-rate changes are replaced by empty lists.
        ArrayList<ReportSettings> repayments = model.loadExtraRepaymentsRegular(argument);
        for (ReportSettings repayment : repayments) {
          repayment.amount = BigDecimal.ZERO;
          repayment.term = 0;
        }
        model.updateLoanExtraRepayments(repayments);
        model.saveExtraRepaymentsRandom(argument, new ArrayList<>());
        model.saveInterestRateChanges(argument, new ArrayList<>());

        // Offset accounts follow the same pattern: regular entries keep their rows with rate and
        // term zeroed, and random entries are replaced by an empty list.
        ArrayList<LoanSetup> offsets = model.loadOffsetAccountsRegular(argument);
        for (LoanSetup offset : offsets) {
          offset.rate = BigDecimal.ZERO;
          offset.term = 0;
        }
        model.updateLoanOffsetDeposits(offsets);
        model.saveOffsetAccountsRandom(argument, new ArrayList<>());
        String[] whereArgs = new String[1];
        // The moratorium values are zeroed and written straight to table_loan_moratorium_period.
        // The row is matched by period.loanName, not by argument.
        MoratoriumPeriod period = model.loadMoratoriumPeriod(argument);
        period.length = 0;
        period.lengthType = 0;
        period.interestPaid = 0;

        // Each direct update opens the writable database and closes it once the row is written.
        // Values are stored as text, so zero is written as the string "0".
        SQLiteDatabase database = model.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("loan_moratorium_period", String.valueOf(period.length));
        values.put("loan_moratorium_period_type", String.valueOf(period.lengthType));
        values.put("loan_moratorium_interest_paid", String.valueOf(period.interestPaid));
        whereArgs[0] = (String) period.loanName;
        database.update("table_loan_moratorium_period", values, "loan_name = ?", whereArgs);
        database.close();
        // Miscellaneous entries are reset like repayments: regular ones are zeroed and random ones
        // emptied.
        ArrayList<Summary> deposits = model.loadMiscLoanRegular(argument);
        for (Summary deposit : deposits) {
          deposit.amount = BigDecimal.ZERO;
          deposit.term = 0;
        }
        model.updateMiscRegular(deposits);
        model.saveMiscRandom(argument, new ArrayList<>());
        String[] whereArgs2 = new String[1];
        // Loan settings keep their other values. Only the two effect flags are set to zero and
        // written to table_loan_settings, with the row matched by settings.loanName.
        LoanSettings settings = model.loadLoanSettings(argument);
        settings.extraRepaymentsEffect = 0;
        settings.interestRateChangesEffect = 0;

        SQLiteDatabase database2 = model.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        values2.put("effect_of_extra_repayments", String.valueOf(settings.extraRepaymentsEffect));
        values2.put("effect_of_interest_rate_changes", String.valueOf(settings.interestRateChangesEffect));
        whereArgs2[0] = (String) settings.loanName;
        database2.update("table_loan_settings", values2, "loan_name = ?", whereArgs2);
        database2.close();
        // Returning null sends onPostExecute to its default branch, which adds nothing to the
        // screen.
        return null;
      }
    }
  }

  @Override
  public final void onPostExecute(Object output) {
    switch (mode) {
      case 0: {
        Options option = (Options) output;
        BankInterestRatesActivity model = (BankInterestRatesActivity) host;
        ArrayList<TableRow> rows = (ArrayList<TableRow>) result;
        // ratesModel is set first because the text fields below read from it rather than from
        // option.
        model.ratesModel = option;
        // The layout is inflated with attachToRoot false and then added explicitly, so each run
        // appends a new results block to resultsLayout.
        View layout = model.getLayoutInflater().inflate(R.layout.layout_bank_interest_rates_results, model.resultsLayout, false);
        model.resultsLayout.addView(layout);
        TextView bankName = (TextView) layout.findViewById(R.id.textBankName);
        TextView ageCriteria = (TextView) layout.findViewById(R.id.textAgeGroup);
        TableLayout interestRatesTable = (TableLayout) layout.findViewById(R.id.tableBankInterestRates);
        TextView descriptionText = (TextView) layout.findViewById(R.id.textNoteDescription);
        Button emailButton = (Button) layout.findViewById(R.id.buttonEmail);
        bankName.setText(model.ratesModel.bankName);
        ageCriteria.setText(model.ratesModel.ageGroupTitle);
        for (TableRow next : rows) {
          interestRatesTable.addView(next);
        }
        // The plain-text notes are shown here; notesHtml stays on the model.
        descriptionText.setText(model.ratesModel.notes);
        emailButton.setOnClickListener(new BankInterestRatesClickListener(model, 2));
        i4_2.loadBanner(layout.findViewById(R.id.adViewMediumRect));
        // The find and reset buttons are enabled here, once the results are on screen.
        model.findButton.setEnabled(true);
        model.resetButton.setEnabled(true);
        return;
      }
      case 1: {
        LoanReport report = (LoanReport) output;
        IncomeTaxFY2019Activity model = (IncomeTaxFY2019Activity) host;
        ArrayList<TableRow> rows = (ArrayList<TableRow>) result;
        // The finished report is stored on the activity, and the follow-up task below receives
        // that stored object.
        model.taxCalculator = report;
        TableRow row = new TableRow(model);
        LinearLayout buttonsLayout = new LinearLayout(model);
        buttonsLayout.setBackgroundColor(Color.WHITE);
        buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        MaterialButton emailButton = new MaterialButton(model, null);
        emailButton.setLayoutParams(layoutParams);
        emailButton.setText("E-mail Results");
        emailButton.setOnClickListener(new IncomeTaxFY2019ClickListener(model, 2));
        buttonsLayout.addView(emailButton);
        row.addView(buttonsLayout);
        // The email-button row is appended to the list, so it lands after the final divider.
        rows.add(row);
        for (TableRow next : rows) {
          model.resultsTable.addView(next);
        }
        // An IncomeTaxFY2019ReportTask for the stored report starts only once the rows are on screen.
        IncomeTaxFY2019ReportTask task = new IncomeTaxFY2019ReportTask(1);
        task.activity = model;
        task.execute(new LoanReport[]{model.taxCalculator});
        return;
      }
      case 2: {
        Scenario report = (Scenario) output;
        IncomeTaxFY2018Activity model = (IncomeTaxFY2018Activity) host;
        ArrayList<TableRow> rows = (ArrayList<TableRow>) result;
        // Mode 2 mirrors mode 1 with the FY2018 activity, listener code 1 and the Scenario from
        // computeIncomeTax. Here result holds what buildTaxSummary produced, cast to a row list.
        model.taxCalculator = report;
        TableRow row = new TableRow(model);
        LinearLayout buttonsLayout = new LinearLayout(model);
        buttonsLayout.setBackgroundColor(Color.WHITE);
        buttonsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        MaterialButton emailButton = new MaterialButton(model, null);
        emailButton.setLayoutParams(layoutParams);
        emailButton.setText("E-mail Results");
        emailButton.setOnClickListener(new IncomeTaxFY2018ClickListener(model, 1));
        buttonsLayout.addView(emailButton);
        row.addView(buttonsLayout);
        rows.add(row);
        for (TableRow next : rows) {
          model.resultsTable.addView(next);
        }
        // An IncomeTaxReportTask for the stored scenario starts only once the rows are on screen.
        IncomeTaxReportTask reportTask = new IncomeTaxReportTask(1);
        reportTask.activity = model;
        reportTask.execute(new Scenario[]{model.taxCalculator});
        return;
      }
      default: {
        // The database reset has nothing to show; the returned null is only cast.
        Void output1 = (Void) output;
        return;
      }
    }
  }
}
