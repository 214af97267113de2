package encoding;

import java.io.IOException;

/** Stand-in for Firebase encoders' ValueEncoderContext (R8-renamed). */
public interface ValueContext {
    ValueContext addString(String value) throws IOException;

    ValueContext addBoolean(boolean value) throws IOException;
}
