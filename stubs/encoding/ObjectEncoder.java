package encoding;

/** Stand-in for Firebase encoders' ObjectEncoder (R8-renamed): writes an object's fields. */
public interface ObjectEncoder extends Encoder {
}
