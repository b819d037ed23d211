package com.zaltavan.searchcar.base;

import android.support.annotation.NonNull;

import me.goldze.mvvmhabit.base.ItemViewModel;

/**
 * Item view model of the app's lists; its view model is the list's MyBaseViewModel.
 */
public class MyItemViewModel<VM extends MyBaseViewModel> extends ItemViewModel<VM> {

    /**
     * The item is tied to the list's view model that is passed in here.
     */
    public MyItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }
}
