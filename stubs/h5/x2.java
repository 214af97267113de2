package h5;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the screen tracker: the current screen). */
public class x2 {
    public u2_2 x;
}
