/*
 * Holds direct references to the views of the floating action button menu and the view model they
 * are paired with. A subclass passes in the concrete views through the constructor and implements
 * setViewModel. The view fields are final, so they stay fixed for the life of the binding, while
 * mViewModel can be replaced.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelTwo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabMenuBinding extends ViewDataBinding {
    public final FloatingActionButton fabAddTrans;
    public final ImageButton fabSketch;
    public final FloatingActionButton fabSoundTrans;
    public final ImageButton fabSpeechToText;
    public final ImageButton fabTextNote;
    public final ImageButton fabTextToSpeech;
    public final LinearLayout llSketch;
    public final LinearLayout llStt;
    public final LinearLayout llTextNote;
    public final LinearLayout llTts;
    /**
     * Not final, unlike the view fields; it stays null until setViewModel assigns it.
     */
    public TitleViewModelTwo mViewModel;

    public FabMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fabAddTrans, ImageButton fabSketch,
        FloatingActionButton fabSoundTrans, ImageButton fabSpeechToText,
        ImageButton fabTextNote, ImageButton fabTextToSpeech, LinearLayout llSketch,
        LinearLayout llStt, LinearLayout llTextNote, LinearLayout llTts) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAddTrans = fabAddTrans;
        this.fabSketch = fabSketch;
        this.fabSoundTrans = fabSoundTrans;
        this.fabSpeechToText = fabSpeechToText;
        this.fabTextNote = fabTextNote;
        this.fabTextToSpeech = fabTextToSpeech;
        this.llSketch = llSketch;
        this.llStt = llStt;
        this.llTextNote = llTextNote;
        this.llTts = llTts;
    }

    /**
     * In the shown subclass this is the only path that updates mViewModel.
     */
    public abstract void setViewModel(TitleViewModelTwo viewModel);
}
