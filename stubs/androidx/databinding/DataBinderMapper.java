// Stand-in for the Data Binding runtime (androidx.databinding:databinding-runtime), which no registry here serves: maps a layout id to its binding class; the app's androidx.databinding.DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** The binding for the given layout's inflated root, or null if the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
