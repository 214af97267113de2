package multidex;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the AndroidX multidex installer. ART (API 21+) loads every dex file itself, so the
 * VM always has multidex support and there is nothing to install.
 */
public final class MultiDexInstaller {
    public static final boolean vmHasMultidexSupport = true;

    public static void install(Context context, File sourceApk, File dataDir) {
    }
}
