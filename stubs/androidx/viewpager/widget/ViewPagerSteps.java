package androidx.viewpager.widget;

/**
 * Reaches ViewPager's package-private end-of-scroll steps (setScrollState, populate), which the
 * library's own end-scroll runnable calls; R8 had merged that runnable into androidx.activity.j_2.
 */
public final class ViewPagerSteps {
    private ViewPagerSteps() {
    }

    public static void setScrollState(ViewPager viewPager, int state) {
        viewPager.setScrollState(state);
    }

    public static void populate(ViewPager viewPager) {
        viewPager.populate();
    }
}
