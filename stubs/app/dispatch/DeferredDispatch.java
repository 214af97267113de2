package app.dispatch;

/** Stand-in for AppCompat's R8-merged delayed submenu-open runnable; nothing is opened here. */
public class DeferredDispatch implements Runnable {
    public final Object host;
    public final Object entry;
    public final Object item;
    public final Object menu;
    public final int kind;

    public DeferredDispatch(Object host, Object entry, Object item, Object menu, int kind, boolean unused) {
        this.host = host;
        this.entry = entry;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    /**
     * Empty here, unlike AppCompat's runnable, which opens the submenu.
     */
    @Override
    public void run() {
    }
}
