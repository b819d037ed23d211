/*
 * Holds the state of the car search screen: the keyword in keys, the result rows in
 * observableList, and the paging counters pageIndex and pageSize inherited from MyBaseViewModel. A
 * refresh searches page 1 for a keyword and replaces the rows. Load-more searches the page
 * pageIndex points at with the current keys and appends the results. Both report back through the
 * uc signals, which the fragment uses to stop its spinners and to turn load-more off after the
 * last page. Search history is read, added to and cleared through the repository.
 */
package com.zaltavan.searchcar.ui.searchcar;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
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

import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SearchCarFindViewModel extends MyBaseViewModel<DemoRepository> {


    //文字改变绑定
    public ObservableField<String> keys = new ObservableField<>();
    /**
     * Only shows a toast and sends no request.
     */
    public BindingCommand searchOnClickCommand = new BindingCommand( new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong("点击了搜索");
        }
    });

    /**
     * Posting a row here makes the fragment open a chat with that row's user.
     */
    public SingleLiveEvent<SearchCarItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();
    public UIChangeObservable uc =new UIChangeObservable();

    /**
     * Result rows: refresh clears and refills the list, load-more appends to it, and deleteItem
     * removes one row.
     */
    public ObservableList<SearchCarItemViewModel> observableList = new ObservableArrayList<>();
    /**
     * Binds each row to the layout variable BR.viewModel in item_searchcar.
     */
    public ItemBinding<SearchCarItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_searchcar);


    public SearchCarFindViewModel(Application application, DemoRepository repository) {
        super(application,repository);
    }

    /**
     * Searches with whatever keys holds at this moment, which is null until text has been set.
     */
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestNetWork(keys.get());
        }
    });


    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A copy of pageIndex, kept so the response can be compared with pageIndex when it
            // arrives.
            final int page = pageIndex;
            // The current value of keys is sent with every page request.
            model.searchCar(page,pageSize,keys.get())
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                    .doOnSubscribe(SearchCarFindViewModel.this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .subscribe(new Consumer<BaseEntity<PageEntity<SearchCarEntity>>>() {
                        @Override
                        public void accept(BaseEntity<PageEntity<SearchCarEntity>> entity) throws Exception {
                            // Same paging rule as refresh: load-more turns off once the fetched
                            // page reaches totalPages. An answer for a page that a refresh has
                            // since moved past is dropped.
                            if(RespCodeUtil.isRightCode(entity) && page == pageIndex){
                                if(entity.data.totalPages <= pageIndex){
                                    uc.loadNomore.call();
                                }
                                pageIndex++;
                                if(entity.data.results!=null && entity.data.results.size()>0){
                                    for (SearchCarEntity entity1:entity.data.results) {
                                        SearchCarItemViewModel item = new SearchCarItemViewModel(SearchCarFindViewModel.this,entity1);
                                        observableList.add(item);
                                    }
                                }
                            }
                            // Fired for every success, stale or not, so the footer spinner stops.
                            uc.finishLoadmore.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Stops the footer spinner; only ResponseThrowable messages are
                            // toasted.
                            dismissDialog();
                            uc.finishLoadmore.call();
                            if (throwable instanceof ResponseThrowable) {
                                ToastUtils.showShort(((ResponseThrowable) throwable).message);
                            }
                        }
                    });
        }
    });

    public void requestNetWork(String keys){
        // The parameter shadows the keys field; onRefreshCommand passes in the field's value.
        model.searchCar(1,pageSize,keys)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(SearchCarFindViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseEntity<PageEntity<SearchCarEntity>>>() {
                    @Override
                    public void accept(BaseEntity<PageEntity<SearchCarEntity>> entity) throws Exception {
                        // Fired before any loadNomore below, so a one-page result ends with
                        // load-more off in the fragment.
                        uc.finishRefreshing.call();
                        observableList.clear();
                        // The clear and the reset run on every successful emission, so a wrong
                        // response code leaves an empty list with pageIndex 1.
                        pageIndex = 1;
                        if(RespCodeUtil.isRightCode(entity)){
                            // A totalCount of 0 only adds a toast; the steps below still run.
                            if(entity.data.totalCount==0){
                                ToastUtils.showLong("暂无数据");
                            }
                            // Example with totalPages 2: 2 <= 1 is false, so load-more stays on
                            // and pageIndex becomes 2; the load-more for page 2 then sees 2 <= 2
                            // and turns it off.
                            if(entity.data.totalPages <= pageIndex){
                                uc.loadNomore.call();
                            }
                            pageIndex++;
                            if(entity.data.results!=null && entity.data.results.size()>0){
                                for (SearchCarEntity entity1:entity.data.results) {
                                    SearchCarItemViewModel item = new SearchCarItemViewModel(SearchCarFindViewModel.this,entity1);
                                    observableList.add(item);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stops the pull-down spinner and keeps the rows and pageIndex as they
                        // were.
                        dismissDialog();
                        uc.finishRefreshing.call();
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


    /**
     * Removes the row from the list only; no request goes to the server.
     */
    public void deleteItem(SearchCarItemViewModel item){
        observableList.remove(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Value-less signals raised with call() for the fragment: finishRefreshing and finishLoadmore
     * end the matching spinner, and loadNomore disables load-more.
     */
    public class UIChangeObservable{
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent();
        public SingleLiveEvent loadNomore = new SingleLiveEvent();
    }


    /**
     * Stores the keyword through the repository; the fragment calls this after its empty check or
     * after a label tap.
     */
    public void addSearchCarHistory(String keys){
        model.addSearchCarHistory(keys);
    }

    public void clearSearchCarHistory(){
        model.clearSearchCarHistory();
    }

    /**
     * Returns the stored keywords, which the fragment shows as labels.
     */
    public List<String> getSearchCarHistory(){
        return model.getSearchCarHistory();
    }

}
