// A stand-in for the DataBindingComponent interface the data-binding annotation processor generates
// into each app: the app declares no instance binding adapters, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
