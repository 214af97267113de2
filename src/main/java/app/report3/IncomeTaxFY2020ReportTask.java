/*
 * Runs the background work of the income tax screen in three modes, chosen by the constructor
 * argument, and every mode reads element 0 of a Workbook[] parameter. The calculation mode passes
 * the workbook's input objects to an IncomeTaxCalculator and copies the results back into that
 * same workbook. On the UI thread it then shows the totals and starts a second task, in table
 * mode, on the same workbook. Table mode turns that workbook into five lists of table rows, one
 * per report, and onPostExecute adds them to the activity's five tables by index. Share mode
 * builds the same five reports as HTML pages, writes each to a cache file and hands the resulting
 * Uris on for sharing. The activity field is read in both doInBackground and onPostExecute, so it
 * must be assigned before execute is called.
 */
package app.report3;

import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTaxFY2020Activity;

import app.calc.EffectUtils;
import app.finance.LanvaRaConstants;
import app.format.CurrencyFormatter;
import dates.DateFormats;
import app.listeners.IncomeTaxFY2020ClickListener;
import app.model.Balances;
import app.model.BalanceSheet;
import app.model.Bounds2;
import app.model.DiscountTiers;
import app.model.IncomeTaxCalculator;
import app.model.Metrics2;
import app.model.Pair2;
import app.model.PersonalDetails;
import app.model.RateTable;
import app.model.ReportRecord;
import app.model.Schedule3;
import app.model.Workbook;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.ReportBuilder;
import app.report2.TableViews;
import app.util.DecimalParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Background work of the FY 2020 income tax screen: task type 0 writes the HTML reports for sharing,
 * 1 builds the rows of the report tables, any other value runs the tax calculation.
 */
public final class IncomeTaxFY2020ReportTask extends AsyncTask{

	/**
	 * Set by the caller after construction; nothing in this class assigns it.
	 */
	public IncomeTaxFY2020Activity activity;
	/**
	 * Final, so a task object keeps one mode for its whole life. AsyncTask instances can be
	 * executed only once, so each run needs a new task object, as the table-mode task created in
	 * onPostExecute shows.
	 */
	public final int taskType;

	/**
	 * taskType picks the work done in both doInBackground and onPostExecute, so the result types
	 * must match: 0 gives a list of Uris, 1 a list of five row lists, any other value a Workbook.
	 * activity is read in both methods and must be set before execute.
	 */
	public IncomeTaxFY2020ReportTask(int taskType) {
		super();
		this.taskType = taskType;
	}

