/*
 * Declares the binding type for R.layout.fragment_mine. It holds two bindable values, a
 * MineViewModel and a BindingRecyclerViewAdapter, plus the personInfoLL, tablayout and viewPager
 * views, and leaves both setters to a subclass. The static inflate and bind overloads create or
 * attach an instance. The shorter overloads pass DataBindingUtil's default component to the
 * deprecated ones that take an explicit component.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MineViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentMineBinding extends ViewDataBinding {

    @Bindable
    protected MineViewModel mViewModel;
    /**
     * Kept next to the view model as a second bindable value; read through getAdapter and changed
     * only through the subclass setter.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;

    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout personInfoLL
        , TabLayout tablayout
        , ViewPager viewPager
        ) {
        // The observed-field count comes from the subclass and is passed straight to the base
        // class; the three views are stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.personInfoLL = personInfoLL;
        this.tablayout = tablayout;
        this.viewPager = viewPager;
    }
    public final LinearLayout personInfoLL;
    public final TabLayout tablayout;
    public final ViewPager viewPager;

    public MineViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Abstract, so how a new view model reaches the views is decided by the layout-specific
     * subclass.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }
    /**
     * Abstract like setViewModel; getAdapter only returns what the subclass setter stored.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater
, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_mine; the overload without a
        // component uses DataBindingUtil's default.
        return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
    }
}
