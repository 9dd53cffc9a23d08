/*
 * Builds the reminder settings binding. mapBindings places the views listed in sViewsWithIds into
 * slots 1 to 15 and the root into slot 0, and the constructor casts each slot to its widget type
 * for AbstractReminderSettingsBinding. The root RelativeLayout is kept in mboundView0 because the
 * parent has no field for it. After tagging the root, markDirty sets the flags and requests a
 * rebind, which only clears them again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelFour;

public class ReminderSettingsBindingImpl extends AbstractReminderSettingsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.toolbar, 1);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.toolbar_header, 2);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.layout_sound, 3);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.layout_vibration, 4);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.switchVibration, 5);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.layout_reminder_time, 6);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_reminder_option, 7);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rg_start_reminder_time, 8);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rb_30_min_before, 9);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rb_20_min_before, 10);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rb_15_min_before, 11);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rb_on_selected_time, 12);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.iv_remindtime_dropdown, 13);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.layout_change, 14);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_ads_banner, 15);
    }
    public final RelativeLayout mboundView0;

    public ReminderSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
        View root) {
        // 16 slots give indices 0 to 15, which matches ll_ads_banner at slot 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ReminderSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The radio buttons reach the parent in slot order 11, 10, 9, 12. So rb_15_min_before in
        // slot 11 becomes radio15MinButton and rb_30_min_before in slot 9 becomes
        // radio30MinButton, and slot order and argument order differ.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[15]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[9]
            , (RadioButton) bindings[12]
            , (RadioGroup) bindings[8]
            , (Switch) bindings[5]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can be looked up from there.
        setRootTag(root);
        markDirty();
    }

    /**
     * The -1 default lasts only until the constructor's markDirty call sets 2, and executeBindings
     * later sets 0.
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
     * This overwrites the flags with 2 rather than adding a bit. requestRebind() runs after the lock is
     * released.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(TitleViewModelFour ViewModel) {
        this.mViewModel = ViewModel;
    }
}
