/*
 * Shows the profile page: a header area managed by a LoadingAndRetryManager, and tabs over a
 * ViewPager holding MySearchCarFragment and MyCarSourceListFragment. The view model's uc events
 * switch the header between loading, content and retry. requestNetWork runs on every onResume, so
 * returning from the edit screens reloads the profile. Tapping the retry view runs the same
 * request again.
 */
package com.zaltavan.searchcar.ui.mine;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentMineBinding;
import com.zaltavan.searchcar.view.retry.LoadingAndRetryManager;
import com.zaltavan.searchcar.view.retry.OnLoadingAndRetryListener;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class MineFragment extends MyBaseFragment<FragmentMineBinding, MineViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听展示重试页面
        viewModel.uc.retry.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                manager.showRetry();
            }
        });
        //监听展示loadding页面
        viewModel.uc.loading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                manager.showLoading();
            }
        });
        //监听显示内容页面
        viewModel.uc.showContent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                manager.showContent();
            }
        });
    }

    @Override
    public MineViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MineViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        binding.setAdapter(new BRVAdapter<>());
        // The loading, retry and content states are shown for personInfoLL, the view passed here.
        manager = LoadingAndRetryManager.generate(binding.personInfoLL, new OnLoadingAndRetryListener() {

            @Override
            public void setRetryEvent(View retryView) {
                //重试的时候会回调这个方法
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.requestNetWork();
                    }
                });
            }

        });

        // The tab order follows this list. getChildFragmentManager ties the child pages to this
        // fragment.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MySearchCarFragment());
        fragmentList.add(new MyCarSourceListFragment());

        binding.viewPager.setAdapter(new MineAdapter(getChildFragmentManager(),fragmentList));
        // setupWithViewPager builds the tabs from the pager's adapter, so the tab titles come from
        // MineAdapter.
        binding.tablayout.setupWithViewPager(binding.viewPager);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on the first show and on each return to the page, so changes saved on other screens
        // appear here.
        viewModel.requestNetWork();
    }

    class BRVAdapter<T> extends BindingRecyclerViewAdapter {


    }

}
