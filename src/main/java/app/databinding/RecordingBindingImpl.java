/*
 * Builds the recording binding from a 4-slot array holding the root RelativeLayout and the three
 * identified views, then marks itself dirty and requests a rebind. executeBindings takes and
 * zeroes the flags under the object's lock, the same lock hasPendingBindings reads under, so once
 * it has run no bindings are reported pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelOne;
import com.ralrovo.notesreminder.R;

public class RecordingBindingImpl extends RecordingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recording_time, 1);
        sViewsWithIds.put(R.id.recording_pitch, 2);
        sViewsWithIds.put(R.id.recording_done, 3);
    }
    // views
    public final RelativeLayout mboundView0;

    public RecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // recordingDone comes from slot 3 and recordingTime from slot 1, the reverse of the id
        // table, because arguments follow the parent's field order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.ralrovo.notesreminder.utils.PitchView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public void setViewModel(TitleViewModelOne ViewModel) {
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
