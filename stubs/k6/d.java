package k6;

/** Stand-in for Material Components' corner size type (shape appearance), under its R8 name. */
public interface d {
}
