/*
 * Holds the views of the fragment_searchcar_find layout as nine final fields, plus two bindable
 * variables: a SearchCarFindViewModel and a BindingRecyclerViewAdapter. The setters are abstract:
 * a subclass stores each value and updates the views. The getters here only read the protected
 * fields, which stay null until set. Any static inflate or bind overload without a component
 * argument supplies DataBindingUtil's default component and forwards to the overload that names
 * the fragment_searchcar_find layout. The inflate overloads differ only in whether a parent
 * ViewGroup is given.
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

import com.donkingliang.labels.LabelsView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.searchcar.SearchCarFindViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentSearchcarFindBinding extends ViewDataBinding {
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
  public final LabelsView labels;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLl;

  @Bindable
  protected SearchCarFindViewModel mViewModel;

  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  /**
   * The nine views are assigned exactly as passed, in alphabetical order by field name. A subclass
   * must hand its array slots over in that same order. Three of the views are LinearLayouts, so a
   * mix-up among them would not fail any cast. _localFieldCount is the number of observable
   * objects the base class may watch.
   */
  protected FragmentSearchcarFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTV, LinearLayout dataLL, ImageView delHistoryIV, EditText findET,
      LinearLayout historyLL, LabelsView labels, RecyclerView recyclerview,
      TwinklingRefreshLayout refreshLayout, LinearLayout searchLl) {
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
   * Storing the model takes effect on the views only after the subclass flags it dirty and a
   * rebind runs.
   */
  public abstract void setViewModel(@Nullable SearchCarFindViewModel viewModel);

  @Nullable
  public SearchCarFindViewModel getViewModel() {
    // Returns null until setViewModel is called, or after it is called with null.
    return mViewModel;
  }

  public abstract void setAdapter(@Nullable BindingRecyclerViewAdapter adapter);

  @Nullable
  public BindingRecyclerViewAdapter getAdapter() {
    // Reads the stored adapter; null means setAdapter has not been called or was called with null.
    return mAdapter;
  }

  @NonNull
  public static FragmentSearchcarFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If root is null, LayoutInflater ignores attachToRoot because there is no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchcarFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the fragment_searchcar_find resource; this
    // overload is the one that keeps the caller's parent and attach choice.
    return ViewDataBinding.<FragmentSearchcarFindBinding>inflateInternal(inflater, R.layout.fragment_searchcar_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchcarFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchcarFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so no layout params from a container are
    // applied to the root view.
    return ViewDataBinding.<FragmentSearchcarFindBinding>inflateInternal(inflater, R.layout.fragment_searchcar_find, null, false, component);
  }

  public static FragmentSearchcarFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchcarFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_searchcar_find, since the lookup is
    // keyed by that layout id.
    return (FragmentSearchcarFindBinding)bind(component, view, R.layout.fragment_searchcar_find);
  }
}
