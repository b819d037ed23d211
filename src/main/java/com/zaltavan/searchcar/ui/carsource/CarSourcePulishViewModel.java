/*
 * Holds the listing form in car and carries out publishing in two stages. upload sends the photo
 * parts; on a success code it stores the returned data as carImgList and calls requestNetWork.
 * requestNetWork posts every field of car, converted to a string map, through addCarInfo. Both
 * requests pass through the schedulers and exception transformers, register their disposable with
 * this view model, and show a loading dialog when subscribed.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.app.Application;
import android.databinding.ObservableField;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.utils.ObjectUtil;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MultipartBody;

public class CarSourcePulishViewModel extends MyBaseViewModel<DemoRepository> {
    /**
     * Set by the fragment to its carEntity. Both requests read it at call time.
     */
    public ObservableField<CarSourceInput> car = new ObservableField<>();

    /**
     * Posts the form straight away, without the photo upload stage.
     */
    public BindingCommand feedbakOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //请求网络
            requestNetWork();
        }
    });


    public CarSourcePulishViewModel(Application application,  DemoRepository repository) {
        super(application, repository);
    }


    public void requestNetWork() {
            // The map is built when the call is made, so carImgList must already be set for the
            // photos to be included.
            Map<String, String> objMap = ObjectUtil.convertToMap(car.get());
            model.addCarInfo(objMap)
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                    .doOnSubscribe(this)//由ViewModel接收订阅，随ViewModel的生命周期管理
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog("正在请求...");
                        }
                    })
                    .subscribe(new Consumer<BaseEntity<UserEntity>>() {
                                   @Override
                                   public void accept(BaseEntity<UserEntity> entity) throws Exception {
                                       dismissDialog();
                                       // RespCodeUtil decides success from the response code. Only
                                       // then is the form reset and the screen closed.
                                       if (RespCodeUtil.isRightCode(entity)) {
                                           ToastUtils.showLong("车源信息发布成功");
                                           // A fresh empty input replaces the submitted one before
                                           // finishing, so a reused view model does not resubmit
                                           // old data.
                                           car.set(new CarSourceInput());
                                           finish();
                                       } else {
                                           // A failure code keeps the screen open and shows the
                                           // server's message after a fixed prefix.
                                           ToastUtils.showLong("车源信息," + entity.message);
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    //关闭对话框
                                    dismissDialog();
                                    //请求异常，可能是网络挂了，弹出提示
                                    if (throwable instanceof ResponseThrowable) {
                                        ResponseThrowable error = (ResponseThrowable) throwable;
                                        ToastUtils.showShort(error.message);
                                    }
                                }
                            });
    }

    /**
     * Expects the parts built by the fragment's getPart.
     */
    public void upload(List<MultipartBody.Part> file) {
        model.upload(file)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//由ViewModel接收订阅，随ViewModel的生命周期管理
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("发布中...");
                    }
                })
                .subscribe(new Consumer<BaseEntity>() {
                               @Override
                               public void accept(BaseEntity entity) throws Exception {
                                   if (RespCodeUtil.isRightCode(entity)) {
                                       // The response data is cast to String and stored as the
                                       // image field, which requestNetWork's map then carries.
                                       car.get().carImgList = (String) entity.data;
                                       Map<String, String> objMap = ObjectUtil.convertToMap(car.get());
                                       if (objMap.containsKey("sessionId")) {
                                           objMap.remove("sessionId");
                                       }
                                       // Chains the form post. It shows its own dialog and closes
                                       // it when it finishes.
                                       requestNetWork();
                                   } else {
                                       // A failure code only closes the dialog, with no message,
                                       // and the form is not posted.
                                       dismissDialog();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                //关闭对话框
                                dismissDialog();
                                // Any upload error ends the chain here, showing the error's
                                // message as a toast.
                                ToastUtils.showShort(throwable.getMessage());
                            }
                        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
