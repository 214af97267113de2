package m3;

/** Stand-in for the Mobile Ads SDK load error; the stand-in loader never reports one. */
public final class j_2 {
}
