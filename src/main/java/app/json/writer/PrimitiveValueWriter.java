/*
 * Forwards a String or Boolean to a ValueContext as a bare JSON value, choosing the call by the
 * kind fixed at construction.
 */
package app.json.writer;

import encoding.ValueContext;
import encoding.ValueEncoder;

import java.io.IOException;

public final class PrimitiveValueWriter implements ValueEncoder {
    public final int kind;

    public PrimitiveValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Kind 0 writes a string; any other kind writes a boolean.
        switch (kind) {
            case 0:
                ((ValueContext) obj2).addString((String) obj);
                return;
            default:
                ((ValueContext) obj2).addBoolean(((Boolean) obj).booleanValue());
                return;
        }
    }
}
