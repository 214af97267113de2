/*
 * Each click casts the target and payload to the types its action expects and wraps them, with a
 * Handler on the main looper, in one task object. That task goes to a new single-thread executor,
 * which is shut down straight away. Action 0 builds an InflationReportTask, 1 an
 * InflationGenericReportTask, 2 a MahilaSammanReportTask and any other value an
 * UpsCalculationTask, each with its own trailing int. A Handler bound to the main looper runs
 * whatever is posted to it on the UI thread.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import base.BaseActivity;
import app.data.ReportData;
import app.model.SaleResult;
import com.google.android.gms.internal.ads.hy;
import app.model.InflationReport;
import com.rennorix.financeindia.ui.InflationActivity;
import com.rennorix.financeindia.ui.MahilaSammanActivity;
import com.rennorix.financeindia.ui.UPSActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tasks.UpsCalculationTask;

// Runs the report work for the host activity on a background thread
public final class ExecutorClickListener implements View.OnClickListener {
    /**
     * The payload type must match the action: 0 needs ReportData, 1 InflationReport, 2 hy, and any
     * other value SaleResult. A mismatch throws ClassCastException on click.
     */
    public final int action;
    /**
     * Must be an InflationActivity for actions 0 and 1, a MahilaSammanActivity for 2 and a
     * UPSActivity for any other value; otherwise the cast in onClick throws ClassCastException.
     */
    public final BaseActivity target;
    public final Object payload;

    public ExecutorClickListener(BaseActivity target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:{
                InflationActivity activity = (InflationActivity) target;
                ReportData inflationCalculator = (ReportData) payload;
                int equalizer = InflationActivity.INITIAL_MODE;
                // A new executor is made on every click, so repeated clicks each get their own
                // thread and their tasks may run at the same time.
                Executor executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                Runnable singular = new InflationReportTask(activity, inflationCalculator, handler, 2);

                executor.execute(singular);
                ((ExecutorService) executor).shutdown();
                break;
            }
            case 1:{
                InflationActivity activity = (InflationActivity) target;
                InflationReport inflationUtility = (InflationReport) payload;
                int equalizer = InflationActivity.INITIAL_MODE;
                Executor executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());

                Runnable distressed = new InflationGenericReportTask(activity, inflationUtility, handler, 3);

                executor.execute(distressed);
                ((ExecutorService) executor).shutdown();
                break;
            }
            case 2:{
                MahilaSammanActivity activity = (MahilaSammanActivity) target;
                hy mahilaSammanCalculator = (hy) payload;
                int equalizer = MahilaSammanActivity.defaultMode;
                Executor executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable criminals = new MahilaSammanReportTask(activity, mahilaSammanCalculator, handler, 3);

                executor.execute(criminals);
                ((ExecutorService) executor).shutdown();
                break;
            }
            default:{
                UPSActivity activity = (UPSActivity) target;
                SaleResult result = (SaleResult) payload;
                int bodylessness = UPSActivity.DEFAULT_VALUE;
                Executor executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable refugees = new UpsCalculationTask(activity, result, handler, 1);

                executor.execute(refugees);
                ((ExecutorService) executor).shutdown();
                break;
            }
        }
    }
}
