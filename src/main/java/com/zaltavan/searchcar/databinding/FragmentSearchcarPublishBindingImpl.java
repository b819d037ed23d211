/*
 * Keeps a form of eight EditText fields, a clickable TextView and an included toolbar in step with
 * a SearchCarpulishViewModel. Setting the view model, or a change to its car ObservableField, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then reads the current
 * SearchCarEntity and pushes its minYear, maxYear, brandName, carType, carColour, minPrice,
 * maxPrice and remark into the fields. Text the user types flows back through one
 * InverseBindingListener per field, which writes straight into the same entity. The toolbar
 * binding shares the view model, the lifecycle owner and the pending-work state, and is bound
 * after this layout's own views in each pass.
 */
package com.zaltavan.searchcar.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltavan.searchcar.BR;
import com.zaltavan.searchcar.R;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.ui.searchcar.SearchCarpulishViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * The dirty bits are: 0x1 when the included toolbar binding changed, 0x2 when viewModel.car raised
 * a change, 0x4 when a new view model was set, and 0x8 for a full rebind from invalidateAll.
 * executeBindings tests these bits against masks to decide which views to touch.
 */
public class FragmentSearchcarPublishBindingImpl extends FragmentSearchcarPublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots. Indices 0 to 9 are the tagged views, 10 holds the included
        // toolbar binding, and 11 holds the personInfoLL view, which has an id but no binding
        // expression.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar layout is included inside the root (slot 0), and its binding is stored at
        // slot 10, which the constructor hands to the base class as include.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {10}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        // personInfoLL is found by its id and placed at slot 11, so the constructor can pass it to
        // the base class.
        sViewsWithIds.put(R.id.personInfoLL, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * This TextView's click runs viewModel.feedbakOnClickCommand. It is rebound only when the view
     * model itself is replaced or everything is invalidated, not when car changes.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.minYear
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        // Only minYear is written here; every other entity field keeps its value.
                        viewModelCarGet.minYear = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Follows the same null-checked chain as the minYear listener, writing the text of mboundView2
     * into maxYear.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.maxYear
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        viewModelCarGet.maxYear = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain, writing the text of mboundView3 into brandName.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.brandName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        viewModelCarGet.brandName = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain, writing the text of mboundView4 into carType.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.carType
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        viewModelCarGet.carType = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain, writing the text of mboundView5 into carColour.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.carColour
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        viewModelCarGet.carColour = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain, writing the text of mboundView6 into minPrice. The value is stored
     * as the raw String with no number parsing, so letters or an empty field are kept exactly as
     * typed.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.minPrice
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        viewModelCarGet.minPrice = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain, writing the text of mboundView7 into maxPrice, again as an unparsed
     * String.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.maxPrice
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        viewModelCarGet.maxPrice = callbackArg_0;
                    }
                }
            }
        }
    };
    /**
     * Follows the same chain, writing the text of mboundView8 into remark.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.car.remark
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SearchCarpulishViewModel viewModel = mViewModel;
            // viewModel.car != null
            boolean viewModelCarJavaLangObjectNull = false;
            // viewModel.car
            android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
            // viewModel.car.get()
            SearchCarEntity viewModelCarGet = null;
            // viewModel.car.get() != null
            boolean viewModelCarGetJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCar = viewModel.car;

                viewModelCarJavaLangObjectNull = (viewModelCar) != (null);
                if (viewModelCarJavaLangObjectNull) {




                    viewModelCarGet = viewModelCar.get();

                    viewModelCarGetJavaLangObjectNull = (viewModelCarGet) != (null);
                    if (viewModelCarGetJavaLangObjectNull) {




                        viewModelCarGet.remark = callbackArg_0;
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 12-slot array from the layout's tags,
     * the include table and the id table set up above.
     */
    public FragmentSearchcarPublishBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * super receives 2 as the count of observed local fields: the toolbar binding at id 0 and
     * viewModel.car at id 1. It also receives the toolbar binding from slot 10 and personInfoLL
     * from slot 11.
     */
    private FragmentSearchcarPublishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.zaltavan.searchcar.databinding.LayoutToolbarBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view leaves every bound view with no
        // tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, which is how a later bind() on that view finds the
        // same binding.
        setRootTag(root);
        // Schedules the first full binding. Until it runs, the EditTexts show no model data and
        // have no text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it is enough, because 0x8 is part of every mask
                // executeBindings tests (0xe, 0xc and 0x8). The include is invalidated too, so
                // both layouts rebind together.
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit set, or if the toolbar
            // binding has pending work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.zaltavan.searchcar.ui.searchcar.SearchCarpulishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 0x4, which selects both the text block (mask 0xe) and the
     * toolbar/click block (mask 0xc), but not the text-watcher block (0x8). A null view model
     * clears all eight fields to null text on the next rebind.
     */
    public void setViewModel(@Nullable com.zaltavan.searchcar.ui.searchcar.SearchCarpulishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding's bindable viewModel property hear about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to the toolbar binding, so both layouts observe under
        // the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change callbacks by local field id: 0 is the toolbar binding and 1 is
        // viewModel.car, which is registered in executeBindings. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.zaltavan.searchcar.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCar((android.databinding.ObservableField<SearchCarEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.zaltavan.searchcar.databinding.LayoutToolbarBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1; any other property id returns false. Bit
        // 0x1 matches no mask in executeBindings, so it only marks this binding as pending until
        // the include runs its own bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCar(android.databinding.ObservableField<SearchCarEntity> ViewModelCar, int fieldId) {
        // A whole-object change on car, as when a new entity is set on it, sets 0x2. That bit
        // selects only the text block (mask 0xe), so the toolbar and click command are left alone.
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarMaxYear = null;
        java.lang.String viewModelCarCarColour = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelFeedbakOnClickCommand = null;
        java.lang.String viewModelCarMaxPrice = null;
        com.zaltavan.searchcar.entity.SearchCarEntity viewModelCarGet = null;
        java.lang.String viewModelCarMinPrice = null;
        android.databinding.ObservableField<SearchCarEntity> viewModelCar = null;
        com.zaltavan.searchcar.ui.searchcar.SearchCarpulishViewModel viewModel = mViewModel;
        java.lang.String viewModelCarCarType = null;
        java.lang.String viewModelCarRemark = null;
        java.lang.String viewModelCarBrandName = null;
        java.lang.String viewModelCarMinYear = null;

        // Mask 0xe covers a car change, a new view model or a full rebind. Values that are not
        // read stay null, so a missing view model, car or entity blanks every field.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.feedbakOnClickCommand
                    viewModelFeedbakOnClickCommand = viewModel.feedbakOnClickCommand;
                }


                if (viewModel != null) {
                    // read viewModel.car
                    viewModelCar = viewModel.car;
                }
                // Attaches the change listener to the current car field as local field 1,
                // replacing any listener on a previous one. A null car drops the registration.
                updateRegistration(1, viewModelCar);


                if (viewModelCar != null) {
                    // read viewModel.car.get()
                    viewModelCarGet = viewModelCar.get();
                }


                if (viewModelCarGet != null) {
                    // read viewModel.car.maxYear
                    viewModelCarMaxYear = viewModelCarGet.maxYear;
                    // read viewModel.car.carColour
                    viewModelCarCarColour = viewModelCarGet.carColour;
                    // read viewModel.car.maxPrice
                    viewModelCarMaxPrice = viewModelCarGet.maxPrice;
                    // read viewModel.car.minPrice
                    viewModelCarMinPrice = viewModelCarGet.minPrice;
                    // read viewModel.car.carType
                    viewModelCarCarType = viewModelCarGet.carType;
                    // read viewModel.car.minYear
                    viewModelCarMinYear = viewModelCarGet.minYear;
                    // read viewModel.car.remark
                    viewModelCarRemark = viewModelCarGet.remark;
                    // read viewModel.car.brandName
                    viewModelCarBrandName = viewModelCarGet.brandName;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

                include.setToolbarViewModel(viewModel);
                ViewAdapter.onClickCommand(this.mboundView9, viewModelFeedbakOnClickCommand, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // On the first pass these texts are set before the watchers are installed below, so
            // the initial values are not echoed back into the entity.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCarMinYear);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCarMaxYear);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCarBrandName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCarCarType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCarCarColour);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCarMinPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCarMaxPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCarRemark);
        }
        // Mask 0x8 alone means the text watchers are installed only on a full rebind, not on every
        // model change. The listener objects they wrap never change.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // Runs the toolbar binding's pending work in the same pass, after this layout's own views.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
