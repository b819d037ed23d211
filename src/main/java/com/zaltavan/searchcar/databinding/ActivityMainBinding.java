package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.main.MainViewModel;
import com.zaltavan.searchcar.view.BottomTabView;

/**
 * Base binding for activity_main; exposes the five views with ids (et, framentFL, line, tabView,
 * unRead) and the view model variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MainViewModel mViewModel;

  // views
  @NonNull
  public final EditText et;
  @NonNull
  public final FrameLayout framentFL;
  @NonNull
  public final View line;
  @NonNull
  public final BottomTabView tabView;
  @NonNull
  public final TextView unRead;

  /**
   * The subclass fills these parameters from fixed slots in its bindings array, not in slot order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et, FrameLayout framentFL, View line, BottomTabView tabView, TextView unRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.framentFL = framentFL;
    this.line = line;
    this.tabView = tabView;
    this.unRead = unRead;
  }

  /**
   * Abstract so the subclass can route the view model variable id to it.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns whatever setViewModel stored; null until it is called.
    return mViewModel;
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing rebuild when
   * DataBindingComponent is updated.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing rebuild when
   * DataBindingComponent is updated.
   *
   * @Deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing rebuild when
   * DataBindingComponent is updated.
   *
   * @Deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads supply the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
