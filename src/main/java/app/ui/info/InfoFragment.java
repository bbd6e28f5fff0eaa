/*
 * Builds the info screen: it inflates a data-bound layout, wires it to an InfoViewModel and makes
 * the view's lifecycle the binding's lifecycle owner. The view model is created lazily through
 * ViewModelInitializer, so it is first resolved when onViewCreated reads it. The binding field is
 * shared state: onCreateView must run first to set it, because every later access throws if it is
 * still null.
 */
package app.ui.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolin.bigbirdaccess.R;

import app.analytics.EngagementFragment;
import app.databinding.BaseItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class InfoFragment extends EngagementFragment {

    /**
     * Resolves the InfoViewModel from Koin through ViewModelInitializer on the first getValue()
     * call and returns that same instance afterwards.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, null, null));

    /**
     * Holds a reflected Kotlin property reference to viewModel, built once when the class loads.
     */
    public static final KProperty[] propertyDelegates;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InfoFragment.class),
                "viewModel", "getViewModel()Lcom/belnolin/bigbirdaccess/ui/info/InfoViewModel;");
        Reflection.property1(property);
        propertyDelegates = new KProperty[] { property };
    }

    /**
     * Set in onCreateView; it stays null until then, which is why each read below is checked.
     */
    public BaseItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // A missing inflater fails at once with the Kotlin null-parameter exception instead of
        // failing later inside inflate.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // Sets the name the inherited engagement tracking reports for this screen; it is set
        // before inflation so it is in place even if inflation throws.
        this.screenName = "Info Page";
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false);

        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (BaseItemBinding) binding;
        // The null branch throws the uninitialized-property exception under the name
        // viewDataBinding; otherwise the binding's root becomes the fragment's view.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            throw null;
        } else {
            return this.binding.getRoot();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        // Reading this.binding here relies on onCreateView having run first for this fragment.
        BaseItemBinding binding = this.binding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            throw null;
        } else {
            // This is the first read of the lazy view model, so Koin creates it here, and its
            // constructor starts loading data.
            binding.setItem((InfoViewModel) this.viewModel.getValue());
            binding = this.binding;
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
                throw null;
            } else {
                // Uses the view lifecycle rather than the fragment's, so LiveData bound in the
                // layout stops updating once the view is destroyed.
                binding.setLifecycleOwner(this.getViewLifecycleOwner());
            }
        }
    }

    @Override
    public
    void onScreenExit() {

    }

}
