package e0;

/** Stand-in for a Play-services measurement SDK internal under its R8 name (a component bound to its app services, kept in v). */
public class o_2 {
    public Object v;
}
