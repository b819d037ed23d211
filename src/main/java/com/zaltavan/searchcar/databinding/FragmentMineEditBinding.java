/*
 * Declares the binding type for fragment_mine_edit: the view references and the view model slot
 * that its Impl fills in. It also provides static inflate and bind entry points, all of which
 * reach the data binding library through the layout's resource id. The overloads without a
 * component supply DataBindingUtil's default component.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MineEditViewModel;

/**
 * Base binding for fragment_mine_edit: exposes the included toolbar, the head image row headLL and
 * the profile block personInfoLL, and holds the view model that the Impl binds.
 */
public abstract class FragmentMineEditBinding extends ViewDataBinding {
  public final LinearLayout headLL;

  /**
   * Binding of the included toolbar layout, not a View. The Impl hands it the view model and
   * forwards invalidation and execution to it.
   */
  public final LayoutToolbarBinding include;

  public final LinearLayout personInfoLL;

  @Bindable
  protected MineEditViewModel mViewModel;

  protected FragmentMineEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headLL, LayoutToolbarBinding include, LinearLayout personInfoLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLL = headLL;
    this.include = include;
    // Registers the toolbar binding as contained in this binding, so it is treated as this
    // binding's child rather than as a standalone one.
    setContainedBinding(this.include);
    this.personInfoLL = personInfoLL;
  }

  /**
   * The Impl stores the view model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(MineEditViewModel viewModel);

  public MineEditViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMineEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_mine_edit and returns the binding the mapper creates for
    // it. With attachToRoot false, the parent is used only for layout parameters and the view is
    // not added to it.
    return ViewDataBinding.<FragmentMineEditBinding>inflateInternal(inflater, R.layout.fragment_mine_edit, root, attachToRoot, component);
  }

  public static FragmentMineEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineEditBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the layout root's own layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FragmentMineEditBinding>inflateInternal(inflater, R.layout.fragment_mine_edit, null, false, component);
  }

  public static FragmentMineEditBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated rather than inflating a new one.
   */
  @Deprecated
  public static FragmentMineEditBinding bind(View view, Object component) {
    // Fails when the view was not inflated from fragment_mine_edit.
    return (FragmentMineEditBinding)bind(component, view, R.layout.fragment_mine_edit);
  }
}
