/*
 * Computes a five-year monthly-interest schedule for a deposit and turns it into results, tables,
 * charts or shareable HTML, as a background task whose int mode picks the job. Mode 0 writes
 * yearly and monthly HTML reports and shares their file URIs, mode 1 builds pie and line chart
 * data, mode 2 builds yearly and monthly TableRow lists, and any other mode runs calculate. The
 * default mode's onPostExecute stores the filled AccountSummary on the activity, then starts a
 * mode 2 task and a mode 1 task on it, so the table and chart jobs read the fields calculate
 * fills. The activity field must be set before execute, because later steps read it. Each
 * doInBackground result is a plain Object that onPostExecute casts back according to the same
 * mode.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.POMISActivity;

import app.model.AccountSummary;
import app.model.MarginSet;
import app.model.PriceSet;

import app.listeners.PomisClickListener;

import app.finance.CommonValues;

import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableViews;
import app.report2.ReportBuilder;

import app.html.HtmlText;
import app.format.CurrencyFormatter;
import app.util.DecimalParser;

import base.BaseActivity;

import app.chart.ChartView;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.ChartSeries;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class PomisReportTask extends AsyncTask<AccountSummary, Void, Object> {
	/**
	 * Fixed at construction and checked in all three lifecycle methods: 0, 1 and 2 select their
	 * own branches, and every other value falls to the calculation branch.
	 */
	public final int mode;

	/**
	 * Not set by the constructor, so callers assign it before execute; every mode reads it in
	 * onPostExecute, and modes 0, 1 and 2 also read it in doInBackground.
	 */
	public POMISActivity activity;

	public PomisReportTask(final int mode) {
		this.mode = mode;
	}

	@Override
	public void onPreExecute() {
		switch (mode) {
			case 1:
				break;
			default:
				super.onPreExecute();
		}
	}

	@Override
	public final Object doInBackground(final AccountSummary... summary) {
		switch (mode) {
			case 0: {
				final var activity = this.activity;
				// Holds only the URIs that CompatUtils.write returned as non-null, so it can end
				// up with zero, one or two entries.
				var result = new ArrayList<Uri>();
				StringBuilder builder = new StringBuilder();
				final var yearlyData = summary[0];
				ReportPages.appendMisPageStart(builder, "YEARLY");
				builder.append("<table border=\"1\" align=\"center\">");
				builder.append("<tr>");
				// The body is empty: the update expression passes each ReportPages.yearlyColumns
				// entry to appendCellNext with step 1 and takes the next i from its return.
				for (int i = 0; i < 4; i = TableViews.appendCellNext(new StringBuilder("<th>"), ReportPages.yearlyColumns[i], "</th>", builder, i, 1)) {
				}
				builder.append("</tr>");
				final var expenseLines = yearlyData.expenseLines;
				final int expenseCount = expenseLines.size();
				// Row label for the yearly table; it starts at 1 and is replaced by the return of
				// appendAmountCellNext after each row.
				int year = 1;
				for (int index = 0; index < expenseCount; index++) {
					final var eachLine = expenseLines.get(index);
					// Each row carries the year, listPrice, netPrice and wholesalePrice in the
					// order of the four header columns, and the StringBuilder each call returns is
					// passed to the next call.
					StringBuilder cell = TableViews.appendNumberCell(year, HtmlText.appendAndStart(builder, "<tr>", "<td align=\"right\">"), "</td>",
							builder, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(eachLine.listPrice, cell, "</td>", builder, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(eachLine.netPrice, cell, "</td>", builder, "<td align=\"right\">");
					year = TableViews.appendAmountCellNext(eachLine.wholesalePrice, cell, "</td>", builder, "</tr>", year, 1);
				}
				builder.append("</table>");
				ReportPages.appendFooter(builder);
				// A null URI from a failed write is skipped rather than shared.
				var uri = CompatUtils.write(activity, "po_mis_yearly_report.html", builder.toString());
				if (uri != null) {
					result.add(uri);
				}
				builder = new StringBuilder();
				// The same summary object as yearlyData; the monthly table is built from its
				// incomeLines instead.
				final var monthlyData = summary[0];
				ReportPages.appendMisPageStart(builder, "MONTHLY");
				builder.append("<table border=\"1\" align=\"center\">");
				builder.append("<tr>");
				for (int i = 0; i < 4; i = TableViews.appendCellNext(new StringBuilder("<th>"), ReportPages.monthlyColumns[i], "</th>", builder, i, 1)) {
				}
				builder.append("</tr>");
				final var incomeLines = monthlyData.incomeLines;
				final int incomeCount = incomeLines.size();
				// rowNumber restarts for each year, yearNumber labels the End of Year rows, and
				// monthNumber counts every month across the whole list.
				int rowNumber = 1;
				int yearNumber = 1;
				int monthNumber = 1;
				for (final var eachLine : incomeLines) {
					builder.append("<tr>");
					builder.append("<td align=\"right\">" + rowNumber + "</td>");
					StringBuilder cell = new StringBuilder("<td align=\"right\">");
					cell = TableViews.appendAmountCell(eachLine.marginOne, cell, "</td>", builder, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(eachLine.marginTwo, cell, "</td>", builder, "<td align=\"right\">");
					// a year ends every 12 months or at the last month
					if (TableViews.appendAmountCellRemainder(eachLine.marginFive, cell, "</td>", builder, "</tr>", monthNumber, 12) == 0
							|| monthNumber == incomeCount) {
						// The remainder call sits on the left of the || in the condition above, so
						// it runs for every month and writes that month's last cell; with the
						// operands swapped it would be skipped on the final month. With 60 months
						// this row appears after months 12, 24, 36, 48 and 60; with 18 it appears
						// after 12 and 18.
						TableViews.appendNumberedText(builder, "<tr>", "<td align=\"center\" colspan=\"4\">End of Year - ", yearNumber, "</td>");
						builder.append("</tr>");
						yearNumber++;
						// Set to 0 so the increment below numbers the next year's first month as
						// 1.
						rowNumber = 0;
					}
					rowNumber++;
					monthNumber++;
				}
				builder.append("</table>");
				ReportPages.appendFooter(builder);
				uri = CompatUtils.write(activity, "po_mis_monthly_report.html", builder.toString());
				if (uri != null) {
					result.add(uri);
				}
				return result;
			}
			case 1:
				// Returns two lists, pie items first and line items second, which the mode 1
				// branch of onPostExecute unpacks by index.
				return buildPieChart(activity, summary[0]);
			case 2:
				return buildTables(activity, summary[0]);
			default:
				// calculate fills and returns the same AccountSummary it was given.
				return calculate(summary[0]);
		}
	}

	@Override
	public final void onPostExecute(final Object result) {
		switch (mode) {
			case 0:
				// The cast matches the ArrayList of URIs built in the mode 0 branch.
				c5_2.shareReports(activity, "Post Office MIS Calculator Reports", (ArrayList<Uri>) result);
				break;
			case 1: {
				final var charts = (ArrayList<ArrayList<Object>>) result;
				final POMISActivity activity = this.activity;
				// Each item list holds a header TextView, the chart data and its config at indexes
				// 0, 1 and 2, the order in which buildPieChart adds them.
				final ArrayList<Object> pieItems = charts.get(0);
				final TextView pieHeader = (TextView) pieItems.get(0);
				final ChartView pieChart = i4_2.pieChartView(activity, (PieChartData) pieItems.get(1), (PieChartConfig) pieItems.get(2));
				activity.percentageLayout.addView(pieHeader);
				activity.percentageLayout.addView(pieChart);
				final ArrayList<Object> lineItems = charts.get(1);
				final TextView lineHeader = (TextView) lineItems.get(0);
				final ChartView lineChart = i4_2.lineChartView(activity, (LineChartData) lineItems.get(1), (LineChartConfig) lineItems.get(2));
				activity.growthLayout.addView(lineHeader);
				activity.growthLayout.addView(lineChart);
				// Only percentageLayout is attached to graphLayout here; growthLayout is filled
				// but left detached, and both radios are enabled once both charts exist.
				activity.graphLayout.addView(activity.percentageLayout);
				activity.percentageRadio.setEnabled(true);
				activity.growthRadio.setEnabled(true);
				break;
			}
			case 2: {
				final var tables = (ArrayList<ArrayList<TableRow>>) result;
				final POMISActivity activity = this.activity;
				// Index 0 holds the yearly rows, including the title, header and footer rows, and
				// index 1 holds the monthly rows, as buildTables adds them.
				for (final TableRow row : tables.get(0)) {
					activity.yearTable.addView(row);
				}
				for (final TableRow row : tables.get(1)) {
					activity.monthTable.addView(row);
				}
				// reportLayout is cleared so the yearly table becomes its only child, and
				// yearRadio is checked to match that view.
				activity.reportLayout.removeAllViews();
				activity.reportLayout.addView(activity.yearTable);
				activity.yearRadio.setChecked(true);
				activity.calculateButton.setEnabled(true);
				activity.resetButton.setEnabled(true);
				activity.yearRadio.setEnabled(true);
				activity.monthRadio.setEnabled(true);
				break;
			}
			default: {
				final POMISActivity activity = this.activity;
				// Stored before the follow-up tasks start, because they are given this same
				// object.
				activity.calculator = (AccountSummary) result;
				final View view = activity.getLayoutInflater().inflate(R.layout.layout_po_mis_results, activity.resultsLayout, false);
				activity.resultsLayout.addView(view);
				final TextView textMonthlyInterest = (TextView) view.findViewById(R.id.textMonthlyInterest);
				final TextView textTotalInterest = (TextView) view.findViewById(R.id.textTotalInterest);
				final TextView textTotalAmount = (TextView) view.findViewById(R.id.textTotalAmount);
				final TextView textResultsDescription = (TextView) view.findViewById(R.id.textResultsDescription);
				final View buttonEmail = (Button) view.findViewById(R.id.buttonEmail);
				// As set by calculate, incomeTotal is the interest paid each month, expenseTotal
				// the total interest and netIncome the maturity total.
				textMonthlyInterest.setText(CurrencyFormatter.formatCurrency(activity.calculator.incomeTotal));
				textTotalInterest.setText(CurrencyFormatter.formatCurrency(activity.calculator.expenseTotal));
				textTotalAmount.setText(CurrencyFormatter.formatCurrency(activity.calculator.netIncome));
				textResultsDescription.setText(activity.calculator.accountName);
				buttonEmail.setOnClickListener(new PomisClickListener(activity, 2));
				i4_2.loadBanner(view.findViewById(R.id.adViewMediumRect));
				// Each follow-up task gets the activity before execute, because its doInBackground
				// reads that field; both start only after the results view has been added.
				final PomisReportTask tableTask = new PomisReportTask(2);
				tableTask.activity = activity;
				tableTask.execute(new AccountSummary[]{activity.calculator});
				final PomisReportTask chartTask = new PomisReportTask(1);
				chartTask.activity = activity;
				chartTask.execute(new AccountSummary[]{activity.calculator});
			}
		}
	}

	private void doNothing() {

	}

	/**
	 * Builds a pie of the deposit and interest shares and a yearly growth line chart, each as a
	 * header TextView, data and config, and returns them as two lists.
	 */
	private ArrayList<ArrayList<Object>> buildPieChart(final POMISActivity activity, final AccountSummary data) {
		var result = new ArrayList<ArrayList<Object>>();
		final BaseActivity context = activity;
		var bgColor = context.getResources().getColor(R.color.graph_background_color);
		var headerColor = context.getResources().getColor(R.color.graph_header_color);
		var labelColor = context.getResources().getColor(R.color.graph_label_color);
		var textSize = context.getResources().getDimension(R.dimen.graph_labels_text_size);
		var borderColor = context.getResources().getColor(R.color.table_border);
		var pieColors = new int[2];
		pieColors[0] = context.getResources().getColor(R.color.deposit_legend);
		pieColors[1] = context.getResources().getColor(R.color.interest_legend);
		var maturityColor = context.getResources().getColor(R.color.maturity_legend);
		var pieItems = new ArrayList<Object>();
		var pieLegend = new String[2];
		// budgetTotal and varianceTotal hold the percentages calculate derives. A deposit of
		// 100000 earning 33000 interest gives about 75.19 and 24.81, so the first legend reads
		// "Deposit - 75.19%".
		final double totalDeposit = data.budgetTotal.doubleValue();
		final double totalPercent = data.varianceTotal.doubleValue();
		pieLegend[0] = "Deposit";
		pieLegend[0] += " - ";
		pieLegend[0] += totalDeposit;
		pieLegend[0] += "%";
		pieLegend[1] = "Interest";
		pieLegend[1] += " - ";
		pieLegend[1] += totalPercent;
		pieLegend[1] += "%";
		var pieConfig = new PieChartConfig();
		var pieData = new PieChartData();
		pieData.add(pieLegend[0], totalDeposit);
		pieData.add(pieLegend[1], totalPercent);
		// Slice colors are added in the same order as the data, deposit first and interest second,
		// so each legend lines up with its color.
		for (int p = 0; p < 2; p++) {
			final var pieSlice = new PieSlice();
			pieSlice.color = pieColors[p];
			pieSlice.displayChartValues = false;
			pieConfig.addSeriesRenderer(pieSlice);
		}
		pieConfig.applyBackgroundColor = true;
		pieConfig.backgroundColor = bgColor;
		pieConfig.panEnabled = false;
		pieConfig.showLabels = true;
		pieConfig.showLegend = true;
		pieConfig.labelsColor = labelColor;
		pieConfig.labelsTextSize = textSize;
		pieConfig.legendTextSize = textSize;
		pieConfig.startAngle = 180.0f;
		pieConfig.fitLegend = true;
		var header = new TextView(context);
		header.setBackgroundColor(bgColor);
		header.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		header.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
		header.setTextColor(headerColor);
		header.setPadding(16, 16, 16, 16);
		header.setText("Returns Percentage");
		pieItems.add(header);
		pieItems.add(pieData);
		pieItems.add(pieConfig);
		result.add(pieItems);
		var lineItems = new ArrayList<Object>();
		var depositData = new ChartSeries("Deposit");
		var interestData = new ChartSeries("Interest");
		var maturityData = new ChartSeries("Total");
		// Every series starts at (0, 0), so the lines rise from the origin before the first year's
		// point.
		depositData.add(0, 0);
		interestData.add(0, 0);
		maturityData.add(0, 0);
		var expenseLines = data.expenseLines;
		final int expenseCount = expenseLines.size();
		int growthPeriod = 1;
		// Each year adds one point per series: the deposit line stays flat at openingTotal, the
		// interest line follows the cumulative wholesalePrice, and the total line takes
		// retailPrice through g1_2.addPoint, whose return becomes the next growthPeriod.
		for (final var eachLine : expenseLines) {
			final double period = growthPeriod;
			depositData.add(period, DecimalParser.toChartValue(data.openingTotal));
			interestData.add(period, DecimalParser.toChartValue(eachLine.wholesalePrice));
			growthPeriod = g1_2.addPoint(eachLine.retailPrice, maturityData, period, growthPeriod, 1);
		}
		var lineChartData = g1_2.lineChartData(depositData, interestData, maturityData);
		var seriesStyle = new LineSeriesStyle();
		// The line colors reuse the pie colors, so deposit and interest match across both charts,
		// while the total line gets maturityColor.
		seriesStyle.color = pieColors[0];
		seriesStyle.lineWidth = 2.0f;
		var seriesStyle1 = new LineSeriesStyle();
		seriesStyle1.color = pieColors[1];
		seriesStyle1.lineWidth = 2.0f;
		var seriesStyle2 = new LineSeriesStyle();
		seriesStyle2.color = maturityColor;
		seriesStyle2.lineWidth = 2.0f;
		var config = new LineChartConfig();
		config.applyBackgroundColor = true;
		config.backgroundColor = bgColor;
		config.marginsColor = bgColor;
		config.axesColor = labelColor;
		config.titleColor = labelColor;
		config.labelsColor = labelColor;
		config.xLabelsColor = labelColor;
		config.yLabelsColors[0] = labelColor;
		// One more than the number of yearly lines, so five years give an X range that ends at 6.
		config.setXAxisMax(expenseCount + 1, 0);
		config.showGridX = true;
		config.showGridY = true;
		config.setGridColor(borderColor);
		config.panXEnabled = false;
		config.panYEnabled = false;
		config.zoomXEnabled = false;
		config.zoomYEnabled = false;
		config.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
		config.chartTitleTextSize = textSize;
		config.axisTitleTextSize = textSize;
		config.labelsTextSize = textSize;
		config.legendTextSize = textSize;
		config.yLabelsAlign = Paint.Align.LEFT;
		config.yLabelsPadding = -5;
		config.updateLabelLayout();
		config.yLabelsVerticalPadding = -1;
		config.xLabelsPadding = 1;
		config.fitLegend = true;
		config.addSeriesRenderer(seriesStyle);
		config.addSeriesRenderer(seriesStyle1);
		config.addSeriesRenderer(seriesStyle2);
		header = new TextView(context);
		header.setBackgroundColor(bgColor);
		header.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		header.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Headline6);
		header.setTextColor(headerColor);
		header.setPadding(16, 16, 16, 16);
		header.setText("Growth Trend");
		lineItems.add(header);
		lineItems.add(lineChartData);
		lineItems.add(config);
		result.add(lineItems);
		return result;
	}

	/**
	 * Returns two lists of rows: the yearly table at index 0 and the monthly table, split into
	 * yearly blocks, at index 1.
	 */
	private ArrayList<ArrayList<TableRow>> buildTables(final BaseActivity activity, final AccountSummary data) {
		final var result = new ArrayList<ArrayList<TableRow>>(2);
		var context = activity.getResources();
		var reportColor = context.getColor(R.color.report_header_text_color);
		var headerColor = context.getColor(R.color.table_header_text_color);
		var textColor = context.getColor(R.color.table_cell_text_color);
		var footerColor = context.getColor(R.color.table_footer_text_color);
		var tableRows = new ArrayList<TableRow>();
		var headers = ReportBuilder.rdYearlyHeaders;
		// The column count comes from the second header row, and the title row spans that many
		// cells.
		final int cellCount = headers[1].length;
		TableRow.LayoutParams layoutParam;
		TableRow tableRow;
		// first row is the title, second row the column headers
		for (int h = 0; h < 2; h++) {
			tableRow = new TableRow(activity);
			if (h == 0) {
				layoutParam = new TableRow.LayoutParams();
				layoutParam.span = cellCount;
				TextView tableLabel = new TextView(activity);
				tableLabel.setLayoutParams(layoutParam);
				tableLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
				tableLabel.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
				tableLabel.setTextColor(reportColor);
				tableLabel.setPadding(16, 0, 16, 32);
				tableLabel.setText(headers[h][0]);
				tableRow.addView(tableLabel);
			} else {
				for (int c = 0; c < cellCount; c++) {
					TextView tableLabel = new TextView(activity);
					tableLabel.setBackgroundResource(R.drawable.custom_table_header);
					tableLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
					tableLabel.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
					tableLabel.setTextColor(headerColor);
					tableLabel.setText(headers[h][c]);
					tableRow.addView(tableLabel);
				}
			}
			tableRows.add(tableRow);
		}

		final var expenseLines = data.expenseLines;
		// r is the year shown in column 0, and its parity picks the alternating background, with
		// odd rows first.
		int r = 1;
		for (final var eachLine : expenseLines) {
			tableRow = new TableRow(activity);
			int rowBackground = r % 2 == 0 ? R.drawable.custom_table_even_row :
					R.drawable.custom_table_odd_row;
			for (int c = 0; c < cellCount; c++) {
				TextView tableColumn = new TextView(activity);
				tableColumn.setBackgroundResource(rowBackground);
				tableColumn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
				tableColumn.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
				tableColumn.setTextColor(textColor);
				// Only columns 0 to 3 receive text; any further header columns stay empty.
				if (c == 0) {
					tableColumn.setText(String.valueOf(r));
				} else if (c == 1) {
					tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.listPrice));
				} else if (c == 2) {
					tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.netPrice));
				} else if (c == 3) {
					tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.wholesalePrice));
				}
				tableRow.addView(tableColumn);
			}
			tableRows.add(tableRow);
			r++;
		}

		// The footer shows openingTotal, then expenseTotal twice. With data from calculate, the
		// yearly netPrice values add up to the total interest and the last wholesalePrice equals
		// it, so both columns match.
		tableRow = new TableRow(activity);
		for (int c = 0; c < cellCount; c++) {
			TextView tableColumn = new TextView(activity);
			tableColumn.setBackgroundResource(R.drawable.custom_table_footer);
			tableColumn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
			tableColumn.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
			tableColumn.setTextColor(footerColor);
			if (c == 0) {
				tableColumn.setText("Total");
			} else if (c == 1) {
				tableColumn.setText(CurrencyFormatter.formatAmount(data.openingTotal));
			} else if (c == 2) {
				tableColumn.setText(CurrencyFormatter.formatAmount(data.expenseTotal));
			} else if (c == 3) {
				tableColumn.setText(CurrencyFormatter.formatAmount(data.expenseTotal));
			}
			tableRow.addView(tableColumn);
		}
		tableRows.add(tableRow);
		result.add(tableRows);

		headers = ReportBuilder.rdMonthlyHeaders;
		final int monthlyCount = headers[1].length;
		tableRows = new ArrayList<TableRow>();
		tableRow = new TableRow(activity);
		layoutParam = new TableRow.LayoutParams();
		layoutParam.span = monthlyCount;
		TextView tableLabel = new TextView(activity);
		tableLabel.setLayoutParams(layoutParam);
		tableLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		tableLabel.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Headline6);
		tableLabel.setTextColor(reportColor);
		tableLabel.setText("Monthly Report");
		tableRow.addView(tableLabel);
		tableRows.add(tableRow);
		// An empty single-cell row that acts as a spacer below the title.
		tableRow = new TableRow(activity);
		TextView tableColumn = new TextView(activity);
		tableColumn.setText("");
		tableRow.addView(tableColumn);
		tableRows.add(tableRow);
		// True at the start and again after each year's footer, so every year block gets its own
		// pair of header rows.
		var needHeader = true;
		final var incomeLines = data.incomeLines;
		final int incomeCount = incomeLines.size();
		int rowNumber = 1;
		int rowCount = 1;
		int yearCount = 1;
		for (final var eachLine : incomeLines) {
			if (needHeader) {
				for (int h = 0; h < 2; h++) {
					tableRow = new TableRow(activity);
					if (h == 0) {
						layoutParam = new TableRow.LayoutParams();
						layoutParam.span = monthlyCount;
						TextView mTableLabel = new TextView(activity);
						mTableLabel.setLayoutParams(layoutParam);
						mTableLabel.setBackgroundResource(R.drawable.custom_table_header);
						mTableLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
						mTableLabel.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
						mTableLabel.setTextColor(headerColor);
						// The block title is headers[0][0] followed by yearCount, so the second
						// block ends in 2.
						mTableLabel.setText(new StringBuilder().append(headers[h][0]).append(yearCount).toString());
						tableRow.addView(mTableLabel);
					} else {
						for (int c = 0; c < monthlyCount; c++) {
							TextView mTableLabel = new TextView(activity);
							mTableLabel.setBackgroundResource(R.drawable.custom_table_header);
							mTableLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
							mTableLabel.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
							mTableLabel.setTextColor(headerColor);
							mTableLabel.setText(headers[h][c]);
							tableRow.addView(mTableLabel);
						}
						// Cleared only after the column-header row has been added, so both header
						// rows are emitted for a block.
						needHeader = false;
					}
					tableRows.add(tableRow);
				}
			}
			tableRow = new TableRow(activity);
			int rowBackground = rowNumber % 2 == 0 ? R.drawable.custom_table_even_row :
					R.drawable.custom_table_odd_row;
			for (int c = 0; c < monthlyCount; c++) {
				tableColumn = new TextView(activity);
				tableColumn.setBackgroundResource(rowBackground);
				tableColumn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
				tableColumn.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Body2);
				tableColumn.setTextColor(textColor);
				if (c == 0) {
					tableColumn.setText(String.valueOf(rowNumber));
				} else if (c == 1) {
					tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.marginOne));
				} else if (c == 2) {
					tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.marginTwo));
				} else if (c == 3) {
					tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.marginFive));
				}
				tableRow.addView(tableColumn);
			}
			tableRows.add(tableRow);

			// a year ends every 12 months or at the last month
			if ((rowCount % 12) == 0 || rowCount == incomeCount) {
				// The footer reads marginThree, marginFour and marginFive from the year's last
				// month, which calculate fills with that year's deposit, that year's accumulated
				// interest and the running interest, so the row shows year totals. A list of 18
				// months closes its second block at month 18.
				needHeader = true;
				tableRow = new TableRow(activity);
				for (int c = 0; c < monthlyCount; c++) {
					tableColumn = new TextView(activity);
					tableColumn.setBackgroundResource(R.drawable.custom_table_footer);
					tableColumn.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.RIGHT);
					tableColumn.setTextAppearance(activity, R.style.TextAppearance_MaterialComponents_Subtitle2);
					tableColumn.setTextColor(footerColor);
					if (c == 0) {
						tableColumn.setText("Total");
					} else if (c == 1) {
						tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.marginThree));
					} else if (c == 2) {
						tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.marginFour));
					} else if (c == 3) {
						tableColumn.setText(CurrencyFormatter.formatAmount(eachLine.marginFive));
					}
					tableRow.addView(tableColumn);
				}
				tableRows.add(tableRow);

				tableRow = new TableRow(activity);
				tableColumn = new TextView(activity);
				tableColumn.setText("");
				tableRow.addView(tableColumn);
				tableRows.add(tableRow);
				yearCount++;
				// Reset so the next year's months are numbered from 1, while rowCount keeps
				// counting across the whole list.
				rowNumber = 0;
			}
			rowNumber++;
			rowCount++;
		}
		result.add(tableRows);
		return result;
	}

	/**
	 * Fills the given AccountSummary in place and returns it: 60 monthly MarginSet lines, 5 yearly
	 * PriceSet lines, totals and percentages.
	 */
	private AccountSummary calculate(final AccountSummary data) {
		final BigDecimal zero = BigDecimal.ZERO;
		var lines = new ArrayList<MarginSet>();
		var expenseLines = new ArrayList<PriceSet>();
		// The monthly interest below is openingTotal times closingTotal divided by
		// CommonValues.twelveHundred, kept at 8 decimal places.
		final BigDecimal openingTotal = data.openingTotal;
		// interest paid out every month on the deposit
		final BigDecimal interestPerMonth = openingTotal.multiply(data.closingTotal).divide(CommonValues.twelveHundred, 8, CommonValues.roundingMode);
		BigDecimal totalInterest = zero;
		BigDecimal maturityTotal = openingTotal;
		// the deposit is shown only in the first month and in the first year
		BigDecimal monthDeposit = maturityTotal;
		BigDecimal yearDeposit = monthDeposit;
		// Five years of twelve months each. At 550 interest per month on 100000, total interest
		// reaches 33000 and maturityTotal reaches 133000.
		for (var c = 1; c <= 5; c++) {
			BigDecimal interestDue = zero;
			for (var m = 1; m <= 12; m++) {
				interestDue = interestDue.add(interestPerMonth);
				totalInterest = totalInterest.add(interestPerMonth);
				maturityTotal = maturityTotal.add(interestPerMonth);
				var line = new MarginSet();
				line.marginOne = monthDeposit;
				line.marginTwo = interestPerMonth;
				line.marginThree = yearDeposit;
				// interestDue restarts each year while totalInterest never does, so in that
				// example month 12 of year 2 shows 6600 for the year and 13200 overall.
				line.marginFour = interestDue;
				line.marginFive = totalInterest;
				lines.add(line);
				// Zeroed after the first month, so marginOne is non-zero only on the very first
				// line.
				monthDeposit = BigDecimal.ZERO;
			}
			var valueLine = new PriceSet();
			valueLine.listPrice = yearDeposit;
			valueLine.netPrice = interestDue;
			valueLine.wholesalePrice = totalInterest;
			valueLine.retailPrice = maturityTotal;
			expenseLines.add(valueLine);
			// Zeroed after the first year, so listPrice, and marginThree for every month of year
			// 1, are the only places the deposit appears.
			yearDeposit = BigDecimal.ZERO;
		}
		final RoundingMode roundingMode = CommonValues.roundingMode;
		final RoundingMode resultRoundingMode = CommonValues.defaultRounding;
		// Each share is divided at 8 places, multiplied by CommonValues.hundred and rounded to 2
		// places: 100000 over 133000 gives 0.75187970, about 75.19. If openingTotal is zero,
		// maturityTotal is zero and the division throws ArithmeticException.
		BigDecimal depositPercent = openingTotal.divide(maturityTotal, 8, roundingMode).multiply(CommonValues.hundred).setScale(2, resultRoundingMode);
		BigDecimal interestPercent = totalInterest.divide(maturityTotal, 8, roundingMode).multiply(CommonValues.hundred).setScale(2, resultRoundingMode);
		// Becomes accountName, which the results view shows as its description text.
		String allData =
				"(1) " + "You will receive interest" + " " + CurrencyFormatter.formatCurrency(interestPerMonth) + " every month\n\n" +
						"(2) " + "At the end of the term, you will get your deposit amount" + " " + CurrencyFormatter.formatCurrency(openingTotal) + " back";
		// Written back into the caller's object, so the activity and the follow-up tasks see these
		// values through the same reference.
		data.incomeTotal = interestPerMonth;
		data.expenseTotal = totalInterest;
		data.netIncome = maturityTotal;
		data.accountName = allData;
		data.budgetTotal = depositPercent;
		data.varianceTotal = interestPercent;
		data.incomeLines = lines;
		data.expenseLines = expenseLines;
		return data;
	}

}
