/*
 * Hosts the user's car-source list. It builds MyCarSourceListViewModel through the app factory,
 * binds it to the layout, and turns the view model's one-shot events into refresh-layout calls.
 * Refresh and load-more answers stop the matching spinner, and an end-of-data event switches
 * load-more off. A delete request from a row opens a confirmation dialog, and only that dialog
 * calls deleteItem. initData sets the adapter and starts the first refresh.
 */
package com.zaltavan.searchcar.ui.mine;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.base.MyBaseFragment;
import com.zaltavan.searchcar.databinding.FragmentMyCarsourceListBinding;
import com.zaltavan.searchcar.ui.searchcar.RefreshEvent;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class MyCarSourceListFragment extends MyBaseFragment<FragmentMyCarsourceListBinding, MyCarSourceListViewModel> {


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefreshing();
                // Load-more is turned back on at every refresh, so a list that ran out of pages
                // can page again after the next pull.
                binding.refreshLayout.setEnableLoadmore(true);
            }
        });
        viewModel.uc.finishLoadmore.observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(@Nullable RefreshEvent refreshEvent) {
                binding.refreshLayout.finishLoadmore();
            }
        });

        viewModel.uc.loadNomore.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Stays off until the next finishRefreshing event switches it on.
                binding.refreshLayout.setEnableLoadmore(false);
            }
        });

        viewModel.deleteItemLiveData.observe(this, new Observer<MyCarSourceItemViewModel>() {
            @Override
            public void onChanged(@Nullable MyCarSourceItemViewModel myCarSourceItemViewModel) {

                // The destructive choice is on the negative button: "删除" deletes, while the
                // positive "保留" only closes the dialog.
                new MaterialDialog.Builder(getContext())
                        .title("确认删除此找车信息")
                        .positiveText("保留").negativeText("删除").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // This is the only place a delete reaches the server; the row leaves the
                        // list only after the view model gets a success code.
                        viewModel.deleteItem(myCarSourceItemViewModel);
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_carsource_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyCarSourceListViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Scoped to this fragment, so a configuration change keeps the same view model and its
        // loaded rows. The factory is what passes the DemoRepository that the constructor needs.
        return ViewModelProviders.of(this, factory).get(MyCarSourceListViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        // The subclass adds nothing, so rows are bound by the library adapter's default behaviour.
        binding.setAdapter(new BRVAdapter<>());
        // Starts a refresh at once, so the first page loads without the user pulling.
        binding.refreshLayout.startRefresh();

    }




    class BRVAdapter<T> extends BindingRecyclerViewAdapter{

    }


}
