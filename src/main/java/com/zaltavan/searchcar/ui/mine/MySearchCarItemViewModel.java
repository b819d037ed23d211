/*
 * Wraps one SearchCarEntity as a row of the user's search-car list and passes delete and update
 * requests to the owning MySearchCarViewModel. Its position is worked out from the owner's list
 * each time it is asked for.
 */
package com.zaltavan.searchcar.ui.mine;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyItemViewModel;
import com.zaltavan.searchcar.entity.SearchCarEntity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class MySearchCarItemViewModel extends MyItemViewModel<MySearchCarViewModel> {

    public ObservableField<SearchCarEntity> entity = new ObservableField<>();
    public Drawable drawableImg;


    public BindingCommand deleteClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // No request is sent here; the row is only posted, so the fragment can ask for
            // confirmation first.
            viewModel.deleteItemLiveData.setValue(MySearchCarItemViewModel.this);
        }
    });

    public BindingCommand updateClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
             // Unlike delete, this goes straight to updateItem with no confirmation step.
             viewModel.updateItem(MySearchCarItemViewModel.this);
        }
    });

    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand itemLongClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });


    public MySearchCarItemViewModel(MySearchCarViewModel viewModel, SearchCarEntity en) {
        super(viewModel);
        entity.set(en);
        // Each row loads the launcher icon from the application context, not from an activity.
        this.drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
    }


    /**
     * Asks the owner each time, so the value reflects rows deleted since this one was created.
     */
    public int getPosition(){
        return viewModel.getItemPosition(this);
    }
}
