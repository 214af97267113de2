/*
 * Runs one of three jobs chosen by mode: mode 0 computes tax for both regimes and writes the
 * results into the shared oldRegime and newRegime objects, mode 1 turns those results into
 * on-screen table pages, and any other mode writes up to six HTML report files to the cache and
 * collects their Uris. In mode 0 the old-regime inputs go through
 * OldRegimeTaxCalculator.computeTax and its results are copied back, while the new-regime figures
 * are worked out inline step by step. Both report paths fill insertion-ordered LinkedHashMaps
 * whose keys double as row labels. Keys containing "Header" or "Divider" mark section titles and
 * spacer rows. Each path ends by posting a ReportDisplayTask through the handler. The report modes
 * only read result fields that mode 0 writes.
 */
package app.listeners;

import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTax2026Activity;

import app.finance.LanvaRaConstants;
import app.finance.LimitTableConstants;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import money.MoneyMath;
import app.model.Balances;
import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.IncomeTaxCalculator;
import app.model.Ledger2;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.Quad;
import app.model.SnapshotHolder;
import app.model.Summary3;
import app.model.Totals3;
import app.model.Transaction;
import app.model.YearlyTotals;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.calc.EffectUtils;
import app.tasks.ReportDisplayTask;
import text.StringUtil;
import app.util.DecimalParser;
import tax.OldRegimeTaxCalculator;
import tax.TaxAccrual;
import tax.TaxSlabCalculator;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds both regimes' input-and-result objects plus the handler and does all its work in run().
 * The fields are final, so one instance performs one mode against one pair of result objects. The
 * old regime is typed as IncomeTaxCalculator and the new one as Summary3, and the code reads and
 * writes their public fields directly.
 */
public final class IncomeTax2026ReportTask implements Runnable {
   /**
    * Selects the job in run(): 0 computes both regimes, 1 builds the on-screen table pages, and
    * any other value writes the HTML files.
    */
   public final int mode;
   /**
    * Context used to create TableRow and TextView objects, read colours and write cache files; it
    * is also passed to ReportBuilder for the pages that class builds.
    */
   public final IncomeTax2026Activity activity;
   /**
    * Old-regime inputs and results. Mode 0 overwrites its result fields with the calculator's
    * output, and both report builders read them.
    */
   public final IncomeTaxCalculator oldRegime;
   /**
    * New-regime inputs and results. The inline calculation in mode 0 fills these fields, and both
    * report builders read them.
    */
   public final Summary3 newRegime;
   /**
    * Receives the posted ReportDisplayTask or result callback, so the follow-up work runs on the
    * thread of this Handler's looper rather than inside run().
    */
   public final Handler handler;

   /**
    * Lets the caller pick any mode, including 0 for the calculation and any value other than 0 or
    * 1 for the HTML export.
    */
   public IncomeTax2026ReportTask(IncomeTax2026Activity activity, IncomeTaxCalculator oldRegime, Summary3 newRegime, Handler handler, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.oldRegime = oldRegime;
      this.newRegime = newRegime;
      this.handler = handler;
   }

   /**
    * Fixes mode at 1, the on-screen report. The regime arguments come in the opposite order from
    * the other constructor, and there is no trailing int, so Java picks the overload from the
    * argument types and count.
    */
   public IncomeTax2026ReportTask(IncomeTax2026Activity activity, Summary3 newRegime, IncomeTaxCalculator oldRegime, Handler handler) {
      this.mode = 1;
      this.activity = activity;
      this.newRegime = newRegime;
      this.oldRegime = oldRegime;
      this.handler = handler;
   }

   /**
    * True only when agricultural income is strictly above agricultureIncomeThreshold and total
    * income is strictly above agricultureBaseIncome. BigDecimal.compareTo returns -1, 0 or 1, so
    * == 1 means strictly greater, and an amount equal to a limit does not qualify. The mode 0
    * new-regime calculation makes the same two tests before it applies the agriculture exemption,
    * so the rows shown match the figures computed. The old-regime pages do not call this; they
    * only test for agricultural income above zero.
    */
   private static boolean agricultureApplied(Summary3 regime) {
      return regime.agricultureIncome.compareTo(LimitTableConstants.agricultureIncomeThreshold) == 1
            && regime.totalIncome.compareTo(LimitTableConstants.agricultureBaseIncome) == 1;
   }

