/*
 * Declares the typed binding for fragment_mine_feedback: the included toolbar binding, the
 * personInfoLL view and a bindable MineFeedbackViewModel. Its inflate and bind factories all end
 * in the data binding library's inflateInternal or bind for that layout, and the generated
 * subclass supplies setViewModel.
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
import com.zaltavan.searchcar.ui.mine.MineFeedbackViewModel;

public abstract class FragmentMineFeedbackBinding extends ViewDataBinding {
  public final LayoutToolbarBinding include;

  public final LinearLayout personInfoLL;

  @Bindable
  protected MineFeedbackViewModel mViewModel;

  protected FragmentMineFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutToolbarBinding include, LinearLayout personInfoLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the toolbar as a contained binding, so the lifecycle and rebind work of this
    // binding reach it too.
    setContainedBinding(this.include);
    this.personInfoLL = personInfoLL;
  }

  public abstract void setViewModel(MineFeedbackViewModel viewModel);

  public MineFeedbackViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentMineFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the Object overloads let a caller supply its own
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentMineFeedbackBinding>inflateInternal(inflater, R.layout.fragment_mine_feedback, root, attachToRoot, component);
  }

  public static FragmentMineFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineFeedbackBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is not attached anywhere and no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentMineFeedbackBinding>inflateInternal(inflater, R.layout.fragment_mine_feedback, null, false, component);
  }

  public static FragmentMineFeedbackBinding bind(View view) {
    // Binds a view that was already inflated from fragment_mine_feedback.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineFeedbackBinding bind(View view, Object component) {
    // Casts the library's generic result to this layout's binding type.
    return (FragmentMineFeedbackBinding)bind(component, view, R.layout.fragment_mine_feedback);
  }
}
