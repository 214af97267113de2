/*
 * Runs one deferred step picked by the integer kind, and casts target and payload to whatever that
 * step expects. Kinds 0 to 13 finish report screens on the calculator activities: they attach
 * prepared table rows or charts, swap the visible layout and re-enable controls, or pass the built
 * lists on for sharing. Kind 14 drains a task queue, 15 and 16 bind a messenger connection and
 * time out its requests, and 17 to 23 drive task continuations, listeners and callables. Kinds 24
 * to 28 deliver a typeface, a value, a work item or an ad load, and any other kind handles a
 * connection result. Nothing checks the casts, so a kind paired with the wrong objects fails with
 * ClassCastException when run.
 */
package app.listeners;

import android.graphics.Typeface;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ads.AdLoader;
import adrequest.AdRequestWrapper;
import ads.AdViewBase;
import adclient.AdRequestData;
import adclient.AdRequestParcels;
import adutil.AdLog;
import service.ServiceClient;
import app.listeners2.UiEventHandler;
import binder.MessengerHandle;
import app.chart.LineChartConfig;
import app.chart.PieChartConfig;
import app.chart.LineChartData;
import app.chart.PieChartData;
import app.chart.ChartView;
import checks.Guards;
import common.ServiceAccessor;
import connection.ConnectionStatus;
import coroutine.EmptyContext;
import exec.InlineExecutor;
import font.FontCallback;
import functions.ResultConsumer;
import ipc.ConnectionTask;
import ipc.IpcRequest;
import ipc.MessengerConnection;
import manager.ApiKey;
import manager.ApiManager;
import manager.ClientConnection;
import model.WorkItem;
import queue.LimitedQueue;
import scheduler.DelayedScheduler;
import scheduling.ExceptionHandlers;
import scheduling.TaskDispatcher;
import l5.CountDownListener;
import tasks.ContinuationCallback;
import tasks.ExecutionFailure;
import app.tasks.FailureListener;
import app.tasks.SuccessListener;
import tasks.TaskCallback;
import tasks.TaskContinuation;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import text.Strings;
import work.WorkLogger;

import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.fs;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTax2027Activity;
import com.rennorix.financeindia.ui.InflationActivity;
import com.rennorix.financeindia.ui.MahilaSammanActivity;
import com.rennorix.financeindia.ui.UPSActivity;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import tasks.UpsCalculationTask;

/**
 * A single Runnable type serves every deferred step; the caller picks the step through kind when
 * constructing it, and run() performs it.
 */
public final class ReportCallback implements Runnable {
    /**
     * Selects the branch in run(); values 0 to 28 have their own case and every other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * What this holds depends on kind: a report task, a connection, a callback wrapper, a
     * Callable, a typeface, a bare value or an ad request.
     */
    public final Object target;
    /**
     * Not final because kind 14 replaces it with each next queued Runnable while draining, so it
     * always holds the task about to run.
     */
    public Object payload;

