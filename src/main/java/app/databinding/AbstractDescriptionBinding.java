/*
 * Holds the toolbar, header and description views of one layout as final fields. A subclass looks
 * the views up and passes them to the constructor, and the base ViewDataBinding keeps the root
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDescriptionBinding extends ViewDataBinding {
    public final View toolbar;
    public final TextView descriptionText;
    public final TextView headerText;

    public AbstractDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View toolbar, TextView descriptionText, TextView headerText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
    }
}
