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
import com.zaltavan.searchcar.ui.mine.MySearchCarItemViewModel;

/**
 * Base binding for the item_my_searchcar layout. It holds the MySearchCarItemViewModel, and the
 * generated Impl sets views from it.
 */
public abstract class ItemMySearchcarBinding extends ViewDataBinding {
  @Bindable
  protected MySearchCarItemViewModel mViewModel;

  /**
   * The concrete class passes 1 here, for viewModel.entity, its single observed field.
   */
  protected ItemMySearchcarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete binding accepts null, which clears the row's texts and click commands on the next
   * pass.
   */
  public abstract void setViewModel(@Nullable MySearchCarItemViewModel viewModel);

  @Nullable
  public MySearchCarItemViewModel getViewModel() {
    // This returns the last value given to setViewModel, or null before that.
    return mViewModel;
  }

  @NonNull
  public static ItemMySearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default DataBindingComponent. The binding adapters used by the Impl
    // must be reachable from that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMySearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.item_my_searchcar being a data-binding layout that produces this
    // type.
    return ViewDataBinding.<ItemMySearchcarBinding>inflateInternal(inflater, R.layout.item_my_searchcar, root, attachToRoot, component);
  }

  /**
   * Short form with no parent, using the same default component as the three-argument inflate.
   */
  @NonNull
  public static ItemMySearchcarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemMySearchcarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false means the caller must add the root view itself.
    return ViewDataBinding.<ItemMySearchcarBinding>inflateInternal(inflater, R.layout.item_my_searchcar, null, false, component);
  }

  /**
   * Uses the default component. The view must already be the root of an item_my_searchcar
   * inflation.
   */
  public static ItemMySearchcarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemMySearchcarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind attaches to a view that is already inflated. That view must come from item_my_searchcar,
    // or the cast fails.
    return (ItemMySearchcarBinding)bind(component, view, R.layout.item_my_searchcar);
  }
}
