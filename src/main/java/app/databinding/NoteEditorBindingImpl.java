/*
 * Builds the note editor binding. mapBindings walks the inflated layout and places each view whose
 * id appears in sViewsWithIds at that id's slot, and the root is read back from slot 0. The
 * constructor casts each slot to its widget type, hands it to AbstractNoteEditorBinding, then tags
 * the root and marks the binding dirty. Rebinding sets no view values and only resets the dirty
 * flags, and setViewModel just stores the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelThree;

public class NoteEditorBindingImpl extends AbstractNoteEditorBinding  {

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
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_tts, 6);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.img_tts, 7);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_audio, 8);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_audio1, 9);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_audio1, 10);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.size_audio1, 11);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_audio2, 12);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_audio2, 13);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.size_audio2, 14);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_audio3, 15);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_audio3, 16);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.size_audio3, 17);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_image, 18);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_image1, 19);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.iv_note_pic1, 20);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_image1, 21);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_image2, 22);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.iv_note_pic2, 23);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_image2, 24);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.rl_image3, 25);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.iv_note_pic3, 26);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.cross_image3, 27);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_details, 28);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.view_line, 29);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_timer_val, 30);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.tv_hashtag, 31);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_cng_audio, 32);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.ll_ads_banner, 33);
        sViewsWithIds.put(com.ralrovo.notesreminder.R.id.progressBar, 34);
    }

    public NoteEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 35 slots are needed because the highest id slot is 34. Adding an id with a larger slot
        // to sViewsWithIds requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public NoteEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers. For example,
        // R.id.cross_audio1 maps to slot 10, so bindings[10] is cast to ImageButton and becomes
        // crossAudio1Button. A view whose type does not match its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[21]
            , (ImageButton) bindings[24]
            , (ImageButton) bindings[27]
            , (EditText) bindings[5]
            , (ImageButton) bindings[7]
            , (ImageView) bindings[20]
            , (ImageView) bindings[23]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[32]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[6]
            , (ProgressBar) bindings[34]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[22]
            , (RelativeLayout) bindings[25]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[0]
            , (View) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[4]
            , (View) bindings[29]
            );
        // rootLayout is bindings[0], so the root's plain tag is cleared through the parent field
        // instead of through a separate field in this class.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Runs last, so the rebind it requests finds every view field already assigned.
        markDirty();
    }

    /**
     * The constructor's markDirty call overwrites the initial -1 with 2, because field
     * initializers run before the rest of the constructor body.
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
     * This sets the flags to exactly 2, overwriting any other bits rather than adding one. requestRebind() is
     * called only after the lock is released.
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
