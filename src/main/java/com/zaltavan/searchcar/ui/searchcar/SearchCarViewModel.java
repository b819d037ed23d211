/*
 * Loads the car-search list page by page from DemoRepository.searchCar and keeps it in
 * observableList, which the RecyclerView shows through itemBinding. A refresh fetches page 1 and,
 * when the answer arrives, replaces the list. Load-more fetches the page held in pageIndex and
 * appends it. Both advance pageIndex past the page they consumed. The fragment learns when to stop
 * spinners or disable load-more through the three events in uc, and row taps come back through
 * deleteItemLiveData.
 */
package com.zaltavan.searchcar.ui.searchcar;

import android.app.Application;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;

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

public class SearchCarViewModel extends MyBaseViewModel<DemoRepository> {

    public BindingCommand searchOnClickCommand;
    /**
     * Carries the tapped row to the fragment, which opens a chat with that row's user.
     */
    public SingleLiveEvent<SearchCarItemViewModel> deleteItemLiveData = new SingleLiveEvent<>();

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();


    //给RecyclerView添加ObservableList
    public ObservableList<SearchCarItemViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<SearchCarItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_searchcar);

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Refresh and load-more share pageIndex; a load-more answer that comes back after a
            // refresh has moved the index is dropped.
            requestNetWork();
        }
    });
    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Captures the page requested, so the answer can check that it still matches
            // pageIndex.
            final int page = pageIndex;
            model.searchCar(page, pageSize,null)
                    .compose(RxUtils.schedulersTransformer()) //线程调度
                    .compose(RxUtils.exceptionTransformer()) //网络错误的过滤和请求结果的预处理
                    .doOnSubscribe(SearchCarViewModel.this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .subscribe(new Consumer<BaseEntity<PageEntity<SearchCarEntity>>>() {
                        @Override
                        public void accept(BaseEntity<PageEntity<SearchCarEntity>> entity) {

                            // Trace with totalPages 3: the refresh leaves pageIndex at 2. The
                            // request for page 2 sees 3 > 2 and moves pageIndex to 3. The request
                            // for page 3 sees 3 <= 3, fires loadNomore and moves it to 4. A
                            // non-success code leaves both pageIndex and the list unchanged.
                            if (RespCodeUtil.isRightCode(entity) && page == pageIndex){
                                if (entity.data.totalPages <= pageIndex){
                                    //已加载全部数据
                                    uc.loadNomore.call();
                                }
                                pageIndex++;
                                // results may be null or empty. pageIndex still advances then, but
                                // no row is added.
                                if (entity.data.results != null && entity.data.results.size() > 0){
                                    for (SearchCarEntity entity1: entity.data.results) {
                                        SearchCarItemViewModel itemViewModel = new SearchCarItemViewModel(SearchCarViewModel.this, entity1);
                                        //双向绑定动态添加Item
                                        observableList.add(itemViewModel);
                                    }

                                }

                            }

                            // Called whether the page was used, rejected by its code or stale, so
                            // the fragment always stops the footer.
                            uc.finishLoadmore.call();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors leave pageIndex and the list untouched, so the next load-more
                            // asks for the same page again. Only ResponseThrowable messages are
                            // shown to the user.
                            dismissDialog();
                            uc.finishLoadmore.call();
                            if (throwable instanceof ResponseThrowable){
                                ToastUtils.showShort(((ResponseThrowable) throwable).message);
                            }
                        }
                    });
        }
    });

    public SearchCarViewModel(@NonNull Application application, DemoRepository repository) {
        super(application, repository);


        //跳转到搜索页面
        searchOnClickCommand  = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                startContainerActivity(SearchCarFindFragment.class.getCanonicalName());

            }
        });

    }


    public void requestNetWork(){

        // Restarts paging from the first page. The list is cleared and pageIndex reset only when the
        // response arrives, so the old rows stay visible, and stay paged, during the request.
        model.searchCar(1, pageSize,null)
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer()) //网络错误的过滤和请求结果的预处理
                .doOnSubscribe(SearchCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseEntity<PageEntity<SearchCarEntity>>>() {
            @Override
            public void accept(BaseEntity<PageEntity<SearchCarEntity>> entity) {

                // Ends the spinner first, letting the fragment re-enable load-more before the
                // loadNomore below can disable it again.
                uc.finishRefreshing.call();
                // Clearing and resetting happen on any answer. With a non-success code the list
                // stays empty and pageIndex stays at 1.
                observableList.clear();
                pageIndex = 1;

                if (RespCodeUtil.isRightCode(entity)){
                    // With totalPages 1 this fires loadNomore, and pageIndex then becomes 2.
                    // totalPages 0 takes the same path.
                    if (entity.data.totalPages <= pageIndex){
                        //已加载全部数据
                        uc.loadNomore.call();
                    }
                    pageIndex++;
                    if (entity.data.results != null && entity.data.results.size() > 0){
                        for (SearchCarEntity entity1: entity.data.results) {
                            SearchCarItemViewModel itemViewModel = new SearchCarItemViewModel(SearchCarViewModel.this, entity1);
                            //双向绑定动态添加Item
                            observableList.add(itemViewModel);
                        }

                    }

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error the old rows and pageIndex are kept, so load-more continues from where
                // it was.
                dismissDialog();
                uc.finishRefreshing.call();
                if (throwable instanceof ResponseThrowable){
                    ToastUtils.showShort(((ResponseThrowable) throwable).message);
                }
            }
        });
    }


    public void deleteItem(SearchCarItemViewModel itemViewModel) {
        // Removes the first equal row. The adapter bound to observableList then drops it from the
        // screen.
        observableList.remove(itemViewModel);
    }

    /**
     * 在ViewModel中获取position的方法
     */
    @Override
    public int getItemPosition(MyItemViewModel item) {
        // indexOf compares with equals and returns -1 for a row that is not in the list.
        return observableList.indexOf(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Three argumentless events the fragment observes to drive its refresh layout.
     */
    public class UIChangeObservable {
        //下拉刷新完成
        public SingleLiveEvent finishRefreshing  = new SingleLiveEvent<>();
        //上拉加载完成
        public SingleLiveEvent finishLoadmore  = new SingleLiveEvent<>();
        // 加载全部数据
        public SingleLiveEvent loadNomore = new SingleLiveEvent<>();
    }

}
