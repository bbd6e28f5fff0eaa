/*
 * Click listener bound to a fixed position: each click forwards that position and the clicked view
 * to the callback, so each item needs its own instance.
 */
package app.ui.callbacks;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public ClickHandler(ClickCallback callback2, int position) {
        this.callback = callback2;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
