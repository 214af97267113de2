package time;

/** Stand-in for the Play-services clock type used only by EffectUtils' library half. */
public interface TimeSource {
}
