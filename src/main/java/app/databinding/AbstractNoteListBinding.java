/*
 * Declares final, typed references to the views of a note list screen: a ListView, the message
 * field, three numbered audio rows with cross buttons and size texts, the counters, the toolbar
 * and an ads area. NoteListBindingImpl looks the views up and passes them to the constructor in a
 * fixed order. After construction, only the view model field can change, through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelThree;

/**
 * Compared with AbstractNoteEditorBinding, this class adds a ListView and has no image rows, tts
 * views or progress bar. Code shared between the two bindings therefore cannot use those fields.
 */
public abstract class AbstractNoteListBinding extends ViewDataBinding {
    public final ImageButton crossAudio1Button;
    public final ImageButton crossAudio2Button;
    public final ImageButton crossAudio3Button;
    public final EditText messageEditText;
    /**
     * The only list view in this binding; filling it is left to callers.
     */
    public final ListView listView;
    public final LinearLayout adsBannerLayout;
    public final LinearLayout audioLayout;
    public final LinearLayout detailsLayout;
    public final RelativeLayout audio1Layout;
    public final RelativeLayout audio2Layout;
    public final RelativeLayout audio3Layout;
    public final RelativeLayout timeTextCounterLayout;
    public final TextView audio1SizeText;
    public final TextView audio2SizeText;
    public final TextView audio3SizeText;
    /**
     * NoteListBindingImpl fills rootLayout from the root slot rather than from an id entry.
     */
    public final RelativeLayout rootLayout;
    public final View toolbar;
    public final TextView dateTimeText;
    public final TextView hashtagText;
    public final TextView timerText;
    public final TextView totalTextCountText;
    public final View lineView;

    /**
     * Public and mutable; it stays null until setViewModel assigns it.
     */
    public TitleViewModelThree mViewModel;

    /**
     * Each parameter lands in the field of the same name. The parameter order is fixed, so any
     * change to it must be matched at the super call in NoteListBindingImpl.
     */
    public AbstractNoteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton crossAudio1Button, ImageButton crossAudio2Button, ImageButton crossAudio3Button
        , EditText messageEditText, ListView listView, LinearLayout adsBannerLayout
        , LinearLayout audioLayout, LinearLayout detailsLayout, RelativeLayout audio1Layout
        , RelativeLayout audio2Layout, RelativeLayout audio3Layout
        , RelativeLayout timeTextCounterLayout, TextView audio1SizeText, TextView audio2SizeText
        , TextView audio3SizeText, RelativeLayout rootLayout, View toolbar, TextView dateTimeText
        , TextView hashtagText, TextView timerText, TextView totalTextCountText
        , View lineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossAudio1Button = crossAudio1Button;
        this.crossAudio2Button = crossAudio2Button;
        this.crossAudio3Button = crossAudio3Button;
        this.messageEditText = messageEditText;
        this.listView = listView;
        this.adsBannerLayout = adsBannerLayout;
        this.audioLayout = audioLayout;
        this.detailsLayout = detailsLayout;
        this.audio1Layout = audio1Layout;
        this.audio2Layout = audio2Layout;
        this.audio3Layout = audio3Layout;
        this.timeTextCounterLayout = timeTextCounterLayout;
        this.audio1SizeText = audio1SizeText;
        this.audio2SizeText = audio2SizeText;
        this.audio3SizeText = audio3SizeText;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.dateTimeText = dateTimeText;
        this.hashtagText = hashtagText;
        this.timerText = timerText;
        this.totalTextCountText = totalTextCountText;
        this.lineView = lineView;
    }

    /**
     * NoteListBindingImpl implements this as a plain assignment with no rebind.
     */
    public abstract void setViewModel(TitleViewModelThree viewModel);
}
