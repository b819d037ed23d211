/*
 * Shows one car source row: an image, title, subtitle and price read from the CarSource held in
 * the item view model's entity field, with click and long-click commands on the whole row.
 * setViewModel, or a change to entity, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then refreshes only the views whose inputs those bits cover. The image view
 * receives both the view model's drawable and the entity's image URL in the same pass.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.ui.carsource.CarSource;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * The dirty bits are: 0x1 when the entity ObservableField changed, 0x2 when a new view model was
 * set, and 0x4 for a full rebind from invalidateAll.
 */
public class ItemCarsourceBindingImpl extends ItemCarsourceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings fills only the five
        // tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCarsourceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCarsourceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields: viewModel.entity, at id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x4 alone satisfies both masks, 0x7 and 0x6, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 selects both blocks in executeBindings. For example, binding a reused row to a
     * different view model refreshes the commands, the drawable and all entity text.
     */
    public void setViewModel(@Nullable com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntity((android.databinding.ObservableField<CarSource>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntity(android.databinding.ObservableField<CarSource> ViewModelEntity, int fieldId) {
        // Only a whole-object change (BR._all), as when a new CarSource is set on entity, sets
        // 0x1. That bit matches only mask 0x7, so the title, subtitle, price and URL refresh while
        // the click commands and drawable stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change during binding sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntitySubTitle = null;
        java.lang.String viewModelEntityTitle = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemClick = null;
        CarSource entityGet = null;
        java.lang.String viewModelEntityCarImgUrl = null;
        android.databinding.ObservableField<CarSource> viewModelEntity = null;
        com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelDrawableImg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelItemLongClick = null;
        java.lang.String viewModelEntityShowPrice = null;

        // Mask 0x7 covers any change. A null view model, entity or CarSource leaves all four
        // strings null, which blanks the texts.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.entity
                    viewModelEntity = viewModel.entity;
                }
                // Attaches the change listener to the current entity field as local field 0,
                // replacing any earlier registration. A null entity drops it.
                updateRegistration(0, viewModelEntity);


                if (viewModelEntity != null) {
                    // read viewModel.entity.get()
                    entityGet = viewModelEntity.get();
                }


                if (entityGet != null) {
                    // read viewModel.entity.showPrice
                    viewModelEntityShowPrice = entityGet.getShowPrice();
                    // read viewModel.entity.carImgUrl
                    viewModelEntityCarImgUrl = entityGet.carImgUrl;
                    // read viewModel.entity.subTitle
                    viewModelEntitySubTitle = entityGet.getSubTitle();
                    // read viewModel.entity.title
                    viewModelEntityTitle = entityGet.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drawableImg
                    viewModelDrawableImg = viewModel.drawableImg;
                    // read viewModel.itemClick
                    viewModelItemClick = viewModel.itemClick;
                    // read viewModel.itemLongClick
                    viewModelItemLongClick = viewModel.itemLongClick;
                }


                ViewAdapter.onLongClickCommand(this.mboundView0, viewModelItemLongClick);
                ViewAdapter.onClickCommand(this.mboundView0, viewModelItemClick, false);
                // Every pass that reaches this line also satisfies mask 0x7, since both bits of
                // 0x6 lie in 0x7. setImageUri below therefore always runs after this drawable is
                // set on the same ImageView.
                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelDrawableImg);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null URL, when the entity is missing, is still passed to the adapter; 0 is no
            // placeholder.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelEntityCarImgUrl, 0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelEntityTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEntitySubTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEntityShowPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
