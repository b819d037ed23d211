/*
 * Shows the user's own search-car posts by pairing MySearchCarViewModel with a refresh layout and
 * a list. Observers on the view model's one-shot events close the refresh and load-more spinners
 * and switch load-more off when the data runs out. A row's delete request becomes a confirmation
 * dialog, and only that dialog calls deleteItem. initData installs the adapter and starts a
 * refresh, so the first page appears without a pull.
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
import com.zaltavan.searchcar.databinding.FragmentMySearchcarBinding;
import com.zaltavan.searchcar.ui.searchcar.RefreshEvent;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 我发布的找车信息界面
 */
public class MySearchCarFragment extends MyBaseFragment<FragmentMySearchcarBinding, MySearchCarViewModel> {


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.finishRefreshing.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                binding.refreshLayout.finishRefreshing();
                // Turning load-more back on here lets a fully loaded list page again after the
                // next pull.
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
                // Only a later finishRefreshing event turns load-more on again.
                binding.refreshLayout.setEnableLoadmore(false);
            }
        });

        viewModel.deleteItemLiveData.observe(this, new Observer<MySearchCarItemViewModel>() {
            @Override
            public void onChanged(@Nullable MySearchCarItemViewModel mySearchCarItemViewModel) {

                // "删除" sits on the negative button and performs the delete; "保留" on the positive
                // button only closes the dialog.
                new MaterialDialog.Builder(getContext())
                        .title("确认删除此找车信息")
                        .positiveText("保留").negativeText("删除").onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The view model receives the same row object that posted the event.
                        viewModel.deleteItem(mySearchCarItemViewModel);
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
        return R.layout.fragment_my_searchcar;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MySearchCarViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // Fragment-scoped, so rotation keeps the same view model and its loaded rows; the app
        // factory supplies the constructor arguments.
        return ViewModelProviders.of(this, factory).get(MySearchCarViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();

        // The adapter adds nothing to BindingRecyclerViewAdapter, so binding follows the library
        // defaults.
        binding.setAdapter(new BRVAdapter<>());
        // Starts a refresh at once, so the list fills on entry.
        binding.refreshLayout.startRefresh();

    }




    class BRVAdapter<T> extends BindingRecyclerViewAdapter{

    }


}
