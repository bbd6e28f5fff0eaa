/*
 * Supplies the grouping fragment's lazy view model. Each invoke asks Koin's container, reached
 * through the given callbacks, for a GroupingViewModel in the root scope.
 */
package app.grouping.load;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Lazy factory for GroupingViewModel, resolved through the Koin container reached from callbacks.
 */
public final class GroupingViewModelProvider extends Lambda<GroupingViewModel> implements Function0<GroupingViewModel> {
    public final ComponentCallbacks callbacks;

    public GroupingViewModelProvider(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final GroupingViewModel invoke() {
        // The lookup is by Kotlin class only, with no qualifier and no parameters. It uses the
        // GroupingViewModel definition registered in ViewModelModule.
        return (GroupingViewModel) ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(GroupingViewModel.class), null, null);
    }
}
