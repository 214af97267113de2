/*
 * Runs a joint-life policy calculator and its follow-up reports as Android background tasks, with
 * taskType choosing the job. Any type other than 0, 1 or 2 computes the schedule. It looks up a
 * premium rate by age and term, builds yearly and monthly rows, and writes totals, percentages and
 * a description into the input Schedule22. On the UI thread it then shows the results and starts a
 * type 2 task for the report tables and a type 1 task for the charts, both on that same object.
 * Type 0 writes the yearly and monthly rows to HTML files and hands their URIs to
 * c5_2.shareReports. Each doInBackground branch returns a list that the matching onPostExecute
 * branch unpacks by position, so the two sides must change together.
 */
package app.report3;

import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.g1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.PLIJLAActivity;

import app.model.Schedule22;
import app.model.MonthlyRow11;
import app.model.Levels;

import app.listeners.PliJlaClickListener;

import app.report.ReportHtmlWriter;
import app.report.ReportPages;
import app.report.file.CompatUtils;
import app.report2.TableHeaders;
import app.report2.TableViews;
import app.finance.RateScheduleTable;
import app.finance.CommonValues;

import app.format.CurrencyFormatter;
import money.MoneyMath;
import app.util.DecimalParser;

import app.chart.PieChartData;
import app.chart.LineChartData;
import app.chart.ChartSeries;
import app.chart.PieChartConfig;
import app.chart.PieSlice;
import app.chart.LineChartConfig;
import app.chart.LineSeriesStyle;
import app.chart.ChartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Raw AsyncTask, so params and result are plain Object values and each branch casts them itself.
 * doInBackground runs on a worker thread and onPostExecute on the UI thread with its return value.
 */
public final class PliJlaReportTask extends AsyncTask {

	/**
	 * Read by every branch of both methods and dereferenced without a check, so it must be
	 * assigned after construction and before execute; a null activity throws.
	 */
	public PLIJLAActivity activity;
	/**
	 * 0 builds and shares HTML reports, 1 builds charts, 2 builds report tables, and any other
	 * value runs the premium calculation. Final, so one task instance always does one job.
	 */
	public final int taskType;
	
	
	public PliJlaReportTask(int taskType) {
		this.taskType = taskType;
	}
	
