package encoding;

/** Stand-in for Firebase encoders' FieldDescriptor (R8-renamed): the field's name. */
public final class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }
}
