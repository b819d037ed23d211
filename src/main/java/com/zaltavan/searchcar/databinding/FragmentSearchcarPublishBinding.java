/*
 * Declares the binding for the publish screen layout. It exposes the included toolbar's binding
 * and a LinearLayout, and holds the SearchCarpulishViewModel variable that a subclass binds.
 * Static inflate and bind methods create it. The overloads without a component use the default
 * binding component and hand off to the overload that takes one.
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
import android.widget.LinearLayout;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.searchcar.SearchCarpulishViewModel;

public abstract class FragmentSearchcarPublishBinding extends ViewDataBinding {
  @NonNull
  public final LayoutToolbarBinding include;

  @NonNull
  public final LinearLayout personInfoLL;

  @Bindable
  protected SearchCarpulishViewModel mViewModel;

  protected FragmentSearchcarPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutToolbarBinding include, LinearLayout personInfoLL) {
    // _localFieldCount is the number of observable fields that the concrete subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Links the included toolbar binding to this one as its containing binding.
    setContainedBinding(this.include);
    this.personInfoLL = personInfoLL;
  }

  public abstract void setViewModel(@Nullable SearchCarpulishViewModel viewModel);

  @Nullable
  public SearchCarpulishViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchcarPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchcarPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_searchcar_publish and returns its binding. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentSearchcarPublishBinding>inflateInternal(inflater, R.layout.fragment_searchcar_publish, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchcarPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchcarPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated root view is left unattached.
    return ViewDataBinding.<FragmentSearchcarPublishBinding>inflateInternal(inflater, R.layout.fragment_searchcar_publish, null, false, component);
  }

  @NonNull
  public static FragmentSearchcarPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchcarPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_searchcar_publish, otherwise the cast does not hold.
    return (FragmentSearchcarPublishBinding)bind(component, view, R.layout.fragment_searchcar_publish);
  }
}
