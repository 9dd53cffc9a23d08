/*
 * Holds the navigation drawer layout and its navigation view together with the view model paired
 * with them; both views are fixed by the constructor, and only mViewModel is replaced, via
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.title.TitleViewModelTwo;
import com.google.android.material.navigation.NavigationView;

public abstract class NavDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public TitleViewModelTwo mViewModel;

    public NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DrawerLayout drawerLayout, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    public abstract void setViewModel(TitleViewModelTwo viewModel);
}
