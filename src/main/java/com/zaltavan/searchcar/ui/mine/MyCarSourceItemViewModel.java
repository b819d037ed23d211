/*
 * Wraps one CarSource as a row of the user's car-source list. Its delete and update commands hand
 * the row back to the owning MyCarSourceListViewModel, and a click opens the detail screen with
 * the wrapped entity. The row stores no position; it asks the owner's list each time, so the
 * answer stays right after other rows are removed.
 */
package com.zaltavan.searchcar.ui.mine;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyItemViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSource;
import com.zaltavan.searchcar.ui.carsource.CarSourceDetailFragment;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MyCarSourceItemViewModel extends MyItemViewModel<MyCarSourceListViewModel> {

    public ObservableField<CarSource> entity = new ObservableField<>();
    public Drawable drawableImg;


    /**
     * Only publishes the row; nothing is sent to the server until the fragment observing
     * deleteItemLiveData gets a confirmation.
     */
    public BindingCommand deleteClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.deleteItemLiveData.setValue(MyCarSourceItemViewModel.this);
        }
    });

    public BindingCommand updateClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.updateItem(MyCarSourceItemViewModel.this);
        }
    });

    /**
     * The entity goes into the Bundle under the key "entity", so CarSourceDetailFragment has to
     * read that key, and CarSource must stay Serializable for putSerializable to accept it.
     */
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity.get());
            viewModel.startContainerActivity(CarSourceDetailFragment.class.getCanonicalName(),bundle);
        }
    });

    public BindingCommand itemLongClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });


    public MyCarSourceItemViewModel(MyCarSourceListViewModel viewModel, CarSource en) {
        super(viewModel);
        entity.set(en);
        this.drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
    }


    /**
     * Returns -1 once this row has been removed from the owner's list.
     */
    public int getPosition(){
        return viewModel.getItemPosition(this);
    }
}
