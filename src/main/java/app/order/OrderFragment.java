/*
 * Hosts a four-page tab view of order lists and reports which page the user is on as an analytics
 * user property. onViewCreated fills a FragmentTabAdapter with one ListOrderFragment per label, in
 * the order Hari Ini, Penawaran, Planning and Riwayat. It attaches the adapter to the pager and
 * opens the page named by the OPEN_TAB argument. A page-change listener then maps each page index
 * to a property name. Views are looked up through a per-fragment cache, which is emptied when the
 * view is destroyed.
 */
package app.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.EngagementFragment;
import app.res.ViewIds;
import app.view.FragmentTabAdapter;

import com.belnolin.bigbirdaccess.R;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFragment extends EngagementFragment {
    public FragmentTabAdapter adapter;
    public HashMap viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else {
            // The screen name goes into the inherited field before inflating, so the engagement
            // base class has it once the view exists.
            this.screenName = "Order Page";
            return inflater.inflate(R.layout.fragment_order, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {
            // The child fragment manager is used because the pages are fragments nested inside
            // this one.
            FragmentManager fragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            this.adapter = new FragmentTabAdapter(fragmentManager);
            // Each page gets the same string as its tab title. The add order fixes the page
            // indices that onPageSelected and OPEN_TAB rely on.
            Fragment todayFragment = ListOrderFragment.Companion.newInstance("Hari Ini");
            FragmentTabAdapter tabAdapter = this.adapter;
            if (tabAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                tabAdapter.addFragment(todayFragment, "Hari Ini");
                Fragment fragment = ListOrderFragment.Companion.newInstance("Penawaran");
                tabAdapter = this.adapter;
                if (tabAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                } else {
                    tabAdapter.addFragment(fragment, "Penawaran");
                    fragment = ListOrderFragment.Companion.newInstance("Planning");
                    tabAdapter = this.adapter;
                    if (tabAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    } else {
                        tabAdapter.addFragment(fragment, "Planning");
                        fragment = ListOrderFragment.Companion.newInstance("Riwayat");
                        tabAdapter = this.adapter;
                        if (tabAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        } else {
                            tabAdapter.addFragment(fragment, "Riwayat");
                            // A missing bundle or a missing key leaves page 0. An out-of-range
                            // index is passed on to the pager unchecked.
                            Bundle arguments = this.getArguments();
                            int startTab = 0;
                            if (arguments != null) {
                                if (arguments.containsKey("OPEN_TAB")) {
                                    startTab = arguments.getInt("OPEN_TAB", 0);
                                }
                            }

                            // The page listener is only attached after setCurrentItem, so the
                            // starting page fires no callback. Only page 0 gets its property set
                            // here; any other starting page sets none until the user switches.
                            if (startTab == 0) {
                                this.setUserProperty(this.getContext(), "Current Order Page");
                            }

                            // Every view lookup goes through findCachedView, which returns null
                            // before the view exists, so each step is skipped rather than
                            // throwing.
                            ViewPager pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
                            if (pager != null) {
                                FragmentTabAdapter pagerAdapter = this.adapter;
                                if (pagerAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }

                                pager.setAdapter(pagerAdapter);
                            }

                            pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
                            if (pager != null) {
                                pager.setCurrentItem(startTab);
                            }

                            pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
                            if (pager != null) {
                                FragmentTabAdapter pagerAdapter = this.adapter;
                                if (pagerAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }

                                // With four pages the limit is 3, which keeps every page alive so
                                // switching tabs never recreates a list.
                                pager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
                            }

                            pager = (ViewPager)this.findCachedView(ViewIds.viewPager);
                            if (pager != null) {
                                pager.addOnPageChangeListener((new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // Indexes follow the add order above, from 0 for Hari Ini
                                        // to 3 for Riwayat. Any other index sets nothing.
                                        switch(position) {
                                            case 0:
                                                setUserProperty(getContext(), "Current Order Page");
                                                break;
                                            case 1:
                                                setUserProperty(getContext(), "Request Order Page");
                                                break;
                                            case 2:
                                                setUserProperty(getContext(), "Planning Order Page");
                                                break;
                                            case 3:
                                                setUserProperty(getContext(), "History Order Page");
                                        }
                                    }
                                }));
                            }

                            TabLayout tabs = (TabLayout)this.findCachedView(ViewIds.tabLayout);
                            if (tabs != null) {
                                // The tab labels come from the adapter's getPageTitle, so they
                                // match the titles passed to addFragment.
                                tabs.setupWithViewPager((ViewPager)this.findCachedView(ViewIds.viewPager));
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the view with this id from the fragment's current view, creating the map on first
     * use. Before onCreateView has produced a view it returns null and caches nothing.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        // A cached null counts as a miss, so an id that was not found is searched again on the
        // next call.
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops a later view from receiving views from the destroyed
        // hierarchy.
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
