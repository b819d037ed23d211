package com.zaltavan.searchcar.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.carsource.CarSourceDetailViewModel;
import com.zaltavan.searchcar.view.preview.ImagesViewPager;

/**
 * Base binding for fragment_carsource_detail; besides plain views it holds the included toolbar
 * layout as its own binding.
 */
public abstract class FragmentCarsourceDetailBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected CarSourceDetailViewModel mViewModel;

  // views
  @NonNull
  public final ImageView callIV;
  /**
   * This is a binding object for the included layout, not a view; reach its views through it.
   */
  @NonNull
  public final LayoutToolbarBinding include;
  @NonNull
  public final LinearLayout personInfoLL;
  @NonNull
  public final RelativeLayout rl;
  @NonNull
  public final ImagesViewPager viewpager;

  /**
   * Views and the include binding arrive already resolved by the subclass; _localFieldCount is the
   * number of observable fields tracked.
   */
  protected FragmentCarsourceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView callIV, LayoutToolbarBinding include,
      LinearLayout personInfoLL, RelativeLayout rl, ImagesViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callIV = callIV;
    this.include = include;
    // Registers the include as a child so its pending bindings run together with this binding's.
    // It must come after the field is assigned.
    setContainedBinding(this.include);
    this.personInfoLL = personInfoLL;
    this.rl = rl;
    this.viewpager = viewpager;
  }

  /**
   * Abstract so the subclass can route the view model variable id to it.
   */
  public abstract void setViewModel(@Nullable CarSourceDetailViewModel viewModel);

  @Nullable
  public CarSourceDetailViewModel getViewModel() {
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
  public static FragmentCarsourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCarsourceDetailBinding>inflateInternal(inflater, R.layout.fragment_carsource_detail, root, attachToRoot, component);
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
  public static FragmentCarsourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<FragmentCarsourceDetailBinding>inflateInternal(inflater, R.layout.fragment_carsource_detail, null, false, component);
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
  public static FragmentCarsourceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_carsource_detail.
    return (FragmentCarsourceDetailBinding)bind(component, view, R.layout.fragment_carsource_detail);
  }

  @NonNull
  public static FragmentCarsourceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads supply the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarsourceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCarsourceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
