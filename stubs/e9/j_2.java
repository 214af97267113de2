package e9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (the shared ChannelResult.Failed value). */
public final class j_2 {
    public static final i_2 a = new i_2();
}
