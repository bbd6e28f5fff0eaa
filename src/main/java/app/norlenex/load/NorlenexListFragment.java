/*
 * Shows the driver's norlenex list from NorlenexViewModel, which is obtained lazily through Koin.
 * The view is inflated with data binding, the binding gets the view model and the view lifecycle
 * owner, and two observers react: one turns the view model's single event into a login dialog, the
 * other builds a fresh adapter for each emitted list. Loading itself starts half a second after
 * the activity is created.
 */
package app.norlenex.load;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;

import app.res.ViewIds;
import app.databinding.NorlenexBindingBase;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Norlenex tab: shows the driver's norlenex list and sends the user to login when the view model
 * asks for it.
 */
public final class NorlenexListFragment extends Fragment {
    /**
     * Resolves the view model on the first getValue() through NorlenexViewModelProvider, with this
     * fragment as the Koin callbacks; later calls return the same instance.
     */
    public final Lazy viewModel$delegate;
    public NorlenexBindingBase binding;
    /**
     * Maps view ids to found views for the list observer; it is cleared in onDestroyView() so
     * views from a destroyed hierarchy are not reused.
     */
    public HashMap viewCache;

    public NorlenexListFragment() {
        this.viewModel$delegate = LazyKt.lazy(new NorlenexViewModelProvider(this, null, null));
    }

    public final NorlenexViewModel getViewModel() {
        Lazy viewModelLazy = this.viewModel$delegate;

        return (NorlenexViewModel)viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the list after a short delay.
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // Loading runs only if isAdded() is true when the 500 ms delay ends; otherwise nothing
                // is requested and no retry is scheduled.
                if (NorlenexListFragment.this.isAdded()) {
                    NorlenexListFragment.this.getViewModel().loadKondites();
                }
            }
        }), 500L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_norlenex, container, false);
        this.binding = (NorlenexBindingBase)viewDataBinding;
        NorlenexBindingBase norlenexBinding = this.binding;
        // The binding is kept in the field so onViewCreated() can attach the view model; that
        // method relies on onCreateView() having run first.
        return norlenexBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NorlenexBindingBase norlenexBinding = this.binding;
        norlenexBinding.setViewModel(this.getViewModel());
        ViewDataBinding viewDataBinding = this.binding;
        // Setting the view lifecycle owner lets layout expressions observe the view model's
        // LiveData and stop when the view is destroyed.
        viewDataBinding.setLifecycleOwner(this.getViewLifecycleOwner());
        // Asks the user to log in and sends them to the login screen.
        this.getViewModel().singleEventObject.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                DialogInterface.OnClickListener alertClick = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(NorlenexListFragment.this.getContext(), LoginActivity.class);
                        intent.setFlags(268468224);
                        NorlenexListFragment.this.startActivity(intent);
                    }
                };
                Context context = NorlenexListFragment.this.getContext();
                if (context != null) {
                    AlertDialog dialog = new AlertDialog.Builder(context).create();
                    dialog.setMessage("Anda harus login terlebih dahulu ..!");

                    // The dialog is shown only while the fragment has a context, and it cannot be
                    // dismissed by back or an outside tap, so OK is the only way on.
                    dialog.setCancelable(false);
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                            alertClick);
                    dialog.show();
                }
            }
        });
        // Observed with the view lifecycle owner, so updates stop at onDestroyView() and resume
        // with the latest list when a new view is created.
        this.getViewModel().kondites.observe(this.getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object objectList) {
                List kondites = (List)objectList;
                NorlenexListFragment fragment = NorlenexListFragment.this;
                int rvNorlenexId = ViewIds.rvNorlenex;
                if (fragment.viewCache == null) {
                    fragment.viewCache = new HashMap();
                }

                // Uses the same viewCache that onDestroyView() clears. With a null root view nothing is cached
                // and the list update is skipped.
                View cachedView = (View)fragment.viewCache.get(rvNorlenexId);
                if (cachedView == null) {
                    View rootView = fragment.getView();
                    if (rootView == null) {
                        cachedView = null;
                    } else {
                        cachedView = rootView.findViewById(rvNorlenexId);
                        fragment.viewCache.put(rvNorlenexId, cachedView);
                    }
                }

                RecyclerView rvNorlenex = (RecyclerView)cachedView;
                if (rvNorlenex != null) {
                    // Each emission replaces both the layout manager and the adapter rather than
                    // updating the old adapter, so the scroll position is not kept.
                    rvNorlenex.setHasFixedSize(true);
                    Context context = rvNorlenex.getContext();
                    rvNorlenex.setLayoutManager(new LinearLayoutManager(context));
                    rvNorlenex.setAdapter(new NorlenexAdapter(kondites));
                }
            }
        });
    }
}
