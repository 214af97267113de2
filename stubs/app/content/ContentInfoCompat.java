package app.content;

/** Stand-in for AndroidX core ContentInfoCompat (R8-renamed): holds its platform wrapper. */
public final class ContentInfoCompat {
    public final Object compat;

    public ContentInfoCompat(Object compat) {
        this.compat = compat;
    }
}
