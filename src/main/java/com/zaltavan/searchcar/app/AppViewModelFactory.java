/*
 * Builds each of the app's view models by handing the Application and one shared DemoRepository to
 * its constructor. getInstance creates a single process-wide factory on first use, taking the
 * repository from Injection. create then tests the requested class against a fixed chain of view
 * model types and instantiates the first match. Every view model made here therefore works against
 * the same repository instance.
 */
package com.zaltavan.searchcar.app;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.ui.carsource.CarSourceDetailViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSourceFindListViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSourceListViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSourcePulishViewModel;
import com.zaltavan.searchcar.ui.carsource.MyDialogViewModel;
import com.zaltavan.searchcar.ui.login.LoginViewModel;
import com.zaltavan.searchcar.ui.main.MainViewModel;
import com.zaltavan.searchcar.ui.mine.MineEditDetailViewModel;
import com.zaltavan.searchcar.ui.mine.MineEditViewModel;
import com.zaltavan.searchcar.ui.mine.MineFeedbackViewModel;
import com.zaltavan.searchcar.ui.mine.MineViewModel;
import com.zaltavan.searchcar.ui.mine.MyCarSourceListViewModel;
import com.zaltavan.searchcar.ui.mine.MySearchCarViewModel;
import com.zaltavan.searchcar.ui.searchcar.SearchCarFindViewModel;
import com.zaltavan.searchcar.ui.searchcar.SearchCarViewModel;
import com.zaltavan.searchcar.ui.searchcar.SearchCarpulishViewModel;

/**
 * Creates the app's view models with the Application and the one DemoRepository.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The static field keeps a reference to the Application, which is why the lint warning is
     * suppressed. volatile lets the unlocked null check in getInstance see a fully constructed
     * factory once another thread has published it.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    /**
     * Passed unchanged to every view model constructor in create.
     */
    private final Application mApplication;
    /**
     * Fetched once when the singleton is created, so all view models from this factory share it.
     */
    private final DemoRepository mRepository;

    /**
     * Only the first call's application is kept. Later calls return the existing factory and
     * ignore their argument, even if it is a different object.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a factory and a repository.
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    // Injection is consulted only here, so the repository wiring runs at most once
                    // per process through this path.
                    INSTANCE = new AppViewModelFactory(application, Injection.provideDemoRepository());
                }
            }
        }
        return INSTANCE;
    }

    private AppViewModelFactory(Application application, DemoRepository repository) {
        this.mApplication = application;
        this.mRepository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when LoginViewModel is modelClass or a subtype of it, and the
        // first true branch decides the result. For example, asking for ViewModel.class itself
        // matches this first branch and yields a LoginViewModel.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SearchCarViewModel.class)) {
            return (T) new SearchCarViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SearchCarFindViewModel.class)) {
            return (T) new SearchCarFindViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(SearchCarpulishViewModel.class)) {
            return (T) new SearchCarpulishViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CarSourceListViewModel.class)) {
            return (T) new CarSourceListViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CarSourceFindListViewModel.class)) {
            return (T) new CarSourceFindListViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CarSourceDetailViewModel.class)) {
            return (T) new CarSourceDetailViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(CarSourcePulishViewModel.class)) {
            return (T) new CarSourcePulishViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MyDialogViewModel.class)) {
            return (T) new MyDialogViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MineViewModel.class)) {
            return (T) new MineViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MineEditViewModel.class)) {
            return (T) new MineEditViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MineEditDetailViewModel.class)) {
            return (T) new MineEditDetailViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MineFeedbackViewModel.class)) {
            return (T) new MineFeedbackViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MySearchCarViewModel.class)) {
            return (T) new MySearchCarViewModel(mApplication, mRepository);
        } else if (modelClass.isAssignableFrom(MyCarSourceListViewModel.class)) {
            return (T) new MyCarSourceListViewModel(mApplication, mRepository);
        }
        // Any class without a branch above ends here. A new view model type needs its own else-if
        // before it can be created through this factory.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
