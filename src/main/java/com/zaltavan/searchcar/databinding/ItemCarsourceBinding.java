/*
 * Provides the abstract base for binding the item_carsource layout to a CarSourceItemViewModel,
 * with static inflate and bind entry points. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one. That overload hands the
 * layout id to the ViewDataBinding helpers, and the concrete subclass supplies setViewModel.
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
import com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel;

public abstract class ItemCarsourceBinding extends ViewDataBinding {
  @Bindable
  protected CarSourceItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch.
   */
  protected ItemCarsourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CarSourceItemViewModel viewModel);

  @Nullable
  public CarSourceItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it.
   */
  @NonNull
  public static ItemCarsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCarsourceBinding>inflateInternal(inflater, R.layout.item_carsource, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCarsourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemCarsourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCarsourceBinding>inflateInternal(inflater, R.layout.item_carsource, null, false, component);
  }

  public static ItemCarsourceBinding bind(@NonNull View view) {
    // Binds an already inflated view; the cast assumes that the view came from item_carsource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCarsourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCarsourceBinding)bind(component, view, R.layout.item_carsource);
  }
}
