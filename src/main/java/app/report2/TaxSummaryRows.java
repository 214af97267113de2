/*
 * Builds the TableRows for the tax result screen from a Scenario. The rows are a results row, the
 * refund or payable amount, then total income, exemptions and deductions with dividers between
 * them, followed by one bold row of numbered sentences about carried-forward losses and a closing
 * divider. While the rows are being added, the sentence text grows in output. It starts with the
 * refund or payable sentence and then adds one sentence for each of the three kinds of loss.
 * ReportRowFactory supplies the ready-made rows, while the spacer and the final text row are built
 * here.
 */
package app.report2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TableRow;
import android.widget.TextView;

import app.finance.CommonValues;
import money.MoneyMath;
import app.model.Scenario;
import app.text.TextBuilders;
import app.format.CurrencyFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class TaxSummaryRows {

    /**
     * Same colour as ReportConstants.TABLE_STYLE; here it colours the closing text row.
     */
    public static final int TABLE_STYLE = CommonValues.primaryColor;

    /** Builds the tax summary rows: refund or tax payable, totals and carried-forward losses. */
    public static ArrayList buildTaxSummary(Context ctx, Scenario scenario) {

        ArrayList rowList = new ArrayList<>();

        rowList.add(ReportRowFactory.createResultsRow(ctx));

        // Tax refund or to-be-paid
        String output;
        // compareTo returns -1, 0 or 1, so only a refund above zero takes this branch. A zero
        // refund shows "Tax to be Paid" with taxPayable.
        if (scenario.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
            rowList.add(ReportRowFactory.createLabelRow(ctx, "Tax Refund"));
            rowList.add(ReportRowFactory.createColoredTextRow(Color.GREEN, ctx, " Rs. " + CurrencyFormatter.formatAmount(scenario.taxRefund)));
            StringBuilder sb = new StringBuilder("1) You will get Income Tax Refund amount of Rs. ");
            // output begins as the first numbered sentence, and the two line breaks set it apart
            // from sentence 2.
            output = MoneyMath.appendAmount(scenario.taxRefund, sb, "\n\n");
        } else {
            rowList.add(ReportRowFactory.createLabelRow(ctx, "Tax to be Paid"));
            rowList.add(ReportRowFactory.createColoredTextRow(Color.RED, ctx, " Rs. " + CurrencyFormatter.formatAmount(scenario.taxPayable)));
            StringBuilder sb = new StringBuilder("1) You need to pay Income Tax amount of Rs. ");
            output = MoneyMath.appendAmount(scenario.taxPayable, sb, "\n\n");
        }
        rowList.add(ReportRowFactory.createDividerRow(ctx));

        // Total Income
        rowList.add(ReportRowFactory.createLabelRow(ctx, "Total Income"));
        rowList.add(ReportRowFactory.createLabelRow(ctx, " Rs. " + CurrencyFormatter.formatAmount(scenario.grossTotalIncome)));
        rowList.add(ReportRowFactory.createDividerRow(ctx));

        // Total Exemptions
        rowList.add(ReportRowFactory.createLabelRow(ctx, "Total Exemptions"));
        rowList.add(ReportRowFactory.createLabelRow(ctx, " Rs. " + CurrencyFormatter.formatAmount(scenario.totalExemptions)));
        rowList.add(ReportRowFactory.createDividerRow(ctx));

        // Total Deductions
        rowList.add(ReportRowFactory.createLabelRow(ctx, "Total Deductions"));
        rowList.add(ReportRowFactory.createLabelRow(ctx, " Rs. " + CurrencyFormatter.formatAmount(scenario.totalDeductions)));

        // Spacer row with a wrap-content cell
        TableRow.LayoutParams lp5 = new TableRow.LayoutParams();
        // An empty TextView sized to wrap its content forms the only cell of this row, which sits
        // between the deductions and the loss text.
        lp5.width = TableRow.LayoutParams.WRAP_CONTENT;
        lp5.height = TableRow.LayoutParams.WRAP_CONTENT;
        TableRow tr5 = new TableRow(ctx);
        TextView tv5 = new TextView(ctx);
        tv5.setLayoutParams(lp5);
        tr5.addView(tv5);
        rowList.add(tr5);

        // Carry-forward losses
        if (scenario.housePropertyLoss.compareTo(BigDecimal.ZERO) == 0) {
            output += "2) You don't have any Rental Property Income Loss to be carried forward for next financial years. \n\n";
        } else {
            StringBuilder s = TextBuilders.of(output, "2) You have Rental Property Income loss of Rs.");
            output = MoneyMath.appendAmount(scenario.housePropertyLoss, s, " to be carried forward for next financial years. \n\n");
        }
        if (scenario.shortTermLossCarriedForward.compareTo(BigDecimal.ZERO) == 0) {
            output += "3) You don't have any Short Term Capital Loss (STCL) to be carried forward for next financial years. \n\n";
        } else {
            StringBuilder s = TextBuilders.of(output, "3) You have Short Term Capital Loss (STCL) of Rs.");
            output = MoneyMath.appendAmount(scenario.shortTermLossCarriedForward, s, " to be carried forward for next financial years. \n\n");
        }
        if (scenario.longTermLossCarriedForward.compareTo(BigDecimal.ZERO) == 0) {
            // The last sentence has no trailing line breaks, so the text ends on it.
            output += "4) You don't have any Long Term Capital Loss (LTCL) to be carried forward for next financial years.";
        } else {
            StringBuilder s = TextBuilders.of(output, "4) You have Long Term Capital Loss (LTCL) of Rs.");
            output = MoneyMath.appendAmount(scenario.longTermLossCarriedForward, s, " to be carried forward for next financial years.");
        }

        // Last row: carry-forward text
        TableRow.LayoutParams params = new TableRow.LayoutParams();
        // A span of 1 keeps the text within the row's single column.
        params.span = 1;
        TableRow row = new TableRow(ctx);
        row.setPadding(0, 0, 0, 1);
        row.setBackgroundColor(Color.WHITE);
        TextView tView = new TextView(ctx);
        // Multi-line mode lets the four numbered sentences and their line breaks show in full.
        tView.setSingleLine(false);
        tView.setPadding(2, 2, 2, 2);
        tView.setTypeface(null, Typeface.BOLD);
        tView.setLayoutParams(params);

        // tView gets TABLE_STYLE as its colour and the finished output as its text, and then joins
        // row.
        TableViews.setColoredTextRow(tView, TABLE_STYLE, output, row, tView);
        rowList.add(row);

        // Trailing divider
        rowList.add(ReportRowFactory.createDividerRow(ctx));

        // The rows are returned in display order, starting with the results row and ending with
        // the divider.
        return rowList;
    }
}
