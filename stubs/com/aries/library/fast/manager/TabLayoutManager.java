// Stand-in for FastLib (com.aries.library.fast), not the library itself: joins a Flyco SlidingTabLayout, a ViewPager, the tab titles and
// the pages' fragments.
package com.aries.library.fast.manager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

public class TabLayoutManager {

    private static final TabLayoutManager INSTANCE = new TabLayoutManager();

    public static TabLayoutManager getInstance() {
        return INSTANCE;
    }

    public void setSlidingTabData(FragmentActivity activity, SlidingTabLayout tabLayout, ViewPager viewPager,
                                  List<String> titles, List<? extends Fragment> fragments) {
        setData(activity.getSupportFragmentManager(), tabLayout, viewPager, titles, fragments);
    }

    public void setSlidingTabData(Fragment fragment, SlidingTabLayout tabLayout, ViewPager viewPager,
                                  List<String> titles, List<? extends Fragment> fragments) {
        setData(fragment.getChildFragmentManager(), tabLayout, viewPager, titles, fragments);
    }

    private void setData(FragmentManager manager, SlidingTabLayout tabLayout, ViewPager viewPager,
                         List<String> titles, List<? extends Fragment> fragments) {
        viewPager.setAdapter(new FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }
}
