/*
 * Binds the fragment_searchcar layout to a SearchCarViewModel and a BindingRecyclerViewAdapter. It
 * exposes four views as final fields: fabuTV, recyclerview, refreshLayout and searchLl. The
 * setters are abstract: a subclass stores each value, flags it dirty and pushes it to the views.
 * The getters here only read the protected fields. Any inflate or bind overload without a
 * component argument supplies DataBindingUtil's default component and forwards to the overload
 * that names the layout resource.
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
import com.zaltavan.searchcar.ui.searchcar.SearchCarViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentSearchcarBinding extends ViewDataBinding {
  @NonNull
  public final TextView fabuTV;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLl;

  @Bindable
  protected SearchCarViewModel mViewModel;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * The views arrive already found by the subclass, in this fixed parameter order. Two
   * LinearLayout-typed views passed in swapped order would still compile and cast.
   * _localFieldCount is the number of observable objects the base class may watch.
   */
  protected FragmentSearchcarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fabuTV, RecyclerView recyclerview, TwinklingRefreshLayout refreshLayout,
      LinearLayout searchLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabuTV = fabuTV;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.searchLl = searchLl;
  }

  /**
   * Calling this only schedules work. The views change when the subclass's rebind runs.
   */
  public abstract void setViewModel(@Nullable SearchCarViewModel viewModel);

  @Nullable
  public SearchCarViewModel getViewModel() {
    // Null until setViewModel is called, or after it is called with null.
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentSearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchcarBinding>inflateInternal(inflater, R.layout.fragment_searchcar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no layout params are generated for the inflated root view.
    return ViewDataBinding.<FragmentSearchcarBinding>inflateInternal(inflater, R.layout.fragment_searchcar, null, false, component);
  }

  public static FragmentSearchcarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchcarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_searchcar, because the lookup is
    // keyed by that layout id.
    return (FragmentSearchcarBinding)bind(component, view, R.layout.fragment_searchcar);
  }
}
