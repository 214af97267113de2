package h5;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (the app's measurement services and their null/initialisation checks). */
public class m1_2 {
    public s0_2 A;
    public k1_2 B;
    public g4_2 D;
    public Object F = new Object();
    public x2 G;
    public m2_2 H;
    public x_2 I;

    public static void i(Object component) {
        check(component);
    }

    public static void j(Object component) {
        check(component);
    }

    public static void k(Object component) {
        check(component);
    }

    public static void l(Object component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
