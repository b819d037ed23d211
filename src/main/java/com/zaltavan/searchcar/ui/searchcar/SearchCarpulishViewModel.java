/*
 * Backs the publish form: car holds the SearchCarEntity the form edits, and feedbakOnClickCommand
 * submits it. requestNetWork refuses a form with every field empty. Otherwise it sends the entity
 * as a field map to DemoRepository.addFindCarInfo while a progress dialog shows. On success it
 * resets the form and finishes the screen. A rejected code or a failure keeps what the user
 * entered.
 */
package com.zaltavan.searchcar.ui.searchcar;

import android.app.Application;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.utils.ObjectUtil;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SearchCarpulishViewModel extends MyBaseViewModel<DemoRepository> {

    //找车信息的绑定
    public ObservableField<SearchCarEntity> car = new ObservableField<>();

    public BindingCommand feedbakOnClickCommand;

    public SearchCarpulishViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);

        feedbakOnClickCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                requestNetWork();
            }
        });

    }

    public void requestNetWork(){

        // Nothing is sent when every checked field is empty; the toast asks for at least one
        // entry.
        if (!  hasAnyInput()){
            ToastUtils.showLong("请至少输入一项信息");
            return ;
        }

        // The entity is flattened to a map by ObjectUtil before sending, so the request carries
        // its fields rather than the object.
        model.addFindCarInfo(ObjectUtil.convertToMap(car.get()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤和请求结果的预处理
                .doOnSubscribe(SearchCarpulishViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown at subscribe time; every result path below dismisses it.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new Consumer<BaseEntity<UserEntity>>() {
                    @Override
                    public void accept(BaseEntity<UserEntity> entity) {
                        dismissDialog();

                        if (RespCodeUtil.isRightCode(entity)){
                            ToastUtils.showLong("找车信息发布成功");
                            // Replaces the bound entity with a blank one, which clears the form
                            // fields before the screen closes.
                            car.set(new SearchCarEntity());
                            finish();
                        }else {
                            // Keeps the entered data so it can be corrected and resent. The
                            // server's message follows a fixed prefix.
                            ToastUtils.showLong("找车信息,"+entity.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        // Other throwables close the dialog silently, with no message to the user.
                        if (throwable instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                });
    }

    /**
     * True when any of the eight text fields is non-empty. TextUtils.isEmpty treats null and
     * zero-length text as empty, so a field holding only spaces still counts as input. Example:
     * only remark filled gives true, and all eight null gives false. car must hold an entity when
     * this runs.
     */
    private boolean hasAnyInput() {

        SearchCarEntity entity = car.get();

        boolean check = false;
        // Each line can only switch check to true, never back, so the order of the fields does not
        // matter.
        check = !TextUtils.isEmpty(entity.minYear) ? true:check;
        check = !TextUtils.isEmpty(entity.maxYear) ? true:check;
        check = !TextUtils.isEmpty(entity.brandName) ? true:check;
        check = !TextUtils.isEmpty(entity.carType) ? true:check;
        check = !TextUtils.isEmpty(entity.carColour) ? true:check;
        check = !TextUtils.isEmpty(entity.minPrice) ? true:check;
        check = !TextUtils.isEmpty(entity.maxPrice) ? true:check;
        check = !TextUtils.isEmpty(entity.remark) ? true:check;

        return check;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
