/*
 * Declares final, typed references to the views of a reminder settings screen: sound, vibration
 * and reminder time rows, a radio group with four start-time choices, a vibration switch, a
 * Toolbar with its header text and an ads area. ReminderSettingsBindingImpl supplies the views in
 * constructor order. A TitleViewModelFour can be attached afterwards through setViewModel.
 */
package app.databinding;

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

public abstract class AbstractReminderSettingsBinding extends ViewDataBinding {
    public final ImageView dropdownImageView;
    public final RelativeLayout changeLayout;
    public final RelativeLayout reminderTimeLayout;
    public final RelativeLayout soundLayout;
    public final RelativeLayout vibrationLayout;
    public final LinearLayout adsBannerLayout;
    /**
     * The constructor takes these four buttons as 15, 20, 30 and then selected time. The id slots
     * in ReminderSettingsBindingImpl run 30, 20, 15 as slots 9, 10 and 11, so slot order and
     * argument order differ.
     */
    public final RadioButton radio15MinButton;
    public final RadioButton radio20MinButton;
    public final RadioButton radio30MinButton;
    public final RadioButton radioOnSelectedTimeButton;
    public final RadioGroup startReminderTimeGroup;
    /**
     * Typed as android.widget.Switch, so a layout element of any other class fails the cast in
     * ReminderSettingsBindingImpl.
     */
    public final Switch switchVibration;
    /**
     * Unlike the other bindings in this package, toolbar here is typed as the appcompat Toolbar
     * rather than as View.
     */
    public final Toolbar toolbar;
    public final TextView toolbarHeaderText;
    public final TextView reminderOptionText;

    /**
     * Starts null and changes only through setViewModel.
     */
    public TitleViewModelFour mViewModel;

    public AbstractReminderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView dropdownImageView, RelativeLayout changeLayout, RelativeLayout reminderTimeLayout
        , RelativeLayout soundLayout, RelativeLayout vibrationLayout, LinearLayout adsBannerLayout
        , RadioButton radio15MinButton, RadioButton radio20MinButton, RadioButton radio30MinButton
        , RadioButton radioOnSelectedTimeButton, RadioGroup startReminderTimeGroup
        , Switch switchVibration, Toolbar toolbar, TextView toolbarHeaderText
        , TextView reminderOptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dropdownImageView = dropdownImageView;
        this.changeLayout = changeLayout;
        this.reminderTimeLayout = reminderTimeLayout;
        this.soundLayout = soundLayout;
        this.vibrationLayout = vibrationLayout;
        this.adsBannerLayout = adsBannerLayout;
        this.radio15MinButton = radio15MinButton;
        this.radio20MinButton = radio20MinButton;
        this.radio30MinButton = radio30MinButton;
        this.radioOnSelectedTimeButton = radioOnSelectedTimeButton;
        this.startReminderTimeGroup = startReminderTimeGroup;
        this.switchVibration = switchVibration;
        this.toolbar = toolbar;
        this.toolbarHeaderText = toolbarHeaderText;
        this.reminderOptionText = reminderOptionText;
    }

    public abstract void setViewModel(TitleViewModelFour viewModel);
}
