package androidx.databinding;

/**
 * The app's binding component. It has no binding adapters that need an instance, so it is empty.
 */
public interface DataBindingComponent {
}
