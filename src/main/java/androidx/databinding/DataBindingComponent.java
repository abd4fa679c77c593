package androidx.databinding;

/**
 * What the data-binding compiler generates in the application module: one getter for each class that
 * holds instance @BindingAdapter methods. The app has none, so it is empty; the runtime only names it.
 */
public interface DataBindingComponent {
}
