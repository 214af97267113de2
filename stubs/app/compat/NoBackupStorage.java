package app.compat;

import android.content.Context;

import java.io.File;

/** Stand-in for AndroidX ContextCompat.getNoBackupFilesDir (R8-renamed). */
public final class NoBackupStorage {
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
