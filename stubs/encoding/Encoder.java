package encoding;

import java.io.IOException;

/** Stand-in for Firebase encoders' Encoder (R8-renamed): writes a value into an encoding context. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
