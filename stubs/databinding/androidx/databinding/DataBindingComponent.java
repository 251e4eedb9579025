// Stand-in for androidx.databinding's runtime (databinding-runtime is not served by any registry),
// written from the app's committed callers.
package androidx.databinding;

/**
 * Marker for the object that supplies binding adapters. The app declares none, so the default
 * component is null.
 */
public interface DataBindingComponent {
}
