/*
 * Shows the feedback screen, binding fragment_mine_feedback to a MineFeedbackViewModel under
 * BR.viewModel. When data setup runs, it styles the status bar and sets the screen title on the
 * view model; sending the feedback is handled by the view model's command.
 */
package com.zaltavan.searchcar.ui.mine;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentMineFeedbackBinding;

import me.goldze.mvvmhabit.utils.KLog;

public class MineFeedbackFragment extends MyBaseFragment<FragmentMineFeedbackBinding, MineFeedbackViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public MineFeedbackViewModel initViewModel() {
        // The factory lets ViewModelProviders build a view model whose constructor needs the
        // Application and repository. Scoping it to this fragment keeps the same instance across
        // configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MineFeedbackViewModel.class);
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override

    public void initData() {
        super.initData();

        initTitle();

    }

    private void initTitle() {
        KLog.e("initTitle:");
        // The light status bar flag asks the system for dark status icons, so they stay visible on
        // the bar color set just before.
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        viewModel.setTitleText("意见反馈");

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return R.layout.fragment_mine_feedback;
    }



}
