/*
 * Dialog preference that holds a float value, with public seek bar and text view fields that stay
 * null until something assigns them.
 */
package com.github.obbelio.androidlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.DialogPreference;

public class SeekBarPreference extends DialogPreference {

    public SeekBar seekBar = null;
    public TextView valueView = null;
    public float value = 0;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // Reads the default attribute as a float and gives 0 when it is not defined.
        return a.getFloat(index, 0);
    }
}
