package app.json.writer;

import encoding.EncodingException;
import encoding.ObjectEncoder;

/** Stand-in for Firebase JsonDataEncoderBuilder's fallback encoder: a type with no encoder fails. */
public final class DefaultObjectEncoder implements ObjectEncoder {
    @Override
    public void encode(Object value, Object context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
