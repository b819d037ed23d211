/*
 * Declares the binding for the car-source list layout. It has four public view fields (a text
 * view, a RecyclerView, a refresh layout and a search row), plus bindable adapter and
 * CarSourceListViewModel variables whose setters a subclass supplies. Static helpers inflate or
 * bind R.layout.fragment_carsource_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it explicitly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.carsource.CarSourceListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentCarsourceListBinding extends ViewDataBinding {
    @NonNull
    public final TextView fabuTV;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout searchLl;
    /**
     * Protected so a subclass's setters can write them. The getters return the last value set,
     * possibly null.
     */
    @Bindable
    protected BindingRecyclerViewAdapter mAdapter;
    @Bindable
    protected CarSourceListViewModel mViewModel;

    /**
     * The views arrive already cast by the subclass. _localFieldCount sets how many observables
     * the base class may register for it.
     */
    protected FragmentCarsourceListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fabuTV
        , RecyclerView recyclerview
        , TwinklingRefreshLayout refreshLayout
        , LinearLayout searchLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabuTV = fabuTV;
        this.recyclerview = recyclerview;
        this.refreshLayout = refreshLayout;
        this.searchLl = searchLl;
    }
    /**
     * A subclass stores the adapter and schedules a rebind so the list is set up with it.
     */
    public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter);
    @Nullable
    public BindingRecyclerViewAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A subclass stores the view model and schedules a rebind of everything read from it.
     */
    public abstract void setViewModel(@Nullable CarSourceListViewModel ViewModel);
    @Nullable
    public CarSourceListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCarsourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarsourceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarsourceListBinding bind(@NonNull View view) {
        // For a view that was already inflated from the list layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarsourceListBinding>inflateInternal(inflater, R.layout.fragment_carsource_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCarsourceListBinding>inflateInternal(inflater, R.layout.fragment_carsource_list, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding created for this layout id being this type.
        return (FragmentCarsourceListBinding)bind(component, view, R.layout.fragment_carsource_list);
    }
}
