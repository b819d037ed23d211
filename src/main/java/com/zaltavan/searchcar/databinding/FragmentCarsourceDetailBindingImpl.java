/*
 * Binds a car-source detail screen to a CarSourceDetailViewModel. The constructor maps the view
 * tree into twelve slots, keeps the root and six text views, and forces a full rebind. Setting the
 * view model, or a change to its observable car field, sets bits in one dirty mask under the
 * object's lock. executeBindings takes and clears that mask, then reads the car's title, price,
 * online text, box type, distance and address into the six text views. The included toolbar
 * binding gets the view model, mirrors the lifecycle and invalidation calls, and runs its own
 * bindings after this one.
 */
package com.zaltavan.searchcar.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;

public class FragmentCarsourceDetailBindingImpl extends FragmentCarsourceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view at slot 0 includes the toolbar layout, whose binding lands in slot 7; the
        // count of 12 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {R.layout.layout_toolbar});
        // Views that have ids but no binding expressions get slots 8 to 11, so the base class can
        // expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.personInfoLL, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.rl, 10);
        sViewsWithIds.put(R.id.callIV, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentCarsourceDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a twelve-slot array with the views found by tag or
        // id; the private constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCarsourceDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can register: local field 0 is the
        // toolbar include and local field 1 is viewModel.car, the same as the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (com.zaltavan.searchcar.databinding.LayoutToolbarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.zaltavan.searchcar.view.preview.ImagesViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags are cleared once each view is captured, so the layout's binding tags do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links this binding to the root view, so a later bind lookup on the same view finds it.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because both masks tested in executeBindings (0xe and
                // 0xc) contain it, so every branch runs. The mask is replaced here, not or-ed.
                mDirtyFlags = 0x8L;
        }
        // The toolbar computes its own values, so it must be invalidated separately.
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
        // The binding still counts as pending while the include has work, even when this mask is
        // zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable but viewModel is rejected by returning false, so the
        // caller can tell the variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaltavan.searchcar.ui.carsource.CarSourceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zaltavan.searchcar.ui.carsource.CarSourceDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xe and 0xc, so a new view model re-reads the car texts and
            // also passes the model on to the toolbar.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. A true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zaltavan.searchcar.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCar((android.databinding.ObservableField<com.zaltavan.searchcar.ui.carsource.CarSource>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zaltavan.searchcar.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1. No mask in executeBindings covers 0x1;
        // the toolbar's own views are refreshed by executeBindingsOn at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCar(android.databinding.ObservableField<com.zaltavan.searchcar.ui.carsource.CarSource> ViewModelCar, int fieldId) {
        // Bit 0x2 lies in 0xe but not in 0xc, so a new car value refreshes the six texts without
        // passing the view model to the toolbar again.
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
        // The mask is copied and zeroed under the lock. A change that arrives during the pass sets
        // new bits and causes another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarBoxType = null;
        android.databinding.ObservableField<com.zaltavan.searchcar.ui.carsource.CarSource> viewModelCar = null;
        java.lang.String viewModelCarCarAddress = null;
        java.lang.String viewModelCarShowPrice = null;
        java.lang.String viewModelCarShowOnLine = null;
        com.zaltavan.searchcar.ui.carsource.CarSourceDetailViewModel viewModel = mViewModel;
        com.zaltavan.searchcar.ui.carsource.CarSource viewModelCarGet = null;
        java.lang.String viewModelCarTitle = null;
        java.lang.String viewModelCarShowTableDistance = null;

        // Example: after only setViewModel the mask is 0x4, and 0x4 & 0xe = 0x4, so this block
        // runs. After only a car change it is 0x2, and 0x2 & 0xe = 0x2.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.car
                    viewModelCar = viewModel.car;
                }
                // Moves the local field 1 listener to the current car field, or drops it when the
                // view model or car is null. A replaced view model's car then no longer triggers
                // rebinds.
                updateRegistration(1, viewModelCar);


                if (viewModelCar != null) {
                    // read viewModel.car.get()
                    viewModelCarGet = viewModelCar.get();
                }


                // When the view model, its car field or the car value is null, all six strings
                // stay null, and the setText calls below then clear the text views.
                if (viewModelCarGet != null) {
                    // read viewModel.car.get().boxType
                    viewModelCarBoxType = viewModelCarGet.boxType;
                    // read viewModel.car.get().getShowTableDistance()
                    viewModelCarShowTableDistance = viewModelCarGet.getShowTableDistance();
                    // read viewModel.car.get().carAddress
                    viewModelCarCarAddress = viewModelCarGet.carAddress;
                    // read viewModel.car.get().getShowPrice()
                    viewModelCarShowPrice = viewModelCarGet.getShowPrice();
                    // read viewModel.car.get().getShowOnLine()
                    viewModelCarShowOnLine = viewModelCarGet.getShowOnLine();
                    // read viewModel.car.get().getTitle()
                    viewModelCarTitle = viewModelCarGet.getTitle();
                }
        }
        // Runs only for a new view model (0x4) or a full invalidation (0x8); car changes skip this
        // hand-off.
        if ((dirtyFlags & 0xcL) != 0) {

                include.setToolbarViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCarTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCarShowPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCarShowOnLine);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCarBoxType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCarShowTableDistance);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCarCarAddress);
        }
        // Runs the toolbar's pending bindings after it has received the view model above.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): viewModel.car
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
