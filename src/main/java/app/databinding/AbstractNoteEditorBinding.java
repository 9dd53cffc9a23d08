/*
 * Declares final, typed references to the views of the note editing screen: three numbered audio
 * rows and three numbered image rows, each group with cross buttons, plus the message field, the
 * tts button, the counters, the toolbar and an ads area. NoteEditorBindingImpl looks the views up
 * and hands them to the constructor in a fixed parameter order, and these fields never change
 * afterwards. The view model is a separate mutable field set through the abstract setViewModel,
 * and nothing in this class reads it.
 */
package app.databinding;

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

/**
 * Subclasses must supply every view through the constructor, because this class does no lookup of
 * its own.
 */
public abstract class AbstractNoteEditorBinding extends ViewDataBinding {
    /**
     * The six cross buttons are numbered 1 to 3 within each group, the same numbering the audio
     * and image layouts, size texts and pic image views use.
     */
    public final ImageButton crossAudio1Button;
    public final ImageButton crossAudio2Button;
    public final ImageButton crossAudio3Button;
    public final ImageButton crossImage1Button;
    public final ImageButton crossImage2Button;
    public final ImageButton crossImage3Button;
    public final EditText messageEditText;
    public final ImageButton ttsImageButton;
    public final ImageView notePic1ImageView;
    public final ImageView notePic2ImageView;
    public final ImageView notePic3ImageView;
    public final LinearLayout adsBannerLayout;
    public final LinearLayout audioLayout;
    public final LinearLayout changeAudioLayout;
    public final LinearLayout detailsLayout;
    public final LinearLayout imageLayout;
    public final LinearLayout ttsLayout;
    public final ProgressBar progressBar;
    /**
     * Six numbered RelativeLayout rows, audio first and then image. rootLayout below is also a
     * RelativeLayout, and NoteEditorBindingImpl fills it from the root slot.
     */
    public final RelativeLayout audio1Layout;
    public final RelativeLayout audio2Layout;
    public final RelativeLayout audio3Layout;
    public final RelativeLayout image1Layout;
    public final RelativeLayout image2Layout;
    public final RelativeLayout image3Layout;
    public final RelativeLayout timeTextCounterLayout;
    public final TextView audio1SizeText;
    public final TextView audio2SizeText;
    public final TextView audio3SizeText;
    public final RelativeLayout rootLayout;
    /**
     * toolbar and lineView are typed only as View, so a caller that needs a narrower type must
     * cast.
     */
    public final View toolbar;
    public final TextView dateTimeText;
    public final TextView hashtagText;
    public final TextView timerText;
    public final TextView totalTextCountText;
    public final View lineView;

    /**
     * Public and mutable, unlike the view fields. It stays null until setViewModel assigns it.
     */
    public TitleViewModelThree mViewModel;

    /**
     * Copies each argument straight into the field of the same name with no null check.
     * _localFieldCount goes to ViewDataBinding unchanged, and NoteEditorBindingImpl passes 0.
     */
    public AbstractNoteEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton crossAudio1Button, ImageButton crossAudio2Button, ImageButton crossAudio3Button
        , ImageButton crossImage1Button, ImageButton crossImage2Button, ImageButton crossImage3Button
        , EditText messageEditText, ImageButton ttsImageButton, ImageView notePic1ImageView
        , ImageView notePic2ImageView, ImageView notePic3ImageView, LinearLayout adsBannerLayout
        , LinearLayout audioLayout, LinearLayout changeAudioLayout, LinearLayout detailsLayout
        , LinearLayout imageLayout, LinearLayout ttsLayout, ProgressBar progressBar
        , RelativeLayout audio1Layout, RelativeLayout audio2Layout, RelativeLayout audio3Layout
        , RelativeLayout image1Layout, RelativeLayout image2Layout, RelativeLayout image3Layout
        , RelativeLayout timeTextCounterLayout, TextView audio1SizeText, TextView audio2SizeText
        , TextView audio3SizeText, RelativeLayout rootLayout, View toolbar, TextView dateTimeText
        , TextView hashtagText, TextView timerText, TextView totalTextCountText, View lineView) {
        // The base constructor records the binding component and the root before any field here is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.crossAudio1Button = crossAudio1Button;
        this.crossAudio2Button = crossAudio2Button;
        this.crossAudio3Button = crossAudio3Button;
        this.crossImage1Button = crossImage1Button;
        this.crossImage2Button = crossImage2Button;
        this.crossImage3Button = crossImage3Button;
        this.messageEditText = messageEditText;
        this.ttsImageButton = ttsImageButton;
        this.notePic1ImageView = notePic1ImageView;
        this.notePic2ImageView = notePic2ImageView;
        this.notePic3ImageView = notePic3ImageView;
        this.adsBannerLayout = adsBannerLayout;
        this.audioLayout = audioLayout;
        this.changeAudioLayout = changeAudioLayout;
        this.detailsLayout = detailsLayout;
        this.imageLayout = imageLayout;
        this.ttsLayout = ttsLayout;
        this.progressBar = progressBar;
        this.audio1Layout = audio1Layout;
        this.audio2Layout = audio2Layout;
        this.audio3Layout = audio3Layout;
        this.image1Layout = image1Layout;
        this.image2Layout = image2Layout;
        this.image3Layout = image3Layout;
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
     * NoteEditorBindingImpl implements this as a plain assignment to mViewModel, without
     * requesting a rebind.
     */
    public abstract void setViewModel(TitleViewModelThree viewModel);
}