	@Override
	public final Object doInBackground(Object[] params) {
		
		switch (taskType) {
		
			case 0: {
				Schedule22 schedule22_tk0[] = (Schedule22[]) params;
				PLIJLAActivity act_tk0 = activity;
				
				// Only URIs of files that were written are added, so the list can end up holding
				// zero, one or two entries.
				ArrayList reportUris = new ArrayList();
				
				//------- Yearly Report --------
				StringBuilder yearlyHtml = new StringBuilder();
				Schedule22 yearlySchedule = schedule22_tk0[0];
				
				ReportHtmlWriter.appendHeader(yearlyHtml, "YEARLY");
				yearlyHtml.append("<table border=\"1\" align=\"center\">");
				yearlyHtml.append("<tr>");
				// Seven header cells to match the seven cells each data row gets: row number, age
				// and five amounts.
				for (int i = 0; i < 7; i++) {
					yearlyHtml.append("<th>" + ReportHtmlWriter.YEARLY_COLUMNS[i] + "</th>");
				}
				yearlyHtml.append("</tr>");
				
				ArrayList yearlyRows = yearlySchedule.yearlyRows;
				int yearlyRowCount = yearlyRows.size();
				int yearlyRowNum = 1;	// 1 based
				
				// One table row per year of the schedule; an empty yearlyRows list yields a
				// header-only table.
				for (int i = 0; i < yearlyRowCount; i++) {
					Levels yearRow = (Levels) yearlyRows.get(i);
					
					yearlyHtml.append("<tr>");
					yearlyHtml.append("<td align=\"right\">" + yearlyRowNum + "</td>");
					yearlyHtml.append("<td align=\"right\">" + yearRow.age + "</td>");
					
					// The builder starts with the opening cell tag, and each appendAmountCell call
					// returns the builder passed into the next call. The call order fixes the
					// column order and must match YEARLY_COLUMNS.
					StringBuilder cell = new StringBuilder("<td align=\"right\">");
					cell = TableViews.appendAmountCell(yearRow.yearlyPremium, cell, "</td>", yearlyHtml, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(yearRow.yearlyBonus, cell, "</td>", yearlyHtml, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(yearRow.premiumTillDate, cell, "</td>", yearlyHtml, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(yearRow.bonusTillDate, cell, "</td>", yearlyHtml, "<td align=\"right\">");
					
					// last cell closes the row and gives the next row number
					yearlyRowNum = TableViews.appendLastAmountCell(yearRow.maturityBenefit, cell, "</td>", yearlyHtml, "</tr>", yearlyRowNum, 1);
				}
				
				yearlyHtml.append("</table>");
				ReportPages.appendFooter(yearlyHtml);
				
				// A null URI is tolerated below, so a failed write drops only this file from the
				// share list.
				Uri yearlyUri = CompatUtils.writeReportFile(act_tk0, "pli_jla_yearly_report.html", yearlyHtml.toString());
				if (yearlyUri != null) {
					reportUris.add(yearlyUri);
				}
				
				//------- Monthly Report --------
				StringBuilder monthlyHtml = new StringBuilder();
				// Reads the same schedule element as the yearly report, now using its monthlyRows.
				Schedule22 monthlySchedule = schedule22_tk0[0];
				
				ReportHtmlWriter.appendHeader(monthlyHtml, "MONTHLY");
				monthlyHtml.append("<table border=\"1\" align=\"center\">");
				monthlyHtml.append("<tr>");
				for (int i = 0; i < 7; i++) {
					monthlyHtml.append("<th>" + ReportHtmlWriter.MONTHLY_COLUMNS[i] + "</th>");
				}
				monthlyHtml.append("</tr>");
				
				ArrayList monthlyRows = monthlySchedule.monthlyRows;
				int monthlyRowCount = monthlyRows.size();
				// monthRowNum is the month number shown within the current year. yearNumber labels
				// the end-of-year rows, and everyYearRow counts every row from 1 across all years.
				// With 24 rows, year breaks fall after rows 12 and 24.
				int monthRowNum = 1;
				int yearNumber = 1;
				int everyYearRow = 1;
				
				for (int i = 0; i < monthlyRowCount; i++) {
					MonthlyRow11 monthRow = (MonthlyRow11) monthlyRows.get(i);
					
					monthlyHtml.append("<tr>");
					monthlyHtml.append("<td align=\"right\">" + monthRowNum + "</td>");
					monthlyHtml.append("<td align=\"right\">" + monthRow.age + "</td>");
					
					StringBuilder cell = new StringBuilder("<td align=\"right\">");
					cell = TableViews.appendAmountCell(monthRow.monthlyPremium, cell, "</td>", monthlyHtml, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(monthRow.monthlyBonus, cell, "</td>", monthlyHtml, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(monthRow.premiumTillDate, cell, "</td>", monthlyHtml, "<td align=\"right\">");
					cell = TableViews.appendAmountCell(monthRow.bonusTillDate, cell, "</td>", monthlyHtml, "<td align=\"right\">");
					
					// every 12th row and the last row close the year
					if (TableViews.appendLastAmountCellRemainder(monthRow.maturityBenefit, cell, "</td>", monthlyHtml, "</tr>", everyYearRow, 12) == 0 || everyYearRow == monthlyRowCount) {
						monthlyHtml.append("<tr>");
						// colspan 7 makes the marker span the full seven-column table.
						monthlyHtml.append("<td align=\"center\" colspan=\"7\">End of Year - " + yearNumber + "</td>");
						monthlyHtml.append("</tr>");
						
						yearNumber++;
						// Set to 0 so the increment just below makes the next year's first month
						// show as 1.
						monthRowNum = 0;
					}
					
					monthRowNum++;
					everyYearRow++;
				}
				
				monthlyHtml.append("</table>");
				ReportPages.appendFooter(monthlyHtml);
				
				Uri monthlyUri = CompatUtils.writeReportFile(act_tk0, "pli_jla_monthly_report.html", monthlyHtml.toString());
				if (monthlyUri != null) {
					reportUris.add(monthlyUri);
				}
				
				// The list of written report URIs, consumed by the type 0 branch of onPostExecute.
				return reportUris;
			}
		
			case 1: {
				Schedule22 schedule22_tk1[] = (Schedule22[]) params;
				PLIJLAActivity act_tk1 = activity;
				Schedule22 schedule22_tk1_1 = schedule22_tk1[0];
				
				ArrayList resultsList6 = new ArrayList();
				
				// colors
				int graphBackgroundColor = act_tk1.getResources().getColor(R.color.graph_background_color);
				int graphHeaderColor = act_tk1.getResources().getColor(R.color.graph_header_color);
				int graphLabelColor = act_tk1.getResources().getColor(R.color.graph_label_color);
				float graphLabelTextSize = act_tk1.getResources().getDimension(R.dimen.graph_labels_text_size);
				int tableBorderColor = act_tk1.getResources().getColor(R.color.table_border);
				// Slice colors in slice order: index 0 for sum assured, index 1 for bonus.
				int[] pieColors = {act_tk1.getResources().getColor(R.color.deposit_legend), act_tk1.getResources().getColor(R.color.interest_legend)};
				
				// The premium and bonus lines reuse the two pie colors, and the maturity line gets
				// its own color.
				int lineColor1 = pieColors[0];
				int lineColor2 = pieColors[1];
				int lineColor3 = act_tk1.getResources().getColor(R.color.maturity_legend);
				
				
				// Pie chart data
				ArrayList pieData = new ArrayList();
				
				// series titles
				String[] legendText = {"Sum Assured", "Bonus"};
				
				// Relies on the calculation branch having filled sumAssuredPercent and
				// bonusPercent on this same object.
				double sumAssuredPercent = schedule22_tk1_1.sumAssuredPercent.doubleValue();
				double bonusPercent = schedule22_tk1_1.bonusPercent.doubleValue();
				
				
				// Appends the percentage to each legend label, so a value of 66.67 yields "Sum
				// Assured - (66.67)%".
				legendText[0] += " - (" + sumAssuredPercent + ")%"; 
				legendText[1] += " - (" + bonusPercent + ")%"; 
				
				PieChartConfig pieConfig6 = new PieChartConfig();

				PieChartData pieChartData6 = new PieChartData();
				// Data is added in the same order as the slice renderers below, sum assured first
				// and bonus second.
				pieChartData6.add(legendText[0], sumAssuredPercent);
				pieChartData6.add(legendText[1], bonusPercent);
				
				
				// add pie slice colors and hide slice names
				PieSlice pieSlice;
				// One renderer per slice, two in all, each with its color and its on-slice label
				// hidden.
				for (int i = 0; i < 2; i++) {
					pieSlice = new PieSlice();
					pieSlice.color = pieColors[i];
					pieSlice.showLabel = false;
					
					pieConfig6.addRenderer(pieSlice);
				}
				
				// pie color settings
				pieConfig6.applyBackgroundColor = true;
				pieConfig6.backgroundColor = graphBackgroundColor;
				pieConfig6.zoomEnabled = false;
				
				// label settings
				pieConfig6.showLabels = true;
				pieConfig6.showValues = true;
				pieConfig6.labelsColor = graphLabelColor;
				pieConfig6.labelsTextSize = graphLabelTextSize;
				
				// rotation angle
				pieConfig6.startAngle = 180;
				pieConfig6.showLegend = false;
				
				
				// Positions are fixed: 0 legend texts, 1 chart data, 2 chart config. onPostExecute
				// reads them back by these indexes.
				pieData.add(legendText);
				pieData.add(pieChartData6);
				pieData.add(pieConfig6);
				
				resultsList6.add(pieData);
				
	
				ArrayList lineData6 = new ArrayList();
				
				ChartSeries depositSeries6 = new ChartSeries("Premium");
				ChartSeries interestSeries6 = new ChartSeries("Bonus");
				ChartSeries maturitySeries6 = new ChartSeries("Maturity");
				
				// Each line starts at the origin, so year 1 is drawn as the second point.
				depositSeries6.add(0, 0);
				interestSeries6.add(0, 0);
				maturitySeries6.add(0, 0);
				
				ArrayList l1 = schedule22_tk1_1.yearlyRows;
				int yearCount6 = l1.size();
				
				Iterator it1 = l1.iterator();
				Levels levels6;
				// The x value for the n-th yearly row is n, running from 1 to the number of years.
				int i3 = 1;
				
				while (it1.hasNext()) {
					levels6 = (Levels) it1.next();
					
					// All three series are cumulative values: premium paid so far, bonus so far
					// and the running maturity benefit.
					depositSeries6.add(i3, DecimalParser.toDouble(levels6.premiumTillDate));
					interestSeries6.add(i3, DecimalParser.toDouble(levels6.bonusTillDate));
					maturitySeries6.add(i3, DecimalParser.toDouble(levels6.maturityBenefit));
					
					i3++;
				}
				
				// The series go in as premium, bonus, maturity. The three line renderers are added
				// below in that same order with colors 1, 2 and 3.
				LineChartData lineChartData6 = g1_2.lineChartData(depositSeries6, interestSeries6, maturitySeries6);
				
				LineChartConfig lineConfig6 = new LineChartConfig();
				lineConfig6.applyBackgroundColor = true;
				lineConfig6.backgroundColor = graphBackgroundColor;
				lineConfig6.marginsColor = graphBackgroundColor;
				lineConfig6.axesColor = graphLabelColor;
				lineConfig6.axisTitleColor =  graphLabelColor;
				lineConfig6.labelsColor = graphLabelColor;
				lineConfig6.xLabelsColor = graphLabelColor;
				lineConfig6.yLabelsColors[0] = graphLabelColor;
				// The x axis holds yearCount6 + 1 points, from 0 to yearCount6; 10 years gives 11
				// positions, 0 through 10.
				lineConfig6.setXLabels(yearCount6 + 1, 0);
				lineConfig6.showGridX = true;
				lineConfig6.showGridY = true;
				lineConfig6.setGridColor(tableBorderColor);
				lineConfig6.panXEnabled = false;
				lineConfig6.panYEnabled = false;
				lineConfig6.zoomXEnabled = false;
				lineConfig6.zoomYEnabled = false;
				lineConfig6.axisTitleTextSize = graphLabelTextSize;
				lineConfig6.labelsTextSize = graphLabelTextSize;
				lineConfig6.legendTextSize = graphLabelTextSize;
				lineConfig6.yLabelsAlign = Paint.Align.LEFT;
				lineConfig6.yLabelsPadding = -5f;
				lineConfig6.applyPadding();
				lineConfig6.yLabelsVerticalPadding = -1f;
				lineConfig6.xLabelsPadding = 1.0f;
				lineConfig6.showLegend = false;
			
				LineSeriesStyle lineSeriesStyle6a = new LineSeriesStyle();
				lineSeriesStyle6a.color = lineColor1;
				lineSeriesStyle6a.lineWidth = 2;
				lineConfig6.addRenderer(lineSeriesStyle6a);
				
				LineSeriesStyle lineSeriesStyle6b = new LineSeriesStyle();
				lineSeriesStyle6b.color = lineColor2;
				lineSeriesStyle6b.lineWidth = 2;
				lineConfig6.addRenderer(lineSeriesStyle6b);
				
				LineSeriesStyle lineSeriesStyle6c = new LineSeriesStyle();
				lineSeriesStyle6c.color = lineColor3;
				lineSeriesStyle6c.lineWidth = 2;
				lineConfig6.addRenderer(lineSeriesStyle6c);

				// Index 0 is the line data and index 1 its config. resultsList6 holds the pie list
				// at index 0 and this list at index 1.
				lineData6.add(lineChartData6);
				lineData6.add(lineConfig6);
				
				resultsList6.add(lineData6);
				
				return resultsList6;
			}
				
				
			case 2: {
				Schedule22 schedule22_tk2[] = (Schedule22[]) params;
				PLIJLAActivity act_tk2 = activity;
				Schedule22 schedule22_tk2_2 = schedule22_tk2[0];
				
				
				
				ArrayList resultsList = new ArrayList();
				
				// colors
				int reportHeaderColor = act_tk2.getResources().getColor(R.color.report_header_text_color);
				int tableHeaderColor = act_tk2.getResources().getColor(R.color.table_header_text_color);
				int tableCellColor = act_tk2.getResources().getColor(R.color.table_cell_text_color);
				int tableFooterColor = act_tk2.getResources().getColor(R.color.table_footer_text_color);

				ArrayList data;
				String report_type;
				// Row 0 supplies the title, and only its first element is used. Row 1 supplies the
				// column names, and its length sets the width of every yearly table row.
				String[][] reportHeaders = TableHeaders.lifeYearlyHeaders;

				
				data = new ArrayList();
				
				//------- Yearly Report Table --------
				
				TableRow tableRow6;
				TableRow.LayoutParams layoutParams6 = null;
				TextView textView6;
				String[] headers;
				
				int headerCount6 = reportHeaders[1].length;
				
				// Pass a == 0 builds the title row, and pass a == 1 builds the column-header row.
				for (int a = 0; a < 2; a++) {
					tableRow6 = new TableRow(act_tk2);
					
					if (a == 0) {
						layoutParams6 = new TableRow.LayoutParams();
						// The span lets the single title cell stretch across all header columns.
						layoutParams6.span = headerCount6;
						
						textView6 = new TextView(act_tk2);
						textView6.setLayoutParams(layoutParams6);
						textView6.setGravity(Gravity.CENTER);
						textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Headline6);
						textView6.setTextColor(reportHeaderColor);
						textView6.setPadding(16, 0, 16, 32);
						
						// yearly report header text
						headers = reportHeaders[a];					
						textView6.setText(headers[0]);
						
						tableRow6.addView(textView6);
					}
					else {
						for (int b = 0; b < headerCount6; b++) {
						textView6 = new TextView(act_tk2);
						textView6.setBackgroundResource(R.drawable.custom_table_header);
						textView6.setGravity(Gravity.CENTER);
						textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Subtitle2);
						textView6.setTextColor(tableHeaderColor);
						
						headers = reportHeaders[a];
						textView6.setText(headers[b]);
						
						tableRow6.addView(textView6);
						}
					}
					data.add(tableRow6);
				}
				
				// yearly report data
				ArrayList l2Array = schedule22_tk2_2.yearlyRows;
				
				// rowNum is both the displayed year number and the parity for the row stripe.
				int rowNum = 1;	// 1 based
				int rowColor = R.drawable.custom_table_odd_row;
				for (Iterator yearItr = l2Array.iterator(); yearItr.hasNext();) {
					Levels l2 = (Levels) yearItr.next();

					tableRow6 = new TableRow(act_tk2);
					
					// even rows
					if (rowNum % 2 == 0) {
						rowColor = R.drawable.custom_table_even_row;
					}
					else {	// odd rows
						rowColor = R.drawable.custom_table_odd_row;
					}
					
					// The switch only fills columns 0 to 3. Any further header columns get empty
					// cells so the row still matches the header width.
					for (int b = 0; b < headerCount6; b++) {
						textView6 = new TextView(act_tk2);
						textView6.setBackgroundResource(rowColor);
						textView6.setGravity(Gravity.RIGHT);
						textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Body2);
						textView6.setTextColor(tableCellColor);
						
						switch (b) {
							case 0:
								textView6.setText(String.valueOf(rowNum));
								break;
							case 1:
								textView6.setText(CurrencyFormatter.format(l2.yearlyPremium));
								break;
							case 2:
								textView6.setText(CurrencyFormatter.format(l2.yearlyBonus));
								break;
							case 3:
								textView6.setText(CurrencyFormatter.format(l2.maturityBenefit));
								break;
						}
						
						tableRow6.addView(textView6);
					}
					
					rowNum++;
					
					data.add(tableRow6);
				}
				
				// Grand total row
				tableRow6 = new TableRow(act_tk2);
				
				for (int b = 0; b < headerCount6; b++) {
					textView6 = new TextView(act_tk2);
					textView6.setBackgroundResource(R.drawable.custom_table_footer);
					textView6.setGravity(Gravity.RIGHT);
					textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Subtitle2);
					textView6.setTextColor(tableFooterColor);					
					
					switch (b) {
						case 0:
							textView6.setText("Total");
							break;
						case 1:
							textView6.setText(CurrencyFormatter.format(schedule22_tk2_2.totalPremium));
							break;
						case 2:
							textView6.setText(CurrencyFormatter.format(schedule22_tk2_2.totalBonus));
							break;
						case 3:
							textView6.setText(CurrencyFormatter.format(schedule22_tk2_2.maturityAmount));
							break;
					}
					
					tableRow6.addView(textView6);
				}

				data.add(tableRow6);
				
				resultsList.add(data);
				
				//------- Monthly Report Table --------
				String[][] monthlyHeaders = TableHeaders.lifeMonthlyHeaders;
				int monthlyHeaderCount6 = monthlyHeaders[1].length;
				
				report_type = "Monthly Report";

				data = new ArrayList();

				tableRow6 = new TableRow(act_tk2);
				
				
				layoutParams6 = new TableRow.LayoutParams();
				layoutParams6.span = monthlyHeaderCount6;
				
				textView6 = new TextView(act_tk2);
				textView6.setLayoutParams(layoutParams6);
				textView6.setGravity(Gravity.CENTER);
				textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Headline6);
				textView6.setText(report_type);
				textView6.setTextColor(reportHeaderColor);
				
				tableRow6.addView(textView6);
			
				data.add(tableRow6);
				
				
				// An empty spacer row between the title and the first year's headers.
				tableRow6 = new TableRow(act_tk2);
				textView6 = new TextView(act_tk2);

				textView6.setText("");
				
				tableRow6.addView(textView6);
				
				data.add(tableRow6);
				
				ArrayList m2Array = schedule22_tk2_2.monthlyRows;
				
				int rowSize6 = m2Array.size();
				// everyYearRow counts all months from 1 and detects year ends. fromRowNum is the
				// month shown within the year. addHeader6 requests a fresh header pair before the
				// first month of each year, starting with year 1.
				int everyYearRow = 1;
				int fromRowNum = 1;
				boolean addHeader6 = true;
				int yearNumber6 = 1;
				MonthlyRow11 monthlyRow6;
				String textFooter6 = "Total";
				

				for (Iterator rowItr = m2Array.iterator(); rowItr.hasNext();) {
					monthlyRow6 = (MonthlyRow11) rowItr.next();
					
					// start new header rows with the year number whenever the monthly report crosses into a new year
					if (addHeader6) {
						for (int a = 0; a < 2; a++) {
							tableRow6 = new TableRow(act_tk2);
							
							if (a == 0) {
								layoutParams6 = new TableRow.LayoutParams();
								layoutParams6.span = monthlyHeaderCount6;
								
								textView6 = new TextView(act_tk2);
								textView6.setLayoutParams(layoutParams6);
								textView6.setBackgroundResource(R.drawable.custom_table_header);
								textView6.setGravity(Gravity.CENTER);
								textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Subtitle2);
								textView6.setTextColor(tableHeaderColor);

								// monthly report header text with the year number
								headers = monthlyHeaders[a];					
								// For the first year this shows the prefix followed by 1.
								textView6.setText(headers[0] + yearNumber6);
								
								tableRow6.addView(textView6);
								
								data.add(tableRow6);
							}
							else {
								for (int b = 0; b < monthlyHeaderCount6; b++) {
								textView6 = new TextView(act_tk2);
								textView6.setBackgroundResource(R.drawable.custom_table_header);
								textView6.setGravity(Gravity.CENTER);
								textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Subtitle2);
								textView6.setTextColor(tableHeaderColor);
								
								headers = monthlyHeaders[a];
								textView6.setText(headers[b]);
								
								tableRow6.addView(textView6);
								}
								
								data.add(tableRow6);


							}
						}
						
						// Cleared so the header pair is emitted only once per year, until a
						// year-end sets it again.
						addHeader6 = false;
					}
					
					
					tableRow6 = new TableRow(act_tk2);
					
					// even rows
					if (fromRowNum % 2 == 0) {
						rowColor = R.drawable.custom_table_even_row;
					}
					else {	// odd rows
						rowColor = R.drawable.custom_table_odd_row;
					}
					
					for (int b = 0; b < monthlyHeaderCount6; b++) {
						textView6 = new TextView(act_tk2);
						textView6.setBackgroundResource(rowColor);
						textView6.setGravity(Gravity.RIGHT);
						textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Body2);
						textView6.setTextColor(tableCellColor);
						
						
						// Column 0 shows the month within the year. Columns 1 to 3 show that
						// month's premium, bonus and running maturity, and extra columns stay
						// empty.
						if (b == 0) {
							textView6.setText(String.valueOf(fromRowNum));
						}
						else {
							switch (b) {
								case 1:
									textView6.setText(CurrencyFormatter.format(monthlyRow6.monthlyPremium));
									break;
								case 2:
									textView6.setText(CurrencyFormatter.format(monthlyRow6.monthlyBonus));
									break;
								case 3:
									textView6.setText(CurrencyFormatter.format(monthlyRow6.maturityBenefit));
									break;
							}

						}
						tableRow6.addView(textView6);
					}
					
					data.add(tableRow6);

					// every 12th row and the last row add the yearly totals
					if (everyYearRow % 12 == 0 || everyYearRow == rowSize6) {
						
						tableRow6 = new TableRow(act_tk2);

						for (int b = 0; b < monthlyHeaderCount6; b++) {
							textView6 = new TextView(act_tk2);
							textView6.setBackgroundResource(R.drawable.custom_table_footer);
							textView6.setGravity(Gravity.RIGHT);
							textView6.setTextAppearance(act_tk2, R.style.TextAppearance_MaterialComponents_Subtitle2);
							textView6.setTextColor(tableFooterColor);

							switch (b) {
								case 0:
									textView6.setText(textFooter6);
									break;
								case 1:
									// The totals come from the row that closes the year. In the
									// calculated schedule, yearlyPremium accumulates month by
									// month and yearlyBonus is zero until month 12, so the 12th
									// row carries the full year's figures.
									textView6.setText(CurrencyFormatter.format(monthlyRow6.yearlyPremium));
									break;
								case 2:
									textView6.setText(CurrencyFormatter.format(monthlyRow6.yearlyBonus));
									break;
								case 3:
									textView6.setText(CurrencyFormatter.format(monthlyRow6.maturityBenefit));
									break;
							}
							
							tableRow6.addView(textView6);
						}
						
						data.add(tableRow6);
						
						// add a blank row
						tableRow6 = new TableRow(act_tk2);
						textView6 = new TextView(act_tk2);

						textView6.setText("");
						
						tableRow6.addView(textView6);
						
						data.add(tableRow6);
						
						
						// Reset to 0 so the increment below restarts numbering at 1. The year
						// counter advances and the next month triggers new headers.
						fromRowNum = 0;
						yearNumber6++;
						addHeader6 = true;
					}

						
					fromRowNum++;
					everyYearRow++;
				}
				
