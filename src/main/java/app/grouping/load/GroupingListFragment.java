/*
 * Shows the driver's groupings in a RecyclerView. The view model is resolved lazily through Koin,
 * handed to the data binding and observed through the view's lifecycle. A delayed post starts the
 * load once the activity exists. A login prompt follows each value of singleEventObject, and each
 * new list replaces the adapter.
 */
package app.grouping.load;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Grouping;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;

import app.databinding.GroupNorlenexBindingBase;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Grouping tab: shows the driver's grouping list (fragment_list_grouping) and sends the user to
 * login when the view model asks for it.
 */
public final class GroupingListFragment extends Fragment {
    /**
     * The lookup runs on the first getViewModel call, and that instance is reused for the
     * fragment's life.
     */
    public final Lazy viewModel = LazyKt.lazy(new GroupingViewModelProvider(this));
    public GroupNorlenexBindingBase binding;

    public final GroupingViewModel getViewModel() {
        return (GroupingViewModel) viewModel.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the list after a short delay, if the fragment is still added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Skips the load when the fragment was removed during the 500 ms wait, because
                // getViewModel would then act on a fragment that is no longer shown.
                if (isAdded()) {
                    getViewModel().loadGroupings();
                }
            }
        }, 500L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated uses this binding, so it must be set here first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_grouping, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.setViewModel(getViewModel());
        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Asks the user to log in and sends them to the login screen.
        getViewModel().singleEventObject.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                Context context = getContext();
                if (context != null) {
                    AlertDialog dialog = new AlertDialog.Builder(context).create();
                    dialog.setMessage("Anda harus login terlebih dahulu ..!");
                    // Not cancelable, so only OK closes it and leads to login.
                    dialog.setCancelable(false);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface d, int which) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            // Clears the existing task so back does not return to this screen
                            // without a session.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Each new list gets a fresh adapter and layout manager.
        getViewModel().groupings.observe(getViewLifecycleOwner(), new Observer<List<Grouping>>() {
            @Override
            public final void onChanged(List<Grouping> groupings) {
                // With no view or no rvGrouping, the list is dropped without error.
                RecyclerView rvGrouping = getView() != null ? (RecyclerView) getView().findViewById(R.id.rvGrouping) : null;
                if (rvGrouping != null) {
                    rvGrouping.setHasFixedSize(true);
                    rvGrouping.setLayoutManager(new LinearLayoutManager(rvGrouping.getContext()));
                    rvGrouping.setAdapter(new GroupingAdapter(groupings));
                }
            }
        });
    }
}
