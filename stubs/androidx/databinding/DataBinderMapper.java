// Stand-in for androidx.databinding.DataBinderMapper, because the data-binding runtime is not
// served by the Maven registry at any version. The app's own table of which binding class belongs
// to which layout extends this as androidx.databinding.DataBinderMapperImpl (in main code).
package androidx.databinding;

import android.view.View;

/**
 * Only the single-view getDataBinder exists here, unlike the library's mapper.
 */
public abstract class DataBinderMapper {
    /** Returns a new binding for {@code view}, inflated from {@code layoutId}, or null if none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
