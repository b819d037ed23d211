/*
 * Screen for the car-source list. It binds CarSourceListViewModel to a layout with a refresh
 * layout and a publish button. Observers on the view model's uc events stop the refresh and
 * load-more animations and switch load-more on or off. After setup it sets the adapter, wires the
 * publish button and starts a refresh at once.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentCarsourceListBinding;
import com.zaltavan.searchcar.ui.searchcar.RefreshEvent;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 车源列表
 */
public class CarSourceListFragment extends MyBaseFragment<FragmentCarsourceListBinding, CarSourceListViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_carsource_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Re-enabling load-more on every finished refresh undoes a previous loadNomore, so a new
        // first page can be paged again.
        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefreshing();
                binding.refreshLayout.setEnableLoadmore(true);
            }
        });
        viewModel.uc.finishLoadmore.observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                binding.refreshLayout.finishLoadmore();
            }
        });
        // Called when the last page has been reached; load-more then stays off until the next
        // finished refresh turns it back on.
        viewModel.uc.loadNomore.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.setEnableLoadmore(false);
            }
        });
    }

    @Override
    public CarSourceListViewModel initViewModel() {
        // Building the view model through the app factory lets it receive its repository, and
        // ViewModelProviders keeps the same instance across configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(CarSourceListViewModel.class);
    }

    /**
     * 设置Adapter
     */
    @Override
    public void initData() {
        super.initData();
        //使用自定义的Adapter
        binding.setAdapter(new BRVAdapter<CarSourceItemViewModel>());

        binding.fabuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The publish button opens the publish screen in the container activity, passing
                // no bundle.
                startContainerActivity(CarSourcePublishFragment.class.getCanonicalName());
            }
        });

        // Starts a refresh as soon as setup ends instead of waiting for the user to pull. The
        // observers registered in initViewObservable handle the result.
        binding.refreshLayout.startRefresh();
    }

    /**
     * 自定义的Adapter
     */
    class BRVAdapter<T> extends BindingRecyclerViewAdapter<T> {
    }
}
