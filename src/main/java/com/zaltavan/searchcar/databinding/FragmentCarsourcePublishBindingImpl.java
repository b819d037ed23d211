/*
 * Binds the car source publish form: seven EditTexts show the fields of the CarSourceInput held in
 * viewModel.car. Edits flow back through one InverseBindingListener per EditText, which writes the
 * typed text into the matching field. The view model is also handed to the included toolbar
 * binding, and invalidation, pending state, lifecycle owner and execution are forwarded to that
 * binding. Setters and field callbacks OR bits into mDirtyFlags under the lock and request a
 * rebind. executeBindings then applies them, re-reading car when car, the view model or the
 * first-pass bit changed, and attaching the text watchers only on the first pass.
 */
package com.zaltavan.searchcar.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.ui.carsource.CarSourceInput;
import com.zaltavan.searchcar.ui.carsource.CarSourcePulishViewModel;

public class FragmentCarsourcePublishBindingImpl extends FragmentCarsourcePublishBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the EditTexts at 1 to 7, the toolbar include at 8, and the
        // id-only views at 9 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root (slot 0) includes layout_toolbar, whose binding object is stored in slot 8
        // rather than a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personInfoLL, 9);
        sViewsWithIds.put(R.id.gridLayout, 10);
        sViewsWithIds.put(R.id.fabuTV, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final EditText mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.brandName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            CarSourcePulishViewModel viewModel = mViewModel;
            // viewModel.car != null, then viewModel.car.get() != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car.get()
            CarSourceInput viewModelCarGet = null;
            // viewModel.car
            ObservableField<CarSourceInput> viewModelCar = null;



            // Each step of the chain is checked before it is dereferenced, so a view model without
            // a car, or a car field holding null, ends the listener quietly.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {


                    viewModelCarGet = viewModelCar.get();

                    viewModelCarJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarJavaLangObjectNull) {




                        viewModelCarGet.brandName = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same null chain as the brand listener, writing the second EditText's text into carType.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.carType
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel.car
            ObservableField<CarSourceInput> viewModelCar = null;
            // viewModel.car != null, then viewModel.car.get() != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel
            CarSourcePulishViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.car.get()
            CarSourceInput viewModelCarGet = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {


                    viewModelCarGet = viewModelCar.get();

                    viewModelCarJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarJavaLangObjectNull) {




                        viewModelCarGet.carType = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Writes the third EditText's text into price as the raw String, with no parsing, so empty or
     * non-numeric input is stored exactly as typed.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.price
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel, viewModel.car and viewModel.car.get() != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            ObservableField<CarSourceInput> viewModelCar = null;
            // viewModel
            CarSourcePulishViewModel viewModel = mViewModel;
            // viewModel.car.get()
            CarSourceInput viewModelCarGet = null;



            viewModelCarJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCarJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {


                    viewModelCarGet = viewModelCar.get();

                    viewModelCarJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarJavaLangObjectNull) {




                        viewModelCarGet.price = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Writes the fourth EditText's text into onLineYear, again as an unparsed String.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.onLineYear
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel, viewModel.car and viewModel.car.get() != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            ObservableField<CarSourceInput> viewModelCar = null;
            // viewModel
            CarSourcePulishViewModel viewModel = mViewModel;
            // viewModel.car.get()
            CarSourceInput viewModelCarGet = null;



            viewModelCarJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCarJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {


                    viewModelCarGet = viewModelCar.get();

                    viewModelCarJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarJavaLangObjectNull) {




                        viewModelCarGet.onLineYear = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Writes the fifth EditText's text into tableDistance, unparsed, under the same null chain.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.tableDistance
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel, viewModel.car and viewModel.car.get() != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            ObservableField<CarSourceInput> viewModelCar = null;
            // viewModel
            CarSourcePulishViewModel viewModel = mViewModel;
            // viewModel.car.get()
            CarSourceInput viewModelCarGet = null;



            viewModelCarJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCarJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {


                    viewModelCarGet = viewModelCar.get();

                    viewModelCarJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarJavaLangObjectNull) {




                        viewModelCarGet.tableDistance = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Writes the sixth EditText's text into boxType under the same null chain.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.boxType
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel
            CarSourcePulishViewModel viewModel = mViewModel;
            // viewModel, viewModel.car and viewModel.car.get() != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            ObservableField<CarSourceInput> viewModelCar = null;
            // viewModel.car.get()
            CarSourceInput viewModelCarGet = null;



            viewModelCarJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCarJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {


                    viewModelCarGet = viewModelCar.get();

                    viewModelCarJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarJavaLangObjectNull) {




                        viewModelCarGet.boxType = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Writes the seventh EditText's text into carAddress under the same null chain.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.carAddress
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel, viewModel.car and viewModel.car.get() != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car.get()
            CarSourceInput viewModelCarGet = null;
            // viewModel
            CarSourcePulishViewModel viewModel = mViewModel;
            // viewModel.car
            ObservableField<CarSourceInput> viewModelCar = null;



            viewModelCarJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCarJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {


                    viewModelCarGet = viewModelCar.get();

                    viewModelCarJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarJavaLangObjectNull) {




                        viewModelCarGet.carAddress = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };

    public FragmentCarsourcePublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes makes mapBindings put the toolbar's binding object in slot 8, which the
        // private constructor casts to LayoutToolbarBinding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCarsourcePublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the include and slot 1 is viewModel.car, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (TextView) bindings[11]
            , (GridLayout) bindings[10]
            , (LayoutToolbarBinding) bindings[8]
            , (LinearLayout) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to locate the root and the seven EditTexts are cleared once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Sets the first-pass bit and invalidates the toolbar, so the first executeBindings fills
        // every text, binds the toolbar and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies in both 0xe and 0xc and is the only bit that
                // gates the text watchers, so it forces a full pass.
                mDirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so its own bindings rerun when
        // executeBindingsOn(include) is called at the end of the next pass.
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
        // Pending if either this binding or the toolbar binding still has changes to apply.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel exists in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((CarSourcePulishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CarSourcePulishViewModel ViewModel) {
        // Bit 0x4 lies in both 0xe and 0xc, so a new view model re-reads car, refills all seven
        // texts and is passed to the toolbar. With null, all seven texts are set to null and the
        // toolbar receives null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding uses the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar binding and slot 1 is viewModel.car; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCar((ObservableField<CarSourceInput>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutToolbarBinding Include, int fieldId) {
        // Sets 0x1, which none of the masks in executeBindings test. A toolbar change therefore
        // only leads to executeBindingsOn(include) at the end of the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCar(ObservableField<CarSourceInput> ViewModelCar, int fieldId) {
        // A BR._all notification on car, such as a new CarSourceInput being set into it, sets 0x2.
        // That refills all seven texts (0x2 & 0xe is nonzero) but does not re-pass the view model
        // to the toolbar (0x2 & 0xc is zero).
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
            // The bits are copied and cleared under the setters' lock, so a change arriving during
            // this pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        CarSourcePulishViewModel viewModel = mViewModel;
        java.lang.String viewModelCarBrandName = null;
        java.lang.String viewModelCarCarType = null;
        java.lang.String viewModelCarBoxType = null;
        java.lang.String viewModelCarCarAddress = null;
        java.lang.String viewModelCarOnLineYear = null;
        java.lang.String viewModelCarPrice = null;
        ObservableField<CarSourceInput> viewModelCar = null;
        java.lang.String viewModelCarTableDistance = null;
        CarSourceInput viewModelCarGet = null;

        // 0xe covers car, the view model and the first pass; a toolbar-only change (0x1) skips
        // reading car.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.car
                    viewModelCar = viewModel.car;
                }
                // Re-points slot 1 at the current car field so that setting it triggers
                // onChangeViewModelCar. The inverse listeners write into the CarSourceInput
                // itself, not into this field, so their writes raise no callback here.
                updateRegistration(1, viewModelCar);


                if (viewModelCar != null) {
                    // read viewModel.car.get()
                    viewModelCarGet = viewModelCar.get();
                }


                // All seven strings come from the same CarSourceInput snapshot; if car or its
                // value is null, all seven stay null and the texts are cleared.
                if (viewModelCarGet != null) {
                    // read viewModel.car.brandName
                    viewModelCarBrandName = viewModelCarGet.brandName;
                    // read viewModel.car.carType
                    viewModelCarCarType = viewModelCarGet.carType;
                    // read viewModel.car.boxType
                    viewModelCarBoxType = viewModelCarGet.boxType;
                    // read viewModel.car.carAddress
                    viewModelCarCarAddress = viewModelCarGet.carAddress;
                    // read viewModel.car.onLineYear
                    viewModelCarOnLineYear = viewModelCarGet.onLineYear;
                    // read viewModel.car.price
                    viewModelCarPrice = viewModelCarGet.price;
                    // read viewModel.car.tableDistance
                    viewModelCarTableDistance = viewModelCarGet.tableDistance;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The toolbar receives this form's view model only when the view model or the
            // first-pass bit changed.
            this.include.setToolbarViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each EditText gets the same field its inverse listener writes: brand 1, type 2,
            // price 3, year 4, distance 5, box 6, address 7.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCarBrandName);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelCarCarType);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCarPrice);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCarOnLineYear);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelCarTableDistance);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelCarBoxType);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelCarCarAddress);
        }
        // Watchers are attached only once. On the first pass the texts above are set before any
        // watcher exists, so loading the initial values does not call the inverse listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        // Runs on every pass, whatever bits were set, so pending toolbar changes are applied in
        // the same pass as this binding's own.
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
