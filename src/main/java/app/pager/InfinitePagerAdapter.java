/*
 * Makes a pager look endless by reporting a huge page count and folding each position onto the
 * wrapped adapter's pages. Every other call passes straight through to the wrapped adapter, which
 * owns the views and the saved state.
 */
package app.pager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {

    public PagerAdapter delegate;

    public InfinitePagerAdapter(PagerAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return delegate.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader classLoader) {
        delegate.restoreState(state, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return delegate.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        delegate.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 wrapped pages, position 7 maps to 7 % 3 = 1, and a wrapped adapter with no pages
        // makes this a division by zero.
        int virtualPosition = position % delegate.getCount();
        return delegate.instantiateItem(container, virtualPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This uses the same mapping as instantiateItem, so the page removed is the one created
        // for this position.
        int virtualPosition = position % delegate.getCount();
        delegate.destroyItem(container, virtualPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        delegate.finishUpdate(container);
    }
}
