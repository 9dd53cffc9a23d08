/*
 * Builds the floating action button menu binding from an inflated view tree. The id table tells
 * mapBindings which slot of an 11-element array each view lands in. The second constructor casts
 * those slots into the parent's fields, then marks the binding dirty and asks for a rebind.
 * executeBindings later only takes and clears the dirty flags under the lock, and
 * hasPendingBindings checks those same flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelTwo;
import com.ralrovo.notesreminder.R;

public class FabMenuBindingImpl extends FabMenuBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot; slot 0 is kept for the root RelativeLayout, so the ten
     * ids take slots 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fab_sound_trans, 1);
        sViewsWithIds.put(R.id.fab_add_trans, 2);
        sViewsWithIds.put(R.id.ll_tts, 3);
        sViewsWithIds.put(R.id.fab_text_to_speech, 4);
        sViewsWithIds.put(R.id.ll_stt, 5);
        sViewsWithIds.put(R.id.fab_speech_to_text, 6);
        sViewsWithIds.put(R.id.ll_sketch, 7);
        sViewsWithIds.put(R.id.fab_sketch, 8);
        sViewsWithIds.put(R.id.ll_textnote, 9);
        sViewsWithIds.put(R.id.fab_text_note, 10);
    }
    // views
    public final RelativeLayout mboundView0;

    public FabMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 11 is the ten mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FabMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: fabAddTrans comes first but
        // is read from slot 2, and fabSoundTrans from slot 1. The 0 means no observable local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so a new binding ends up with mDirtyFlags equal
        // to 0x2 rather than all ones.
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
