/*
 * Pushes a MyBaseViewModel's observable title, right text, right-icon visibility and right-text
 * visibility, plus three click commands, onto the five toolbar views. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and re-reads only the values whose bits are set. Bits 0–3 stand for the four
 * observables, tracked under local field ids 0–3 through updateRegistration; bit 4 marks a newly
 * set view model and bit 5 a full invalidation. After its initializer, every read and write of
 * mDirtyFlags sits inside synchronized(this), so bits set from other threads are not lost.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zaltavan.searchcar.BR;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    /**
     * Both stay null because the layout includes no other layouts and needs no views found only by
     * id; they are passed to mapBindings as they are.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutToolbarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 slots, one per bound view, and the private constructor
        // unpacks the resulting array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions: 0 is the Toolbar, 1 the back icon, 2 the title, 3 the right text, 4 the
        // right icon. The 4 passed up is the number of tracked observables, matching local ids 0–3
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags are reset to null once mapBindings has used them to place each view in the
        // bindings array.
        this.ivBack.setTag(null);
        this.ivRightIcon.setTag(null);
        this.toolbar.setTag(null);
        this.tvRightText.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings push every value, even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 5 (0x20) is part of every mask tested in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit waits for executeBindings, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than toolbarViewModel; a value of the wrong type fails
        // with a ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.toolbarViewModel == variableId) {
            setToolbarViewModel((com.zaltavan.searchcar.base.MyBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.zaltavan.searchcar.base.MyBaseViewModel ToolbarViewModel) {
        // The field is stored before the bit is set, so the rebind reads the new model. Bit 4
        // (0x10) is in every mask, so all values and commands are re-read and all four
        // registrations move to the new model's observables.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on toolbarViewModel, the id setVariable accepts.
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings gave to updateRegistration. Each
        // case sets the matching dirty bit, and the return value reports whether a bit was set; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelTitleText((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelRightIconVisibleObservable((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelRightTextVisibleObservable((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelRightText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that the whole observable changed
    private boolean onChangeToolbarViewModelTitleText(android.databinding.ObservableField<String> ToolbarViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightIconVisibleObservable(android.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightTextVisibleObservable(android.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelRightText(android.databinding.ObservableField<String> ToolbarViewModelRightText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a change arriving while
        // the views are updated sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep null or 0 whenever the view model or one of its observables is null,
        // and those defaults are what get pushed to the views.
        java.lang.String toolbarViewModelTitleTextGet = null;
        int toolbarViewModelRightIconVisibleObservableGet = 0;
        android.databinding.ObservableInt toolbarViewModelRightIconVisibleObservable = null;
        int toolbarViewModelRightTextVisibleObservableGet = 0;
        android.databinding.ObservableInt toolbarViewModelRightTextVisibleObservable = null;
        com.zaltavan.searchcar.base.MyBaseViewModel toolbarViewModel = mToolbarViewModel;
        android.databinding.ObservableField<String> toolbarViewModelTitleText = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightTextOnClick = null;
        java.lang.String toolbarViewModelRightTextGet = null;
        android.databinding.ObservableField<String> toolbarViewModelRightText = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelRightIconOnClick = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand toolbarViewModelBackOnClick = null;

        // 0x3f covers all six bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only titleText fired, dirtyFlags is 0x1. 0x1 & 0x31 is non-zero, so the
            // title is re-read, while 0x1 & 0x32, 0x34, 0x38 and 0x30 are all zero, so the other
            // reads and view updates are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (toolbarViewModel != null) {
                            // read toolbarViewModel.titleText
                            toolbarViewModelTitleText = toolbarViewModel.titleText;
                        }
                        // Points the listener for local id 0 at the observable just read, which is
                        // how later titleText changes reach onFieldChange case 0. Ids 1–3 below
                        // follow the same pattern.
                        updateRegistration(0, toolbarViewModelTitleText);


                        if (toolbarViewModelTitleText != null) {
                            // read toolbarViewModel.titleText.get()
                            toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                        if (toolbarViewModel != null) {
                            // read toolbarViewModel.rightIconVisibleObservable
                            toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                        }
                        updateRegistration(1, toolbarViewModelRightIconVisibleObservable);


                        if (toolbarViewModelRightIconVisibleObservable != null) {
                            // read toolbarViewModel.rightIconVisibleObservable.get()
                            toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                        if (toolbarViewModel != null) {
                            // read toolbarViewModel.rightTextVisibleObservable
                            toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                        }
                        updateRegistration(2, toolbarViewModelRightTextVisibleObservable);


                        if (toolbarViewModelRightTextVisibleObservable != null) {
                            // read toolbarViewModel.rightTextVisibleObservable.get()
                            toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                        }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                        if (toolbarViewModel != null) {
                            // read toolbarViewModel.rightText
                            toolbarViewModelRightText = toolbarViewModel.rightText;
                        }
                        updateRegistration(3, toolbarViewModelRightText);


                        if (toolbarViewModelRightText != null) {
                            // read toolbarViewModel.rightText.get()
                            toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                        }
            }
            // The commands are plain fields, not observables, so they are read only on bit 4 or 5.
            // Replacing a command on the same model is not picked up until setToolbarViewModel or
            // invalidateAll runs.
            if ((dirtyFlags & 0x30L) != 0) {

                        if (toolbarViewModel != null) {
                            // read toolbarViewModel.rightTextOnClick
                            toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                            // read toolbarViewModel.rightIconOnClick
                            toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
                            // read toolbarViewModel.backOnClick
                            toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        }
            }
        }
        // Uses the same 0x30 mask as the read above, so a click binding is never applied with a
        // command that was not just read.
        if ((dirtyFlags & 0x30L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBack, toolbarViewModelBackOnClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRightIcon, toolbarViewModelRightIconOnClick, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRightText, toolbarViewModelRightTextOnClick, false);
        }
        // With a null view model or observable the value stays 0, which is View.VISIBLE, so the
        // right icon is shown; the right text's visibility below behaves the same way.
        if ((dirtyFlags & 0x32L) != 0) {

            this.ivRightIcon.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightText, toolbarViewModelRightTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvRightText.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, toolbarViewModelTitleTextGet);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x20
     * before any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.titleText
        flag 1 (0x2L): toolbarViewModel.rightIconVisibleObservable
        flag 2 (0x4L): toolbarViewModel.rightTextVisibleObservable
        flag 3 (0x8L): toolbarViewModel.rightText
        flag 4 (0x10L): toolbarViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
