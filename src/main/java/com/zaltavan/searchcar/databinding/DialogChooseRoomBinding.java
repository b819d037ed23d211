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

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.carsource.MyDialogViewModel;

/**
 * Base binding for dialog_choose_room; holds the view model variable and the rv_room list,
 * resolved once when the binding is created.
 */
public abstract class DialogChooseRoomBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MyDialogViewModel mViewModel;

  // views
  @NonNull
  public final RecyclerView rvRoom;

  /**
   * The view arrives already resolved by the subclass; _localFieldCount is the number of
   * observable fields tracked.
   */
  protected DialogChooseRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRoom = rvRoom;
  }

  /**
   * Abstract so the subclass can route the view model variable id to it.
   */
  public abstract void setViewModel(@Nullable MyDialogViewModel viewModel);

  @Nullable
  public MyDialogViewModel getViewModel() {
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
  public static DialogChooseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseRoomBinding>inflateInternal(inflater, R.layout.dialog_choose_room, root, attachToRoot, component);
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
  public static DialogChooseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<DialogChooseRoomBinding>inflateInternal(inflater, R.layout.dialog_choose_room, null, false, component);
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
  public static DialogChooseRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_choose_room.
    return (DialogChooseRoomBinding)bind(component, view, R.layout.dialog_choose_room);
  }

  @NonNull
  public static DialogChooseRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads supply the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChooseRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
