/*
 * Keeps a search screen in step with a SearchCarFindViewModel. The keyword EditText mirrors
 * viewModel.keys in both directions. The RecyclerView shows observableList through the view
 * model's itemBinding and an optional adapter, and the refresh layout and search row fire the view
 * model's commands. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed, and every access to mDirtyFlags is synchronized on this.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.twinklingrefreshlayout.ViewAdapter;
import com.zaltavan.searchcar.ui.searchcar.SearchCarFindViewModel;
import com.zaltavan.searchcar.ui.searchcar.SearchCarItemViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FragmentSearchcarFindBindingImpl extends FragmentSearchcarFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go into slots 5 to 9 of the bindings
        // array.
        sViewsWithIds = new SparseIntArray();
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
    private InverseBindingListener findETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keys.get()
            //         is viewModel.keys.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(findET);
            // localize variables for thread safety
            // viewModel.keys
            android.databinding.ObservableField<java.lang.String> viewModelKeys = null;
            // viewModel
            com.zaltavan.searchcar.ui.searchcar.SearchCarFindViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // When there is no view model, or its keys field is null, the typed text is dropped
            // and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeys = viewModel.keys;

                boolean viewModelKeysJavaLangObjectNull = false;

                viewModelKeysJavaLangObjectNull = (viewModelKeys) != (null);
                if (viewModelKeysJavaLangObjectNull) {




                    viewModelKeys.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentSearchcarFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0, the four bound views at 1 to 4 and the id-only views at 5 to
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchcarFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields watched: keys as local id 0 and observableList
        // as id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[8]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[7]
            , (LabelsView) bindings[9]
            , (RecyclerView) bindings[4]
            , (TwinklingRefreshLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // The tags used to locate the bound views are cleared once those views are captured.
        this.findET.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerview.setTag(null);
        this.refreshLayout.setTag(null);
        this.searchLl.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; until it runs the views keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 falls inside every mask tested in
                // executeBindings, so it alone makes every view rebind. It is also the only bit
                // that installs the text watcher and the layout manager.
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
        // Any other id returns false so the caller knows the variable is not used by this layout.
        if (BR.adapter == variableId) {
            setAdapter((me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.zaltavan.searchcar.ui.searchcar.SearchCarFindViewModel) variable);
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
            // Among the view updates, 0x4 lies only in the 0x1e mask, so a new adapter only
            // re-sets the RecyclerView's adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zaltavan.searchcar.ui.searchcar.SearchCarFindViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1e and 0x18 masks, so a new view model re-reads keys, the
            // list, the item binding and all three commands.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings. Any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeys((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((android.databinding.ObservableList<com.zaltavan.searchcar.ui.searchcar.SearchCarItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeys(android.databinding.ObservableField<java.lang.String> ViewModelKeys, int fieldId) {
        // Only BR._all marks the field dirty; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(android.databinding.ObservableList<com.zaltavan.searchcar.ui.searchcar.SearchCarItemViewModel> ViewModelObservableList, int fieldId) {
        // Bit 0x2 feeds only the 0x1e branch, so a list change re-sets the RecyclerView adapter
        // and leaves the text and commands alone.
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
        // Flags are copied and cleared under the lock. A change that arrives mid-pass therefore
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeysGet = null;
        ObservableField<java.lang.String> viewModelKeys = null;
        SearchCarFindViewModel viewModel = mViewModel;
        ObservableList<SearchCarItemViewModel> viewModelObservableList = null;
        BindingCommand viewModelOnRefreshCommand = null;
        BindingCommand viewModelOnLoadMoreCommand = null;
        BindingCommand viewModelSearchOnClickCommand = null;
        ItemBinding<SearchCarItemViewModel> viewModelItemBinding = null;
        BindingRecyclerViewAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: typing sets keys, which sets only 0x1. Since 0x1 & 0x19 is nonzero, keys is
            // re-read and pushed into the EditText. Since 0x1 & 0x1e and 0x1 & 0x18 are zero, the
            // list and commands are untouched.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.keys
                    viewModelKeys = viewModel.keys;
                }
                // Registration runs even when keys is null, so the watch moves off any previous
                // keys field. Only the current view model's field then reaches
                // onChangeViewModelKeys.
                updateRegistration(0, viewModelKeys);

                if (viewModelKeys != null) {
                    // read viewModel.keys.get()
                    viewModelKeysGet = viewModelKeys.get();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.observableList
                    viewModelObservableList = viewModel.observableList;
                }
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
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // If the view model or keys is null, null is passed as the text.
            TextViewBindingAdapter.setText(this.findET, viewModelKeysGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on full invalidation. The watcher sends edits through
            // findETandroidTextAttrChanged back into viewModel.keys.
            TextViewBindingAdapter.setTextWatcher(this.findET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, findETandroidTextAttrChanged);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerview, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // The item binding and list stay null without a view model, and adapter stays null
            // unless setAdapter supplied one.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerview, viewModelItemBinding, viewModelObservableList, adapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both commands, and the click command below, are null when no view model is set.
            ViewAdapter.onRefreshAndLoadMoreCommand(this.refreshLayout, viewModelOnRefreshCommand, viewModelOnLoadMoreCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.searchLl, viewModelSearchOnClickCommand, false);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keys
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): adapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
