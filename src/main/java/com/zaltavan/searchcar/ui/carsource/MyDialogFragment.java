/*
 * Shows a fixed list of seven report reasons in a vertical list with a cancel footer. Tapping any
 * reason shows a success toast and finishes the screen, and cancel finishes it without a toast.
 * Neither sends anything from this class. It also maps the view model's three uc events onto the
 * base fragment's manager, switching between retry, loading and content views.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.DialogChooseRoomBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyDialogFragment extends MyBaseFragment<DialogChooseRoomBinding, MyDialogViewModel> {
    private CompositeDisposable mDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and cleared in onDestroy.
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each event only switches which view state the manager shows. The events carry no data.
        viewModel.uc.retry.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                //显示需要重试的错误界面
                manager.showRetry();
            }
        });
        viewModel.uc.loading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                //显示加载中界面
                manager.showLoading();
            }
        });
        viewModel.uc.showContent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                manager.showContent();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_choose_room;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyDialogViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(MyDialogViewModel.class);

    }

    @Override
    public void initData() {
        super.initData();
        initTitle();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is set before the adapter, so the list can lay out as soon as data
        // arrives.
        binding.rvRoom.setLayoutManager(linearLayoutManager);
        RoomAdapter adapter = new RoomAdapter();
        binding.rvRoom.setAdapter(adapter);

        // The order here is the display order, positions 0 to 6, with "other" last.
        List<String> list = new ArrayList<>();
        list.add("垃圾广告营销");
        list.add("屏蔽该用户所有信息");
        list.add("嘲讽/不友善内容");
        list.add("侮辱谩骂骚扰");
        list.add("色情信息");
        list.add("违法有害信息");
        list.add("其他");

        adapter.setNewData(list);

        //setFooterView
        View view = View.inflate(getContext(), R.layout.room_footer, null);
        TextView cancelTV = (TextView) view.findViewById(R.id.tv_cancel);
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.finish();
            }
        });
        adapter.addFooterView(view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("举报成功");
                viewModel.finish();
            }
        });
    }

    private void initTitle() {
        KLog.e("initTitle:");
        // A white status bar with the light-status-bar flag on the next line, so its icons stay
        // dark and visible.
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏图标和字体为深色
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
