/*
 * Declares the binding type for the car source publish form. It holds the bindable
 * CarSourcePulishViewModel, the fabuTV, gridLayout and personInfoLL views, and the nested toolbar
 * binding, and leaves setViewModel to a subclass. The static inflate and bind overloads create or
 * attach an instance for R.layout.fragment_carsource_publish. The shorter overloads pass
 * DataBindingUtil's default component to the deprecated ones that take an explicit component.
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
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.carsource.CarSourcePulishViewModel;

public abstract class FragmentCarsourcePublishBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can store it; outside code reads it through getViewModel.
     */
    @Bindable
    protected CarSourcePulishViewModel mViewModel;

    protected FragmentCarsourcePublishBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView fabuTV
        , GridLayout gridLayout
        , LayoutToolbarBinding include
        , LinearLayout personInfoLL
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabuTV = fabuTV;
        this.gridLayout = gridLayout;
        this.include = include;
        // Marks the toolbar binding as contained in this one, so it is treated as part of this
        // binding rather than as a standalone binding.
        setContainedBinding(this.include);
        this.personInfoLL = personInfoLL;
    }
    public final TextView fabuTV;
    public final GridLayout gridLayout;
    /**
     * Always set by the constructor, since the publish layout includes the toolbar.
     */
    @NonNull
    public final LayoutToolbarBinding include;
    public final LinearLayout personInfoLL;

    public CarSourcePulishViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable CarSourcePulishViewModel viewModel);

    @NonNull
    public static FragmentCarsourcePublishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourcePublishBinding inflate(@NonNull LayoutInflater inflater
, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentCarsourcePublishBinding>inflateInternal(inflater, R.layout.fragment_carsource_publish, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentCarsourcePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a root and attachToRoot true, the inflated view is added to root; with false, root
        // is only used for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourcePublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentCarsourcePublishBinding>inflateInternal(inflater, R.layout.fragment_carsource_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCarsourcePublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCarsourcePublishBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_carsource_publish; the overload
        // without a component uses DataBindingUtil's default.
        return (FragmentCarsourcePublishBinding)bind(bindingComponent, view, R.layout.fragment_carsource_publish);
    }
}
