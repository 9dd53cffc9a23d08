/*
 * Holds the recording screen's done button, pitch view and elapsed-time text, along with a view
 * model of a different type from the menu and main bindings. The three views are fixed at
 * construction, and setViewModel is the subclass's hook for changing the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelOne;
import com.ralrovo.notesreminder.utils.PitchView;

public abstract class RecordingBinding extends ViewDataBinding {
    public final Button recordingDone;
    public final PitchView recordingPitch;
    public final TextView recordingTime;
    public TitleViewModelOne mViewModel;

    public RecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button recordingDone, PitchView recordingPitch, TextView recordingTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordingDone = recordingDone;
        this.recordingPitch = recordingPitch;
        this.recordingTime = recordingTime;
    }

    public abstract void setViewModel(TitleViewModelOne viewModel);
}
