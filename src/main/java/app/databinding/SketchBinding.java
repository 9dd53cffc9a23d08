/*
 * Holds every view of the sketch screen: the drawing surface; the tool icons for color, opacity,
 * width, eraser, undo and redo; the width and opacity seek bars with their circle previews; the
 * palette, toolbar and date text; the show and edit icons; and the banner container. It also holds
 * the view model paired with them. All eighteen view references are set once by the constructor;
 * only mViewModel is mutable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelThree;
import com.ralrovo.notesreminder.sketch.widget.CircleView;
import com.ralrovo.notesreminder.sketch.widget.DrawView;

public abstract class SketchBinding extends ViewDataBinding {
    public final CircleView circleViewOpacity;
    public final CircleView circleViewWidth;
    /**
     * Typed as plain View, as is toolbar, so callers have to cast to reach any more specific
     * widget.
     */
    public final View drawColorPalette;
    public final LinearLayout drawTools;
    public final DrawView drawView;
    public final ImageView imageDrawColor;
    public final ImageView imageDrawEraser;
    public final ImageView imageDrawOpacity;
    public final ImageView imageDrawRedo;
    public final ImageView imageDrawUndo;
    public final ImageView imageDrawWidth;
    public final ImageView ivEditSketch;
    public final ImageView ivShowSketch;
    public final LinearLayout llAdsBanner;
    public final SeekBar seekBarOpacity;
    public final SeekBar seekBarWidth;
    public final View toolbar;
    public final TextView tvDateTime;
    /**
     * Typed as the third view model class; it stays null until setViewModel runs.
     */
    public TitleViewModelThree mViewModel;

    /**
     * The eighteen view arguments are assigned to the matching fields, and none of them is checked
     * for null here.
     */
    public SketchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CircleView circleViewOpacity, CircleView circleViewWidth, View drawColorPalette,
        LinearLayout drawTools, DrawView drawView, ImageView imageDrawColor,
        ImageView imageDrawEraser, ImageView imageDrawOpacity, ImageView imageDrawRedo,
        ImageView imageDrawUndo, ImageView imageDrawWidth, ImageView ivEditSketch,
        ImageView ivShowSketch, LinearLayout llAdsBanner, SeekBar seekBarOpacity,
        SeekBar seekBarWidth, View toolbar, TextView tvDateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleViewOpacity = circleViewOpacity;
        this.circleViewWidth = circleViewWidth;
        this.drawColorPalette = drawColorPalette;
        this.drawTools = drawTools;
        this.drawView = drawView;
        this.imageDrawColor = imageDrawColor;
        this.imageDrawEraser = imageDrawEraser;
        this.imageDrawOpacity = imageDrawOpacity;
        this.imageDrawRedo = imageDrawRedo;
        this.imageDrawUndo = imageDrawUndo;
        this.imageDrawWidth = imageDrawWidth;
        this.ivEditSketch = ivEditSketch;
        this.ivShowSketch = ivShowSketch;
        this.llAdsBanner = llAdsBanner;
        this.seekBarOpacity = seekBarOpacity;
        this.seekBarWidth = seekBarWidth;
        this.toolbar = toolbar;
        this.tvDateTime = tvDateTime;
    }

    public abstract void setViewModel(TitleViewModelThree viewModel);
}
