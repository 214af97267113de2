package z4;

import android.content.ClipDescription;
import android.net.Uri;

/** Stand-in for AndroidX core's R8-merged InputContentInfoCompat base impl: the values it wraps and its kind. */
public class ContentInfoLegacy {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    public final int kind;

    public ContentInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
        this.kind = kind;
    }
}
