package com.zaltavan.searchcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.mine.MineViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Profile tab binding: the header (personInfoLL) shows viewModel.user and opens the edit screen on
 * a click; the tabs and the pager are only exposed, the fragment fills them.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 personInfoLL, 2 head image, 3 to 6 the header texts, then the
        // id-only views 7 tablayout and 8 viewPager.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that carry only an id and no expression are found by id and get these fixed slots.
        sViewsWithIds.put(R.id.tablayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 must equal the number of slots (0 to 8), or the casts below index past the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: 0 is viewModel.user.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (TabLayout) bindings[7]
            , (ViewPager) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the layout's binding tag now that the view is mapped into its slot.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.personInfoLL.setTag(null);
        // This ties the binding to the root, so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // This schedules the first full bind; the views stay empty until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit; both masks in executeBindings contain it.
                mDirtyFlags = 0x4L;
        }
        // The bind is only scheduled here, not run; executePendingBindings forces it.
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
        // Anything but adapter and viewModel returns false.
        if (BR.adapter == variableId) {
            // A variable of the wrong type fails here with a ClassCastException.
            setAdapter((BindingRecyclerViewAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No view of this layout reads the adapter, so it is only kept and nothing is rebound.
     */
    @Override
    public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass reread the user, the header values and the click command.
            mDirtyFlags |= 0x2L;
        }
        // This tells listeners on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with viewModel.user, so this cast holds.
                return onChangeViewModelUser((ObservableField<UserEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(ObservableField<UserEntity> ViewModelUser, int fieldId) {
        // A new user object (fieldId 0) marks the header dirty; fields changed in place are not
        // seen.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change that arrives during the pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String viewModelUserHeadIcon = null;
        String viewModelUserNickName = null;
        String viewModelUserStoreName = null;
        String viewModelUserAddress = null;
        String viewModelUserMobile = null;
        UserEntity viewModelUserGet = null;
        ObservableField<UserEntity> viewModelUser = null;
        BindingCommand viewModelSearchOnClickCommand = null;
        // localize variables for thread safety
        MineViewModel viewModel = mViewModel;

        // 0x7 covers every bit: any change rereads the user.
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model every value below stays null, so all header texts are set to
            // null.
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.user;
            }
            // Registers on the current user field, or drops the old registration when null.
            updateRegistration(0, viewModelUser);

            if (viewModelUser != null) {
                // read viewModel.user.get()
                viewModelUserGet = viewModelUser.get();
            }

            // A null user also leaves every text null.
            if (viewModelUserGet != null) {
                viewModelUserHeadIcon = viewModelUserGet.headIcon;
                viewModelUserNickName = viewModelUserGet.nickName;
                viewModelUserStoreName = viewModelUserGet.storeName;
                viewModelUserAddress = viewModelUserGet.address;
                viewModelUserMobile = viewModelUserGet.mobile;
            }
            // The command is a plain field: read only when the view model changed or on the
            // first bind.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.searchOnClickCommand
                viewModelSearchOnClickCommand = viewModel.searchOnClickCommand;
            }
        }
        // A user change alone (0x1) skips this, so the click listener is only set again when the
        // view model changes or on the first bind.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(this.personInfoLL, viewModelSearchOnClickCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The launcher icon is passed as the fallback image resource.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView2, viewModelUserHeadIcon, R.mipmap.ic_launcher);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickName);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelUserStoreName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelUserAddress);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelUserMobile);
        }
    }
    // dirty flag bits: 0x1 viewModel.user, 0x2 viewModel, 0x4 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
