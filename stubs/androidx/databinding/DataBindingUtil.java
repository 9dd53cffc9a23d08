// Stand-in for androidx.databinding.DataBindingUtil, because the data-binding runtime is not
// served by the Maven registry at any version. Only setContentView(Activity, int) is called by the
// app. It inflates the layout into the activity and builds the binding class that the app's
// own androidx.databinding.DataBinderMapperImpl names for that layout.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The layout's root is the view setContentView just added: the content frame's last child.
        View root = content.getChildAt(content.getChildCount() - 1);
        // The library binds every root a merge layout adds; only this last view is bound here.
        return bind(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        ViewDataBinding binding = mapper().getDataBinder(component, root, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("No binding class is mapped to layout "
                    + root.getResources().getResourceName(layoutId));
        }
        return (T) binding;
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            sMapper = new DataBinderMapperImpl();
        }
        return sMapper;
    }
}
