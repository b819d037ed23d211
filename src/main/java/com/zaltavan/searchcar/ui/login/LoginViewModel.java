/*
 * Runs the server sign-in as one Rx chain. The request from DemoRepository.login2 opens a progress
 * dialog when it is subscribed. Its answer then takes one of two paths: it stores the user id,
 * opens MainActivity and closes this screen, or it shows a toast. The result handler and the error
 * handler both dismiss the dialog first, so the dialog closes on either outcome.
 */
package com.zaltavan.searchcar.ui.login;

import android.app.Application;
import android.support.annotation.NonNull;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.main.MainActivity;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * View model of the sign-in screen: the openid from the third-party sign-in is sent to the
 * server, which answers with the user (and sets the session cookie).
 */
public class LoginViewModel extends MyBaseViewModel<DemoRepository> {

    public LoginViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);
    }

    public void login(String openid) {
        model.login2(openid)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(this)//由ViewModel接收订阅，随ViewModel的生命周期管理
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens as soon as the request is subscribed, before any answer
                        // arrives.
                        showDialog("正在登录...");
                    }
                })
                .subscribe(new Consumer<BaseEntity<UserEntity>>() {
                    @Override
                    public void accept(BaseEntity<UserEntity> entity) throws Exception {
                        dismissDialog();
                        // A code other than 200 is a refusal from the server; its message is shown
                        // and the user stays on the sign-in screen.
                        if (RespCodeUtil.isRightCode(entity)) {
                            // The user id is what the other screens read as "me".
                            SPUtils.getInstance().put("UserId", entity.data.id);
                            startActivity(MainActivity.class);
                            // Finishing the sign-in screen keeps Back on the main screen from
                            // returning to it.
                            finish();
                        } else {
                            ToastUtils.showShort(entity.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //关闭对话框
                        dismissDialog();
                        //请求异常，可能是网络挂了，弹出提示
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                });
    }
}
