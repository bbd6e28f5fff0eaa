package androidx.databinding;

/**
 * The component data binding hands to each binding; the app declares no binding adapters on
 * instances, so it has no members.
 */
public interface DataBindingComponent {
}
