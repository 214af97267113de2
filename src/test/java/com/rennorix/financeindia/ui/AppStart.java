/*
 * Boots the app the way a launcher does and records what appears. It checks the application class,
 * resolves the launcher activity through the package manager, and starts it visible. It then draws
 * its window to a PNG and prints the main menu rows before comparing them with MainMenuTest.MENU.
 * The first layout is a 1080 x 1920 screen for the picture; the menu is then laid out again very
 * tall so every row binds.
 */
package com.rennorix.financeindia.ui;

import static com.rennorix.financeindia.Screens.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rennorix.financeindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Starts the app as a launcher would: the manifest's application, then its launcher activity.
 * Prints the menu rows it shows and saves a screenshot as target/app-start.png.
 * Run it with {@code mvn -B test -Dtest=AppStart}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void startFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(GlobalApplication.class, context.getClass());
        // Null here means the manifest declares no launcher activity, which the next assertion
        // reports.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Launcher activity: " + launcher.getName());

        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // Runs work the activity posted while starting before anything is measured or drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        layOut(root, 1920);
        // The bitmap takes the size that layOut just gave the decor view; without that layout the
        // size would be zero and createBitmap would fail.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/app-start.png");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());

        // All rows, not only those on screen.
        RecyclerView menu = activity.findViewById(R.id.recyclerMainMenu);
        layOut(menu, 40000);
        List<String> rows = MainMenuTest.rows(menu);
        System.out.println("Main menu (" + rows.size() + " rows):");
        for (String row : rows) {
            System.out.println("  " + row);
        }
        // The printed rows must equal the expected menu list, in the same order.
        assertEquals(MainMenuTest.MENU, rows);
    }
}
