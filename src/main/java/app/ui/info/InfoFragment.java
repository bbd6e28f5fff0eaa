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

import k.w.u;

import p.Lazy;

import p.q.c.Intrinsics;
import p.q.c.PropertyReference1Impl;
import p.q.c.Reflection;

import p.s.KProperty;

public final class InfoFragment extends EngagementFragment {

    public final Lazy viewModel = u.P0(new ViewModelInitializer(this, null, null));

    public static final KProperty[] propertyDelegates;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.a(InfoFragment.class),
                "viewModel", "getViewModel()Lcom/belnolin/bigbirdaccess/ui/info/InfoViewModel;");
        Reflection.b(property);
        propertyDelegates = new KProperty[] { property };
    }

    public BaseItemBinding binding;

    @Override
    public void J() {
        super.J();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.f("inflater");
            throw null;
        }
        this.screenName = "Info Page";
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false);

        Intrinsics.b(binding, "DataBindingUtil.inflate(\u2026          false\n        )");
        this.binding = (BaseItemBinding) binding;
        if (this.binding == null) {
            Intrinsics.g("viewDataBinding");
            throw null;
        } else {
            return this.binding.getRoot();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.f("view");
            throw null;
        }
        BaseItemBinding binding = this.binding;
        if (this.binding == null) {
            Intrinsics.g("viewDataBinding");
            throw null;
        } else {
            binding.setItem((InfoViewModel) this.viewModel.getValue());
            binding = this.binding;
            if (this.binding == null) {
                Intrinsics.g("viewDataBinding");
                throw null;
            } else {
                binding.setLifecycleOwner(this.w());
            }
        }
    }

    @Override
    public
    void onScreenExit() {

    }

}
