/*
 * Declares the binding for the car-source find-list layout. It has nine public view fields, two
 * bindable variables (a RecyclerView adapter and a CarSourceFindListViewModel) and static
 * factories. A subclass fills the view fields through the protected constructor and supplies the
 * setters. The factories either pass DataBindingUtil's default component or take one explicitly,
 * then inflate or bind R.layout.fragment_carsource_find_list through the ViewDataBinding helpers.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.carsource.CarSourceFindListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The view fields are final and are set once in the constructor, so they keep pointing at the same
 * views for the life of the binding.
 */
public abstract class FragmentCarsourceFindListBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelTV;
    @NonNull
    public final LinearLayout dataLL;
    @NonNull
    public final ImageView delHistoryIV;
    @NonNull
    public final EditText findET;
    @NonNull
    public final LinearLayout historyLL;
    @NonNull
    public final com.donkingliang.labels.LabelsView labels;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout searchLl;
    /**
     * Both variables change only through the abstract setters, and the getters return the last
     * value set, which may be null.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected CarSourceFindListViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observables the concrete binding may
     * register. The views come in already cast from the subclass's mapped slots.
     */
    protected FragmentCarsourceFindListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cancelTV
        , LinearLayout dataLL
        , ImageView delHistoryIV
        , EditText findET
        , LinearLayout historyLL
        , com.donkingliang.labels.LabelsView labels
        , RecyclerView recyclerview
        , TwinklingRefreshLayout refreshLayout
        , LinearLayout searchLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelTV = cancelTV;
        this.dataLL = dataLL;
        this.delHistoryIV = delHistoryIV;
        this.findET = findET;
        this.historyLL = historyLL;
        this.labels = labels;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.searchLl = searchLl;
    }
    /**
     * A subclass stores the adapter and schedules a rebind, so the RecyclerView is set up again
     * with it.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);
    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A subclass stores the view model and schedules a rebind of everything that reads from it.
     */
    public abstract void setViewModel(@Nullable CarSourceFindListViewModel ViewModel);
    @Nullable
    public CarSourceFindListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCarsourceFindListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarsourceFindListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarsourceFindListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourceFindListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All the factories end in one of these component-taking overloads, which are marked
        // deprecated.
        return ViewDataBinding.<FragmentCarsourceFindListBinding>inflateInternal(inflater, R.layout.fragment_carsource_find_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourceFindListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarsourceFindListBinding>inflateInternal(inflater, R.layout.fragment_carsource_find_list, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourceFindListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding created for this layout id being this type.
        return (FragmentCarsourceFindListBinding)bind(component, view, R.layout.fragment_carsource_find_list);
    }
}
