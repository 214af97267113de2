package power;

/** Stand-in for Play-services' R8-renamed counted wake lock with a timeout. */
public class TimedWakeLock {
    public final Object management_lock = new Object();
    public String tag;
    public int refCount;

    public boolean isHeld() {
        return this.refCount > 0;
    }

    public void forceRelease() {
        this.refCount = 0;
    }

    public void release() {
        if (this.refCount > 0) {
            this.refCount--;
        }
    }
}
