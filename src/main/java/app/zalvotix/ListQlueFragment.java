/*
 * Shows the driver's complaint list in an expandable list and wires it to ListQlueViewModel. The
 * tab passed to newInstance is kept in the arguments, copied into the view model's status after a
 * short delay, and then used by loadQlueList to choose which entries to fetch. Once the view
 * exists, the fragment observes the view model's LiveData: a login-required event opens a blocking
 * dialog, the clickListeners map opens confirm dialogs, state messages become toasts, and the list
 * feeds the adapter, whose reply and rating callbacks open their own dialogs.
 */
package app.zalvotix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.res.ViewIds;
import app.databinding.FragmentListQlueBinding;

import com.belnolin.bigbirdaccess.R;
import com.belnolin.bigbirdaccess.ui.login.LoginActivity;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ListQlueFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public final String tag = ListQlueFragment.class.getSimpleName();
    public FragmentListQlueBinding viewDataBinding;
    /**
     * Resolved through the factory on the first getViewModel call; later calls return the same
     * instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ListQlueViewModelFactory(this, null, null));

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Wait briefly before loading so the fragment is fully attached
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The delayed task can run after the fragment has been detached, so it does
                // nothing unless the fragment is still added.
                if (isAdded()) {
                    Bundle arguments = getArguments();
                    // A missing bundle or key leaves status null, which loadQlueList treats like
                    // an unknown tab and fetches nothing.
                    getViewModel().status.setValue(arguments != null ? arguments.getString("OPEN_TAB") : null);
                    getViewModel().loadQlueList();
                }
            }
        }, 500L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_list_qlue,
                container, false
        );
        return viewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDataBinding.setViewModel(getViewModel());
        // Needed so that LiveData bound in the layout updates the views. Every observer below is
        // tied to the view's lifecycle and stops when the view is destroyed.
        viewDataBinding.setLifecycleOwner(getViewLifecycleOwner());

        final ListQlueViewModel viewModel = getViewModel();
        viewModel.singleEventObject.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object event) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        // The two flags start the login screen in a fresh task, which clears the
                        // back stack holding this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                };
                Context context = getContext();
                if (context != null) {
                    AlertDialog dialog = new AlertDialog.Builder(context).create();
                    dialog.setMessage("Anda harus login terlebih dahulu ..!");
                    // Because the dialog cannot be cancelled, OK is the only way out, and OK leads
                    // to the login screen.
                    dialog.setCancelable(false);
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", listener);
                    dialog.show();
                }
            }
        });

        viewModel.clickListeners.observe(getViewLifecycleOwner(), new DialogMapObserver<>(viewModel, this));

        viewModel.stateData.observe(getViewLifecycleOwner(), new Observer<Object>() {
            @Override
            public final void onChanged(Object state) {
                Context context;
                CharSequence text;
                // An Integer state is treated as a string resource id and a String is shown as is.
                // Any other value, null included, shows nothing.
                if (state instanceof Integer) {
                    context = getContext();
                    text = getString(((Number) state).intValue());
                } else {
                    if (!(state instanceof String)) {
                        return;
                    }
                    context = getContext();
                    text = (CharSequence) state;
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });

        QlueExpandableAdapter queAdapter = new QlueExpandableAdapter();
        // Both callbacks are set before the adapter is attached and before any list arrives.
        queAdapter.replyCallback = new ReplyDialogOpener(viewModel, queAdapter, this);
        queAdapter.ratingCallback = new RatingDialogOpener(viewModel, queAdapter, this);

        ExpandableListView listView = (ExpandableListView) view.findViewById(ViewIds.expListView);
        if (listView != null) {
            listView.setAdapter(queAdapter);
        }
        viewModel.qlueList.observe(getViewLifecycleOwner(), new QlueListObserver<>(queAdapter));
    }

    public final ListQlueViewModel getViewModel() {
        return (ListQlueViewModel) viewModel.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores the tab under "OPEN_TAB", the key read back when loading starts. "Aktif" and
         * "Rekap" are the only values loadQlueList acts on.
         */
        public final ListQlueFragment newInstance(String tab) {
            Bundle bundle = new Bundle();
            bundle.putString("OPEN_TAB", tab);
            ListQlueFragment fragment = new ListQlueFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
