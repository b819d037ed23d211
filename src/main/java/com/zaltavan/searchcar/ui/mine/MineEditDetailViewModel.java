/*
 * Backs the single-field edit screen and a set of commands that open MineEditFragment. The
 * fragment fills userEntity and userValue. rightTextOnClick copies userValue back into the entity
 * field picked by its type, turns the whole entity into a string map, drops sessionId, and passes
 * the map to requestNetWork. requestNetWork sends it through the repository's updateStoreInfo with
 * the stored user id. It shows a dialog while the request runs and closes the screen only when the
 * response code is accepted.
 */
package com.zaltavan.searchcar.ui.mine;

import android.app.Application;
import android.databinding.ObservableField;
import android.os.Bundle;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.utils.ObjectUtil;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MineEditDetailViewModel extends MyBaseViewModel<DemoRepository> {
    /**
     * Set by MineEditDetailFragment from its arguments. rightTextOnClick writes the edited value
     * into this same instance before converting it to the request map.
     */
    public ObservableField<UserEntity> userEntity = new ObservableField<>();
    /**
     * Holds the text being edited. It starts as the entity field selected by type and is read back
     * in rightTextOnClick.
     */
    public ObservableField<String> userValue = new ObservableField<>();
    /**
     * Event holders for a loading, retry and content layout.
     */
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        //加载布局
        public SingleLiveEvent retry = new SingleLiveEvent();
        public SingleLiveEvent loading = new SingleLiveEvent();
        public SingleLiveEvent showContent = new SingleLiveEvent();
    }

    /**
     * This command and the five below are identical: each starts MineEditFragment in a container
     * activity with an empty Bundle, so none passes data to it.
     */
    public BindingCommand nikcNameOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            startContainerActivity(MineEditFragment.class.getCanonicalName(),bundle);

        }
    });
    public BindingCommand cheHangOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            startContainerActivity(MineEditFragment.class.getCanonicalName(),bundle);

        }
    });
    public BindingCommand cityOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            startContainerActivity(MineEditFragment.class.getCanonicalName(),bundle);

        }
    });
    public BindingCommand marketOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle=new Bundle();

            startContainerActivity(MineEditFragment.class.getCanonicalName(),bundle);

        }
    });

    public BindingCommand phoneOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle=new Bundle();

            startContainerActivity(MineEditFragment.class.getCanonicalName(),bundle);

        }
    });
    public BindingCommand feedbakOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle=new Bundle();

            startContainerActivity(MineEditFragment.class.getCanonicalName(),bundle);

        }
    });

    public MineEditDetailViewModel(Application application, DemoRepository model) {
        super(application, model);
    }

    /**
     * The user id is read from SPUtils under "UserId" at call time, so it must already be stored
     * there before saving.
     */
    public void requestNetWork(Map<String,String> map){
        // The scheduler transform runs first and the exception transform second. The exception
        // transform turns failures into ResponseThrowable, which the error consumer below checks
        // for. The first doOnSubscribe hands the Disposable to this view model.
        model.updateStoreInfo(SPUtils.getInstance().getInt("UserId"),map)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens on subscription, and both the success and the error
                        // consumer dismiss it.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new Consumer<BaseEntity<UserEntity>>() {
                                @Override
                                public void accept(BaseEntity<UserEntity> listBaseEntity) throws Exception {

                                    dismissDialog();
                                    // A delivered response can still be a failure; RespCodeUtil
                                    // decides. finish() runs only on success, so after a rejected
                                    // update the screen stays open with the typed value and the
                                    // user can try again.
                                    if (RespCodeUtil.isRightCode(listBaseEntity)) {
                                        ToastUtils.showLong("修改成功");
                                        MineEditDetailViewModel.this.finish();
                                    } else {
                                        ToastUtils.showLong("修改失败,"+listBaseEntity.message);
                                    }
                                }
                            },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                dismissDialog();
                                // Only a ResponseThrowable produces a message. Any other error
                                // just closes the dialog.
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
        // Runs the base handling first, then the save.
        super.rightTextOnClick();

        Map<String,String> map=new HashMap<>();
        // This is the inverse of the switch in MineEditDetailFragment.initTitle. An unmatched type
        // changes no field, but the unchanged entity is still sent.
        switch (userEntity.get().type){
            case UserEntity.TYPE_NICKNAME:{
                userEntity.get().nickName=userValue.get();
                break;
            }
            case UserEntity.TYPE_STORENAME:{
                userEntity.get().storeName=userValue.get();
                break;
            }
            case UserEntity.TYPE_ADDRESS:{
                userEntity.get().address=userValue.get();
                break;
            }
            case UserEntity.TYPE_MARKET:{
                userEntity.get().carMarket=userValue.get();
                break;
            }
            case UserEntity.TYPE_MOBILE:{
                userEntity.get().mobile=userValue.get();
                break;
            }

        }

        // The request carries every field of the entity, not only the edited one. For example,
        // renaming the nickname also resends the store name, address, market and mobile held in
        // the entity.
        map= ObjectUtil.convertToMap(userEntity.get());
        // The sessionId key is dropped only when the converted map contains it.
        if(map.containsKey("sessionId"))
            map.remove("sessionId");
        requestNetWork(map);
    }
}
