/*
 * Adapts data-binding attribute values onto Android views: a refresh callback for a
 * swipe-to-refresh layout, a focus request for a text field, an adapter for an expandable list and
 * HTML text for a text view. Each adapter is a static method that the binding layer calls with the
 * view and the bound value, and no adapter shares state with another.
 */
package app.binding;

import android.os.Build;
import android.text.Html;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.LazyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.scope.Scope;

import org.koin.core.context.GlobalContext;

/**
 * Binding adapters that data-binding layouts reach through the attribute name in each annotation.
 * Through KoinComponent, getKoin always returns the global instance.
 */
public final class BindingAdapters implements KoinComponent {

    static {
        Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BindingAdapters.class), "picasso", "getPicasso()Lcom/squareup/picasso/Picasso;"));
        // Lazy lookup of Picasso in the root scope of the global Koin instance.
        Scope rootScope = GlobalContext.get().getKoin().getRootScope();
        LazyKt.lazy(new DependencyLookup(rootScope, null, null));
    }

    @BindingAdapter("onRefreshListener")
    public static final void bindOnRefreshListener(SwipeRefreshLayout swiper, Function0<Unit> listener) {
        // The Kotlin function is captured and invoked on each refresh gesture, and its Unit result
        // is dropped.
        swiper.setOnRefreshListener(() -> listener.invoke());
    }

    @BindingAdapter("requestFocus")
    public static final void bindRequestFocus(EditText editText, boolean request) {
        // A false value does nothing, so this attribute never clears focus.
        if (request) {
            // A view that is not focusable in touch mode refuses requestFocus on a touch screen,
            // so this step has to come first.
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
        }
    }

    @BindingAdapter("setAdapter")
    public static final void bindAdapter(ExpandableListView expandableListView, BaseExpandableListAdapter adapter) {
        // A null adapter is ignored, so the list keeps any adapter it already had.
        if (adapter != null) {
            expandableListView.setAdapter(adapter);
        }
    }

    @BindingAdapter("textHtml")
    public static final void bindTextHtml(TextView textView, String valueStr) {
        // Null or empty text leaves the view's current text in place.
        if (valueStr != null && valueStr.length() != 0) {
            // Legacy mode on API 24 and later keeps the block spacing of the single-argument call
            // used on older versions.
            CharSequence mergedValue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(valueStr, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(valueStr);

            textView.setText(mergedValue);
        }
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.get().getKoin();
    }
}
