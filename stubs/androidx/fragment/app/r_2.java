package androidx.fragment.app;

/** Stand-in for an AndroidX Fragment internal under its R8 name (a special-effects operation), used only by EffectUtils' fragment half. */
public class r_2 {
}
