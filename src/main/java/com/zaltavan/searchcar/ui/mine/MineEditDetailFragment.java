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

/**
 * Screen for editing one field of the user record; which field is chosen by the string in
 * UserEntity.type, passed in the "userEntity" argument.
 */
public class MineEditDetailFragment extends MyBaseFragment<FragmentMineEditDetailBinding, MineEditDetailViewModel> {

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
        return ViewModelProviders.of(this, factory).get(MineEditDetailViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle=this.getArguments();
        if(bundle!=null) {
            // The ViewModel holds this same entity, so edits made there change the object this
            // fragment reads.
            userEntity =(UserEntity)bundle.getSerializable("userEntity");
            viewModel.userEntity.set(userEntity);
        }
        // initTitle reads userEntity.type, so it runs only after the arguments are read; with no
        // arguments it throws on null.
        initTitle();
        EditTextUtil.showSoftInputFromWindow(getActivity(),binding.valuetET);
    }
    private void initTitle(){
        KLog.e("initTitle:");
        // Passes the int 16777215 as the status bar colour; the light-status-bar flag below keeps
        // its icons dark.
        StatusBarUtil.setColorNoTranslucent(getActivity(), 16777215);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        viewModel.setTitleText(  userEntity.type+"修改");
        viewModel.setRightTextVisible(View.VISIBLE);
        viewModel.setRightText("完成");
        // These labels must match the cases in MineEditDetailViewModel.rightTextOnClick exactly;
        // an unmatched type leaves userValue empty.
        switch (userEntity.type){
            case "昵称":{
                viewModel.userValue.set(userEntity.nickName);
                break;
            }
            case "车行":{
                viewModel.userValue.set(userEntity.storeName);
                break;
            }
            case "城市":{
                viewModel.userValue.set(userEntity.address);
                break;
            }
            case "汽车市场":{
                viewModel.userValue.set(userEntity.carMarket);
                break;
            }
            case "电话号码":{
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
