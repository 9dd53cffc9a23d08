/*
 * Binds the description layout by mapping its toolbar, header and description views into slots 1
 * to 3 and reading the root RelativeLayout from slot 0, then passing the views to
 * AbstractDescriptionBinding. No data is bound: executeBindings only clears the dirty flags that
 * the constructor sets through markDirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class DescriptionBindingImpl extends AbstractDescriptionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.toolbar, 1);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_header, 2);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_description, 3);
    }
    /**
     * The root view from slot 0. The parent class has no field for it, so it is kept here.
     */
    public final RelativeLayout mboundView0;

    public DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers indices 0 to 3, and 3 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Starts at -1 with every bit set. The constructor's markDirty call replaces it with 2 before
     * the object is returned.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets exactly 2 under the lock, then asks the base class for a rebind once the lock is
     * released.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
