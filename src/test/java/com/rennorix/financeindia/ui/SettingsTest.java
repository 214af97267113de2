/*
 * Checks the settings screen reached from the main menu, including that its theme choice is
 * written to the default shared preferences. The test then confirms that this choice takes effect
 * as night mode when MainActivity starts again, and that the release-notes row opens the notes
 * screen. AppCompat's delegate registry and its default night mode are process-wide state, so the
 * before step empties the registry and the after step resets night mode to follow the system.
 * After each click the test runs the main looper, so dialogs, preference writes and row updates
 * finish before the assertions.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.rennorix.financeindia.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collection;

/** Settings: opened from the main menu, the theme choice is saved and applied at the next start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Activities that earlier tests left open stay registered with AppCompat, and a night-mode
     * change would recreate them too; this test starts from none.
     */
    @Before
    public void forgetOpenActivities() throws Exception {
        // The field is private and static, so it is read by reflection with a null instance; if it
        // cannot be found, getDeclaredField throws and the test fails before it starts.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @After
    public void resetNightMode() {
        // The dark choice made in the first test would otherwise stay set for every later test in
        // the same process.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** The rows of the settings list (theme, release notes). */
    static ViewGroup settingsRows(SettingsActivity activity) {
        // Walks from the settings container to its first child, then to that child's first child,
        // which holds the rows; a change to that nesting breaks these casts.
        ViewGroup container = activity.findViewById(R.id.settings);
        ViewGroup scroll = (ViewGroup) container.getChildAt(0);
        return (ViewGroup) scroll.getChildAt(0);
    }

    static String texts(ViewGroup row) {
        // Joins a row's first two text views, for example "Theme / Dark".
        return ((TextView) row.getChildAt(0)).getText() + " / " + ((TextView) row.getChildAt(1)).getText();
    }

    static String savedTheme() {
        // Reads the preferences file named after the package plus "_preferences"; gives null when
        // no theme key has been written.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.rennorix.financeindia_preferences", Context.MODE_PRIVATE)
                .getString("theme", null);
    }

    @Test
    public void chosenThemeIsSavedAndAppliedAtTheNextStart() {
        ActivityController<MainActivity> menuController = Robolectric.buildActivity(MainActivity.class).setup();
        // Only the target class of the intent that the menu entry starts is checked here; the
        // helpers belong to MainMenuTest.
        MainActivity menu = MainMenuTest.layOut(menuController.get());
        Intent opened = MainMenuTest.click(menu, 53);
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<SettingsActivity> settingsController =
                Robolectric.buildActivity(SettingsActivity.class, opened).setup();
        // Runs queued main-thread work so the rows exist before settingsRows walks them.
        ShadowLooper.idleMainLooper();
        ViewGroup rows = settingsRows(settingsController.get());
        // Nothing chosen yet: the default "system" is saved and shown.
        assertEquals("Theme / System", texts((ViewGroup) rows.getChildAt(0)));
        // Opening the screen alone writes "system", before any choice is made.
        assertEquals("system", savedTheme());

        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = ((AlertDialog) dialog).getListView();
        // Three choices, with Dark at position 1.
        assertEquals(3, choices.getCount());
        assertEquals("Dark", choices.getAdapter().getItem(1).toString());
        // Position 1 and id 1 stand in for a tap on Dark; the idle that follows lets the dialog's
        // handler save the choice and refresh the summary.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("dark", savedTheme());
        // The same row object shows the new summary, so the list was updated in place.
        assertEquals("Theme / Dark", texts((ViewGroup) rows.getChildAt(0)));

        // Both screens close; the next start of the app reads the saved theme and runs in night mode.
        settingsController.pause().stop().destroy();
        menuController.pause().stop().destroy();
        MainActivity next = start(MainActivity.class);
        // The saved "dark" becomes MODE_NIGHT_YES when the app starts again.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The mask keeps only the night bits of uiMode, showing that the new activity's resources
        // really use night mode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                next.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void releaseNotesOpenFromSettings() {
        SettingsActivity settings = start(SettingsActivity.class);
        ShadowLooper.idleMainLooper();
        ViewGroup rows = settingsRows(settings);
        assertEquals("Release notes / What is new in this version", texts((ViewGroup) rows.getChildAt(1)));

        rows.getChildAt(1).performClick();
        // Takes the intent the click recorded; a second call would not return it again.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReleaseNotesActivity.class.getName(), opened.getComponent().getClassName());

        ReleaseNotesActivity notes = start(ReleaseNotesActivity.class, opened);
        TextView text = notes.findViewById(R.id.textReleaseNotes);
        assertNotNull(text);
        // Compared with the string resource, so rewording the notes in resources needs no change
        // here.
        assertEquals(notes.getString(R.string.start_release_notes_text), text.getText().toString());
    }
}
