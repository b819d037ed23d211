/*
 * Hosts the form for publishing a car-search request. An entity passed under the "car" argument
 * replaces the blank default. initViewObservable hands that entity to
 * SearchCarpulishViewModel.car, where the layout binds to it. initData styles the status bar and
 * clears the title.
 */
package com.zaltavan.searchcar.ui.searchcar;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaeger.library.StatusBarUtil;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentSearchcarPublishBinding;
import com.zaltavan.searchcar.entity.SearchCarEntity;

import me.goldze.mvvmhabit.utils.KLog;

public class SearchCarPublishFragment extends MyBaseFragment<FragmentSearchcarPublishBinding, SearchCarpulishViewModel>  {


    /**
     * Blank default, so the form has an entity to bind when no arguments are given.
     */
    public SearchCarEntity carEntity = new SearchCarEntity();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParam() {
        Bundle bundle=getArguments();//获取Bundle
        if(bundle!=null){
            // With a bundle that lacks the "car" key, getSerializable returns null and replaces
            // the blank default.
            carEntity = (SearchCarEntity) bundle.getSerializable("car");
        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Relies on initParam having run first; otherwise the view model gets the blank default
        // instead of the passed entity.
        viewModel.car.set(carEntity);
    }

    @Override
    public SearchCarpulishViewModel initViewModel() {
        //让ViewModel拥有View的生命周期感应
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(getActivity().getApplication())).get(SearchCarpulishViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle();
    }


    private void initTitle() {
        KLog.e("initTitle:");
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);
        // setSystemUiVisibility replaces every other system UI flag with only this one, which asks
        // for dark status bar icons.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        viewModel.setTitleText("");
    }



    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_searchcar_publish;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


}
