/*
 * Builds the splash binding. Seven ids map to slots 1 to 7, and mapBindings fills an array of 8 in
 * which slot 0 holds the root. The constructor casts the slots for AbstractSplashBinding and keeps
 * the root RelativeLayout in mboundView0. It then tags the root and calls markDirty, whose rebind
 * only resets the flags, and setViewModel just stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelFive;

public class SplashBindingImpl extends AbstractSplashBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.layout_tnc, 1);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.layout_powered_by, 2);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.imageView, 3);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.Logo, 4);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.layoutStart, 5);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.adsholder, 6);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.adsbanner, 7);
    }
    public final RelativeLayout mboundView0;

    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots cover indices 0 to 7, and adsbanner holds the highest slot, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.Logo is slot 4 and becomes the parent's Logo field, while layout_tnc
        // in slot 1 becomes tncLayout, typed only as View.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[3]
            , (View) bindings[2]
            , (RelativeLayout) bindings[5]
            , (View) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view after the root's plain tag has been cleared.
        setRootTag(root);
        markDirty();
    }

    /**
     * Set to 2 by markDirty in the constructor, then to 0 by executeBindings.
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

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(TitleViewModelFive ViewModel) {
        this.mViewModel = ViewModel;
    }
}
