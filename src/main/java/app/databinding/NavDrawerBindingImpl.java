/*
 * Builds the drawer binding from a 2-slot array: slot 0 is the root, which here is itself the
 * DrawerLayout field, and slot 1 is the navigation view found by id. On construction it sets the
 * dirty flags to 0x2 and requests a rebind, and executeBindings only clears those flags under the
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelTwo;
import com.ralrovo.notesreminder.R;

public class NavDrawerBindingImpl extends NavDrawerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nav_view, 1);
    }

    public NavDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public NavDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the layouts with a RelativeLayout root, the root slot is passed to the parent as
        // drawerLayout, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        // drawerLayout is the root here, so this clears the root's tag before setRootTag attaches
        // the binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAllFlags();
    }

    public void invalidateAllFlags() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(TitleViewModelTwo ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
