/*
 * Declares final, typed references to the views of a splash screen: two image views, two
 * LinearLayouts, a start layout and two layouts typed only as View. It also holds a mutable
 * TitleViewModelFive field. SplashBindingImpl fills the views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.title.TitleViewModelFive;

public abstract class AbstractSplashBinding extends ViewDataBinding {
    /**
     * Field names such as Logo and adsbanner keep the spelling of their layout ids, so renaming
     * one means updating every user as well.
     */
    public final ImageView Logo;
    public final LinearLayout adsbanner;
    public final LinearLayout adsholder;
    public final ImageView imageView;
    public final View poweredByLayout;
    public final RelativeLayout layoutStart;
    public final View tncLayout;

    /**
     * Null until setViewModel stores a model.
     */
    public TitleViewModelFive mViewModel;

    public AbstractSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView Logo, LinearLayout adsbanner, LinearLayout adsholder, ImageView imageView
        , View poweredByLayout, RelativeLayout layoutStart, View tncLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.Logo = Logo;
        this.adsbanner = adsbanner;
        this.adsholder = adsholder;
        this.imageView = imageView;
        this.poweredByLayout = poweredByLayout;
        this.layoutStart = layoutStart;
        this.tncLayout = tncLayout;
    }

    public abstract void setViewModel(TitleViewModelFive viewModel);
}
