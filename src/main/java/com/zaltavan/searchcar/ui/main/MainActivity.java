/*
 * Hosts the three tab fragments in framentFL and keeps one instance per tab in mFragments, so a
 * tab keeps its state when the user leaves it and comes back. BottomTabView reports the chosen
 * position. showFragment then runs one transaction that hides the others and adds or shows the
 * chosen fragment.
 */
package com.zaltavan.searchcar.ui.main;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.app.AppViewModelFactory;
import com.zaltavan.searchcar.databinding.ActivityMainBinding;
import com.zaltavan.searchcar.ui.carsource.CarSourceListFragment;
import com.zaltavan.searchcar.ui.mine.MineFragment;
import com.zaltavan.searchcar.ui.searchcar.SearchCarFragment;
import com.zaltavan.searchcar.view.BottomTabView;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Main screen: the bottom tabs switch framentFL between 找车, 车源 and 我的. Each fragment is
 * added the first time its tab is chosen, then only shown and hidden.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    /**
     * Matches the three titles of BottomTabView; positions 0 to 2 index mFragments.
     */
    private static final int TAB_COUNT = 3;

    private Fragment[] mFragments = new Fragment[TAB_COUNT];

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MainViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(MainViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        binding.tabView.setOnTabSelectedListener(new BottomTabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFragment(position);
            }
        });
        // The listener is set first, so selecting tab 0 here already runs showFragment and adds
        // the first fragment.
        binding.tabView.setSelectedTab(0);
    }

    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            if (i != position && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        // Example: after start, tapping 1 hides fragment 0 and adds a new CarSourceListFragment;
        // tapping 0 then hides fragment 1 and shows the kept fragment 0.
        if (mFragments[position] == null) {
            mFragments[position] = createFragment(position);
            transaction.add(R.id.framentFL, mFragments[position]);
        } else {
            transaction.show(mFragments[position]);
        }
        // commit schedules the transaction rather than running it at once.
        transaction.commit();
    }

    private Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new SearchCarFragment();
            case 1:
                return new CarSourceListFragment();
            // Position 2, and any other value, gives the profile tab.
            default:
                return new MineFragment();
        }
    }
}
