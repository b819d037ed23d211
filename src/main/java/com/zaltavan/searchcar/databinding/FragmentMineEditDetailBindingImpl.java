/*
 * Binds the edit-detail layout to a MineEditDetailViewModel: the view model is passed on to the
 * included toolbar binding, and the EditText shows viewModel.userValue while a text watcher writes
 * each edit back into that field. Setters and observable callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * pushes only the values whose bits are set. Text typed into the EditText comes back as a change
 * to userValue, so both directions meet in the same dirty-flag path.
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
import android.widget.LinearLayout;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.mine.MineEditDetailViewModel;

public class FragmentMineEditDetailBindingImpl extends FragmentMineEditDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root layout (index 0) includes layout_toolbar, and that binding is stored at index 2
        // of the four-slot bindings array.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // personInfoLL has no binding expression, so it is found by its id and stored at index 3.
        sViewsWithIds.put(R.id.personInfoLL, 3);
    }
    // views
    private final LinearLayout mboundView0;
    // listener
    private InverseBindingListener valuetETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the EditText's text changes and copies the text into viewModel.userValue. If
        // the view model or its field is null, nothing is written, so edits made before a view
        // model is set never reach the model.
        @Override
        public void onChange() {
            // Inverse of viewModel.userValue.get()
            //         is viewModel.userValue.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(valuetET);
            // localize variables for thread safety
            MineEditDetailViewModel viewModel = mViewModel;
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

                    // This set() fires the slot-1 registration made in executeBindings, which
                    // marks bit 0x2 and schedules a setText with the same string, so the round
                    // trip ends there.
                    viewModelUserValue.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentMineEditDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns four slots: 0 is the root LinearLayout,
        // 1 the EditText, 2 the toolbar binding and 3 personInfoLL.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMineEditDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are tracked: id 0 for the included toolbar binding and id 1
        // for viewModel.userValue, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutToolbarBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valuetET.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed, so only bit 0x8 is set. Masks 0xe and 0xc
                // both contain 0x8, so the first pass still reads every value and also installs
                // the watcher.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding keeps its own dirty flags, so it must be invalidated separately.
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
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than viewModel return false so the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((MineEditDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MineEditDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xe and 0xc but not 0x8. The next pass therefore re-reads and
            // re-registers userValue and hands the toolbar the new view model, but leaves the text
            // watcher alone.
            mDirtyFlags |= 0x4L;
        }
        // Fires the property change for viewModel, the id setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change (BR._all) on the toolbar binding marks bit 0x1; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserValue(ObservableField<String> ViewModelUserValue, int fieldId) {
        // ObservableField.set() notifies with BR._all, so every userValue change ends up here as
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
            // The snapshot and clear happen under the same lock the setters use, so a bit set
            // after this point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String viewModelUserValueGet = null;
        // localize variables for thread safety
        MineEditDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.userValue
        ObservableField<String> viewModelUserValue = null;

        // Mask 0xe covers userValue (0x2), viewModel (0x4) and the initial bind (0x8). Example:
        // typing sets only 0x2, and 0x2 & 0xe is nonzero, so the text is re-read, while 0x2 & 0xc
        // is 0, so the toolbar step is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelUserValue = viewModel.userValue;
            }

            // Points the slot-1 listener at the current userValue object and drops the old one.
            // With no view model this passes null, which only unregisters.
            updateRegistration(1, viewModelUserValue);

            if (viewModelUserValue != null) {
                // read viewModel.userValue.get()
                viewModelUserValueGet = viewModelUserValue.get();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            include.setToolbarViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The library's setText returns early when the EditText already holds equal text, so
            // writing back what was just typed does not replace it.
            TextViewBindingAdapter.setText(this.valuetET, viewModelUserValueGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on the initial bind; later passes keep the same
            // listener instance.
            TextViewBindingAdapter.setTextWatcher(this.valuetET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, valuetETandroidTextAttrChanged);
        }
        // Runs the toolbar's own pending bindings after this layout's. Bit 0x1 is tested by none
        // of the masks above, so toolbar changes are handled only by this call.
        executeBindingsOn(include);
    }
    // dirty flag bits: 0x1 include, 0x2 viewModel.userValue, 0x4 viewModel, 0x8 initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
