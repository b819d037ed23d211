/*
 * Keeps the profile edit views in step with a MineEditViewModel through a four-bit dirty mask.
 * Setters and field callbacks set bits; executeBindings takes and clears the mask under the lock,
 * then rebinds only the view groups whose bits are set. Two things are observed: the included
 * toolbar binding as local field 0, and viewModel.user as local field 1. Invalidation, the pending
 * check, the lifecycle owner and execution are all forwarded to the toolbar binding, so the two
 * refresh together.
 */
package com.zaltavan.searchcar.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.mine.MineEditViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Profile edit binding: the rows show the fields of viewModel.user and run the row commands on a
 * click; the head image row (headLL) is handled by the fragment; the toolbar include gets the view
 * model.
 */
public class FragmentMineEditBindingImpl extends FragmentMineEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 root, 1 head image, 2 to 11 the five rows and their values, 12 the
        // agreement row, 13 the feedback row, 14 the toolbar include, 15 personInfoLL, 16 headLL.
        sIncludes = new IncludedLayouts(17);
        // Index 0 is the root view that contains the include; its binding is stored in slot 14
        // instead of a View.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {14},
            new int[] {R.layout.layout_toolbar});
        // Views that have ids but no expressions get their own slots so the base class can expose
        // them as headLL and personInfoLL.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personInfoLL, 15);
        sViewsWithIds.put(R.id.headLL, 16);
    }
    // views
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    /**
     * The LinearLayouts at even slots 2 to 10 are clickable rows, each with a command. The
     * TextView in the next slot shows that row's value from the user.
     */
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    private final TextView mboundView7;
    private final LinearLayout mboundView8;
    private final TextView mboundView9;
    private final LinearLayout mboundView10;
    private final TextView mboundView11;
    /**
     * Slots 12 and 13 carry only a click command and show no user value.
     */
    private final LinearLayout mboundView12;
    private final LinearLayout mboundView13;

    public FragmentMineEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and places each tagged view, include or
        // id-listed view into a 17-entry array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the include and 1 is viewModel.user, matching onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[16]
            , (LayoutToolbarBinding) bindings[14]
            , (LinearLayout) bindings[15]
            );
        // setTag(null) clears the marker tags that mapBindings used to locate the view, so the
        // view's tag is free again.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        // Stores this binding on the root so the library can find it from that view later.
        setRootTag(root);
        // Sets the initial bit and schedules the first executeBindings, which reads the commands,
        // the user and the toolbar in one pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial bit; every mask used in executeBindings contains it.
                mDirtyFlags = 0x8L;
        }
        // A full refresh also resets the toolbar binding; otherwise its views would keep stale
        // values.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, since executeBindings runs
        // it too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted.
        if (BR.viewModel == variableId) {
            // A non-null variable of another type throws ClassCastException here rather than
            // returning false.
            setViewModel((MineEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MineEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks used below, 0xc and 0xe, so a new view model rereads the
            // commands and the user values.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the number under which the object was registered: 0 for the include, 1
        // for the user field passed to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUser((ObservableField<UserEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) counts. 0x1 is in neither mask below, so it leads
        // only to a pass that ends in executeBindingsOn(include).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed; other field ids return false
            // and schedule nothing.
            return true;
        }
        return false;
    }
    /**
     * A new user object sets 0x2, which only refreshes the row values and the head image, not the
     * toolbar or the commands.
     */
    private boolean onChangeViewModelUser(ObservableField<UserEntity> ViewModelUser, int fieldId) {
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
            // Taking and zeroing the mask in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String viewModelUserHeadIcon = null;
        String viewModelUserNickName = null;
        String viewModelUserStoreName = null;
        String viewModelUserAddress = null;
        String viewModelUserCarMarket = null;
        String viewModelUserMobile = null;
        UserEntity viewModelUserGet = null;
        // viewModel.user
        ObservableField<UserEntity> viewModelUser = null;
        BindingCommand viewModelNikcNameOnClickCommand = null;
        BindingCommand viewModelCheHangOnClickCommand = null;
        BindingCommand viewModelCityOnClickCommand = null;
        BindingCommand viewModelMarketOnClickCommand = null;
        BindingCommand viewModelPhoneOnClickCommand = null;
        BindingCommand viewModelPCommand = null;
        BindingCommand viewModelFeedbakOnClickCommand = null;
        // localize variables for thread safety
        MineEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // 0xe is the user, view model and initial bits. For example, after a user change alone the
        // mask is 0x2: 0x2 & 0xe = 0x2, so the values are reread, while 0x2 & 0xc = 0, so the
        // commands are skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            // Computed once and reused for both the command reads and the user read.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The commands are read only when the view model itself changed (0x4) or on the first
            // bind; a user change alone leaves them null, and the 0xc block that uses them does
            // not run then.
            if ((dirtyFlags & 0xcL) != 0 && viewModelJavaLangObjectNull) {
                viewModelNikcNameOnClickCommand = viewModel.nikcNameOnClickCommand;
                viewModelCheHangOnClickCommand = viewModel.cheHangOnClickCommand;
                viewModelCityOnClickCommand = viewModel.cityOnClickCommand;
                viewModelMarketOnClickCommand = viewModel.marketOnClickCommand;
                viewModelPhoneOnClickCommand = viewModel.phoneOnClickCommand;
                // PCommand is bound to the slot 12 row.
                viewModelPCommand = viewModel.PCommand;
                viewModelFeedbakOnClickCommand = viewModel.feedbakOnClickCommand;
            }
            // The user field is reread on every pass of this block, including a user-only change,
            // so the registration below always follows the current field object.
            if (viewModelJavaLangObjectNull) {
                viewModelUser = viewModel.user;
            }

            // Re-registers field 1 on the current user field, or clears it when null.
            updateRegistration(1, viewModelUser);

            // A null view model, a null user field or a null get() leaves every string null, and
            // the rows are then set to that null text.
            if (viewModelUser != null) {
                // read viewModel.user.get()
                viewModelUserGet = viewModelUser.get();
            }

            if (viewModelUserGet != null) {
                viewModelUserHeadIcon = viewModelUserGet.headIcon;
                viewModelUserNickName = viewModelUserGet.nickName;
                viewModelUserStoreName = viewModelUserGet.storeName;
                viewModelUserAddress = viewModelUserGet.address;
                viewModelUserCarMarket = viewModelUserGet.carMarket;
                viewModelUserMobile = viewModelUserGet.mobile;
            }
        }
        // 0xc is the view model and initial bits; a user change alone does not rebind the toolbar
        // or the click handlers.
        if ((dirtyFlags & 0xcL) != 0) {
            // The toolbar's toolbarViewModel becomes this same view model, so its title, right
            // text and back command come from it.
            include.setToolbarViewModel(viewModel);
            // With a null view model each row receives a null command.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelNikcNameOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView4, viewModelCheHangOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView6, viewModelCityOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView8, viewModelMarketOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView10, viewModelPhoneOnClickCommand, false);
            ViewAdapter.onClickCommand(this.mboundView12, viewModelPCommand, false);
            ViewAdapter.onClickCommand(this.mboundView13, viewModelFeedbakOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // R.mipmap.ic_launcher is passed as the placeholder argument for the head image.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter.setImageUri(this.mboundView1, viewModelUserHeadIcon, R.mipmap.ic_launcher);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNickName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelUserStoreName);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelUserAddress);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelUserCarMarket);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelUserMobile);
        }
        // Runs the toolbar's pending bindings at the end of every pass, including a pass caused
        // only by the 0x1 include bit.
        executeBindingsOn(include);
    }
    // dirty flag bits: 0x1 include, 0x2 viewModel.user, 0x4 viewModel, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
