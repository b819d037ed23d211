/*
 * Connects the find-list layout to a CarSourceFindListViewModel and an optional RecyclerView
 * adapter, with two-way binding for the search text. Each setter and each observed change sets a
 * bit in one dirty mask. executeBindings takes and clears the mask, then by bit tests re-reads the
 * search keys, the item list with its item binding, and three commands. It pushes them to the
 * EditText, RecyclerView, refresh layout and search row. Typed text flows back through an inverse
 * listener into viewModel.keys. The text watcher and linear layout manager are attached only on a
 * full invalidation.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;

public class FragmentCarsourceFindListBindingImpl extends FragmentCarsourceFindListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 5 to 9 hold views that have ids but no expressions;
        // slots 0 to 4 hold the tagged views that carry expressions.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelTV, 5);
        sViewsWithIds.put(R.id.dataLL, 6);
        sViewsWithIds.put(R.id.historyLL, 7);
        sViewsWithIds.put(R.id.delHistoryIV, 8);
        sViewsWithIds.put(R.id.labels, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener findETandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keys.get()
            //         is viewModel.keys.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(findET);
            // localize variables for thread safety
            // viewModel.keys != null
            boolean viewModelKeysJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.keys
            android.databinding.ObservableField<java.lang.String> viewModelKeys = null;
            // viewModel
            com.zaltavan.searchcar.ui.carsource.CarSourceFindListViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.keys
                viewModelKeys = viewModel.keys;
                // read viewModel.keys != null
                viewModelKeysJavaLangObjectNull = (viewModelKeys) != (null);
                if (viewModelKeysJavaLangObjectNull) {




                    // read viewModel.keys.set((java.lang.String) callbackArg_0)
                    viewModelKeys.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCarsourceFindListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, matching the highest slot index, 9, used for labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCarsourceFindListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observables can be registered: local field 0 is viewModel.keys and local field 1 is
        // viewModel.observableList.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.donkingliang.labels.LabelsView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Only the views with binding expressions had binding tags, so only those are cleared.
        this.findET.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask executeBindings tests (0x1f, 0x19, 0x1e, 0x18 and
                // 0x10). So a full invalidation runs every branch, including the one that attaches
                // the text watcher.
                mDirtyFlags = 0x10L;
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
        // Any id other than adapter or viewModel returns false, telling the caller the variable
        // was not set.
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltavan.searchcar.ui.carsource.CarSourceFindListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 appears only in 0x1f and 0x1e, so a new adapter re-runs only the
            // RecyclerView adapter setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltavan.searchcar.ui.carsource.CarSourceFindListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in 0x1f, 0x19, 0x1e and 0x18 but not in the 0x10-only test. A new view
            // model rebinds the text, the list and the commands without attaching the watcher
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeys((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((android.databinding.ObservableList<com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeys(android.databinding.ObservableField<java.lang.String> ViewModelKeys, int fieldId) {
        // Bit 0x1 lies only in 0x1f and 0x19, so a keys change refreshes just the EditText text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(android.databinding.ObservableList<com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel> ViewModelObservableList, int fieldId) {
        // Bit 0x2 lies in 0x1e, so a list change runs the adapter setup again with the current
        // list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock; bits set during the pass lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter adapter = mAdapter;
        java.lang.String viewModelKeysGet = null;
        android.databinding.ObservableList viewModelObservableList = null;
        android.databinding.ObservableField<java.lang.String> viewModelKeys = null;
        com.zaltavan.searchcar.ui.carsource.CarSourceFindListViewModel viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRefreshCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelSearchOnClickCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLoadMoreCommand = null;

        // Example: after setViewModel alone the mask is 0x8. It passes the 0x19, 0x1e and 0x18
        // tests but fails 0x10, so the watcher and layout manager are not touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keys
                        viewModelKeys = viewModel.keys;
                    }
                    // Moves local field 0's listener to the current keys field, or drops it when
                    // there is no view model or keys.
                    updateRegistration(0, viewModelKeys);


                    if (viewModelKeys != null) {
                        // read viewModel.keys.get()
                        viewModelKeysGet = viewModelKeys.get();
                    }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                    }
                    // Only the list is observed. itemBinding is read on each pass but its changes
                    // are not registered.
                    updateRegistration(1, viewModelObservableList);
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRefreshCommand
                        viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                        // read viewModel.onLoadMoreCommand
                        viewModelOnLoadMoreCommand = viewModel.onLoadMoreCommand;
                        // read viewModel.searchOnClickCommand
                        viewModelSearchOnClickCommand = viewModel.searchOnClickCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null keys value, or no view model, clears the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.findET, viewModelKeysGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Reached only through invalidateAll. The watcher carries the inverse listener that
            // writes typed text back into viewModel.keys, and the list gets a linear layout
            // manager.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.findET, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, findETandroidTextAttrChanged);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerview, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The item binding, list and bound adapter are passed together. Without a view model,
            // both the item binding and the list are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelObservableList, adapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Wires pull-to-refresh and load-more to the view model's two commands and the search
            // row's click to searchOnClickCommand. All three are null when there is no view model.
            com.zaltavan.searchcar.twinklingrefreshlayout.ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchLl, viewModelSearchOnClickCommand, false);
        }
    }
}