    /**
     * Stores the three values exactly as given; none is checked against kind until run() casts it.
     */
    public ReportCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes payload first and target second, the reverse of the other constructor, so swapping the
     * two arguments silently changes what run() casts.
     */
    public ReportCallback(Object payload, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Used for kind 16, where payload is the connection and target is the request whose id is
     * looked up. The lookup, removal and failure all happen under the connection's lock, so a
     * reply handled under the same lock can't race the timeout for one request.
     */
    private final void timeoutRequest() {
        MessengerConnection client = (MessengerConnection) payload;
        int requestId = ((IpcRequest) target).requestId;
        synchronized (client) {
            IpcRequest request = (IpcRequest) client.pendingRequests.get(requestId);
            // A missing entry means the request was already answered or removed, so the timeout
            // does nothing and logs nothing.
            if (request == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + requestId);
            client.pendingRequests.remove(requestId);
            request.fail(new bp("Timed out waiting for response", null));
            // Runs after the removal, so the idle check sees the pending map without the timed-out
            // request.
            client.checkIdle();
        }
    }

    /**
     * Kind 19: passes the finished task in payload to the listener held as the callback's
     * delegate, while holding the callback's handle as a lock.
     */
    private final void notifyListener() {
        synchronized (((TaskCallback) target).handle) {
            ((CountDownListener) ((TaskCallback) target).delegate).onComplete((TaskImpl) payload);
        }
    }

    /**
     * Kind 20: the delegate is treated as a failure listener and receives the task's exception,
     * under the same handle lock as the other listener paths.
     */
    private final void setTaskException() {
        synchronized (((TaskCallback) target).handle) {
            FailureListener failureListener = (FailureListener) ((TaskCallback) target).delegate;
            Exception exception = ((TaskImpl) payload).getException();
            // The task must have failed before this runs; a null exception makes the guard reject
            // it instead of reaching the listener.
            Guards.notNull(exception);
            failureListener.onFailure(exception);
        }
    }

    /**
     * Kind 21: hands the task's result to the delegate as a success listener, under the handle
     * lock.
     */
    private final void setTaskResult() {
        synchronized (((TaskCallback) target).handle) {
            ((SuccessListener) ((TaskCallback) target).delegate).onSuccess(((TaskImpl) payload).getResult());
        }
    }

    /**
     * Dispatches on kind; each case casts target and payload for itself, and the case breaks or
     * returns before leaving run().
     */
    @Override
    public final void run() {
        int kind = this.kind;
        // Shared loop counter; cases 2, 5 and 8 use it to walk a row list and case 14 counts
        // drained tasks with it, each starting from 0.
        int index = 0;
        switch (kind) {
            // Payload must be a list of at least six row lists, in order: other sources, salary,
            // capital gains, property, business, agriculture; fewer than six throws
            // IndexOutOfBoundsException partway, after earlier tables were filled. An empty row
            // list adds nothing to its table.
            case 0: {
                IncomeTax2027Activity activity = ((IncomeTax2027ReportTask) target).activity;
                ArrayList tables = (ArrayList) payload;

                // Rows are appended, not replaced, so a table that already holds rows from an
                // earlier run keeps them.
                ArrayList otherSourcesRows = (ArrayList) tables.get(0);
                int otherSourcesCount = otherSourcesRows.size();
                int otherSourcesIndex = 0;
                while (otherSourcesIndex < otherSourcesCount) {
                    Object item = otherSourcesRows.get(otherSourcesIndex);
                    otherSourcesIndex++;
                    TableRow row = (TableRow) item;
                    activity.otherSourcesTable.addView(row);
                }

                ArrayList salaryRows = (ArrayList) tables.get(1);
                int salaryCount = salaryRows.size();
                int salaryIndex = 0;
                while (salaryIndex < salaryCount) {
                    Object item = salaryRows.get(salaryIndex);
                    salaryIndex++;
                    TableRow row = (TableRow) item;
                    activity.salaryTable.addView(row);
                }

                ArrayList capitalGainsRows = (ArrayList) tables.get(2);
                int capitalGainsCount = capitalGainsRows.size();
                int capitalGainsIndex = 0;
                while (capitalGainsIndex < capitalGainsCount) {
                    Object item = capitalGainsRows.get(capitalGainsIndex);
                    capitalGainsIndex++;
                    TableRow row = (TableRow) item;
                    activity.capitalGainsTable.addView(row);
                }

                ArrayList propertyRows = (ArrayList) tables.get(3);
                int propertyCount = propertyRows.size();
                int propertyIndex = 0;
                while (propertyIndex < propertyCount) {
                    Object item = propertyRows.get(propertyIndex);
                    propertyIndex++;
                    TableRow row = (TableRow) item;
                    activity.propertyTable.addView(row);
                }

                ArrayList businessRows = (ArrayList) tables.get(4);
                int businessCount = businessRows.size();
                int businessIndex = 0;
                while (businessIndex < businessCount) {
                    Object item = businessRows.get(businessIndex);
                    businessIndex++;
                    TableRow row = (TableRow) item;
                    activity.businessTable.addView(row);
                }

                ArrayList agricultureRows = (ArrayList) tables.get(5);
                int agricultureCount = agricultureRows.size();
                int agricultureIndex = 0;
                while (agricultureIndex < agricultureCount) {
                    Object item = agricultureRows.get(agricultureIndex);
                    agricultureIndex++;
                    TableRow row = (TableRow) item;
                    activity.agricultureTable.addView(row);
                }

                // Clearing first detaches whichever table was shown before; adding a view that
                // still has a parent throws IllegalStateException in Android.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.otherSourcesTable);
                // Selection 0 matches the other-sources table placed just above, so the spinner
                // and the visible table agree.
                activity.reportTypeSpinner.setSelection(0);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                break;
            }
            case 1:
                com.google.android.gms.internal.measurement.c5_2.shareReports(((IncomeTax2027ReportTask) target).activity, "Income Tax Reports for FY 2026-27", (ArrayList) payload);
                break;
            // Payload is one flat list of rows for the single report table; unlike kind 0 it is
            // not a list of lists.
            case 2: {
                InflationActivity activity = ((InflationReportTask) target).activity;

                ArrayList rows = (ArrayList) payload;
                int size = rows.size();
                while (index < size) {
                    Object item = rows.get(index);
                    index++;
                    TableRow row = (TableRow) item;
                    activity.reportTable.addView(row);
                }
                // The report table replaces whatever reportLayout showed, then both buttons are
                // re-enabled for the next calculation.
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                break;
            }
            // Payload holds the chart data at index 0 and its config at index 1; both build one
            // line chart.
            case 3: {
                ArrayList tables = (ArrayList) payload;
                LineChartData chartData = (LineChartData) tables.get(0);
                LineChartConfig chartConfig = (LineChartConfig) tables.get(1);
                InflationActivity activity = ((InflationReportTask) target).activity;
                // The chart is built before the layout is inflated, and then placed into the
                // inflated layout's growth container.
                ChartView chart = com.google.android.gms.internal.measurement.i4_2.lineChartView(activity, chartData, chartConfig);
                View child = activity.getLayoutInflater().inflate(R.layout.layout_inflation_graph_growth, null);
                // The inflated view joins graphContainer before the chart is placed inside it,
                // and graphLayout is then reset to hold only graphContainer.
                activity.graphContainer.addView(child);
                ((LinearLayout) child.findViewById(R.id.layoutGrowthChart)).addView(chart);
                // Clearing graphLayout first lets graphContainer be added again on a later run
                // without the already-has-a-parent error.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.graphContainer);
                break;
            }
            case 4:
                com.google.android.gms.internal.measurement.c5_2.shareInflationReports(((InflationReportTask) target).activity, (ArrayList) payload);
                break;
            // Same steps as kind 2, for a report task of a different class that also holds an
            // InflationActivity.
            case 5: {
                InflationActivity activity = ((InflationGenericReportTask) target).activity;

                ArrayList rows = (ArrayList) payload;
                int size = rows.size();
                while (index < size) {
                    Object item = rows.get(index);
                    index++;
                    TableRow row = (TableRow) item;
                    activity.reportTable.addView(row);
                }
                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable);
                activity.resetButton.setEnabled(true);
                activity.calculateButton.setEnabled(true);
                break;
            }
            // Same steps as kind 3, for the second inflation task class.
            case 6: {
                ArrayList tables = (ArrayList) payload;
                LineChartData chartData = (LineChartData) tables.get(0);
                LineChartConfig chartConfig = (LineChartConfig) tables.get(1);
                InflationActivity activity = ((InflationGenericReportTask) target).activity;
                ChartView chart = com.google.android.gms.internal.measurement.i4_2.lineChartView(activity, chartData, chartConfig);
                View child = activity.getLayoutInflater().inflate(R.layout.layout_inflation_graph_growth, null);
                activity.graphContainer.addView(child);
                ((LinearLayout) child.findViewById(R.id.layoutGrowthChart)).addView(chart);
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.graphContainer);
                break;
            }
            case 7:
                com.google.android.gms.internal.measurement.c5_2.shareInflationReports(((InflationGenericReportTask) target).activity, (ArrayList) payload);
                break;
            // Payload holds two row lists: index 0 fills the report table and index 1 the summary
            // table.
            case 8: {
                MahilaSammanActivity activity = ((MahilaSammanReportTask) target).activity;
                ArrayList tables = (ArrayList) payload;

                ArrayList reportRows = (ArrayList) tables.get(0);
                int reportCount = reportRows.size();
                int reportIndex = 0;
                while (reportIndex < reportCount) {
                    Object item = reportRows.get(reportIndex);
                    reportIndex++;
                    TableRow row = (TableRow) item;
                    activity.reportTable.addView(row);
                }

                ArrayList summaryRows = (ArrayList) tables.get(1);
                int summaryCount = summaryRows.size();
                // Reuses the shared counter, still 0 here because this case hasn't touched it yet;
                // the first loop used its own counter.
                while (index < summaryCount) {
                    Object item = summaryRows.get(index);
                    index++;
                    TableRow row = (TableRow) item;
                    activity.summaryTable.addView(row);
                }

                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTable);
                // The year chip is checked to match the report table that is made visible, and
                // then both chips and both buttons are enabled.
                activity.yearChip.setChecked(true);
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.yearChip.setEnabled(true);
                activity.monthChip.setEnabled(true);
                break;
            }
            // Payload holds two lists: index 0 has legend labels, pie data and pie config, and
            // index 1 has line data and line config.
            case 9: {
                MahilaSammanActivity activity = ((MahilaSammanReportTask) target).activity;
                ArrayList tables = (ArrayList) payload;

                ArrayList percentageItems = (ArrayList) tables.get(0);
                int defaultMode = MahilaSammanActivity.defaultMode;
                // The label array needs at least two entries, for deposit then interest; a shorter
                // array throws ArrayIndexOutOfBoundsException after the pie view was already
                // attached.
                String[] legendLabels = (String[]) percentageItems.get(0);
                PieChartData pieChartData = (PieChartData) percentageItems.get(1);
                PieChartConfig pieChartConfig = (PieChartConfig) percentageItems.get(2);
                ChartView percentageChart = com.google.android.gms.internal.measurement.i4_2.pieChartView(activity, pieChartData, pieChartConfig);

                View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_mahila_samman_graph_percentage, null);
                activity.percentageChartLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendDeposit)).setText(legendLabels[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendInterest)).setText(legendLabels[1]);
                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(percentageChart);

                // The growth chart goes into a separate trend layout, which stays off screen until
                // something else swaps it into graphLayout.
                ArrayList growthItems = (ArrayList) tables.get(1);
                LineChartData lineChartData = (LineChartData) growthItems.get(0);
                LineChartConfig lineChartConfig = (LineChartConfig) growthItems.get(1);
                ChartView growthChart = com.google.android.gms.internal.measurement.i4_2.lineChartView(activity, lineChartData, lineChartConfig);

                View growthView = activity.getLayoutInflater().inflate(R.layout.layout_mahila_samman_graph_growth, null);
                activity.trendChartLayout.addView(growthView);
                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(growthChart);

                // The percentage view is shown first, and the chips that switch between the two
                // views are enabled only once both charts exist.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.percentageChartLayout);
                activity.percentageChip.setEnabled(true);
                activity.trendChip.setEnabled(true);
                break;
            }
            case 10:
                com.google.android.gms.internal.measurement.c5_2.shareReports(((MahilaSammanReportTask) target).activity, "Mahila Samman Savings Certificate Reports", (ArrayList) payload);
                break;
            // Same layout as kind 9, but the label array needs four entries, in order: current
            // balance, subscriber contribution, employer contribution and total returns.
            case 11: {
                UPSActivity activity = ((UpsCalculationTask) target).activity;
                ArrayList tables = (ArrayList) payload;

                ArrayList percentageItems = (ArrayList) tables.get(0);
                int defaultValue = UPSActivity.DEFAULT_VALUE;
                // Index 0 of the inner list must be a String array, index 1 pie data and index 2
                // pie config; a different order fails the cast.
                String[] legendLabels = (String[]) percentageItems.get(0);
                PieChartData pieChartData = (PieChartData) percentageItems.get(1);
                PieChartConfig pieChartConfig = (PieChartConfig) percentageItems.get(2);
                ChartView percentageChart = com.google.android.gms.internal.measurement.i4_2.pieChartView(activity, pieChartData, pieChartConfig);

                View percentageView = activity.getLayoutInflater().inflate(R.layout.layout_ups_graph_percentage, null);
                activity.graphContentLayout.addView(percentageView);
                ((TextView) percentageView.findViewById(R.id.textLegendCurrentBalance)).setText(legendLabels[0]);
                ((TextView) percentageView.findViewById(R.id.textLegendSubscriberContribution)).setText(legendLabels[1]);
                ((TextView) percentageView.findViewById(R.id.textLegendEmployerContribution)).setText(legendLabels[2]);
                ((TextView) percentageView.findViewById(R.id.textLegendTotalReturns)).setText(legendLabels[3]);
                ((LinearLayout) percentageView.findViewById(R.id.layoutPercentageChart)).addView(percentageChart);

                ArrayList growthItems = (ArrayList) tables.get(1);
                LineChartData lineChartData = (LineChartData) growthItems.get(0);
                LineChartConfig lineChartConfig = (LineChartConfig) growthItems.get(1);
                ChartView growthChart = com.google.android.gms.internal.measurement.i4_2.lineChartView(activity, lineChartData, lineChartConfig);

                View growthView = activity.getLayoutInflater().inflate(R.layout.layout_ups_graph_growth, null);
                activity.infoContentLayout.addView(growthView);
                ((LinearLayout) growthView.findViewById(R.id.layoutGrowthChart)).addView(growthChart);

                // graphContentLayout holds the pie chart and is shown first; infoContentLayout
                // holds the growth chart.
                activity.graphLayout.removeAllViews();
                activity.graphLayout.addView(activity.graphContentLayout);
                activity.percentageChip.setEnabled(true);
                activity.trendChip.setEnabled(true);
                break;
            }
            case 12:
                com.google.android.gms.internal.measurement.c5_2.shareReports(((UpsCalculationTask) target).activity, "UPS Calculator Reports", (ArrayList) payload);
                break;
            // Payload holds four row lists, in order, for report tables one to four; each needs to
            // be present or get() throws.
            case 13: {
                UPSActivity activity = ((UpsCalculationTask) target).activity;
                ArrayList tables = (ArrayList) payload;

                ArrayList reportRows = (ArrayList) tables.get(0);
                int reportCount = reportRows.size();
                int reportIndex = 0;
                while (reportIndex < reportCount) {
                    Object item = reportRows.get(reportIndex);
                    reportIndex++;
                    TableRow row = (TableRow) item;
                    activity.reportTableOne.addView(row);
                }

                ArrayList secondRows = (ArrayList) tables.get(1);
                int secondCount = secondRows.size();
                int secondIndex = 0;
                while (secondIndex < secondCount) {
                    Object item = secondRows.get(secondIndex);
                    secondIndex++;
                    TableRow row = (TableRow) item;
                    activity.reportTableTwo.addView(row);
                }

                ArrayList thirdRows = (ArrayList) tables.get(2);
                int thirdCount = thirdRows.size();
                int thirdIndex = 0;
                while (thirdIndex < thirdCount) {
                    Object item = thirdRows.get(thirdIndex);
                    thirdIndex++;
                    TableRow row = (TableRow) item;
                    activity.reportTableThree.addView(row);
                }

                ArrayList fourthRows = (ArrayList) tables.get(3);
                int fourthCount = fourthRows.size();
                int fourthIndex = 0;
                while (fourthIndex < fourthCount) {
                    Object item = fourthRows.get(fourthIndex);
                    fourthIndex++;
                    TableRow row = (TableRow) item;
                    activity.reportTableFour.addView(row);
                }

                activity.reportLayout.removeAllViews();
                activity.reportLayout.addView(activity.reportTableOne);
                // Selection 0 matches reportTableOne, which is made visible just above; the
                // spinner is then enabled so the user can switch tables.
                activity.reportTypeSpinner.setSelection(0);
                activity.calculateButton.setEnabled(true);
                activity.resetButton.setEnabled(true);
                activity.reportTypeSpinner.setEnabled(true);
                break;
            }
            // Target is the queue, and payload is the first Runnable to run. The same object is
            // handed back to the dispatcher, so a later run() resumes with the task already stored
            // in payload.
            case 14: {
                LimitedQueue task = (LimitedQueue) target;
                TaskDispatcher queue = task.dispatcher;
                // Runs queued tasks inline; after 16 of them it hands control back to the dispatcher if it asks for it.
                do {
                    // A throwing task is passed to the exception handler and the loop goes on, so
                    // one failure doesn't stop the rest of the queue.
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable e) {
                        ExceptionHandlers.handle(e, EmptyContext.INSTANCE);
                    }
                    Runnable runnable = task.nextTask();
                    // An empty queue ends the drain outright, without calling dispatch.
                    if (runnable == null) {
                        return;
                    }
                    // The fetched task is stored before the exit check, so after a hand-off the
                    // next run starts with it and none is skipped.
                    payload = runnable;
                } while (++index < 16 || !queue.isDispatchNeeded(task));
                // Re-posts this same Runnable, whose index starts again at 0 on the next run().
                queue.dispatch(task, this);
                break;
            }
            // Target is the bound binder, or null, and payload is the connection; all changes
            // happen under the connection's lock.
            case 15: {
                MessengerConnection client = (MessengerConnection) payload;
                IBinder service = (IBinder) target;
                synchronized (client) {
                    // A null binder disconnects the client instead of wrapping it.
                    if (service == null) {
                        client.disconnect("Null service connection");
                    } else {
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            // The binder is wrapped in a new messenger handle; a RemoteException
                            // disconnects with its message and leaves state unchanged.
                            client.messenger = new MessengerHandle(service);
                        } catch (RemoteException e) {
                            client.disconnect(e.getMessage());
                            return;
                        }
                        // The state moves to 2 only after the messenger exists, and the follow-up
                        // ConnectionTask is submitted to the owner's executor while the lock is
                        // still held.
                        client.state = 2;
                        ((ScheduledExecutorService) client.owner.executor).execute(new ConnectionTask(client, 0));
                    }
                }
                break;
            }
            case 16:
                timeoutRequest();
                break;
            // Payload is the finished antecedent task, and target holds the continuation and the
            // result task it completes.
            case 17: {
                boolean cancelled = ((TaskImpl) payload).canceled;
                ContinuationCallback wrapper = (ContinuationCallback) target;
                // A canceled antecedent cancels the result without calling the continuation.
                if (cancelled) {
                    wrapper.result.setCanceled();
                } else {
                    Object result;
                    try {
                        result = wrapper.continuation.then((TaskImpl) payload);
                    } catch (ExecutionFailure failure) {
                        // An ExecutionFailure that wraps an Exception has that cause stored, so
                        // callers see the original exception rather than the wrapper.
                        boolean causedByException = failure.getCause() instanceof Exception;
                        TaskImpl task = ((ContinuationCallback) target).result;
                        if (causedByException) {
                            task.setException((Exception) failure.getCause());
                            return;
                        }
                        // A cause that is not an Exception, or a missing one, leaves the
                        // ExecutionFailure itself as the stored exception.
                        task.setException(failure);
                        return;
                    } catch (Exception e) {
                        ((ContinuationCallback) target).result.setException(e);
                        return;
                    }
                    ((ContinuationCallback) target).result.setResult(result);
                }
                break;
            }
            // The continuation returns another task; the result task ends up following that task
            // instead of a plain value.
            case 18: {
                ContinuationCallback wrapper = (ContinuationCallback) target;
                TaskImpl resultTask = wrapper.result;
                TaskImpl next;
                try {
                    // Errors from the continuation itself go straight to the result task,
                    // unwrapped the same way as in kind 17.
                    next = (TaskImpl) wrapper.continuation.then((TaskImpl) payload);
                } catch (ExecutionFailure failure) {
                    if (failure.getCause() instanceof Exception) {
                        resultTask.setException((Exception) failure.getCause());
                        return;
                    }
                    resultTask.setException(failure);
                    return;
                } catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }
                // A null returned task is reported to the wrapper as a NullPointerException.
                if (next == null) {
                    wrapper.onFailure(new NullPointerException("Continuation returned null"));
                    break;
                }
                // Wrapper is attached to the returned task as a result listener, an error listener
                // and, through a TaskCallback, as a success listener in its list; flush is called
                // after all three are registered.
                InlineExecutor executor = TaskExecutors.DEFAULT;
                next.addResultListener(executor, wrapper);
                next.addErrorListener(executor, wrapper);
                TaskCallback callback = new TaskCallback((Executor) executor, (SuccessListener) wrapper);
                next.listeners.add(callback);
                next.flush();
                break;
            }
            case 19:
                notifyListener();
                break;
            case 20:
                setTaskException();
                break;
            case 21:
                setTaskResult();
                break;
            // Success-only continuation: here the callback's handle holds the continuation and its
            // delegate holds the result task, so the antecedent must have succeeded.
            case 22: {
                TaskCallback wrapper = (TaskCallback) target;
                TaskImpl resultTask = (TaskImpl) wrapper.delegate;
                TaskImpl next;
                try {
                    // The continuation receives the antecedent's result value, not the task.
                    next = ((TaskContinuation) wrapper.handle).then(((TaskImpl) payload).getResult());
                } catch (ExecutionFailure failure) {
                    if (failure.getCause() instanceof Exception) {
                        wrapper.onFailure((Exception) failure.getCause());
                        return;
                    }
                    resultTask.setException(failure);
                    return;
                } catch (CancellationException e) {
                    wrapper.onCanceled();
                    return;
                } catch (Exception e) {
                    // Other exceptions, and ExecutionFailures without an Exception cause, are set
                    // directly on the result task.
                    resultTask.setException(e);
                    return;
                }
                if (next == null) {
                    wrapper.onFailure(new NullPointerException("Continuation returned null"));
                    break;
                }
                InlineExecutor executor = TaskExecutors.DEFAULT;
                next.addResultListener(executor, wrapper);
                next.addErrorListener(executor, wrapper);
                TaskCallback callback = new TaskCallback((Executor) executor, (SuccessListener) wrapper);
                next.listeners.add(callback);
                next.flush();
                break;
            }
            // Target is the Callable and payload the task that receives its outcome.
            case 23: {
                TaskImpl task = (TaskImpl) payload;
                try {
                    task.setResult(((Callable) target).call());
                } catch (Exception e) {
                    task.setException(e);
                } catch (Throwable e) {
                    // setException accepts only an Exception, so other Throwables such as Errors
                    // are wrapped in a RuntimeException before being stored.
                    task.setException(new RuntimeException(e));
                }
                break;
            }
            // Payload's target field is the font callback; if it is null, the loaded typeface is
            // dropped without error.
            case 24: {
                UiEventHandler handler = (UiEventHandler) payload;
                Typeface typeface = (Typeface) target;
                FontCallback listener = (FontCallback) handler.target;
                if (listener != null) {
                    listener.onTypefaceLoaded(typeface);
                }
                break;
            }
            // Passes target unchanged to the consumer in payload.
            case 25:
            ((ResultConsumer) payload).accept(target);
                break;
            // Logs the work item's id before handing it to the scheduler held by target.
            case 26: {
                WorkLogger logger = WorkLogger.get();
                String tag = DelayedScheduler.TAG;
                WorkItem workSpec = (WorkItem) payload;
                logger.debug(tag, Strings.concat("Scheduling work ", workSpec.id));
                ((DelayedScheduler) target).scheduler.schedule(workSpec);
                break;
            }
            // Payload supplies the context and the service, and target the request data; both are
            // used to build the request parcel.
            case 27: {
                AdLoader request = (AdLoader) payload;
                AdRequestData adRequest = (AdRequestData) target;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from the call is logged with "Failed to load ad." and not
                    // rethrown.
                    request.service.loadAd(AdRequestParcels.build(request.context, adRequest));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }
                break;
            }
            // An IllegalStateException from the controller's loadAd is caught and reported with
            // the view's context, so it doesn't escape run().
            case 28: {
                AdRequestWrapper wrapper = (AdRequestWrapper) target;
                AdViewBase view = (AdViewBase) payload;
                try {
                    view.controller.loadAd(wrapper.builder);
                } catch (IllegalStateException e) {
                    fs.a(view.getContext()).b("BaseAdView.loadAd", e);
                }
                break;
            }
            // Any kind outside 0 to 28 lands here, with payload as the connection result and
            // target as the object whose fields drive the lookup.
            default: {
                ConnectionStatus result = (ConnectionStatus) payload;
                com.google.android.gms.internal.ads.g manager = (com.google.android.gms.internal.ads.g) target;
                ServiceClient client = (ServiceClient) manager.w;
                // The connection listener is looked up by key; if none is registered, the result
                // is ignored.
                ClientConnection listener = (ClientConnection) ((ApiManager) manager.A).clients.get((ApiKey) manager.x);
                if (listener != null) {
                    // Error code 0 counts as success, and any other code is forwarded unchanged to
                    // the listener.
                    if (result.errorCode == 0) {
                        manager.v = true;
                        // With sign-in required, the remote service is requested only when a
                        // resolved accessor is present; without one, nothing further happens here.
                        if (client.requiresSignIn()) {
                            if (manager.v) {
                                ServiceAccessor resolved = (ServiceAccessor) manager.y;
                                if (resolved != null) {
                                    client.getRemoteService(resolved, (Set) manager.z);
                                }
                            }
                        } else {
                            try {
                                // Without sign-in the service is requested with the client's own
                                // scopes; a SecurityException logs, disconnects and reports status
                                // 10 to the listener.
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                listener.onConnectionFailed(new ConnectionStatus(10), null);
                            }
                        }
                    } else {
                        listener.onConnectionFailed(result, null);
                    }
                }
                break;
            }
        }
    }
}
