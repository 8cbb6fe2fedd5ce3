// Stand-in for the Data Binding runtime (androidx.databinding:databinding-runtime), which no registry here serves: the component handed to bindings; the app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
