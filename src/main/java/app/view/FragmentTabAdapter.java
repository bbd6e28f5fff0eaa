package app.view;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import k.l.d.m_2;
import k.l.d.x;

public final class FragmentTabAdapter extends x {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public CharSequence d(int position) {
        return (CharSequence)this.titles.get(position);
    }

    /**
     * Call this once per tab so fragments and titles stay index-aligned. Page titles are read from
     * titles by position.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    public FragmentTabAdapter(m_2 fm) {
        super(fm);
    }
}
