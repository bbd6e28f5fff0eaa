/*
 * Backs a ViewPager with a fixed list of fragments and their tab titles, kept as two parallel
 * lists. The page count comes from the fragment list, and each position reads both lists at the
 * same index, so a position outside the list throws.
 */
package app.view;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence)this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    /**
     * Adding to both lists in one call keeps each title at its fragment's index. OrderFragment
     * adds every page before handing the adapter to the pager.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }
}
