/*
 * Launcher screen bound to LoginViewModel: the layout receives the view model as its viewModel
 * variable. A tap on login_iv runs the third-party sign-in, and only its success reaches the
 * server call in viewModel.login. A failed sign-in just shows the message it returns.
 */
package com.zaltavan.searchcar.ui.login;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;

import com.thirdparty.signin.SignInCallback;
import com.thirdparty.signin.SignInClient;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.databinding.ActivityLoginBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Sign-in screen (the launcher): a tap on login_iv signs in with the third-party account, then
 * the view model signs in to the server with its openid.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        // The view model's constructor takes a DemoRepository, so it is built through
        // AppViewModelFactory rather than the default factory; ViewModelProviders hands back the
        // same instance across configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(LoginViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        binding.loginIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInClient.signIn(LoginActivity.this, new SignInCallback() {
                    @Override
                    public void onSuccess(String openid, String nickName, String headIcon) {
                        // Only the openid is used here; the nickname and head icon are dropped.
                        viewModel.login(openid);
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.showShort(message);
                    }
                });
            }
        });
    }
}
