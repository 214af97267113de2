package tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.adapters.TabContent;

/**
 * Pager adapter over the pages a screen's layout already holds: the page for a tab is the child
 * view of the ViewPager whose id TabContent gives at that position, and its title is the name.
 */
public abstract class BaseTabs extends PagerAdapter {

    @Override
    public int getCount() {
        return ((TabContent) this).values.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ((TabContent) this).names[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.findViewById(((TabContent) this).values[position]);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
