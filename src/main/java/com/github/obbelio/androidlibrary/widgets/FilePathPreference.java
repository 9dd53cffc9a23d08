/*
 * Edit-text preference whose XML default names a path under the external storage directory: the
 * raw default is kept in def and joined to that directory, while an empty default stays empty.
 */
package com.github.obbelio.androidlibrary.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Environment;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

import java.io.File;

public class FilePathPreference extends EditTextPreference {

    public String def;

    public FilePathPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getDefault() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        def = a.getString(index);
        if (def.isEmpty())
            return "";
        // For example, a default of "notes" becomes "notes" appended as a child of the external
        // storage path.
        return new File(getDefault(), def).getPath();
    }
}
