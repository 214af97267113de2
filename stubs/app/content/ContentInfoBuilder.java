package app.content;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for AndroidX core ContentInfoCompat's R8-renamed builder interface. */
public interface ContentInfoBuilder {
    ContentInfoCompat build();

    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
