// Stand-in for androidx.databinding.DataBindingComponent, because the data-binding runtime is not
// served by the Maven registry at any version (the compiler would normally generate this type).
// The bindings only pass it through as their first constructor argument; the app passes null.
package androidx.databinding;

public interface DataBindingComponent {
}
