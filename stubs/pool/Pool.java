package pool;

/** Stand-in for an R8-renamed AndroidX core internal shared object pool, created once with its size. */
public final class Pool {
    public static Pool instance;
    public final int size;

    public Pool(int size) {
        this.size = size;
    }
}
