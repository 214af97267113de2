package e9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (ChannelResult.Failed). */
public class i_2 {
}
