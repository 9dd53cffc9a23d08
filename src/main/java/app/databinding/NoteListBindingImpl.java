/*
 * Builds the note list binding the same way as the editor binding, but with 22 slots. mapBindings
 * fills an array from the ids in sViewsWithIds, the constructor casts the slots and passes them to
 * AbstractNoteListBinding, then it tags the root and calls markDirty. listView sits in slot 6,
 * where the editor mapping has ll_tts. No data reaches the views, and executeBindings only clears
 * the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelThree;

public class NoteListBindingImpl extends AbstractNoteListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Maps each view id to its slot in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.toolbar, 1);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_time_text_counter, 2);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_date_time, 3);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_total_text_count, 4);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.et_message, 5);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.listView, 6);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_audio, 7);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_audio1, 8);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_audio1, 9);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.size_audio1, 10);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_audio2, 11);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_audio2, 12);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.size_audio2, 13);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_audio3, 14);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_audio3, 15);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.size_audio3, 16);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_details, 17);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.view_line, 18);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_timer_val, 19);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_hashtag, 20);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_ads_banner, 21);
    }

    public NoteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots give indices 0 to 21, and ll_ads_banner holds the highest slot, 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public NoteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. For instance, R.id.tv_hashtag maps to slot 20
        // and becomes hashtagText, while tv_timer_val in slot 19 becomes timerText.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[9]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[15]
            , (EditText) bindings[5]
            , (ListView) bindings[6]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (View) bindings[18]
            );
        // The root RelativeLayout comes from bindings[0] and is stored in the parent's rootLayout
        // field, so its plain tag is cleared through that field.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from there.
        setRootTag(root);
        // Comes after every field is set, so any rebind it schedules finds the binding complete.
        markDirty();
    }

    /**
     * Replaced by 2 when the constructor calls markDirty, because this initializer runs right
     * after the parent constructor returns.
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
     * This overwrites the flags with 2 instead of adding a bit. requestRebind() runs outside the lock.
     */
    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public void setViewModel(TitleViewModelThree ViewModel) {
        this.mViewModel = ViewModel;
    }
}
