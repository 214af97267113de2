/*
 * Runs one of four jobs for the withdrawal calculator screen off the UI thread, chosen by the
 * final kind field set in the constructor, and hands the result to onPostExecute on the UI thread.
 * Any kind other than 0, 1 or 2 simulates month-by-month withdrawals from the Schedule4 in
 * params[0] and writes the totals, a result label and the yearly and monthly schedules back into
 * that same object. Its onPostExecute stores the object in activity.calculator, shows the results,
 * then starts kind 2 (table rows) and kind 1 (chart data) on it. Kind 0 turns the same schedules
 * into two HTML files and shares their URIs. The activity field must be set before execute because
 * both phases read it.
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

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.MFSWPActivity;

import app.model.Schedule4;
import app.model.Exposure;
import app.model.Valuation;

import app.listeners.MfswpClickListener;

import base.BaseActivity;
import app.chart.ChartSeries;
import app.chart.LineChartData;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.ChartView;
import app.finance.CommonValues;
import app.report.file.CompatUtils;
import app.calc.EffectUtils;
import app.format.CurrencyFormatter;
import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.util.DecimalParser;
import app.report2.TableHeaders;
import app.report2.TableViews;

import tax.RepaymentTracker;

import java.math.BigDecimal;
import java.util.ArrayList;

//
// Swp Result (SwpReportTask)
//
public final class SwpReportTask extends AsyncTask {
	/**
	 * Screen that owns the results; it must be assigned before execute, because doInBackground
	 * uses it as the Context for resources, views and file writing, and onPostExecute writes into
	 * its layouts and fields.
	 */
	public MFSWPActivity activity;

	@Override
	public final Object doInBackground(Object[] params)
	{
		// execute is called with a one-element Schedule4 array, so the varargs array can be cast
		// directly; every branch reads only element 0.
		Schedule4[] calculator = ((Schedule4[]) params);
		MFSWPActivity context = activity;
		// Kind 0 builds HTML files, 1 builds chart data, 2 builds table rows, and any other value
		// runs the withdrawal simulation; onPostExecute switches on the same value to cast the
		// result back to the type built here.
		switch (kind) {
			case 0: {
				ArrayList<Uri> uriList = new ArrayList<Uri>();
				String fileName;
				StringBuilder html;
				Uri report;
				// Reads payments (yearly rows) and events (monthly rows), which the default branch
				// fills in, so the schedule must already have been calculated.
				Schedule4 param = calculator[0];

				// Yearly Report
				fileName = "mf_swp_yearly_report.html";
				html = new StringBuilder();

				// Write title of report
				ReportHtmlWriter.writeTitle(html, "YEARLY");

				// Table for Yearly Schedule
				html.append("<table border=\"1\" align=\"center\">");
				html.append("<tr>");
				for (int i = 0; i < 6; i++) {
					html.append("<th>").append(ReportHtmlWriter.yearlyHeaders[i]).append("</th>");
				}
				html.append("</tr>");
				// Year number for the first cell of each row; appendLastAmountCell returns a value
				// that is stored back here, given the current count and a step of 1, and that
				// value numbers the next row.
				int cnt = 1;
				for (Valuation schedules : (ArrayList<Valuation>) param.payments) {
					// Each row has six right-aligned cells: year number, then market, book,
					// intrinsic, residual and terminal. The builder returned by each helper call
					// is passed into the next call, so the calls must stay in column order.
					StringBuilder cell = TableViews.appendIntCell(cnt, EffectUtils.appendAndStart(html, "<tr>", "<td align=\"right\">"), "</td>", html, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(schedules.market, cell, "</td>", html, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(schedules.book, cell, "</td>", html, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(schedules.intrinsic, cell, "</td>", html, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(schedules.residual, cell, "</td>", html, "<td align=\"right\">");
					cnt = TableViews.appendLastAmountCell(schedules.terminal, cell, "</td>", html, "</tr>", cnt, 1);
				}
				html.append("</table>");
				ReportPages.appendFooter(html);

				// Create Report
				report = CompatUtils.writeHtmlFile(context, fileName, html.toString());
				// writeHtmlFile can return null; a failed file is left out of the list instead of
				// stopping the task, so the list holds zero, one or two URIs.
				if (report != null) {
					uriList.add(report);
				}

				// Monthly Report
				fileName = "mf_swp_monthly_report.html";
				// A fresh builder is used so the monthly file does not repeat the yearly table.
				html = new StringBuilder();

				// Write title of report
				ReportHtmlWriter.writeTitle(html, "MONTHLY");

				// Table for Monthly Schedule
				html.append("<table border=\"1\" align=\"center\">");
				html.append("<tr>");
				for (int i = 0; i < 6; i++) {
					html.append("<th>").append(ReportHtmlWriter.monthlyHeaders[i]).append("</th>");
				}
				html.append("</tr>");
				ArrayList<Exposure> portfolio = param.events;
				int size = portfolio.size();
				// monthCnt restarts at 1 in each year, while cntTotal counts months across the
				// whole term; comparing cntTotal with size lets the last entry close a partial
				// final year.
				int yearCnt = 1;
				int monthCnt = 1;
				int cntTotal = 1;
				for (Exposure sch : portfolio) {
					// New row
					html.append("<tr>");

					// Write month number
					html.append("<td align=\"right\">" + monthCnt + "</td>");

					// Write all cell values
					StringBuilder cell = new StringBuilder("<td align=\"right\">");
					cell = TableViews.appendAmountCell(sch.longValue, cell, "</td>", html, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(sch.shortValue, cell, "</td>", html, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(sch.hedge, cell, "</td>", html, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(sch.limit, cell, "</td>", html, "<td align=\"right\">");

					// Check for end of year and print the same
					if (TableViews.appendLastAmountCellModulo(sch.margin, cell, "</td>", html, "</tr>", cntTotal, 12) == 0 || cntTotal == size) {
						TableViews.appendNumberedCell(html, "<tr>", "<td align=\"center\" colspan=\"6\">End of Year - ", yearCnt, "</td>");
						html.append("</tr>");
						yearCnt++;
						monthCnt = 0;
					}

					// Increment Month count
					monthCnt++;
					cntTotal++;
				}
				html.append("</table>");
				ReportPages.appendFooter(html);

				// Create Report
				report = CompatUtils.writeHtmlFile(context, fileName, html.toString());
				if (report != null) {
					uriList.add(report);
				}
				return uriList;
			}
			case 1: {
				// Holds a single inner list that onPostExecute reads by index: 0 is the header
				// TextView, 1 is the LineChartData and 2 is the LineChartConfig. The add order at
				// the end of this branch must keep that layout.
				ArrayList<ArrayList> views2 = new ArrayList<ArrayList>();
				BaseActivity context2 = context;
				Schedule4 param2 = calculator[0];

				// Colors and sizes
				int graphHeaderColor = context2.getResources().getColor(R.color.graph_background_color);
				int graphHeaderTextColor = context2.getResources().getColor(R.color.graph_header_color);
				int graphLabelsTextColor = context2.getResources().getColor(R.color.graph_label_color);
				float graphLabelSize = context2.getResources().getDimension(R.dimen.graph_labels_text_size);
				int gridColor = context2.getResources().getColor(R.color.table_border);
				int depositColor = context2.getResources().getColor(R.color.deposit_legend);
				int interestColor = context2.getResources().getColor(R.color.interest_legend);
				int pieLegendColor = context2.getResources().getColor(R.color.maturity_legend);
				int balanceColor = context2.getResources().getColor(R.color.magenta_legend);

				// List of chart elements
				ArrayList views = new ArrayList();

				// Draw Balance graph
				ChartSeries depositSeries = new ChartSeries("Deposit");
				ChartSeries withdrawalSeries = new ChartSeries("Withdrawal");
				ChartSeries growthInterestSeries = new ChartSeries("Returns");
				ChartSeries balanceSeries = new ChartSeries("Balance");
				// Every series starts at the origin (0, 0), so the yearly points then sit at x =
				// 1, 2, and so on.
				depositSeries.add(0, 0);
				withdrawalSeries.add(0, 0);
				growthInterestSeries.add(0, 0);
				balanceSeries.add(0, 0);
				int xValue = 1;
				// Example: 5 yearly rows give points at x = 0 through 5 and an x-axis argument of
				// 6.
				int size = param2.payments.size() + 1; // Number of rows + 1
				for (Valuation e : (ArrayList<Valuation>) param2.payments) {
					// Deposit is drawn as a flat line at the initial investment param2.start in
					// every year. The other three series take intrinsic, residual and terminal
					// from that year's row.
					depositSeries.add(xValue, DecimalParser.toChartValue(param2.start));
					withdrawalSeries.add(xValue, DecimalParser.toChartValue(e.intrinsic));
					growthInterestSeries.add(xValue, DecimalParser.toChartValue(e.residual));
					balanceSeries.add(xValue, DecimalParser.toChartValue(e.terminal));
					xValue++;
				}
				LineChartData data = new LineChartData();
				data.addSeries(depositSeries);
				data.addSeries(withdrawalSeries);
				data.addSeries(growthInterestSeries);
				data.addSeries(balanceSeries);

				// Create Chart Styles
				LineSeriesStyle pieLegendSeriesStyle = new LineSeriesStyle();
				pieLegendSeriesStyle.color = pieLegendColor;
				pieLegendSeriesStyle.lineWidth = 2f;
			
				LineSeriesStyle depositSeriesStyle = new LineSeriesStyle();
				depositSeriesStyle.color = depositColor;
				depositSeriesStyle.lineWidth = 2f;

				LineSeriesStyle interestSeriesStyle = new LineSeriesStyle();
				interestSeriesStyle.color = interestColor;
				interestSeriesStyle.lineWidth = 2f;
			
				LineSeriesStyle balanceSeriesStyle = new LineSeriesStyle();
				balanceSeriesStyle.color = balanceColor;
				balanceSeriesStyle.lineWidth = 2f;

				// Create Chart Configuration
				LineChartConfig config = new LineChartConfig();
				config.applyBackgroundColor = true;
				config.backgroundColor = graphHeaderColor;
				config.marginsColor = graphHeaderColor;
				config.labelsColor = graphLabelsTextColor;
				config.axesColor = graphLabelsTextColor;
				config.xLabelsColor = graphLabelsTextColor;
				config.yLabelsColor = graphLabelsTextColor;
				config.yAxisLabelsColors[0] = graphLabelsTextColor;
				config.setXAxisRange(size, 0);

				// Grid lines
				config.showGridX = true;
				config.showGridY = true;
				config.setGridColor(gridColor);

				// Panning and zooming are off on both axes, so the view stays on the range set
				// above.
				config.panXEnabled = false;
				config.panYEnabled = false;
				config.zoomXEnabled = false;
				config.zoomYEnabled = false;

				// Set titles
				config.chartTitle = "Years (X)  vs  Amount in Lakhs (Y)";
				config.chartTitleTextSize = graphLabelSize;
				config.labelsTextSize = graphLabelSize;
				config.axisTitleTextSize = graphLabelSize;
				config.legendTextSize = graphLabelSize;

				// Set Extra properties of config
				config.yLabelsAlign = Paint.Align.LEFT;
				config.yLabelsPadding = -5f;
				config.applyLabelSettings();
				config.yLabelsVerticalOffset = -1f;
				config.xLabelsOffset = 1f;

				// Enable Legends and add all series styles
				config.showLegend = true;
				config.addSeriesStyle(pieLegendSeriesStyle);
				config.addSeriesStyle(depositSeriesStyle);
				config.addSeriesStyle(interestSeriesStyle);
				config.addSeriesStyle(balanceSeriesStyle);
				
				// Set Table Header Text
				TextView cVheaderText2 = new TextView(context2);
				cVheaderText2.setBackgroundColor(graphHeaderColor);
				cVheaderText2.setGravity(Gravity.CENTER);
				cVheaderText2.setTextAppearance(context2, R.style.TextAppearance_MaterialComponents_Headline6);
				cVheaderText2.setTextColor(graphHeaderTextColor);
				cVheaderText2.setPadding(16, 16, 16, 16);
				cVheaderText2.setText("Growth Trend");
				views.add(cVheaderText2);

				// The chart view itself is created on the UI thread
				views.add(data);
				// Only plain data and configuration cross to the UI thread; onPostExecute turns
				// them into a ChartView through i4_2.lineChartView.
				views.add(config);
				views2.add(views);
				return views2;
			}
			case 2: {
				ArrayList<ArrayList> tableRows2 = new ArrayList<ArrayList>();
				BaseActivity context3 = context;
				Schedule4 param3 = calculator[0];

				// Colors, sizes and styles
				int tableHeaderTextColor = context3.getResources().getColor(R.color.report_header_text_color);
				int columnsHeaderTextColor = context3.getResources().getColor(R.color.table_header_text_color);
				int textColor = context3.getResources().getColor(R.color.table_cell_text_color);
				int totalsTextColor = context3.getResources().getColor(R.color.table_footer_text_color);

				// Create a array of Table Rows to be returned
				ArrayList tableRows = new ArrayList();

				// Create Table Header
				String[][] captions = TableHeaders.withdrawalYearlyHeaders;
				int srNo = 1;
				String[] captionRows = captions[srNo];
				int noOfCols = captionRows.length;
				int totCols = captionRows.length;

				// Layout Params for heading
				TableRow.LayoutParams colTitleParams;

				// Builds the title row, then the column header row; both are added to tableRows
				// ahead of the yearly data rows.
				for (int row = 0; row < 2; row++)
				{
					// Init for Table row
					TableRow rowV = new TableRow(context3);
					if (row == 0)
					{
						// Table Title
						colTitleParams = new TableRow.LayoutParams();
						colTitleParams.span = noOfCols;
						TextView text = new TextView(context3);
						text.setLayoutParams(colTitleParams);
						text.setGravity(Gravity.CENTER);
						text.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Headline6);
						text.setTextColor(tableHeaderTextColor);
						text.setPadding(16, 0, 16, 32);
						text.setText(captions[row][0]);
						rowV.addView(text);
					}
					else
					{
						for (int c = 0; c < totCols; c++)
						{
							// Header Column
							TextView text = new TextView(context3);
							text.setBackgroundResource(R.drawable.custom_table_header);
							text.setGravity(Gravity.CENTER);
							text.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Subtitle2);
							text.setTextColor(columnsHeaderTextColor);
							text.setText(captions[row][c]);
							rowV.addView(text);
						}
					}
					tableRows.add(rowV);
				}

				// Display Dynamic Table Contents from ArrayList<Valuation>
				int srNoContent = 1;
				for (Valuation sch : (ArrayList<Valuation>) param3.payments)
				{
					// Init for Table row
					TableRow rowV = new TableRow(context3);

					// Toggle Row background
					int rowBackground = -1;
					// Odd year numbers get the odd-row drawable and even ones the even-row
					// drawable, so the first data row uses the odd style.
					if (srNoContent % 2 == 0)
					{
						rowBackground = R.drawable.custom_table_even_row;
					}
					else
					{
						rowBackground = R.drawable.custom_table_odd_row;
					}
					for (int c = 0; c < totCols; c++)
					{
						// Cell
						TextView text = new TextView(context3);
						text.setBackgroundResource(rowBackground);
						text.setGravity(Gravity.RIGHT);
						text.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Body2);
						text.setTextColor(textColor);
						// Columns 0 to 3 get the year number, market, book and terminal amounts;
						// any further header columns would get a styled cell with no text set.
						switch (c)
						{
							case 0:
								// Serial No
								text.setText(String.valueOf(srNoContent));
								break;
							case 1:
								// Withdrawals during the year
								text.setText(CurrencyFormatter.formatAmount(sch.market));
								break;
							case 2:
								// Returns during the year
								text.setText(CurrencyFormatter.formatAmount(sch.book));
								break;
							case 3:
								// Balance at the end of the year
								text.setText(CurrencyFormatter.formatAmount(sch.terminal));
								break;
						}
						rowV.addView(text);
					}

					tableRows.add(rowV);
					srNoContent++;
				}

				// Create a Totals Row
				TableRow rowV = new TableRow(context3);
				for (int c = 0; c < totCols; c++)
				{
					// Totals Column
					TextView text = new TextView(context3);
					text.setBackgroundResource(R.drawable.custom_table_footer);
					text.setGravity(Gravity.RIGHT);
					text.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Subtitle2);
					text.setTextColor(totalsTextColor);
					// The totals row reads principal, interest and balance from the schedule,
					// which the simulation sets to the amount withdrawn, the returns and the final
					// balance.
					switch (c)
					{
						case 0:
							text.setText("Total");
							break;
						case 1:
							text.setText(CurrencyFormatter.formatAmount(param3.principal));
							break;
						case 2:
							text.setText(CurrencyFormatter.formatAmount(param3.interest));
							break;
						case 3:
							text.setText(CurrencyFormatter.formatAmount(param3.balance));
							break;
					}
					rowV.addView(text);
				}
				tableRows.add(rowV);

				// The yearly list goes in first and the monthly list second; onPostExecute sends
				// index 0 to reportTable and index 1 to summaryTable.
				tableRows2.add(tableRows);

				// Monthly table
				String[][] captions2 = TableHeaders.withdrawalMonthlyHeaders;
				// The monthly column count comes from the header row captions2[1]; captions2[0][0]
				// is the prefix of each year's title.
				int totCols2 = captions2[1].length;

				// Create a array of Views to be returned
				ArrayList tableRows3 = new ArrayList();

				// Display Table Header
				TableRow rowV2 = new TableRow(context3);

				// Table Title
				colTitleParams = new TableRow.LayoutParams();
				colTitleParams.span = totCols2;
				TextView text2 = new TextView(context3);
				text2.setLayoutParams(colTitleParams);
				text2.setGravity(Gravity.CENTER);
				text2.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Headline6);
				text2.setTextColor(tableHeaderTextColor);
				text2.setText("Monthly Report");
				rowV2.addView(text2);
				tableRows3.add(rowV2);

				// Insert an empty row after the title
				rowV2 = new TableRow(context3);
				TextView emptyRowText = new TextView(context3);
				emptyRowText.setText("");
				rowV2.addView(emptyRowText);
				tableRows3.add(rowV2);

				// Display Dynamic Table Contents from ArrayList<Exposure>
				int cntTotal = 1;
				// draw is non-zero while a year title and header row are still owed before the
				// next month row. It starts at 1 and is set back to 1 after each year's totals, so
				// every year opens with its own headers.
				int draw = 1;
				int yearCnt = 1;
				int monthCnt = 1;
				ArrayList<Exposure> portfolio = param3.events;
				int size = portfolio.size();
				for (Exposure sch : portfolio)
				{
					if (draw != 0)
					{
						// New row for Table Header (Sr No, Columns)
						for (int r = 0; r < 2; r++)
						{
							rowV2 = new TableRow(context3);
							if (r == 0)
							{
								// Year Title
								colTitleParams = new TableRow.LayoutParams();
								colTitleParams.span = totCols2;
								text2 = new TextView(context3);
								text2.setLayoutParams(colTitleParams);
								text2.setBackgroundResource(R.drawable.custom_table_header);
								text2.setGravity(Gravity.CENTER);
								text2.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Subtitle2);
								text2.setTextColor(columnsHeaderTextColor);
								// The year title is the caption with the year number appended, so
								// the second year shows the caption followed by 2.
								text2.setText(captions2[r][0] + yearCnt);
								rowV2.addView(text2);
							}
							else
							{
								for (int c = 0; c < totCols2; c++)
								{
									// Header Column
									TextView text3 = new TextView(context3);
									text3.setBackgroundResource(R.drawable.custom_table_header);
									text3.setGravity(Gravity.CENTER);
									text3.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Subtitle2);
									text3.setTextColor(columnsHeaderTextColor);
									text3.setText(captions2[r][c]);
									rowV2.addView(text3);
								}
							}
							// Insert Table Header after Title
							tableRows3.add(rowV2);
						}
						draw = 0;
					}

					rowV2 = new TableRow(context3);

					// Toggle Row background
					int rowBackground2;
					// Alternation follows monthCnt, which restarts every year, so each year's
					// first month uses the odd-row drawable.
					if (monthCnt % 2 == 0)
						rowBackground2 = R.drawable.custom_table_even_row;
					else
						rowBackground2 = R.drawable.custom_table_odd_row;
					for (int c = 0; c < totCols2; c++)
					{
						// Cell
						TextView text3 = new TextView(context3);
						text3.setBackgroundResource(rowBackground2);
						text3.setGravity(Gravity.RIGHT);
						text3.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Body2);
						text3.setTextColor(textColor);
						switch (c)
						{
							case 0:
								// Serial No
								text3.setText(String.valueOf(monthCnt));
								break;
							case 1:
								// Withdrawal in this month
								text3.setText(CurrencyFormatter.formatAmount(sch.longValue));
								break;
							case 2:
								// Returns in this month
								text3.setText(CurrencyFormatter.formatAmount(sch.shortValue));
								break;
							case 3:
								// Balance at the end of the month
								text3.setText(CurrencyFormatter.formatAmount(sch.margin));
								break;
						}
						rowV2.addView(text3);
					}
					tableRows3.add(rowV2);

					// Display Total at the end of the year
					if (cntTotal % 12 == 0 || cntTotal == size)
					{
						rowV2 = new TableRow(context3);
						for (int c = 0; c < totCols2; c++)
						{
							// Totals Column
							TextView text4 = new TextView(context3);
							text4.setBackgroundResource(R.drawable.custom_table_footer);
							text4.setGravity(Gravity.RIGHT);
							text4.setTextAppearance(context3, R.style.TextAppearance_MaterialComponents_Subtitle2);
							text4.setTextColor(totalsTextColor);
							switch (c)
							{
								case 0:
									text4.setText("Total");
									break;
								case 1:
									// Year totals are read as net, gross and margin from the month
									// entry that closes the year; nothing is summed here.
									text4.setText(CurrencyFormatter.formatAmount(sch.net));
									break;
								case 2:
									text4.setText(CurrencyFormatter.formatAmount(sch.gross));
									break;
								case 3:
									text4.setText(CurrencyFormatter.formatAmount(sch.margin));
									break;
							}
							rowV2.addView(text4);
						}
						tableRows3.add(rowV2);

						// Insert an empty row after the totals
						rowV2 = new TableRow(context3);
						TextView emptyRowText2 = new TextView(context3);
						emptyRowText2.setText("");
						rowV2.addView(emptyRowText2);
						tableRows3.add(rowV2);

						yearCnt++;
						monthCnt = 0;
						draw = 1;
					}

					monthCnt++;
					cntTotal++;
				}
				tableRows2.add(tableRows3);
				return tableRows2;
			}
			default: {
				// These fields are the shared state that the loops below and the tracker's own
				// methods work on. The results are read back at the end from feeTotal, monthFee,
				// interestTotal, label, yearRows and monthRows.
				RepaymentTracker helper = new RepaymentTracker();

				// Initialization
				helper.openingAmount = BigDecimal.ZERO;
				helper.periodAmount = BigDecimal.ZERO;
				helper.frequency = 0;
				helper.baseAmount = BigDecimal.ZERO;
				helper.monthIndex = 0;
				helper.periodCount = 0;
				helper.yearIndex = 0;
				helper.feeTotal = BigDecimal.ZERO;
				helper.monthFee = BigDecimal.ZERO;
				helper.interestTotal = BigDecimal.ZERO;
				helper.lastPeriod = 0;
				helper.firstPeriod = 0;
				helper.label = "";
				helper.yearRows = new ArrayList();
				helper.monthRows = new ArrayList();
				helper.yearCount = 0;
				helper.monthCount = 0;
				helper.remainingBalance = BigDecimal.ZERO;
				helper.monthPrincipal = BigDecimal.ZERO;
				helper.monthInterest = BigDecimal.ZERO;
				helper.pendingInterest = BigDecimal.ZERO;
				helper.pendingFee = BigDecimal.ZERO;
				helper.rate = BigDecimal.ZERO;
				helper.active = false;

				// The inputs are copied from params[0]. The annual rate is then divided by
				// CommonValues.hundred and by CommonValues.monthsPair, with each step kept to 8
				// decimal places using CommonValues.roundingMode.
				Schedule4 param4 = calculator[0];
				helper.openingAmount = param4.start; // Initial Investment
				helper.periodAmount = param4.payment; // Withdrawal amount
				helper.frequency = param4.frequency;
				helper.baseAmount = param4.end; // Yearly top-up
				helper.monthIndex = param4.count; // 0 = fixed amount, 1 = percentage
				helper.periodCount = param4.term; // Withdrawal period in years/months
				helper.yearIndex = param4.period; // 0 = years, 1 = months

				// Monthly rate of return
				helper.rate = param4.rate.divide(CommonValues.hundred, 8, CommonValues.roundingMode)
						.divide(CommonValues.monthsPair, 8, CommonValues.roundingMode);

				// Calculating Years and Months from the time period
				switch (helper.yearIndex) {
					// With period 0 the whole term counts as full years, so a term of 5 gives 5
					// years and a lastPeriod of 60 months.
					case 0: {
						helper.yearCount = helper.periodCount;
						helper.monthCount = 0;
						break;
					}
					// With period 1, months are split into years; a term of 30 gives 2 full years
					// plus 6 remaining months and a lastPeriod of 30. Any other period value
					// leaves both counts at 0, so no month is simulated and the full-term message
					// reports the untouched initial investment.
					case 1: {
						helper.yearCount = helper.periodCount / 12;
						helper.monthCount = helper.periodCount % 12;
						break;
					}
				}

				// Total number of months in the term
				helper.lastPeriod = (helper.yearCount * 12) + helper.monthCount;

				// Withdrawal Process Begins
				helper.feeTotal = helper.openingAmount;
				// feeTotal starts at the initial investment and is the running balance that every
				// loop checks. A zero top-up leaves active false, so the withdrawal amount never
				// changes.
				if (helper.baseAmount.compareTo(BigDecimal.ZERO) != 0) {
					helper.active = true;

					// Percentage top-up is converted to a fraction
					if (helper.monthIndex == 1) {
						// Example: a 10 percent top-up becomes 0.1, which is used as a multiplier
						// in the percentage step-up.
						helper.baseAmount = helper.baseAmount.divide(CommonValues.hundred, 8, CommonValues.roundingMode);
					}
				}

				// Withdrawals for each full year
				for (int y = 1; y <= helper.yearCount; y++) {
					// Stop once the balance is exhausted
					if (helper.feeTotal.compareTo(BigDecimal.ZERO) != 1) {
						// A compareTo result other than 1 means zero or negative, because
						// BigDecimal.compareTo returns -1, 0 or 1. The year loop then ends without
						// adding any more year rows.
						break;
					}

					// Add the topup from the second year on
					if (helper.active == true && y >= 2) {
						// Fixed Amount Top Up
						if (helper.monthIndex == 0) {
							// Fixed step: 10000 with a 1000 top-up becomes 11000 in year 2 and
							// 12000 in year 3. A negative top-up that would push the amount below
							// zero sets it to zero instead.
							BigDecimal stepped = helper.periodAmount.add(helper.baseAmount);
							if (stepped.compareTo(BigDecimal.ZERO) == 1 || stepped.compareTo(BigDecimal.ZERO) == 0) {
								helper.periodAmount = stepped;
							}
							else {
								helper.periodAmount = BigDecimal.ZERO;
							}
						}

						// Percentage Top Up
						if (helper.monthIndex == 1) {
							// Percentage steps compound: 10000 at 0.1 becomes 11000 in year 2 and
							// 12100 in year 3. A result below zero is clamped to zero.
							BigDecimal stepped = helper.periodAmount.multiply(helper.baseAmount);
							stepped = helper.periodAmount.add(stepped);
							if (stepped.compareTo(BigDecimal.ZERO) == 1 || stepped.compareTo(BigDecimal.ZERO) == 0) {
								helper.periodAmount = stepped;
							}
							else {
								helper.periodAmount = BigDecimal.ZERO;
							}
						}
					}

					// Monthly withdrawals for each year
					for (int m = 1; m <= 12 && helper.feeTotal.compareTo(BigDecimal.ZERO) == 1; m++) {
						// The month loop also checks the balance each month, so a year can stop
						// early. addYearRow still runs after the loop for that partial year.
						helper.addPayment(m);

						// Calculate the returns in this month
						helper.pendingInterest = helper.feeTotal.multiply(helper.rate);
						// pendingInterest is computed above from the balance before closeYear
						// runs; for example, a balance of 100000 at a monthly rate of 0.01 gives
						// 1000, which is added to the running pendingFee.
						helper.pendingFee = helper.pendingFee.add(helper.pendingInterest); // Accumulate the returns

						// closeYear receives the month number within the year. firstPeriod counts
						// each simulated month so the final check can tell whether the whole term
						// was covered.
						helper.closeYear(m);
						helper.addMonthRow();
						helper.firstPeriod++;
					}

					// End of year
					helper.addYearRow();
				}

				// Add the topup for the remaining months
				if (helper.active == true && helper.yearCount >= 1) {
					// Fixed Amount Top Up
					if (helper.monthIndex == 0) {
						// The partial year after the full years gets one more step-up. With no
						// full years (yearCount 0), the first-year amount is kept, matching the
						// year loop, which only steps up from year 2.
						BigDecimal stepped = helper.periodAmount.add(helper.baseAmount);
						if (stepped.compareTo(BigDecimal.ZERO) == 1 || stepped.compareTo(BigDecimal.ZERO) == 0) {
							helper.periodAmount = stepped;
						}
						else {
							helper.periodAmount = BigDecimal.ZERO;
						}
					}

					// Percentage Top Up
					if (helper.monthIndex == 1) {
						BigDecimal stepped = helper.periodAmount.multiply(helper.baseAmount);
						stepped = helper.periodAmount.add(stepped);
						if (stepped.compareTo(BigDecimal.ZERO) == 1 || stepped.compareTo(BigDecimal.ZERO) == 0) {
							helper.periodAmount = stepped;
						}
						else {
							helper.periodAmount = BigDecimal.ZERO;
						}
					}
				}

				// Remaining months
				for (int m = 1; m <= helper.monthCount && helper.feeTotal.compareTo(BigDecimal.ZERO) == 1; m++) {
					// Runs only when a months-based term leaves a remainder, such as the 6 extra
					// months of a 30-month term, and stops early once the balance is gone.
					helper.addPayment(m);

					// Calculate the returns in this month
					helper.pendingInterest = helper.feeTotal.multiply(helper.rate);
					helper.pendingFee = helper.pendingFee.add(helper.pendingInterest); // Accumulate the returns

					// The last remaining month passes 12 to closeYear, the same value the last
					// month of a full year gets, and then closes the partial year with addYearRow.
					if (m == helper.monthCount) {
						helper.closeYear(12);
						helper.addMonthRow();

						// End of year
						helper.addYearRow();
					}
					else {
						helper.closeYear(m);
						helper.addMonthRow();

						// Balance exhausted before the last remaining month, so end the year here
						if (helper.feeTotal.compareTo(BigDecimal.ZERO) != 1) {
							helper.addYearRow();
						}
					}
					helper.firstPeriod++;
				}

				// Check whether the withdrawals lasted for the whole term
				if (helper.firstPeriod < helper.lastPeriod) {
					// Example: 40 simulated months out of a 60-month term gives 3 years and 4
					// months.
					helper.label = "Your withdrawals will last for " + (helper.firstPeriod / 12) + " years and " + (helper.firstPeriod % 12) + " months only.";
				}
				else {
					helper.label = ("At the end of the term, you will have the balance amount of " + CurrencyFormatter.formatCurrency(helper.feeTotal) + ".\n\nYou can either withdraw it or remain invested.");
				}

				// Results are written back into params[0] itself, so onPostExecute and the kinds
				// started from it all read this same object.
				param4.balance = helper.feeTotal; // Final balance
				param4.principal = helper.monthFee; // Amount Withdrawn
				param4.interest = helper.interestTotal; // Returns
				param4.label = helper.label; // Result description
				param4.payments = helper.yearRows; // yearly schedule
				param4.events = helper.monthRows; // monthly schedule
				return param4;
			}
		}
	}

	@Override
	public final void onPostExecute(Object result)
	{
		Object output = result;
		int i = kind;
		// Casts result back to the type that the same kind returned from doInBackground.
		switch (i) {
			case 0: {
				ArrayList<Uri> files = (ArrayList<Uri>)output;
				// The list of file URIs is passed with a title to c5_2.shareReports; it can be
				// empty if both file writes failed.
				c5_2.shareReports(activity, "SWP Calculator Reports", files);
				break;
			}
			case 1: {
				ArrayList<ArrayList> views3 = (ArrayList<ArrayList>)output;
				MFSWPActivity context6 = activity;
				// Create a viewer and show it in screen
				ArrayList views5 = views3.get(0);
				// Indexes 0, 1 and 2 match the order the items were added in doInBackground; the
				// ChartView is built here on the UI thread from data and config.
				View chartHeader = (TextView) views5.get(0);
				LineChartData data = (LineChartData) views5.get(1);
				LineChartConfig config = (LineChartConfig) views5.get(2);
				ChartView chartView = i4_2.lineChartView(context6, data, config);
			
				// The header goes above the chart inside graphChartLayout, which is then added to
				// graphLayout.
				context6.graphChartLayout.addView(chartHeader);
				context6.graphChartLayout.addView(chartView);
				context6.graphLayout.addView(context6.graphChartLayout);
				break;
			}
			case 2: {
				ArrayList<ArrayList> tables2 = (ArrayList<ArrayList>)output;
				MFSWPActivity context7 = activity;
				// Add the yearly rows
				ArrayList tables = tables2.get(0);
				for (Object v : tables)
				{
					context7.reportTable.addView((TableRow)v);
				}
				// Add the monthly rows
				ArrayList tables2a = tables2.get(1);
				for (Object v : tables2a)
				{
					context7.summaryTable.addView((TableRow)v);
				}
				// Add the table to layout
				context7.reportLayout.removeAllViews();
				context7.reportLayout.addView(context7.reportTable);

				// Set the table type to year
				context7.yearRadioButton.setChecked(true);

				// Activate all buttons and other fields
				context7.calculateButton.setEnabled(true);
				// Re-enables the controls once both tables have their rows.
				context7.resetButton.setEnabled(true);
				context7.yearRadioButton.setEnabled(true);
				context7.monthRadioButton.setEnabled(true);
				break;
			}
			default: {
				Schedule4 result2 = (Schedule4) output;
				MFSWPActivity context5 = activity;
				context5.calculator = result2;
				// The view is inflated with resultsLayout for layout parameters but not attached
				// (false), then added explicitly.
				View v = context5.getLayoutInflater().inflate(R.layout.layout_mf_swp_results, context5.resultsLayout, false);
				context5.resultsLayout.addView(v);
				TextView finalBalance = v.findViewById(R.id.textFinalBalance);
				TextView totalWithdrawals = v.findViewById(R.id.textTotalWithdrawals);
				TextView totalSwpInterest = v.findViewById(R.id.textTotalReturns);
				TextView resultStatus = v.findViewById(R.id.textResultsDescription);
				Button emailButton = v.findViewById(R.id.buttonEmail);

				finalBalance.setText(CurrencyFormatter.formatCurrency(context5.calculator.balance));
				totalWithdrawals.setText(CurrencyFormatter.formatCurrency(context5.calculator.principal));
				totalSwpInterest.setText(CurrencyFormatter.formatCurrency(context5.calculator.interest));
				resultStatus.setText(context5.calculator.label);
				emailButton.setOnClickListener(new MfswpClickListener(context5, 2));

				// Load the ad banner
				i4_2.loadBanner(v.findViewById(R.id.adViewMediumRect));

				// Build the tables from the schedules
				SwpReportTask report = new SwpReportTask(2);
				// A new task is created for each kind because an AsyncTask instance can run only
				// once. Both tasks get the same calculator object, which now holds the schedules.
				report.activity = context5;
				report.execute(new Schedule4[] {context5.calculator});

				// Perform graphing calculations
				SwpReportTask graph = new SwpReportTask(1);
				graph.activity = context5;
				graph.execute(new Schedule4[] {context5.calculator});
				break;
			}
		}
	}

	/**
	 * kind is fixed here; doInBackground gives the meaning of each value.
	 */
	public SwpReportTask(int kind2) {
		kind = kind2;
	}
	/**
	 * Read by both doInBackground and onPostExecute; because it is final, both phases of one task
	 * always take the same branch.
	 */
	public final int kind;
}
