/*
 * Backs the main car-source list. It loads pages with no search text and shows them through a
 * bound list of item view models. onRefreshCommand replaces the list with page 1, while
 * onLoadMoreCommand appends the page held in the inherited pageIndex. Each accepted answer moves
 * pageIndex forward by one and may signal through uc that no pages remain. The search button opens
 * the search screen, whose view model keeps this same paging logic but adds a search text.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.BaseEntity;
import com.zaltavan.searchcar.entity.PageEntity;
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

public class CarSourceListViewModel extends MyBaseViewModel<DemoRepository> {
    //给RecyclerView添加ObservableList
    public ObservableList<CarSourceItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<CarSourceItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_carsource);

    public CarSourceListViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }

    //刷新命令
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestNetWork();
        }
    });

    //网络请求
    public void requestNetWork(){
        // No search text is sent from this screen; only the page number and page size change
        // between requests.
        model.carList(1, pageSize, null)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseEntity<PageEntity<CarSource>>>() {
                    @Override
                    public void accept(BaseEntity<PageEntity<CarSource>> entity) throws Exception {
                        // The list is cleared on any response, even a rejected one, so a failed
                        // refresh shows an empty list. finishRefreshing comes first, as it turns
                        // load-more back on and loadNomore below may turn it off.
                        uc.finishRefreshing.call();
                        observableList.clear();
                        // Together with the increment below, an accepted refresh always leaves
                        // pageIndex at 2, whatever earlier load-mores had pushed it to.
                        pageIndex = 1;
                        if (RespCodeUtil.isRightCode(entity)) {
                            // A total of 1 or less disables load-more after this first page;
                            // larger totals leave it on.
                            if (entity.data.totalPages <= pageIndex) {
                                uc.loadNomore.call();
                            }
                            pageIndex++;
                            // A missing or empty result list leaves the screen empty but still
                            // counts as a loaded page.
                            if (entity.data.results != null && entity.data.results.size() > 0) {
                                for (CarSource carSource : entity.data.results) {
                                    final CarSourceItemViewModel carSourceItemViewModel = new CarSourceItemViewModel(CarSourceListViewModel.this, carSource);
                                    observableList.add(carSourceItemViewModel);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissDialog();
                        // Errors stop the refresh spinner too, but the old rows stay because only
                        // the success path clears the list.
                        uc.finishRefreshing.call();
                        if(throwable instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);//接口错误
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes the loading dialog once the request completes successfully.
                        dismissDialog();
                    }
                });
    }

    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An answer for a page that a refresh has since moved past is dropped.
            final int page = pageIndex;
            // The page number is captured before the request so the answer can be matched against
            // pageIndex when it returns.
            model.carList(page, pageSize,null)
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                    .doOnSubscribe(CarSourceListViewModel.this)//请求与ViewModel周期同步
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .subscribe(new Consumer<BaseEntity<PageEntity<CarSource>>>() {
                        @Override
                        public void accept(BaseEntity<PageEntity<CarSource>> entity) throws Exception {
                            // Worked case, totalPages 2: a refresh leaves pageIndex at 2, so
                            // load-more asks for page 2, 2 <= 2 calls loadNomore, and pageIndex
                            // becomes 3. A rejected code or a page that no longer matches adds no
                            // rows and keeps pageIndex as it is.
                            if (RespCodeUtil.isRightCode(entity) && page == pageIndex) {
                                if (entity.data.totalPages <= pageIndex) {
                                    uc.loadNomore.call();
                                }
                                pageIndex++;
                                if (entity.data.results != null && entity.data.results.size() > 0) {
                                    for (CarSource carSource : entity.data.results) {
                                        final CarSourceItemViewModel carSourceItemViewModel = new CarSourceItemViewModel(CarSourceListViewModel.this, carSource);
                                        observableList.add(carSourceItemViewModel);
                                    }
                                }
                            }
                            // Sent for accepted and skipped answers alike, so the load-more
                            // spinner always ends.
                            uc.finishLoadmore.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dismissDialog();
                            uc.finishLoadmore.call();
                            if(throwable instanceof ResponseThrowable){
                                ToastUtils.showShort(((ResponseThrowable) throwable).message);//接口错误
                            }
                        }
                    });
        }
    });

    public BindingCommand searchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens the search screen in the container activity; that screen has its own view
            // model and list.
            startContainerActivity(CarSourceFindListFragment.class.getCanonicalName());
        }
    });

    //删除item
    public SingleLiveEvent<CarSourceItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();
    /**
     * Removal uses equality, so the same item instance must be passed in.
     */
    public void deleteItem(CarSourceItemViewModel carSourceItemViewModel) {
        observableList.remove(carSourceItemViewModel);
    }
    public int getItemPosition(CarSourceItemViewModel carSourceItemViewModel) {
        // Returns -1 once the item has left the list, for example after a refresh clears it.
        return observableList.indexOf(carSourceItemViewModel);
    }


    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    public class UIChangeObservable {
        /**
         * The screen stops the refresh spinner and re-enables load-more on finishRefreshing, stops
         * the load-more spinner on finishLoadmore, and disables load-more on loadNomore.
         */
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        public SingleLiveEvent loadNomore = new SingleLiveEvent();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
