package app.order;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.ui.main.MainActivity;

import app.AppTest;
import app.alert.ActivityTracker;

import java.time.Duration;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/** The app's main screen, which opens on the order screen (OrderFragment with its four tabs). */
final class OrderScreen {
    final MainActivity activity;
    final OrderFragment fragment;

    OrderScreen() {
        ActivityTracker.activeCount = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pager makes its pages on layout; each page loads 500 ms after it is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        fragment = (OrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Waits until the activity has started an intent that matches. */
    void awaitStarted(Predicate<Intent> matches) {
        AppTest.waitFor(() -> {
            Intent started = shadowOf(activity).getNextStartedActivity();
            return started != null && matches.test(started);
        });
    }

    ListOrderFragment tab(int position) {
        return (ListOrderFragment) fragment.adapter.fragments.get(position);
    }

    OrderViewModel viewModel(int position) {
        return tab(position).getViewModel();
    }

    ExpandableListView list(int position) {
        return tab(position).getView().findViewById(R.id.expListView);
    }
}
