/*
 * Item view model for one row of a car-source list. It keeps the car in an ObservableField for
 * binding and loads a placeholder image up front. On a click it passes the car to the detail
 * screen through its parent view model.
 */
package com.zaltavan.searchcar.ui.carsource;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.base.MyItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class CarSourceItemViewModel extends MyItemViewModel<MyBaseViewModel> {

    /**
     * Holds the car this row shows; itemClick reads it at click time, so a later set() changes
     * what the detail screen receives.
     */
    public ObservableField<CarSource> entity = new ObservableField<>();

    public Drawable drawableImg;

    public CarSourceItemViewModel(MyBaseViewModel viewModel, CarSource carSource) {
        super(viewModel);
        entity.set(carSource);
        // Loaded once per row from the application context using the launcher icon resource,
        // whatever car the row holds.
        drawableImg= ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
    }


    //点击
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // putSerializable only accepts a Serializable, so CarSource has to implement it; the
            // detail screen reads the car back under the key "entity".
            bundle.putSerializable("entity", entity.get());
            viewModel.startContainerActivity(CarSourceDetailFragment.class.getCanonicalName(), bundle);
        }
    });
    //长按
    public BindingCommand itemLongClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
        }
    });

    //获取条目在列表中的位置
    public int getPosition() {
        // Asks the parent list for this item's index, so the result follows removals and clears
        // instead of being stored.
        return viewModel.getItemPosition(this);
    }
}
