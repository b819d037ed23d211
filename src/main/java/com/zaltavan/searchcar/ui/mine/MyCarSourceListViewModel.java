/*
 * Loads the user's car sources page by page from DemoRepository and keeps them as item view models
 * in observableList, which the layout binds through itemBinding. A refresh refills the list from
 * page 1, and load-more appends the page held in the inherited pageIndex. Both report back through
 * the one-shot events in uc, which the fragment turns into refresh-layout calls. pageIndex is the
 * state the two paths share, and each accepted page moves it up by one. deleteItem drops a row
 * only after the server confirms, while updateItem only reports its result.
 */
package com.zaltavan.searchcar.ui.mine;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.PageEntity;
import com.zaltavan.searchcar.ui.carsource.CarSource;
import com.zaltavan.searchcar.utils.RespCodeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MyCarSourceListViewModel extends MyBaseViewModel<DemoRepository> {

    /**
     * Only shows a toast; no search is run.
     */
    public BindingCommand searchOnClickCommand= new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong("点击了搜索");
        }
    });

    /**
     * Rows post themselves here, and the fragment confirms before calling deleteItem.
     * SingleLiveEvent delivers each post once, so the dialog does not come back when the fragment
     * subscribes again.
     */
    public SingleLiveEvent<MyCarSourceItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableList<MyCarSourceItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Each row is bound to item_my_carsource through that layout's viewModel variable.
     */
    public ItemBinding<MyCarSourceItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_my_carsource);

    /**
     * These events carry no payload; observers only react to their firing.
     */
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        //上啦加载完成
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
        //没有更多数据的通知
        public SingleLiveEvent loadNomore=new SingleLiveEvent<>();
    }

    public MyCarSourceListViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }


    public void requestNetWork(){

        // A refresh always starts from page 1 and, once answered, throws away any progress from
        // load-more.
        model.getStoreCarList(1,pageSize)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<BaseEntity<PageEntity<CarSource>>>() {
            @Override
            public void accept(BaseEntity<PageEntity<CarSource>> entity) throws Exception {

                // The list is cleared before the response code is checked, so an error response
                // leaves the list empty. finishRefreshing comes first, as it turns load-more back on
                // and loadNomore below may turn it off.
                uc.finishRefreshing.call();
                observableList.clear();
                // Even an error-code answer resets pageIndex to 1, and because the increment below
                // is then skipped, a later load-more asks for page 1 again.
                pageIndex = 1;
                if (RespCodeUtil.isRightCode(entity)) {
                    // Worked example: with totalPages 3 there is no end signal here and pageIndex
                    // becomes 2. With totalPages 1 (or 0), loadNomore fires right after
                    // finishRefreshing and load-more stays off.
                    if(entity.data.totalPages <= pageIndex){
                        uc.loadNomore.call();
                    }
                    pageIndex++;
                    // A null or empty results list still counts as an accepted page, because
                    // pageIndex has already advanced.
                    if(entity.data.results!=null && entity.data.results.size()>0){
                        for (CarSource carSource : entity.data.results) {
                            // Rows are built with this view model as their owner, so their
                            // commands and position lookups come back here.
                            MyCarSourceItemViewModel itemViewModel = new MyCarSourceItemViewModel(MyCarSourceListViewModel.this, carSource);
                            observableList.add(itemViewModel);
                        }
                    }

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissDialog();
                // Both the error path and the answer close the refresh indicator, so exactly one
                // of them runs for each request.
                uc.finishRefreshing.call();
                // Only ResponseThrowable messages are shown; any other throwable just closes the
                // spinner.
                if (throwable instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) throwable).message);
                }
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                dismissDialog();


            }
        });


    }

    /**
     * Each call scans the list, so the cost grows with the number of rows; the result is -1 for a
     * row no longer present.
     */
    public int getItemPosition(MyCarSourceItemViewModel item) {
        return observableList.indexOf(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public BindingCommand onRefreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Each pull reloads fully from page 1 instead of merging with the rows already shown.
            requestNetWork();
        }
    });

    public BindingCommand onLoadMoreCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Uses the current pageIndex with no reset, so it must only run after a refresh has
            // set pageIndex; an answer for a page that a refresh has since moved past is dropped.
            final int page = pageIndex;
            model.getStoreCarList(page,pageSize)
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                    .doOnSubscribe(MyCarSourceListViewModel.this)//请求与ViewModel周期同步
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    }).subscribe(new Consumer<BaseEntity<PageEntity<CarSource>>>() {
                @Override
                public void accept(BaseEntity<PageEntity<CarSource>> entity) throws Exception {

                    // Trace: after a refresh with totalPages 3, pageIndex is 2. This answer for
                    // page 2 matches, and pageIndex becomes 3. The next load-more for page 3 meets
                    // totalPages <= pageIndex, fires loadNomore and leaves pageIndex at 4. An
                    // error code leaves pageIndex unchanged, so the next load-more retries the
                    // same page.
                    if (RespCodeUtil.isRightCode(entity) && page == pageIndex) {
                        if(entity.data.totalPages <= pageIndex){
                            //如果全部加载完成，那么就要禁止再次加载功能。所以我们返回的全部已经加载完成
                            uc.loadNomore.call();
                        }
                        pageIndex++;
                        if(entity.data.results!=null && entity.data.results.size()>0){
                            for (CarSource carSource : entity.data.results) {
                                MyCarSourceItemViewModel itemViewModel = new MyCarSourceItemViewModel(MyCarSourceListViewModel.this, carSource);
                                observableList.add(itemViewModel);
                            }
                        }

                    }
                    // Called for every answer, accepted or not, so each response closes the
                    // load-more spinner.
                    uc.finishLoadmore.call();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors also leave pageIndex alone, so the same page is requested on the next
                    // load-more.
                    dismissDialog();
                    uc.finishLoadmore.call();
                    if (throwable instanceof ResponseThrowable) {
                        ToastUtils.showShort(((ResponseThrowable) throwable).message);
                    }
                }
            });



        }
    });


    public void deleteItem(final MyCarSourceItemViewModel item){
        // Needs the row's entity to be set, because the server id is read from it.
        model.deleteCarInfo(item.entity.get().id)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress dialog opens on subscribe, and both the answer and the
                        // error path close it.
                        showDialog("正在删除...");
                    }
                }).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                dismissDialog();
                if (RespCodeUtil.isRightCode(entity)) {
                    // Removing from the observable list makes the bound RecyclerView drop the row
                    // without a reload. Later rows move up one place, and getItemPosition reflects
                    // that.
                    observableList.remove(item);
                }else{
                    // A rejected delete keeps the row and shows the server's message.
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


    public void updateItem(final MyCarSourceItemViewModel item){
        // Sends stick for the row's id with 1 as the second argument. Nothing in the list is
        // changed here, whatever the server does.
        model.stick(item.entity.get().id,1)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在删除...");
                    }
                }).subscribe(new Consumer<BaseEntity>() {
            @Override
            public void accept(BaseEntity entity) throws Exception {
                dismissDialog();
                if (RespCodeUtil.isRightCode(entity)) {
                    // Success only shows a toast; the list reflects any server-side change only
                    // after a refresh.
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


}
