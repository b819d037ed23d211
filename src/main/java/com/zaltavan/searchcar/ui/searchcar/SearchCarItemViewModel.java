/*
 * Wraps one SearchCarEntity as a list row, holding the entity, a fixed icon drawable and the row's
 * click commands. A tap hands the row back to whichever parent view model created it, through that
 * parent's deleteItemLiveData. getPosition asks the parent for the row's index.
 */
package com.zaltavan.searchcar.ui.searchcar;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.base.MyBaseViewModel;
import com.zaltavan.searchcar.base.MyItemViewModel;
import com.zaltavan.searchcar.entity.SearchCarEntity;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class SearchCarItemViewModel  extends MyItemViewModel<MyBaseViewModel> {

    public ObservableField<SearchCarEntity> entity = new ObservableField<>();

    public Drawable drawableImg;

    public BindingCommand itemClick;
    public BindingCommand itemLongClick;

    public SearchCarItemViewModel(@NonNull MyBaseViewModel viewModel,  SearchCarEntity entity) {
        super(viewModel);
        this.entity.set(entity);
        // Every row loads the launcher icon from the application context rather than from an
        // activity.
        drawableImg = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);

        itemClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Only these two parent types are recognised. With any other parent, a tap does
                // nothing.
                if (viewModel instanceof SearchCarViewModel){
                    ((SearchCarViewModel) viewModel).deleteItemLiveData.setValue(SearchCarItemViewModel.this);
                }else if (viewModel instanceof SearchCarFindViewModel){
                    ((SearchCarFindViewModel) viewModel).deleteItemLiveData.setValue(SearchCarItemViewModel.this);
                }

            }
        });
        itemLongClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
            }
        });
    }

    /**
     * With SearchCarViewModel as parent this is an indexOf lookup, so it returns -1 once the row
     * has been removed from the list.
     */
    public int getPosition() {
        return viewModel.getItemPosition(this);
    }
}
