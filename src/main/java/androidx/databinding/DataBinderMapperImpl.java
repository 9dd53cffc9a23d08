/*
 * Maps a layout resource id to the ViewDataBinding subclass that binds it, building a new binding
 * for the given view on each call.
 */
package androidx.databinding;

import android.view.View;

import app.databinding.NoteEditorBindingImpl;
import app.databinding.NoteListBindingImpl;
import app.databinding.ReminderSettingsBindingImpl;
import app.databinding.SketchBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.NavDrawerBindingImpl;
import app.databinding.FabMenuBindingImpl;
import app.databinding.RecordingBindingImpl;
import app.databinding.SplashBindingImpl;
import com.ralrovo.notesreminder.R;

/**
 * The app's table of which binding class belongs to which layout, what the data-binding compiler
 * would generate. DataBindingUtil asks it for the binding of each layout it inflates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids are compared in turn, and a binding class need not share its layout's name. For
        // example, activity_main yields NavDrawerBindingImpl and activity_hide_archive yields
        // MainBindingImpl, so any new or renamed layout must be added here with its class.
        if (layoutId == R.layout.activity_splash) return new SplashBindingImpl(component, view);
        if (layoutId == R.layout.activity_main_note) return new NoteEditorBindingImpl(component, view);
        if (layoutId == R.layout.activity_main_task) return new NoteListBindingImpl(component, view);
        if (layoutId == R.layout.activity_drawing) return new SketchBindingImpl(component, view);
        if (layoutId == R.layout.activity_setting) return new ReminderSettingsBindingImpl(component, view);
        if (layoutId == R.layout.activity_main) return new NavDrawerBindingImpl(component, view);
        if (layoutId == R.layout.activity_hide_archive) return new MainBindingImpl(component, view);
        if (layoutId == R.layout.activity_audio_recording) return new RecordingBindingImpl(component, view);
        if (layoutId == R.layout.fab_menu) return new FabMenuBindingImpl(component, view);
        // Any other layout id gets null, meaning this mapper has no binding for it.
        return null;
    }
}
