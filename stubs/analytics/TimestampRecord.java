package analytics;

/** Stand-in for Play-services measurement's R8-renamed stored timestamp. */
public class TimestampRecord {
    private long value;

    public long get() {
        return this.value;
    }

    public void set(long value) {
        this.value = value;
    }
}
