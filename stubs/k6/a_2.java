package k6;

/** Stand-in for Material Components' absolute corner size, under its R8 name. */
public final class a_2 implements d {
    public final float a;

    public a_2(float size) {
        this.a = size;
    }
}
