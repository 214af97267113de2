package e9;

/** Stand-in for a kotlinx-coroutines / Kotlin stdlib internal under its R8 name (a ChannelSegment: its id). */
public class k_2 {
    public long c;

    public void a() {
    }

    public void h() {
    }
}
