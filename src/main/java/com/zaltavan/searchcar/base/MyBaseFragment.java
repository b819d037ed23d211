package com.zaltavan.searchcar.base;

import android.databinding.ViewDataBinding;

import com.zaltavan.searchcar.view.retry.LoadingAndRetryManager;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * The app's fragment base: holds the loading / retry / content switcher a screen may create.
 */
public abstract class MyBaseFragment<V extends ViewDataBinding, VM extends MyBaseViewModel> extends BaseFragment<V, VM> {

    /**
     * Nothing here assigns this field, so it stays null unless a subclass sets it.
     */
    public LoadingAndRetryManager manager;
}
