package h5;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the session timer); nothing is timed here. */
public class x_2 {
    public void q(String name, long elapsed) {
    }

    public void r(String name, long elapsed) {
    }
}
