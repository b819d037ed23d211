/*
 * Declares the typed binding for fragment_my_carsource_list: a RecyclerView, a
 * TwinklingRefreshLayout and two bindable variables, a BindingRecyclerViewAdapter and a
 * MyCarSourceListViewModel, whose setters the generated subclass implements. Static inflate and
 * bind methods create or attach the binding for that layout, using the default binding component
 * unless one is passed in.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MyCarSourceListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public abstract class FragmentMyCarsourceListBinding extends ViewDataBinding {
  public final RecyclerView recyclerview;

  public final TwinklingRefreshLayout refreshLayout;

  /**
   * The adapter instance given to BindingRecyclerViewAdapters.setAdapter together with the view
   * model's items. It is set on its own, separately from the view model.
   */
  @Bindable
  protected BindingRecyclerViewAdapter mAdapter;

  @Bindable
  protected MyCarSourceListViewModel mViewModel;

  /**
   * This layout includes no other layout, so unlike the toolbar-based bindings no contained
   * binding is registered.
   */
  protected FragmentMyCarsourceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TwinklingRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations store the adapter, mark it dirty and request a rebind.
   */
  public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(MyCarSourceListViewModel viewModel);

  public MyCarSourceListViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMyCarsourceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the Object overloads let a caller supply a different
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCarsourceListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, as the
    // overload below passes.
    return ViewDataBinding.<FragmentMyCarsourceListBinding>inflateInternal(inflater, R.layout.fragment_my_carsource_list, root, attachToRoot, component);
  }

  public static FragmentMyCarsourceListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCarsourceListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the returned root view stays detached until the
    // caller adds it.
    return ViewDataBinding.<FragmentMyCarsourceListBinding>inflateInternal(inflater, R.layout.fragment_my_carsource_list, null, false, component);
  }

  public static FragmentMyCarsourceListBinding bind(View view) {
    // Binds a view already inflated from fragment_my_carsource_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCarsourceListBinding bind(View view, Object component) {
    // Casts the library's generic result to this layout's binding type.
    return (FragmentMyCarsourceListBinding)bind(component, view, R.layout.fragment_my_carsource_list);
  }
}
