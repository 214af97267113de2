package encoding;

import java.io.IOException;

/** Stand-in for Firebase encoders' ObjectEncoderContext (R8-renamed). */
public interface ObjectContext {
    ObjectContext addInt(FieldInfo field, int value) throws IOException;

    ObjectContext addLong(FieldInfo field, long value) throws IOException;

    ObjectContext addObject(FieldInfo field, Object value) throws IOException;
}