	// Builds the table rows of the five reports: tax, capital gains, income, exemptions and deductions.
	private Object buildReportRows(Object[] params) {
		// params must be a Workbook[] with at least one element. All five reports read the same
		// workbook, element 0.
		Workbook[] taxCalculators = (Workbook[]) params;
		// Receives the five row lists in a fixed order: tax, capital gains, income, exemptions,
		// deductions. onPostExecute reads them back by index 0 to 4, so adding, removing or
		// reordering a report here must be mirrored there.
		ArrayList list = new ArrayList();
		// Read once into a local and passed to ReportBuilder.addRows for every report. A task
		// started without the field set would hand null to each of those calls.
		IncomeTaxFY2020Activity activity1 = this.activity;

		// income tax report
		Workbook csv5 = taxCalculators[0];
		// taxRows collects the rows of the first report and becomes element 0 of the result, the
		// table that onPostExecute attaches to the layout.
		ArrayList taxRows = new ArrayList();
		LinkedHashMap contentMap5 = new LinkedHashMap<String, String>();
		// putText stores the prefix with the workbook's financial year appended under the key
		// Header1, so the title row is the first entry in this map.
		EffectUtils.putText(new StringBuilder("Income Tax Report : FY "), csv5.bounds.financialYear, contentMap5, "Header1");
		// The numbers in the Divider and Header keys only keep each key unique within one map. A
		// LinkedHashMap put on a key that is already present replaces that entry's value in its
		// old position instead of adding a new row at the end.
		contentMap5.put("Divider2", "Divider");
		contentMap5.put("Header3", "Personal Details");
		contentMap5.put("Age Group", csv5.bounds.ageGroup);
		// The label key ends in a newline, and "\n" is passed as the line end of the value. Label
		// and value therefore both take two lines, the same height rule that the later multi-line
		// rows follow.
		TableViews.putTextLine(new StringBuilder(), csv5.bounds.residence, "\n", contentMap5, "Place of residence\n");
		contentMap5.put("Number of children", csv5.bounds.childrenCount);
		contentMap5.put("Divider4", "Divider");
		contentMap5.put("Header5", "Income Details");
		// Java evaluates the innermost putLine first, so rows enter the map from the inside out:
		// Salary, then Property, then this key. The outer put runs last, and its value ends with
		// the capital gains amount that the chain leaves open.
		contentMap5.put("Income from \nCapital Gains",
				EffectUtils.putLine("Income from Property", "Rs. ",
				EffectUtils.putLine("Income from Salary", "Rs. ", new StringBuilder("Rs. "), csv5.salaryIncome, contentMap5),
				csv5.propertyIncome, contentMap5)
				.append(CurrencyFormatter.format(csv5.capitalGainsIncome)).append("\n").toString());
		// This row uses the same pattern as the capital gains row above. The inner putLine stores
		// the Business row with "Rs. " plus the business income and returns a fresh builder that
		// starts with "Rs. ". The outer put then appends the other-sources income and a newline to
		// it. The Business row therefore enters the map before the Other Sources row.
		contentMap5.put("Income from \nOther Sources",
				EffectUtils.putLine("Income from Business", "Rs. ", new StringBuilder("Rs. "), csv5.businessIncome, contentMap5)
				.append(CurrencyFormatter.format(csv5.otherSourcesIncome)).append("\n").toString());
		// putAmount appends the formatted amount to the builder it is given and stores the result
		// under the key. Here the builder holds only the "Rs. " prefix, so the value reads "Rs. "
		// followed by the total income.
		EffectUtils.putAmount(csv5.totalIncome, new StringBuilder("Rs. "), contentMap5, "Total Income (A)");
		contentMap5.put("Divider6", "Divider");
		contentMap5.put("Header7", "Exemption Details");
		// The five nested calls store the HRA, LTA, children education, uniform and conveyance
		// rows in that order, innermost first. The builder returned after the conveyance row
		// already starts with "Rs. ", and putAmount on the next line completes it with the total.
		StringBuilder exemptionBuilder = EffectUtils.putLine("Conveyance Exemption", "Rs. ",
				EffectUtils.putLine("Uniform Bills", "Rs. ",
				EffectUtils.putLine("Children Education", "Rs. ",
				EffectUtils.putLine("Leave Travel (LTA)", "Rs. ",
				EffectUtils.putLine("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), csv5.hraExemption, contentMap5),
				csv5.ltaExemption, contentMap5), csv5.childrenEducationExemption, contentMap5),
				csv5.uniformExemption, contentMap5), csv5.conveyanceExemption, contentMap5);
		// The builder already carries the "Rs. " prefix left by the conveyance putLine, so
		// putAmount only adds the total exemption amount and stores the row as Total Exemption
		// (B).
		EffectUtils.putAmount(csv5.totalExemption, exemptionBuilder, contentMap5, "Total Exemption (B)");
		contentMap5.put("Divider8", "Divider");
		contentMap5.put("Header9", "Deduction Details");
		// The rows go in as Standard Deduction, Section 80C, NPS Deductions and Other Deductions.
		// The last builder is finished below with the total deductions.
		StringBuilder deductionBuilder = EffectUtils.putLine("Other Deductions", "Rs. ",
				EffectUtils.putLine("NPS Deductions", "Rs. ",
				EffectUtils.putLine("Section 80C", "Rs. ",
				EffectUtils.putLine("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), csv5.standardDeduction, contentMap5),
				csv5.section80cDeduction, contentMap5), csv5.npsDeduction, contentMap5), csv5.otherDeductions, contentMap5);
		EffectUtils.putAmount(csv5.totalDeductions, deductionBuilder, contentMap5, "Total Deductions (C)");
		contentMap5.put("Divider10", "Divider");
		contentMap5.put("Header11", "Net Taxable Income");
		// putAmountLine takes the line end first and the label second. Its value gets one newline
		// so that it matches the two-line label. The Professional Tax (D) and Donations Paid (E)
		// rows from the inner chain enter the map before this row.
		TableViews.putAmountLine("\n", "Net Taxable Income\n(A - B - C - D - E)",
				EffectUtils.putLine("Donations Paid (E) ", "Rs. ",
				EffectUtils.putLine("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), csv5.professionalTax, contentMap5),
				csv5.donationsPaid, contentMap5), csv5.netTaxableIncome, contentMap5);
		contentMap5.put("Divider12", "Divider");
		contentMap5.put("Header13", "Tax Slabs");
		// Each slab row is keyed by the label text that the calculation produced. If two slabs
		// carried the same text, the later put would overwrite the earlier amount in place and
		// leave one row.
		TableViews.putAmountLine("\n", csv5.slab1Label, new StringBuilder("Rs. "), csv5.slab1Tax, contentMap5);
		TableViews.putAmountLine("\n", csv5.slab2Label, new StringBuilder("Rs. "), csv5.slab2Tax, contentMap5);
		TableViews.putAmountLine("\n", csv5.slab3Label, new StringBuilder("Rs. "), csv5.slab3Tax, contentMap5);
		// An empty fourth slab label drops the fourth slab row entirely. The first three slab rows
		// are always written, even with empty labels.
		if (!csv5.slab4Label.isEmpty()) {
			// slab4Label is the calculator's slab3Label, copied in the calculation branch. A
			// calculation that never fills it leaves the initial empty string, and this row is
			// skipped.
			TableViews.putAmountLine("\n", csv5.slab4Label, new StringBuilder("Rs. "), csv5.slab4Tax, contentMap5);
		}
		// Total Tax (F) is written unconditionally with a single-line label. The formula labels
		// further down refer to it by the letter F.
		EffectUtils.putAmount(csv5.totalTax, new StringBuilder("Rs. "), contentMap5, "Total Tax (F)");
		// The exemption is above zero only when the tax integrated agricultural income. Otherwise
		// both agriculture rows are left out, and the liability label below then refers to F
		// instead of G.
		if (csv5.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
			// BigDecimal.compareTo returns exactly -1, 0 or 1 and ignores scale. An exemption of
			// 0.00 therefore compares equal to ZERO and does not enter this block.
			TableViews.putRupeeLine("\n", "Tax exempted on\nAgriculture Income", csv5.agricultureTaxExemption, contentMap5);
			// The line end adds one newline fewer than the label has lines. This label has three
			// lines, so "\n\n" follows the one-line amount and the two cells of the row end at the
			// same height.
			TableViews.putRupeeLine("\n\n", "Total Tax \nAfter Agriculture \nTax Exemption (G)", csv5.taxAfterAgricultureExemption, contentMap5);
		}
		contentMap5.put("Divider14", "Divider");
		contentMap5.put("Header15", "Tax Rebate");
		// The rebate row is written even when the rebate is zero. Unlike the agriculture rows, it
		// has no positive test.
		TableViews.putRupeeLine("\n", "Tax Rebate under \nSection 87A (H)", csv5.taxRebate, contentMap5);
		contentMap5.put("Divider16", "Divider");
		contentMap5.put("Header17", "Additional Taxes");
		// In the additional taxes block each amount's row is opened by the previous put and
		// finished by the next one. Reordering these calls shifts every amount onto the wrong
		// label.
		contentMap5.put("Short Term Capital Gain\n(STCG)", "Rs. " + CurrencyFormatter.format(csv5.shortTermLanvaRa) + "\n");
		// The trailing space in this key keeps it distinct from the "(LTCG)" key below. A
		// LinkedHashMap put on an existing key would replace that row's value and keep its earlier
		// position, so one of the two rows would be lost.
		contentMap5.put("Long Term Capital Gain\n(LTCG) ",
				EffectUtils.putLine("STCG tax at 15%", "Rs. ", new StringBuilder("Rs. "), csv5.stcgTax15, contentMap5)
				.append(CurrencyFormatter.format(csv5.ltcgAt20Income)).append("\n").toString());
		// Traced through: the inner putLine stores "LTCG tax at 20%" with ltcgTax20 and returns
		// "Rs. ". ltcgAt10Income is then appended, so this key without the trailing space holds
		// the 10% income. The earlier key with the space holds ltcgAt20Income.
		contentMap5.put("Long Term Capital Gain\n(LTCG)",
				EffectUtils.putLine("LTCG tax at 20%", "Rs. ", new StringBuilder("Rs. "), csv5.ltcgTax20, contentMap5)
				.append(CurrencyFormatter.format(csv5.ltcgAt10Income)).append("\n").toString());
		// The resulting row order is STCG, STCG tax at 15%, LTCG 20% income, LTCG tax at 20%, LTCG
		// 10% income, LTCG tax at 10%, equity LTCG income, equity LTCG tax, lottery income and
		// lottery tax.
		contentMap5.put("Long Term Capital Gain\nEquity (LTCG)",
				EffectUtils.putLine("LTCG tax at 10%", "Rs. ", new StringBuilder("Rs. "), csv5.ltcgTax10, contentMap5)
				.append(CurrencyFormatter.format(csv5.equityLtcgIncome)).append("\n").toString());
		// rates.rateC is the lottery and puzzle income; the income report lists it between the
		// savings interest (rateA) and any other income (rateB).
		contentMap5.put("Income from\nLottery, puzzles",
				EffectUtils.putLine("LTCG tax on Equity at 10%", "Rs. ", new StringBuilder("Rs. "), csv5.equityLtcgTax10, contentMap5)
				.append(CurrencyFormatter.format(csv5.rates.rateC)).append("\n").toString());
		// The lottery tax closes the chain. Its builder is a fresh "Rs. " because the lottery
		// income row was already completed by the put above.
		EffectUtils.putAmount(csv5.lotteryTax, new StringBuilder("Rs. "), contentMap5, "Lottery, puzzles at 30%");
		// putAmountAndDivider stores the total under its label and then stores Divider18, so the
		// divider follows the total in the map's order.
		EffectUtils.putAmountAndDivider(csv5.additionalTaxesTotal, contentMap5, "Additional Taxes Total (I)", "Divider18", "Divider");
		// putAndStart runs first as the innermost argument, so the Surcharge & Cess header enters
		// the map before the surcharge and cess rows.
		TableViews.putAmountLine("\n", "Health and \nEducation Cess (K)",
				EffectUtils.putLine("Surcharge (J)", "Rs. ",
				EffectUtils.putAndStart(contentMap5, "Header19", "Surcharge & Cess", "Rs. "), csv5.surcharge, contentMap5),
				csv5.cess, contentMap5);
		contentMap5.put("Divider20", "Divider");
		contentMap5.put("Header21", "Tax Liability");
		// The TDS row is written unconditionally. Both liability formulas end by subtracting it as
		// L.
		TableViews.putAmountLine("\n", "Tax (TDS) \nalready deducted (L)", new StringBuilder("Rs. "), csv5.tdsDeducted, contentMap5);
		// Only a strictly positive refund is shown as a refund. A zero refund falls through to
		// "Tax to be paid" with taxToBePaid, which may itself be zero.
		if (csv5.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
			// The same agriculture test picks the formula letters. G names the after-exemption tax
			// row, which exists only when that test passes, and F names the plain total. The label
			// therefore refers only to a row that is actually present.
			if (csv5.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
				TableViews.putAmountLine("\n", "Tax Refund\n(G - H + I + J + K - L)", new StringBuilder("Rs. "), csv5.taxRefund, contentMap5);
			} else {
				TableViews.putAmountLine("\n", "Tax Refund\n(F - H + I + J + K - L)", new StringBuilder("Rs. "), csv5.taxRefund, contentMap5);
			}
		} else {
			if (csv5.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
				TableViews.putAmountLine("\n", "Tax to be paid\n(G - H + I + J + K - L)", new StringBuilder("Rs. "), csv5.taxToBePaid, contentMap5);
			} else {
				TableViews.putAmountLine("\n", "Tax to be paid\n(F - H + I + J + K - L)", new StringBuilder("Rs. "), csv5.taxToBePaid, contentMap5);
			}
		}
		contentMap5.put("Divider22", "Divider");
		contentMap5.put("Header23", "Capital Loss to be carried forward");
		// The short-term loss row is stored here, and the returned "Rs. " builder becomes the
		// long-term loss row on the next line.
		StringBuilder lossBuilder = EffectUtils.putLine("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "), csv5.shortTermCapitalLoss, contentMap5);
		EffectUtils.putAmount(csv5.longTermCapitalLoss, lossBuilder, contentMap5, "Long Term Capital Loss");
		contentMap5.put("Divider24", "Divider");
		contentMap5.put("Header25", "Property Loss to be carried forward");
		// Written even when the loss is zero. The whole block ends with Divider26, the last entry
		// before the map is turned into rows.
		EffectUtils.putAmount(csv5.rentalPropertyLoss, new StringBuilder("Rs. "), contentMap5, "Rental Property Loss");
		contentMap5.put("Divider26", "Divider");
		// addRows turns the map into table rows in insertion order, so the order of the put calls
		// above is the on-screen order.
		ReportBuilder.addRows(activity1, taxRows, contentMap5);
		// Element 0 of the result. The remaining four reports follow the same build-then-add
		// pattern.
		list.add(taxRows);

		// capital gains report
		Workbook csv1 = taxCalculators[0];
		// Collects the rows of every record in the ledger. Each record's map is converted and
		// appended separately inside the loop, and together they form element 1.
		ArrayList gainRows = new ArrayList();
		// The for loop below dereferences this list, so a null periods field throws
		// NullPointerException. An empty list only produces an empty row list.
		ArrayList<ReportRecord> ledger = csv1.periods;
		// Numbers the records from 1. The same value is also the test for the title, so it must
		// start at exactly 1.
		int index = 1;
		for (ReportRecord record : ledger) {
			// Each record gets its own map. Records can then all reuse Header1, Header2 and
			// Divider keys without overwriting one another.
			LinkedHashMap contentMap1 = new LinkedHashMap<String, String>();
			// Only the first record carries the report title. With an empty ledger the loop never
			// runs, and the capital gains table gets no rows at all, not even the title.
			if (index == 1) {
				EffectUtils.putText(new StringBuilder("Capital Gains Report : FY "), csv1.bounds.financialYear, contentMap1, "Header0");
				contentMap1.put("Divider0", "Divider");
			}
			// numbered builds the prefix from index with "(" before it and ") Asset Type - " after
			// it, and putText appends the record's footer. The first record's heading thus reads
			// "(1) Asset Type - " followed by its footer.
			EffectUtils.putText(EffectUtils.numbered(index, "(", ") Asset Type - "), record.footer, contentMap1, "Header1");
			// The count row depends on the asset code: 0 and 1 show shares, 2 and 3 units, 6 and 7
			// bonds. Any other code, including 4 which has an improvement section, gets no count
			// row.
			switch (record.pageCount)
			{
				case 0:
				case 1:
					contentMap1.put("Number of Shares", String.valueOf(record.rowCount));
					break;
				case 2:
				case 3:
					contentMap1.put("Number of Units", String.valueOf(record.rowCount));
					break;
				case 6:
				case 7:
					contentMap1.put("Number of Bonds", String.valueOf(record.rowCount));
					break;
			}
			contentMap1.put("Header2", "Purchase Details");
			// The purchase chain starts with the date row. putDate formats startDate with the
			// shared format, stores it as Purchase Date and returns a "Rs. " builder for the cost
			// row.
			Date purchaseDate = record.startDate;
			SimpleDateFormat dateFormat = DateFormats.dateFormat;
			// The rows enter as Purchase Date, Purchase Cost (total) and Purchase Expenses
			// (average). The builder left after the expenses row receives delta as Total Purchase
			// Cost.
			StringBuilder purchaseBuilder = EffectUtils.putLine("Purchase Expenses", "Rs. ",
					EffectUtils.putLine("Purchase Cost", "Rs. ",
					TableViews.putDate(dateFormat, purchaseDate, contentMap1, "Purchase Date", "Rs. "), record.total, contentMap1),
					record.average, contentMap1);
			EffectUtils.putAmount(record.delta, purchaseBuilder, contentMap1, "Total Purchase Cost");
			// record.published controls both indexed rows: this purchase cost and, further down,
			// the indexed improvement cost.
			if (record.published) {
				EffectUtils.putAmount(record.spread2, new StringBuilder("Rs. "), contentMap1, "Indexed Total Purchase Cost");
			}
			// Header keys must be unique within one record's map, so their numbers are counted
			// here. With neither FMV nor improvement, Sale is Header3, Capital Gain is Header4 and
			// headCount ends at 5. With both, FMV is Header3, Improvement Header4, Sale Header5,
			// Capital Gain Header6 and headCount ends at 7.
			int headCount;
			if (record.locked) {
				// putAndStart stores the FMV header under the fixed key Header3 and returns a "Rs.
				// " builder that the FMV cost row completes. This is why headCount starts at 4 in
				// this branch.
				TableViews.putAmountLine("\n", "Total Purchase Cost as\nper FMV on 31-Jan-2018",
						EffectUtils.putAndStart(contentMap1, "Header3", "Fair Market Value (FMV)", "Rs. "), record.stddev, contentMap1);
				headCount = 4;
			} else {
				headCount = 3;
			}
			// Only code 4 has an improvement section. It takes the next header number and moves
			// headCount on by one.
			if (record.pageCount == 4) {
				int nextHead = headCount + 1;
				// Improvement Details takes the current headCount, 3 without FMV or 4 with it. The
				// date and cost rows follow through putDate and putAmount.
				TableViews.putNumberedHeader(new StringBuilder("Header"), headCount, contentMap1, "Improvement Details");
				StringBuilder improvementBuilder = TableViews.putDate(dateFormat, record.generatedDate, contentMap1, "Improvement Date", "Rs. ");
				EffectUtils.putAmount(record.variance, improvementBuilder, contentMap1, "Improvement Cost");
				if (record.published) {
					EffectUtils.putAmount(record.sumOfSquares, new StringBuilder("Rs. "), contentMap1, "Indexed Improvement Cost");
				}
				headCount = nextHead;
			}
			// Capital Gain takes the number after Sale Details. headCount then skips both numbers,
			// so the divider after the record gets the next free one.
			int gainHead = headCount + 1;
			// Sale Details takes whatever number is current after the FMV and improvement
			// sections, so its key shifts with them.
			TableViews.putNumberedHeader(new StringBuilder("Header"), headCount, contentMap1, "Sale Details");
			// Passing "Header" as the next prefix seeds the builder that putNumberedHeader below
			// completes into the Capital Gain key. It has the same role as the new
			// StringBuilder("Header") in the other putNumberedHeader calls.
			StringBuilder saleBuilder = EffectUtils.putLine("Net Sold Price", "Header",
					EffectUtils.putLine("Sold Expenses", "Rs. ",
					EffectUtils.putLine("Sold Price", "Rs. ",
					TableViews.putDate(dateFormat, record.endDate, contentMap1, "Sold Date", "Rs. "), record.minimum, contentMap1),
					record.maximum, contentMap1), record.trend, contentMap1);
			// This must stay two, covering the Sale and Capital Gain headers just numbered, or the
			// divider key collides with a header.
			headCount += 2;
			TableViews.putNumberedHeader(saleBuilder, gainHead, contentMap1, "Capital Gain");
			// formatPeriod formats record.revision. The appended newline gives the value two lines
			// to match the two-line label.
			contentMap1.put("Period between\nPurchase and Sale", DecimalParser.formatPeriod(record.revision).concat("\n"));
			// The category text becomes the value, and its newline matches the two-line label. The
			// same category text decides below whether a gain row, a loss row or neither is added.
			TableViews.putTextLine(new StringBuilder(), record.category, "\n", contentMap1, "Capital Gain Type\n");
			String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
			// A category containing the first label is a gain and one containing the second is a
			// loss. A category matching neither gets no amount row.
			if (record.category.contains(gainLossLabels[0])) {
				// percentage holds the amount for both gains and losses. The category decides
				// whether it is printed plainly or in parentheses.
				EffectUtils.putAmount(record.percentage, new StringBuilder("Rs. "), contentMap1, "Capital Gain Amount");
				// The taxable amount is shown only for codes 0 and 2, the first code of the shares
				// pair and of the units pair, and only when the category says Long Term.
				if ((record.pageCount == 0 || record.pageCount == 2) && record.category.contains("Long Term")) {
					EffectUtils.putAmount(record.weight, new StringBuilder("Rs. "), contentMap1, "Taxable Capital Gain Amount");
				}
			} else if (record.category.contains(gainLossLabels[1])) {
				// A loss is printed in parentheses: the value opens with "Rs. (" and the closing
				// ")" is passed as the line end.
				TableViews.putAmountLine(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.percentage, contentMap1);
			}
			// index comes back from putDivider and drives both the next record's number in its
			// header and the first-record title test above.
			index = TableViews.putDivider("Divider", headCount, contentMap1, "Divider", index, 1);
			// addRows appends this record's rows after those of earlier records, so the table
			// shows records in ledger order.
			ReportBuilder.addRows(activity1, gainRows, contentMap1);
		}
		// Element 1 is added even when the ledger is empty, which keeps the result at five
		// elements.
		list.add(gainRows);

		// income report
		Workbook csv2 = taxCalculators[0];
		// incomeRows becomes element 2. Its map reads the salary terms, property tiers, pairs and
		// rates that the calculation left in the workbook.
		ArrayList incomeRows = new ArrayList();
		LinkedHashMap contentMap2 = new LinkedHashMap<String, String>();
		EffectUtils.putText(new StringBuilder("Income Report : FY "), csv2.bounds.financialYear, contentMap2, "Header1");
		contentMap2.put("Divider2", "Divider");
		contentMap2.put("Header3", "Income from Salary");
		// Traced from the inside out, the ten rows take schedule.termA to termJ in order: Basic
		// Pay termA, DA termB, HRA termC, LTA termD, Medical termE, Transport termF, Conveyance
		// termG, Children Education termH, Uniform termI and Other Allowance termJ.
		StringBuilder salaryBuilder = EffectUtils.putLine("Other Allowance", "Rs. ",
				EffectUtils.putLine("Uniform Allowance", "Rs. ",
				EffectUtils.putLine("Children Education Allowance", "Rs. ",
				EffectUtils.putLine("Conveyance Allowance", "Rs. ",
				EffectUtils.putLine("Transport Allowance", "Rs. ",
				EffectUtils.putLine("Medical Allowance", "Rs. ",
				EffectUtils.putLine("LTA (Leave Travel Allowance)", "Rs. ",
				EffectUtils.putLine("HRA (House Rent Allowance)", "Rs. ",
				EffectUtils.putLine("DA (Dearness Allowance)", "Rs. ",
				EffectUtils.putLine("Basic Pay", "Rs. ", new StringBuilder("Rs. "), csv2.schedule.termA, contentMap2),
				csv2.schedule.termB, contentMap2), csv2.schedule.termC, contentMap2), csv2.schedule.termD, contentMap2),
				csv2.schedule.termE, contentMap2), csv2.schedule.termF, contentMap2), csv2.schedule.termG, contentMap2),
				csv2.schedule.termH, contentMap2), csv2.schedule.termI, contentMap2), csv2.schedule.termJ, contentMap2);
		EffectUtils.putAmount(csv2.salaryIncome, salaryBuilder, contentMap2, "Total (A)");
		contentMap2.put("Divider4", "Divider");
		contentMap2.put("Header5", "Income from Property");
		// The rows are Rent Received tierOne, Municipal Tax Paid tierTwo and Standard Deduction
		// tierThree, and this key takes tierFour. tierThree is written by the calculation branch
		// after calculate() returns, through the object it holds as deductionSheet.
		contentMap2.put("Property Loan\nInterest Paid",
				EffectUtils.putLine("Standard Deduction", "Rs. ",
				EffectUtils.putLine("Municipal Tax Paid", "Rs. ",
				EffectUtils.putLine("Rent Received", "Rs. ", new StringBuilder("Rs. "), csv2.bounds2.tierOne, contentMap2),
				csv2.bounds2.tierTwo, contentMap2), csv2.bounds2.tierThree, contentMap2)
				.append(CurrencyFormatter.format(csv2.bounds2.tierFour)).append("\n").toString());
		EffectUtils.putAmount(csv2.propertyIncome, new StringBuilder("Rs. "), contentMap2, "Total (B)");
		contentMap2.put("Divider6", "Divider");
		contentMap2.put("Header7", "Income from Capital Gains");
		// The three-line label gets two newlines in the value. The same capitalGainsIncome fills
		// Total (C) on the next line, so both rows show one amount.
		contentMap2.put("Short Term Capital Gain\n(not covered under\nSection 111A)", "Rs. " + CurrencyFormatter.format(csv2.capitalGainsIncome) + "\n\n");
		EffectUtils.putAmount(csv2.capitalGainsIncome, new StringBuilder("Rs. "), contentMap2, "Total (C)");
		contentMap2.put("Divider8", "Divider");
		contentMap2.put("Header9", "Income from Business or Profession");
		// Income earned shows pairs.minValue and Expenses Incurred shows pairs.maxValue. The
		// builder after the expenses row receives the business income as Total (D).
		StringBuilder businessBuilder = EffectUtils.putLine("Expenses Incurred", "Rs. ",
				EffectUtils.putLine("Income earned", "Rs. ", new StringBuilder("Rs. "), csv2.pairs.minValue, contentMap2),
				csv2.pairs.maxValue, contentMap2);
		EffectUtils.putAmount(csv2.businessIncome, businessBuilder, contentMap2, "Total (D)");
		contentMap2.put("Divider10", "Divider");
		contentMap2.put("Header11", "Income from Other Sources");
		// The savings interest row takes rates.rateA. The lottery key takes rateC with two
		// newlines to match its three-line label, and the row on the next line takes rateB.
		contentMap2.put("Winning from Lottery,\nPuzzle, Race, Game,\nGambling",
				EffectUtils.putLine("Savings Bank (SB) Interest", "Rs. ", new StringBuilder("Rs. "), csv2.rates.rateA, contentMap2)
				.append(CurrencyFormatter.format(csv2.rates.rateC)).append("\n\n").toString());
		StringBuilder otherBuilder = EffectUtils.putLine("Any other Income", "Rs. ", new StringBuilder("Rs. "), csv2.rates.rateB, contentMap2);
		EffectUtils.putAmount(csv2.otherSourcesIncome, otherBuilder, contentMap2, "Total (E)");
		// The grand total is stored under the key Header13, after Divider12, so it is the last
		// entry in this report's map.
		StringBuilder incomeTotalBuilder = EffectUtils.putAndStart(contentMap2, "Divider12", "Divider", "Total Income (A + B + C + D + E) = Rs. ");
		EffectUtils.putAmount(csv2.totalIncome, incomeTotalBuilder, contentMap2, "Header13");
		// Turns the map into rows in the order the puts ran, ending with the Header13 total.
		ReportBuilder.addRows(activity1, incomeRows, contentMap2);
		list.add(incomeRows);

		// exemptions report
		Workbook csv3 = taxCalculators[0];
		// exemptionRows becomes element 3. Several of its amounts come from the same schedule
		// terms that the income report lists as allowances received.
		ArrayList exemptionRows = new ArrayList();
		LinkedHashMap contentMap3 = new LinkedHashMap<String, String>();
		EffectUtils.putText(new StringBuilder("Exemptions Report : FY "), csv3.bounds.financialYear, contentMap3, "Header1");
		contentMap3.put("Divider2", "Divider");
		contentMap3.put("Header3", "HRA (House Rent Allowance) Exemption");
		// The label of the second HRA row is assembled at run time from the builder returned for
		// row 1 plus balances.code, so its text changes with that code. The outer putLine then
		// adds row 3 under the fixed key on this line.
		contentMap3.put("3) Rent paid minus\n10% of (Basic Pay + DA)",
				EffectUtils.putLine(EffectUtils.putLine("1) HRA received", "2) ",
				EffectUtils.putLine("House rent paid", "Rs. ", new StringBuilder("Rs. "), csv3.balances.valueA, contentMap3),
				csv3.schedule.termC, contentMap3).append(csv3.balances.code).toString(), "Rs. ", new StringBuilder("Rs. "),
				csv3.balances.valueF, contentMap3)
				.append(CurrencyFormatter.format(csv3.balances.valueG)).append("\n").toString());
		// Follows the three HRA comparison rows traced above. The exempted amount comes from the
		// workbook's hraExemption, which the calculation filled.
		TableViews.putAmountLine("\n", "HRA Exempted (A)\n(lowest of above 3)", new StringBuilder("Rs. "), csv3.hraExemption, contentMap3);
		contentMap3.put("Divider4", "Divider");
		contentMap3.put("Header5", "LTA (Leave Travel Allowance) Exemption");
		// LTA received is schedule.termD, the same term that the income report shows as the LTA
		// allowance. LTA spent is balances.valueB.
		StringBuilder ltaBuilder = EffectUtils.putLine("LTA spent", "Rs. ",
				EffectUtils.putLine("LTA received", "Rs. ", new StringBuilder("Rs. "), csv3.schedule.termD, contentMap3),
				csv3.balances.valueB, contentMap3);
		EffectUtils.putAmount(csv3.ltaExemption, ltaBuilder, contentMap3, "LTA Exempted (B)");
		contentMap3.put("Divider6", "Divider");
		contentMap3.put("Header7", "Conveyance Allowance Exemption");
		// The received amount is schedule.termG, the term that the income report lists as the
		// conveyance allowance.
		contentMap3.put("Conveyance allowance\nreceived", "Rs. " + CurrencyFormatter.format(csv3.schedule.termG) + "\n");
		TableViews.putAmountLine("\n", "Conveyance allowance\nexempted (C)", new StringBuilder("Rs. "), csv3.schedule.termG, contentMap3);
		contentMap3.put("Divider8", "Divider");
		contentMap3.put("Header9", "Children Education Allowance Exemption");
		// Children education received is schedule.termH, and expenses is balances.valueC. The
		// exempted row that follows reads the calculated childrenEducationExemption.
		contentMap3.put("Children education\nallowance received", "Rs. " + CurrencyFormatter.format(csv3.schedule.termH) + "\n");
		contentMap3.put("Children education\nexpenses", "Rs. " + CurrencyFormatter.format(csv3.balances.valueC) + "\n");
		TableViews.putAmountLine("\n", "Children education\nexempted (D)", new StringBuilder("Rs. "), csv3.childrenEducationExemption, contentMap3);
		contentMap3.put("Divider10", "Divider");
		contentMap3.put("Header11", "Uniform Allowance Exemption");
		// Uniform received is schedule.termI. The expenses row stored by the inner putLine below
		// shows balances.valueD.
		contentMap3.put("Uniform allowance\nreceived", "Rs. " + CurrencyFormatter.format(csv3.schedule.termI) + "\n");
		TableViews.putAmountLine("\n", "Uniform allowance\nexempted (E)",
				EffectUtils.putLine("Uniform expenses", "Rs. ", new StringBuilder("Rs. "), csv3.balances.valueD, contentMap3),
				csv3.uniformExemption, contentMap3);
		// As in the income report, putAndStart stores Divider12 and returns the builder with the
		// total text, which putAmount completes under Header13.
		StringBuilder exemptionTotalBuilder = EffectUtils.putAndStart(contentMap3, "Divider12", "Divider", "Total Exemptions (A + B + C + D + E) = Rs. ");
		EffectUtils.putAmount(csv3.totalExemption, exemptionTotalBuilder, contentMap3, "Header13");
		ReportBuilder.addRows(activity1, exemptionRows, contentMap3);
		// Element 3 of the result.
		list.add(exemptionRows);

		// deductions report
		Workbook csv4 = taxCalculators[0];
		// deductionRows becomes element 4, the last table that onPostExecute fills.
		ArrayList deductionRows = new ArrayList();
		LinkedHashMap contentMap4 = new LinkedHashMap<String, String>();
		EffectUtils.putText(new StringBuilder("Deductions Report : FY "), csv4.bounds.financialYear, contentMap4, "Header1");
		contentMap4.put("Divider2", "Divider");
		contentMap4.put("Header3", "Standard Deduction");
		EffectUtils.putAmount(csv4.standardDeduction, new StringBuilder("Rs. "), contentMap4, "Standard Deduction (A)");
		contentMap4.put("Divider4", "Divider");
		contentMap4.put("Header5", "Section 80C Deductions");
		// From the inside out, EPF to Pension Plan take metrics.metricA to metricK in order. The
		// tuition fees key takes metricL, with one newline for its two-line label.
		contentMap4.put("Children Education\nTuition Fees",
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
				EffectUtils.putLine("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), csv4.metrics.metricA, contentMap4),
				csv4.metrics.metricB, contentMap4), csv4.metrics.metricC, contentMap4), csv4.metrics.metricD, contentMap4),
				csv4.metrics.metricE, contentMap4), csv4.metrics.metricF, contentMap4), csv4.metrics.metricG, contentMap4),
				csv4.metrics.metricH, contentMap4), csv4.metrics.metricI, contentMap4), csv4.metrics.metricJ, contentMap4),
				csv4.metrics.metricK, contentMap4)
				.append(CurrencyFormatter.format(csv4.metrics.metricL)).append("\n").toString());
		// The three-line NPS Tier-1 label gets two newlines in its value.
		contentMap4.put("NPS Tier-1\nContribution by\nSelf or Employee", "Rs. " + CurrencyFormatter.format(csv4.metrics.metricM) + "\n\n");
		// This label has four lines, so its value carries three newlines.
		contentMap4.put("NPS Tier-2\nContribution by\nCentral Government\nEmployee", "Rs. " + CurrencyFormatter.format(csv4.metrics.metricN) + "\n\n\n");
		// metricQ comes before metricR. metricO and metricP are not part of Section 80C and appear
		// under the NPS header below.
		contentMap4.put("Home loan principal\nrepayment", "Rs. " + CurrencyFormatter.format(csv4.metrics.metricQ) + "\n");
		StringBuilder section80cBuilder = EffectUtils.putLine("Any other deductions", "Rs. ", new StringBuilder("Rs. "), csv4.metrics.metricR, contentMap4);
		// Total (B) prints section80cDeduction as the calculation computed it, not a sum of the
		// rows above.
		EffectUtils.putAmount(csv4.section80cDeduction, section80cBuilder, contentMap4, "Total (B)");
		contentMap4.put("Divider6", "Divider");
		contentMap4.put("Header7", "NPS Deductions (in addition to Sec. 80C)");
		contentMap4.put("NPS Contribution\nby employer", "Rs. " + CurrencyFormatter.format(csv4.metrics.metricO) + "\n");
		contentMap4.put("Additional NPS\nContribution", "Rs. " + CurrencyFormatter.format(csv4.metrics.metricP) + "\n");
		EffectUtils.putAmount(csv4.npsDeduction, new StringBuilder("Rs. "), contentMap4, "Total (C)");
		contentMap4.put("Divider8", "Divider");
		// The Other Deductions header is followed at once by Divider10 and the medical header. It
		// has no rows of its own and acts as the title for the groups below it.
		contentMap4.put("Header9", "Other Deductions");
		contentMap4.put("Divider10", "Divider");
		contentMap4.put("Header11", "Medical Related Deductions");
		// The medical rows read balanceSheet in the order dividends, capital, surplus, deficit and
		// loanBalance. bondBalance follows as the critical disease row.
		contentMap4.put("Mediclaim premium\npaid for family", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.dividends) + "\n");
		contentMap4.put("Mediclaim premium\npaid for parents", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.capital) + "\n");
		contentMap4.put("Preventive health\ncheckup cost", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.surplus) + "\n");
		contentMap4.put("Self physical\ndisability limit", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.deficit) + "\n");
		contentMap4.put("Dependents physical\ndisability limit", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.loanBalance) + "\n");
		TableViews.putAmountLine("\n", "Treatment amount for\ncritical diseases ", new StringBuilder("Rs. "), csv4.balanceSheet.bondBalance, contentMap4);
		contentMap4.put("Divider12", "Divider");
		contentMap4.put("Header13", "Home Loan related Deductions");
		// The three-line label gets "\n\n" after the amount.
		TableViews.putAmountLine("\n\n", "Home loan interest \nfor self occupied\nproperty", new StringBuilder("Rs. "), csv4.balanceSheet.shareValue, contentMap4);
		contentMap4.put("Divider14", "Divider");
		contentMap4.put("Header15", "Electric Vehicle Loan Deduction");
		TableViews.putAmountLine("\n\n", "Interest paid\nfor Electric\nVehicle loan", new StringBuilder("Rs. "), csv4.balanceSheet.marketValue, contentMap4);
		contentMap4.put("Divider16", "Divider");
		contentMap4.put("Header17", "Any Other Deductions");
		contentMap4.put("Interest repayment \nof education loan", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.closingCash) + "\n");
		contentMap4.put("Interest from \nSB Account", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.bookValue) + "\n");
		contentMap4.put("Interest from \nFD & RD Accounts", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.salvageValue) + "\n");
		contentMap4.put("Section 80GG Exemption \n(rent paid but no HRA)", "Rs. " + CurrencyFormatter.format(csv4.balanceSheet.residualValue) + "\n");
		// The retained value is shown as its own Other deductions row before the group total (D).
		EffectUtils.putAmount(csv4.balanceSheet.retained, new StringBuilder("Rs. "), contentMap4, "Other deductions");
		// putAndStart stores Divider18 and returns a "Rs. " builder. The two-line total label then
		// gets one newline as its line end.
		TableViews.putAmountLine("\n", "Other Deductions\nTotal (D)",
				EffectUtils.putAndStart(contentMap4, "Divider18", "Divider", "Rs. "), csv4.otherDeductions, contentMap4);
		// The deductions grand total follows the same pattern, stored under Header20 right after
		// its divider.
		StringBuilder deductionTotalBuilder = EffectUtils.putAndStart(contentMap4, "Divider19", "Divider", "Total Deductions (A + B + C + D) : Rs. ");
		EffectUtils.putAmount(csv4.totalDeductions, deductionTotalBuilder, contentMap4, "Header20");
		ReportBuilder.addRows(activity1, deductionRows, contentMap4);
		// Element 4 of the result.
		list.add(deductionRows);
		// The list always holds five elements, added in a fixed order. onPostExecute depends on
		// both the count and the order.
		return list;
	}

	/**
	 * Runs off the UI thread, as AsyncTask's contract specifies. The params array must be a
	 * Workbook[] in every mode because each branch casts it directly.
	 */
	@Override
	public final Object doInBackground(Object[] params) {
		// Case 0 writes the five HTML reports, case 1 builds the table rows, and every other value
		// runs the calculation.
		switch (taskType) {
			// Share mode builds the five maps again, in the same section order as the table rows,
			// and writes one HTML cache file per report.
			case 0: {
				// The HTML pages mostly use single-line labels and no padding newlines; the table
				// rows built in buildReportRows break labels across lines.
				final Workbook[] taxCalculators0 = (Workbook[]) params;
				// The activity is passed to writeCacheFileAndGetUri for each of the five files.
				IncomeTaxFY2020Activity activity2 = this.activity;
				// Collects one Uri per successfully written file, in report order, for
				// onPostExecute to share.
				ArrayList reports = new ArrayList();
				// sb holds the first page only. Every later report gets its own builder, so the
				// pages never share content.
				StringBuilder sb = new StringBuilder();
				//content builder for income tax
				final Workbook csv = taxCalculators0[0];
				// A fresh map, separate from the table-mode maps. Its keys only need to be unique
				// within this page.
				LinkedHashMap contentMap = new LinkedHashMap<String, String>();
				EffectUtils.putText(new StringBuilder("Income Tax Report - FY "), csv.bounds.financialYear, contentMap, "Header1");
				contentMap.put("Header2", "Personal Details");
				contentMap.put("Age Group", csv.bounds.ageGroup);
				contentMap.put("Place of residence", csv.bounds.residence );
				contentMap.put("Number of children", csv.bounds.childrenCount );

				contentMap.put("Divider3", "Divider");
				contentMap.put("Header4", "Income Details");
				// Unlike the table version, all five income sources are plain putLine rows here:
				// Salary, Property, Capital Gains, Business and Other Sources. The last builder
				// receives the total as Total Income (A).
				StringBuilder incomeBuilder = EffectUtils.putLine("Income from Other Sources", "Rs. ",
						EffectUtils.putLine("Income from Business", "Rs. ",
						EffectUtils.putLine("Income from Capital Gains", "Rs. ",
						EffectUtils.putLine("Income from Property", "Rs. ",
						EffectUtils.putLine("Income from Salary", "Rs. ", new StringBuilder("Rs. "), csv.salaryIncome, contentMap),
						csv.propertyIncome, contentMap), csv.capitalGainsIncome, contentMap), csv.businessIncome, contentMap),
						csv.otherSourcesIncome, contentMap);
				EffectUtils.putAmount(csv.totalIncome, incomeBuilder, contentMap, "Total Income (A)");

				contentMap.put("Divider5", "Divider");
				contentMap.put("Header6", "Exemption Details");
				StringBuilder exemptionBuilder = EffectUtils.putLine("Conveyance Exemption", "Rs. ",
						EffectUtils.putLine("Uniform Bills", "Rs. ",
						EffectUtils.putLine("Children Education", "Rs. ",
						EffectUtils.putLine("Leave Travel (LTA)", "Rs. ",
						EffectUtils.putLine("House Rent (HRA)", "Rs. ", new StringBuilder("Rs. "), csv.hraExemption, contentMap),
						csv.ltaExemption, contentMap), csv.childrenEducationExemption, contentMap), csv.uniformExemption, contentMap),
						csv.conveyanceExemption, contentMap);
				EffectUtils.putAmount(csv.totalExemption, exemptionBuilder, contentMap, "Total Exemption (B)");

				contentMap.put("Divider7", "Divider");
				contentMap.put("Header8", "Deduction Details");
				StringBuilder deductionBuilder = EffectUtils.putLine("Other Deductions", "Rs. ",
						EffectUtils.putLine("NPS Deductions", "Rs. ",
						EffectUtils.putLine("Section 80C", "Rs. ",
						EffectUtils.putLine("Standard Deduction", "Rs. ", new StringBuilder("Rs. "), csv.standardDeduction, contentMap),
						csv.section80cDeduction, contentMap), csv.npsDeduction, contentMap), csv.otherDeductions, contentMap);
				EffectUtils.putAmount(csv.totalDeductions, deductionBuilder, contentMap, "Total Deductions (C)");

				contentMap.put("Divider9", "Divider");
				contentMap.put("Header10", "Net Taxable Income");
				StringBuilder taxableBuilder = EffectUtils.putLine("Donations Paid (E) ", "Rs. ",
						EffectUtils.putLine("Professional Tax (D)", "Rs. ", new StringBuilder("Rs. "), csv.professionalTax, contentMap),
						csv.donationsPaid, contentMap);
				// Professional Tax and Donations Paid are stored by the inner chain first, so they
				// appear above the net taxable income row.
				EffectUtils.putAmount(csv.netTaxableIncome, taxableBuilder, contentMap, "Net Taxable Income (A - B - C - D)");

				contentMap.put("Divider11", "Divider");
				contentMap.put("Header12", "Tax Slabs");
				// The slab label is used directly as the key, so the key-collision rule for equal
				// labels holds here as in the table version.
				EffectUtils.putAmount(csv.slab1Tax, new StringBuilder("Rs. "), contentMap, csv.slab1Label);
				EffectUtils.putAmount(csv.slab2Tax, new StringBuilder("Rs. "), contentMap, csv.slab2Label);
				EffectUtils.putAmount(csv.slab3Tax, new StringBuilder("Rs. "), contentMap, csv.slab3Label);
				if (!csv.slab4Label.isEmpty()) {
					EffectUtils.putAmount(csv.slab4Tax, new StringBuilder("Rs. "), contentMap, csv.slab4Label);
				}
				EffectUtils.putAmount(csv.totalTax, new StringBuilder("Rs. "), contentMap, "Total Tax (F)");

				// Same test as the table version: agriculture rows appear only when the tax
				// integrated agricultural income.
				if (csv.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
					// The two agriculture rows use the same positive test as the table version.
					// Their values come from CurrencyFormatter.formatLabel instead of a "Rs. "
					// builder.
					contentMap.put("Tax exempted on Agriculture Income",  CurrencyFormatter.formatLabel(csv.agricultureTaxExemption) );
					contentMap.put("Total Tax After Agriculture Tax Exemption (G)",  CurrencyFormatter.formatLabel(csv.taxAfterAgricultureExemption) );
				}

				contentMap.put("Divider13", "Divider");
				contentMap.put("Header14", "Tax Rebate");
				// Writes the rebate row and Divider15 in one call. The additional taxes header
				// that follows is stored by putAndStart inside the chain below.
				EffectUtils.putAmountAndDivider(csv.taxRebate, contentMap, "Tax Rebate under Section 87A (H)", "Divider15", "Divider");

				// putAndStart, as the innermost argument, stores Header16 first. The ten rows then
				// follow in the same order as the table version. The key with the trailing space
				// again keeps the two LTCG rows apart.
				StringBuilder additionalBuilder = EffectUtils.putLine("Income from Lottery, puzzles", "Rs. ",
						EffectUtils.putLine("LTCG tax on Equity at 10%", "Rs. ",
						EffectUtils.putLine("Long Term Capital Gain Equity (LTCG)", "Rs. ",
						EffectUtils.putLine("LTCG tax at 10%", "Rs. ",
						EffectUtils.putLine("Long Term Capital Gain (LTCG)", "Rs. ",
						EffectUtils.putLine("LTCG tax at 20%", "Rs. ",
						EffectUtils.putLine("Long Term Capital Gain (LTCG) ", "Rs. ",
						EffectUtils.putLine("STCG tax at 15%", "Rs. ",
						EffectUtils.putLine("Short Term Capital Gain (STCG)", "Rs. ",
						EffectUtils.putAndStart(contentMap, "Header16", "Additional Taxes", "Rs. "), csv.shortTermLanvaRa, contentMap),
						csv.stcgTax15, contentMap), csv.ltcgAt20Income, contentMap), csv.ltcgTax20, contentMap),
						csv.ltcgAt10Income, contentMap), csv.ltcgTax10, contentMap), csv.equityLtcgIncome, contentMap),
						csv.equityLtcgTax10, contentMap), csv.rates.rateC, contentMap);
				EffectUtils.putAmount(csv.lotteryTax, additionalBuilder, contentMap, "Lottery, puzzles at 30%");
				// Stores the additional taxes total followed by Divider17.
				EffectUtils.putAmountAndDivider(csv.additionalTaxesTotal, contentMap, "Additional Taxes Total (I)", "Divider17", "Divider");

				// putAndStart stores the Surcharge & Cess header under Header18 before the
				// surcharge row. The returned builder then becomes the cess row on the next line.
				StringBuilder surchargeBuilder = EffectUtils.putLine("Surcharge (J)", "Rs. ",
						EffectUtils.putAndStart(contentMap, "Header18", "Surcharge & Cess", "Rs. "), csv.surcharge, contentMap);
				EffectUtils.putAmount(csv.cess, surchargeBuilder, contentMap, "Health and Education Cess (K)");

				contentMap.put("Divider19", "Divider");
				contentMap.put("Header20", "Tax Liability");
				// The TDS row comes before the refund-or-payment row, whose label subtracts it as
				// L.
				EffectUtils.putAmount(csv.tdsDeducted, new StringBuilder("Rs. "), contentMap, "Tax (TDS) already deducted (L)");
				// A refund is reported only when it is above zero; otherwise the amount to be paid
				// is reported.
				if (csv.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
					if (csv.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
						EffectUtils.putAmount(csv.taxRefund, new StringBuilder("Rs. "), contentMap, "Tax Refund (G - H + I + J + K - L)");
					} else {
						EffectUtils.putAmount(csv.taxRefund, new StringBuilder("Rs. "), contentMap, "Tax Refund (F - H + I + J + K - L)");
					}
				} else {
					if (csv.agricultureTaxExemption.compareTo(BigDecimal.ZERO) == 1) {
						EffectUtils.putAmount(csv.taxToBePaid, new StringBuilder("Rs. "), contentMap, "Tax to be paid (G - H + I + J + K - L)");
					} else {
						EffectUtils.putAmount(csv.taxToBePaid, new StringBuilder("Rs. "), contentMap, "Tax to be paid (F - H + I + J + K - L)");
					}
				}

				contentMap.put("Divider21", "Divider");
				contentMap.put("Header22", "Capital Loss to be carried forward");
				// The short-term loss row is stored here, and the long-term loss row completes the
				// returned builder.
				StringBuilder lossBuilder = EffectUtils.putLine("Short Term capital Loss", "Rs. ", new StringBuilder("Rs. "),
						csv.shortTermCapitalLoss, contentMap);
				EffectUtils.putAmount(csv.longTermCapitalLoss, lossBuilder, contentMap, "Long Term Capital Loss");

				contentMap.put("Divider23", "Divider");
				contentMap.put("Header24", "Property Loss to be carried forward");
				EffectUtils.putAmount(csv.rentalPropertyLoss, new StringBuilder("Rs. "), contentMap, "Rental Property Loss");

				// The last entry of the tax page's map.
				contentMap.put("Divider25","Divider");

				// file 0
				ReportPages.appendHeader(sb, "Income Tax Report");
				// The table opens after the page header. Each map entry is then written into it by
				// appendRows.
				sb.append("<table border=\"1\" align=\"center\">");
				// The map is iterated in insertion order, since it is a LinkedHashMap, so the HTML
				// rows match the order of the put calls.
				ReportPages.appendRows(sb, contentMap);
				// appendAndBuild closes the table and page and returns the finished HTML, which is
				// what gets written to the cache file.
				String path1 = TableViews.appendAndBuild(sb, "</table>", "</html>", sb);

				// A null return leaves this report out of the shared list. Later reports are still
				// built and written.
				Uri uri1 = CompatUtils.writeCacheFileAndGetUri
									(activity2, "it_tax_report.html", path1);
				// A report whose file could not be written is skipped rather than ending the task,
				// so the list can hold fewer than five Uris.
				if (uri1 != null) reports.add(uri1);

				//content builder for cgt
				StringBuilder sb1 = new StringBuilder();
				// All five pages read the same element 0.
				final Workbook csv1 = taxCalculators0[0];
				// The header and the opening table tag are written once, before the loop, so every
				// record's rows go into one HTML table.
				ReportPages.appendHeader(sb1, "Capital Gains Tax Report");
				sb1.append("<table border=\"1\" align=\"center\">");
				// A null periods list throws in the loop below. An empty one still produces a
				// page, with a header and an empty table.
				ArrayList<ReportRecord> ledger = csv1.periods;
				int index = 1;
				for (ReportRecord record : ledger) {
					LinkedHashMap contentMap1 = new LinkedHashMap<String, String>();
					// Unlike the table version, no Divider0 follows the title here.
					if (index == 1) {
						EffectUtils.putText(new StringBuilder("Capital Gains Report - FY "), csv1.bounds.financialYear, contentMap1, "Header0");
					}

					EffectUtils.putText(EffectUtils.numbered(index, "(", ") Asset Type - "), record.footer, contentMap1, "Header1");

					switch (record.pageCount)
					{
						case 0:
						case 1:
							contentMap1.put("Number of Shares", String.valueOf(record.rowCount) );
							break;
						case 2:
						case 3:
							contentMap1.put("Number of Units", String.valueOf(record.rowCount) );
							break;
						case 6:
						case 7:
							contentMap1.put("Number of Bonds", String.valueOf(record.rowCount));
							break;
					}

					contentMap1.put("Header2", "Purchase Details");
					Date purchaseDate = record.startDate;
					SimpleDateFormat dateFormat = DateFormats.dateFormat;
					StringBuilder purchaseBuilder = EffectUtils.putLine("Purchase Expenses", "Rs. ",
							EffectUtils.putLine("Purchase Cost", "Rs. ",
							TableViews.putDate(dateFormat, purchaseDate, contentMap1, "Purchase Date", "Rs. "), record.total, contentMap1),
							record.average, contentMap1);
					EffectUtils.putAmount(record.delta, purchaseBuilder, contentMap1, "Total Purchase Cost");
					if (record.published) {
						EffectUtils.putAmount(record.spread2, new StringBuilder("Rs. "), contentMap1, "Indexed Total Purchase Cost");
					}
					int headCount;
					if (record.locked) {
						// The FMV header again takes the fixed key Header3, and the cost row
						// completes the returned builder. headCount is set to 4 so that no later
						// header reuses that number.
						StringBuilder fmvBuilder = EffectUtils.putAndStart(contentMap1, "Header3", "Fair Market Value (FMV)", "Rs. ");
						EffectUtils.putAmount(record.stddev, fmvBuilder, contentMap1, "Total Purchase Cost as per FMV on 31-Jan-2018");
						headCount = 4;
					} else {
						headCount = 3;
					}
					if (record.pageCount == 4) {
						int nextHead = headCount + 1;
						TableViews.putNumberedHeader(new StringBuilder("Header"), headCount, contentMap1, "Improvement Details");
						StringBuilder improvementBuilder = TableViews.putDate(dateFormat, record.generatedDate, contentMap1, "Improvement Date", "Rs. ");
						EffectUtils.putAmount(record.variance, improvementBuilder, contentMap1, "Improvement Cost");
						if (record.published) {
							EffectUtils.putAmount(record.sumOfSquares, new StringBuilder("Rs. "), contentMap1, "Indexed Improvement Cost");
						}
						headCount = nextHead;
					}

					int gainHead = headCount + 1;
					TableViews.putNumberedHeader(new StringBuilder("Header"), headCount, contentMap1, "Sale Details");
					StringBuilder saleBuilder = EffectUtils.putLine("Net Sold Price", "Header",
							EffectUtils.putLine("Sold Expenses", "Rs. ",
							EffectUtils.putLine("Sold Price", "Rs. ",
							TableViews.putDate(dateFormat, record.endDate, contentMap1, "Sold Date", "Rs. "), record.minimum, contentMap1),
							record.maximum, contentMap1), record.trend, contentMap1);
					headCount += 2;
					TableViews.putNumberedHeader(saleBuilder, gainHead, contentMap1, "Capital Gain");
					// No newline is appended here, because the HTML labels are single lines.
					contentMap1.put("Period between Purchase and Sale", DecimalParser.formatPeriod(record.revision));
					// The category is stored without a trailing newline. The gain or loss test
					// below reads the same unmodified text.
					contentMap1.put("Capital Gain Type", record.category);
					String[] gainLossLabels = LanvaRaConstants.gainLossLabels;
					if (record.category.contains(gainLossLabels[0])) {
						EffectUtils.putAmount(record.percentage, new StringBuilder("Rs. "), contentMap1, "Capital Gain Amount");
						if ((record.pageCount == 0 || record.pageCount == 2) && record.category.contains("Long Term")) {
							EffectUtils.putAmount(record.weight, new StringBuilder("Rs. "), contentMap1, "Taxable Capital Gain Amount");
						}
					} else if (record.category.contains(gainLossLabels[1])) {
						TableViews.putAmountLine(")", "Capital Loss Amount", new StringBuilder("Rs. ("), record.percentage, contentMap1);
					}

					// Its return value feeds the next record's number and the title test, as in
					// the table version.
					index = TableViews.putDivider("Divider", headCount, contentMap1, "Divider", index, 1);

					// Appends this record's rows to the one table opened before the loop.
					ReportPages.appendRows(sb1, contentMap1);
				}

				// file 1
				String path = TableViews.appendAndBuild(sb1, "</table>", "</html>", sb1);
				// Writes the capital gains page. A null Uri skips it.
				Uri uri = CompatUtils.writeCacheFileAndGetUri
										(activity2, "it_cgt_report.html", path);
				if (uri != null) reports.add(uri);

				//content builder for income report
				StringBuilder sb2 = new StringBuilder();
				final Workbook csv2 = taxCalculators0[0];

				LinkedHashMap contentMap2 = new LinkedHashMap<String, String>();
				// The income page's map is built like the table version, but with single-line
				// labels.
				EffectUtils.putText(new StringBuilder("Income Report : FY "), csv2.bounds.financialYear, contentMap2, "Header1");

				contentMap2.put("Divider2", "Divider");
				contentMap2.put("Header3", "Income from Salary");
				StringBuilder salaryBuilder = EffectUtils.putLine("Other Allowance", "Rs. ",
						EffectUtils.putLine("Uniform Allowance", "Rs. ",
						EffectUtils.putLine("Children Education Allowance", "Rs. ",
						EffectUtils.putLine("Conveyance Allowance", "Rs. ",
						EffectUtils.putLine("Transport Allowance", "Rs. ",
						EffectUtils.putLine("Medical Allowance", "Rs. ",
						EffectUtils.putLine("LTA (Leave Travel Allowance)", "Rs. ",
						EffectUtils.putLine("HRA (House Rent Allowance)", "Rs. ",
						EffectUtils.putLine("DA (Dearness Allowance)", "Rs. ",
						EffectUtils.putLine("Basic Pay", "Rs. ", new StringBuilder("Rs. "), csv2.schedule.termA, contentMap2),
						csv2.schedule.termB, contentMap2), csv2.schedule.termC, contentMap2), csv2.schedule.termD, contentMap2),
						csv2.schedule.termE, contentMap2), csv2.schedule.termF, contentMap2), csv2.schedule.termG, contentMap2),
						csv2.schedule.termH, contentMap2), csv2.schedule.termI, contentMap2), csv2.schedule.termJ, contentMap2);
				EffectUtils.putAmount(csv2.salaryIncome, salaryBuilder, contentMap2, "Total (A)");

				contentMap2.put("Divider4", "Divider");
				contentMap2.put("Header5", "Income from Property");
				// Here the property interest is a full putLine row, and the builder left after it
				// receives the property total as Total (B).
				StringBuilder propertyBuilder = EffectUtils.putLine("Property Loan Interest Paid", "Rs. ",
						EffectUtils.putLine("Standard Deduction", "Rs. ",
						EffectUtils.putLine("Municipal Tax Paid", "Rs. ",
						EffectUtils.putLine("Rent Received", "Rs. ", new StringBuilder("Rs. "), csv2.bounds2.tierOne, contentMap2),
						csv2.bounds2.tierTwo, contentMap2), csv2.bounds2.tierThree, contentMap2), csv2.bounds2.tierFour, contentMap2);
				EffectUtils.putAmount(csv2.propertyIncome, propertyBuilder, contentMap2, "Total (B)");

				contentMap2.put("Divider6", "Divider");
				contentMap2.put("Header7", "Income from Capital Gains");
				// The capital gains income is shown twice, as the one row and as Total (C).
				StringBuilder gainsBuilder = EffectUtils.putLine("Short Term Capital Gain (not covered under Section 111A)",
						"Rs. ", new StringBuilder("Rs. "), csv2.capitalGainsIncome, contentMap2);
				EffectUtils.putAmount(csv2.capitalGainsIncome, gainsBuilder, contentMap2, "Total (C)");

				contentMap2.put("Divider8", "Divider");
				contentMap2.put("Header9", "Income from Business or Profession");
				StringBuilder businessBuilder = EffectUtils.putLine("Expenses Incurred", "Rs. ",
						EffectUtils.putLine("Income earned", "Rs. ", new StringBuilder("Rs. "), csv2.pairs.minValue, contentMap2),
						csv2.pairs.maxValue, contentMap2);
				EffectUtils.putAmount(csv2.businessIncome, businessBuilder, contentMap2, "Total (D)");

				contentMap2.put("Divider10", "Divider");
				contentMap2.put("Header11", "Income from Other Sources");
				// Rows from the inside out: SB interest rateA, lottery rateC, any other income
				// rateB. The last builder receives the other-sources total.
				StringBuilder otherBuilder = EffectUtils.putLine("Any other Income", "Rs. ",
						EffectUtils.putLine("Winning from Lottery, Puzzle, Race, Game, Gambling", "Rs. ",
						EffectUtils.putLine("Savings Bank (SB) Interest", "Rs. ", new StringBuilder("Rs. "), csv2.rates.rateA, contentMap2),
						csv2.rates.rateC, contentMap2), csv2.rates.rateB, contentMap2);
				EffectUtils.putAmount(csv2.otherSourcesIncome, otherBuilder, contentMap2, "Total (E)");

				// Divider12 goes in first. The returned builder then holds the total text, which
				// putAmount completes under Header13.
				StringBuilder incomeTotalBuilder = EffectUtils.putAndStart(contentMap2, "Divider12", "Divider",
						"Total Income (A + B + C + D + E) = Rs. ");
				EffectUtils.putAmount(csv2.totalIncome, incomeTotalBuilder, contentMap2, "Header13");

				// file 2
				ReportPages.appendHeader(sb2, "Income Report");
				sb2.append("<table border=\"1\" align=\"center\">");
				ReportPages.appendRows(sb2, contentMap2);
				// appendAndBuild closes the table and page and returns the HTML text, as for the
				// first page.
				String path2 = TableViews.appendAndBuild(sb2, "</table>", "</html>", sb2);
				Uri uri2 = CompatUtils.writeCacheFileAndGetUri
										(activity2, "it_income_report.html", path2);
				if (uri2 != null) reports.add(uri2);

				// content builder for exemptions
				StringBuilder sb3 = new StringBuilder();
				final Workbook csv3 = taxCalculators0[0];

				LinkedHashMap contentMap3 = new LinkedHashMap<String, String>();
				EffectUtils.putText(new StringBuilder("Exemptions Report : FY "), csv3.bounds.financialYear, contentMap3, "Header1");

				contentMap3.put("Divider2", "Divider");
				contentMap3.put("Header3", "HRA (House Rent Allowance) Exemption");
				// Traced order: House rent paid (valueA), "1) HRA received" (termC), "2) " plus
				// balances.code (valueF), then the row-3 label (valueG). The final builder
				// receives the exemption.
				StringBuilder hraBuilder = EffectUtils.putLine("3) Rent paid minus 10% of (Basic Pay + DA)", "Rs. ",
						EffectUtils.putLine(EffectUtils.putLine("1) HRA received", "2) ",
						EffectUtils.putLine("House rent paid", "Rs. ", new StringBuilder("Rs. "), csv3.balances.valueA, contentMap3),
						csv3.schedule.termC, contentMap3).append(csv3.balances.code).toString(), "Rs. ", new StringBuilder("Rs. "),
						csv3.balances.valueF, contentMap3),
						csv3.balances.valueG, contentMap3);
				// The label keeps the "(lowest of above 3)" text on one line, and the amount is
				// the calculated hraExemption.
				EffectUtils.putAmount(csv3.hraExemption, hraBuilder, contentMap3, "HRA Exempted (A) (lowest of above 3)");

				contentMap3.put("Divider4", "Divider");
				contentMap3.put("Header5", "LTA (Leave Travel Allowance) Exemption");
				StringBuilder ltaBuilder = EffectUtils.putLine("LTA spent", "Rs. ",
						EffectUtils.putLine("LTA received", "Rs. ", new StringBuilder("Rs. "), csv3.schedule.termD, contentMap3),
						csv3.balances.valueB, contentMap3);
				EffectUtils.putAmount(csv3.ltaExemption, ltaBuilder, contentMap3, "LTA Exempted (B)");

				contentMap3.put("Divider6", "Divider");
				contentMap3.put("Header7", "Conveyance Allowance Exemption");
				// The received row stores termG. The next line prints termG again, this time as
				// the exempted amount.
				StringBuilder conveyanceBuilder = EffectUtils.putLine("Conveyance allowance received", "Rs. ",
						new StringBuilder("Rs. "), csv3.schedule.termG, contentMap3);
				EffectUtils.putAmount(csv3.schedule.termG, conveyanceBuilder, contentMap3, "Conveyance allowance exempted (C)");

				contentMap3.put("Divider8", "Divider");
				contentMap3.put("Header9", "Children Education Allowance Exemption");
				StringBuilder childrenBuilder = EffectUtils.putLine("Children education expenses", "Rs. ",
						EffectUtils.putLine("Children education allowance received", "Rs. ", new StringBuilder("Rs. "),
						csv3.schedule.termH, contentMap3), csv3.balances.valueC, contentMap3);
				EffectUtils.putAmount(csv3.childrenEducationExemption, childrenBuilder, contentMap3, "Children education exempted (D)");

				contentMap3.put("Divider10", "Divider");
				contentMap3.put("Header11", "Uniform Allowance Exemption");
				StringBuilder uniformBuilder = EffectUtils.putLine("Uniform expenses", "Rs. ",
						EffectUtils.putLine("Uniform allowance received", "Rs. ", new StringBuilder("Rs. "), csv3.schedule.termI, contentMap3),
						csv3.balances.valueD, contentMap3);
				EffectUtils.putAmount(csv3.uniformExemption, uniformBuilder, contentMap3, "Uniform allowance exempted (E)");
				StringBuilder exemptionTotalBuilder = EffectUtils.putAndStart(contentMap3, "Divider12", "Divider",
						"Total Exemptions (A + B + C + D + E) = Rs. ");
				EffectUtils.putAmount(csv3.totalExemption, exemptionTotalBuilder, contentMap3, "Header13");
				// file 3
				ReportPages.appendHeader(sb3, "Exemptions Report");
				sb3.append("<table border=\"1\" align=\"center\">");
				ReportPages.appendRows(sb3, contentMap3);
				String path3 = TableViews.appendAndBuild(sb3, "</table>", "</html>", sb3);
				// Writes the exemptions page. A null Uri skips it.
				Uri uri3 = CompatUtils.writeCacheFileAndGetUri(activity2, "it_exemption_report.html", path3);
				if (uri3 != null) reports.add(uri3);

				//content builder for deductions
				StringBuilder sb4 = new StringBuilder();
				final Workbook csv4 = taxCalculators0[0];

				LinkedHashMap contentMap4 = new LinkedHashMap<String, String>();
				EffectUtils.putText(new StringBuilder("Deductions Report : FY "), csv4.bounds.financialYear, contentMap4, "Header1");

				contentMap4.put("Divider2", "Divider");
				contentMap4.put("Header3", "Standard Deduction");
				EffectUtils.putAmount(csv4.standardDeduction, new StringBuilder("Rs. "), contentMap4, "Standard Deduction (A)");

				contentMap4.put("Divider4", "Divider");
				contentMap4.put("Header5", "Section 80C Deductions");
				// Sixteen rows from the inside out: EPF metricA through Pension metricK, then
				// tuition metricL, NPS Tier-1 metricM, NPS Tier-2 metricN, home loan metricQ and
				// any other metricR. The last builder receives Total (B).
				StringBuilder section80cBuilder = EffectUtils.putLine("Any other deductions", "Rs. ",
						EffectUtils.putLine("Home loan principal repayment", "Rs. ",
						EffectUtils.putLine("NPS Tier-2 Contribution by Central Govt. Employee", "Rs. ",
						EffectUtils.putLine("NPS Tier-1 Contribution by Self or Employee", "Rs. ",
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
						EffectUtils.putLine("EPF Contribution", "Rs. ", new StringBuilder("Rs. "), csv4.metrics.metricA, contentMap4),
						csv4.metrics.metricB, contentMap4), csv4.metrics.metricC, contentMap4), csv4.metrics.metricD, contentMap4),
						csv4.metrics.metricE, contentMap4), csv4.metrics.metricF, contentMap4), csv4.metrics.metricG, contentMap4),
						csv4.metrics.metricH, contentMap4), csv4.metrics.metricI, contentMap4), csv4.metrics.metricJ, contentMap4),
						csv4.metrics.metricK, contentMap4), csv4.metrics.metricL, contentMap4), csv4.metrics.metricM, contentMap4),
						csv4.metrics.metricN, contentMap4), csv4.metrics.metricQ, contentMap4), csv4.metrics.metricR, contentMap4);
				EffectUtils.putAmount(csv4.section80cDeduction, section80cBuilder, contentMap4, "Total (B)");

				contentMap4.put("Divider6", "Divider");
				contentMap4.put("Header7", "NPS Deductions (in addition to Sec. 80C)");
				// Employer NPS takes metricO and additional NPS metricP. These are the two metrics
				// left out of the Section 80C chain.
				StringBuilder npsBuilder = EffectUtils.putLine("Additional NPS Contribution", "Rs. ",
						EffectUtils.putLine("NPS Contribution by employer", "Rs. ", new StringBuilder("Rs. "), csv4.metrics.metricO, contentMap4),
						csv4.metrics.metricP, contentMap4);
				EffectUtils.putAmount(csv4.npsDeduction, npsBuilder, contentMap4, "Total (C)");

				contentMap4.put("Divider8", "Divider");
				// As in the table version, this header has no rows and is followed directly by
				// Divider10.
				contentMap4.put("Header9", "Other Deductions");

				contentMap4.put("Divider10", "Divider");
				contentMap4.put("Header11", "Medical Related Deductions");
				// The medical rows read balanceSheet dividends, capital, surplus, deficit and
				// loanBalance in that order. bondBalance completes the builder as the critical
				// disease row.
				StringBuilder medicalBuilder = EffectUtils.putLine("Dependents physical disability limit", "Rs. ",
						EffectUtils.putLine("Self physical disability limit", "Rs. ",
						EffectUtils.putLine("Preventive health checkup cost", "Rs. ",
						EffectUtils.putLine("Mediclaim premium paid for parents", "Rs. ",
						EffectUtils.putLine("Mediclaim premium paid for family", "Rs. ", new StringBuilder("Rs. "),
						csv4.balanceSheet.dividends, contentMap4), csv4.balanceSheet.capital, contentMap4),
						csv4.balanceSheet.surplus, contentMap4), csv4.balanceSheet.deficit, contentMap4),
						csv4.balanceSheet.loanBalance, contentMap4);
				EffectUtils.putAmount(csv4.balanceSheet.bondBalance, medicalBuilder, contentMap4, "Treatment amount for critical diseases ");

				contentMap4.put("Divider12", "Divider");
				contentMap4.put("Header13", "Home Loan related Deductions");
				EffectUtils.putAmount(csv4.balanceSheet.shareValue, new StringBuilder("Rs. "), contentMap4, "Home loan interest for self occupied property");

				contentMap4.put("Divider14", "Divider");
				contentMap4.put("Header15", "Electric Vehicle related Deductions");
				EffectUtils.putAmount(csv4.balanceSheet.marketValue, new StringBuilder("Rs. "), contentMap4,
						"Loan interest paid for the purchase of electric vehicle");

				contentMap4.put("Divider16", "Divider");
				contentMap4.put("Header17", "Any Other Deductions");
				// From the inside out: education loan interest closingCash, SB interest bookValue,
				// FD and RD interest salvageValue, 80GG residualValue. The retained amount then
				// completes the builder.
				StringBuilder otherDeductionBuilder = EffectUtils.putLine("Section 80GG Exemption (rent paid but no HRA)", "Rs. ",
						EffectUtils.putLine("Interest from FD & RD Accounts", "Rs. ",
						EffectUtils.putLine("Interest from SB Account", "Rs. ",
						EffectUtils.putLine("Interest repayment of education loan", "Rs. ", new StringBuilder("Rs. "),
						csv4.balanceSheet.closingCash, contentMap4), csv4.balanceSheet.bookValue, contentMap4),
						csv4.balanceSheet.salvageValue, contentMap4), csv4.balanceSheet.residualValue, contentMap4);
				EffectUtils.putAmount(csv4.balanceSheet.retained, otherDeductionBuilder, contentMap4, "Other deductions");

				// Divider18 goes in first, and the returned "Rs. " builder becomes the total (D)
				// row.
				StringBuilder otherTotalBuilder = EffectUtils.putAndStart(contentMap4, "Divider18", "Divider", "Rs. ");
				EffectUtils.putAmount(csv4.otherDeductions, otherTotalBuilder, contentMap4, "Other Deductions Total (D)");
				StringBuilder deductionTotalBuilder = EffectUtils.putAndStart(contentMap4, "Divider19", "Divider",
						"Total Deductions (A + B + C + D) : Rs. ");
				EffectUtils.putAmount(csv4.totalDeductions, deductionTotalBuilder, contentMap4, "Header20");
				// file 4
				ReportPages.appendHeader(sb4, "Deductions Report");
				sb4.append("<table border=\"1\" align=\"center\">");
				ReportPages.appendRows(sb4, contentMap4);
				// This page closes the table and page by direct appends instead of appendAndBuild.
				sb4.append("</table>");
				sb4.append("</html>");
				// finish is called after both closing tags are appended and before the builder is
				// read into a string.
				ReportPages.finish(sb4);

				String path4 = sb4.toString();
				// Writes the last page. A null Uri means the shared list has at most four entries.
				Uri uri4 = CompatUtils.writeCacheFileAndGetUri(activity2, "it_deduction_report.html", path4);
				if (uri4 != null) reports.add(uri4);
				// Uris are in the order tax, capital gains, income, exemptions, deductions, minus
				// any that failed.
				return reports;
			}
			// Table mode. The row building is in buildReportRows.
			case 1:
				return buildReportRows(params);
			default: {
				// The calculation reads and writes element 0 only. Other elements of the array are
				// ignored.
				final Workbook[] taxCalculators1 = (Workbook[]) params;

				// A new calculator is built on every run, so no result fields are carried over
				// from an earlier calculation.
				IncomeTaxCalculator calculator2020 = new IncomeTaxCalculator(2);
				calculator2020.taxpayerProfile = new PersonalDetails();
				calculator2020.incomeSheet = new Schedule3(1);
				calculator2020.deductionSheet = new DiscountTiers(4);
				calculator2020.entries = new ArrayList<>();
				calculator2020.rentalSheet = new Pair2(5);
				calculator2020.housePropertySheet = new Bounds2(4);
				calculator2020.salarySheet = new RateTable(2);
				calculator2020.taxSummary = new Balances(3);
				calculator2020.chapterViaSheet = new Metrics2();
				calculator2020.taxBreakupSheet = new BalanceSheet(0);

				// Every result field starts at zero and every slab label at "". A result that
				// calculate() does not assign is then copied back as zero or empty rather than
				// null, and the report code can call compareTo and isEmpty on it.
				calculator2020.grossIncome = BigDecimal.ZERO;
				calculator2020.totalIncome = BigDecimal.ZERO;
				calculator2020.totalDeductions = BigDecimal.ZERO;
				calculator2020.taxableIncome = BigDecimal.ZERO;
				calculator2020.deductionBase2 = BigDecimal.ZERO;
				calculator2020.surchargeAmount = BigDecimal.ZERO;
				calculator2020.educationCess = BigDecimal.ZERO;
				calculator2020.taxPayable = BigDecimal.ZERO;
				calculator2020.taxRefund = BigDecimal.ZERO;
				calculator2020.report = "";
				calculator2020.salaryIncome = BigDecimal.ZERO;
				calculator2020.netRentalIncome = BigDecimal.ZERO;
				calculator2020.rentStandardDeduction = BigDecimal.ZERO;
				calculator2020.rentalLoss = BigDecimal.ZERO;
				calculator2020.shortTermSlabIncome = BigDecimal.ZERO;
				calculator2020.rentalIncome = BigDecimal.ZERO;
				calculator2020.otherSourcesIncome = BigDecimal.ZERO;
				calculator2020.salaryTotal = BigDecimal.ZERO;
				calculator2020.deductionCap = BigDecimal.ZERO;
				calculator2020.interestCap = BigDecimal.ZERO;
				calculator2020.medicalCap = BigDecimal.ZERO;
				calculator2020.section80eCap = BigDecimal.ZERO;
				calculator2020.otherDeduction = BigDecimal.ZERO;
				calculator2020.chapterViaTotal = BigDecimal.ZERO;
				calculator2020.exemptTotal = BigDecimal.ZERO;
				calculator2020.chapterDeductions = BigDecimal.ZERO;
				calculator2020.rebate = BigDecimal.ZERO;
				calculator2020.totalSetOff = BigDecimal.ZERO;
				calculator2020.exemptIncome = BigDecimal.ZERO;
				calculator2020.taxCredit = BigDecimal.ZERO;
				calculator2020.deductionBase = BigDecimal.ZERO;
				calculator2020.shortTermTax15 = BigDecimal.ZERO;
				calculator2020.longTermTax10 = BigDecimal.ZERO;
				calculator2020.longTermTax20 = BigDecimal.ZERO;
				calculator2020.stcgExcessTax = BigDecimal.ZERO;
				calculator2020.taxOnGains = BigDecimal.ZERO;
				calculator2020.stcgAt15 = BigDecimal.ZERO;
				calculator2020.ltcgAt10 = BigDecimal.ZERO;
				calculator2020.ltcgAt20 = BigDecimal.ZERO;
				calculator2020.stcgAtSlab = BigDecimal.ZERO;
				calculator2020.shortTermNetLoss = BigDecimal.ZERO;
				calculator2020.longTermNetLoss = BigDecimal.ZERO;
				calculator2020.shortTermLossCarried = BigDecimal.ZERO;
				calculator2020.longTermLossCarried = BigDecimal.ZERO;
				calculator2020.slabTax1 = BigDecimal.ZERO;
				calculator2020.slabTax2 = BigDecimal.ZERO;
				calculator2020.slabTax3 = BigDecimal.ZERO;
				calculator2020.slabTax4 = BigDecimal.ZERO;
				calculator2020.slabTaxAmount = BigDecimal.ZERO;
				// These two fields are given BigDecimal values, unlike the string slab labels,
				// because they are read back at the end through a BigDecimal cast.
				calculator2020.slab6Label = BigDecimal.ZERO;
				calculator2020.slab5Label = BigDecimal.ZERO;
				// The four string labels start empty. The last of them becomes the workbook's
				// slab4Label, so a calculation that never sets it drops the fourth slab row from
				// both report forms.
				calculator2020.slab0Label = "";
				calculator2020.slab1Label = "";
				calculator2020.slab2Label = "";
				calculator2020.slab3Label = "";

				// The calculator is handed the workbook's own input objects by reference, not
				// copies. The fresh objects created above are discarded here. Anything calculate()
				// changes inside them is visible through the workbook afterwards.
				Workbook csv6 = taxCalculators1[0];
				// The taxpayer details are the same bounds object that the reports read the
				// financial year, age group and residence from.
				calculator2020.taxpayerProfile = csv6.bounds;
				calculator2020.incomeSheet = csv6.schedule;
				// deductionSheet now refers to the workbook's bounds2. The tierThree write after
				// calculate() therefore lands in the workbook, and the income report prints it as
				// the property Standard Deduction row.
				calculator2020.deductionSheet = csv6.bounds2;
				calculator2020.entries = csv6.periods;
				calculator2020.rentalSheet = csv6.pairs;
				// housePropertySheet receives the workbook's quotes object. The property rows of
				// the income report read bounds2, not quotes.
				calculator2020.housePropertySheet = csv6.quotes;
				calculator2020.salarySheet = csv6.rates;
				calculator2020.taxSummary = csv6.balances;
				calculator2020.chapterViaSheet = csv6.metrics;
				calculator2020.taxBreakupSheet = csv6.balanceSheet;
				// All inputs must be assigned before this call. Each read-back below takes
				// whatever calculate() left in a field, or the zero or empty string set above.
				calculator2020.calculate();

				// Results are copied back into the same workbook that came in. That workbook is
				// what this branch returns and what onPostExecute stores on the activity.
				csv6.totalIncome = calculator2020.grossIncome;
				// Field names on the two sides do not line up. Each assignment decides which
				// report row shows which calculator result; for example, the calculator's
				// totalIncome is printed as Total Exemption (B).
				csv6.totalExemption = calculator2020.totalIncome;
				csv6.totalDeductions = calculator2020.totalDeductions;
				csv6.netTaxableIncome = calculator2020.taxableIncome;
				csv6.taxRebate = calculator2020.deductionBase2;
				csv6.surcharge = calculator2020.surchargeAmount;
				csv6.cess = calculator2020.educationCess;
				csv6.taxToBePaid = calculator2020.taxPayable;
				csv6.taxRefund = calculator2020.taxRefund;
				csv6.resultDescription = calculator2020.report;
				csv6.salaryIncome = calculator2020.salaryIncome;
				csv6.propertyIncome = calculator2020.netRentalIncome;
				((DiscountTiers) calculator2020.deductionSheet).tierThree = calculator2020.rentStandardDeduction;
				csv6.rentalPropertyLoss = calculator2020.rentalLoss;
				csv6.capitalGainsIncome = calculator2020.shortTermSlabIncome;
				csv6.businessIncome = calculator2020.rentalIncome;
				csv6.agricultureIncome = calculator2020.otherSourcesIncome;
				csv6.otherSourcesIncome = calculator2020.salaryTotal;
				csv6.hraExemption = calculator2020.deductionCap;
				csv6.ltaExemption = calculator2020.interestCap;
				csv6.childrenEducationExemption = calculator2020.medicalCap;
				csv6.uniformExemption = calculator2020.section80eCap;
				csv6.conveyanceExemption = calculator2020.otherDeduction;
				csv6.section80cDeduction = calculator2020.chapterViaTotal;
				csv6.npsDeduction = calculator2020.exemptTotal;
				csv6.otherDeductions = calculator2020.chapterDeductions;
				csv6.standardDeduction = calculator2020.rebate;
				csv6.donationsPaid = calculator2020.totalSetOff;
				csv6.professionalTax = calculator2020.exemptIncome;
				// The calculator's taxCredit becomes the TDS row (L) that both liability formulas
				// subtract.
				csv6.tdsDeducted = calculator2020.taxCredit;
				csv6.lotteryTax = calculator2020.deductionBase;
				csv6.stcgTax15 = calculator2020.shortTermTax15;
				csv6.ltcgTax10 = calculator2020.longTermTax10;
				csv6.ltcgTax20 = calculator2020.longTermTax20;
				csv6.equityLtcgTax10 = calculator2020.stcgExcessTax;
				csv6.additionalTaxesTotal = calculator2020.taxOnGains;
				csv6.shortTermLanvaRa = calculator2020.stcgAt15;
				csv6.ltcgAt10Income = calculator2020.ltcgAt10;
				csv6.ltcgAt20Income = calculator2020.ltcgAt20;
				csv6.equityLtcgIncome = calculator2020.stcgAtSlab;
				csv6.shortTermCapitalLoss = calculator2020.shortTermLossCarried;
				csv6.longTermCapitalLoss = calculator2020.longTermLossCarried;
				csv6.slab1Tax = calculator2020.slabTax1;
				csv6.slab2Tax = calculator2020.slabTax2;
				csv6.slab3Tax = calculator2020.slabTax3;
				csv6.slab4Tax = calculator2020.slabTax4;
				csv6.totalTax = calculator2020.slabTaxAmount;
				// The cast requires calculate() to leave a BigDecimal, or null, in this field; any
				// other type throws ClassCastException. A positive value here turns on the
				// agriculture rows and the G formulas.
				csv6.agricultureTaxExemption = (BigDecimal) calculator2020.slab6Label;
				csv6.taxAfterAgricultureExemption = (BigDecimal) calculator2020.slab5Label;
				// The labels shift by one position: calculator slab0Label to slab3Label become
				// workbook slab1Label to slab4Label.
				csv6.slab1Label = calculator2020.slab0Label;
				csv6.slab2Label = calculator2020.slab1Label;
				csv6.slab3Label = calculator2020.slab2Label;
				// slab4Label is what the reports test with isEmpty, so it must not be null.
				csv6.slab4Label = calculator2020.slab3Label;
				// The return value is the input workbook, now carrying the results, not the
				// calculator object.
				return taxCalculators1[0];
			}
		}
	}

	/**
	 * AsyncTask calls this on the UI thread after doInBackground returns. Views are changed only
	 * here.
	 */
	@Override
	public final void onPostExecute(Object object) {
        // Branches on the same taskType as doInBackground; each cast below relies on the result
        // type that branch returned.
        switch (taskType) {
            // Share mode hands the Uri list on for sharing. An empty list still reaches the call
            // when no file was written.
            case 0:
				// The Uri list from case 0, possibly shorter than five if some files were not
				// written.
				ArrayList<Uri> list = (ArrayList<Uri>) object;
                // Read from the field when the task finishes, not when it was created.
                IncomeTaxFY2020Activity activity0 = activity;
                final String title = "Income Tax Calculator Reports";
                final ArrayList<Uri> uris = list;
                c5_2.shareReports(activity0, title, uris);
				break;
			// Table mode: rows built in the background are attached here, on the UI thread.
			case 1:
				// Holds exactly five row lists in the order built by buildReportRows: tax, capital
				// gains, income, exemptions, deductions.
				ArrayList list1 = (ArrayList) object;
				// The activity's five tables must already exist. Each loop adds to one table
				// without clearing it first.
				final IncomeTaxFY2020Activity activity1 = activity;
				// the five row lists fill the five report tables in order
				for (Object record : (ArrayList) list1.get(0)) {
					// The cast requires every element that ReportBuilder.addRows produced to be a
					// TableRow.
					activity1.firstTable.addView((TableRow) record);
				}
				for (Object record : (ArrayList) list1.get(1)) {
					activity1.secondTable.addView((TableRow) record);
				}
				for (Object record : (ArrayList) list1.get(2)) {
					activity1.thirdTable.addView((TableRow) record);
				}
				for (Object record : (ArrayList) list1.get(3)) {
					activity1.fourthTable.addView((TableRow) record);
				}
				for (Object record : (ArrayList) list1.get(4)) {
					// Deductions rows, list element 4, go to the fifth table.
					activity1.fifthTable.addView((TableRow) record);
				}
				// Only the first table is attached to the report layout here; the other four are
				// filled but not attached.
				activity1.reportLayout.removeAllViews();
				// The layout is cleared first, so the first table replaces whatever the layout
				// held.
				activity1.reportLayout.addView(activity1.firstTable);
				// Reset and calculate are enabled only after all five tables are filled.
				activity1.resetButton.setEnabled(true);
				activity1.calculateButton.setEnabled(true);
				break;
			// Calculation mode: the result is the input workbook, now carrying the calculated
			// fields.
			default:
	            final Workbook taxCalculator = (Workbook) object;
	            // Stored on the activity before anything else reads it. The results view and the
	            // table-mode task below both use this workbook.
	            activity.taxCalculator = (taxCalculator);
	            // Inflated with attachToRoot false so it takes resultsLayout's layout params, then
	            // added explicitly on the next line.
	            final View taxResultsView = activity.getLayoutInflater().inflate(R.layout.layout_it_fy2020_results, activity.resultsLayout, false);
	            // The inflated view is added to resultsLayout; this branch does not clear the
	            // layout first.
	            activity.resultsLayout.addView(taxResultsView);
	            // The lookups find the views inside the inflated layout, so the IDs must exist in
	            // that layout.
	            final TextView taxResultString = (TextView) taxResultsView.findViewById(R.id.textTaxToBePaidString);
	            final TextView taxResult = (TextView) taxResultsView.findViewById(R.id.textTaxToBePaid);
	            final TextView totalIncome = (TextView) taxResultsView.findViewById(R.id.textTotalIncome);
	            final TextView totalExemptions = (TextView) taxResultsView.findViewById(R.id.textTotalExemptions);
	            final TextView totalDeductions = (TextView) taxResultsView.findViewById(R.id.textTotalDeductions);
	            final TextView textResultsDescription = (TextView) taxResultsView.findViewById(R.id.textResultsDescription);
	            final Button buttonIncomeTaxEmail = (Button) taxResultsView.findViewById(R.id.buttonIncomeTaxEmail);
	            // Same rule as the reports: a strictly positive refund is shown as a refund, and
	            // anything else shows the amount to be paid.
	            if (activity.taxCalculator.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
	                taxResultString.setText("Tax Refund");
	                // The amount is formatted by CurrencyFormatter after a leading " Rs. " prefix,
	                // the same text used for the totals below.
	                taxResult.setText(" Rs. " + CurrencyFormatter.format(activity.taxCalculator.taxRefund));
	            }
	            else {
	                taxResultString.setText("Tax to be Paid");
	                taxResult.setText(" Rs. " + CurrencyFormatter.format(activity.taxCalculator.taxToBePaid));
	            }
	            // Total income, exemption and deductions come from the fields that the calculation
	            // branch filled.
	            totalIncome.setText(" Rs. " + CurrencyFormatter.format(activity.taxCalculator.totalIncome));
	            totalExemptions.setText(" Rs. " + CurrencyFormatter.format(activity.taxCalculator.totalExemption));
	            totalDeductions.setText(" Rs. " + CurrencyFormatter.format(activity.taxCalculator.totalDeductions));
	            // Shows the calculator's report text, which is an empty string if calculate() left
	            // it unchanged.
	            textResultsDescription.setText(activity.taxCalculator.resultDescription);
	            // The listener is built from the activity and the value 3, and is attached to the
	            // email button of this inflated view.
	            buttonIncomeTaxEmail.setOnClickListener(new IncomeTaxFY2020ClickListener(activity, 3));
	            i4_2.loadBanner(taxResultsView.findViewById(R.id.adViewMediumRect));
				// Table rows are built only after a calculation finishes, and from the workbook it
				// just filled. A type 1 task started before the results are stored would print the
				// zeroed values.
				final IncomeTaxFY2020ReportTask reportTask = new IncomeTaxFY2020ReportTask(1);
				// The new task reads activity in both of its methods, so it is assigned before
				// execute.
				reportTask.activity = activity;
				// The array must be typed Workbook[], not Object[]. doInBackground casts its
				// params straight to Workbook[] and reads only element 0.
				final Workbook[] taxCalcArr = new Workbook[1];
				// The same workbook object that was just stored, not a copy, so the rows show the
				// values of this calculation.
				taxCalcArr[0] = activity.taxCalculator;
				// Table building runs in the background; the rows are attached to the tables in
				// this new task's own onPostExecute.
				reportTask.execute(taxCalcArr);

				break;
        }
    }
}
