/*
 * View model for the report-reason screen. It holds a user field and the uc event group. The
 * fragment observes uc's three SingleLiveEvents to switch between retry, loading and content
 * views.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.app.Application;
import android.databinding.ObservableField;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.UserEntity;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class MyDialogViewModel extends MyBaseViewModel<DemoRepository> {
    public ObservableField<UserEntity> user = new ObservableField<>();

    public MyDialogViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * An inner class, so each instance belongs to its view model. Each event sent on these fields
     * is handed out once as a signal, not kept as state.
     */
    public class UIChangeObservable {
        //重新加载的事件
        public SingleLiveEvent retry = new SingleLiveEvent();
        //显示正在加载的事件
        public SingleLiveEvent loading = new SingleLiveEvent();
        //显示界面的事件
        public SingleLiveEvent showContent = new SingleLiveEvent();
    }
}
