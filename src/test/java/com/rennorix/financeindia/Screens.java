package com.rennorix.financeindia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the screen tests do on a screen as a user would: start it, type, click, read it back. */
public final class Screens {

    private Screens() {
    }

    /**
     * The report tasks are AsyncTasks: their background half runs on the calling thread, their
     * results come back through the main looper. FileProvider's roots are forgotten before and
     * after each test (see {@link FileProviderRoots}).
     */
    public static TestRule tasksInline() {
        return new ExternalResource() {
            @Override
            protected void before() {
                ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
                FileProviderRoots.forget();
            }

            @Override
            protected void after() {
                FileProviderRoots.forget();
            }
        };
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen as a year's tab opens it: with the extra FINANCIAL_YEAR. */
    public static <T extends Activity> T startForYear(Class<T> screen, String year) {
        return start(screen, new Intent().putExtra("FINANCIAL_YEAR", year));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static void select(Activity activity, int id, int position) {
        ((Spinner) activity.findViewById(id)).setSelection(position);
    }

    /** Picks the entry shown as the label, then runs what the pick posted to the main looper. */
    public static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(label)) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    /** Clicks the view, then runs what the click posted to the main looper. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View root, int id) {
        click(root.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text the view shows, in order, each on its own line. */
    public static String texts(View view) {
        return texts(view, "\n");
    }

    /** Every text the view shows, in order, each followed by end (e.g. "|"). */
    public static String texts(View view, String end) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + end;
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i), end));
            }
        }
        return all.toString();
    }

    /** The error the field shows, or null. */
    public static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until tasks started on their own executors have posted back (5 s at
     * most); whether they did.
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        idle();
        return done.getAsBoolean();
    }

    /** Measures and lays the view out 1080 wide and as tall as asked, so a list binds its rows. */
    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** Scrolls the list to a row, lays it out a screen tall and clicks that row as a user would. */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The class name of the screen the activity started last, or null when it started none. */
    public static String started(Activity activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** The intent inside the chooser the activity started last (Email's share intent). */
    public static Intent sent(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The files the share intent carries. */
    public static ArrayList<Uri> files(Intent send) {
        return send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }
}
