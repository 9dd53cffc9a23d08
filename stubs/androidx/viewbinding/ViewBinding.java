// Stand-in for androidx.viewbinding.ViewBinding (ViewBindings.java is its helper), because androidx.databinding:viewbinding is not
// served by the Maven registry. The colour-picker library's bindings implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
