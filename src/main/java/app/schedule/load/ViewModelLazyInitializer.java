/*
 * Supplies the ListScheduleViewModel for the fragment's lazy property by getting Koin through the
 * owner and asking its root scope for an instance by class. Kotlin's Lazy calls invoke on first
 * access and then keeps the result.
 */
package app.schedule.load;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelLazyInitializer extends Lambda<ListScheduleViewModel> implements Function0<ListScheduleViewModel> {
  public final ComponentCallbacks owner;

  public final Qualifier qualifier;

  public final Function0 parameters;

  @Override
  public final ListScheduleViewModel invoke() {
    ComponentCallbacks componentCallbacks = owner;
    Qualifier qualifierCopy = qualifier;
    Function0 parametersCopy = parameters;

    // The class is passed as a Kotlin class because Koin looks up its definitions by KClass.
    return (ListScheduleViewModel) ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(
        Reflection.getOrCreateKotlinClass(ListScheduleViewModel.class), qualifierCopy, parametersCopy);
  }

  public ViewModelLazyInitializer(ComponentCallbacks owner, Qualifier qualifier, Function0 parameters) {
    // An arity of 0 matches Function0, since invoke takes no arguments.
    super(0);
    this.owner = owner;
    this.qualifier = null;
    this.parameters = null;
  }
}
