/*
 * Search screen for car sources. It first shows past keywords as labels. A keyboard search or a
 * label tap hides the history, shows the result list, starts a refresh on the refresh layout and
 * saves the keyword to history. The view model's finishRefreshing, finishLoadmore and loadNomore
 * events are turned into matching calls on the refresh layout, which keeps load-more on or off for
 * the current query.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentCarsourceFindListBinding;
import com.zaltavan.searchcar.ui.searchcar.RefreshEvent;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class CarSourceFindListFragment extends MyBaseFragment<FragmentCarsourceFindListBinding, CarSourceFindListViewModel> {

    /**
     * This empty generic subclass adds no behaviour.
     */
    class BRVAdapter<T> extends BindingRecyclerViewAdapter {
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //下拉刷新完成
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Load-more is switched back on after every refresh, which undoes any earlier
                // loadNomore from a previous query or page.
                binding.refreshLayout.finishRefreshing();
                binding.refreshLayout.setEnableLoadmore(true);

            }
        });
        //上拉加载完成
        viewModel.uc.finishLoadmore.observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent event) {
                binding.refreshLayout.finishLoadmore();

            }
        });
        //没有更多数据
        viewModel.uc.loadNomore.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // Stays switched off until the next finishRefreshing turns it back on.
                binding.refreshLayout.setEnableLoadmore(false);

            }
        });

        binding.cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        binding.findET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. It is consumed even when the
                // keyword is empty, after a prompt is shown; every other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //搜索功能
                    if (!TextUtils.isEmpty(viewModel.keys.get())) {
                        hideKeyboard(binding.findET);
                        search();
                    } else {
                        ToastUtils.showLong("请输入关键字");

                    }

                    return true;
                }


                return false;
            }
        });

    }

    @Override
    public CarSourceFindListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        final AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(CarSourceFindListViewModel.class);
    }


    @Override
    public void initData() {
        super.initData();

        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);//设置状态栏黑色字体
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // A new adapter is set on the binding each time initData runs.
        binding.setAdapter(new BRVAdapter());
        initkeys();
       binding.delHistoryIV.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // The history is cleared in the view model, and the labels are set to null so the
               // visible list empties at once.
               viewModel.clearCarHistory();
               binding.labels.setLabels(null);
           }
       });


    }

    /**
     * Hides the soft keyboard using the window token of the given view, with no flags.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void initkeys() {
        List<String> labels = viewModel.getCarHistory();
        binding.labels.setLabels(labels);
        // Each label's data is its history keyword. A tap copies it into the search box field and
        // runs the same search as the keyboard action.
        binding.labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {

            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                viewModel.keys.set((String) data);
                search();
            }

        });


    }



    /**
     * Starts a refresh on the refresh layout, swaps the history panel for the results panel, and
     * then records the keyword. Repeated searches for the same word each call addCarHistory.
     */
    private void search() {
        binding.refreshLayout.startRefresh();
        binding.dataLL.setVisibility(View.VISIBLE);
        binding.historyLL.setVisibility(View.GONE);
        viewModel.addCarHistory(viewModel.keys.get());
    }




    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_carsource_find_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
