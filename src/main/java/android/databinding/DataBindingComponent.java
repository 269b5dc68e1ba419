package android.databinding;

/**
 * What the data-binding compiler generates for the app: the component that would hand instance
 * binding adapters to the bindings. The app declares no instance adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
