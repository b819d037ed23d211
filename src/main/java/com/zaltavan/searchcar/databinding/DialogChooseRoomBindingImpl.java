/*
 * Binds the room-choice dialog layout by mapping its root RelativeLayout and the rv_room
 * RecyclerView into a two-slot array. The list view is passed to the superclass field, and a
 * MyDialogViewModel variable is stored. Rebinds are tracked by a dirty-flag word, which
 * executeBindings resets without updating views.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.carsource.MyDialogViewModel;

public class DialogChooseRoomBindingImpl extends DialogChooseRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes, so the value passed to mapBindings is null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rv_room takes slot 1, because slot 0 is the root.
        sViewsWithIds.put(R.id.rv_room, 1);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Initialised with all bits set, so the binding reports pending work from construction.
     */
    private long mDirtyFlags = -1L;

    public DialogChooseRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogChooseRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0: no observables, in line with onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once the root's tag is cleared, setRootTag attaches this binding to the root.
        setRootTag(root);
        // Flags the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L replaces whatever flags were set, keeping hasPendingBindings true until the next
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Handles only BR.viewModel; a non-MyDialogViewModel value throws on the cast, and unknown
        // ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((MyDialogViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyDialogViewModel ViewModel) {
        // Assignment only; no dirty flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, each change is reported as unhandled.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy-and-clear is done under the lock so a concurrent invalidateAll is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
