/*
 * Turns Java values into JSON text written through an Android JsonWriter that wraps the given
 * BufferedWriter. writeValue picks the JSON form from the value's runtime type and recurses
 * through arrays, collections and maps. Other classes go to a per-class encoder or to the fallback
 * encoder. Those encoders write back into this same instance through its named-field and
 * bare-value callbacks, so every write lands in one shared JsonWriter whose nesting must stay
 * balanced. writeField pairs a name with writeValue for object members.
 */
package app.json.writer;

import android.util.Base64;
import android.util.JsonWriter;

import encoding.Encoder;
import encoding.EncodingException;
import encoding.FieldInfo;
import encoding.ObjectContext;
import encoding.ObjectEncoder;
import encoding.ValueContext;
import encoding.ValueEncoder;
import errors.ErrorLog;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the context passed to object encoders, whose writes carry field names, and to value
 * encoders, whose writes are bare values.
 */
public final class JsonEncoder implements ObjectContext, ValueContext {
    public final Map adapters;
    public final boolean active = true;
    /**
     * Consulted before adapters; both maps are keyed by exact runtime class.
     */
    public final Map objectWriters;
    /**
     * Used for any object that no earlier branch of writeValue handles; its output is wrapped in
     * an object.
     */
    public final ObjectEncoder objectEncoder;
    public final boolean serializeNulls;
    public final JsonWriter writer;

    public JsonEncoder(BufferedWriter bufferedWriter, HashMap map, HashMap map2, DefaultObjectEncoder fallbackEncoder, boolean z) {
        this.writer = new JsonWriter(bufferedWriter);
        this.objectWriters = map;
        this.adapters = map2;
        this.objectEncoder = fallbackEncoder;
        this.serializeNulls = z;
    }

    @Override
    public final ObjectContext addInt(FieldInfo field, int i) throws IOException {
        String str = field.name;
        ensureActive();
        this.writer.name(str);
        ensureActive();
        this.writer.value((long) i);
        return this;
    }

    @Override
    public final ObjectContext addLong(FieldInfo field, long j) throws IOException {
        String str = field.name;
        ensureActive();
        this.writer.name(str);
        ensureActive();
        this.writer.value(j);
        return this;
    }

    @Override
    public final ObjectContext addObject(FieldInfo field, Object obj) throws IOException {
        writeField(obj, field.name);
        return this;
    }

    @Override
    public final ValueContext addString(String str) throws IOException {
        ensureActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final ValueContext addBoolean(boolean z) throws IOException {
        ensureActive();
        this.writer.value(z);
        return this;
    }

    /**
     * Checks in a fixed order: null, Number, arrays, Collection, Map, registered object encoder,
     * registered value encoder, enum, then fallback. Built-in kinds win, so an encoder registered
     * for a List or Map class is never reached.
     */
    public final JsonEncoder writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            // A byte[] becomes one Base64 string rather than an array, so {1, 2, 3} becomes
            // "AQID".
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                ensureActive();
                this.writer.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            // Other arrays become JSON arrays. int elements are widened to long, so new int[]{1,
            // 2} is written as [1,2].
            this.writer.beginArray();
            int i = 0;
            if (obj instanceof int[]) {
                for (int value : (int[]) obj) {
                    this.writer.value((long) value);
                }
            } else if (obj instanceof long[]) {
                long[] jArr = (long[]) obj;
                int length = jArr.length;
                while (i < length) {
                    long j = jArr[i];
                    ensureActive();
                    this.writer.value(j);
                    i++;
                }
            } else if (obj instanceof double[]) {
                for (double value2 : (double[]) obj) {
                    this.writer.value(value2);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean value3 : (boolean[]) obj) {
                    this.writer.value(value3);
                }
            } else if (obj instanceof Number[]) {
                Number[] numberArr = (Number[]) obj;
                int length2 = numberArr.length;
                while (i < length2) {
                    writeValue(numberArr[i]);
                    i++;
                }
            } else {
                // Elements recurse, so an Object[][] nests as arrays of arrays and null elements
                // become JSON null.
                Object[] objArr = (Object[]) obj;
                int length3 = objArr.length;
                while (i < length3) {
                    writeValue(objArr[i]);
                    i++;
                }
            }
            this.writer.endArray();
            return this;
        } else if (obj instanceof Collection) {
            Collection<?> collection = (Collection<?>) obj;
            this.writer.beginArray();
            for (Object writeValue : collection) {
                writeValue(writeValue);
            }
            this.writer.endArray();
            return this;
        } else if (obj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) obj;
            this.writer.beginObject();
            // Each key must be a String and each value goes through writeField, so null values
            // follow the serializeNulls rule.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    writeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    // Wraps the cast failure so the message names the offending key and its class.
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            this.writer.endObject();
            return this;
        } else {
            // Exact-class lookup means an instance of a subclass of a registered class does not
            // match.
            Encoder objectWriter = (ObjectEncoder) this.objectWriters.get(obj.getClass());
            if (objectWriter != null) {
                this.writer.beginObject();
                objectWriter.encode(obj, this);
                this.writer.endObject();
                return this;
            }
            // A value encoder writes with no surrounding object, so it must emit exactly one value
            // to fill the slot.
            Encoder valueWriter = (ValueEncoder) this.adapters.get(obj.getClass());
            if (valueWriter != null) {
                valueWriter.encode(obj, this);
                return this;
            } else if (obj instanceof Enum) {
                String name = ((Enum) obj).name();
                ensureActive();
                this.writer.value(name);
                return this;
            } else {
                this.writer.beginObject();
                this.objectEncoder.encode(obj, this);
                this.writer.endObject();
                return this;
            }
        }
    }

    // When serializeNulls is set, fields with a null value are left out entirely.
    public final JsonEncoder writeField(Object obj, String str) throws IOException {
        if (this.serializeNulls) {
            if (!(obj == null)) {
                ensureActive();
                this.writer.name(str);
                writeValue(obj);
            }
        } else {
            ensureActive();
            this.writer.name(str);
            // In this branch the name is always written, so a null field x comes out as
            // {"x":null}.
            if (obj == null) {
                this.writer.nullValue();
            } else {
                writeValue(obj);
            }
        }
        return this;
    }

    public final void ensureActive() {
        if (!this.active) {
            ErrorLog.report("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
