/*
 * Holds the main screen's views, among them the toolbar, tab layout, pager, list, empty-list text,
 * bottom navigation and banner container, together with the view model they are paired with. The
 * views come in once through the constructor and stay fixed. Only mViewModel changes, through the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ui.title.TitleViewModelTwo;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {
    public final BottomNavigationView bottomView;
    public final LinearLayout llAdsBanner;
    public final ViewPager pager;
    public final RecyclerView recycleView;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final TextView toolbarHeader;
    public final TextView tvNoItem;
    /**
     * Null until setViewModel assigns it.
     */
    public TitleViewModelTwo mViewModel;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationView bottomView, LinearLayout llAdsBanner, ViewPager pager,
        RecyclerView recycleView, TabLayout tabLayout, Toolbar toolbar, TextView toolbarHeader,
        TextView tvNoItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.llAdsBanner = llAdsBanner;
        this.pager = pager;
        this.recycleView = recycleView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.toolbarHeader = toolbarHeader;
        this.tvNoItem = tvNoItem;
    }

    public abstract void setViewModel(TitleViewModelTwo viewModel);
}
