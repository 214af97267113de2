package encoding;

/** Stand-in for Firebase encoders' ValueEncoder (R8-renamed): writes a bare value. */
public interface ValueEncoder extends Encoder {
}
