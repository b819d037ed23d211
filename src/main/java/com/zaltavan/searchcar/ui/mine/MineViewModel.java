/*
 * Loads the signed-in store's profile for the profile page and keeps a pageable list of search-car
 * items. requestNetWork fetches the profile for the stored UserId, shows it through user and saves
 * the avatar, nickname and id to SPUtils, while uc tells the fragment whether to show loading,
 * content or retry. onLoadMoreCommand appends the next page from searchCar to observableList, and
 * itemBinding renders each entry with item_searchcar. deleteItem and getItemPosition serve the
 * items by removing an entry and by reporting an entry's index.
 */
package com.zaltavan.searchcar.ui.mine;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.Bundle;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.base.MyItemViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.PageEntity;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.searchcar.SearchCarItemViewModel;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MineViewModel extends MyBaseViewModel<DemoRepository> {

    public ObservableField<UserEntity> user = new ObservableField<>();
    /**
     * Opens the profile edit screen. MineFragment reloads this profile on resume when the user
     * comes back.
     */
    public BindingCommand searchOnClickCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            startContainerActivity(MineEditFragment.class.getCanonicalName(), bundle);
        }
    });
    public SingleLiveEvent<SearchCarItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();
    //封装一个界面发生改变的观察者
    public MineViewModel.UIChangeObservable uc = new MineViewModel.UIChangeObservable();
    //给RecyclerView添加ObservableList
    public ObservableList<SearchCarItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<SearchCarItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_searchcar);


    public MineViewModel(Application application, DemoRepository repository) {
        super(application, repository);

    }

    /**
     * Follows the same flow as the edit screen's request: loading on subscribe, content on any
     * reply, retry on error. On a good code the avatar, nickname and id are written to SPUtils,
     * replacing the UserId this call just read, so later requests use the id the server returned.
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

                            SPUtils.getInstance().put("headIcon",baseEntity.data.headIcon);
                            SPUtils.getInstance().put("nickname",baseEntity.data.nickName);
                            SPUtils.getInstance().put("UserId",baseEntity.data.id);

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


    //刷新
    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            requestNetWork();
        }
    });
    /**
     * Requests page pageIndex of size pageSize with no filter and appends the results; existing
     * items are not cleared. Unlike requestNetWork, no exceptionTransformer is applied, so errors
     * reach the error handler in the form they were thrown.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            model.searchCar(pageIndex,pageSize,null)
                    .compose(RxUtils.schedulersTransformer())
                    .doOnSubscribe(MineViewModel.this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    }).subscribe(new Consumer<BaseEntity<PageEntity<SearchCarEntity>>>() {
                        @Override
                        public void accept(BaseEntity<PageEntity<SearchCarEntity>> entity) throws Exception {

                            if (RespCodeUtil.isRightCode(entity)) {

                                // totalPages is compared with the page just requested. With
                                // totalPages 3, a reply for pageIndex 3 fires loadNomore and then
                                // pageIndex moves to 4; a reply for pageIndex 2 only moves it to
                                // 3.
                                if (entity.data.totalPages <= pageIndex) {
                                    uc.loadNomore.call();
                                }

                                // pageIndex advances on every good reply, even an empty one, so
                                // the next load asks for the following page.
                                pageIndex++;
                                if (entity.data.results != null && entity.data.results.size() > 0) {

                                    for (SearchCarEntity item : entity.data.results) {
                                        SearchCarItemViewModel searchCarItemViewModel = new SearchCarItemViewModel(MineViewModel.this, item);
                                        observableList.add(searchCarItemViewModel);
                                    }
                                }

                            }
                            // finishLoadmore is called after every reply, good code or not, and
                            // also in the error handler, so each load-more pass is always ended.
                            uc.finishLoadmore.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            uc.finishLoadmore.call();

                            if (throwable instanceof ResponseThrowable) {
                                ToastUtils.showShort(((ResponseThrowable) throwable).message);
                            }
                        }
                    });

        }
    });

    /**
     * Removes the item by equality; an item not in the list leaves the list unchanged.
     */
    public void deleteItem(SearchCarItemViewModel item) {
        observableList.remove(item);
    }

    /**
     * Returns -1 when the item is not in the list, as indexOf does.
     */
    @Override
    public int getItemPosition(MyItemViewModel item) {
        return observableList.indexOf(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The events carry no payload. finishLoadmore and loadNomore end a load-more pass or mark that
     * there is no more to load, while retry, loading and showContent switch MineFragment's header
     * state.
     */
    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        public SingleLiveEvent loadNomore = new SingleLiveEvent();
        public SingleLiveEvent retry = new SingleLiveEvent();
        public SingleLiveEvent loading = new SingleLiveEvent();
        public SingleLiveEvent showContent = new SingleLiveEvent();

    }
}
