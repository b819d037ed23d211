/*
 * Binds the feedback layout to a MineFeedbackViewModel in three ways: the view model goes to the
 * included toolbar, viewModel.userValue is shown in an id-less EditText and written back from it,
 * and viewModel.feedbakOnClickCommand is attached to an ImageView as its click command. State
 * changes only set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, reads just
 * the view-model fields they call for and applies only the affected bindings, finishing with the
 * toolbar's own pass.
 */
package com.zaltavan.searchcar.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MineFeedbackViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class FragmentMineFeedbackBindingImpl extends FragmentMineFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 the EditText, 2 the ImageView, 3 the toolbar
        // binding from layout_toolbar and 4 personInfoLL, found by its id.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personInfoLL, 4);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * The base class has no public fields for the EditText and ImageView, so these private fields
     * are the only references to them.
     */
    private final EditText mboundView1;
    private final ImageView mboundView2;
    // listener
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Two-way write-back for mboundView1: its current text becomes viewModel.userValue, and
        // the step is skipped when the view model or userValue is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.userValue.get()
            //         is viewModel.userValue.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            MineFeedbackViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userValue != null
            boolean viewModelUserValueJavaLangObjectNull = false;
            // viewModel.userValue
            ObservableField<String> viewModelUserValue = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserValue = viewModel.userValue;

                viewModelUserValueJavaLangObjectNull = (viewModelUserValue) != (null);
                if (viewModelUserValueJavaLangObjectNull) {

                    // This set() fires the slot-1 registration, which marks bit 0x2 and leads to a
                    // setText with the same string.
                    viewModelUserValue.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentMineFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMineFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2: slot 0 is the toolbar binding and slot 1 is
        // viewModel.userValue. The click command has no slot, so a new command assigned on the
        // view model is picked up only when setViewModel or invalidateAll runs again.
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but 0x8 lies in masks 0xe, 0xc and 0x8, so the first pass wires
                // the text, command, toolbar and watcher.
                mDirtyFlags = 0x8L;
        }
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
        // A rebind is pending if either this binding or the toolbar still has dirty bits.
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
            setViewModel((MineFeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MineFeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so the owner must be set on it as
        // well.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUserValue((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserValue(ObservableField<String> ViewModelUserValue, int fieldId) {
        // Each ObservableField.set() notifies with BR._all, so every userValue change ends here as
        // bit 0x2.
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
            dirtyFlags = mDirtyFlags;
            // Reads and clears under the lock; bits set by a setter after this point cause another
            // pass.
            mDirtyFlags = 0;
        }
        // field declarations
        String viewModelUserValueGet = null;
        // localize variables for thread safety
        MineFeedbackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.feedbakOnClickCommand
        BindingCommand viewModelFeedbakOnClickCommand = null;
        // viewModel.userValue
        ObservableField<String> viewModelUserValue = null;

        if ((dirtyFlags & 0xeL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // The command is read only for a new view model or the first pass. Example: typing
            // gives dirtyFlags 0x2, and 0x2 & 0xc is 0, so the command stays null here and the 0xc
            // block below, which would apply it, is skipped as well.
            if ((dirtyFlags & 0xcL) != 0 && viewModelJavaLangObjectNull) {
                viewModelFeedbakOnClickCommand = viewModel.feedbakOnClickCommand;
            }
            if (viewModelJavaLangObjectNull) {
                viewModelUserValue = viewModel.userValue;
            }

            // Points slot 1 at the view model's current userValue; with no view model this passes
            // null and removes the listener.
            updateRegistration(1, viewModelUserValue);

            if (viewModelUserValue != null) {
                // read viewModel.userValue.get()
                viewModelUserValueGet = viewModelUserValue.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            include.setToolbarViewModel(viewModel);
            // Passes the view model's command to the image view; with a null view model the
            // command passed is null.
            ViewAdapter.onClickCommand(this.mboundView2, viewModelFeedbakOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelUserValueGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on the initial bind; the same listener instance is reused afterwards.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        // Toolbar bindings run last, using its own flags. Bit 0x1 is in none of the masks above,
        // so setting it only causes a pass that reaches this call.
        executeBindingsOn(include);
    }
    // dirty flag bits: 0x1 include, 0x2 viewModel.userValue, 0x4 viewModel, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
