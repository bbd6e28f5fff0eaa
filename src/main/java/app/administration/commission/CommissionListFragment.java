/*
 * Shows the commission list for the current driver. The view is inflated through data binding and
 * bound to a ListCommissionViewModel obtained lazily through ViewModelResolver, and about half a
 * second after the activity is created the view model is asked to load commissions. Two observers
 * tied to the view lifecycle react to the view model. An event on singleEventObject shows a login
 * prompt that opens LoginActivity, and each new commission list replaces the adapter of the
 * expandable list. The binding is set in onCreateView and must exist before onViewCreated runs.
 */
package app.administration.commission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.belnolin.bigbirdaccess.ui.login.LoginActivity;

import app.databinding.ExpandableListBinding;

import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.res.ViewIds;

public final class CommissionListFragment extends Fragment {
    /**
     * Describes the viewModel property; it is built once, when the class is initialized.
     */
    public static final KProperty[] propertyDelegates;
    public ExpandableListBinding binding;
    public HashMap viewCache;
    /**
     * The view model is created on the first getViewModel call and then reused for this fragment
     * instance.
     */
    public final Lazy viewModelLazy$delegate = LazyKt.lazy(new ViewModelResolver(this, null, null));

    static {
        KProperty[] kProperties = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommissionListFragment.class), "viewModel",
                "getViewModel()Lcom/belnolin/bigbirdaccess/ui/administration/commission/ListCommissionViewModel;");
        Reflection.property1(propertyReference);
        kProperties[0] = propertyReference;
        propertyDelegates = kProperties;
    }

    public final ListCommissionViewModel getViewModel() {
        Lazy lazy = this.viewModelLazy$delegate;
        KProperty kProperty = propertyDelegates[0];
        // The first call runs ViewModelResolver.invoke; later calls return the same instance.
        return (ListCommissionViewModel) lazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The load runs 500 ms later on this thread's looper, and only if isAdded() is true at that
        // moment. The posted task keeps a reference to this fragment until it runs.
        new Handler().postDelayed(new Runnable() {

            @Override
            public final void run() {
                if (CommissionListFragment.this.isAdded()) {
                    CommissionListFragment.this.getViewModel().loadCommissions();
                }
            }
        }, 500L);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        // Data binding returns the generated binding for the layout; its root becomes the
        // fragment's view.
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater,
                com.belnolin.bigbirdaccess.R.layout.fragment_list_commission, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "DataBindingUtil.inflate(\u2026          false\n        )");
        ExpandableListBinding expandableListBinding = (ExpandableListBinding) inflate;
        this.binding = expandableListBinding;
        if (expandableListBinding != null) {
            return expandableListBinding.getRoot();
        }
        // Reached only when the binding is null, and it throws naming viewDataBinding.
        Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are dropped so the list view of a destroyed layout is not reused after the
        // view is recreated.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        ExpandableListBinding expandableListBinding = this.binding;
        if (expandableListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            throw null;
        }
        // This gives the layout's binding expressions the view model; the lifecycle owner set next
        // lets them follow its LiveData while the view exists.
        expandableListBinding.setViewModel(getViewModel());
        ExpandableListBinding expandableListBinding2 = this.binding;
        if (expandableListBinding2 != null) {
            expandableListBinding2.setLifecycleOwner(getViewLifecycleOwner());
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a recreated view does not collect duplicate observers.
            getViewModel().singleEventObject.observe(getViewLifecycleOwner(), new Observer<Object>() {

                @Override
                public final void onChanged(Object obj) {
                    // The value carried by the event is ignored; any change shows the prompt.
                    DialogInterface.OnClickListener loginListener = new DialogInterface.OnClickListener() {

                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(CommissionListFragment.this.getContext(), LoginActivity.class);
                            intent.setFlags(268468224);
                            CommissionListFragment.this.startActivity(intent);
                        }
                    };
                    Context context = CommissionListFragment.this.getContext();
                    // Without a context, no dialog is shown and the event is dropped.
                    if (context != null) {
                        AlertDialog dialog = new AlertDialog.Builder(context).create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(context).create()");
                        dialog.setMessage("Anda harus login terlebih dahulu ..!");
                        // The dialog cannot be cancelled, so the only way out is OK, which starts
                        // LoginActivity.
                        dialog.setCancelable(false);
                        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", loginListener);
                        dialog.show();
                    }
                }
            });
            // Each new list builds a fresh CommissionListAdapter, so the expandable list is
            // redrawn from scratch, and open detail states come only from the items themselves.
            getViewModel().commissionsLiveData.observe(getViewLifecycleOwner(), new Observer() {

                @Override
                public void onChanged(Object obj) {
                    List list = (List) obj;
                    CommissionListFragment fragment = CommissionListFragment.this;
                    int expListView = ViewIds.expListView;
                    // This is the same id cache as AdministrationFragment.findCachedView, written
                    // inline: a lookup made before the root view exists returns null and is not
                    // cached.
                    if (fragment.viewCache == null) {
                        fragment.viewCache = new HashMap();
                    }
                    View cachedView = (View) fragment.viewCache.get(Integer.valueOf(expListView));
                    if (cachedView == null) {
                        View rootView = fragment.getView();
                        if (rootView == null) {
                            cachedView = null;
                        } else {
                            cachedView = rootView.findViewById(expListView);
                            fragment.viewCache.put(Integer.valueOf(expListView), cachedView);
                        }
                    }
                    ExpandableListView expandableListView = (ExpandableListView) cachedView;
                    // With no list view, this emission is skipped.
                    if (expandableListView != null) {
                        // A null list fails this check with an exception.
                        Intrinsics.checkNotNullExpressionValue(list, "commissions");
                        expandableListView.setAdapter(new CommissionListAdapter(list));
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            throw null;
        }
    }
}
