package factory;

/** Stand-in for a library factory type (class-keyed component factory) used only by EffectUtils' library half. */
public interface ClassFactory {
}
