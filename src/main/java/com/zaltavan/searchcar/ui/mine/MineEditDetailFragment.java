/*
 * Edits one field of a user profile: initData reads a UserEntity from the fragment arguments,
 * hands it to MineEditDetailViewModel, and copies the field chosen by the entity's type into the
 * view model's userValue. The title comes from the type, and a right-hand action text is shown.
 * The view model's rightTextOnClick later writes userValue back into that same field with a
 * matching switch.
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
import com.zaltavan.searchcar.databinding.FragmentMineEditDetailBinding;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.utils.EditTextUtil;

import me.goldze.mvvmhabit.utils.KLog;

public class MineEditDetailFragment extends MyBaseFragment<FragmentMineEditDetailBinding, MineEditDetailViewModel> {

    /**
     * Entity from the arguments. initData sets it and initTitle reads it; it stays null when there
     * are no arguments.
     */
    UserEntity userEntity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    @Override
    public MineEditDetailViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
        // The factory is needed because the view model's constructor takes an Application and a
        // DemoRepository. The provider is scoped to this fragment.
        return ViewModelProviders.of(this, factory).get(MineEditDetailViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle=this.getArguments();
        if(bundle!=null) {
            // The key must match the one used by whoever built the arguments. The cast requires
            // that a UserEntity was stored there as a Serializable.
            userEntity =(UserEntity)bundle.getSerializable("userEntity");
            // The view model keeps this same object and mutates it in place when the edit is
            // saved.
            viewModel.userEntity.set(userEntity);
        }
        // initTitle dereferences userEntity, so it has to run after the arguments are read.
        initTitle();
        // Focuses the value field and opens the keyboard so the user can type at once.
        EditTextUtil.showSoftInputFromWindow(getActivity(),binding.valuetET);
    }
    private void initTitle(){
        KLog.e("initTitle:");
        // The light-status-bar flag below keeps the icons dark on the white status bar.
        StatusBarUtil.setColorNoTranslucent(getActivity(), 0xFFFFFF);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The title is the entity's type followed by a fixed suffix.
        viewModel.setTitleText(  userEntity.type+"修改");
        viewModel.setRightTextVisible(View.VISIBLE);
        viewModel.setRightText("完成");
        // An unmatched type leaves userValue empty.
        switch (userEntity.type){
            case UserEntity.TYPE_NICKNAME:{
                viewModel.userValue.set(userEntity.nickName);
                break;
            }
            case UserEntity.TYPE_STORENAME:{
                viewModel.userValue.set(userEntity.storeName);
                break;
            }
            case UserEntity.TYPE_ADDRESS:{
                viewModel.userValue.set(userEntity.address);
                break;
            }
            case UserEntity.TYPE_MARKET:{
                viewModel.userValue.set(userEntity.carMarket);
                break;
            }
            case UserEntity.TYPE_MOBILE:{
                viewModel.userValue.set(userEntity.mobile);
                break;
            }

        }
    }
    @Override
    public void initParam() {

    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine_edit_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
