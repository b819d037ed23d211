/*
 * Loads the signed-in store's profile into user, lets the user change the avatar, and opens an
 * edit screen for each profile field. requestNetWork fetches the profile for the id stored under
 * "UserId" and fires the loading, content and retry events in uc, which a view observes. upload
 * sends the image parts, writes the returned value into the held user's headIcon, and passes the
 * whole profile, minus sessionId, to updatUserInfo. On a good code updatUserInfo calls
 * requestNetWork again, so user ends up holding the server's saved copy. The field click commands
 * read user, so they rely on an earlier requestNetWork having filled it.
 */
package com.zaltavan.searchcar.ui.mine;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.login.ShowWViewActivity;
import com.zaltavan.searchcar.utils.ObjectUtil;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MultipartBody;

public class MineEditViewModel extends MyBaseViewModel<DemoRepository> {

    /**
     * Holds the profile from the last reply with a good code; upload and the click commands read
     * and change this same object in place.
     */
    public ObservableField<UserEntity> user = new ObservableField<>();
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * The events carry no payload; each call only tells the observing view which page state to
     * show: retry, loading or content.
     */
    public class UIChangeObservable {
        public SingleLiveEvent retry = new SingleLiveEvent();
        public SingleLiveEvent loading = new SingleLiveEvent();
        public SingleLiveEvent showContent = new SingleLiveEvent();
    }


    public MineEditViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }

    /**
     * Loading fires when the subscription starts. Content fires on any reply, even one whose code
     * fails RespCodeUtil, so a rejected reply shows the content area while user keeps its old
     * value. Only a thrown error shows the retry page, and its message is toasted only when it is
     * a ResponseThrowable.
     */
    public void requestNetWork() {

        model.getStoreDetail(SPUtils.getInstance().getInt("UserId"))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        uc.loading.call();
                    }
                })
                .subscribe(new Consumer<BaseEntity<UserEntity>>() {
                    @Override
                    public void accept(BaseEntity<UserEntity>baseEntity) throws Exception {

                        uc.showContent.call();
                        if (RespCodeUtil.isRightCode(baseEntity)) {
                            user.set(baseEntity.data);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        uc.retry.call();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                });

    }

    /**
     * The dialog opened here is not dismissed on success: it stays up while updatUserInfo runs,
     * which opens its own dialog and closes it when done. A failing code or an error closes it
     * here. Unlike the other requests, every error's getMessage() is toasted, not only
     * ResponseThrowable messages.
     */
    public void upload(List<MultipartBody.Part> partList) {

        model.upload(partList)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在上传头像...");
                    }
                })
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity baseEntity) throws Exception {

                        if (RespCodeUtil.isRightCode(baseEntity)) {
                            // The reply data is cast to String and taken as the new avatar value.
                            // It goes into the held user before the map is built, so the update
                            // sent next carries it.
                            user.get().headIcon = (String) baseEntity.data;

                            // The whole profile is turned into a field map and sent back, so every
                            // field present goes out, not only the avatar. sessionId is removed
                            // first so it is not sent as a profile field.
                            Map<String, String> hashMap = ObjectUtil.convertToMap(user.get());
                            if (hashMap.containsKey("sessionId")) {
                                hashMap.remove("sessionId");

                            }
                            updatUserInfo(hashMap);
                        } else {
                            dismissDialog();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each of the five field commands sets the TYPE constant for its field on the shared user and
     * passes that object to MineEditDetailFragment, which reads the type to know which field to
     * edit. Because the same object is changed, the type of the last opened field stays on user
     * until the next reload replaces it.
     */
    public BindingCommand nikcNameOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            UserEntity userEntity=user.get();
            userEntity.type=UserEntity.TYPE_NICKNAME;
            bundle.putSerializable("userEntity",userEntity);
            startContainerActivity(MineEditDetailFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand cheHangOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            UserEntity userEntity=user.get();
            userEntity.type=UserEntity.TYPE_STORENAME;
            bundle.putSerializable("userEntity",userEntity);
            startContainerActivity(MineEditDetailFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand cityOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            UserEntity userEntity=user.get();
            userEntity.type=UserEntity.TYPE_ADDRESS;
            bundle.putSerializable("userEntity",userEntity);
            startContainerActivity(MineEditDetailFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand marketOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            UserEntity userEntity=user.get();
            userEntity.type=UserEntity.TYPE_MARKET;
            bundle.putSerializable("userEntity",userEntity);
            startContainerActivity(MineEditDetailFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand phoneOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            UserEntity userEntity=user.get();
            userEntity.type=UserEntity.TYPE_MOBILE;
            bundle.putSerializable("userEntity",userEntity);
            startContainerActivity(MineEditDetailFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * Opens the registration and privacy agreement page in ShowWViewActivity, passing its address
     * and title through the bundle.
     */
    public BindingCommand PCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url","http://api.portal.example/register.html");
            bundle.putString("title","用户注册协议和隐私协议");
            startActivity(ShowWViewActivity.class,bundle);

        }
    });

    /**
     * Opens the feedback screen in the container activity with an empty bundle.
     */
    public BindingCommand feedbakOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            startContainerActivity(MineFeedbackFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * Sends the given fields for the stored UserId. On a good code it toasts success and re-runs
     * requestNetWork, which replaces user with the server's copy. On a bad code it toasts the
     * server's message and leaves user as changed locally, including any headIcon already written
     * by upload.
     */
    public void updatUserInfo(Map<String, String> map) {

        model.updateStoreInfo(SPUtils.getInstance().getInt("UserId"), map)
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
                        dismissDialog();
                        if (RespCodeUtil.isRightCode(baseEntity)) {
                            ToastUtils.showLong("修改成功");
                                requestNetWork();
                        }else {
                            ToastUtils.showLong("修改失败," + baseEntity.message);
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





}
