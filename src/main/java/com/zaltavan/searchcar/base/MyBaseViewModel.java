package com.zaltavan.searchcar.base;

import android.app.Application;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.view.View;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * The app's view model base: paging state of the lists and the toolbar (layout_toolbar binds
 * its variable toolbarViewModel to these fields and commands).
 */
public class MyBaseViewModel<M extends BaseModel> extends BaseViewModel<M> {

    //列表分页
    public int pageIndex = 1;
    /**
     * Pages count from 1 with 10 items each, so resetting a list means setting pageIndex back to
     * 1.
     */
    public int pageSize = 10;

    //标题文字
    public ObservableField<String> titleText = new ObservableField<>("");
    //右边文字
    public ObservableField<String> rightText = new ObservableField<>("");
    //右边文字的显示，默认隐藏
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);
    //右边图标的显示，默认隐藏
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.GONE);

    //返回按钮的点击事件
    public BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //右边文字的点击事件，子类重写rightTextOnClick()
    public BindingCommand rightTextOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The command calls the overridable method, so subclasses change the behaviour while
            // the layout keeps binding the same field.
            rightTextOnClick();
        }
    });

    //右边图标的点击事件；没有页面显示这个图标，所以什么也不做
    public BindingCommand rightIconOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });

    public MyBaseViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setRightText(String text) {
        rightText.set(text);
    }

    /**
     * This expects a View visibility constant (View.VISIBLE, View.INVISIBLE or View.GONE); the
     * right text starts as GONE.
     */
    public void setRightTextVisible(int visibility) {
        rightTextVisibleObservable.set(visibility);
    }

    /**
     * Click on the toolbar's right text; empty here.
     */
    protected void rightTextOnClick() {
    }

    /**
     * Position of an item in the list the view model holds; -1 for view models without a list.
     */
    public int getItemPosition(MyItemViewModel item) {
        return -1;
    }
}
