// Stand-in for the Data Binding runtime (androidx.databinding:databinding-runtime), which no registry here serves: inflates a layout and makes its binding through androidx.databinding.DataBinderMapperImpl, found by reflection.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static DataBinderMapper mapper;

    /** The code sets no default component, so there is none. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
                                                        ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                 boolean attachToParent, DataBindingComponent component) {
        boolean attached = parent != null && attachToParent;
        int childIndex = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, inflate returns the parent; the layout's root is the child just added.
        return bind(component, attached ? parent.getChildAt(childIndex) : view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Only the content's first child is bound here; the library binds every view the layout
        // added, through the View-array mapper, when a merge layout adds several.
        return bind(getDefaultComponent(), content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) mapper().getDataBinder(component, root, layoutId);
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("androidx.databinding.DataBinderMapperImpl is missing or unusable", e);
            }
        }
        return mapper;
    }
}
