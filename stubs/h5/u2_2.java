package h5;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the current screen's names). */
public class u2_2 {
    public String a;
    public String b;
}
