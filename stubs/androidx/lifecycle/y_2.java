package androidx.lifecycle;

/** Stand-in for LiveData's R8-renamed post-value fields: data lock, pending value, the not-set marker and setValue. */
public class y_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void e(Object newValue) {
        this.value = newValue;
    }
}
