/*
 * Holds the car being shown and loads its details. requestNetWork fetches the record by the
 * current car's id and fires loading when it subscribes. On success it replaces the car if the
 * response code passes and always fires showContent; on error it fires retry and shows the error
 * message. A command opens the feedback screen, and the title's right-hand text opens
 * MyDialogFragment.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.ui.mine.MineFeedbackFragment;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CarSourceDetailViewModel extends MyBaseViewModel<DemoRepository> {

    /**
     * Set by the fragment from its argument before requestNetWork. It must hold a car then,
     * because the request reads car.get().id.
     */
    public ObservableField<CarSource> car = new ObservableField<>();

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();


    public BindingCommand feedbakOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // The feedback screen is opened with an empty Bundle, so it gets no car data.
            Bundle bundle = new Bundle();
            startContainerActivity(MineFeedbackFragment.class.getCanonicalName(), bundle);

        }
    });


    public CarSourceDetailViewModel(Application application, DemoRepository model) {
        super(application, model);
    }

    public void requestNetWork() {
        // Subscribing to the request is what starts it. The schedulers transformer and exception
        // transformer are applied before the subscriber sees any result.
        model.getCarDetailInfo(car.get().id)
                .compose(RxUtils.schedulersTransformer())         //线程调度
                .compose(RxUtils.exceptionTransformer())    //异常处理
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs as the subscription starts, so the fragment shows its loading view
                        // before any response arrives.
                        uc.loading.call();
                    }
                })
                .subscribe(new Consumer<BaseEntity<CarSource>>() {
                    @Override
                    public void accept(BaseEntity<CarSource> baseEntity) throws Exception {


                        if (RespCodeUtil.isRightCode(baseEntity)) {
                            // The car is replaced only when the response code is accepted.
                            car.set(baseEntity.data);

                        }
                        // Fires even when the code is rejected, so the content view then shows the
                        // car that was already there.
                        uc.showContent.call();


                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The retry view is always shown on error. A toast is shown only when the
                        // error is a ResponseThrowable, using its message.
                        uc.retry.call();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void rightTextOnClick() {
        super.rightTextOnClick();
        startContainerActivity(MyDialogFragment.class.getCanonicalName());
    }


    /**
     * Events the fragment observes. They are fired with call() and carry no value, so observers
     * react only to the fact that they fired.
     */
    public class UIChangeObservable {
        public SingleLiveEvent retry = new SingleLiveEvent<>();
        public SingleLiveEvent loading = new SingleLiveEvent<>();
        public SingleLiveEvent showContent = new SingleLiveEvent<>();

    }


}
