/*
 * Provides the abstract base for binding the item_my_carsource layout to a
 * MyCarSourceItemViewModel, with static inflate and bind entry points. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
 * That overload hands the layout id to the ViewDataBinding helpers, and the concrete subclass
 * supplies setViewModel.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MyCarSourceItemViewModel;

public abstract class ItemMyCarsourceBinding extends ViewDataBinding {
  @Bindable
  protected MyCarSourceItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch.
   */
  protected ItemMyCarsourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MyCarSourceItemViewModel viewModel);

  @Nullable
  public MyCarSourceItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the inflated row is not
   * added to it.
   */
  @NonNull
  public static ItemMyCarsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMyCarsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCarsourceBinding>inflateInternal(inflater, R.layout.item_my_carsource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCarsourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the row gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMyCarsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyCarsourceBinding>inflateInternal(inflater, R.layout.item_my_carsource, null, false, component);
  }

  public static ItemMyCarsourceBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast assumes that the view came from item_my_carsource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMyCarsourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCarsourceBinding)bind(component, view, R.layout.item_my_carsource);
  }
}
