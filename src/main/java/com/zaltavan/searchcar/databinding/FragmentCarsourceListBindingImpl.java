/*
 * Binds the car source list screen to a CarSourceListViewModel and a BindingRecyclerViewAdapter.
 * The RecyclerView gets a linear layout manager once, and its items come from the view model's
 * observableList and itemBinding. The TwinklingRefreshLayout gets the refresh and load-more
 * commands, and the search LinearLayout gets a click command. Setters and list callbacks only OR
 * bits into mDirtyFlags under the object lock and then request a rebind. executeBindings later
 * takes those bits, clears them, and applies only the blocks whose masks they hit. The constructor
 * ends with invalidateAll, so the first pass runs every block.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.twinklingrefreshlayout.ViewAdapter;
import com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSourceListViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentCarsourceListBindingImpl extends FragmentCarsourceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // fabuTV has an id but no bound expression, so it takes slot 4 after the tagged views in
        // slots 0 to 3, which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fabuTV, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCarsourceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the array by slot index; the private
        // constructor casts each slot to a fixed view type, so these indices must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCarsourceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; its only slot, 0, is viewModel.observableList, as
        // used by updateRegistration(0, ...) and onFieldChange.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TwinklingRefreshLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // These views were found through their tags during mapBindings, and the tags are cleared
        // once the views are held in fields; fabuTV is found by id and its tag is left untouched.
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchLl.setTag(null);
        setRootTag(root);
        // Sets the first-pass bit so the first executeBindings runs every block, including the
        // one-time layout manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 falls inside both the 0xf and 0xc masks and is the
                // only bit that gates the layout manager, so it alone forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including a list change (0x1) that has been recorded but not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable but adapter and viewModel is reported back as not set
        // instead of throwing.
        if (BR.adapter == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CarSourceListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        // The field is stored before the bit is set, so the next executeBindings reads the new
        // adapter; a null adapter is stored and handed on unchanged.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CarSourceListViewModel ViewModel) {
        // Bit 0x4 lies in both 0xf and 0xc, so a new view model re-reads the list, the item
        // binding and all three commands; with null they all stay null on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false, meaning nothing was
        // marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<CarSourceItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<CarSourceItemViewModel> ViewModelObservableList, int fieldId) {
        // Only a BR._all notification marks the list dirty; any other fieldId is reported as
        // unhandled.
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
            // The bits are copied and cleared under the same lock the setters use, so a change
            // arriving during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter adapter = mAdapter;
        CarSourceListViewModel viewModel = mViewModel;
        ObservableList<CarSourceItemViewModel> viewModelObservableList = null;
        ItemBinding<CarSourceItemViewModel> viewModelItemBinding = null;
        BindingCommand viewModelSearchOnClickCommand = null;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;

        // 0xf covers all four bits, so any change re-reads the list and item binding from the
        // current view model; when viewModel is null both stay null.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
            // Re-points slot 0 at the list just read, so changes to that list reach onFieldChange;
            // with null, no list is observed.
            updateRegistration(0, viewModelObservableList);


            // The commands depend only on the view model and the first-pass bit. For example, a
            // list change (0x1) or an adapter change (0x2) skips this block, and the commands
            // bound earlier stay as they are.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchOnClickCommand
                        viewModelSearchOnClickCommand = viewModel.searchOnClickCommand;
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The layout manager depends on no variable, so it is set only on the first pass or
            // after invalidateAll.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerview, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The item binding, list and adapter are always passed together. For example,
            // setAdapter alone (0x2) still hands over the list and item binding read above along
            // with the new adapter.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelObservableList, adapter,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Refresh and load-more commands are bound as a pair, so replacing the view model
            // replaces both at once.
            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchLl, viewModelSearchOnClickCommand, false);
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
