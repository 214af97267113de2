package h5;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the diagnostics logger: its error channel A). */
public class s0_2 {
    public final Channel A = new Channel();

    public static class Channel {
        public void e(String message) {
        }

        public void f(Object value, String message) {
        }
    }
}
