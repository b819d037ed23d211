/*
 * Binds the fragment_my_searchcar layout to a MySearchCarViewModel and a
 * BindingRecyclerViewAdapter, and exposes the layout's RecyclerView and TwinklingRefreshLayout as
 * final fields. The setters are abstract: a subclass stores each value, marks it dirty and updates
 * the views. This class only holds the bindable fields and offers the static entry points. Any
 * inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the overload that names the layout resource.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MySearchCarViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentMySearchcarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @Bindable
  protected MySearchCarViewModel mViewModel;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * The subclass passes these views in already resolved, so nothing is looked up by id here.
   * _localFieldCount is the number of observable objects the base class may watch at once.
   */
  protected FragmentMySearchcarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Assigning mViewModel directly would not refresh the views. The implementation also sets a
   * dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MySearchCarViewModel viewModel);

  @Nullable
  public MySearchCarViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMySearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // LayoutInflater ignores attachToRoot when root is null, because there is no parent to attach
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMySearchcarBinding>inflateInternal(inflater, R.layout.fragment_my_searchcar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMySearchcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the container does not generate layout params for the inflated
    // root.
    return ViewDataBinding.<FragmentMySearchcarBinding>inflateInternal(inflater, R.layout.fragment_my_searchcar, null, false, component);
  }

  public static FragmentMySearchcarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySearchcarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_my_searchcar, since the lookup
    // is keyed by that layout id.
    return (FragmentMySearchcarBinding)bind(component, view, R.layout.fragment_my_searchcar);
  }
}
