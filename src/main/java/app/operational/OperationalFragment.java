/*
 * Builds a three-tab pager of schedule, grouping and norlenex fragments in a child fragment
 * manager, opens the tab given by the OPEN_TAB argument, ties the TabLayout to the pager and
 * reports each tab change as a screen name through setUserProperty. Views are looked up through
 * findCachedViewById(), whose cache is emptied when the view is destroyed.
 */
package app.operational;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.belnolin.bigbirdaccess.R;
import com.google.android.material.tabs.TabLayout;

import app.res.ViewIds;
import app.analytics.EngagementFragment;
import app.view.FragmentTabAdapter;
import app.grouping.load.GroupingListFragment;
import app.norlenex.load.NorlenexListFragment;
import app.schedule.load.ListScheduleFragment;

import java.util.HashMap;

/**
 * Hosts the schedule, grouping and norlenex tabs in a pager; the OPEN_TAB argument can choose
 * which tab shows first.
 */
public final class OperationalFragment extends EngagementFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.screenName = "Operasional Page";
        return layoutInflater.inflate(R.layout.fragment_operational, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The child fragment manager makes the tab fragments owned by this fragment, so they
        // follow its lifecycle.
        FragmentManager childFragmentManager = this.getChildFragmentManager();

        FragmentTabAdapter adapter = new FragmentTabAdapter(childFragmentManager);
        adapter.addFragment(new ListScheduleFragment(), "Hari Kerja");
        adapter.addFragment(new GroupingListFragment(), "Grouping");
        adapter.addFragment(new NorlenexListFragment(), "Norlenex");

        // Defaults to the first tab, 0, when there are no arguments or no OPEN_TAB key; a value of
        // 2 opens Norlenex.
        int openTab = 0;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("OPEN_TAB")) {
                openTab = arguments.getInt("OPEN_TAB", 0);
            }
        }

        // Each pager step looks the view up again through the cache, so after the first lookup the
        // same ViewPager is returned; if getView() is null every step is skipped.
        ViewPager pager = (ViewPager) this.findCachedViewById(ViewIds.viewPager);
        if (pager != null) {
            pager.setAdapter(adapter);
        }
        // setCurrentItem runs after setAdapter because the pager has no pages to select before an
        // adapter is set.
        ViewPager pagerForItem = (ViewPager) this.findCachedViewById(ViewIds.viewPager);
        if (pagerForItem != null) {
            pagerForItem.setCurrentItem(openTab);
        }
        ViewPager pagerForLimit = (ViewPager) this.findCachedViewById(ViewIds.viewPager);
        if (pagerForLimit != null) {
            // With three tabs the limit is 2, so all pages stay alive and switching tabs does not
            // recreate them.
            pagerForLimit.setOffscreenPageLimit(adapter.getCount() - 1);
        }

        ViewPager pagerForListener = (ViewPager) this.findCachedViewById(ViewIds.viewPager);
        if (pagerForListener != null) {
            pagerForListener.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                // Reports the selected tab as a page view.
                @Override
                public void onPageSelected(int position) {
                    // Positions follow the addFragment order; any position beyond 2 reports
                    // nothing.
                    switch(position) {
                        case 0:
                            OperationalFragment fragment = OperationalFragment.this;
                            Context context = fragment.getContext();
                            fragment.setUserProperty(context, "Schedule Page");
                            break;
                        case 1:
                            fragment = OperationalFragment.this;
                            context = fragment.getContext();
                            fragment.setUserProperty(context, "Operasional Grouping Page");
                            break;
                        case 2:
                            fragment = OperationalFragment.this;
                            context = fragment.getContext();
                            fragment.setUserProperty(context, "Norlenex Page");
                    }
                }
            });
        }

        TabLayout tabLayout = (TabLayout) this.findCachedViewById(ViewIds.tabLayout);
        if (tabLayout != null) {
            // setupWithViewPager builds the tabs from the pager's adapter, so it runs last, once
            // the adapter is already set.
            tabLayout.setupWithViewPager((ViewPager) this.findCachedViewById(ViewIds.viewPager));
        }
    }

    // Finds a view in the fragment's root view, caching the lookup.
    public View findCachedViewById(int index) {
        // Returns null when the fragment has no view; a lookup that finds no view stores null, so
        // later calls search the root view again.
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        Object result = this.viewCache.get(index);
        if (result == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            } else {
                result = rootView.findViewById(index);
                this.viewCache.put(index, result);
            }
        }
        return (View) result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onScreenExit() here only empties the view cache, so views from the old hierarchy are not
        // returned after the view is recreated.
        this.onScreenExit();
    }

    @Override
    public void onScreenExit() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