				// The monthly rows go at index 1 after the yearly rows at index 0, which is the
				// order onPostExecute reads.
				resultsList.add(data);
				
				return resultsList;
			}
				
				
			default: {
				
				// Zero fallback rate, kept when no table row matches.
				BigDecimal bd = BigDecimal.ZERO;
				Schedule22 schedule22[] = (Schedule22[]) params;
				
				Schedule22 schedule22_new[] = new Schedule22[1];

				// Age, sum assured and term come from the input schedule, and the results are
				// written back into that same object.
				int age = schedule22[0].age;
				BigDecimal sumAssured = schedule22[0].sumAssured;
				int term = schedule22[0].term;
				
				BigDecimal sumAssuredRate = bd;
				String[][] scheduleTable = RateScheduleTable.scheduleRows;
				
				// Linear scan where column 0 is age, column 3 is term and column 2 is the rate.
				// Matching uses String.valueOf and equals, so "35" matches age 35 but "035" would
				// not. The first match wins; with none, the rate stays zero and every premium
				// computes as zero.
				for (int i = 0; i < scheduleTable.length; i++) {
					if (scheduleTable[i][0].equals(String.valueOf(age)) && scheduleTable[i][3].equals(String.valueOf(term))) {
						sumAssuredRate = DecimalParser.parse(scheduleTable[i][2]);
						break;
					}
				}

				BigDecimal rateUnit = RateScheduleTable.threshold10000;
				
				BigDecimal monthlyPremiumPerLakh = sumAssuredRate;
				
				// The sum assured is divided by rateUnit at 8 decimal places and multiplied by the
				// rate. A sum assured of 10 times rateUnit at a rate of 45 gives a monthly premium
				// of 450.
				BigDecimal monthlyPremium = (sumAssured.divide(rateUnit, 8, CommonValues.roundingMode)).multiply(monthlyPremiumPerLakh);

				BigDecimal bonusRate = RateScheduleTable.weeklyAmount52;
				BigDecimal YUGAL_SURAKSHA_BONUS_FACTOR = RateScheduleTable.threshold1000;
				
				// The yearly bonus scales the same way: sum assured over threshold1000, at 8
				// decimal places, times bonusRate.
				BigDecimal yearlyBonus = (sumAssured.divide(YUGAL_SURAKSHA_BONUS_FACTOR, 8, CommonValues.roundingMode)).multiply(bonusRate);

				
				// monthly report data
				BigDecimal dLevelMonthlyPremium;
				BigDecimal dLevelYearlyPremium;
				// Running totals over the whole term. The maturity benefit starts at the sum
				// assured and only ever grows by bonuses.
				BigDecimal dLevelPremiumTillDate = BigDecimal.ZERO;
				BigDecimal dLevelMonthlyBonus;
				BigDecimal dLevelYearlyBonus;
				BigDecimal dLevelBonusTillDate = BigDecimal.ZERO;
				BigDecimal dLevelMaturityBenefit = sumAssured;
				
				Levels l2;

				ArrayList l2Array = new ArrayList();
				ArrayList m2Array = new ArrayList();
				
				// The age column starts one year past the entry age and steps once per policy
				// year. All 12 monthly rows of a year share the same age.
				int l2RowNumber = age + 1;
				int m2RowNumber = age + 1;
				
				// With a term of zero or less the loop never runs. The lists stay empty, totals
				// stay zero and the maturity equals the sum assured.
				for (int yearCount = 1; yearCount <= term; yearCount++) {
					// Per-year accumulators are reset at the start of every year, unlike the
					// till-date totals.
					dLevelYearlyPremium = BigDecimal.ZERO;
					dLevelYearlyBonus = BigDecimal.ZERO;
					
					for (int monthCount = 1; monthCount <= 12; monthCount++) {
						
						dLevelYearlyPremium = dLevelYearlyPremium.add(monthlyPremium);
						dLevelPremiumTillDate = dLevelPremiumTillDate.add(monthlyPremium);

						if (monthCount == 12) {		// pay bonus on the last month of each year
							dLevelBonusTillDate = dLevelBonusTillDate.add(yearlyBonus);
							dLevelYearlyBonus = yearlyBonus;
							dLevelMonthlyBonus = dLevelYearlyBonus;
						}
						else {
							dLevelMonthlyBonus = BigDecimal.ZERO;
						}
						// The maturity grows only in month 12. With premium P, bonus B and a
						// 2-year term, month 12 shows yearly premium 12P and maturity equal to the
						// sum assured plus B. The end of the term gives total premium 24P, total
						// bonus 2B and maturity equal to the sum assured plus 2B.
						dLevelMaturityBenefit = dLevelMaturityBenefit.add(dLevelMonthlyBonus);
						
						dLevelMonthlyPremium = monthlyPremium;
						
						
						// One monthly row per month, term times 12 in all, each holding a snapshot
						// of the running values after that month.
						MonthlyRow11 m2 = new MonthlyRow11();
						m2.age = m2RowNumber;
						m2.monthlyPremium = dLevelMonthlyPremium;
						m2.yearlyPremium = dLevelYearlyPremium;
						m2.premiumTillDate = dLevelPremiumTillDate;
						m2.monthlyBonus = dLevelMonthlyBonus;
						m2.yearlyBonus = dLevelYearlyBonus;
						m2.bonusTillDate = dLevelBonusTillDate;
						m2.maturityBenefit = dLevelMaturityBenefit;
						
						m2Array.add(m2);
					}
					
					// The yearly row records the values as they stand after the 12th month of the
					// year.
					l2 = new Levels();
					l2.age = l2RowNumber;
					l2.yearlyPremium = dLevelYearlyPremium;
					l2.premiumTillDate = dLevelPremiumTillDate;
					l2.yearlyBonus = dLevelYearlyBonus;
					l2.bonusTillDate = dLevelBonusTillDate;
					l2.maturityBenefit = dLevelMaturityBenefit;
					
					l2Array.add(l2);
					
					l2RowNumber++;	// next year
					
					m2RowNumber++;	// continuous count
				}

				BigDecimal sumAssuredPercentage = BigDecimal.ZERO;
				BigDecimal bonusPercentage = BigDecimal.ZERO;
				
				
				// Guards the divisions against a zero maturity, in which case both percentages
				// stay zero. A sum assured of 100000 with maturity 150000 gives about 66.67 and a
				// bonus share of about 33.33.
				if (dLevelMaturityBenefit.compareTo(BigDecimal.ZERO) != 0) {
					sumAssuredPercentage = sumAssured.divide(dLevelMaturityBenefit, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
					bonusPercentage = dLevelBonusTillDate.divide(dLevelMaturityBenefit, 8, CommonValues.roundingMode).multiply(CommonValues.hundred).setScale(2, CommonValues.defaultRounding);
				}
				
				// Built from the final totals after the loop, so it reflects the full term.
				String description1 = "(1) You need to pay Premium amount Rs. " + CurrencyFormatter.format(monthlyPremium) + "  every month for " + String.valueOf(term) + " years" +
						"\n\n(2) You will be paying a total premium amount of Rs. " + CurrencyFormatter.format(dLevelPremiumTillDate) + " during the policy term of " + String.valueOf(term) + " years" +
						"\n\n(3) You will be accumulating a total Bonus amount Rs. " + CurrencyFormatter.format(dLevelBonusTillDate) + " during the policy term" +
						"\n\n(4) If both you and your spouse survive till the end of the policy term, then you will get the Maturity amount Rs. " + CurrencyFormatter.format(dLevelMaturityBenefit) + ". This includes Sum Assured amount of Rs. " + CurrencyFormatter.format(sumAssured) + " and the total Bonus of Rs. " + CurrencyFormatter.format(dLevelBonusTillDate);
				String description2 = "\n\n(5) If you or your spouse die during the policy term, then the survivor will receive the Sum Assured amount Rs.";
				String description3 = " and any Bonus accumulated till the day of death";
				
				// appends the sum assured amount and the closing text
				String completeDescription6 = MoneyMath.appendAmountText(sumAssured, new StringBuilder(description1).append(description2), description3);
				
				
				// The output slot holds the same object as the input, so the caller's Schedule22
				// is updated in place and returned.
				schedule22_new[0] = schedule22[0];
				
				schedule22_new[0].monthlyPremium = monthlyPremium;
				schedule22_new[0].totalPremium = dLevelPremiumTillDate;
				schedule22_new[0].totalBonus = dLevelBonusTillDate;
				schedule22_new[0].maturityAmount = dLevelMaturityBenefit;
				// Maturity age is entry age plus term; entry age 30 with a 20-year term gives 50.
				schedule22_new[0].maturityAge = age + term;
				schedule22_new[0].description = completeDescription6;
				schedule22_new[0].sumAssuredPercent = sumAssuredPercentage;
				schedule22_new[0].bonusPercent = bonusPercentage;
	
				schedule22_new[0].yearlyRows = l2Array;
				schedule22_new[0].monthlyRows = m2Array;
	
				// Returns the Schedule22 itself rather than an array, matching the cast in the
				// default branch of onPostExecute.
				return schedule22_new[0];
			}
		}
	}
	
	@Override
	public final void onPostExecute(Object result) {
		
		switch (taskType) {
		
			case 0: {
				ArrayList reportUris = (ArrayList) result;
				// The URI list may be empty when neither file was written.
				c5_2.shareReports(activity, "PLI - Joint Life Assurance (Yugal Suraksha) Calculator Reports", reportUris);
				
				break;
			}
		
			case 1: {
				ArrayList resultsList6 = (ArrayList) result;
				PLIJLAActivity act1 = activity;
				
				
				// Pie Chart
				ArrayList pieArray6 = (ArrayList) resultsList6.get(0);
				
				// Unpacked by the fixed indexes set in doInBackground type 1: legend, data,
				// config.
				String[] legendText6 = (String[]) pieArray6.get(0);
				PieChartData pieChartData6 = (PieChartData) pieArray6.get(1);
				PieChartConfig pieConfig6 = (PieChartConfig) pieArray6.get(2);
				
				ChartView pieChart6 = i4_2.pieChartView(act1, pieChartData6, pieConfig6);

				LayoutInflater inflater6a = act1.getLayoutInflater();
				
				// Inflated without a parent and added to infoContentLayout, which is then shown in
				// graphLayout below.
				View inflate6a = inflater6a.inflate(R.layout.layout_pli_jla_graph_percentage, null);
				act1.infoContentLayout.addView(inflate6a);
				
				((TextView) inflate6a.findViewById(R.id.textLegendSumAssured)).setText(legendText6[0]);
				((TextView) inflate6a.findViewById(R.id.textLegendBonus)).setText(legendText6[1]);
	
				((LinearLayout) inflate6a.findViewById(R.id.layoutPercentageChart)).addView(pieChart6);
				
				
				
				// Line Chart
				ArrayList lineArray6 = (ArrayList) resultsList6.get(1);
				
				ChartView lineChart6 = i4_2.lineChartView(act1, (LineChartData) lineArray6.get(0), (LineChartConfig) lineArray6.get(1));

				LayoutInflater inflater6b = act1.getLayoutInflater();
				
				View inflate6b = inflater6b.inflate(R.layout.layout_pli_jla_graph_growth, null);
				// The growth chart goes into infoRootLayout, a different container from the
				// percentage chart.
				act1.infoRootLayout.addView(inflate6b);
				((LinearLayout) inflate6b.findViewById(R.id.layoutGrowthChart)).addView(lineChart6);

				
				
				// graphLayout is cleared first so only the percentage view shows. The chips are
				// enabled only once both charts exist.
				act1.graphLayout.removeAllViews();
				act1.graphLayout.addView(act1.infoContentLayout);

				act1.graphPercentageChip.setEnabled(true);
				act1.graphTrendChip.setEnabled(true);
				
				break;
			}
				
				
			case 2: {
				ArrayList resultsList = (ArrayList) result;
				PLIJLAActivity act = activity;
				
	
				// Yearly Report Table
				ArrayList yearlyReportData = (ArrayList) resultsList.get(0);
				// Yearly rows fill reportTable in the order they were built: title, headers, data
				// rows, total.
				for (Iterator yearlyItr = yearlyReportData.iterator(); yearlyItr.hasNext();) {
					TableRow tableRow = (TableRow) yearlyItr.next();
					
					act.reportTable.addView(tableRow);
				}
				
				// Monthly Report Table
				ArrayList monthlyReportData = (ArrayList) resultsList.get(1);
				// Monthly rows fill graphTable, kept aside until the month chip switches to it.
				for (Iterator monthlyItr = monthlyReportData.iterator(); monthlyItr.hasNext();) {
					TableRow tableRow = (TableRow) monthlyItr.next();
					
					act.graphTable.addView(tableRow);
				}
				
				// The yearly table is shown first, matching the year chip being checked just
				// below.
				act.reportLayout.removeAllViews();
				act.reportLayout.addView(act.reportTable);

				
				act.reportYearChip.setChecked(true);
				
				act.calculateButton.setEnabled(true);
				act.resetButton.setEnabled(true);
				
				act.reportYearChip.setEnabled(true);
				act.reportMonthChip.setEnabled(true);
				
				break;
			}
				
				
			default: {
				
				Schedule22 dataHolder = (Schedule22) result;
				PLIJLAActivity act2 = activity;	
				// Stores the computed schedule on the activity, where the results view and the
				// follow-up tasks read it.
				act2.calculator = dataHolder;

				LayoutInflater inflater = act2.getLayoutInflater();
				// Inflated against resultsLayout for its layout parameters without attaching, then
				// added explicitly.
				final View inflate = inflater.inflate(R.layout.layout_pli_jla_results, act2.resultsLayout, false);
				act2.resultsLayout.addView(inflate);

				TextView textPremiumAmount = (TextView) inflate.findViewById(R.id.textPremiumAmount);
				TextView textTotalPremiumPaid = (TextView) inflate.findViewById(R.id.textTotalPremiumPaid);
				TextView textBonusEarned = (TextView) inflate.findViewById(R.id.textBonusEarned);
				TextView textMaturityBenefit = (TextView) inflate.findViewById(R.id.textMaturityBenefit);
				TextView textMaturityAge = (TextView) inflate.findViewById(R.id.textMaturityAge);
				TextView textDescription = (TextView) inflate.findViewById(R.id.textResultsDescription);
				Button email = (Button) inflate.findViewById(R.id.buttonEmail);
				
				
				textPremiumAmount.setText(CurrencyFormatter.formatCurrency(act2.calculator.monthlyPremium));
				textTotalPremiumPaid.setText(CurrencyFormatter.formatCurrency(act2.calculator.totalPremium));
				textBonusEarned.setText(CurrencyFormatter.formatCurrency(act2.calculator.totalBonus));
				textMaturityBenefit.setText(CurrencyFormatter.formatCurrency(act2.calculator.maturityAmount));
				textMaturityAge.setText(act2.calculator.maturityAge + " years");
				textDescription.setText(act2.calculator.description);
				
				
				// The listener gets the activity and code 2.
				email.setOnClickListener(new PliJlaClickListener(act2, 2));
				
				
				AdView adView6 = (AdView) inflate.findViewById(R.id.adViewMediumRect);
				i4_2.loadBanner(adView6);
				
				
				// Both follow-up tasks receive the same Schedule22. Plain execute uses AsyncTask's
				// default serial executor, so the table build runs before the chart build.
				PliJlaReportTask rptTask7 = new PliJlaReportTask(2);
				rptTask7.activity = act2;
				rptTask7.execute(new Schedule22[]{act2.calculator});

				PliJlaReportTask rptTask8 = new PliJlaReportTask(1);
				rptTask8.activity = act2;
				rptTask8.execute(new Schedule22[]{act2.calculator});

				
				break;
			}
		}
	}

}
