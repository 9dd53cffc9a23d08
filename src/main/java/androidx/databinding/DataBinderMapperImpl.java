package androidx.databinding;

import android.view.View;

import app.databinding.SplashBindingImpl;
import com.ralrovo.notesreminder.R;

/**
 * The app's table of which binding class belongs to which layout, what the data-binding compiler
 * would generate. DataBindingUtil asks it for the binding of each layout it inflates.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_splash) return new SplashBindingImpl(component, view);
        return null;
    }
}
