package h5;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (a user property: its name w and value). */
public class e4 {
    public String w;
    public Object value;

    public Object a() {
        return value;
    }
}
