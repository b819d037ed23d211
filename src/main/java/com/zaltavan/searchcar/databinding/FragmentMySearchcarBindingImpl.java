/*
 * Keeps the RecyclerView and refresh layout of fragment_my_searchcar in step with a
 * MySearchCarViewModel. Setters and list-change callbacks do not touch views: they set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits under the
 * lock and reapplies only the updates that depend on them. The view model's observableList is
 * watched as observable field 0, so setting a new view model moves that registration to the new
 * list. The linear layout manager is applied only on a full pass, which invalidateAll marks with
 * bit 0x8.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.twinklingrefreshlayout.ViewAdapter;
import com.zaltavan.searchcar.ui.mine.MySearchCarItemViewModel;
import com.zaltavan.searchcar.ui.mine.MySearchCarViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentMySearchcarBindingImpl extends FragmentMySearchcarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMySearchcarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array with the bound views. The private constructor relies on
        // slot 0 being the root LinearLayout, slot 1 the refresh layout and slot 2 the recycler
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMySearchcarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable objects tracked: only the view model's list, as local
        // field 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (TwinklingRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The views were located through their tags while mapping, so the tags are reset to null
        // afterwards.
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings applies every binding, including the one-time layout
        // manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits. 0x8 matches every mask
                // used in executeBindings (0xf, 0xc and 0x8), so the next pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. For example, 0x2 remains set after
            // setAdapter until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but adapter and viewModel returns false so the caller
        // can try elsewhere.
        if (BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MySearchCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 & 0xc is 0, so an adapter change reruns only the RecyclerView adapter binding
            // and leaves the refresh commands alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // pass merge into one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MySearchCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches both 0xf and 0xc, so a new view model refreshes the list, the item
            // binding and both refresh commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the list registered in executeBindings. Any other id is not
                // watched and falls through to false.
                return onChangeViewModelObservableList((ObservableList<MySearchCarItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<MySearchCarItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1. Other field ids return false, so no
        // rebind is requested for them.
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
            // Copying and zeroing the flags under the lock means that bits a setter adds during
            // this pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = mAdapter;
        ItemBinding viewModelItemBinding = null;
        MySearchCarViewModel viewModel = mViewModel;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;
        ObservableList viewModelObservableList = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Replaces the watched object in slot 0 with the current list. When there is no
                // view model it registers null, so nothing is watched.
                updateRegistration(0, viewModelObservableList);
            }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.onRefreshCommand
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    // read viewModel.onLoadMoreCommand
                    viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                }
            }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full invalidation, so the layout manager is set once rather than on
            // every list or adapter change.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerview, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // When the view model is null, the item binding and list are both passed as null. The
            // null ItemIds and ViewHolderFactory leave those choices to the library.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelObservableList, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs for a new view model (0x4) or a full pass (0x8). With a null view model, both
            // commands are passed as null.
            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.observableList
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
