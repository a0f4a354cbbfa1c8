package androidx.databinding;

/**
 * The component handed to bindings; this app's bindings need no binding adapters from it.
 */
public interface DataBindingComponent {
}
