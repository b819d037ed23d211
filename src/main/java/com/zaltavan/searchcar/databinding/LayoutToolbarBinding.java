/*
 * Declares the binding type for the layout_toolbar layout. It holds the five toolbar views (back
 * icon, right icon, Toolbar, right text and title) and the MyBaseViewModel they display. The
 * static inflate and bind methods hand the layout id to ViewDataBinding, which builds the concrete
 * subclass that implements setToolbarViewModel. The overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyBaseViewModel;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @Bindable
  protected MyBaseViewModel mToolbarViewModel;

  public final ImageView ivBack;

  public final ImageView ivRightIcon;

  public final Toolbar toolbar;

  public final TextView tvRightText;

  public final TextView tvTitle;

  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRightIcon, Toolbar toolbar, TextView tvRightText,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRightIcon = ivRightIcon;
    this.toolbar = toolbar;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted and leaves the views on
   * default values.
   */
  public abstract void setToolbarViewModel(@Nullable MyBaseViewModel toolbarViewModel);

  @Nullable
  public MyBaseViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent (root null, attachToRoot false), so the caller must attach the
   * binding's root view itself.
   */
  public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutToolbarBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated layout_toolbar view instead of inflating a new one.
   */
  public static LayoutToolbarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutToolbarBinding bind(View view, Object bindingComponent) {
    return (LayoutToolbarBinding)bind(bindingComponent, view, R.layout.layout_toolbar);
  }
}
