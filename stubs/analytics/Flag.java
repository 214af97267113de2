package analytics;

/** Stand-in for Play-services measurement's R8-renamed config flag: a name and its default value. */
public class Flag {
    public final String name;
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return override != null ? override : this.defaultValue;
    }
}
