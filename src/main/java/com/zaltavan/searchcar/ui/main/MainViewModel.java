package com.zaltavan.searchcar.ui.main;

import android.app.Application;
import android.support.annotation.NonNull;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;

/**
 * View model of the main screen; the tabs and their fragments need nothing from it.
 */
public class MainViewModel extends MyBaseViewModel<DemoRepository> {

    /**
     * Takes the repository so the app's view model factory can build it the same way as the login
     * one.
     */
    public MainViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }
}
