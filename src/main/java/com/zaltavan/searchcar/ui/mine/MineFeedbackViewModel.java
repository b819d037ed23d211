/*
 * Sends the text in userValue as feedback when feedbakOnClickCommand fires. A dialog covers the
 * request. A good code toasts success and clears userValue, a bad code toasts the server message,
 * and a thrown ResponseThrowable toasts its own message. The text is not checked before sending,
 * so an empty or null value is passed to feedBack as it is.
 */
package com.zaltavan.searchcar.ui.mine;

import android.app.Application;
import android.databinding.ObservableField;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MineFeedbackViewModel extends MyBaseViewModel<DemoRepository> {

    /**
     * The feedback text read at send time. It is set to an empty string after a successful send so
     * the form clears.
     */
    public ObservableField<String> userValue = new ObservableField<>();

    public MineFeedbackViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }

    public void requestNetWork() {

        model.feedBack(userValue.get())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new Consumer<BaseEntity<UserEntity>>() {
                    @Override
                    public void accept(BaseEntity<UserEntity> baseEntity) throws Exception {

                        // The dialog closes before the code is checked, so it goes away on both
                        // outcomes.
                        dismissDialog();
                        if (RespCodeUtil.isRightCode(baseEntity)) {
                            ToastUtils.showLong("意见反馈提交成功");
                            userValue.set("");

                        } else {
                            ToastUtils.showLong("意见反馈," + baseEntity.message);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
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

    public BindingCommand feedbakOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            requestNetWork();
        }
    });

}
