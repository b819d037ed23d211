/*
 * Gives typed access to the views of the fragment_mine_edit_detail layout and holds its
 * MineEditDetailViewModel. Every static inflate and bind call ends in ViewDataBinding, which
 * builds the concrete subclass for this layout id. The constructor then stores the included
 * toolbar binding and the two views. setViewModel is abstract, so the subclass that
 * inflateInternal returns decides how the view model reaches the views.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MineEditDetailViewModel;

/**
 * Base binding for fragment_mine_edit_detail: exposes the included toolbar, personInfoLL and the
 * value field valuetET, and holds the view model that the Impl binds.
 */
public abstract class FragmentMineEditDetailBinding extends ViewDataBinding {
  public final LayoutToolbarBinding include;

  public final LinearLayout personInfoLL;

  public final EditText valuetET;

  @Bindable
  protected MineEditDetailViewModel mViewModel;

  /**
   * Protected, so instances come only from inflate or bind, which pass in the views found in the
   * layout.
   */
  protected FragmentMineEditDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding include, LinearLayout personInfoLL,
      EditText valuetET) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Makes this binding the container of the toolbar binding, so the include is handled together
    // with this one instead of on its own.
    setContainedBinding(this.include);
    this.personInfoLL = personInfoLL;
    this.valuetET = valuetET;
  }

  public abstract void setViewModel(MineEditDetailViewModel viewModel);

  /**
   * Returns the field that the subclass's setViewModel stores, so it stays null until a view model
   * is set.
   */
  public MineEditDetailViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMineEditDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineEditDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMineEditDetailBinding>inflateInternal(inflater, R.layout.fragment_mine_edit_detail, root, attachToRoot, component);
  }

  public static FragmentMineEditDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineEditDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false builds the root view detached, so no parent layout
    // params are applied to it.
    return ViewDataBinding.<FragmentMineEditDetailBinding>inflateInternal(inflater, R.layout.fragment_mine_edit_detail, null, false, component);
  }

  public static FragmentMineEditDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineEditDetailBinding bind(View view, Object component) {
    // Fails when the view was not inflated from fragment_mine_edit_detail.
    return (FragmentMineEditDetailBinding)bind(component, view, R.layout.fragment_mine_edit_detail);
  }
}
