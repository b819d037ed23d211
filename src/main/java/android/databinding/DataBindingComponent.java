package android.databinding;

/**
 * The component type handed to the bindings; it has no methods because every binding adapter of
 * the app is static.
 */
public interface DataBindingComponent {
}
