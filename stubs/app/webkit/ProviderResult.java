package app.webkit;

import android.database.Cursor;
import android.net.Uri;

/** Stand-in for AndroidX core FontProvider's R8-renamed content-provider query wrapper. */
public interface ProviderResult {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
