/*
 * Backs a car-source search screen. It holds the search text bound from the view and a bound list
 * of item view models that a RecyclerView shows through itemBinding. onRefreshCommand reloads page
 * 1 for the current keys and replaces the list. onLoadMoreCommand appends the page held in the
 * inherited pageIndex, which each accepted answer moves on by one. Results reach the view only
 * through calls on the three events in uc, which the screen turns into refresh-layout actions;
 * search history reads and writes pass straight to the repository.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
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

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CarSourceFindListViewModel extends MyBaseViewModel<DemoRepository> {
    //给RecyclerView添加ObservableList
    public ObservableList<CarSourceItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<CarSourceItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_carsource);

    /**
     * Search text bound from the view. Its current value, null if never set, is read at the moment
     * each request is built, so editing it only affects the next refresh or load-more and not one
     * already in flight.
     */
    public ObservableField<String> keys = new ObservableField<>();

    public CarSourceFindListViewModel(Application application, DemoRepository repository) {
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
        // Page 1 is requested here, but pageIndex is left alone until an answer arrives, so a
        // load-more fired in the meantime still asks for the page that follows the previous
        // result.
        model.carList(1, pageSize, keys.get())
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
                        // The list is cleared as soon as any response arrives, even one whose code
                        // is rejected, so a failed refresh leaves an empty list rather than stale
                        // rows. finishRefreshing comes first, as it turns load-more back on and
                        // loadNomore below may turn it off.
                        uc.finishRefreshing.call();
                        observableList.clear();
                        // Setting 1 here and adding one below leaves pageIndex at 2 after an
                        // accepted refresh, which is the page the next load-more asks for.
                        pageIndex = 1;
                        if (RespCodeUtil.isRightCode(entity)) {
                            // Example: with totalPages 1 (or 0), load-more is switched off
                            // straight after the first page; with totalPages 3, this test stays
                            // false here and only passes once page 3 is loaded.
                            if (entity.data.totalPages <= pageIndex) {
                                uc.loadNomore.call();
                            }
                            pageIndex++;
                            // Null or empty results just leave the cleared list empty. Each car
                            // gets its own item view model with this view model as parent, so the
                            // item can look up its position and open screens through it.
                            if (entity.data.results != null && entity.data.results.size() > 0) {
                                for (CarSource carSource : entity.data.results) {
                                    final CarSourceItemViewModel carSourceItemViewModel = new CarSourceItemViewModel(CarSourceFindListViewModel.this, carSource);
                                    observableList.add(carSourceItemViewModel);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any loading dialog is closed on failure as well as on completion.
                        dismissDialog();
                        // Both the error and the answer signal finishRefreshing, so the refresh
                        // spinner stops whichever way the request ends.
                        uc.finishRefreshing.call();
                        if(throwable instanceof ResponseThrowable){
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);//接口错误
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs after a successful answer has been handled, closing the dialog; the
                        // success consumer itself does not close it.
                        dismissDialog();
                    }
                });
    }

    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Load-more reuses pageIndex as left by the last success, so a failed request retries
            // the same page next time; an answer for a page that a refresh has since moved past is
            // dropped.
            final int page = pageIndex;
            model.carList(page, pageSize, keys.get())
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                    .doOnSubscribe(CarSourceFindListViewModel.this)//请求与ViewModel周期同步
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .subscribe(new Consumer<BaseEntity<PageEntity<CarSource>>>() {
                        @Override
                        public void accept(BaseEntity<PageEntity<CarSource>> entity) throws Exception {
                            // Worked case, totalPages 3: after a refresh pageIndex is 2, load-more
                            // asks for page 2 and leaves 3, then asks for 3, where 3 <= 3 calls
                            // loadNomore and leaves 4. If a refresh lands while page 3 is pending,
                            // it resets pageIndex to 2, page == pageIndex fails, and those rows
                            // are skipped.
                            if (RespCodeUtil.isRightCode(entity) && page == pageIndex) {
                                if (entity.data.totalPages <= pageIndex) {
                                    uc.loadNomore.call();
                                }
                                pageIndex++;
                                if (entity.data.results != null && entity.data.results.size() > 0) {
                                    for (CarSource carSource : entity.data.results) {
                                        final CarSourceItemViewModel carSourceItemViewModel = new CarSourceItemViewModel(CarSourceFindListViewModel.this, carSource);
                                        observableList.add(carSourceItemViewModel);
                                    }
                                }
                            }
                            // Called whether the answer was accepted or skipped, so the load-more
                            // spinner stops either way.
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

    /**
     * On this screen the search button only shows a long toast; it starts no request.
     */
    public BindingCommand searchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong("点击了搜索");
        }
    });

    //删除item
    public SingleLiveEvent<CarSourceItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();
    /**
     * Removes by equality; afterwards getPosition on that item returns -1.
     */
    public void deleteItem(CarSourceItemViewModel carSourceItemViewModel) {
        observableList.remove(carSourceItemViewModel);
    }
    /**
     * Position the item currently holds in the bound list, or -1 when it is not in it.
     */
    public int getItemPosition(CarSourceItemViewModel carSourceItemViewModel) {
        return observableList.indexOf(carSourceItemViewModel);
    }


    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * Payload-free signals. finishRefreshing must be called before loadNomore, because the screen
     * re-enables load-more on the first and disables it on the second.
     */
    public class UIChangeObservable {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        public SingleLiveEvent loadNomore = new SingleLiveEvent();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * History calls pass straight to the repository, which decides how entries are kept.
     */
    public void addCarHistory(String value){
        model.addCarHistory(value);
    }
    public void clearCarHistory(){
        model.clearCarHistory();
    }
    public List<String> getCarHistory(){
        return model.getCarHistory();
    }
}
