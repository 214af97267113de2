package t0;

import android.content.ClipDescription;
import android.net.Uri;

/** Stand-in for AndroidX core's R8-renamed InputContentInfoCompat API 25 impl: the three values it wraps. */
public class ContentInfoApi25 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
