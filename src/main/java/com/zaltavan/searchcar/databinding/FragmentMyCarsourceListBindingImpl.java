/*
 * Binds the car-source list layout. The view model's observableList and itemBinding, together with
 * the adapter variable, drive the RecyclerView through BindingRecyclerViewAdapters, and the view
 * model's refresh and load-more commands are attached to the TwinklingRefreshLayout. Setters and
 * list changes only set bits in mDirtyFlags and request a rebind. executeBindings clears the bits
 * and reapplies the adapter, the refresh commands or the layout manager according to which bits
 * were set.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.twinklingrefreshlayout.ViewAdapter;
import com.zaltavan.searchcar.ui.mine.MyCarSourceItemViewModel;
import com.zaltavan.searchcar.ui.mine.MyCarSourceListViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentMyCarsourceListBindingImpl extends FragmentMyCarsourceListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so both tables are null.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;

    public FragmentMyCarsourceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 refreshLayout and 2 recyclerview, all found
        // by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMyCarsourceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for viewModel.observableList.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TwinklingRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set, so this is the one pass that installs the layout
                // manager.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Anything but adapter and viewModel returns false.
        if (BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MyCarSourceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xf, so a new adapter re-runs setAdapter with the current
            // items but leaves the layout manager and refresh commands as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(MyCarSourceListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<MyCarSourceItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<MyCarSourceItemViewModel> ViewModelObservableList, int fieldId) {
        // ObservableList changes arrive with BR._all, so each insert, remove or replace marks 0x1
        // and re-runs the setAdapter call.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        BindingCommand viewModelOnLoadMoreCommand = null;
        BindingRecyclerViewAdapter adapter = mAdapter;
        ObservableList<MyCarSourceItemViewModel> viewModelObservableList = null;
        BindingCommand viewModelOnRefreshCommand = null;
        MyCarSourceListViewModel viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Mask 0xf covers all four bits, so the items and itemBinding are re-read on any change,
        // including a list change alone.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.observableList
                viewModelObservableList = viewModel.observableList;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
            }

            // Listens to the current list in slot 0; with a null view model this passes null,
            // which removes the previous list's listener.
            updateRegistration(0, viewModelObservableList);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Commands are re-read only for a new view model or the first pass. With 0x1 or 0x2
            // alone they stay null and the 0xc block below is skipped, so the commands already
            // attached stay in place.
            if ((dirtyFlags & 0xcL) != 0 && viewModelJavaLangObjectNull) {
                // read viewModel.onRefreshCommand
                viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                // read viewModel.onLoadMoreCommand
                viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // A linear layout manager is created on the initial bind only.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerview, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // No item ids or view holder factory are supplied; with a null view model, itemBinding
            // and the items are both null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelObservableList, adapter, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both commands go to the project's refresh-layout adapter in one call, so a new view
            // model replaces both of them together.
            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
    }
    // dirty flag bits: 0x1 viewModel.observableList, 0x2 adapter, 0x4 viewModel, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
