/*
 * Shows the savings list. onCreateView inflates fragment_list_saving as a
 * FragmentListSavingBinding, and onViewCreated gives it the view model and lifecycle owner and
 * observes savings. onActivityCreated queues the first loadSavings 500 ms later. The view model
 * comes lazily from Koin, and the binding's button and pull-to-refresh reload through the same
 * object. Each emitted list is shown through a new SavingAdapter.
 */
package app.administration.saving;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.model.Saving;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.databinding.FragmentListSavingBinding;

/**
 * Saving tab of the administration pager. It loads the driver's savings shortly after creation and
 * refills the list on every new result.
 */
public final class SavingListFragment extends Fragment {
    public FragmentListSavingBinding binding;
    /**
     * Resolved once from Koin's root scope on the first getViewModel call, then reused.
     */
    public final Lazy<ListSavingViewModel> viewModelLazy = LazyKt.lazy(() -> ComponentCallbackExtKt.getKoin(this)
            .getRootScope().get(Reflection.getOrCreateKotlinClass(ListSavingViewModel.class), null, null));

    public final ListSavingViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Posted on the main thread's Handler; isAdded drops the call if the fragment left during
        // the delay.
        new Handler().postDelayed(() -> {
            if (isAdded()) {
                getViewModel().loadSavings();
            }
        }, 500L);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_list_saving, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // From here on, the binding's onItemClick and provide can reach loadSavings.
        this.binding.setViewModel(getViewModel());
        // Without a lifecycle owner the binding's LiveData registrations would not observe, so
        // isLoading and errorMessage would stop reaching the views.
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        getViewModel().savings.observe(getViewLifecycleOwner(), new Observer<List<Saving>>() {
            @Override
            public void onChanged(List<Saving> list) {
                RecyclerView recyclerView = view.findViewById(R.id.rvSaving);
                // The layout manager and adapter are both replaced on every emission, so the list
                // is rebuilt from scratch each time.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                recyclerView.setAdapter(new SavingAdapter(list));
            }
        });
    }
}
