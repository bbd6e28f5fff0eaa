/*
 * Shows a tabbed administration screen with the savings, loan and commission list fragments as
 * pages of a ViewPager linked to a TabLayout. onCreateView inflates the layout. onViewCreated
 * builds the pager adapter, picks the starting page from the OPEN_TAB argument and reports later
 * page changes through setUserProperty. All view lookups go through findCachedView, whose map
 * lives until onDestroyView clears it via onScreenExit.
 */
package app.administration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.EngagementFragment;
import app.administration.commission.CommissionListFragment;
import app.administration.loan.LoanListFragment;
import app.administration.saving.SavingListFragment;
import app.res.ViewIds;
import app.view.FragmentTabAdapter;

public final class AdministrationFragment extends EngagementFragment {
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        // The screen name is set on every view creation, before the layout is inflated.
        this.screenName = "Administration Page";
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(com.belnolin.bigbirdaccess.R.layout.fragment_administration, viewGroup, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than to the activity's.
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(fragmentManager);
        // The order of these three calls fixes the page positions 0, 1 and 2 that onPageSelected
        // maps to page names.
        fragmentTabAdapter.addFragment(new SavingListFragment(), "Tabungan");
        fragmentTabAdapter.addFragment(new LoanListFragment(), "Hutang");
        fragmentTabAdapter.addFragment(new CommissionListFragment(), "Komisi");
        Bundle bundle2 = getArguments();
        int i = 0;
        // If the arguments have no OPEN_TAB entry, the pager opens on the first tab.
        if (bundle2 != null && bundle2.containsKey("OPEN_TAB")) {
            // The value is not range-checked here; ViewPager clamps it to the available pages, so
            // 5 opens page 2 and -1 opens page 0.
            i = bundle2.getInt("OPEN_TAB", 0);
        }
        ViewPager viewPager = (ViewPager) findCachedView(ViewIds.viewPager);
        if (viewPager != null) {
            // The adapter must be set before setCurrentItem, because ViewPager ignores
            // setCurrentItem while it has no adapter.
            viewPager.setAdapter(fragmentTabAdapter);
        }
        ViewPager viewPager2 = (ViewPager) findCachedView(ViewIds.viewPager);
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(i);
        }
        ViewPager viewPager3 = (ViewPager) findCachedView(ViewIds.viewPager);
        if (viewPager3 != null) {
            // With three pages the limit is 2, so every page stays alive and switching tabs does
            // not recreate a list fragment.
            viewPager3.setOffscreenPageLimit(fragmentTabAdapter.getCount() - 1);
        }
        ViewPager viewPager4 = (ViewPager) findCachedView(ViewIds.viewPager);
        if (viewPager4 != null) {
            // This listener is registered after setCurrentItem, so the starting page is not
            // reported; only later selections reach onPageSelected.
            viewPager4.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int i) {
                }

                @Override
                public void onPageScrolled(int i, float f, int i2) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        AdministrationFragment administrationFragment = AdministrationFragment.this;
                        administrationFragment.setUserProperty(administrationFragment.getContext(), "Saving Page");
                    } else if (position == 1) {
                        AdministrationFragment administrationFragment2 = AdministrationFragment.this;
                        administrationFragment2.setUserProperty(administrationFragment2.getContext(), "Loan Page");
                    } else if (position == 2) {
                        AdministrationFragment administrationFragment3 = AdministrationFragment.this;
                        administrationFragment3.setUserProperty(administrationFragment3.getContext(), "Commission Page");
                    } else if (position == 3) {
                        AdministrationFragment administrationFragment4 = AdministrationFragment.this;
                        administrationFragment4.setUserProperty(administrationFragment4.getContext(), "Commission Recap Page");
                    }
                }
            });
        }
        TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.tabLayout);
        if (tabLayout != null) {
            // Builds one tab per adapter page and keeps the selected tab and the pager page in
            // step in both directions.
            tabLayout.setupWithViewPager((ViewPager) findCachedView(ViewIds.viewPager));
        }
    }

    // Looks up a view by id once and caches it until the view is destroyed.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Results of findViewById are stored even when null, and a null entry counts as a miss, so
        // the next call searches the root view again.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // When there is no root view, nothing is cached and null is returned. Every caller
            // above checks for null.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped after super.onDestroyView() so lookups search the current root
        // instead of returning views from an earlier layout.
        onScreenExit();
    }

    @Override
    public void onScreenExit() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Clearing keeps the map itself, so later lookups refill the same map instead of
            // allocating a new one.
            hashMap.clear();
        }
    }
}
