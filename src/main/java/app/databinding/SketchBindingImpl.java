/*
 * Builds the sketch screen binding by mapping eighteen view ids into slots 1 to 18 of a 19-slot
 * array, with the root LinearLayout in slot 0, then casting each slot into the parent's fields.
 * The constructor tags the root with this binding, sets the dirty flags to 0x2 and requests a
 * rebind. executeBindings later clears the flags under the lock without touching any view, and
 * hasPendingBindings reports whether the flags are still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelThree;
import com.ralrovo.notesreminder.R;

public class SketchBindingImpl extends SketchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow this table: toolbar 1, palette 2, date text 3, tool row 4, tool icons 5 to 10,
     * seek bars and their previews 11 to 14, draw view 15, show and edit icons 16 and 17, banner
     * 18.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.draw_color_palette, 2);
        sViewsWithIds.put(R.id.tv_date_time, 3);
        sViewsWithIds.put(R.id.draw_tools, 4);
        sViewsWithIds.put(R.id.image_draw_color, 5);
        sViewsWithIds.put(R.id.image_draw_opacity, 6);
        sViewsWithIds.put(R.id.image_draw_width, 7);
        sViewsWithIds.put(R.id.image_draw_eraser, 8);
        sViewsWithIds.put(R.id.image_draw_undo, 9);
        sViewsWithIds.put(R.id.image_draw_redo, 10);
        sViewsWithIds.put(R.id.seekBar_width, 11);
        sViewsWithIds.put(R.id.circle_view_width, 12);
        sViewsWithIds.put(R.id.seekBar_opacity, 13);
        sViewsWithIds.put(R.id.circle_view_opacity, 14);
        sViewsWithIds.put(R.id.draw_view, 15);
        sViewsWithIds.put(R.id.iv_show_sketch, 16);
        sViewsWithIds.put(R.id.iv_edit_sketch, 17);
        sViewsWithIds.put(R.id.ll_ads_banner, 18);
    }
    // views
    public final LinearLayout mboundView0;

    public SketchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public SketchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException; for instance, circleViewOpacity is read from slot 14 and
        // seekBarWidth from slot 11.
        super(bindingComponent, root, 0
            , (com.ralrovo.notesreminder.sketch.widget.CircleView) bindings[14]
            , (com.ralrovo.notesreminder.sketch.widget.CircleView) bindings[12]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralrovo.notesreminder.sketch.widget.DrawView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.SeekBar) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
    public void setViewModel(TitleViewModelThree ViewModel) {
        // Stores the model without requesting a rebind, and executeBindings reads nothing from it,
        // so the views do not change as a result.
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
