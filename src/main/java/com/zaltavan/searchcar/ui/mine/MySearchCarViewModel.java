/*
 * Backs a paged list of car-search entries fetched through getStoreFindCarList. A refresh fetches
 * page 1 and replaces the rows, and load-more fetches the page pageIndex points at and appends it.
 * Delete and update each send one row's id to the repository. Each response becomes
 * MySearchCarItemViewModel rows in observableList, which itemBinding renders through
 * item_my_searchcar. pageIndex and pageSize are inherited from MyBaseViewModel and shared by
 * refresh and load-more, and a good refresh sets pageIndex to where load-more continues. The uc
 * signals tell the view when a refresh or load-more has ended and when the last page has been
 * reached.
 */
package com.zaltavan.searchcar.ui.mine;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.base.MyItemViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.PageEntity;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MySearchCarViewModel extends MyBaseViewModel<DemoRepository> {

    /**
     * Single-delivery events that carry one row for the view to observe.
     */
    public SingleLiveEvent<MySearchCarItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<MySearchCarItemViewModel> updateItemLiveData = new SingleLiveEvent<>();

    /**
     * Only shows a toast and sends no request.
     */
    public BindingCommand searchOnClickCommand = new BindingCommand( new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong("点击了搜索");
        }
    });
    public UIChangeObservable uc =new UIChangeObservable();
    /**
     * The rows on screen: refresh clears it, load-more appends to it, and a successful delete
     * removes one row; getItemPosition looks rows up here by equality.
     */
    public ObservableList<MySearchCarItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Binds each row to the layout variable BR.viewModel in item_my_searchcar.
     */
    public ItemBinding<MySearchCarItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_my_searchcar);

    public MySearchCarViewModel(Application application, DemoRepository repository) {
        super(application,repository);
    }


    /**
     * Pull-to-refresh entry point; the whole reload is done by requestNetWork.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestNetWork();
        }
    });

    /**
     * Appends the page pageIndex points at; an answer for a page that a refresh has since moved
     * past is dropped.
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A final copy is needed because the callback runs later, when pageIndex may have
            // changed; comparing the two tells a current answer from a stale one.
            final int page = pageIndex;
            // The ViewModel itself is passed to doOnSubscribe as the Consumer that receives the
            // subscription's Disposable; the second doOnSubscribe does nothing.
            model.getStoreFindCarList(page,pageSize,null)
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                    .doOnSubscribe(MySearchCarViewModel.this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .subscribe(new Consumer<BaseEntity<PageEntity<SearchCarEntity>>>() {
                        @Override
                        public void accept(BaseEntity<PageEntity<SearchCarEntity>> entity) throws Exception {
                            // Example with totalPages 3: after refresh pageIndex is 2, this call
                            // fetches page 2, 3 <= 2 is false and pageIndex becomes 3; the next
                            // call fetches page 3, 3 <= 3 fires loadNomore and pageIndex becomes
                            // 4. A wrong response code skips all of this, so the same page is
                            // asked for next time.
                            if(RespCodeUtil.isRightCode(entity) && page == pageIndex){
                                if(entity.data.totalPages <= pageIndex){
                                    uc.loadNomore.call();
                                }
                                pageIndex++;
                                // Null or empty results still advance pageIndex; only the append
                                // is skipped.
                                if(entity.data.results!=null && entity.data.results.size()>0){
                                    for (SearchCarEntity entity1:entity.data.results) {
                                        MySearchCarItemViewModel item = new MySearchCarItemViewModel(MySearchCarViewModel.this,entity1);
                                        observableList.add(item);
                                    }
                                }
                            }
                            // Fired on every success, including wrong codes and stale pages, so
                            // the load-more spinner always stops.
                            uc.finishLoadmore.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The error path also stops the load-more spinner; only
                            // ResponseThrowable messages are toasted, and other errors end without
                            // a message.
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
     * Asks for page 1 and resets pageIndex when the answer comes, so a failed request keeps the
     * rows and their paging. After a good response pageIndex is 2, which is where load-more
     * carries on.
     */
    public void requestNetWork(){
        // Always page 1, with the same pageSize that load-more uses.
        model.getStoreFindCarList(1,pageSize,null)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(MySearchCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseEntity<PageEntity<SearchCarEntity>>>() {
                    @Override
                    public void accept(BaseEntity<PageEntity<SearchCarEntity>> entity) throws Exception {
                        // Fired before any loadNomore below, so loadNomore has the last word on
                        // whether load-more stays on.
                        uc.finishRefreshing.call();
                        // The clear and the reset run on every successful emission, even with a
                        // wrong response code; in that case the list is left empty and pageIndex
                        // stays 1, so the next load-more asks for page 1.
                        observableList.clear();
                        pageIndex = 1;
                        if(RespCodeUtil.isRightCode(entity)){
                            // With totalPages 1 (or 0), 1 <= 1 (or 0 <= 1) turns load-more off at
                            // once.
                            if(entity.data.totalPages <= pageIndex){
                                uc.loadNomore.call();
                            }
                            pageIndex++;
                            if(entity.data.results!=null && entity.data.results.size()>0){
                                for (SearchCarEntity entity1:entity.data.results) {
                                    MySearchCarItemViewModel item = new MySearchCarItemViewModel(MySearchCarViewModel.this,entity1);
                                    observableList.add(item);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stops the pull-down spinner; only ResponseThrowable messages are
                        // toasted.
                        dismissDialog();
                        uc.finishRefreshing.call();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }
                });
    }


    /**
     * Deletes the row's entity on the server by id, with a progress dialog while the request runs.
     * The row leaves observableList only when the response code is right; otherwise the server's
     * message is toasted and the row stays. item.entity must hold an entity, since its id is read
     * before the request is built.
     */
    public void deleteItem(MySearchCarItemViewModel item){
        model.deleteFindCarInfo(item.entity.get().id)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(MySearchCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在删除...");
                    }
                })
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        dismissDialog();
                        if(RespCodeUtil.isRightCode(entity)){
                            observableList.remove(item);
                        }else{
                            ToastUtils.showLong(entity.message);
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


    /**
     * Calls the repository's stick with this row's id and the fixed value 2, under a progress
     * dialog. Success only toasts, and observableList is not touched.
     */
    public void updateItem(MySearchCarItemViewModel item){

        model.stick(item.entity.get().id,2)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(MySearchCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在删除...");
                    }
                })
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        dismissDialog();
                        if(RespCodeUtil.isRightCode(entity)){
                            ToastUtils.showLong("刷新成功");
                        }else{
                            ToastUtils.showLong(entity.message);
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


    /**
     * Index of the row in observableList, or -1 when it isn't there.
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
     * Value-less signals raised with call(). finishRefreshing and finishLoadmore mark the end of a
     * refresh or a load-more, and loadNomore marks that the last page has been reached.
     */
    public class UIChangeObservable{
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        public SingleLiveEvent loadNomore = new SingleLiveEvent();
    }
}
