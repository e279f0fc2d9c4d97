package android.databinding;

/**
 * Empty component type that the data-binding compiler normally generates; the app's bindings need no adapters from it.
 */
public interface DataBindingComponent {
}
