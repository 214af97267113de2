package reflect;

/** Stand-in for a Kotlin KClass implementation (its Java class), used only by CompatUtils.toBoxedClass. */
public class ClassHandle {
    public Class type;
}