   /**
    * Builds six pages of table rows and posts them for display: the new-regime tax report, the
    * old-regime tax report, the income breakdown, one block per capital-gain entry, the exemption
    * breakdown, and the deductions page from ReportBuilder. Each page starts from a LinkedHashMap
    * whose insertion order is the row order. This method turns only the new-regime map into views
    * itself. ReportBuilder.appendFdYearlyTableRows converts the other maps.
    */
   private final void buildReportViews() {
      // Each element added is a list of row views for one page, in the order the pages are added
      // below.
      ArrayList pages = new ArrayList<>();
      ArrayList newRegimeRows = new ArrayList<>();
      // Keys must be unique within one map. A second put with the same key replaces the value but
      // keeps the first position, which is why header and divider keys carry running numbers
      // (Header1, Divider2, and so on). Values for ordinary rows are display strings, not amounts.
      LinkedHashMap map = TableViews.pairsMap("Header1", "New Tax Regime", "Divider2", "Divider");
      StringBuilder titleBuilder = new StringBuilder("Income Tax Report : FY ");
      Summary3 newRegime = this.newRegime;
      // The key Header3 makes the title text stored by this call render as a spanned header row in
      // the loop below, after the Header1 regime title and the Divider2 spacer from pairsMap.
      EffectUtils.appendText(titleBuilder, ((PersonalDetails) newRegime.personalDetails).financialYear, map, "Header3");
      map.put("Divider4", "Divider");
      map.put("Header5", "Personal Details");
      map.put("Age Group", ((PersonalDetails) newRegime.personalDetails).ageGroup);
      // The label ends in a newline and the value gets a "\n" suffix, so both cells of the row
      // span two lines. The same pairing of label line breaks with value suffixes recurs
      // throughout this page.
      TableViews.appendWithSuffix(new StringBuilder(), ((PersonalDetails) newRegime.personalDetails).residence, "\n", map, "Place of residence\n");
      map.put("Number of children", ((PersonalDetails) newRegime.personalDetails).childrenCount);
      map.put("Divider6", "Divider");
      map.put("Header7", "Income Details");
      // Java evaluates every argument before map.put runs, so the nested putLine calls insert the
      // salary row and then the property row before this capital-gains row is added; the row
      // written outermost ends up last. The builder returned by the inner call becomes the start
      // of this row's value, which is why the capital-gains amount is appended to it rather than
      // to a fresh builder.
      map.put("Income from \nCapital Gains",
            EffectUtils.putLine("Income from Property", "Rs. ",
            EffectUtils.putLine("Income from Salary", "Rs. ", new StringBuilder("Rs. "), newRegime.salaryIncome, map), newRegime.propertyIncome, map)
            .append(CurrencyFormatter.format(newRegime.capitalGainsIncome)).append("\n").toString());
      // Same ordering: the business row is inserted while the argument is evaluated, and this
      // other-sources row is added after it, with its amount appended to the builder the inner
      // call returned.
      map.put("Income from \nOther Sources",
            EffectUtils.putLine("Income from Business", "Rs. ", new StringBuilder("Rs. "), newRegime.businessIncome, map).append(CurrencyFormatter.format(newRegime.otherSourcesIncome))
            .append("\n").toString());
      StringBuilder totalIncomeBuilder = new StringBuilder("Rs. ");
      // A fresh "Rs. " builder takes the amount, and putTotal closes the income section with the
      // Total Income (A) row.
      EffectUtils.putTotal(newRegime.totalIncome, totalIncomeBuilder, map, "Total Income (A)");
      map.put("Divider8", "Divider");
      map.put("Header9", "Exemption Details");
      // Transport and then conveyance rows are inserted, innermost first, and the builder returned
      // by the conveyance call carries on into the total row below. This page shows only these two
      // exemptions, the two that mode 0 computes for the new regime.
      StringBuilder exemptionBuilder = EffectUtils.putLine("Conveyance Exemption", "Rs. ",
            EffectUtils.putLine("Transport Exemption", "Rs. ", new StringBuilder("Rs. "), newRegime.transportExemption, map), newRegime.conveyanceExemption, map);
      EffectUtils.putTotal(newRegime.totalExemption, exemptionBuilder, map, "Total Exemption (B)");
      map.put("Divider10", "Divider");
      map.put("Header11", "Deduction Details");
      // putFirstLine starts the chain without a caller-supplied builder, so the rows come out as
      // standard deduction, NPS, then other deductions. putTotal then closes the section with the
      // sum computed in mode 0.
      StringBuilder deductionBuilder = EffectUtils.putLine("Other Deductions", "Rs. ",
            EffectUtils.putLine("NPS Deductions", "Rs. ", EffectUtils.putFirstLine("Standard Deduction", "Rs. ", newRegime.standardDeduction, map), newRegime.npsDeduction, map), newRegime.otherDeductions,
            map);
      EffectUtils.putTotal(newRegime.totalDeductions, deductionBuilder, map, "Total Deductions (C)");
      map.put("Divider12", "Divider");
      map.put("Header13", "Net Taxable Income");
      // The label names the formula A - B - C, the way mode 0 derives netTaxableIncome. The
      // calculation does not clamp that figure, so a negative result is shown as computed.
      TableViews.putAmountWithSuffix("\n", "Net Taxable Income\n(A - B - C)", new StringBuilder("Rs. "), newRegime.netTaxableIncome, map);
      map.put("Divider14", "Divider");
      map.put("Header15", "Tax Slabs");
      // Slab labels come from the calculation's slabLabel fields and serve as map keys. Two slabs
      // with identical labels would collapse into one row, and a label containing Header or
      // Divider would be drawn as a header or spacer.
      TableViews.putAmountWithSuffix("\n", newRegime.slabLabel1, new StringBuilder("Rs. "), newRegime.slabTax1, map);
      TableViews.putAmountWithSuffix("\n", newRegime.slabLabel2, new StringBuilder("Rs. "), newRegime.slabTax2, map);
      TableViews.putAmountWithSuffix("\n", newRegime.slabLabel3, new StringBuilder("Rs. "), newRegime.slabTax3, map);
      TableViews.putAmountWithSuffix("\n", newRegime.slabLabel4, new StringBuilder("Rs. "), newRegime.slabTax4, map);
      TableViews.putAmountWithSuffix("\n", newRegime.slabLabel5, new StringBuilder("Rs. "), newRegime.slabTax5, map);
      TableViews.putAmountWithSuffix("\n", newRegime.slabLabel6, new StringBuilder("Rs. "), newRegime.slabTax6, map);
      // The seventh slab is put directly rather than through putAmountWithSuffix, and its value is
      // "Rs. ", the formatted amount and one newline.
      map.put((String) newRegime.slabLabel7, "Rs. " + CurrencyFormatter.format(newRegime.slabTax7) + "\n");
      StringBuilder totalTaxBuilder = new StringBuilder("Rs. ");
      // Total Tax (F) is the slab tax before the rebate and before any additional taxes; the
      // refund and payable rows below refer back to it by its letter.
      EffectUtils.putTotal(newRegime.totalTax, totalTaxBuilder, map, "Total Tax (F)");
      // Used only for the refund test below; refund versus payable is decided by whether taxRefund
      // is strictly above zero.
      BigDecimal zero = BigDecimal.ZERO;
      // The agriculture rows, including row G, appear only when the computation applied the
      // agriculture exemption.
      // The refund and payable rows below test the same condition to decide whether their formula
      // starts from G or from F.
      if (agricultureApplied(newRegime)) {
         // The suffixes keep the value lines in step with the label: the two-line label gets one
         // newline, and the three-line label of row G gets two.
         TableViews.putRsAmountWithSuffix("\n", "Tax exempted on\nAgriculture Income", newRegime.agricultureTaxExemption, map);
         TableViews.putRsAmountWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", newRegime.taxAfterAgricultureExemption, map);
      }
      map.put("Divider16", "Divider");
      map.put("Header17", "Tax Rebate");
      // Row H shows the rebate the calculation granted. In mode 0's new-regime steps the rebate
      // comes off the slab tax before the additional taxes are added, so it never reduces row I.
      TableViews.putRsAmountWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", newRegime.taxRebate, map);
      map.put("Divider18", "Divider");
      map.put("Header19", "Additional Taxes");
      // In this section each key is a gain or income label and each value holds the formatted
      // gain. The tax on the previous gain is inserted as its own row by the putLine nested inside
      // the next put, so the rows alternate gain, tax, gain, tax.
      map.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.format(newRegime.shortTermGain) + "\n");
      // The STCG tax row is inserted while this argument is evaluated, before the LTCG gain row
      // itself. The long-term gain amount is appended to the builder that call returned.
      map.put("Long Term Capital Gain\n(LTCG)",
            EffectUtils.putLine("STCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), newRegime.stcgTax, map).append(CurrencyFormatter.format(newRegime.longTermGain))
            .append("\n").toString());
      map.put("Long Term Capital Gain\nEquity (LTCG)",
            EffectUtils.putLine("LTCG tax at 12.5%", "Rs. ", new StringBuilder("Rs. "), newRegime.ltcgTax, map).append(CurrencyFormatter.format(newRegime.longTermEquityGain))
            .append("\n").toString());
      // This row's value is yearFive from the other-sources details, the lottery figure that mode
      // 0 taxes at 30% instead of adding it to slab income.
      map.put("Income from\nLottery, puzzles",
            EffectUtils.putLine("LTCG tax on Equity at 12.5%", "Rs. ", new StringBuilder("Rs. "), newRegime.ltcgEquityTax, map)
            .append(CurrencyFormatter.format(((YearlyTotals) newRegime.otherSourcesDetails).yearFive)).append("\n").toString());
      // Crypto income is yearSix; putTotal below adds the crypto tax row with the builder started
      // here.
      map.put("Income from\nCrypto assets",
            EffectUtils.putLine("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "), newRegime.lotteryTax, map)
            .append(CurrencyFormatter.format(((YearlyTotals) newRegime.otherSourcesDetails).yearSix)).append("\n").toString());
      StringBuilder cryptoTaxBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.cryptoTax, cryptoTaxBuilder, map, "Crypto tax at 30%");
      EffectUtils.putTotalWithDivider(newRegime.additionalTaxTotal, map, "Additional Taxes Total (I)", "Divider20", "Divider");
      // putAndStart inserts the Header21 title and returns a "Rs. " builder. The surcharge row is
      // added next and this cess row last, so the section reads title, J, K.
      TableViews.putAmountWithSuffix("\n", "Health and \nEducation Cess (K)",
            EffectUtils.putLine("Surcharge (J)", "Rs. ", EffectUtils.putAndStart(map, "Header21", "Surcharge & Cess", "Rs. "), newRegime.surcharge, map), newRegime.cess,
            map);
      map.put("Divider22", "Divider");
      map.put("Header23", "Tax Liability");
      TableViews.putRsAmountWithSuffix("\n", "TDS deducted (L) \n(Tax Deducted at Source)", newRegime.tdsDeducted, map);
      map.put("Any other taxes paid (M)", CurrencyFormatter.formatPlain(newRegime.otherTaxesPaid));
      TableViews.putRsAmountWithSuffix("\n", "Tax relief \nunder Section 89 (N)", newRegime.taxRelief, map);
      // In mode 0, taxRefund starts at zero and only becomes positive when payments exceed the
      // liability. The if/else therefore shows exactly one of the refund row and the payable row.
      int refundCompare = newRegime.taxRefund.compareTo(zero);
      if (refundCompare == 1) {
         BigDecimal taxRefund = newRegime.taxRefund;
         // Uses the same agricultureApplied test as the agriculture rows above, so the formula
         // starts from G exactly when row G is on the page.
         if (agricultureApplied(newRegime)) {
            TableViews.putAmountWithSuffix("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxRefund, map);
         } else {
            TableViews.putAmountWithSuffix("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxRefund, map);
         }
      } else {
         // Without a refund the payable figure is shown even when it is zero, as happens when
         // payments exactly cover the liability.
         BigDecimal taxPayable = newRegime.taxPayable;
         if (agricultureApplied(newRegime)) {
            TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxPayable, map);
         } else {
            TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxPayable, map);
         }
      }
      map.put("Divider24", "Divider");
      map.put("Header25", "Capital Loss to be carried forward");
      // The carried-forward amounts are whatever loss was left after the set-off steps in mode 0.
      // Both rows appear even when nothing is carried.
      StringBuilder lossBuilder = EffectUtils.putLine("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), newRegime.shortTermLossCarried, map);
      EffectUtils.putTotal(newRegime.longTermLossCarried, lossBuilder, map, "Long Term Capital Loss");
      map.put("Divider26", "Divider");
      IncomeTax2026Activity activity = this.activity;
      activity.getResources().getColor(R.color.report_header_text_color);
      // Header cells use the table header colour and every other cell the table cell colour; both
      // are read once, before the loop.
      int headerTextColor = activity.getResources().getColor(R.color.table_header_text_color);
      int cellTextColor = activity.getResources().getColor(R.color.table_cell_text_color);
      activity.getResources().getColor(R.color.table_footer_text_color);
      // Counts rows since the last header to choose the even or odd background. It is reset at
      // each header and incremented after every row, divider rows included. After a header the
      // counter is 1 when the next row is drawn, so the first data row gets the odd background and
      // the second the even one, and a divider between data rows shifts the pattern by one.
      int rowIndex = 0;
      // Iterates in insertion order, which is why the put order above is the display order. The
      // map is raw-typed, so every key and value stored must be a String for these casts.
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         ViewGroup row = new TableRow(activity);
         // Rows are classified by substring, so any label that contains "Header" or "Divider" is
         // drawn as a header or spacer rather than a data row.
         if (key.contains("Header")) {
            TableRow.LayoutParams params = new TableRow.LayoutParams();
            // A span of 2 makes the single header cell stretch across both columns of the table.
            params.span = 2;
            TextView view = new TextView(activity);
            view.setLayoutParams(params);
            view.setBackgroundResource(R.drawable.custom_table_header);
            // Gravity 17 is Gravity.CENTER (CENTER_VERTICAL 16 combined with CENTER_HORIZONTAL 1),
            // so header text is centred both ways.
            view.setGravity(17);
            view.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
            view.setTextColor(headerTextColor);
            view.setText(value);
            row.addView(view);
            // Restarting the count at every section gives each section the same stripe pattern,
            // whatever came before it.
            rowIndex = 0;
         } else if (key.contains("Divider")) {
            TableRow.LayoutParams params = new TableRow.LayoutParams();
            params.span = 2;
            TextView view = new TextView(activity);
            view.setLayoutParams(params);
            // A divider row is one empty spanning cell; the map value "Divider" itself is never
            // shown.
            view.setText("");
            row.addView(view);
         } else {
            // Alternate the row background between even and odd rows
            int background = rowIndex % 2 == 0 ? R.drawable.custom_table_even_row : R.drawable.custom_table_odd_row;
            // Both cells get the same background, so a stripe covers the whole row. Gravity 3 is
            // Gravity.LEFT.
            for (int column = 0; column < 2; column++) {
               TextView view = new TextView(activity);
               view.setBackgroundResource(background);
               view.setGravity(3);
               view.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
               view.setTextColor(cellTextColor);
               if (column == 0) {
                  view.setText(key);
               } else {
                  view.setText(value);
               }
               row.addView(view);
            }
         }
         // Every map entry yields exactly one row, so the page's row count equals the map size.
         newRegimeRows.add(row);
         rowIndex++;
      }
      // The new-regime page is complete. The following pages are built from maps of their own.
      pages.add(newRegimeRows);
      ArrayList oldRegimeRows = new ArrayList<>();
      // The old-regime page follows the same layout as the new-regime one. It adds the HRA, LTA,
      // children education and uniform exemptions, Section 80C, professional tax and donations,
      // and a property-loss section.
      LinkedHashMap oldMap = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
      StringBuilder oldTitleBuilder = new StringBuilder("Income Tax Report : FY ");
      IncomeTaxCalculator oldRegime = this.oldRegime;
      EffectUtils.appendText(oldTitleBuilder, ((PersonalDetails) oldRegime.personalDetails).financialYear, oldMap, "Header3");
      oldMap.put("Divider4", "Divider");
      oldMap.put("Header5", "Personal Details");
      oldMap.put("Age Group", ((PersonalDetails) oldRegime.personalDetails).ageGroup);
      TableViews.appendWithSuffix(new StringBuilder(), ((PersonalDetails) oldRegime.personalDetails).residence, "\n", oldMap, "Place of residence\n");
      oldMap.put("Number of children", ((PersonalDetails) oldRegime.personalDetails).childrenCount);
      oldMap.put("Divider6", "Divider");
      oldMap.put("Header7", "Income Details");
      oldMap.put("Income from \nCapital Gains",
            EffectUtils.putLine("Income from Property", "Rs. ",
            EffectUtils.putLine("Income from Salary", "Rs. ", new StringBuilder("Rs. "), oldRegime.salaryIncome, oldMap), oldRegime.propertyIncome, oldMap)
            .append(CurrencyFormatter.format(oldRegime.capitalGainsIncome)).append("\n").toString());
      oldMap.put("Income from \nOther Sources",
            EffectUtils.putLine("Income from Business", "Rs. ", new StringBuilder("Rs. "), oldRegime.businessIncome, oldMap).append(CurrencyFormatter.format(oldRegime.otherSourcesIncome))
            .append("\n").toString());
      StringBuilder oldTotalIncomeBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.totalIncome, oldTotalIncomeBuilder, oldMap, "Total Income (A)");
      oldMap.put("Divider8", "Divider");
      oldMap.put("Header9", "Exemption Details");
      // Five exemption rows, HRA innermost and conveyance outermost, so they appear in the order
      // HRA, LTA, children education, uniform, conveyance before Total Exemption (B).
      StringBuilder oldExemptionBuilder = EffectUtils.putLine("Conveyance Exemption", "Rs. ",
            EffectUtils.putLine("Uniform Bills", "Rs. ",
            EffectUtils.putLine("Children Education", "Rs. ",
            EffectUtils.putLine("Leave Travel (LTA)", "Rs. ",
            EffectUtils.putLine("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), oldRegime.hraExemption, oldMap), oldRegime.ltaExemption, oldMap), oldRegime.childrenEducationExemption, oldMap),
            oldRegime.uniformExemption, oldMap), oldRegime.conveyanceExemption, oldMap);
      EffectUtils.putTotal(oldRegime.totalExemption, oldExemptionBuilder, oldMap, "Total Exemption (B)");
      oldMap.put("Divider10", "Divider");
      oldMap.put("Header11", "Deduction Details");
      // This chain starts from a fresh "Rs. " builder rather than putFirstLine. The rows come out
      // as standard deduction, Section 80C, NPS, then other deductions.
      StringBuilder oldDeductionBuilder = EffectUtils.putLine("Other Deductions", "Rs. ",
            EffectUtils.putLine("NPS Deductions", "Rs. ",
            EffectUtils.putLine("Section 80C", "Rs. ",
            EffectUtils.putLine("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), oldRegime.standardDeduction, oldMap), oldRegime.section80cDeduction, oldMap), oldRegime.npsDeduction, oldMap),
            oldRegime.otherDeductions, oldMap);
      EffectUtils.putTotal(oldRegime.totalDeductions, oldDeductionBuilder, oldMap, "Total Deductions (C)");
      oldMap.put("Divider12", "Divider");
      oldMap.put("Header13", "Net Taxable Income");
      // Professional tax (D) and donations (E) are inserted while the argument is evaluated, so
      // they appear just before the net taxable income row whose label lists all five letters.
      TableViews.putAmountWithSuffix("\n", "Net Taxable Income\n(A - B - C - D - E)",
            EffectUtils.putLine("Donations Paid (E) ", "Rs. ",
            EffectUtils.putLine("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), oldRegime.professionalTax, oldMap), oldRegime.donations, oldMap), oldRegime.netTaxableIncome, oldMap);
      oldMap.put("Divider14", "Divider");
      oldMap.put("Header15", "Tax Slabs");
      TableViews.putAmountWithSuffix("\n", oldRegime.slabLabel1, new StringBuilder("Rs. "), oldRegime.slabTax1, oldMap);
      TableViews.putAmountWithSuffix("\n", oldRegime.slabLabel2, new StringBuilder("Rs. "), oldRegime.slabTax2, oldMap);
      TableViews.putAmountWithSuffix("\n", oldRegime.slabLabel3, new StringBuilder("Rs. "), oldRegime.slabTax3, oldMap);
      // The old regime may use only three slabs. An empty fourth label means that slab is left
      // out, and skipping it avoids a row keyed by an empty string.
      if (!oldRegime.slabLabel4.isEmpty()) {
         TableViews.putAmountWithSuffix("\n", oldRegime.slabLabel4, new StringBuilder("Rs. "), oldRegime.slabTax4, oldMap);
      }
      StringBuilder oldTotalTaxBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.totalTax, oldTotalTaxBuilder, oldMap, "Total Tax (F)");
      BigDecimal oldAgricultureIncome = oldRegime.agricultureIncome;
      BigDecimal oldZero = BigDecimal.ZERO;
      // On the old-regime page the agriculture rows need only agricultural income above zero,
      // unlike the threshold tests in agricultureApplied.
      if (oldAgricultureIncome.compareTo(oldZero) == 1) {
         TableViews.putRsAmountWithSuffix("\n", "Tax exempted on\nAgriculture Income", oldRegime.agricultureTaxExemption, oldMap);
         TableViews.putRsAmountWithSuffix("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", (BigDecimal) oldRegime.taxAfterAgricultureExemption, oldMap);
      }
      oldMap.put("Divider16", "Divider");
      oldMap.put("Header17", "Tax Rebate");
      TableViews.putRsAmountWithSuffix("\n", "Tax Rebate under \nSection 87A (H)", oldRegime.taxRebate, oldMap);
      oldMap.put("Divider18", "Divider");
      oldMap.put("Header19", "Additional Taxes");
      oldMap.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.format(oldRegime.shortTermGain) + "\n");
      oldMap.put("Long Term Capital Gain\n(LTCG)",
            EffectUtils.putLine("STCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), oldRegime.stcgTax, oldMap).append(CurrencyFormatter.format(oldRegime.longTermGain))
            .append("\n").toString());
      oldMap.put("Long Term Capital Gain\nEquity (LTCG)",
            EffectUtils.putLine("LTCG tax at 12.5%", "Rs. ", new StringBuilder("Rs. "), oldRegime.ltcgTax, oldMap).append(CurrencyFormatter.format(oldRegime.longTermEquityGain))
            .append("\n").toString());
      oldMap.put("Income from\nLottery, puzzles",
            EffectUtils.putLine("LTCG tax on Equity at 12.5%", "Rs. ", new StringBuilder("Rs. "), oldRegime.ltcgEquityTax, oldMap)
            .append(CurrencyFormatter.format(((YearlyTotals) oldRegime.otherSourcesDetails).yearFive)).append("\n").toString());
      oldMap.put("Income from\nCrypto assets",
            EffectUtils.putLine("Lottery, puzzles at 30%", "Rs. ", new StringBuilder("Rs. "), oldRegime.lotteryTax, oldMap)
            .append(CurrencyFormatter.format(((YearlyTotals) oldRegime.otherSourcesDetails).yearSix)).append("\n").toString());
      StringBuilder oldCryptoTaxBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.cryptoTax, oldCryptoTaxBuilder, oldMap, "Crypto tax at 30%");
      EffectUtils.putTotalWithDivider(oldRegime.additionalTaxTotal, oldMap, "Additional Taxes Total (I)", "Divider20", "Divider");
      TableViews.putAmountWithSuffix("\n", "Health and \nEducation Cess (K)",
            EffectUtils.putLine("Surcharge (J)", "Rs. ", EffectUtils.putAndStart(oldMap, "Header21", "Surcharge & Cess", "Rs. "), oldRegime.surcharge, oldMap),
            oldRegime.cess, oldMap);
      oldMap.put("Divider22", "Divider");
      oldMap.put("Header23", "Tax Liability");
      TableViews.putRsAmountWithSuffix("\n", "TDS deducted (L) \n(Tax Deducted at Source)", oldRegime.tdsDeducted, oldMap);
      oldMap.put("Any other taxes paid (M)", CurrencyFormatter.formatPlain(oldRegime.otherTaxesPaid));
      TableViews.putRsAmountWithSuffix("\n", "Tax relief \nunder Section 89 (N)", oldRegime.taxRelief, oldMap);
      // Same refund-or-payable choice as on the new-regime page, with the G or F formula picked by
      // the old regime's own above-zero agriculture test.
      int oldRefundCompare = oldRegime.taxRefund.compareTo(oldZero);
      BigDecimal oldCurrentAgricultureIncome = oldRegime.agricultureIncome;
      if (oldRefundCompare == 1) {
         int agricultureCompare = oldCurrentAgricultureIncome.compareTo(oldZero);
         BigDecimal taxRefund = oldRegime.taxRefund;
         if (agricultureCompare == 1) {
            TableViews.putAmountWithSuffix("\n", "Tax Refund\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxRefund, oldMap);
         } else {
            TableViews.putAmountWithSuffix("\n", "Tax Refund\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxRefund, oldMap);
         }
      } else {
         int agricultureCompare = oldCurrentAgricultureIncome.compareTo(oldZero);
         BigDecimal taxPayable = oldRegime.taxPayable;
         if (agricultureCompare == 1) {
            TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(G - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxPayable, oldMap);
         } else {
            TableViews.putAmountWithSuffix("\n", "Tax to be paid\n(F - H + I + J + K - L - M - N)", new StringBuilder("Rs. "), taxPayable, oldMap);
         }
      }
      oldMap.put("Divider24", "Divider");
      oldMap.put("Header25", "Capital Loss to be carried forward");
      StringBuilder oldLossBuilder = EffectUtils.putLine("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), oldRegime.shortTermLossCarried, oldMap);
      EffectUtils.putTotal(oldRegime.longTermLossCarried, oldLossBuilder, oldMap, "Long Term Capital Loss");
      oldMap.put("Divider26", "Divider");
      // Only the old-regime page has this property-loss section; the new-regime calculation clamps
      // property income at zero and keeps no property loss.
      oldMap.put("Header27", "Property Loss to be carried forward");
      StringBuilder propertyLossBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.propertyLoss, propertyLossBuilder, oldMap, "Rental Property Loss");
      oldMap.put("Divider28", "Divider");
      // ReportBuilder turns this map into rows appended to oldRegimeRows; the later pages are
      // converted the same way.
      ReportBuilder.appendFdYearlyTableRows(activity, oldRegimeRows, oldMap);
      pages.add(oldRegimeRows);
      // The income page is built from the old-regime object only, and its map has no regime title
      // row.
      ArrayList incomeRows = new ArrayList<>();
      LinkedHashMap incomeMap = new LinkedHashMap<>();
      // With no pairsMap prefix, the title itself takes the key Header1.
      EffectUtils.appendText(new StringBuilder("Income Report : FY "), ((PersonalDetails) oldRegime.personalDetails).financialYear, incomeMap, "Header1");
      incomeMap.put("Divider2", "Divider");
      incomeMap.put("Header3", "Income from Salary");
      // All twelve salary slots appear on this page. slotOne to slotEight are in this chain,
      // slotNine is the uniform row closed by putTotal, and slotTen to slotTwelve follow as
      // arrears, employer NPS and other allowance. Mode 0 adds all twelve to form the new regime's
      // salary income.
      StringBuilder salaryBuilder = EffectUtils.putLine("Children Education Allowance", "Rs. ",
            EffectUtils.putLine("Conveyance Allowance", "Rs. ",
            EffectUtils.putLine("Transport Allowance", "Rs. ",
            EffectUtils.putLine("Medical Allowance", "Rs. ",
            EffectUtils.putLine("LTA (Leave Travel Allowance)", "Rs. ",
            EffectUtils.putLine("HRA (House Rent Allowance)", "Rs. ",
            EffectUtils.putLine("DA (Dearness Allowance)", "Rs. ",
            EffectUtils.putLine("Basic Pay", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotOne, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotTwo, incomeMap), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotThree, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotFour, incomeMap), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotFive, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSix, incomeMap), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSeven, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotEight, incomeMap);
      EffectUtils.putTotal((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotNine, salaryBuilder, incomeMap, "Uniform Allowance");
      // Arrears are stored through formatPlain outside the builder chain, so the next chain starts
      // again with putFirstLine for the employer NPS row.
      incomeMap.put("Salary Arrears", CurrencyFormatter.formatPlain((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotTen));
      StringBuilder otherAllowanceBuilder = EffectUtils.putLine("Other Allowance", "Rs. ",
            EffectUtils.putFirstLine("Employer's NPS contribution", "Rs. ", (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotEleven, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotTwelve, incomeMap);
      // Total (A) shows the computed salaryIncome, not a sum taken on this page.
      EffectUtils.putTotal(oldRegime.salaryIncome, otherAllowanceBuilder, incomeMap, "Total (A)");
      incomeMap.put("Divider4", "Divider");
      incomeMap.put("Header5", "Income from Property");
      // Rent received (tierOne), municipal tax (tierTwo) and standard deduction (tierThree) rows
      // go in first, then this loan-interest row with tierFour appended. Mode 0 writes the
      // computed 30% deduction into tierThree of the shared property details, so the deduction
      // shown is the computed one.
      incomeMap.put("Property Loan\nInterest Paid",
            EffectUtils.putLine("Standard Deduction", "Rs. ",
            EffectUtils.putLine("Municipal Tax Paid", "Rs. ",
            EffectUtils.putLine("Rent Received", "Rs. ", new StringBuilder("Rs. "), ((DiscountTiers) oldRegime.propertyDetails).tierOne, incomeMap),
            ((DiscountTiers) oldRegime.propertyDetails).tierTwo, incomeMap), ((DiscountTiers) oldRegime.propertyDetails).tierThree, incomeMap)
            .append(CurrencyFormatter.format(((DiscountTiers) oldRegime.propertyDetails).tierFour)).append("\n")
            .toString());
      StringBuilder propertyTotalBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.propertyIncome, propertyTotalBuilder, incomeMap, "Total (B)");
      incomeMap.put("Divider6", "Divider");
      incomeMap.put("Header7", "Income from Capital Gains");
      // Only capitalGainsIncome, the slab-taxed short-term gains, appears in this section, with
      // "\n\n" to match its three-line label.
      incomeMap.put("Short Term Capital Gain\n(not covered under\nSection 111A)", "Rs. " + CurrencyFormatter.format(oldRegime.capitalGainsIncome) + "\n\n");
      StringBuilder capitalGainsTotalBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.capitalGainsIncome, capitalGainsTotalBuilder, incomeMap, "Total (C)");
      incomeMap.put("Divider8", "Divider");
      incomeMap.put("Header9", "Income from Business or Profession");
      // The labels put minValue as income earned and maxValue as expenses. Mode 0 computes
      // business income as minValue minus maxValue.
      StringBuilder businessBuilder = EffectUtils.putLine("Expenses Incurred", "Rs. ",
            EffectUtils.putLine("Income earned", "Rs. ", new StringBuilder("Rs. "), ((Bounds2) oldRegime.businessDetails).minValue, incomeMap),
            ((Bounds2) oldRegime.businessDetails).maxValue, incomeMap);
      EffectUtils.putTotal(oldRegime.businessIncome, businessBuilder, incomeMap, "Total (D)");
      incomeMap.put("Divider10", "Divider");
      incomeMap.put("Header11", "Income from Other Sources");
      StringBuilder savingsBuilder = new StringBuilder("Rs. ");
      // The other-sources details run from yearOne to yearSeven: savings interest, FD and RD
      // interest, dividends, EPF interest, lottery, crypto and any other income, in that order on
      // this page.
      EffectUtils.putTotal(((YearlyTotals) oldRegime.otherSourcesDetails).yearOne, savingsBuilder, incomeMap, "Savings Bank (SB) Interest");
      incomeMap.put("FD and RD Account Interest", CurrencyFormatter.formatPlain(((YearlyTotals) oldRegime.otherSourcesDetails).yearTwo));
      TableViews.putRsAmountWithSuffix("\n", "Dividends from \nShares & Mutual Funds", ((YearlyTotals) oldRegime.otherSourcesDetails).yearThree, incomeMap);
      incomeMap.put("EPF interest from\nemployee's contributions\nover Rs. 2.5 Lakhs",
            CurrencyFormatter.formatPlain(((YearlyTotals) oldRegime.otherSourcesDetails).yearFour).concat("\n\n"));
      incomeMap.put("Winning from Lottery,\nPuzzle, Race, Game,\nGambling", "Rs. " + CurrencyFormatter.format(((YearlyTotals) oldRegime.otherSourcesDetails).yearFive) + "\n\n");
      incomeMap.put("Crypto (Virtual\ndigital assets)", "Rs. " + CurrencyFormatter.format(((YearlyTotals) oldRegime.otherSourcesDetails).yearSix) + "\n");
      StringBuilder otherIncomeBuilder = EffectUtils.putLine("Any other Income", "Rs. ", new StringBuilder("Rs. "), ((YearlyTotals) oldRegime.otherSourcesDetails).yearSeven,
            incomeMap);
      EffectUtils.putTotal(oldRegime.otherSourcesIncome, otherIncomeBuilder, incomeMap, "Total (E)");
      // The divider is inserted first. putTotal then stores the finished total sentence under
      // Header13, so the grand total is drawn as a header row rather than as a two-column row.
      StringBuilder incomeTotalBuilder = EffectUtils.putAndStart(incomeMap, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");
      EffectUtils.putTotal(oldRegime.totalIncome, incomeTotalBuilder, incomeMap, "Header13");
      ReportBuilder.appendFdYearlyTableRows(activity, incomeRows, incomeMap);
      pages.add(incomeRows);
      ArrayList lanvaRaRows = new ArrayList<>();
      // Each capital-gain entry gets its own map, so header and divider numbers restart per entry
      // without colliding, and every block's rows are appended to the same page list.
      ArrayList entries = oldRegime.lanvaRaEntries;
      int size = entries.size();
      int entryNumber = 1;
      int index = 0;
      while (index < size) {
         Object item = entries.get(index);
         index++;
         Transaction gainEntry = (Transaction) item;
         LinkedHashMap entryMap = new LinkedHashMap<>();
         // The page title and its divider go only into the first entry's map. With no entries the
         // page list stays empty but is still added.
         if (entryNumber == 1) {
            EffectUtils.appendText(new StringBuilder("Capital Gains Report : FY "), ((PersonalDetails) oldRegime.personalDetails).financialYear, entryMap, "Header0");
            entryMap.put("Divider0", "Divider");
         }
         EffectUtils.appendText(EffectUtils.numbered(entryNumber, "(", ") Asset Type - "), gainEntry.reference, entryMap, "Header1");
         int assetType = gainEntry.status;
         // Status picks the quantity label: 0 or 1 shows shares, 2 or 3 units, 6 or 7 bonds. Any
         // other status, such as 4 or 5, has no quantity row.
         if (assetType != 0 && assetType != 1) {
            if (assetType != 2 && assetType != 3) {
               if (assetType == 6 || assetType == 7) {
                  entryMap.put("Number of Bonds", String.valueOf(gainEntry.rate));
               }
            } else {
               entryMap.put("Number of Units", String.valueOf(gainEntry.rate));
            }
         } else {
            entryMap.put("Number of Shares", String.valueOf(gainEntry.rate));
         }
         entryMap.put("Header2", "Purchase Details");
         Date purchaseDate = gainEntry.startDate;
         // The same DateFormats.dateFormat formats every purchase, improvement and sale date on
         // the page.
         SimpleDateFormat dateFormat = DateFormats.dateFormat;
         // The formatted purchase date is stored, and the builder returned by putFormattedDate
         // carries the date row into the cost chain. The rows come out as date, cost (minimum),
         // expenses (maximum), then total purchase cost (rebate).
         StringBuilder purchaseBuilder = EffectUtils.putLine("Purchase Expenses", "Rs. ",
               EffectUtils.putLine("Purchase Cost", "Rs. ", TableViews.putFormattedDate(dateFormat, purchaseDate, entryMap, "Purchase Date", "Rs. "), gainEntry.minimum, entryMap),
               gainEntry.maximum, entryMap);
         EffectUtils.putTotal(gainEntry.rebate, purchaseBuilder, entryMap, "Total Purchase Cost");
         // The recurring flag gates the indexed rows: the indexed purchase cost here and the
         // indexed improvement cost further down.
         if (gainEntry.recurring) {
            StringBuilder indexedBuilder = new StringBuilder("Rs. ");
            EffectUtils.putTotal(gainEntry.indexedPurchaseCost, indexedBuilder, entryMap, "Indexed Total Purchase Cost");
         }
         int headerNumber;
         // An active entry adds a Fair Market Value section under Header3, which moves the next
         // header number from 3 to 4.
         if (gainEntry.active) {
            TableViews.putAmountWithSuffix("\n", "Total Purchase Cost as\nper FMV on 31-Jan-2018",
                  EffectUtils.putAndStart(entryMap, "Header3", "Fair Market Value (FMV)", "Rs. "), gainEntry.fmvPurchaseCost, entryMap);
            headerNumber = 4;
         } else {
            headerNumber = 3;
         }
         // Status 4 is the only status that gets improvement details. Worked example: an active
         // status-4 entry uses Header3 for FMV, Header4 for improvement, Header5 for sale, Header6
         // for capital gain and divider number 7. An entry with neither feature uses Header3 for
         // sale, Header4 for the gain and divider 5.
         if (gainEntry.status == 4) {
            StringBuilder improvementHeader = new StringBuilder("Header");
            int nextHeaderNumber = headerNumber + 1;
            TableViews.putNumbered(improvementHeader, headerNumber, entryMap, "Improvement Details");
            // The improvement date row is stored, and the returned "Rs. " builder carries on into
            // the improvement cost row.
            StringBuilder improvementBuilder = TableViews.putFormattedDate(dateFormat, gainEntry.dueDate, entryMap, "Improvement Date", "Rs. ");
            EffectUtils.putTotal(gainEntry.total, improvementBuilder, entryMap, "Improvement Cost");
            if (gainEntry.recurring) {
               StringBuilder indexedImprovementBuilder = new StringBuilder("Rs. ");
               EffectUtils.putTotal(gainEntry.indexedImprovementCost, indexedImprovementBuilder, entryMap, "Indexed Improvement Cost");
            }
            headerNumber = nextHeaderNumber;
         }
         TableViews.putNumbered(new StringBuilder("Header"), headerNumber, entryMap, "Sale Details");
         // The prefix here is "Header", not "Rs. ", because the returned builder goes straight to
         // putNumbered, the same way a fresh "Header" builder does for Sale Details above. The
         // rows come out as sold date, sold price, sold expenses, net sold price.
         StringBuilder saleBuilder = EffectUtils.putLine("Net Sold Price", "Header",
               EffectUtils.putLine("Sold Expenses", "Rs. ",
               EffectUtils.putLine("Sold Price", "Rs. ", TableViews.putFormattedDate(dateFormat, gainEntry.endDate, entryMap, "Sold Date", "Rs. "), gainEntry.amount, entryMap), gainEntry.balance,
               entryMap), gainEntry.credit, entryMap);
         // The divider number is two above the sale header, so it follows the capital-gain header
         // at headerNumber + 1.
         int dividerNumber = headerNumber + 2;
         TableViews.putNumbered(saleBuilder, headerNumber + 1, entryMap, "Capital Gain");
         // The period gets one trailing newline to match its two-line label.
         entryMap.put("Period between\nPurchase and Sale", DecimalParser.formatPeriod(gainEntry.period).concat("\n"));
         TableViews.appendWithSuffix(new StringBuilder(), gainEntry.note, "\n", entryMap, "Capital Gain Type\n");
         String gainType = gainEntry.note;
         String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
         // gainLossLabels[0] marks gains and gainLossLabels[1] marks losses. contains() matches
         // either term whatever the Short Term or Long Term prefix, whereas mode 0 compares the
         // whole note with equals.
         if (gainType.contains(gainLossLabels[0])) {
            StringBuilder gainBuilder = new StringBuilder("Rs. ");
            EffectUtils.putTotal(gainEntry.tax, gainBuilder, entryMap, "Capital Gain Amount");
            int entryAssetType = gainEntry.status;
            // A taxable-amount row is added only for long-term gains of status 0 or 2, the
            // statuses that mode 0 puts into longTermEquityGain.
            if ((entryAssetType == 0 || entryAssetType == 2) && gainEntry.note.contains("Long Term")) {
               StringBuilder taxableBuilder = new StringBuilder("Rs. ");
               EffectUtils.putTotal(gainEntry.discount, taxableBuilder, entryMap, "Taxable Capital Gain Amount");
            }
         } else if (gainEntry.note.contains(gainLossLabels[1])) {
            // A loss is shown in parentheses, with the amount wrapped between "Rs. (" and ")".
            TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), gainEntry.tax, entryMap);
         }
         // The return value becomes the next entry number. The title is added only while that
         // number is 1, so advancing it here keeps the title in the first block.
         entryNumber = TableViews.putNumberedAndAdd("Divider", dividerNumber, entryMap, "Divider", entryNumber, 1);
         ReportBuilder.appendFdYearlyTableRows(activity, lanvaRaRows, entryMap);
      }
      pages.add(lanvaRaRows);
      ArrayList exemptionRows = new ArrayList<>();
      // The exemptions page uses the old-regime object only and shows the figures each exemption
      // is based on next to the exempted amount.
      LinkedHashMap exemptionMap = TableViews.pairsMap("Header1", "Old Tax Regime", "Divider2", "Divider");
      EffectUtils.appendText(new StringBuilder("Exemptions Report : FY "), ((PersonalDetails) oldRegime.personalDetails).financialYear, exemptionMap, "Header3");
      exemptionMap.put("Divider4", "Divider");
      exemptionMap.put("Header5", "HRA (House Rent Allowance) Exemption");
      // Evaluation runs innermost first: house rent paid, then "1) HRA received" with slotThree,
      // whose returned "2) " builder gets code appended and becomes the label of the valueF row,
      // and finally this third row with valueG. These numbered rows are the candidates meant by
      // the "lowest of above 3" label below.
      exemptionMap.put("3) Rent paid minus\n10% of (Basic Pay + DA)",
            EffectUtils.putLine(EffectUtils.putLine("1) HRA received", "2) ",
            EffectUtils.putLine("House rent paid", "Rs. ", new StringBuilder("Rs. "), ((Balances) oldRegime.exemptionDetails).firstExemption, exemptionMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotThree, exemptionMap).append(((Balances) oldRegime.exemptionDetails).code).toString(), "Rs. ",
            new StringBuilder("Rs. "), ((Balances) oldRegime.exemptionDetails).valueF, exemptionMap).append(CurrencyFormatter.format(((Balances) oldRegime.exemptionDetails).valueG)).append("\n")
            .toString());
      // The page prints the hraExemption the calculation produced; it does not work out the
      // minimum itself.
      TableViews.putAmountWithSuffix("\n", "HRA Exempted (A)\n(lowest of above 3)", new StringBuilder("Rs. "), oldRegime.hraExemption, exemptionMap);
      exemptionMap.put("Divider6", "Divider");
      exemptionMap.put("Header7", "LTA (Leave Travel Allowance) Exemption");
      StringBuilder ltaBuilder = EffectUtils.putLine("LTA spent", "Rs. ",
            EffectUtils.putLine("LTA received", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotFour, exemptionMap),
            ((Balances) oldRegime.exemptionDetails).secondExemption, exemptionMap);
      EffectUtils.putTotal(oldRegime.ltaExemption, ltaBuilder, exemptionMap, "LTA Exempted (B)");
      exemptionMap.put("Divider8", "Divider");
      exemptionMap.put("Header9", "Conveyance Allowance Exemption");
      // Both the received and the exempted conveyance rows read slotSeven directly, not
      // oldRegime.conveyanceExemption.
      exemptionMap.put("Conveyance allowance\nreceived", "Rs. " + CurrencyFormatter.format((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSeven) + "\n");
      TableViews.putAmountWithSuffix("\n", "Conveyance allowance\nexempted (C)", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSeven,
            exemptionMap);
      exemptionMap.put("Divider10", "Divider");
      exemptionMap.put("Header11", "Children Education Allowance Exemption");
      exemptionMap.put("Children education\nallowance received", "Rs. " + CurrencyFormatter.format((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotEight) + "\n");
      exemptionMap.put("Children education\nexpenses", "Rs. " + CurrencyFormatter.format(((Balances) oldRegime.exemptionDetails).thirdExemption) + "\n");
      TableViews.putAmountWithSuffix("\n", "Children education\nexempted (D)", new StringBuilder("Rs. "), oldRegime.childrenEducationExemption, exemptionMap);
      exemptionMap.put("Divider12", "Divider");
      exemptionMap.put("Header13", "Uniform Allowance Exemption");
      exemptionMap.put("Uniform allowance\nreceived", "Rs. " + CurrencyFormatter.format((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotNine) + "\n");
      TableViews.putAmountWithSuffix("\n", "Uniform allowance\nexempted (E)",
            EffectUtils.putLine("Uniform expenses", "Rs. ", new StringBuilder("Rs. "), ((Balances) oldRegime.exemptionDetails).fourthExemption, exemptionMap), oldRegime.uniformExemption, exemptionMap);
      // As on the income page, the total sentence is stored under a Header key so it renders as a
      // header row.
      StringBuilder exemptionTotalBuilder = EffectUtils.putAndStart(exemptionMap, "Divider14", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");
      EffectUtils.putTotal(oldRegime.totalExemption, exemptionTotalBuilder, exemptionMap, "Header15");
      ReportBuilder.appendFdYearlyTableRows(activity, exemptionRows, exemptionMap);
      pages.add(exemptionRows);
      // ReportBuilder builds the deductions page rows from the old-regime object.
      pages.add(ReportBuilder.buildDeductionsReportAlt(activity, oldRegime));
      // All six pages are handed over together through the handler; nothing reaches the screen
      // until this post runs.
      ReportDisplayTask displayTask = new ReportDisplayTask(this, pages, 28, false);
      handler.post(displayTask);
   }

   /**
    * Writes up to six HTML files into the cache (old regime, capital gains, income, exemptions,
    * deductions, new regime). Each Uri the write returns is added to the list unless it is null,
    * and the list is posted at the end. The labels here are single-line and the values carry no
    * padding newlines.
    */
   private final void buildHtmlReports() {
      ArrayList uris = new ArrayList<>();
      StringBuilder oldRegimeHtml = new StringBuilder();
      LinkedHashMap map = new LinkedHashMap<>();
      StringBuilder titleBuilder = new StringBuilder("Income Tax Report - FY ");
      IncomeTaxCalculator oldRegime = this.oldRegime;
      // The numbered Header and Divider keys work as on the view pages, but there is no regime
      // title row and no divider between the title and the personal details.
      EffectUtils.appendText(titleBuilder, ((PersonalDetails) oldRegime.personalDetails).financialYear, map, "Header1");
      map.put("Header2", "Personal Details");
      map.put("Age Group", ((PersonalDetails) oldRegime.personalDetails).ageGroup);
      // Residence and the number of children are stored as values directly, with no newline
      // padding.
      map.put("Place of residence", ((PersonalDetails) oldRegime.personalDetails).residence);
      map.put("Number of children", ((PersonalDetails) oldRegime.personalDetails).childrenCount);
      map.put("Divider3", "Divider");
      map.put("Header4", "Income Details");
      // All five income rows come from one chain, salary innermost, so the page lists salary,
      // property, capital gains, business and other sources before Total Income (A).
      StringBuilder incomeBuilder = EffectUtils.putLine("Income from Other Sources", "Rs. ",
            EffectUtils.putLine("Income from Business", "Rs. ",
            EffectUtils.putLine("Income from Capital Gains", "Rs. ",
            EffectUtils.putLine("Income from Property", "Rs. ",
            EffectUtils.putLine("Income from Salary", "Rs. ", new StringBuilder("Rs. "), oldRegime.salaryIncome, map), oldRegime.propertyIncome, map), oldRegime.capitalGainsIncome, map), oldRegime.businessIncome,
            map), oldRegime.otherSourcesIncome, map);
      EffectUtils.putTotal(oldRegime.totalIncome, incomeBuilder, map, "Total Income (A)");
      map.put("Divider5", "Divider");
      map.put("Header6", "Exemption Details");
      StringBuilder exemptionBuilder = EffectUtils.putLine("Conveyance Exemption", "Rs. ",
            EffectUtils.putLine("Uniform Bills", "Rs. ",
            EffectUtils.putLine("Children Education", "Rs. ",
            EffectUtils.putLine("Leave Travel (LTA)", "Rs. ",
            EffectUtils.putLine("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), oldRegime.hraExemption, map), oldRegime.ltaExemption, map), oldRegime.childrenEducationExemption, map), oldRegime.uniformExemption,
            map), oldRegime.conveyanceExemption, map);
      EffectUtils.putTotal(oldRegime.totalExemption, exemptionBuilder, map, "Total Exemption (B)");
      map.put("Divider7", "Divider");
      map.put("Header8", "Deduction Details");
      StringBuilder deductionBuilder = EffectUtils.putLine("Other Deductions", "Rs. ",
            EffectUtils.putLine("NPS Deductions", "Rs. ",
            EffectUtils.putLine("Section 80C", "Rs. ",
            EffectUtils.putLine("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), oldRegime.standardDeduction, map), oldRegime.section80cDeduction, map), oldRegime.npsDeduction, map), oldRegime.otherDeductions,
            map);
      EffectUtils.putTotal(oldRegime.totalDeductions, deductionBuilder, map, "Total Deductions (C)");
      map.put("Divider9", "Divider");
      map.put("Header10", "Net Taxable Income");
      StringBuilder netIncomeBuilder = EffectUtils.putLine("Donations Paid (E) ", "Rs. ",
            EffectUtils.putLine("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), oldRegime.professionalTax, map), oldRegime.donations, map);
      EffectUtils.putTotal(oldRegime.netTaxableIncome, netIncomeBuilder, map, "Net Taxable Income (A - B - C - D - E)");
      map.put("Divider11", "Divider");
      map.put("Header12", "Tax Slabs");
      // Each slab label is a map key, as on the view page, and an empty fourth label is skipped
      // the same way.
      String slabLabel1 = oldRegime.slabLabel1;
      StringBuilder slabBuilder1 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.slabTax1, slabBuilder1, map, slabLabel1);
      String slabLabel2 = oldRegime.slabLabel2;
      StringBuilder slabBuilder2 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.slabTax2, slabBuilder2, map, slabLabel2);
      String slabLabel3 = oldRegime.slabLabel3;
      StringBuilder slabBuilder3 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.slabTax3, slabBuilder3, map, slabLabel3);
      if (!oldRegime.slabLabel4.isEmpty()) {
         String slabLabel4 = oldRegime.slabLabel4;
         StringBuilder slabBuilder4 = new StringBuilder("Rs. ");
         EffectUtils.putTotal(oldRegime.slabTax4, slabBuilder4, map, slabLabel4);
      }
      StringBuilder totalTaxBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.totalTax, totalTaxBuilder, map, "Total Tax (F)");
      BigDecimal agricultureIncome = oldRegime.agricultureIncome;
      BigDecimal zero = BigDecimal.ZERO;
      // Same old-regime agriculture test as the view page: any agricultural income above zero.
      if (agricultureIncome.compareTo(zero) == 1) {
         map.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatPlain(oldRegime.agricultureTaxExemption));
         map.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatPlain((BigDecimal) oldRegime.taxAfterAgricultureExemption));
      }
      map.put("Divider13", "Divider");
      map.put("Header14", "Tax Rebate");
      EffectUtils.putTotalWithDivider(oldRegime.taxRebate, map, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");
      // Nine chained rows run innermost first after the Header16 title: STCG gain, STCG tax, LTCG
      // gain, LTCG tax, equity LTCG gain, its tax, lottery income, lottery tax and crypto income.
      // putTotal then adds the crypto tax row.
      StringBuilder additionalTaxBuilder = EffectUtils.putLine("Income from Crypto assets", "Rs. ",
            EffectUtils.putLine("Lottery, puzzles at 30%", "Rs. ",
            EffectUtils.putLine("Income from Lottery, puzzles", "Rs. ",
            EffectUtils.putLine("LTCG tax on Equity at 12.5%", "Rs. ",
            EffectUtils.putLine("Long Term Capital Gain Equity (LTCG)", "Rs. ",
            EffectUtils.putLine("LTCG tax at 12.5%", "Rs. ",
            EffectUtils.putLine("Long Term Capital Gain (LTCG)", "Rs. ",
            EffectUtils.putLine("STCG tax at 20%", "Rs. ",
            EffectUtils.putLine("Short Term Capital Gain (STCG)", "Rs. ",
            EffectUtils.putAndStart(map, "Header16", "Additional Taxes", "Rs. "), oldRegime.shortTermGain, map), oldRegime.stcgTax, map), oldRegime.longTermGain, map), oldRegime.ltcgTax, map), oldRegime.longTermEquityGain,
            map), oldRegime.ltcgEquityTax, map), ((YearlyTotals) oldRegime.otherSourcesDetails).yearFive, map), oldRegime.lotteryTax, map), ((YearlyTotals) oldRegime.otherSourcesDetails).yearSix, map);
      EffectUtils.putTotal(oldRegime.cryptoTax, additionalTaxBuilder, map, "Crypto tax at 30%");
      EffectUtils.putTotalWithDivider(oldRegime.additionalTaxTotal, map, "Additional Taxes Total (I)", "Divider17", "Divider");
      StringBuilder surchargeBuilder = EffectUtils.putLine("Surcharge (J)", "Rs. ",
            EffectUtils.putAndStart(map, "Header18", "Surcharge & Cess", "Rs. "), oldRegime.surcharge, map);
      EffectUtils.putTotal(oldRegime.cess, surchargeBuilder, map, "Health and Education Cess (K)");
      map.put("Divider19", "Divider");
      map.put("Header20", "Tax Liability");
      map.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.formatPlain(oldRegime.tdsDeducted));
      map.put("Any other taxes paid (M)", CurrencyFormatter.formatPlain(oldRegime.otherTaxesPaid));
      map.put("Tax relief under Section 89 (N)", CurrencyFormatter.formatPlain(oldRegime.taxRelief));
      // Refund and payable are alternatives, as on the view pages, and the chosen row's label
      // names G or F as the starting letter.
      int refundCompare = oldRegime.taxRefund.compareTo(zero);
      BigDecimal currentAgricultureIncome = oldRegime.agricultureIncome;
      if (refundCompare == 1) {
         int agricultureCompare = currentAgricultureIncome.compareTo(zero);
         BigDecimal taxRefund = oldRegime.taxRefund;
         if (agricultureCompare == 1) {
            EffectUtils.putTotal(taxRefund, new StringBuilder("Rs. "), map, "Tax Refund (G - H + I + J + K - L - M - N)");
         } else {
            EffectUtils.putTotal(taxRefund, new StringBuilder("Rs. "), map, "Tax Refund (F - H + I + J + K - L - M - N)");
         }
      } else {
         int agricultureCompare = currentAgricultureIncome.compareTo(zero);
         BigDecimal taxPayable = oldRegime.taxPayable;
         if (agricultureCompare == 1) {
            EffectUtils.putTotal(taxPayable, new StringBuilder("Rs. "), map, "Tax to be paid (G - H + I + J + K - L - M - N)");
         } else {
            EffectUtils.putTotal(taxPayable, new StringBuilder("Rs. "), map, "Tax to be paid (F - H + I + J + K - L - M - N)");
         }
      }
      map.put("Divider21", "Divider");
      map.put("Header22", "Capital Loss to be carried forward");
      StringBuilder lossBuilder = EffectUtils.putLine("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), oldRegime.shortTermLossCarried, map);
      EffectUtils.putTotal(oldRegime.longTermLossCarried, lossBuilder, map, "Long Term Capital Loss");
      map.put("Divider23", "Divider");
      map.put("Header24", "Property Loss to be carried forward");
      StringBuilder propertyLossBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.propertyLoss, propertyLossBuilder, map, "Rental Property Loss");
      map.put("Divider25", "Divider");
      // appendPlainPageStart writes the opening of the page with the given title. The table is
      // opened here, and closeHtml, which receives the builder twice, finishes the document.
      ReportPages.appendPlainPageStart(oldRegimeHtml, "Old Regime - Income Tax Report");
      oldRegimeHtml.append("<table border=\"1\" align=\"center\">");
      ReportPages.appendMonthlyRows(oldRegimeHtml, map);
      String oldRegimeContent = TableViews.closeHtml(oldRegimeHtml, "</table>", "</html>", oldRegimeHtml);
      IncomeTax2026Activity activity = this.activity;
      // A null Uri leaves that report out of the list; the remaining reports are still written.
      Uri oldRegimeUri = CompatUtils.writeCacheFileAndGetUri(activity, "old_regime_report.html", oldRegimeContent);
      if (oldRegimeUri != null) {
         uris.add(oldRegimeUri);
      }
      StringBuilder capitalGainsHtml = new StringBuilder();
      ReportPages.appendPlainPageStart(capitalGainsHtml, "Capital Gains Tax Report");
      capitalGainsHtml.append("<table border=\"1\" align=\"center\">");
      // The capital-gains file uses one table for all entries, and each entry's map is appended as
      // rows right after it is built.
      ArrayList entries = oldRegime.lanvaRaEntries;
      int size = entries.size();
      int index = 0;
      int entryNumber = 1;
      while (index < size) {
         Object item = entries.get(index);
         index++;
         Transaction gainEntry = (Transaction) item;
         LinkedHashMap entryMap = new LinkedHashMap<>();
         // Only the first entry carries the report title, and unlike the view page no Divider0
         // follows it.
         if (entryNumber == 1) {
            EffectUtils.appendText(new StringBuilder("Capital Gains Report - FY "), ((PersonalDetails) oldRegime.personalDetails).financialYear, entryMap, "Header0");
         }
         EffectUtils.appendText(EffectUtils.numbered(entryNumber, "(", ") Asset Type - "), gainEntry.reference, entryMap, "Header1");
         int assetType = gainEntry.status;
         if (assetType != 0 && assetType != 1) {
            if (assetType != 2 && assetType != 3) {
               if (assetType == 6 || assetType == 7) {
                  entryMap.put("Number of Bonds", String.valueOf(gainEntry.rate));
               }
            } else {
               entryMap.put("Number of Units", String.valueOf(gainEntry.rate));
            }
         } else {
            entryMap.put("Number of Shares", String.valueOf(gainEntry.rate));
         }
         entryMap.put("Header2", "Purchase Details");
         Date purchaseDate = gainEntry.startDate;
         SimpleDateFormat dateFormat = DateFormats.dateFormat;
         StringBuilder purchaseBuilder = EffectUtils.putLine("Purchase Expenses", "Rs. ",
               EffectUtils.putLine("Purchase Cost", "Rs. ", TableViews.putFormattedDate(dateFormat, purchaseDate, entryMap, "Purchase Date", "Rs. "), gainEntry.minimum, entryMap),
               gainEntry.maximum, entryMap);
         EffectUtils.putTotal(gainEntry.rebate, purchaseBuilder, entryMap, "Total Purchase Cost");
         if (gainEntry.recurring) {
            StringBuilder indexedBuilder = new StringBuilder("Rs. ");
            EffectUtils.putTotal(gainEntry.indexedPurchaseCost, indexedBuilder, entryMap, "Indexed Total Purchase Cost");
         }
         int headerNumber;
         if (gainEntry.active) {
            // putAndStart adds the FMV header and returns a "Rs. " builder, and putTotal adds the
            // purchase cost as per FMV with a single-line label.
            StringBuilder fmvBuilder = EffectUtils.putAndStart(entryMap, "Header3", "Fair Market Value (FMV)", "Rs. ");
            EffectUtils.putTotal(gainEntry.fmvPurchaseCost, fmvBuilder, entryMap, "Total Purchase Cost as per FMV on 31-Jan-2018");
            headerNumber = 4;
         } else {
            headerNumber = 3;
         }
         if (gainEntry.status == 4) {
            StringBuilder improvementHeader = new StringBuilder("Header");
            int nextHeaderNumber = headerNumber + 1;
            TableViews.putNumbered(improvementHeader, headerNumber, entryMap, "Improvement Details");
            StringBuilder improvementBuilder = TableViews.putFormattedDate(dateFormat, gainEntry.dueDate, entryMap, "Improvement Date", "Rs. ");
            EffectUtils.putTotal(gainEntry.total, improvementBuilder, entryMap, "Improvement Cost");
            if (gainEntry.recurring) {
               StringBuilder indexedImprovementBuilder = new StringBuilder("Rs. ");
               EffectUtils.putTotal(gainEntry.indexedImprovementCost, indexedImprovementBuilder, entryMap, "Indexed Improvement Cost");
            }
            headerNumber = nextHeaderNumber;
         }
         // Numbering matches the view page: sale at headerNumber, capital gain at headerNumber +
         // 1, and the += 2 below gives the divider number.
         StringBuilder saleHeader = new StringBuilder("Header");
         int gainHeaderNumber = headerNumber + 1;
         TableViews.putNumbered(saleHeader, headerNumber, entryMap, "Sale Details");
         StringBuilder saleBuilder = EffectUtils.putLine("Net Sold Price", "Header",
               EffectUtils.putLine("Sold Expenses", "Rs. ",
               EffectUtils.putLine("Sold Price", "Rs. ", TableViews.putFormattedDate(dateFormat, gainEntry.endDate, entryMap, "Sold Date", "Rs. "), gainEntry.amount, entryMap), gainEntry.balance,
               entryMap), gainEntry.credit, entryMap);
         headerNumber += 2;
         TableViews.putNumbered(saleBuilder, gainHeaderNumber, entryMap, "Capital Gain");
         entryMap.put("Period between Purchase and Sale", DecimalParser.formatPeriod(gainEntry.period));
         entryMap.put("Capital Gain Type", gainEntry.note);
         String gainType = gainEntry.note;
         String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
         if (gainType.contains(gainLossLabels[0])) {
            StringBuilder gainBuilder = new StringBuilder("Rs. ");
            EffectUtils.putTotal(gainEntry.tax, gainBuilder, entryMap, "Capital Gain Amount");
            int entryAssetType = gainEntry.status;
            if ((entryAssetType == 0 || entryAssetType == 2) && gainEntry.note.contains("Long Term")) {
               StringBuilder taxableBuilder = new StringBuilder("Rs. ");
               EffectUtils.putTotal(gainEntry.discount, taxableBuilder, entryMap, "Taxable Capital Gain Amount");
            }
         } else if (gainEntry.note.contains(gainLossLabels[1])) {
            TableViews.putAmountWithSuffix(")", "Capital Loss Amount", new StringBuilder("Rs. ("), gainEntry.tax, entryMap);
         }
         // headerNumber now holds the divider number, two above the sale header.
         entryNumber = TableViews.putNumberedAndAdd("Divider", headerNumber, entryMap, "Divider", entryNumber, 1);
         ReportPages.appendMonthlyRows(capitalGainsHtml, entryMap);
      }
      // The table and page are closed only after every entry has been appended.
      Uri capitalGainsUri = CompatUtils.writeCacheFileAndGetUri(activity, "capital_gains_report.html", TableViews.closeHtml(capitalGainsHtml, "</table>", "</html>", capitalGainsHtml));
      if (capitalGainsUri != null) {
         uris.add(capitalGainsUri);
      }
      StringBuilder incomeHtml = new StringBuilder();
      LinkedHashMap incomeMap = new LinkedHashMap<>();
      EffectUtils.appendText(new StringBuilder("Income Report : FY "), ((PersonalDetails) oldRegime.personalDetails).financialYear, incomeMap, "Header1");
      incomeMap.put("Divider2", "Divider");
      incomeMap.put("Header3", "Income from Salary");
      StringBuilder salaryBuilder = EffectUtils.putLine("Children Education Allowance", "Rs. ",
            EffectUtils.putLine("Conveyance Allowance", "Rs. ",
            EffectUtils.putLine("Transport Allowance", "Rs. ",
            EffectUtils.putLine("Medical Allowance", "Rs. ",
            EffectUtils.putLine("LTA (Leave Travel Allowance)", "Rs. ",
            EffectUtils.putLine("HRA (House Rent Allowance)", "Rs. ",
            EffectUtils.putLine("DA (Dearness Allowance)", "Rs. ",
            EffectUtils.putLine("Basic Pay", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotOne, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotTwo, incomeMap), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotThree, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotFour, incomeMap), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotFive, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSix, incomeMap), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSeven, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotEight, incomeMap);
      EffectUtils.putTotal((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotNine, salaryBuilder, incomeMap, "Uniform Allowance");
      incomeMap.put("Salary Arrears", CurrencyFormatter.formatPlain((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotTen));
      StringBuilder otherAllowanceBuilder = EffectUtils.putLine("Other Allowance", "Rs. ",
            EffectUtils.putFirstLine("Employer's NPS contribution", "Rs. ", (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotEleven, incomeMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotTwelve, incomeMap);
      EffectUtils.putTotal(oldRegime.salaryIncome, otherAllowanceBuilder, incomeMap, "Total (A)");
      incomeMap.put("Divider4", "Divider");
      incomeMap.put("Header5", "Income from Property");
      // The property rows come out as rent received, municipal tax, standard deduction (tierThree)
      // and loan interest (tierFour), followed by Total (B).
      StringBuilder propertyBuilder = EffectUtils.putLine("Property Loan Interest Paid", "Rs. ",
            EffectUtils.putLine("Standard Deduction", "Rs. ",
            EffectUtils.putLine("Municipal Tax Paid", "Rs. ",
            EffectUtils.putLine("Rent Received", "Rs. ", new StringBuilder("Rs. "), ((DiscountTiers) oldRegime.propertyDetails).tierOne, incomeMap),
            ((DiscountTiers) oldRegime.propertyDetails).tierTwo, incomeMap), ((DiscountTiers) oldRegime.propertyDetails).tierThree, incomeMap), ((DiscountTiers) oldRegime.propertyDetails).tierFour, incomeMap);
      EffectUtils.putTotal(oldRegime.propertyIncome, propertyBuilder, incomeMap, "Total (B)");
      incomeMap.put("Divider6", "Divider");
      incomeMap.put("Header7", "Income from Capital Gains");
      // The single capital-gains line and Total (C) both show capitalGainsIncome, the slab-taxed
      // short-term gains.
      StringBuilder capitalGainsBuilder = EffectUtils.putLine("Short Term Capital Gain (not covered under Section 111A)", "Rs. ",
            new StringBuilder("Rs. "), oldRegime.capitalGainsIncome, incomeMap);
      EffectUtils.putTotal(oldRegime.capitalGainsIncome, capitalGainsBuilder, incomeMap, "Total (C)");
      incomeMap.put("Divider8", "Divider");
      incomeMap.put("Header9", "Income from Business or Profession");
      StringBuilder businessBuilder = EffectUtils.putLine("Expenses Incurred", "Rs. ",
            EffectUtils.putLine("Income earned", "Rs. ", new StringBuilder("Rs. "), ((Bounds2) oldRegime.businessDetails).minValue, incomeMap),
            ((Bounds2) oldRegime.businessDetails).maxValue, incomeMap);
      EffectUtils.putTotal(oldRegime.businessIncome, businessBuilder, incomeMap, "Total (D)");
      incomeMap.put("Divider10", "Divider");
      incomeMap.put("Header11", "Income from Other Sources");
      StringBuilder savingsBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(((YearlyTotals) oldRegime.otherSourcesDetails).yearOne, savingsBuilder, incomeMap, "Savings Bank (SB) Interest");
      incomeMap.put("FD and RD Account Interest", CurrencyFormatter.formatPlain(((YearlyTotals) oldRegime.otherSourcesDetails).yearTwo));
      incomeMap.put("Dividends from Shares & Mutual Funds", CurrencyFormatter.formatPlain(((YearlyTotals) oldRegime.otherSourcesDetails).yearThree));
      // EPF interest, lottery, crypto and any other income form this chain; FD and RD interest and
      // dividends were stored above through formatPlain.
      StringBuilder otherIncomeBuilder = EffectUtils.putLine("Any other Income", "Rs. ",
            EffectUtils.putLine("Crypto (Virtual digital assets)", "Rs. ",
            EffectUtils.putLine("Winning from Lottery, Puzzle, Race, Game, Gambling", "Rs. ",
            EffectUtils.putFirstLine("EPF interest from contributions over Rs. 2.5 Lakhs", "Rs. ", ((YearlyTotals) oldRegime.otherSourcesDetails).yearFour, incomeMap),
            ((YearlyTotals) oldRegime.otherSourcesDetails).yearFive, incomeMap), ((YearlyTotals) oldRegime.otherSourcesDetails).yearSix, incomeMap), ((YearlyTotals) oldRegime.otherSourcesDetails).yearSeven, incomeMap);
      EffectUtils.putTotal(oldRegime.otherSourcesIncome, otherIncomeBuilder, incomeMap, "Total (E)");
      StringBuilder incomeTotalBuilder = EffectUtils.putAndStart(incomeMap, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");
      EffectUtils.putTotal(oldRegime.totalIncome, incomeTotalBuilder, incomeMap, "Header13");
      ReportPages.appendPlainPageStart(incomeHtml, "Income Report");
      incomeHtml.append("<table border=\"1\" align=\"center\">");
      ReportPages.appendMonthlyRows(incomeHtml, incomeMap);
      Uri incomeUri = CompatUtils.writeCacheFileAndGetUri(activity, "income_report.html", TableViews.closeHtml(incomeHtml, "</table>", "</html>", incomeHtml));
      if (incomeUri != null) {
         uris.add(incomeUri);
      }
      StringBuilder exemptionHtml = new StringBuilder();
      LinkedHashMap exemptionMap = new LinkedHashMap<>();
      EffectUtils.appendText(new StringBuilder("Exemptions Report : FY "), ((PersonalDetails) oldRegime.personalDetails).financialYear, exemptionMap, "Header1");
      exemptionMap.put("Divider2", "Divider");
      exemptionMap.put("Header3", "HRA (House Rent Allowance) Exemption");
      StringBuilder hraBuilder = EffectUtils.putLine("3) Rent paid minus 10% of (Basic Pay + DA)", "Rs. ",
            EffectUtils.putLine(EffectUtils.putLine("1) HRA received", "2) ",
            EffectUtils.putLine("House rent paid", "Rs. ", new StringBuilder("Rs. "), ((Balances) oldRegime.exemptionDetails).firstExemption, exemptionMap),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotThree, exemptionMap).append(((Balances) oldRegime.exemptionDetails).code).toString(), "Rs. ",
            new StringBuilder("Rs. "), ((Balances) oldRegime.exemptionDetails).valueF, exemptionMap), ((Balances) oldRegime.exemptionDetails).valueG, exemptionMap);
      EffectUtils.putTotal(oldRegime.hraExemption, hraBuilder, exemptionMap, "HRA Exempted (A) (lowest of above 3)");
      exemptionMap.put("Divider4", "Divider");
      exemptionMap.put("Header5", "LTA (Leave Travel Allowance) Exemption");
      StringBuilder ltaBuilder = EffectUtils.putLine("LTA spent", "Rs. ",
            EffectUtils.putLine("LTA received", "Rs. ", new StringBuilder("Rs. "), (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotFour, exemptionMap),
            ((Balances) oldRegime.exemptionDetails).secondExemption, exemptionMap);
      EffectUtils.putTotal(oldRegime.ltaExemption, ltaBuilder, exemptionMap, "LTA Exempted (B)");
      exemptionMap.put("Divider6", "Divider");
      exemptionMap.put("Header7", "Conveyance Allowance Exemption");
      StringBuilder conveyanceBuilder = EffectUtils.putLine("Conveyance allowance received", "Rs. ", new StringBuilder("Rs. "),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSeven, exemptionMap);
      EffectUtils.putTotal((BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotSeven, conveyanceBuilder, exemptionMap, "Conveyance allowance exempted (C)");
      exemptionMap.put("Divider8", "Divider");
      exemptionMap.put("Header9", "Children Education Allowance Exemption");
      StringBuilder childrenEducationBuilder = EffectUtils.putLine("Children education expenses", "Rs. ",
            EffectUtils.putLine("Children education allowance received", "Rs. ", new StringBuilder("Rs. "),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotEight, exemptionMap), ((Balances) oldRegime.exemptionDetails).thirdExemption, exemptionMap);
      EffectUtils.putTotal(oldRegime.childrenEducationExemption, childrenEducationBuilder, exemptionMap, "Children education exempted (D)");
      exemptionMap.put("Divider10", "Divider");
      exemptionMap.put("Header11", "Uniform Allowance Exemption");
      StringBuilder uniformBuilder = EffectUtils.putLine("Uniform expenses", "Rs. ",
            EffectUtils.putLine("Uniform allowance received", "Rs. ", new StringBuilder("Rs. "),
            (BigDecimal) ((SnapshotHolder) oldRegime.salaryDetails).slotNine, exemptionMap), ((Balances) oldRegime.exemptionDetails).fourthExemption, exemptionMap);
      EffectUtils.putTotal(oldRegime.uniformExemption, uniformBuilder, exemptionMap, "Uniform allowance exempted (E)");
      StringBuilder exemptionTotalBuilder = EffectUtils.putAndStart(exemptionMap, "Divider12", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");
      EffectUtils.putTotal(oldRegime.totalExemption, exemptionTotalBuilder, exemptionMap, "Header13");
      ReportPages.appendPlainPageStart(exemptionHtml, "Old Regime - Exemptions Report");
      exemptionHtml.append("<table border=\"1\" align=\"center\">");
      ReportPages.appendMonthlyRows(exemptionHtml, exemptionMap);
      Uri exemptionUri = CompatUtils.writeCacheFileAndGetUri(activity, "exemption_report.html", TableViews.closeHtml(exemptionHtml, "</table>", "</html>", exemptionHtml));
      if (exemptionUri != null) {
         uris.add(exemptionUri);
      }
      // The deductions report is built as HTML only here; on screen that page comes from
      // ReportBuilder instead.
      StringBuilder deductionHtml = new StringBuilder();
      LinkedHashMap deductionMap = new LinkedHashMap<>();
      EffectUtils.appendText(new StringBuilder("Deductions Report : FY "), ((PersonalDetails) oldRegime.personalDetails).financialYear, deductionMap, "Header1");
      deductionMap.put("Divider2", "Divider");
      deductionMap.put("Header3", "Standard Deduction");
      StringBuilder standardDeductionBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(oldRegime.standardDeduction, standardDeductionBuilder, deductionMap, "Standard Deduction (A)");
      deductionMap.put("Divider4", "Divider");
      deductionMap.put("Header5", "Section 80C Deductions");
      // Thirteen Section 80C items from deductionDetails are chained, EPF (cost) innermost, and
      // NPS Tier-2 (deposit) is closed off through putTotal. APS, home loan principal and other
      // deductions follow in a second chain before Total (B).
      StringBuilder section80cBuilder = EffectUtils.putLine("NPS Tier-1 Contribution by Self or Employee", "Rs. ",
            EffectUtils.putLine("Children Education Tuition Fees", "Rs. ",
            EffectUtils.putLine("Pension Plan Premium", "Rs. ",
            EffectUtils.putLine("LIC Premium", "Rs. ",
            EffectUtils.putLine("ULIP Premium", "Rs. ",
            EffectUtils.putLine("5 Years Tax Saver FD ", "Rs. ",
            EffectUtils.putLine("SCSS Investment", "Rs. ",
            EffectUtils.putLine("NSC Purchase", "Rs. ",
            EffectUtils.putLine("ELSS Investment", "Rs. ",
            EffectUtils.putLine("Sukanya Samriddhi Deposit", "Rs. ",
            EffectUtils.putLine("PPF Deposit", "Rs. ",
            EffectUtils.putLine("VPF Contribution", "Rs. ",
            EffectUtils.putLine("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), ((Totals3) oldRegime.deductionDetails).cost, deductionMap),
            ((Totals3) oldRegime.deductionDetails).value, deductionMap), ((Totals3) oldRegime.deductionDetails).income, deductionMap), ((Totals3) oldRegime.deductionDetails).expense, deductionMap),
            ((Totals3) oldRegime.deductionDetails).profit, deductionMap), ((Totals3) oldRegime.deductionDetails).cashFlow, deductionMap), ((Totals3) oldRegime.deductionDetails).equity, deductionMap),
            ((Totals3) oldRegime.deductionDetails).debt, deductionMap), ((Totals3) oldRegime.deductionDetails).balance, deductionMap), ((Totals3) oldRegime.deductionDetails).interest, deductionMap),
            ((Totals3) oldRegime.deductionDetails).principal, deductionMap), ((Totals3) oldRegime.deductionDetails).tax, deductionMap), ((Totals3) oldRegime.deductionDetails).fees, deductionMap);
      EffectUtils.putTotal(((Totals3) oldRegime.deductionDetails).deposit, section80cBuilder, deductionMap, "NPS Tier-2 Contribution by Central Govt. Employee");
      StringBuilder other80cBuilder = EffectUtils.putLine("Any other deductions", "Rs. ",
            EffectUtils.putLine("Home loan principal repayment", "Rs. ",
            EffectUtils.putFirstLine("APS Contribution", "Rs. ", ((Totals3) oldRegime.deductionDetails).rent, deductionMap), ((Totals3) oldRegime.deductionDetails).reserve, deductionMap),
            ((Totals3) oldRegime.deductionDetails).net, deductionMap);
      EffectUtils.putTotal(oldRegime.section80cDeduction, other80cBuilder, deductionMap, "Total (B)");
      deductionMap.put("Divider6", "Divider");
      deductionMap.put("Header7", "NPS Deductions (in addition to Sec. 80C)");
      // vacancy is the employer NPS contribution; mode 0 caps this same field at employerNpsLimit
      // for the new regime.
      StringBuilder npsBuilder = EffectUtils.putLine("Additional NPS Contribution", "Rs. ",
            EffectUtils.putLine("NPS Contribution by employer", "Rs. ", new StringBuilder("Rs. "), ((Totals3) oldRegime.deductionDetails).vacancy, deductionMap),
            ((Totals3) oldRegime.deductionDetails).maintenance, deductionMap);
      EffectUtils.putTotal(oldRegime.npsDeduction, npsBuilder, deductionMap, "Total (C)");
      deductionMap.put("Divider8", "Divider");
      deductionMap.put("Header9", "APS Deductions (in addition to Sec. 80C)");
      deductionMap.put("Additional APS Contribution", CurrencyFormatter.formatPlain(((Totals3) oldRegime.deductionDetails).gain));
      // putTotalWithDivider adds Total (D) and the Divider10 spacer, so Header11 follows directly.
      EffectUtils.putTotalWithDivider(oldRegime.apsDeduction, deductionMap, "Total (D)", "Divider10", "Divider");
      // Header11 and Header13 sit around Divider12: a group heading followed by its first
      // sub-section heading.
      deductionMap.put("Header11", "Other Deductions");
      deductionMap.put("Divider12", "Divider");
      deductionMap.put("Header13", "Medical Related Deductions");
      // The medical rows run family premium, parents' premium, health checkup, self disability and
      // dependent disability, and putTotal then adds the critical-disease treatment row.
      StringBuilder medicalBuilder = EffectUtils.putLine("Dependents physical disability limit", "Rs. ",
            EffectUtils.putLine("Self physical disability limit", "Rs. ",
            EffectUtils.putLine("Preventive health checkup cost", "Rs. ",
            EffectUtils.putLine("Mediclaim premium paid for parents", "Rs. ",
            EffectUtils.putLine("Mediclaim premium paid for family", "Rs. ", new StringBuilder("Rs. "), ((Ledger2) oldRegime.otherDeductionDetails).openingBalance,
            deductionMap), ((Ledger2) oldRegime.otherDeductionDetails).closingBalance, deductionMap), ((Ledger2) oldRegime.otherDeductionDetails).netBalance, deductionMap),
            ((Ledger2) oldRegime.otherDeductionDetails).selfDisability, deductionMap), ((Ledger2) oldRegime.otherDeductionDetails).dependentDisability, deductionMap);
      EffectUtils.putTotal(((Ledger2) oldRegime.otherDeductionDetails).amountH, medicalBuilder, deductionMap, "Treatment amount for critical diseases ");
      deductionMap.put("Divider14", "Divider");
      deductionMap.put("Header15", "Home Loan related Deductions");
      StringBuilder homeLoanBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(((Ledger2) oldRegime.otherDeductionDetails).amountR, homeLoanBuilder, deductionMap, "Home loan interest for self occupied property");
      deductionMap.put("Divider16", "Divider");
      deductionMap.put("Header17", "Electric Vehicle related Deductions");
      StringBuilder electricVehicleBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(((Ledger2) oldRegime.otherDeductionDetails).amountK, electricVehicleBuilder, deductionMap, "Loan interest paid for the purchase of electric vehicle");
      deductionMap.put("Divider18", "Divider");
      deductionMap.put("Header19", "Any Other Deductions");
      StringBuilder anyOtherBuilder = EffectUtils.putLine("Section 80GG Exemption (rent paid but no HRA)", "Rs. ",
            EffectUtils.putLine("Interest from FD & RD Accounts", "Rs. ",
            EffectUtils.putLine("Interest from SB Account", "Rs. ",
            EffectUtils.putLine("Interest repayment of education loan", "Rs. ", new StringBuilder("Rs. "), ((Ledger2) oldRegime.otherDeductionDetails).amountI,
            deductionMap), ((Ledger2) oldRegime.otherDeductionDetails).amountP, deductionMap), ((Ledger2) oldRegime.otherDeductionDetails).amountQ, deductionMap),
            ((Ledger2) oldRegime.otherDeductionDetails).rentPaidNoHra, deductionMap);
      EffectUtils.putTotal(((Ledger2) oldRegime.otherDeductionDetails).amountY, anyOtherBuilder, deductionMap, "Other deductions");
      // Divider20 comes before the Other Deductions Total (E) row, and Divider21 comes before the
      // grand total, which is stored under Header22 so it renders as a heading.
      StringBuilder otherTotalBuilder = EffectUtils.putAndStart(deductionMap, "Divider20", "Divider", "Rs. ");
      EffectUtils.putTotal(oldRegime.otherDeductions, otherTotalBuilder, deductionMap, "Other Deductions Total (E)");
      StringBuilder deductionTotalBuilder = EffectUtils.putAndStart(deductionMap, "Divider21", "Divider", "Total Deductions (A + B + C + D + E) : Rs. ");
      EffectUtils.putTotal(oldRegime.totalDeductions, deductionTotalBuilder, deductionMap, "Header22");
      ReportPages.appendPlainPageStart(deductionHtml, "Old Regime - Deductions Report");
      deductionHtml.append("<table border=\"1\" align=\"center\">");
      ReportPages.appendMonthlyRows(deductionHtml, deductionMap);
      // This file and the new-regime file close the table by hand, then append the footer after
      // the closing html tag.
      deductionHtml.append("</table>");
      deductionHtml.append("</html>");
      ReportPages.appendFooter(deductionHtml);
      Uri deductionUri = CompatUtils.writeCacheFileAndGetUri(activity, "deduction_report.html", deductionHtml.toString());
      if (deductionUri != null) {
         uris.add(deductionUri);
      }
      // The new-regime file is rendered by its own loop rather than ReportPages.appendMonthlyRows,
      // following the same Header and Divider key rules.
      StringBuilder newRegimeHtml = new StringBuilder();
      LinkedHashMap newMap = new LinkedHashMap<>();
      StringBuilder newTitleBuilder = new StringBuilder("Income Tax Report - FY ");
      Summary3 newRegime = this.newRegime;
      EffectUtils.appendText(newTitleBuilder, ((PersonalDetails) newRegime.personalDetails).financialYear, newMap, "Header1");
      newMap.put("Header2", "Personal Details");
      newMap.put("Age Group", ((PersonalDetails) newRegime.personalDetails).ageGroup);
      newMap.put("Place of residence", ((PersonalDetails) newRegime.personalDetails).residence);
      newMap.put("Number of children", ((PersonalDetails) newRegime.personalDetails).childrenCount);
      newMap.put("Divider3", "Divider");
      newMap.put("Header4", "Income Details");
      StringBuilder newIncomeBuilder = EffectUtils.putLine("Income from Other Sources", "Rs. ",
            EffectUtils.putLine("Income from Business", "Rs. ",
            EffectUtils.putLine("Income from Capital Gains", "Rs. ",
            EffectUtils.putLine("Income from Property", "Rs. ",
            EffectUtils.putLine("Income from Salary", "Rs. ", new StringBuilder("Rs. "), newRegime.salaryIncome, newMap), newRegime.propertyIncome, newMap), newRegime.capitalGainsIncome, newMap),
            newRegime.businessIncome, newMap), newRegime.otherSourcesIncome, newMap);
      EffectUtils.putTotal(newRegime.totalIncome, newIncomeBuilder, newMap, "Total Income (A)");
      newMap.put("Divider5", "Divider");
      newMap.put("Header6", "Exemption Details");
      StringBuilder newExemptionBuilder = EffectUtils.putLine("Conveyance Exemption", "Rs. ",
            EffectUtils.putLine("Transport Exemption", "Rs. ", new StringBuilder("Rs. "), newRegime.transportExemption, newMap), newRegime.conveyanceExemption, newMap);
      EffectUtils.putTotal(newRegime.totalExemption, newExemptionBuilder, newMap, "Total Exemption (B)");
      newMap.put("Divider7", "Divider");
      newMap.put("Header8", "Deduction Details");
      StringBuilder newDeductionBuilder = EffectUtils.putLine("Other Deductions", "Rs. ",
            EffectUtils.putLine("NPS Deductions", "Rs. ", EffectUtils.putFirstLine("Standard Deduction", "Rs. ", newRegime.standardDeduction, newMap), newRegime.npsDeduction, newMap), newRegime.otherDeductions,
            newMap);
      EffectUtils.putTotal(newRegime.totalDeductions, newDeductionBuilder, newMap, "Total Deductions (C)");
      newMap.put("Divider9", "Divider");
      newMap.put("Header10", "Net Taxable Income");
      StringBuilder newNetIncomeBuilder = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.netTaxableIncome, newNetIncomeBuilder, newMap, "Net Taxable Income (A - B - C)");
      newMap.put("Divider11", "Divider");
      newMap.put("Header12", "Tax Slabs");
      String newSlabLabel1 = newRegime.slabLabel1;
      StringBuilder newSlabBuilder1 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.slabTax1, newSlabBuilder1, newMap, newSlabLabel1);
      String newSlabLabel2 = newRegime.slabLabel2;
      StringBuilder newSlabBuilder2 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.slabTax2, newSlabBuilder2, newMap, newSlabLabel2);
      String newSlabLabel3 = newRegime.slabLabel3;
      StringBuilder newSlabBuilder3 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.slabTax3, newSlabBuilder3, newMap, newSlabLabel3);
      String newSlabLabel4 = newRegime.slabLabel4;
      StringBuilder newSlabBuilder4 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.slabTax4, newSlabBuilder4, newMap, newSlabLabel4);
      String newSlabLabel5 = newRegime.slabLabel5;
      StringBuilder newSlabBuilder5 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.slabTax5, newSlabBuilder5, newMap, newSlabLabel5);
      String newSlabLabel6 = newRegime.slabLabel6;
      StringBuilder newSlabBuilder6 = new StringBuilder("Rs. ");
      EffectUtils.putTotal(newRegime.slabTax6, newSlabBuilder6, newMap, newSlabLabel6);
      // Slab 7 goes through putLine, so its returned builder chains into the Total Tax (F) row.
      StringBuilder newTotalTaxBuilder = EffectUtils.putLine((String) newRegime.slabLabel7, "Rs. ", new StringBuilder("Rs. "), newRegime.slabTax7, newMap);
      EffectUtils.putTotal(newRegime.totalTax, newTotalTaxBuilder, newMap, "Total Tax (F)");
      BigDecimal newZero = BigDecimal.ZERO;
      // Uses the same agricultureApplied thresholds as the new-regime view page and the mode 0
      // calculation.
      if (agricultureApplied(newRegime)) {
         newMap.put("Tax exempted on Agriculture Income", CurrencyFormatter.formatPlain(newRegime.agricultureTaxExemption));
         newMap.put("Total Tax After Agriculture Tax Exemption (G)", CurrencyFormatter.formatPlain(newRegime.taxAfterAgricultureExemption));
      }
      newMap.put("Divider13", "Divider");
      newMap.put("Header14", "Tax Rebate");
      EffectUtils.putTotalWithDivider(newRegime.taxRebate, newMap, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");
      StringBuilder newAdditionalTaxBuilder = EffectUtils.putLine("Income from Crypto assets", "Rs. ",
            EffectUtils.putLine("Lottery, puzzles at 30%", "Rs. ",
            EffectUtils.putLine("Income from Lottery, puzzles", "Rs. ",
            EffectUtils.putLine("LTCG tax on Equity at 12.5%", "Rs. ",
            EffectUtils.putLine("Long Term Capital Gain Equity (LTCG)", "Rs. ",
            EffectUtils.putLine("LTCG tax at 12.5%", "Rs. ",
            EffectUtils.putLine("Long Term Capital Gain (LTCG)", "Rs. ",
            EffectUtils.putLine("STCG tax at 20%", "Rs. ",
            EffectUtils.putLine("Short Term Capital Gain (STCG)", "Rs. ",
            EffectUtils.putAndStart(newMap, "Header16", "Additional Taxes", "Rs. "), newRegime.shortTermGain, newMap), newRegime.stcgTax, newMap), newRegime.longTermGain, newMap), newRegime.ltcgTax, newMap),
            newRegime.longTermEquityGain, newMap), newRegime.ltcgEquityTax, newMap), ((YearlyTotals) newRegime.otherSourcesDetails).yearFive, newMap), newRegime.lotteryTax, newMap), ((YearlyTotals) newRegime.otherSourcesDetails).yearSix, newMap);
      EffectUtils.putTotal(newRegime.cryptoTax, newAdditionalTaxBuilder, newMap, "Crypto tax at 30%");
      EffectUtils.putTotalWithDivider(newRegime.additionalTaxTotal, newMap, "Additional Taxes Total (I)", "Divider17", "Divider");
      StringBuilder newSurchargeBuilder = EffectUtils.putLine("Surcharge (J)", "Rs. ",
            EffectUtils.putAndStart(newMap, "Header18", "Surcharge & Cess", "Rs. "), newRegime.surcharge, newMap);
      EffectUtils.putTotal(newRegime.cess, newSurchargeBuilder, newMap, "Health and Education Cess (K)");
      newMap.put("Divider19", "Divider");
      newMap.put("Header20", "Tax Liability");
      // The tax liability rows are stored as plain formatted values, with none of the newline
      // padding used on the view page.
      newMap.put("TDS : Tax Deducted at Source (L)", CurrencyFormatter.formatPlain(newRegime.tdsDeducted));
      newMap.put("Any other taxes paid (M)", CurrencyFormatter.formatPlain(newRegime.otherTaxesPaid));
      newMap.put("Tax relief under Section 89 (N)", CurrencyFormatter.formatPlain(newRegime.taxRelief));
      int newRefundCompare = newRegime.taxRefund.compareTo(newZero);
      if (newRefundCompare == 1) {
         BigDecimal taxRefund = newRegime.taxRefund;
         if (agricultureApplied(newRegime)) {
            EffectUtils.putTotal(taxRefund, new StringBuilder("Rs. "), newMap, "Tax Refund (G - H + I + J + K - L - M - N)");
         } else {
            EffectUtils.putTotal(taxRefund, new StringBuilder("Rs. "), newMap, "Tax Refund (F - H + I + J + K - L - M - N)");
         }
      } else {
         BigDecimal taxPayable = newRegime.taxPayable;
         if (agricultureApplied(newRegime)) {
            EffectUtils.putTotal(taxPayable, new StringBuilder("Rs. "), newMap, "Tax to be paid (G - H + I + J + K - L - M - N)");
         } else {
            EffectUtils.putTotal(taxPayable, new StringBuilder("Rs. "), newMap, "Tax to be paid (F - H + I + J + K - L - M - N)");
         }
      }
      newMap.put("Divider21", "Divider");
      newMap.put("Header22", "Capital Loss to be carried forward");
      StringBuilder newLossBuilder = EffectUtils.putLine("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), newRegime.shortTermLossCarried, newMap);
      EffectUtils.putTotal(newRegime.longTermLossCarried, newLossBuilder, newMap, "Long Term Capital Loss");
      newMap.put("Divider23", "Divider");
      // Writes the document head with the title; the body and a centred h1 follow.
      MoneyMath.appendHtmlHeader("<html>", "<head>", "<title>New Regime - Income Tax Report</title>", "</head>", newRegimeHtml);
      newRegimeHtml.append("<body>");
      newRegimeHtml.append("<h1 align=\"center\">New Regime - Income Tax Report</h1>");
      newRegimeHtml.append("<table border=\"1\" align=\"center\">");
      // Header keys become a th spanning two columns, Divider keys an empty spanning row, and
      // every other entry a label cell and a value cell, both right-aligned.
      for (Map.Entry entry : (Set<Map.Entry>) newMap.entrySet()) {
         String key = (String) entry.getKey();
         String value = (String) entry.getValue();
         // continue moves to the next entry, so a header row is never also written as a data row.
         if (key.contains("Header")) {
            EffectUtils.appendThree("<tr> <th colspan=2>", value, "</th> </tr>", newRegimeHtml);
            continue;
         }
         if (key.contains("Divider")) {
            newRegimeHtml.append("<tr> <td colspan=2> &nbsp; </td>  </tr>");
            continue;
         }
         newRegimeHtml.append("<tr>");
         newRegimeHtml.append("<td align=\"right\">" + key + "</td>");
         EffectUtils.appendFour("<td align=\"right\">", value, "</td>", "</tr>", newRegimeHtml);
      }
      newRegimeHtml.append("</table>");
      newRegimeHtml.append("</html>");
      ReportPages.appendFooter(newRegimeHtml);
      Uri newRegimeUri = CompatUtils.writeCacheFileAndGetUri(activity, "new_regime_report.html", newRegimeHtml.toString());
      if (newRegimeUri != null) {
         uris.add(newRegimeUri);
      }
      // All collected Uris, possibly fewer than six, are posted together.
      ReportDisplayTask displayTask = new ReportDisplayTask(this, uris, 29, false);
      handler.post(displayTask);
   }

   @Override
   public final void run() {
      // Each case returns when its work is done, so one call runs exactly one job.
      switch (mode) {
         case 0:
            {
               // Mode 0 first sets every result field of a fresh old-regime calculator to zero or
               // an empty string, so computeTax starts from known values rather than whatever the
               // constructor leaves.
               OldRegimeTaxCalculator oldCalculator = new OldRegimeTaxCalculator();
               // These placeholder detail objects are replaced further down by the old regime's
               // own objects before computeTax runs.
               oldCalculator.personalDetails = new PersonalDetails();
               oldCalculator.salaryDetails = new SnapshotHolder(2);
               oldCalculator.propertyDetails = new DiscountTiers(2);
               oldCalculator.lanvaRaEntries = new ArrayList<>();
               oldCalculator.businessDetails = new Bounds2(2);
               oldCalculator.agricultureDetails = new Pair2(2);
               oldCalculator.otherSourcesDetails = new YearlyTotals(2);
               oldCalculator.exemptionDetails = new Balances(2);
               oldCalculator.deductionDetails = new Totals3(2);
               oldCalculator.otherDeductionDetails = new Ledger2(2);
               oldCalculator.taxPaidDetails = new Quad(2);
               // The same zero instance is reused to initialise the new-regime calculator further
               // down.
               BigDecimal zero = BigDecimal.ZERO;
               oldCalculator.totalIncome = zero;
               oldCalculator.totalExemption = zero;
               oldCalculator.totalDeductions = zero;
               oldCalculator.netTaxableIncome = zero;
               oldCalculator.taxRebate = zero;
               oldCalculator.surcharge = zero;
               oldCalculator.cess = zero;
               oldCalculator.taxPayable = zero;
               oldCalculator.taxRefund = zero;
               // summary starts empty, and the calculation builds the summary text into it.
               oldCalculator.summary = "";
               oldCalculator.salaryIncome = zero;
               oldCalculator.propertyIncome = zero;
               oldCalculator.propertyStandardDeduction = zero;
               oldCalculator.propertyLoss = zero;
               oldCalculator.capitalGainsIncome = zero;
               oldCalculator.businessIncome = zero;
               oldCalculator.agricultureIncome = zero;
               oldCalculator.otherSourcesIncome = zero;
               oldCalculator.hraExemption = zero;
               oldCalculator.ltaExemption = zero;
               oldCalculator.childrenEducationExemption = zero;
               oldCalculator.uniformExemption = zero;
               oldCalculator.conveyanceExemption = zero;
               oldCalculator.section80cDeduction = zero;
               oldCalculator.npsDeduction = zero;
               oldCalculator.apsDeduction = zero;
               oldCalculator.otherDeductions = zero;
               oldCalculator.standardDeduction = zero;
               oldCalculator.donations = zero;
               oldCalculator.professionalTax = zero;
               oldCalculator.tdsDeducted = zero;
               oldCalculator.otherTaxesPaid = zero;
               oldCalculator.taxRelief = zero;
               oldCalculator.lotteryTax = zero;
               oldCalculator.cryptoTax = zero;
               oldCalculator.stcgTax = zero;
               oldCalculator.ltcgTax = zero;
               oldCalculator.ltcgEquityTax = zero;
               oldCalculator.additionalTaxTotal = zero;
               oldCalculator.shortTermGain = zero;
               oldCalculator.longTermGain = zero;
               oldCalculator.longTermEquityGain = zero;
               oldCalculator.shortTermLoss = zero;
               oldCalculator.longTermLoss = zero;
               oldCalculator.shortTermLossCarried = zero;
               oldCalculator.longTermLossCarried = zero;
               oldCalculator.slabTax1 = zero;
               oldCalculator.slabTax2 = zero;
               oldCalculator.slabTax3 = zero;
               oldCalculator.slabTax4 = zero;
               oldCalculator.totalTax = zero;
               oldCalculator.agricultureTaxExemption = zero;
               oldCalculator.taxAfterAgricultureExemption = zero;
               oldCalculator.slabLabel1 = "";
               oldCalculator.slabLabel2 = "";
               oldCalculator.slabLabel3 = "";
               oldCalculator.slabLabel4 = "";
               // The calculator receives the same detail objects, not copies, because Java assigns
               // references; anything computeTax writes into them is visible through oldRegime as
               // well.
               IncomeTaxCalculator oldRegime = this.oldRegime;
               oldCalculator.personalDetails = (PersonalDetails) oldRegime.personalDetails;
               oldCalculator.salaryDetails = (SnapshotHolder) oldRegime.salaryDetails;
               oldCalculator.propertyDetails = (DiscountTiers) oldRegime.propertyDetails;
               oldCalculator.lanvaRaEntries = oldRegime.lanvaRaEntries;
               oldCalculator.businessDetails = (Bounds2) oldRegime.businessDetails;
               oldCalculator.agricultureDetails = (Pair2) oldRegime.agricultureDetails;
               oldCalculator.otherSourcesDetails = (YearlyTotals) oldRegime.otherSourcesDetails;
               oldCalculator.exemptionDetails = (Balances) oldRegime.exemptionDetails;
               oldCalculator.deductionDetails = (Totals3) oldRegime.deductionDetails;
               oldCalculator.otherDeductionDetails = (Ledger2) oldRegime.otherDeductionDetails;
               oldCalculator.taxPaidDetails = (Quad) oldRegime.taxPaidDetails;
               // computeTax fills the calculator's result fields, and the assignments below copy
               // each one back onto oldRegime for the report builders.
               oldCalculator.computeTax();
               oldRegime.totalIncome = oldCalculator.totalIncome;
               oldRegime.totalExemption = oldCalculator.totalExemption;
               oldRegime.totalDeductions = oldCalculator.totalDeductions;
               oldRegime.netTaxableIncome = oldCalculator.netTaxableIncome;
               oldRegime.taxRebate = oldCalculator.taxRebate;
               oldRegime.surcharge = oldCalculator.surcharge;
               oldRegime.cess = oldCalculator.cess;
               oldRegime.taxPayable = oldCalculator.taxPayable;
               oldRegime.taxRefund = oldCalculator.taxRefund;
               oldRegime.summary = oldCalculator.summary;
               oldRegime.salaryIncome = oldCalculator.salaryIncome;
               oldRegime.propertyIncome = oldCalculator.propertyIncome;
               // This writes into the DiscountTiers object shared with oldRegime, so the property
               // rows labelled Standard Deduction (tierThree) show the computed deduction.
               oldCalculator.propertyDetails.tierThree = oldCalculator.propertyStandardDeduction;
               // propertyLoss feeds the old regime's property-loss section; the new-regime
               // calculation has no such field.
               oldRegime.propertyLoss = oldCalculator.propertyLoss;
               oldRegime.capitalGainsIncome = oldCalculator.capitalGainsIncome;
               oldRegime.businessIncome = oldCalculator.businessIncome;
               oldRegime.agricultureIncome = oldCalculator.agricultureIncome;
               oldRegime.otherSourcesIncome = oldCalculator.otherSourcesIncome;
               oldRegime.hraExemption = oldCalculator.hraExemption;
               oldRegime.ltaExemption = oldCalculator.ltaExemption;
               oldRegime.childrenEducationExemption = oldCalculator.childrenEducationExemption;
               oldRegime.uniformExemption = oldCalculator.uniformExemption;
               oldRegime.conveyanceExemption = oldCalculator.conveyanceExemption;
               oldRegime.section80cDeduction = oldCalculator.section80cDeduction;
               oldRegime.npsDeduction = oldCalculator.npsDeduction;
               oldRegime.apsDeduction = oldCalculator.apsDeduction;
               oldRegime.otherDeductions = oldCalculator.otherDeductions;
               oldRegime.standardDeduction = oldCalculator.standardDeduction;
               oldRegime.donations = oldCalculator.donations;
               oldRegime.professionalTax = oldCalculator.professionalTax;
               oldRegime.tdsDeducted = oldCalculator.tdsDeducted;
               oldRegime.otherTaxesPaid = oldCalculator.otherTaxesPaid;
               oldRegime.taxRelief = oldCalculator.taxRelief;
               oldRegime.lotteryTax = oldCalculator.lotteryTax;
               oldRegime.cryptoTax = oldCalculator.cryptoTax;
               oldRegime.stcgTax = oldCalculator.stcgTax;
               oldRegime.ltcgTax = oldCalculator.ltcgTax;
               oldRegime.ltcgEquityTax = oldCalculator.ltcgEquityTax;
               oldRegime.additionalTaxTotal = oldCalculator.additionalTaxTotal;
               oldRegime.shortTermGain = oldCalculator.shortTermGain;
               oldRegime.longTermGain = oldCalculator.longTermGain;
               oldRegime.longTermEquityGain = oldCalculator.longTermEquityGain;
               oldRegime.shortTermLossCarried = oldCalculator.shortTermLossCarried;
               oldRegime.longTermLossCarried = oldCalculator.longTermLossCarried;
               oldRegime.slabTax1 = oldCalculator.slabTax1;
               oldRegime.slabTax2 = oldCalculator.slabTax2;
               oldRegime.slabTax3 = oldCalculator.slabTax3;
               oldRegime.slabTax4 = oldCalculator.slabTax4;
               oldRegime.totalTax = oldCalculator.totalTax;
               oldRegime.agricultureTaxExemption = oldCalculator.agricultureTaxExemption;
               oldRegime.taxAfterAgricultureExemption = oldCalculator.taxAfterAgricultureExemption;
               oldRegime.slabLabel1 = oldCalculator.slabLabel1;
               oldRegime.slabLabel2 = oldCalculator.slabLabel2;
               oldRegime.slabLabel3 = oldCalculator.slabLabel3;
               oldRegime.slabLabel4 = oldCalculator.slabLabel4;
               // The new-regime figures are computed inline on this TaxSlabCalculator;
               // computeSlabTax is the only method called on it.
               TaxSlabCalculator newCalculator = new TaxSlabCalculator(2);
               newCalculator.salaryDetails = new SnapshotHolder(2);
               newCalculator.propertyDetails = new DiscountTiers(2);
               newCalculator.lanvaRaEntries = new ArrayList<>();
               newCalculator.businessDetails = new Bounds2(2);
               newCalculator.agricultureDetails = new Pair2(2);
               newCalculator.otherSourcesDetails = new YearlyTotals(2);
               newCalculator.deductionDetails = new Totals3(2);
               newCalculator.otherDeductionDetails = new Ledger2(2);
               BigDecimal unusedZero = BigDecimal.ZERO;
               // These zeros matter. Salary, other-sources, total, exemption, deduction and
               // additional-tax figures are built with add() starting from them.
               // transportExemption, conveyanceExemption, taxRebate, taxRefund and the carried
               // losses keep zero when their conditions are not met.
               newCalculator.totalIncome = zero;
               newCalculator.totalExemption = zero;
               newCalculator.totalDeductions = zero;
               newCalculator.netTaxableIncome = zero;
               newCalculator.taxRebate = zero;
               newCalculator.surcharge = zero;
               newCalculator.cess = zero;
               newCalculator.taxPayable = zero;
               newCalculator.taxRefund = zero;
               newCalculator.summary = "";
               newCalculator.salaryIncome = zero;
               newCalculator.propertyIncome = zero;
               newCalculator.propertyStandardDeduction = zero;
               newCalculator.capitalGainsIncome = zero;
               newCalculator.businessIncome = zero;
               newCalculator.agricultureIncome = zero;
               newCalculator.otherSourcesIncome = zero;
               newCalculator.transportExemption = zero;
               newCalculator.conveyanceExemption = zero;
               newCalculator.standardDeduction = zero;
               newCalculator.npsDeduction = zero;
               newCalculator.otherDeductions = zero;
               newCalculator.tdsDeducted = zero;
               newCalculator.otherTaxesPaid = zero;
               newCalculator.taxRelief = zero;
               newCalculator.lotteryTax = zero;
               newCalculator.cryptoTax = zero;
               newCalculator.stcgTax = zero;
               newCalculator.ltcgTax = zero;
               newCalculator.ltcgEquityTax = zero;
               newCalculator.additionalTaxTotal = zero;
               newCalculator.shortTermGain = zero;
               newCalculator.longTermGain = zero;
               newCalculator.longTermEquityGain = zero;
               newCalculator.shortTermLoss = zero;
               newCalculator.longTermLoss = zero;
               newCalculator.shortTermLossCarried = zero;
               newCalculator.longTermLossCarried = zero;
               newCalculator.slabTax1 = zero;
               newCalculator.slabTax2 = zero;
               newCalculator.slabTax3 = zero;
               newCalculator.slabTax4 = zero;
               newCalculator.slabTax5 = zero;
               newCalculator.slabTax6 = zero;
               newCalculator.slabTax7 = zero;
               newCalculator.totalTax = zero;
               newCalculator.agricultureTaxExemption = zero;
               newCalculator.taxAfterAgricultureExemption = zero;
               // No assignment in this method sets the slab labels again, so each holds whatever
               // computeSlabTax stores in it or stays empty, and the report prints that value.
               newCalculator.slabLabel1 = "";
               newCalculator.slabLabel2 = "";
               newCalculator.slabLabel3 = "";
               newCalculator.slabLabel4 = "";
               newCalculator.slabLabel5 = "";
               newCalculator.slabLabel6 = "";
               newCalculator.slabLabel7 = "";
               // The calculator again shares the new regime's detail objects by reference.
               Summary3 newRegime = this.newRegime;
               SnapshotHolder salaryDetails = (SnapshotHolder) newRegime.salaryDetails;
               newCalculator.salaryDetails = salaryDetails;
               newCalculator.propertyDetails = (DiscountTiers) newRegime.propertyDetails;
               newCalculator.lanvaRaEntries = newRegime.lanvaRaEntries;
               newCalculator.businessDetails = (Bounds2) newRegime.businessDetails;
               newCalculator.agricultureDetails = (Pair2) newRegime.agricultureDetails;
               newCalculator.otherSourcesDetails = (YearlyTotals) newRegime.otherSourcesDetails;
               newCalculator.deductionDetails = (Totals3) newRegime.deductionDetails;
               newCalculator.otherDeductionDetails = (Ledger2) newRegime.otherDeductionDetails;
               newCalculator.taxPaidDetails = (Quad) newRegime.taxPaidDetails;
               // Salary income is the plain sum of all twelve salary slots, allowances and arrears
               // included; exempt allowances are taken out later as exemptions. For example, basic
               // 600000, DA 60000 and HRA 120000 with the other slots at zero give 780000.
               newCalculator.salaryIncome = newCalculator.salaryIncome.add((BigDecimal) salaryDetails.slotOne).add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotTwo)
                     .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotThree).add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotFour)
                     .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotFive).add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSix)
                     .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSeven).add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotEight)
                     .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotNine).add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotTen)
                     .add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotEleven).add((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotTwelve);
               DiscountTiers propertyDetails = (DiscountTiers) newCalculator.propertyDetails;
               // Net rent is tierOne minus tierTwo, rent received less municipal tax by the report
               // labels. Worked example: rent 300000 and municipal tax 20000 give 280000, and 30%
               // of that is 84000. With loan interest (tierFour) of 250000 the result is -54000,
               // which is clamped to 0, so a property loss cannot reduce other income here.
               BigDecimal netRent = propertyDetails.tierOne.subtract(propertyDetails.tierTwo);
               // Property income is net rent minus a 30% standard deduction and the loan interest, never below zero
               if ((newCalculator.propertyIncome = netRent.subtract(newCalculator.propertyStandardDeduction = MoneyMath.percentOf("0.30", netRent)).subtract(((DiscountTiers) newCalculator.propertyDetails).tierFour))
                     .compareTo(zero) == -1) {
                  newCalculator.propertyIncome = zero;
               }
               // Each capital-gain entry is classified by its note, compared with equals against
               // Short Term or Long Term joined to a gain or loss label, and by its status. The
               // entry's tax field holds the gain or loss amount.
               ArrayList entries = newCalculator.lanvaRaEntries;
               int size = entries.size();
               int index = 0;
               while (index < size) {
                  Object item = entries.get(index);
                  index++;
                  Transaction gainEntry = (Transaction) item;
                  new TaxAccrual(0).copyFrom(gainEntry);
                  String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
                  String shortTermGainLabel = "Short Term - " + gainLossLabels[0];
                  // Short-term gains of status 3 to 7 join capitalGainsIncome and are taxed at
                  // slab rates. Statuses 0 to 2 go to shortTermGain, which gets the flat 20% rate
                  // further down. Any other status adds to neither.
                  if (gainEntry.note.equals(shortTermGainLabel)) {
                     int assetType = gainEntry.status;
                     if (assetType == 3 || assetType == 4 || assetType == 5 || assetType == 6 || assetType == 7) {
                        newCalculator.capitalGainsIncome = newCalculator.capitalGainsIncome.add(gainEntry.tax);
                     }
                     int currentAssetType = gainEntry.status;
                     if (currentAssetType == 0 || currentAssetType == 1 || currentAssetType == 2) {
                        newCalculator.shortTermGain = newCalculator.shortTermGain.add(gainEntry.tax);
                     }
                  }
                  String longTermGainLabel = "Long Term - " + gainLossLabels[0];
                  if (gainEntry.note.equals(longTermGainLabel)) {
                     int assetType = gainEntry.status;
                     // Long-term gains of status 1, 3, 4, 5, 6 and 7 all end up in longTermGain (6
                     // and 7 through the checks below) and are taxed at 12.5%. Statuses 0 and 2 go
                     // to longTermEquityGain, which is taxed only above a threshold.
                     if (assetType == 1 || assetType == 3 || assetType == 4 || assetType == 5) {
                        newCalculator.longTermGain = newCalculator.longTermGain.add(gainEntry.tax);
                     }
                     if (gainEntry.status == 6) {
                        newCalculator.longTermGain = newCalculator.longTermGain.add(gainEntry.tax);
                     }
                     int currentAssetType = gainEntry.status;
                     if (currentAssetType == 0 || currentAssetType == 2) {
                        newCalculator.longTermEquityGain = newCalculator.longTermEquityGain.add(gainEntry.tax);
                     }
                     if (gainEntry.status == 7) {
                        boolean indexed = gainEntry.recurring;
                        BigDecimal longTermGain = newCalculator.longTermGain;
                        BigDecimal gainAmount = gainEntry.tax;
                        if (indexed) {
                           newCalculator.longTermGain = longTermGain.add(gainAmount);
                        } else {
                           newCalculator.longTermGain = longTermGain.add(gainAmount);
                        }
                     }
                  }
                  String shortTermLossLabel = "Short Term - " + gainLossLabels[1];
                  if (gainEntry.note.equals(shortTermLossLabel)) {
                     // Losses of any status are pooled by term; the set-off below decides which
                     // gains they cancel.
                     newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(gainEntry.tax);
                  }
                  String longTermLossLabel = "Long Term - " + gainLossLabels[1];
                  if (gainEntry.note.equals(longTermLossLabel)) {
                     newCalculator.longTermLoss = newCalculator.longTermLoss.add(gainEntry.tax);
                  }
               }
               // The set-off uses percentOf("-1", x) as the size of the loss, as the refund step
               // does further down. With a long-term loss of -50000 and other long-term gains of
               // 80000, the gain drops to 30000 and the loss to zero. With gains of 20000 instead,
               // the loss becomes -30000 and the gain zero, and the remainder is tried against
               // equity gains next.
               BigDecimal longTermLoss = newCalculator.longTermLoss;
               BigDecimal lossZero = BigDecimal.ZERO;
               int longTermLossCompare = longTermLoss.compareTo(lossZero);
               BigDecimal currentLongTermLoss = newCalculator.longTermLoss;
               // Long term losses are set off first against other long term gains, then against equity gains
               if (longTermLossCompare != 0) {
                  BigDecimal lossAmount = MoneyMath.percentOf("-1", currentLongTermLoss);
                  // The test is strictly greater. When the gain equals the loss size the else
                  // branch runs and both end at zero, the same outcome as subtracting.
                  if (newCalculator.longTermGain.compareTo(lossAmount) == 1) {
                     newCalculator.longTermGain = newCalculator.longTermGain.subtract(lossAmount);
                     newCalculator.longTermLoss = lossZero;
                  } else {
                     newCalculator.longTermLoss = newCalculator.longTermLoss.add(newCalculator.longTermGain);
                     newCalculator.longTermGain = lossZero;
                  }
               }
               // Any long-term loss still left is set against equity gains by the same rule.
               if (newCalculator.longTermLoss.compareTo(lossZero) != 0) {
                  BigDecimal lossAmount = MoneyMath.percentOf("-1", newCalculator.longTermLoss);
                  if (newCalculator.longTermEquityGain.compareTo(lossAmount) == 1) {
                     newCalculator.longTermEquityGain = newCalculator.longTermEquityGain.subtract(lossAmount);
                     newCalculator.longTermLoss = lossZero;
                  } else {
                     newCalculator.longTermLoss = newCalculator.longTermLoss.add(newCalculator.longTermEquityGain);
                     newCalculator.longTermEquityGain = lossZero;
                  }
               }
               // Only a nonzero remainder is recorded as carried forward; otherwise the carried
               // field keeps its initial zero, which the summary text tests.
               if (newCalculator.longTermLoss.compareTo(lossZero) != 0) {
                  newCalculator.longTermLossCarried = newCalculator.longTermLoss;
               }
               // Short term losses are set off against short term gains, then against long term gains
               if (newCalculator.shortTermLoss.compareTo(lossZero) != 0) {
                  // Short-term loss is set first against short-term gains (the 20% pool) and then
                  // against longTermGain, which may already be reduced by long-term losses.
                  // capitalGainsIncome, the slab-taxed short-term gain, is not touched by any
                  // set-off step.
                  BigDecimal lossAmount = MoneyMath.percentOf("-1", newCalculator.shortTermLoss);
                  if (newCalculator.shortTermGain.compareTo(lossAmount) == 1) {
                     newCalculator.shortTermGain = newCalculator.shortTermGain.subtract(lossAmount);
                     newCalculator.shortTermLoss = lossZero;
                  } else {
                     newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(newCalculator.shortTermGain);
                     newCalculator.shortTermGain = lossZero;
                  }
               }
               if (newCalculator.shortTermLoss.compareTo(lossZero) != 0) {
                  BigDecimal lossAmount = MoneyMath.percentOf("-1", newCalculator.shortTermLoss);
                  if (newCalculator.longTermGain.compareTo(lossAmount) == 1) {
                     newCalculator.longTermGain = newCalculator.longTermGain.subtract(lossAmount);
                     newCalculator.shortTermLoss = lossZero;
                  } else {
                     newCalculator.shortTermLoss = newCalculator.shortTermLoss.add(newCalculator.longTermGain);
                     newCalculator.longTermGain = lossZero;
                  }
               }
               // Any remaining short-term loss is carried forward; a loss that was fully absorbed
               // leaves the carried field at zero.
               if (newCalculator.shortTermLoss.compareTo(lossZero) != 0) {
                  newCalculator.shortTermLossCarried = newCalculator.shortTermLoss;
               }
               Bounds2 businessDetails = (Bounds2) newCalculator.businessDetails;
               // Business income is income earned (minValue) minus expenses (maxValue) and can be
               // negative; it enters total income without clamping. Agricultural income is
               // computed the same way from its own pair but stays out of total income.
               newCalculator.businessIncome = businessDetails.minValue.subtract(businessDetails.maxValue);
               Pair2 agricultureDetails = (Pair2) newCalculator.agricultureDetails;
               newCalculator.agricultureIncome = agricultureDetails.minValue.subtract(agricultureDetails.maxValue);
               // Other-sources income adds yearOne to yearFour and yearSeven. Lottery (yearFive)
               // and crypto (yearSix) are left out because the next two lines tax them separately.
               newCalculator.otherSourcesIncome = newCalculator.otherSourcesIncome.add(((YearlyTotals) newCalculator.otherSourcesDetails).yearOne).add(((YearlyTotals) newCalculator.otherSourcesDetails).yearTwo).add(((YearlyTotals) newCalculator.otherSourcesDetails).yearThree)
                     .add(((YearlyTotals) newCalculator.otherSourcesDetails).yearFour).add(((YearlyTotals) newCalculator.otherSourcesDetails).yearSeven);
               // Lottery and crypto are taxed at 30% of the whole amount, with no deductions or
               // set-off; 100000 of winnings gives 30000.
               newCalculator.lotteryTax = MoneyMath.percentOf("0.30", ((YearlyTotals) newCalculator.otherSourcesDetails).yearFive);
               newCalculator.cryptoTax = MoneyMath.percentOf("0.30", ((YearlyTotals) newCalculator.otherSourcesDetails).yearSix);
               // Total income (A) is salary plus property, slab-taxed capital gains, business and
               // other sources. The flat-rate gains and the lottery and crypto income are not part
               // of it, so they never reach net taxable income, the surcharge test or the slab
               // tax.
               newCalculator.totalIncome = newCalculator.totalIncome.add(newCalculator.salaryIncome).add(newCalculator.propertyIncome).add(newCalculator.capitalGainsIncome).add(newCalculator.businessIncome).add(newCalculator.otherSourcesIncome);
               // Transport allowance is exempt only when countD or countE is 1 and the allowance is
               // positive. Conveyance allowance, by contrast, is exempt in full whenever it is
               // positive.
               if ((((Ledger2) newCalculator.otherDeductionDetails).countD == 1 || ((Ledger2) newCalculator.otherDeductionDetails).countE == 1) && ((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSix).compareTo(lossZero) == 1) {
                  newCalculator.transportExemption = (BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSix;
               }
               if (((BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSeven).compareTo(lossZero) == 1) {
                  newCalculator.conveyanceExemption = (BigDecimal) ((SnapshotHolder) newCalculator.salaryDetails).slotSeven;
               }
               // Total exemption (B) is just these two amounts, and either can be zero.
               newCalculator.totalExemption = newCalculator.totalExemption.add(newCalculator.transportExemption).add(newCalculator.conveyanceExemption);
               // The standard deduction applies only when salary income is strictly positive;
               // otherwise it is zero.
               if (newCalculator.salaryIncome.compareTo(lossZero) == 1) {
                  newCalculator.standardDeduction = LimitTableConstants.standardDeductionLimit;
               } else {
                  newCalculator.standardDeduction = lossZero;
               }
               // The NPS deduction is the employer contribution (vacancy), capped: an amount above
               // employerNpsLimit is cut to the limit, and one at or below it is used as it is.
               BigDecimal npsDeduction = newCalculator.npsDeduction = ((Totals3) newCalculator.deductionDetails).vacancy;
               BigDecimal npsLimit = LimitTableConstants.employerNpsLimit;
               if (npsDeduction.compareTo(npsLimit) == 1) {
                  newCalculator.npsDeduction = npsLimit;
               }
               // Other deductions come only from amountY; the other items in otherDeductionDetails
               // do not count in this regime.
               newCalculator.otherDeductions = newCalculator.otherDeductions.add(((Ledger2) newCalculator.otherDeductionDetails).amountY);
               newCalculator.totalDeductions = newCalculator.totalDeductions.add(newCalculator.standardDeduction).add(newCalculator.npsDeduction).add(newCalculator.otherDeductions);
               // Net taxable income is A - B - C with no floor, so deductions larger than income
               // give a negative figure, and the rebate test below then fails because it needs a
               // positive amount.
               newCalculator.netTaxableIncome = newCalculator.totalIncome.subtract(newCalculator.totalExemption).subtract(newCalculator.totalDeductions);
               BigDecimal agricultureBase = LimitTableConstants.agricultureBaseIncome;
               // Agricultural income is added for rate purposes and the tax on base plus agricultural income is exempted
               if (newCalculator.agricultureIncome.compareTo(LimitTableConstants.agricultureIncomeThreshold) == 1 && newCalculator.totalIncome.compareTo(agricultureBase) == 1) {
                  // In this chain of assignments, totalTax is the slab tax on net income plus
                  // agricultural income, and agricultureTaxExemption is the slab tax on
                  // agricultureBaseIncome plus agricultural income. Their difference goes into
                  // both taxAfterAgricultureExemption and taxPayable. Only the first
                  // computeSlabTax call passes true.
                  newCalculator.taxAfterAgricultureExemption = newCalculator.taxPayable = (newCalculator.totalTax = newCalculator.computeSlabTax(newCalculator.netTaxableIncome.add(newCalculator.agricultureIncome), true))
                        .subtract(newCalculator.agricultureTaxExemption = newCalculator.computeSlabTax(agricultureBase.add(newCalculator.agricultureIncome), false));
               } else {
                  // Without the exemption, totalTax and taxPayable hold the same slab tax, and
                  // taxAfterAgricultureExemption stays at zero.
                  newCalculator.totalTax = newCalculator.taxPayable = newCalculator.computeSlabTax(newCalculator.netTaxableIncome, true);
               }
               // The rebate applies when net income is above zero and not above rebateIncomeLimit,
               // so income equal to the limit qualifies. It is capped at maxRebate and never
               // exceeds the tax: a tax above the cap is reduced by the cap, while a tax at or
               // below it drops to zero and the recorded rebate equals that tax. It comes before
               // the additional taxes are added, so it never reduces them.
               if (newCalculator.netTaxableIncome.compareTo(lossZero) == 1 && newCalculator.netTaxableIncome.compareTo(LimitTableConstants.rebateIncomeLimit) != 1) {
                  BigDecimal maxRebate = newCalculator.taxRebate = LimitTableConstants.maxRebate;
                  int rebateCompare = newCalculator.taxPayable.compareTo(maxRebate);
                  BigDecimal taxPayable = newCalculator.taxPayable;
                  if (rebateCompare == 1) {
                     newCalculator.taxPayable = taxPayable.subtract(newCalculator.taxRebate);
                  } else {
                     newCalculator.taxRebate = taxPayable;
                     newCalculator.taxPayable = lossZero;
                  }
               }
               // These are flat rates on the gains left after set-off: 20% of short-term gains and
               // 12.5% of long-term gains. A short-term gain of 50000 gives 10000.
               newCalculator.stcgTax = MoneyMath.percentOf("0.20", newCalculator.shortTermGain);
               newCalculator.ltcgTax = MoneyMath.percentOf("0.125", newCalculator.longTermGain);
               BigDecimal longTermEquityGain = newCalculator.longTermEquityGain;
               BigDecimal equityThreshold = LanvaRaConstants.highThreshold;
               // Equity gains are taxed at midRateTier only on the part strictly above
               // highThreshold; gains at or below the threshold carry no tax.
               if (longTermEquityGain.compareTo(equityThreshold) == 1) {
                  newCalculator.ltcgEquityTax = newCalculator.longTermEquityGain.subtract(equityThreshold).multiply(LanvaRaConstants.midRateTier);
               } else {
                  newCalculator.ltcgEquityTax = lossZero;
               }
               // The additional taxes (I) are summed and added to the payable amount after the
               // rebate step.
               BigDecimal additionalTax = newCalculator.additionalTaxTotal = newCalculator.additionalTaxTotal.add(newCalculator.stcgTax).add(newCalculator.ltcgTax).add(newCalculator.ltcgEquityTax).add(newCalculator.lotteryTax).add(newCalculator.cryptoTax);
               newCalculator.taxPayable = newCalculator.taxPayable.add(additionalTax);
               BigDecimal netTaxableIncome = newCalculator.netTaxableIncome;
               BigDecimal firstSurchargeThreshold = LimitTableConstants.surchargeThreshold1;
               // The surcharge tier is chosen by net taxable income, with each upper bound
               // inclusive (compareTo != 1), and the rate is applied to taxPayable, which by now
               // includes the additional taxes. Income exactly at surchargeThreshold1 pays no
               // surcharge.
               if (netTaxableIncome.compareTo(firstSurchargeThreshold) != 1) {
                  newCalculator.surcharge = lossZero;
               } else if (newCalculator.netTaxableIncome.compareTo(firstSurchargeThreshold) == 1 && newCalculator.netTaxableIncome.compareTo(LimitTableConstants.surchargeThreshold2) != 1) {
                  newCalculator.surcharge = newCalculator.taxPayable.multiply(LimitTableConstants.surchargeRate1);
               } else if (newCalculator.netTaxableIncome.compareTo(LimitTableConstants.surchargeThreshold2) == 1 && newCalculator.netTaxableIncome.compareTo(LimitTableConstants.surchargeThreshold3) != 1) {
                  newCalculator.surcharge = newCalculator.taxPayable.multiply(LimitTableConstants.surchargeRate2);
               } else if (newCalculator.netTaxableIncome.compareTo(LimitTableConstants.surchargeThreshold3) == 1) {
                  newCalculator.surcharge = newCalculator.taxPayable.multiply(LimitTableConstants.surchargeRate3);
               }
               // Cess is 4% of tax plus surcharge. Worked example: tax of 100000 and surcharge of
               // 10000 give cess of 4400 and a liability of 114400.
               newCalculator.cess = MoneyMath.percentOf("0.04", newCalculator.taxPayable.add(newCalculator.surcharge));
               BigDecimal totalPayable = newCalculator.taxPayable = newCalculator.taxPayable.add(newCalculator.surcharge).add(newCalculator.cess);
               Quad taxPaidDetails = (Quad) newCalculator.taxPaidDetails;
               BigDecimal tdsDeducted = newCalculator.tdsDeducted = taxPaidDetails.tdsDeducted;
               newCalculator.otherTaxesPaid = taxPaidDetails.otherTaxesPaid;
               newCalculator.taxRelief = taxPaidDetails.taxRelief;
               // Payments are subtracted in the order TDS (L), other taxes paid (M), relief (N). A
               // negative result becomes the refund, made positive, and payable is set to zero: a
               // liability of 114400 against TDS of 120000 gives -5600, so the refund is 5600 and
               // payable 0. A result of exactly zero leaves both at zero.
               if ((newCalculator.taxPayable = (newCalculator.taxPayable = totalPayable.subtract(tdsDeducted).subtract(newCalculator.otherTaxesPaid)).subtract(newCalculator.taxRelief))
                     .compareTo(lossZero) == -1) {
                  newCalculator.taxRefund = MoneyMath.percentOf("-1", newCalculator.taxPayable);
                  newCalculator.taxPayable = lossZero;
               }
               // Summary item 1) reports the refund if there is one, otherwise the payable amount,
               // even when that amount is zero.
               if (newCalculator.taxRefund.compareTo(lossZero) == 1) {
                  StringBuilder builder = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
                  newCalculator.summary = MoneyMath.appendAmount(newCalculator.taxRefund, builder, "\n\n");
               } else {
                  StringBuilder builder = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
                  newCalculator.summary = MoneyMath.appendAmount(newCalculator.taxPayable, builder, "\n\n");
               }
               // Summary items 2) and 3) report the carried-forward losses; a carried amount of
               // zero, as left by a full set-off, gives the "don't have any" wording.
               int shortTermCarriedCompare = newCalculator.shortTermLossCarried.compareTo(lossZero);
               String summary = newCalculator.summary;
               if (shortTermCarriedCompare == 0) {
                  newCalculator.summary = StringUtil.concatText(summary,
                        "2) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n");
               } else {
                  StringBuilder builder = StringUtil.startBuilder(summary, "2) You have Short Term Capital Loss (STCL) of Rs. ");
                  newCalculator.summary = MoneyMath.appendAmount(newCalculator.shortTermLossCarried, builder, " to be carried forward for next financial years. \n\n");
               }
               int longTermCarriedCompare = newCalculator.longTermLossCarried.compareTo(lossZero);
               String currentSummary = newCalculator.summary;
               if (longTermCarriedCompare == 0) {
                  newCalculator.summary = StringUtil.concatText(currentSummary,
                        "3) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.");
               } else {
                  StringBuilder builder = StringUtil.startBuilder(currentSummary, "3) You have Long Term Capital Loss (LTCL) of Rs. ");
                  newCalculator.summary = MoneyMath.appendAmount(newCalculator.longTermLossCarried, builder, " to be carried forward for next financial years.");
               }
               // Each computed field is copied onto newRegime, where both report builders read it.
               newRegime.totalIncome = newCalculator.totalIncome;
               newRegime.totalExemption = newCalculator.totalExemption;
               newRegime.totalDeductions = newCalculator.totalDeductions;
               newRegime.netTaxableIncome = newCalculator.netTaxableIncome;
               newRegime.taxRebate = newCalculator.taxRebate;
               newRegime.surcharge = newCalculator.surcharge;
               newRegime.cess = newCalculator.cess;
               newRegime.taxPayable = newCalculator.taxPayable;
               newRegime.taxRefund = newCalculator.taxRefund;
               newRegime.summary = newCalculator.summary;
               newRegime.salaryIncome = newCalculator.salaryIncome;
               newRegime.propertyIncome = newCalculator.propertyIncome;
               ((DiscountTiers) newCalculator.propertyDetails).tierThree = newCalculator.propertyStandardDeduction;
               newRegime.capitalGainsIncome = newCalculator.capitalGainsIncome;
               newRegime.businessIncome = newCalculator.businessIncome;
               newRegime.agricultureIncome = newCalculator.agricultureIncome;
               newRegime.otherSourcesIncome = newCalculator.otherSourcesIncome;
               newRegime.transportExemption = newCalculator.transportExemption;
               newRegime.conveyanceExemption = newCalculator.conveyanceExemption;
               newRegime.standardDeduction = newCalculator.standardDeduction;
               newRegime.npsDeduction = newCalculator.npsDeduction;
               newRegime.otherDeductions = newCalculator.otherDeductions;
               newRegime.tdsDeducted = newCalculator.tdsDeducted;
               newRegime.otherTaxesPaid = newCalculator.otherTaxesPaid;
               newRegime.taxRelief = newCalculator.taxRelief;
               newRegime.lotteryTax = newCalculator.lotteryTax;
               newRegime.cryptoTax = newCalculator.cryptoTax;
               newRegime.stcgTax = newCalculator.stcgTax;
               newRegime.ltcgTax = newCalculator.ltcgTax;
               newRegime.ltcgEquityTax = newCalculator.ltcgEquityTax;
               newRegime.additionalTaxTotal = newCalculator.additionalTaxTotal;
               newRegime.shortTermGain = newCalculator.shortTermGain;
               newRegime.longTermGain = newCalculator.longTermGain;
               newRegime.longTermEquityGain = newCalculator.longTermEquityGain;
               newRegime.shortTermLossCarried = newCalculator.shortTermLossCarried;
               newRegime.longTermLossCarried = newCalculator.longTermLossCarried;
               newRegime.slabTax1 = newCalculator.slabTax1;
               newRegime.slabTax2 = newCalculator.slabTax2;
               newRegime.slabTax3 = newCalculator.slabTax3;
               newRegime.slabTax4 = newCalculator.slabTax4;
               newRegime.slabTax5 = newCalculator.slabTax5;
               newRegime.slabTax6 = newCalculator.slabTax6;
               newRegime.slabTax7 = newCalculator.slabTax7;
               newRegime.totalTax = newCalculator.totalTax;
               newRegime.agricultureTaxExemption = newCalculator.agricultureTaxExemption;
               newRegime.taxAfterAgricultureExemption = newCalculator.taxAfterAgricultureExemption;
               newRegime.slabLabel1 = newCalculator.slabLabel1;
               newRegime.slabLabel2 = newCalculator.slabLabel2;
               newRegime.slabLabel3 = newCalculator.slabLabel3;
               newRegime.slabLabel4 = newCalculator.slabLabel4;
               newRegime.slabLabel5 = newCalculator.slabLabel5;
               newRegime.slabLabel6 = newCalculator.slabLabel6;
               newRegime.slabLabel7 = (String) newCalculator.slabLabel7;
               // The result screen (j_2 kind 17) reads the headline figures under these names.
               newRegime.refundDue = newRegime.taxRefund;
               newRegime.totalExemptions = newRegime.totalExemption;
               newRegime.summaryText = newRegime.summary;
               // The old regime's total income and summary are mirrored into grossIncome and
               // report in the same way.
               oldRegime.grossIncome = oldRegime.totalIncome;
               oldRegime.report = oldRegime.summary;
               androidx.activity.j_2 dispatch = new androidx.activity.j_2(17, this);
               handler.post(dispatch);
               return;
            }
         // Mode 1 builds the on-screen pages from the results stored in oldRegime and newRegime.
         case 1:
            buildReportViews();
            return;
         // Every other mode value, negative ones included, writes the HTML files.
         default:
            buildHtmlReports();
            return;
      }
   }
}
