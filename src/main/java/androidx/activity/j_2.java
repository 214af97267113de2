/*
 * Runs one of 29 actions in run(), chosen by the int kind, with target cast to whatever type that
 * action needs. The general constructor takes any kind and target; two others fix kind 12 or 8 for
 * an upload service or its helper. Kinds 0 to 7 handle fragment, lifecycle, menu, drawable and
 * pager upkeep. Kinds 8 to 14 drive measurement service connection, backgrounding, upload setup
 * and scheduling. Kinds 15 to 23 inflate a calculator result panel into an activity and start
 * follow-up tasks through runInBackground. The rest run a Worker, time out a wake lock or RPC,
 * notify a locked listener, redraw a chart, or reset a drop-down.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.e_2;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.m_2;
import androidx.lifecycle.y_2;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerSteps;
import androidx.work.Worker;

import app.tasks.WithdrawalCalculationTask;

import com.google.android.gms.internal.ads.ee;
import com.google.android.gms.internal.ads.h4;
import com.google.android.gms.internal.ads.hy;
import app.model.InflationReport;
import com.google.android.gms.internal.measurement.i4_2;
import com.rennorix.financeindia.R;
import com.rennorix.financeindia.ui.IncomeTax2024Activity;
import com.rennorix.financeindia.ui.IncomeTax2025Activity;
import com.rennorix.financeindia.ui.IncomeTax2026Activity;
import com.rennorix.financeindia.ui.IncomeTax2027Activity;
import com.rennorix.financeindia.ui.InflationActivity;
import com.rennorix.financeindia.ui.MahilaSammanActivity;
import com.rennorix.financeindia.ui.UPSActivity;

import app.finance.CommonValues;
import app.listeners.ExecutorClickListener;
import app.listeners.InflationReportTask;
import app.listeners.InflationGenericReportTask;
import app.listeners.MahilaSammanReportTask;
import app.listeners.IncomeTax2025ReportTask;
import app.listeners.IncomeTax2026ReportTask;
import app.listeners.IncomeTax2027ReportTask;
import tasks.UpsCalculationTask;
import app.listeners.TaxCalcClickListener;
import app.listeners.TaxReportTask;
import app.model.DetailedSummary;
import app.model.IncomeTaxCalculator;
import app.model.LoanState;
import app.model.PurchaseForm;
import app.model.SaleResult;
import app.model.Summary3;
import app.model.TaxCalculator;

import app.format.CurrencyFormatter;

import f.ToolbarWindowHost;

import drawable.AnimatedDrawable;

import analytics.AdLoader;
import analytics.AdLoadTask;
import analytics.AppConfig;
import analytics.AppMeasurementImpl;
import analytics.AppSettings;
import analytics.ActivityEvent;
import analytics.BackgroundJobManager;
import analytics.ConfigFlags;
import analytics.ConnectTask;
import analytics.ConsentManager;
import analytics.Flag;
import analytics.HeartbeatTask;
import analytics.JobHandle;
import analytics.PeriodicTask;
import analytics.Queue;
import analytics.ScheduleTask;
import analytics.ServiceConnectionHelper;
import analytics.ServiceWrapper;
import analytics.SessionRecorder;
import analytics.SessionTracker;
import analytics.TaskExecutor;
import analytics.TimestampRecord;
import analytics.TriggerRegistrar;
import analytics.UploadCallback;
import analytics.UploadCleaner;
import analytics.UploadConfig;
import analytics.UploadController;
import analytics.UploadOptions;
import analytics.UploadService;
import analytics.UploadServiceHelper;

import money.MoneyMath;

import jobs.WorkResult;

import power.TimedWakeLock;

import androidx.appcompat.view.menu.MenuBuilder;

import async.RpcCall;
import async.SuccessListener;
import async.TaskHolder;

import app.chart.ChartView;

import widget.DropDownPopup;

import checks.Guards;

import wrappers.ReportDisplayTask;

import app.data.ReportData;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs one of several unrelated actions, chosen by kind, on the given target.
public final class j_2 implements Runnable {
    /**
     * Picks the branch of run(). Values 0 to 28 have their own cases; any other value, negative
     * included, falls to the default branch, which casts target to DropDownPopup.
     */
    public final int kind;
    /**
     * Cast inside run() to the type its kind expects. Nothing checks the pairing here, so a
     * mismatched target fails with ClassCastException only when run() executes.
     */
    public final Object target;

    /**
     * Stores the pair as given, without validation; the caller must pick a kind whose branch
     * matches the runtime type of target.
     */
    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 12, so running this instance performs the full upload-service initialization
     * sequence on uploadService.
     */
    public j_2(UploadService uploadService, UploadOptions uploadOptions) {
        this.kind = 12;
        this.target = uploadService;
    }

    /** Runs the task on a thread of its own, which ends once the task is done. */
    private static void runInBackground(Runnable task) {
        // Each call creates a new single-thread executor. Two calls therefore use two threads, and
        // their tasks run in no fixed order relative to each other.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(task);
        // shutdown() only stops new submissions; the task already queued still runs. No executor
        // outlives its one task, so nothing here needs closing later.
        executor.shutdown();
    }

    /**
     * Fixes kind 8, whose branch asks the helper's service to start uploads.
     */
    public j_2(UploadServiceHelper uploadServiceHelper, boolean flag) {
        this.kind = 8;
        this.target = uploadServiceHelper;
    }

    /**
     * Used by kind 25. If the lock is still held when the timeout fires, it logs the tag at error
     * level and force-releases. If the lock still reports held after that, it drops it with one
     * final release.
     */
    private final void releaseWakeLockOnTimeout() {
        TimedWakeLock wakeLock = (TimedWakeLock) this.target;
        // Holding management_lock makes the isHeld checks and both release paths one step for any
        // other code that synchronizes on the same object.
        synchronized (wakeLock.management_lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.forceRelease();
                if (wakeLock.isHeld()) {
                    // Setting refCount to 1 first makes the following release() the last one for a
                    // counted lock. For example, a count of 3 left after forceRelease would
                    // otherwise need three releases.
                    wakeLock.refCount = 1;
                    wakeLock.release();
                }
            }
        }
    }

    /**
     * Used by kind 27. notifySuccess runs while the holder's lock is held, so it cannot interleave
     * with other code guarding the same listener under that lock.
     */
    private final void runLockedTask() {
        synchronized (((TaskHolder) this.target).lock) {
            ((SuccessListener) ((TaskHolder) this.target).listener).notifySuccess();
        }
    }

    @Override
    public final void run() {
        // Each case returns itself. Cases never fall through into the next kind, and the default
        // branch is reached only for kinds outside 0 to 28.
        switch (this.kind) {
            case 0:
                try {
                    // Two known failures from this call are swallowed when their message matches
                    // exactly; any other exception, or the same type with different text, is
                    // rethrown.
                    n_2.f((n_2) this.target);
                    return;
                } catch (IllegalStateException e) {
                    // TextUtils.equals returns false for a null message, so an
                    // IllegalStateException without a message is rethrown.
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 1:
                e_2 viewTransitionHolder = (e_2) this.target;
                // The view transition is ended on b before d.e() is called, so that call sees the
                // transition already finished.
                viewTransitionHolder.b.endViewTransition(viewTransitionHolder.c);
                viewTransitionHolder.d.e();
                return;
            case 2:
                m_2 dialogFragment = (m_2) this.target;
                // Passes y0 to the onDismiss method of q0; nothing else is done for this kind.
                dialogFragment.q0.onDismiss(dialogFragment.y0);
                return;
            case 3:
                ((h0_2) this.target).x(true);
                return;
            case 4:
                Object obj;
                // The pending value is read and replaced with the sentinel y_2.k under lock a. A
                // value stored after this swap is left for the next run instead of being lost or
                // read twice.
                synchronized (((y_2) this.target).a) {
                    obj = ((y_2) this.target).f;
                    ((y_2) this.target).f = y_2.k;
                }
                ((y_2) this.target).e(obj);
                // e(obj) is called after the synchronized block ends, so lock a is not held while
                // e runs.
                return;
            case 5:
                // Kind 5 rebuilds the window's panel menu by clearing it and asking the window
                // callback to create and then prepare it.
                ToolbarWindowHost menuHost = (ToolbarWindowHost) this.target;
                Window.Callback callback = menuHost.windowCallback;
                Menu panelMenu = menuHost.getPanelMenu();
                // For a Menu that is not a MenuBuilder, the instanceof test yields null here, and
                // the rebuild runs without pausing item-change dispatch.
                MenuBuilder menuBuilder = panelMenu instanceof MenuBuilder ? (MenuBuilder) panelMenu : null;
                if (menuBuilder != null) {
                    // While dispatch is stopped, the clear and refill below do not notify
                    // listeners one change at a time; dispatch resumes in the finally block.
                    menuBuilder.stopDispatchingItemsChanged();
                }
                try {
                    panelMenu.clear();
                    // Feature id 0 is Window.FEATURE_OPTIONS_PANEL. If either callback returns
                    // false, the menu is cleared again, so a half-built menu is never kept. The
                    // second call is skipped when the first returns false.
                    if (!callback.onCreatePanelMenu(0, panelMenu) || !callback.onPreparePanel(0, null, panelMenu)) {
                        panelMenu.clear();
                        return;
                    }
                    return;
                } finally {
                    // Runs on every exit, including an exception from the callback, so dispatch is
                    // never left stopped.
                    if (menuBuilder != null) {
                        menuBuilder.startDispatchingItemsChanged();
                    }
                }
            case 6:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                // The flag is set before invalidateSelf(), so the redraw it requests already sees
                // the drawable as animating.
                animatedDrawable.setAnimating(true);
                animatedDrawable.invalidateSelf();
                return;
            case 7:
                ViewPager viewPager = (ViewPager) this.target;
                // 0 is ViewPager's idle scroll state; it is set before populate() is called.
                ViewPagerSteps.setScrollState(viewPager, 0);
                // Lays out the pager's pages after the scroll state has been reset.
                ViewPagerSteps.populate(viewPager);
                return;
            case 8:
                ((UploadServiceHelper) this.target).service.startUploads();
                return;
            case 9:
                ServiceConnectionHelper serviceConnectionHelper = ((ServiceWrapper) this.target).helper;
                Context context = ((AppMeasurementImpl) serviceConnectionHelper.appMeasurement).context;
                // The component is built from the measurement object's own context, so the service
                // is looked up in this app's package by that class name.
                serviceConnectionHelper.connectAppService(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 10:
                // Reaches the same connection helper as kind 9, but through the
                // ReportDisplayTask's service wrapper.
                ServiceConnectionHelper serviceConnectionHelper2 = ((ServiceWrapper) ((ReportDisplayTask) this.target).serviceWrapper).helper;
                TaskExecutor taskExecutor = ((AppMeasurementImpl) serviceConnectionHelper2.appMeasurement).executor;
                AppMeasurementImpl.checkInitialized(taskExecutor);
                // The connect work is queued on the measurement executor as a ConnectTask with
                // mode 0, not run on the calling thread. checkInitialized is called on the
                // executor first.
                taskExecutor.execute(new ConnectTask(serviceConnectionHelper2, 0));
                return;
            case 11:
                // Kind 11 handles the app moving to the background. It logs the event, enables the
                // consent state, marks the tracker as backgrounded, closes the session timing, and
                // then asks for ad data and an optional delayed batch upload.
                ActivityEvent activityEvent = (ActivityEvent) this.target;
                SessionTracker sessionTracker = (SessionTracker) activityEvent.trackerHolder.tracker;
                sessionTracker.assertInitialized();
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) sessionTracker.appMeasurement;
                Queue queue = appMeasurementImpl.queue;
                Context context2 = appMeasurementImpl.context;
                AppMeasurementImpl.checkInitialized(queue);
                queue.infoLog.log("Application going to the background");
                ConsentManager consentManager = appMeasurementImpl.consent;
                AppMeasurementImpl.checkStarted(consentManager);
                // Consent state is enabled before any session or upload work below runs.
                consentManager.consentState.setEnabled(true);
                sessionTracker.assertInitialized();
                // Set before the timer is fed, so code reading inBackground sees the new state
                // first.
                sessionTracker.inBackground = true;
                AppConfig appConfig = appMeasurementImpl.config;
                // With collection disabled, the session timer is neither fed nor flushed, but the
                // timestamp log and the steps after it still run.
                if (!appConfig.isCollectionDisabled()) {
                    long j = activityEvent.elapsed;
                    h4 sessionTimer = sessionTracker.timer;
                    // The event's elapsed value is passed to the timer with both flags false, and
                    // the session recorder held in the timer's x field is flushed right after.
                    sessionTimer.b(j, false, false);
                    ((SessionRecorder) sessionTimer.x).flushSession();
                }
                long j2 = activityEvent.timestamp;
                AppMeasurementImpl.checkInitialized(queue);
                // Logs the wall-clock timestamp of the event, distinct from the elapsed value
                // passed to the timer above.
                queue.debugLog.logValue(j2, "Application backgrounded at: timestamp_millis");
                BackgroundJobManager backgroundJobManager = appMeasurementImpl.jobs;
                AppMeasurementImpl.checkActive(backgroundJobManager);
                backgroundJobManager.assertInitialized();
                AppMeasurementImpl appMeasurementImpl2 = (AppMeasurementImpl) backgroundJobManager.appMeasurement;
                backgroundJobManager.assertNotOnMainThread();
                // The job manager and the service helper are each checked for initialization and
                // for the current thread before the helper is used.
                ServiceConnectionHelper serviceHelper = appMeasurementImpl2.getServiceHelper();
                serviceHelper.assertInitialized();
                serviceHelper.assertNotOnMainThread();
                // Skipped only for an eligible service older than version 242600
                loadAdData: {
                    // When the helper is not eligible, the version is not read and the ad loader
                    // is always requested. A version of exactly 242600 or higher also proceeds.
                    if (serviceHelper.isEligible()) {
                        AppSettings serviceSettings = ((AppMeasurementImpl) serviceHelper.appMeasurement).settings;
                        AppMeasurementImpl.checkStarted(serviceSettings);
                        if (serviceSettings.getServiceVersion() < 242600) {
                            break loadAdData;
                        }
                    }
                    ServiceConnectionHelper serviceHelper2 = appMeasurementImpl2.getServiceHelper();
                    serviceHelper2.assertInitialized();
                    serviceHelper2.assertNotOnMainThread();
                    // A fresh ad loader is created and handed to the helper's background runner as
                    // an AdLoadTask with mode 2.
                    AdLoader createAdLoader = serviceHelper2.createAdLoader(true);
                    serviceHelper2.runOnBackground(new AdLoadTask(serviceHelper2, createAdLoader, 2));
                }
                Flag flag = ConfigFlags.sgtmFlag;
                // Batch-upload scheduling happens only when this flag is on; otherwise the branch
                // ends after the ad step.
                if (appConfig.isFlagEnabled(null, flag)) {
                    AppSettings settings = appMeasurementImpl.settings;
                    AppMeasurementImpl.checkStarted(settings);
                    long latency;
                    // A package matching the settings check gets a fixed 1000 ms latency. Any
                    // other package uses the per-package value of defaultBatchLatency. For
                    // example, a matching package schedules its batch upload no sooner than one
                    // second later.
                    if (settings.isSgtmPackage(context2.getPackageName(), appConfig.source)) {
                        latency = 1000;
                    } else {
                        latency = appConfig.getLongFlag(context2.getPackageName(), ConfigFlags.defaultBatchLatency);
                    }
                    AppMeasurementImpl.checkInitialized(queue);
                    queue.detailLog.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AppMeasurementImpl.checkPrepared(appMeasurementImpl.uploadScheduler);
                    // The scheduler is checked with checkPrepared before it is given the latency.
                    appMeasurementImpl.uploadScheduler.scheduleDelayed(latency);
                }
                return;
            case 12:
                // Kind 12 builds the upload components in a fixed order: callback, controller,
                // config, scheduler, cleaner, periodic task, heartbeat, helper. Each one is
                // constructed, given init(), and only then stored on the service. Later steps read
                // controller and scheduler, so this order must be kept.
                UploadService uploadService = (UploadService) this.target;
                uploadService.getDelegate().assertInitialized();
                uploadService.callback = new UploadCallback(uploadService);
                UploadController uploadController = new UploadController(uploadService);
                uploadController.init();
                uploadService.controller = uploadController;
                UploadConfig uploadConfig = uploadService.config;
                AppConfig appConfig2 = uploadService.getAppConfig();
                // Guards.notNull runs on the service's config before it is copied into the app
                // config, so the app config is not given a null there.
                Guards.notNull(uploadConfig);
                appConfig2.config = uploadConfig;
                ScheduleTask scheduleTask = new ScheduleTask(uploadService);
                scheduleTask.init();
                uploadService.scheduler = scheduleTask;
                UploadCleaner uploadCleaner = new UploadCleaner(uploadService);
                uploadCleaner.init();
                uploadService.cleaner = uploadCleaner;
                PeriodicTask periodicTask = new PeriodicTask(uploadService, 1);
                periodicTask.init();
                uploadService.periodicTask = periodicTask;
                HeartbeatTask heartbeatTask = new HeartbeatTask(uploadService);
                heartbeatTask.init();
                uploadService.heartbeat = heartbeatTask;
                uploadService.helper = new UploadServiceHelper(uploadService);
                // A mismatch between expected and initialized component counts is logged as an
                // error, with both counts, but does not stop initialization.
                if (uploadService.expectedComponents != uploadService.initializedComponents) {
                    uploadService.getLogger().errorLog.logCounts(uploadService.expectedComponents, uploadService.initializedComponents, "Not all upload components initialized");
                }
                // Marked initialized even after a count mismatch. Everything after this point runs
                // on a service already flagged as ready.
                uploadService.initialized.set(true);
                uploadService.getLogger().detailLog.log("UploadController is now fully initialized");
                uploadService.getDelegate().assertInitialized();
                UploadController uploadController2 = uploadService.controller;
                UploadService.checkNotNull(uploadController2);
                // The controller is read back from the service and null-checked before each use,
                // rather than using the local created above.
                uploadController2.prepare();
                UploadController uploadController3 = uploadService.controller;
                UploadService.checkNotNull(uploadController3);
                uploadController3.assertInitialized();
                uploadController3.assertNotOnMainThread();
                // Stale trigger URIs are pruned only when the controller has trigger storage and
                // the max-age flag is nonzero; a max age of zero disables pruning.
                if (uploadController3.hasTriggerStorage()) {
                    Flag flag2 = ConfigFlags.triggerUrisMaxAge;
                    if (((Long) flag2.get(null)).longValue() != 0) {
                        SQLiteDatabase database = uploadController3.getDatabase();
                        AppMeasurementImpl appMeasurementImpl4 = (AppMeasurementImpl) uploadController3.appMeasurement;
                        // Calling getClass() throws NullPointerException if the holder is null;
                        // the returned class is discarded.
                        appMeasurementImpl4.nullCheckHolder.getClass();
                        // Rows whose timestamp differs from now by more than the max age, in
                        // either direction, are deleted. With a max age of 3600000 and now at
                        // 10000000, rows before 6400000 or after 13600000 go.
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flag2.get(null))});
                        // The log entry is written only when at least one row was removed.
                        if (delete > 0) {
                            Queue queue2 = appMeasurementImpl4.queue;
                            AppMeasurementImpl.checkInitialized(queue2);
                            queue2.detailLog.logValue(delete, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A lastRun of 0 is replaced with the current time; any nonzero value from an
                // earlier run is kept.
                if (uploadService.scheduler.lastRun.get() == 0) {
                    TimestampRecord timestampRecord = uploadService.scheduler.lastRun;
                    // Only null-checks the clock; the time itself comes from
                    // System.currentTimeMillis, not from the clock object.
                    uploadService.getClock().getClass();
                    timestampRecord.set(System.currentTimeMillis());
                }
                // Uploads start only after every component above exists and the stored state has
                // been pruned and seeded.
                uploadService.startUploads();
                return;
            case 13:
                // Kind 13 schedules a delayed batch upload using the value of batchLatencyFlag,
                // with no package check, unlike the flag-gated path in kind 11.
                AppMeasurementImpl appMeasurementImpl5 = (AppMeasurementImpl) ((ee) this.target).b;
                AppMeasurementImpl.checkPrepared(appMeasurementImpl5.uploadScheduler);
                appMeasurementImpl5.uploadScheduler.scheduleDelayed(((Long) ConfigFlags.batchLatencyFlag.get(null)).longValue());
                return;
            case 14:
                AppMeasurementImpl appMeasurementImpl6 = (AppMeasurementImpl) this.target;
                AppSettings settings2 = appMeasurementImpl6.settings;
                BackgroundJobManager backgroundJobManager2 = appMeasurementImpl6.jobs;
                AppMeasurementImpl.checkStarted(settings2);
                settings2.assertInitialized();
                // Registration runs only when eligibility is exactly 1; any other value only logs
                // a warning.
                if (settings2.getEligibility() == 1) {
                    AppMeasurementImpl.checkActive(backgroundJobManager2);
                    backgroundJobManager2.assertInitialized();
                    JobHandle jobHandle = backgroundJobManager2.jobHandle;
                    if (jobHandle != null) {
                        // A pending job handle is cancelled first, then a new raw Thread runs the
                        // TriggerRegistrar with mode 3. The shared executor is not used for this.
                        jobHandle.cancel();
                    }
                    AppMeasurementImpl.checkActive(backgroundJobManager2);
                    TriggerRegistrar triggerRegistrar = new TriggerRegistrar(backgroundJobManager2, 3);
                    Thread thread = new Thread(triggerRegistrar);
                    thread.start();
                    return;
                }
                Queue queue3 = appMeasurementImpl6.queue;
                AppMeasurementImpl.checkInitialized(queue3);
                queue3.warnLog.log("registerTrigger called but app not eligible");
                return;
            case 15:
                // Kinds 15 to 18 build the same two-regime tax comparison panel. They differ in
                // layout, in the model types that supply the old and new figures, and in the mode
                // given to TaxCalcClickListener (0, 1, 2 and 3 in that order).
                TaxReportTask taxReportTask = (TaxReportTask) this.target;
                IncomeTax2024Activity incomeTax2024Activity = taxReportTask.activity;
                DetailedSummary detailedSummary = taxReportTask.oldRegime;
                Summary3 summary3 = taxReportTask.newRegime;
                int i = IncomeTax2024Activity.defaultCode;
                // Inflating with the parent but attachToRoot false gives the view the parent's
                // layout params, while adding it stays with the explicit addView that follows.
                View inflate = incomeTax2024Activity.getLayoutInflater().inflate(R.layout.layout_it_2024_results, incomeTax2024Activity.resultsLayout, false);
                incomeTax2024Activity.resultsLayout.addView(inflate);
                TextView textView = (TextView) inflate.findViewById(R.id.textNewTaxToBePaidString);
                TextView textView2 = (TextView) inflate.findViewById(R.id.textNewTaxToBePaid);
                TextView textView3 = (TextView) inflate.findViewById(R.id.textNewTaxTotalIncome);
                TextView textView4 = (TextView) inflate.findViewById(R.id.textNewTaxTotalExemptions);
                TextView textView5 = (TextView) inflate.findViewById(R.id.textNewTaxTotalDeductions);
                TextView textView6 = (TextView) inflate.findViewById(R.id.textNewTaxResultsDescription);
                // compareTo returning 1 means a strictly positive refund. A zero or negative
                // refund falls back to showing the tax to be paid under the "Tax to be Paid"
                // label.
                if (summary3.refundDue.compareTo(BigDecimal.ZERO) == 1) {
                    textView.setText("Tax Refund");
                    textView2.setText(CurrencyFormatter.format(summary3.refundDue));
                } else {
                    textView.setText("Tax to be Paid");
                    textView2.setText(CurrencyFormatter.format(summary3.taxPayable));
                }
                textView3.setText(CurrencyFormatter.format(summary3.totalIncome));
                textView4.setText(CurrencyFormatter.format(summary3.totalExemptions));
                textView5.setText(CurrencyFormatter.format(summary3.totalDeductions));
                textView6.setText(summary3.summaryText);
                TextView textView7 = (TextView) inflate.findViewById(R.id.textOldTaxToBePaidString);
                TextView textView8 = (TextView) inflate.findViewById(R.id.textOldTaxToBePaid);
                TextView textView9 = (TextView) inflate.findViewById(R.id.textOldTaxTotalIncome);
                TextView textView10 = (TextView) inflate.findViewById(R.id.textOldTaxTotalExemptions);
                TextView textView11 = (TextView) inflate.findViewById(R.id.textOldTaxTotalDeductions);
                TextView textView12 = (TextView) inflate.findViewById(R.id.textOldTaxResultsDescription);
                if (detailedSummary.refundDue.compareTo(BigDecimal.ZERO) == 1) {
                    textView7.setText("Tax Refund");
                    textView8.setText(CurrencyFormatter.format(detailedSummary.refundDue));
                } else {
                    textView7.setText("Tax to be Paid");
                    textView8.setText(CurrencyFormatter.format(detailedSummary.taxPayable));
                }
                textView9.setText(CurrencyFormatter.format(detailedSummary.totalIncome));
                textView10.setText(CurrencyFormatter.format(detailedSummary.totalExemptions));
                textView11.setText(CurrencyFormatter.format(detailedSummary.totalDeductions));
                textView12.setText(detailedSummary.summaryText);
                TextView textView13 = (TextView) inflate.findViewById(R.id.textDifferenceAmount);
                TextView textView14 = (TextView) inflate.findViewById(R.id.textBestSystem);
                TextView textView15 = (TextView) inflate.findViewById(R.id.textDifferenceDescription);
                BigDecimal bigDecimal = detailedSummary.refundDue;
                BigDecimal bigDecimal2 = detailedSummary.taxPayable;
                BigDecimal bigDecimal3 = summary3.refundDue;
                BigDecimal bigDecimal4 = summary3.taxPayable;
                // Each regime is reduced to one signed net: a positive refund stays positive,
                // otherwise a positive tax payable becomes negative, otherwise zero. Example: old
                // refund 0 and payable 12000 gives -12000; new refund 5000 gives 5000.
                BigDecimal bigDecimal5 = BigDecimal.ZERO;
                BigDecimal bigDecimal6 = bigDecimal;
                if (bigDecimal.compareTo(bigDecimal5) != 1) {
                    bigDecimal6 = bigDecimal2.compareTo(bigDecimal5) == 1 ? MoneyMath.multiply("-1", bigDecimal2) : bigDecimal5;
                }
                BigDecimal bigDecimal7 = bigDecimal3;
                if (bigDecimal3.compareTo(bigDecimal5) != 1) {
                    bigDecimal7 = bigDecimal4.compareTo(bigDecimal5) == 1 ? MoneyMath.multiply("-1", bigDecimal4) : bigDecimal5;
                }
                String str;
                String str2;
                if (bigDecimal6.equals(bigDecimal7)) {
                    str = "Both";
                    str2 = "Both Old Tax Regime and New Tax Regime are equal for the given inputs. So, you can choose any one of your choice.";
                } else if (Math.max(bigDecimal6.doubleValue(), bigDecimal7.doubleValue()) == bigDecimal6.doubleValue()) {
                    bigDecimal5 = bigDecimal6.subtract(bigDecimal7);
                    str = "Old Tax Regime";
                    str2 = "Old Tax Regime is better than the New Tax Regime for the given inputs.";
                } else {
                    bigDecimal5 = bigDecimal7.subtract(bigDecimal6);
                    str = "New Tax System";
                    str2 = "New Tax Regime is better than the Old Tax Regime for the given inputs.";
                }
                // The shown difference is larger minus smaller, so it is not negative; in the
                // equal case it stays at zero.
                textView13.setText(CurrencyFormatter.format(bigDecimal5));
                textView14.setText(str);
                textView15.setText(str2);
                ((Button) inflate.findViewById(R.id.buttonIncomeTaxEmail)).setOnClickListener(new TaxCalcClickListener(incomeTax2024Activity, detailedSummary, summary3, 0));
                // A banner is loaded into the panel's medium-rectangle ad slot after the figures
                // are filled in.
                i4_2.loadBanner(inflate.findViewById(R.id.adViewMediumRect));
                // The Handler is bound to the main looper whatever thread runs this branch, so
                // anything the background task posts through it runs on the main thread.
                runInBackground(new TaxReportTask(incomeTax2024Activity, summary3, detailedSummary, new Handler(Looper.getMainLooper())));
                return;
            case 16:
                // Same panel as kind 15, but with its own layout, listener mode 1, and a
                // background IncomeTax2025ReportTask; the comparison rules are identical.
                IncomeTax2025ReportTask reportTask2 = (IncomeTax2025ReportTask) this.target;
                IncomeTax2025Activity incomeTax2025Activity = reportTask2.activity;
                DetailedSummary detailedSummary2 = reportTask2.oldRegimeData;
                Summary3 summary32 = reportTask2.newRegimeData;
                int i2 = IncomeTax2025Activity.DEFAULT_INDEX;
                View inflate2 = incomeTax2025Activity.getLayoutInflater().inflate(R.layout.layout_it_2025_results, incomeTax2025Activity.resultsLayout, false);
                incomeTax2025Activity.resultsLayout.addView(inflate2);
                TextView textView16 = (TextView) inflate2.findViewById(R.id.textNewTaxToBePaidString);
                TextView textView17 = (TextView) inflate2.findViewById(R.id.textNewTaxToBePaid);
                TextView textView18 = (TextView) inflate2.findViewById(R.id.textNewTaxTotalIncome);
                TextView textView19 = (TextView) inflate2.findViewById(R.id.textNewTaxTotalExemptions);
                TextView textView20 = (TextView) inflate2.findViewById(R.id.textNewTaxTotalDeductions);
                TextView textView21 = (TextView) inflate2.findViewById(R.id.textNewTaxResultsDescription);
                if (summary32.refundDue.compareTo(BigDecimal.ZERO) == 1) {
                    textView16.setText("Tax Refund");
                    textView17.setText(CurrencyFormatter.format(summary32.refundDue));
                } else {
                    textView16.setText("Tax to be Paid");
                    textView17.setText(CurrencyFormatter.format(summary32.taxPayable));
                }
                textView18.setText(CurrencyFormatter.format(summary32.totalIncome));
                textView19.setText(CurrencyFormatter.format(summary32.totalExemptions));
                textView20.setText(CurrencyFormatter.format(summary32.totalDeductions));
                textView21.setText(summary32.summaryText);
                TextView textView22 = (TextView) inflate2.findViewById(R.id.textOldTaxToBePaidString);
                TextView textView23 = (TextView) inflate2.findViewById(R.id.textOldTaxToBePaid);
                TextView textView24 = (TextView) inflate2.findViewById(R.id.textOldTaxTotalIncome);
                TextView textView25 = (TextView) inflate2.findViewById(R.id.textOldTaxTotalExemptions);
                TextView textView26 = (TextView) inflate2.findViewById(R.id.textOldTaxTotalDeductions);
                TextView textView27 = (TextView) inflate2.findViewById(R.id.textOldTaxResultsDescription);
                if (detailedSummary2.refundDue.compareTo(BigDecimal.ZERO) == 1) {
                    textView22.setText("Tax Refund");
                    textView23.setText(CurrencyFormatter.format(detailedSummary2.refundDue));
                } else {
                    textView22.setText("Tax to be Paid");
                    textView23.setText(CurrencyFormatter.format(detailedSummary2.taxPayable));
                }
                textView24.setText(CurrencyFormatter.format(detailedSummary2.totalIncome));
                textView25.setText(CurrencyFormatter.format(detailedSummary2.totalExemptions));
                textView26.setText(CurrencyFormatter.format(detailedSummary2.totalDeductions));
                textView27.setText(detailedSummary2.summaryText);
                TextView textView28 = (TextView) inflate2.findViewById(R.id.textDifferenceAmount);
                TextView textView29 = (TextView) inflate2.findViewById(R.id.textBestSystem);
                TextView textView30 = (TextView) inflate2.findViewById(R.id.textDifferenceDescription);
                // Same signed-net rule as kind 15: a positive refund stays positive, a positive
                // payable is negated, otherwise zero.
                BigDecimal bigDecimal8 = detailedSummary2.refundDue;
                BigDecimal bigDecimal9 = detailedSummary2.taxPayable;
                BigDecimal bigDecimal10 = summary32.refundDue;
                BigDecimal bigDecimal11 = summary32.taxPayable;
                BigDecimal bigDecimal12 = BigDecimal.ZERO;
                BigDecimal bigDecimal13 = bigDecimal8;
                if (bigDecimal8.compareTo(bigDecimal12) != 1) {
                    bigDecimal13 = bigDecimal9.compareTo(bigDecimal12) == 1 ? MoneyMath.multiply("-1", bigDecimal9) : bigDecimal12;
                }
                BigDecimal bigDecimal14 = bigDecimal10;
                if (bigDecimal10.compareTo(bigDecimal12) != 1) {
                    bigDecimal14 = bigDecimal11.compareTo(bigDecimal12) == 1 ? MoneyMath.multiply("-1", bigDecimal11) : bigDecimal12;
                }
                String str3;
                String str4;
                if (bigDecimal13.equals(bigDecimal14)) {
                    str3 = "Both";
                    str4 = "Both Old Tax Regime and New Tax Regime are equal for the given inputs. So, you can choose any one of your choice.";
                } else if (Math.max(bigDecimal13.doubleValue(), bigDecimal14.doubleValue()) == bigDecimal13.doubleValue()) {
                    bigDecimal12 = bigDecimal13.subtract(bigDecimal14);
                    str3 = "Old Tax Regime";
                    str4 = "Old Tax Regime is better than the New Tax Regime for the given inputs.";
                } else {
                    bigDecimal12 = bigDecimal14.subtract(bigDecimal13);
                    str3 = "New Tax System";
                    str4 = "New Tax Regime is better than the Old Tax Regime for the given inputs.";
                }
                textView28.setText(CurrencyFormatter.format(bigDecimal12));
                textView29.setText(str3);
                textView30.setText(str4);
                ((Button) inflate2.findViewById(R.id.buttonIncomeTaxEmail)).setOnClickListener(new TaxCalcClickListener(incomeTax2025Activity, detailedSummary2, summary32, 1));
                i4_2.loadBanner(inflate2.findViewById(R.id.adViewMediumRect));
                // The new regime summary is passed before the old one, in the same argument order
                // as kind 15's task.
                runInBackground(new IncomeTax2025ReportTask(incomeTax2025Activity, summary32, detailedSummary2, new Handler(Looper.getMainLooper())));
                return;
            case 17:
                // Here the old regime figures come from an IncomeTaxCalculator: taxRefund,
                // taxPayable, grossIncome, totalExemption, totalDeductions and report fill the
                // old-regime views. The listener uses mode 2.
                IncomeTax2026ReportTask reportTask3 = (IncomeTax2026ReportTask) this.target;
                IncomeTax2026Activity incomeTax2026Activity = reportTask3.activity;
                IncomeTaxCalculator incomeTaxCalculator = reportTask3.oldRegime;
                Summary3 summary33 = reportTask3.newRegime;
                int i3 = IncomeTax2026Activity.INITIAL_INDEX;
                View inflate3 = incomeTax2026Activity.getLayoutInflater().inflate(R.layout.layout_it_2026_results, incomeTax2026Activity.resultsLayout, false);
                incomeTax2026Activity.resultsLayout.addView(inflate3);
                TextView textView31 = (TextView) inflate3.findViewById(R.id.textNewTaxToBePaidString);
                TextView textView32 = (TextView) inflate3.findViewById(R.id.textNewTaxToBePaid);
                TextView textView33 = (TextView) inflate3.findViewById(R.id.textNewTaxTotalIncome);
                TextView textView34 = (TextView) inflate3.findViewById(R.id.textNewTaxTotalExemptions);
                TextView textView35 = (TextView) inflate3.findViewById(R.id.textNewTaxTotalDeductions);
                TextView textView36 = (TextView) inflate3.findViewById(R.id.textNewTaxResultsDescription);
                if (summary33.refundDue.compareTo(BigDecimal.ZERO) == 1) {
                    textView31.setText("Tax Refund");
                    textView32.setText(CurrencyFormatter.format(summary33.refundDue));
                } else {
                    textView31.setText("Tax to be Paid");
                    textView32.setText(CurrencyFormatter.format(summary33.taxPayable));
                }
                textView33.setText(CurrencyFormatter.format(summary33.totalIncome));
                textView34.setText(CurrencyFormatter.format(summary33.totalExemptions));
                textView35.setText(CurrencyFormatter.format(summary33.totalDeductions));
                textView36.setText(summary33.summaryText);
                TextView textView37 = (TextView) inflate3.findViewById(R.id.textOldTaxToBePaidString);
                TextView textView38 = (TextView) inflate3.findViewById(R.id.textOldTaxToBePaid);
                TextView textView39 = (TextView) inflate3.findViewById(R.id.textOldTaxTotalIncome);
                TextView textView40 = (TextView) inflate3.findViewById(R.id.textOldTaxTotalExemptions);
                TextView textView41 = (TextView) inflate3.findViewById(R.id.textOldTaxTotalDeductions);
                TextView textView42 = (TextView) inflate3.findViewById(R.id.textOldTaxResultsDescription);
                if (incomeTaxCalculator.taxRefund.compareTo(BigDecimal.ZERO) == 1) {
                    textView37.setText("Tax Refund");
                    textView38.setText(CurrencyFormatter.format(incomeTaxCalculator.taxRefund));
                } else {
                    textView37.setText("Tax to be Paid");
                    textView38.setText(CurrencyFormatter.format(incomeTaxCalculator.taxPayable));
                }
                textView39.setText(CurrencyFormatter.format(incomeTaxCalculator.grossIncome));
                textView40.setText(CurrencyFormatter.format(incomeTaxCalculator.totalExemption));
                textView41.setText(CurrencyFormatter.format(incomeTaxCalculator.totalDeductions));
                textView42.setText(incomeTaxCalculator.report);
                TextView textView43 = (TextView) inflate3.findViewById(R.id.textDifferenceAmount);
                TextView textView44 = (TextView) inflate3.findViewById(R.id.textBestSystem);
                TextView textView45 = (TextView) inflate3.findViewById(R.id.textDifferenceDescription);
                // The signed-net comparison reads taxRefund and taxPayable from the calculator,
                // with the same rules as kinds 15 and 16.
                BigDecimal bigDecimal15 = incomeTaxCalculator.taxRefund;
                BigDecimal bigDecimal16 = incomeTaxCalculator.taxPayable;
                BigDecimal bigDecimal17 = summary33.refundDue;
                BigDecimal bigDecimal18 = summary33.taxPayable;
                BigDecimal bigDecimal19 = BigDecimal.ZERO;
                BigDecimal bigDecimal20 = bigDecimal15;
                if (bigDecimal15.compareTo(bigDecimal19) != 1) {
                    bigDecimal20 = bigDecimal16.compareTo(bigDecimal19) == 1 ? MoneyMath.multiply("-1", bigDecimal16) : bigDecimal19;
                }
                BigDecimal bigDecimal21 = bigDecimal17;
                if (bigDecimal17.compareTo(bigDecimal19) != 1) {
                    bigDecimal21 = bigDecimal18.compareTo(bigDecimal19) == 1 ? MoneyMath.multiply("-1", bigDecimal18) : bigDecimal19;
                }
                String str5;
                String str6;
                if (bigDecimal20.equals(bigDecimal21)) {
                    str5 = "Both";
                    str6 = "Both Old Tax Regime and New Tax Regime are equal for the given inputs. So, you can choose any one of your choice.";
                } else if (Math.max(bigDecimal20.doubleValue(), bigDecimal21.doubleValue()) == bigDecimal20.doubleValue()) {
                    bigDecimal19 = bigDecimal20.subtract(bigDecimal21);
                    str5 = "Old Tax Regime";
                    str6 = "Old Tax Regime is better than the New Tax Regime for the given inputs.";
                } else {
                    bigDecimal19 = bigDecimal21.subtract(bigDecimal20);
                    str5 = "New Tax System";
                    str6 = "New Tax Regime is better than the Old Tax Regime for the given inputs.";
                }
                textView43.setText(CurrencyFormatter.format(bigDecimal19));
                textView44.setText(str5);
                textView45.setText(str6);
                ((Button) inflate3.findViewById(R.id.buttonIncomeTaxEmail)).setOnClickListener(new TaxCalcClickListener(incomeTax2026Activity, incomeTaxCalculator, summary33, 2));
                i4_2.loadBanner(inflate3.findViewById(R.id.adViewMediumRect));
                runInBackground(new IncomeTax2026ReportTask(incomeTax2026Activity, summary33, incomeTaxCalculator, new Handler(Looper.getMainLooper())));
                return;
            case 18:
                // Here the new regime figures come from a LoanState. amount10 acts as the refund,
                // amount09 as the tax payable, amount01 to amount03 fill the totals, and title
                // fills the description. The listener uses mode 3.
                IncomeTax2027ReportTask reportTask4 = (IncomeTax2027ReportTask) this.target;
                IncomeTax2027Activity incomeTax2027Activity = reportTask4.activity;
                TaxCalculator taxCalculator = reportTask4.oldRegime;
                LoanState loanState = reportTask4.newRegime;
                int i4 = IncomeTax2027Activity.INITIAL_PAGE;
                View inflate4 = incomeTax2027Activity.getLayoutInflater().inflate(R.layout.layout_it_2027_results, incomeTax2027Activity.resultsLayout, false);
                incomeTax2027Activity.resultsLayout.addView(inflate4);
                TextView textView46 = (TextView) inflate4.findViewById(R.id.textNewTaxToBePaidString);
                TextView textView47 = (TextView) inflate4.findViewById(R.id.textNewTaxToBePaid);
                TextView textView48 = (TextView) inflate4.findViewById(R.id.textNewTaxTotalIncome);
                TextView textView49 = (TextView) inflate4.findViewById(R.id.textNewTaxTotalExemptions);
                TextView textView50 = (TextView) inflate4.findViewById(R.id.textNewTaxTotalDeductions);
                TextView textView51 = (TextView) inflate4.findViewById(R.id.textNewTaxResultsDescription);
                // The refund-versus-payable choice for the new regime tests amount10, so a
                // positive amount10 shows "Tax Refund" with that amount.
                if (loanState.amount10.compareTo(BigDecimal.ZERO) == 1) {
                    textView46.setText("Tax Refund");
                    textView47.setText(CurrencyFormatter.format(loanState.amount10));
                } else {
                    textView46.setText("Tax to be Paid");
                    textView47.setText(CurrencyFormatter.format(loanState.amount09));
                }
                textView48.setText(CurrencyFormatter.format(loanState.amount01));
                textView49.setText(CurrencyFormatter.format(loanState.amount02));
                textView50.setText(CurrencyFormatter.format(loanState.amount03));
                textView51.setText(loanState.title);
                TextView textView52 = (TextView) inflate4.findViewById(R.id.textOldTaxToBePaidString);
                TextView textView53 = (TextView) inflate4.findViewById(R.id.textOldTaxToBePaid);
                TextView textView54 = (TextView) inflate4.findViewById(R.id.textOldTaxTotalIncome);
                TextView textView55 = (TextView) inflate4.findViewById(R.id.textOldTaxTotalExemptions);
                TextView textView56 = (TextView) inflate4.findViewById(R.id.textOldTaxTotalDeductions);
                TextView textView57 = (TextView) inflate4.findViewById(R.id.textOldTaxResultsDescription);
                if (taxCalculator.refundDue.compareTo(BigDecimal.ZERO) == 1) {
                    textView52.setText("Tax Refund");
                    textView53.setText(CurrencyFormatter.format(taxCalculator.refundDue));
                } else {
                    textView52.setText("Tax to be Paid");
                    textView53.setText(CurrencyFormatter.format(taxCalculator.taxPayable));
                }
                textView54.setText(CurrencyFormatter.format(taxCalculator.totalIncome));
                textView55.setText(CurrencyFormatter.format(taxCalculator.totalExemptions));
                textView56.setText(CurrencyFormatter.format(taxCalculator.totalDeductions));
                textView57.setText(taxCalculator.summaryText);
                TextView textView58 = (TextView) inflate4.findViewById(R.id.textDifferenceAmount);
                TextView textView59 = (TextView) inflate4.findViewById(R.id.textBestSystem);
                TextView textView60 = (TextView) inflate4.findViewById(R.id.textDifferenceDescription);
                BigDecimal bigDecimal22 = taxCalculator.refundDue;
                BigDecimal bigDecimal23 = taxCalculator.taxPayable;
                // amount10 and amount09 enter the signed-net rule in the refund and payable
                // positions.
                BigDecimal bigDecimal24 = loanState.amount10;
                BigDecimal bigDecimal25 = loanState.amount09;
                BigDecimal bigDecimal26 = BigDecimal.ZERO;
                BigDecimal bigDecimal27 = bigDecimal22;
                if (bigDecimal22.compareTo(bigDecimal26) != 1) {
                    bigDecimal27 = bigDecimal23.compareTo(bigDecimal26) == 1 ? MoneyMath.multiply("-1", bigDecimal23) : bigDecimal26;
                }
                BigDecimal bigDecimal28 = bigDecimal24;
                if (bigDecimal24.compareTo(bigDecimal26) != 1) {
                    bigDecimal28 = bigDecimal25.compareTo(bigDecimal26) == 1 ? MoneyMath.multiply("-1", bigDecimal25) : bigDecimal26;
                }
                String str7;
                String str8;
                if (bigDecimal27.equals(bigDecimal28)) {
                    str7 = "Both";
                    str8 = "Both Old Tax Regime and New Tax Regime are equal for the given inputs. So, you can choose any one of your choice.";
                } else if (Math.max(bigDecimal27.doubleValue(), bigDecimal28.doubleValue()) == bigDecimal27.doubleValue()) {
                    bigDecimal26 = bigDecimal27.subtract(bigDecimal28);
                    str7 = "Old Tax Regime";
                    str8 = "Old Tax Regime is better than the New Tax Regime for the given inputs.";
                } else {
                    bigDecimal26 = bigDecimal28.subtract(bigDecimal27);
                    str7 = "New Tax System";
                    str8 = "New Tax Regime is better than the Old Tax Regime for the given inputs.";
                }
                textView58.setText(CurrencyFormatter.format(bigDecimal26));
                textView59.setText(str7);
                textView60.setText(str8);
                ((Button) inflate4.findViewById(R.id.buttonIncomeTaxEmail)).setOnClickListener(new TaxCalcClickListener(incomeTax2027Activity, taxCalculator, loanState, 3));
                i4_2.loadBanner(inflate4.findViewById(R.id.adViewMediumRect));
                runInBackground(new IncomeTax2027ReportTask(incomeTax2027Activity, loanState, taxCalculator, new Handler(Looper.getMainLooper())));
                return;
            case 19:
                // Kind 19 shows an inflation result: futureCost, cast to BigDecimal, as the future
                // cost, and summary as the description. The email listener uses mode 1.
                InflationGenericReportTask inflationReportTask2 = (InflationGenericReportTask) this.target;
                InflationActivity inflationActivity = inflationReportTask2.activity;
                InflationReport inflationResult = inflationReportTask2.report;
                int i5 = InflationActivity.INITIAL_MODE;
                View inflate5 = inflationActivity.getLayoutInflater().inflate(R.layout.layout_inflation_results, inflationActivity.resultsLayout, false);
                inflationActivity.resultsLayout.addView(inflate5);
                TextView textView61 = (TextView) inflate5.findViewById(R.id.textFutureCost);
                TextView textView62 = (TextView) inflate5.findViewById(R.id.textResultsDescription);
                Button button = (Button) inflate5.findViewById(R.id.buttonEmail);
                // The cast throws ClassCastException if futureCost holds anything but a
                // BigDecimal.
                textView61.setText(CurrencyFormatter.format((BigDecimal) inflationResult.futureCost));
                textView62.setText(inflationResult.summary);
                button.setOnClickListener(new ExecutorClickListener(inflationActivity, inflationResult, 1));
                i4_2.loadBanner(inflate5.findViewById(R.id.adViewMediumRect));
                // Modes 1 and 2 run on two separate threads from runInBackground, so neither waits
                // for the other and their order is not fixed.
                runInBackground(new InflationGenericReportTask(inflationActivity, inflationResult, new Handler(Looper.getMainLooper()), 1));
                runInBackground(new InflationGenericReportTask(inflationActivity, inflationResult, new Handler(Looper.getMainLooper()), 2));
                return;
            case 20:
                // Reads finalCost and message from a ReportData instead of an InflationReport,
                // with email listener mode 0.
                InflationReportTask inflationReportTask = (InflationReportTask) this.target;
                InflationActivity inflationActivity2 = inflationReportTask.activity;
                ReportData inflationDetail = inflationReportTask.report;
                int i6 = InflationActivity.INITIAL_MODE;
                View inflate6 = inflationActivity2.getLayoutInflater().inflate(R.layout.layout_inflation_results, inflationActivity2.resultsLayout, false);
                inflationActivity2.resultsLayout.addView(inflate6);
                TextView textView63 = (TextView) inflate6.findViewById(R.id.textFutureCost);
                TextView textView64 = (TextView) inflate6.findViewById(R.id.textResultsDescription);
                Button button2 = (Button) inflate6.findViewById(R.id.buttonEmail);
                textView63.setText(CurrencyFormatter.format((BigDecimal) inflationDetail.finalCost));
                textView64.setText(inflationDetail.message);
                button2.setOnClickListener(new ExecutorClickListener(inflationActivity2, inflationDetail, 0));
                i4_2.loadBanner(inflate6.findViewById(R.id.adViewMediumRect));
                // Same as kind 19 but for a ReportData, with modes 0 and 1.
                runInBackground(new InflationReportTask(inflationActivity2, inflationDetail, new Handler(Looper.getMainLooper()), 0));
                runInBackground(new InflationReportTask(inflationActivity2, inflationDetail, new Handler(Looper.getMainLooper()), 1));
                return;
            case 21:
                // Kind 21 fills three amount views from fields x, y and z, in that order, each
                // cast to BigDecimal. The email listener uses mode 2, and two background tasks run
                // with modes 1 and 2.
                MahilaSammanReportTask reportTask = (MahilaSammanReportTask) this.target;
                MahilaSammanActivity mahilaSammanActivity = reportTask.activity;
                hy mahilaSammanResult = reportTask.data;
                int i7 = MahilaSammanActivity.defaultMode;
                View inflate7 = mahilaSammanActivity.getLayoutInflater().inflate(R.layout.layout_mahila_samman_results, mahilaSammanActivity.resultsLayout, false);
                mahilaSammanActivity.resultsLayout.addView(inflate7);
                TextView textView65 = (TextView) inflate7.findViewById(R.id.textMaturityAmount);
                TextView textView66 = (TextView) inflate7.findViewById(R.id.textTotalDeposits);
                TextView textView67 = (TextView) inflate7.findViewById(R.id.textTotalInterest);
                Button button3 = (Button) inflate7.findViewById(R.id.buttonEmail);
                textView65.setText(CurrencyFormatter.format((BigDecimal) mahilaSammanResult.x));
                textView66.setText(CurrencyFormatter.format((BigDecimal) mahilaSammanResult.y));
                textView67.setText(CurrencyFormatter.format((BigDecimal) mahilaSammanResult.z));
                button3.setOnClickListener(new ExecutorClickListener(mahilaSammanActivity, mahilaSammanResult, 2));
                i4_2.loadBanner(inflate7.findViewById(R.id.adViewMediumRect));
                // Both tasks get their own main-looper handler and their own thread, so their
                // results can arrive in either order.
                runInBackground(new MahilaSammanReportTask(mahilaSammanActivity, mahilaSammanResult, new Handler(Looper.getMainLooper()), 1));
                runInBackground(new MahilaSammanReportTask(mahilaSammanActivity, mahilaSammanResult, new Handler(Looper.getMainLooper()), 2));
                return;
            case 22:
                // Kind 22 fills the pension panel in pensionResultsLayout with fees and three
                // BigDecimal fields, plus the error message as the description. This branch sets
                // no email button, loads no banner and starts no background task.
                WithdrawalCalculationTask withdrawalCalculationTask = (WithdrawalCalculationTask) this.target;
                UPSActivity uPSActivity = (UPSActivity) withdrawalCalculationTask.activity;
                PurchaseForm purchaseForm = (PurchaseForm) withdrawalCalculationTask.data;
                int i8 = UPSActivity.DEFAULT_VALUE;
                // This layout goes into pensionResultsLayout, a different container from the
                // resultsLayout used by kind 23 on the same activity.
                View inflate8 = uPSActivity.getLayoutInflater().inflate(R.layout.layout_ups_pension_results, uPSActivity.pensionResultsLayout, false);
                uPSActivity.pensionResultsLayout.addView(inflate8);
                TextView textView68 = (TextView) inflate8.findViewById(R.id.textLumpSumAtRetirement);
                TextView textView69 = (TextView) inflate8.findViewById(R.id.textFinalWithdrawalAmount);
                TextView textView70 = (TextView) inflate8.findViewById(R.id.textMonthlyPension);
                TextView textView71 = (TextView) inflate8.findViewById(R.id.textFamilyPension);
                TextView textView72 = (TextView) inflate8.findViewById(R.id.textPensionsResultsDescription);
                textView68.setText(CurrencyFormatter.format(purchaseForm.fees));
                textView69.setText(CurrencyFormatter.format((BigDecimal) purchaseForm.purchaseDate));
                textView70.setText(CurrencyFormatter.format((BigDecimal) purchaseForm.soldDate));
                textView71.setText(CurrencyFormatter.format((BigDecimal) purchaseForm.closeDate));
                textView72.setText(purchaseForm.errorMessage);
                return;
            case 23:
                // Kind 23 shows the result panel and also writes four of the report's values back
                // into the activity's input fields. The email listener uses mode 3, and two
                // background tasks run with modes 3 and 0.
                UpsCalculationTask reportTask5 = (UpsCalculationTask) this.target;
                UPSActivity uPSActivity2 = reportTask5.activity;
                SaleResult saleResult = reportTask5.report;
                int i9 = UPSActivity.DEFAULT_VALUE;
                View inflate9 = uPSActivity2.getLayoutInflater().inflate(R.layout.layout_ups_results, uPSActivity2.resultsLayout, false);
                uPSActivity2.resultsLayout.addView(inflate9);
                TextView textView73 = (TextView) inflate9.findViewById(R.id.textAmountAtRetirement);
                TextView textView74 = (TextView) inflate9.findViewById(R.id.textYourContribution);
                TextView textView75 = (TextView) inflate9.findViewById(R.id.textEmployerContribution);
                TextView textView76 = (TextView) inflate9.findViewById(R.id.textTotalContribution);
                TextView textView77 = (TextView) inflate9.findViewById(R.id.textTotalReturns);
                TextView textView78 = (TextView) inflate9.findViewById(R.id.textResultsDescription);
                Button button4 = (Button) inflate9.findViewById(R.id.buttonEmail);
                textView73.setText(CurrencyFormatter.format(saleResult.interestPaid));
                textView74.setText(CurrencyFormatter.format(saleResult.downPayment));
                textView75.setText(CurrencyFormatter.format(saleResult.taxes));
                textView76.setText(CurrencyFormatter.format(saleResult.insurance));
                textView77.setText(CurrencyFormatter.format(saleResult.maintenance));
                textView78.setText(saleResult.label);
                button4.setOnClickListener(new ExecutorClickListener(uPSActivity2, saleResult, 3));
                i4_2.loadBanner(inflate9.findViewById(R.id.adViewMediumRect));
                // Amounts are written back with scale 2 using CommonValues.defaultRounding, so a
                // value with more decimals shows two; the year count is written as a plain
                // integer.
                uPSActivity2.amountAtRetirementInput.setText(saleResult.interestPaid.setScale(2, CommonValues.defaultRounding).toString());
                uPSActivity2.averageMonthlyBasicPayInput.setText(saleResult.cashFlow.setScale(2, CommonValues.defaultRounding).toString());
                uPSActivity2.lastDrawnMonthlyBasicDAInput.setText(saleResult.totalCost.setScale(2, CommonValues.defaultRounding).toString());
                uPSActivity2.yearsOfServiceInput.setText(String.valueOf(saleResult.year));
                // Started after the input fields are set, so these two runs read the activity with
                // its inputs already rewritten; they run on separate threads in no fixed order.
                runInBackground(new UpsCalculationTask(uPSActivity2, saleResult, new Handler(Looper.getMainLooper()), 3));
                runInBackground(new UpsCalculationTask(uPSActivity2, saleResult, new Handler(Looper.getMainLooper()), 0));
                return;
            case 24:
                Worker worker = (Worker) this.target;
                try {
                    // A throwable from doWork, or from handing its result to A.i, is caught,
                    // Errors included, and passed to A.j, so none escapes run().
                    WorkResult doWork = worker.doWork();
                    worker.A.i(doWork);
                    return;
                } catch (Throwable th) {
                    worker.A.j(th);
                    return;
                }
            case 25:
                releaseWakeLockOnTimeout();
                return;
            case 26:
                // The RPC is failed with an IOException whose message is "TIMEOUT". The warning is
                // logged only when completeWithError returns true; either way the branch just
                // returns.
                IOException iOException = new IOException("TIMEOUT");
                if (((RpcCall) this.target).completeWithError(iOException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 27:
                // See runLockedTask: the listener is notified while the holder's lock is held.
                runLockedTask();
                return;
            case 28:
                ((ChartView) this.target).invalidate();
                return;
            default:
                DropDownPopup dropDownPopup = (DropDownPopup) this.target;
                // The anchor is cleared before drawableStateChanged() is called, so that refresh
                // runs with no anchor view set.
                dropDownPopup.anchorView = null;
                dropDownPopup.drawableStateChanged();
                return;
        }
    }
}
