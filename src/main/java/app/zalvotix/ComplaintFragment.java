/*
 * Inflates a layout holding a ViewPager and a TabLayout and fills the pager with two
 * ListQlueFragment pages through a FragmentTabAdapter. It opens the page named by the optional
 * "OPEN_TAB" argument and reports each later page selection through setUserProperty. Every view
 * lookup goes through findCachedView, which keeps found views in a map keyed by view id.
 * onDestroyView calls onScreenExit to empty that map, so a recreated view hierarchy is looked up
 * fresh instead of reusing views from the destroyed one.
 */
package app.zalvotix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.analytics.EngagementFragment;
import app.res.ViewIds;
import app.view.FragmentTabAdapter;

import com.belnolin.bigbirdaccess.R;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

/**
 * Hosts two ListQlueFragment tabs, "Aktif" at position 0 and "Rekap" at position 1.
 */
public final class ComplaintFragment extends EngagementFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        screenName = "Qlue Page";
        return inflater.inflate(R.layout.fragment_qlue, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTabAdapter adapter = new FragmentTabAdapter(childFragmentManager);
        adapter.addFragment(ListQlueFragment.Companion.newInstance("Aktif"), "Aktif");
        adapter.addFragment(ListQlueFragment.Companion.newInstance("Rekap"), "Rekap");

        Bundle args = this.getArguments();
        // Falls back to 0 when there are no arguments or no "OPEN_TAB" key, so OPEN_TAB = 1 opens
        // the second page and a missing key opens the first.
        int tab = args != null && args.containsKey("OPEN_TAB")
                ? args.getInt("OPEN_TAB", 0) : 0;

        ViewPager pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
        if (pager != null) {
            // The adapter is attached before setCurrentItem, so the pager already has pages when
            // the selected page is set.
            pager.setAdapter(adapter);
        }
        pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
        if (pager != null) {
            pager.setCurrentItem(tab);
        }
        pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
        if (pager != null) {
            // With two pages, getCount() - 1 = 1 keeps the unselected page alive, so switching
            // tabs does not recreate either list.
            pager.setOffscreenPageLimit(adapter.getCount() - 1);
        }
        pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
        if (pager != null) {
            // The listener is added after setCurrentItem, so the page opened from the argument is
            // not reported; only later selections are, and positions other than 0 and 1 report
            // nothing.
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int state) {}
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
                public void onPageSelected(int position) {
                    switch (position) {
                        case 0: setUserProperty(getContext(), "Qlue Active Page"); break;
                        case 1: setUserProperty(getContext(), "Qlue Recap Page"); break;
                    }
                }
            });
        }

        TabLayout tabLayout = (TabLayout)this.findCachedView(ViewIds.tabLayout);
        if (tabLayout != null) {
            // Runs last, so the tabs are built from a pager whose adapter and current page are
            // already set.
            tabLayout.setupWithViewPager(
                    (ViewPager)this.findCachedView(ViewIds.viewPager));
        }
    }

    /**
     * Stays null until the first lookup. onScreenExit empties it when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    /**
     * Creates the map on first use, then returns a cached view or looks it up in the current root
     * view and stores it. Returns null without caching when there is no root view. A null lookup
     * result is stored, but it reads back as null and so is searched again next time.
     */
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops a later view hierarchy from getting views that belonged to
        // the destroyed one.
        this.onScreenExit();
    }

    @Override
    public void onScreenExit() {
        // The map is still null if no view was ever looked up.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
