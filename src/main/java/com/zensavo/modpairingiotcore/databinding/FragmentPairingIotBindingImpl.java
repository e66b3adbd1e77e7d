/*
 * Concrete binding that keeps the pairing screen's controls in step with
 * PairingIotFragmentViewModel. Each source of change sets a bit in mDirtyFlags: the four
 * observable fields, the view model itself, or a full invalidation. requestRebind later runs
 * executeBindings, which snapshots and clears the bits, re-reads only the expressions those bits
 * affect, re-registers on the current observable fields and writes visibility, enabled state and
 * text to the views. Clicks on the help link, back button and action button reach
 * _internalCallbackOnClick through listener objects numbered 1 to 3, which forward them to the
 * current view model.
 */
package com.zensavo.modpairingiotcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotcore.BR;
import com.zensavo.modpairingiotcore.R;

public class FragmentPairingIotBindingImpl extends FragmentPairingIotBinding implements com.zensavo.modpairingiotcore.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression, and take slots 5 and 6 of the bindings
        // array after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instruction, 5);
        sViewsWithIds.put(R.id.contentContainer, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The number given to each listener is the sourceId that _internalCallbackOnClick switches on:
     * 1 is the help link, 2 the back button, 3 the action button.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPairingIotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: indexes 0 to 4 come from binding tags in the layout, and 5 and 6
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPairingIotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of watched observable slots, ids 0 to 3 in onFieldChange. The array
        // indexes match the layout's tag numbers, with the root ConstraintLayout at 0.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.zensavo.modpairingiotcore.ui.widget.PairingIotStepperIndicator) bindings[1]
            );
        // The tags served only to locate these views, so they are cleared once mapping is done.
        this.actionButton.setTag(null);
        this.backButton.setTag(null);
        this.helpLink.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progression.setTag(null);
        // Attaches this binding to the root view so the view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zensavo.modpairingiotcore.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zensavo.modpairingiotcore.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zensavo.modpairingiotcore.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces a full pass because every mask tested in executeBindings
                // includes it. The other bits are 0x1 progression visibility, 0x2 action enabled,
                // 0x4 action visibility, 0x8 action text and 0x10 view model.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains, that is, between a change and the next executeBindings.
     */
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
        if (BR.viewModel == variableId) {
            setViewModel((com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which every expression mask includes, so the next pass re-reads all four
     * fields from the new view model. Click listeners are not reattached, because they read
     * mViewModel at click time.
     */
    public void setViewModel(@Nullable com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's viewModel property before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsProgressionVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsActionButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsActionButtonVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelActionButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressionVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsProgressionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsActionButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionButtonVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsActionButtonVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(androidx.databinding.ObservableField<java.lang.String> ViewModelActionButtonText, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: GONE for visibility, false for
        // enabled and null for text; true maps to VISIBLE.
        int viewModelIsProgressionVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsActionButtonEnabled = null;
        com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsActionButtonVisible = null;
        int viewModelIsActionButtonVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelActionButtonText = null;
        boolean viewModelActionButtonVisibleGetValue = false;
        boolean viewModelIsActionButtonEnabledGetValue = false;
        java.lang.String viewModelActionButtonTextGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsProgressionVisible = null;
        boolean viewModelIsProgressionVisibleGetValue = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 combines the full pass 0x20, the view model 0x10 and the progression field
            // 0x1; the other blocks use 0x2, 0x4 and 0x8 the same way. For example, a text change
            // alone sets 0x8, so only the 0x38 block runs and only setText is called.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgressionVisible
                        viewModelIsProgressionVisible = viewModel.isProgressionVisible();
                    }
                    // Re-points slot 0 at the field the current view model returns, or drops the
                    // slot when that is null, so a replaced field stops reaching onFieldChange.
                    updateRegistration(0, viewModelIsProgressionVisible);


                    // safeUnbox turns a null Boolean into false, which then maps to GONE.
                    if (viewModelIsProgressionVisible != null) {
                        // read viewModel.isProgressionVisible.get()
                        viewModelIsProgressionVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsProgressionVisible.get());
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsProgressionVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isProgressionVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsProgressionVisibleViewVISIBLEViewGONE = ((viewModelIsProgressionVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActionButtonEnabled
                        viewModelIsActionButtonEnabled = viewModel.isActionButtonEnabled();
                    }
                    updateRegistration(1, viewModelIsActionButtonEnabled);


                    if (viewModelIsActionButtonEnabled != null) {
                        // read viewModel.isActionButtonEnabled.get()
                        viewModelIsActionButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsActionButtonEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActionButtonVisible
                        viewModelIsActionButtonVisible = viewModel.isActionButtonVisible();
                    }
                    updateRegistration(2, viewModelIsActionButtonVisible);


                    if (viewModelIsActionButtonVisible != null) {
                        // read viewModel.isActionButtonVisible.get()
                        viewModelActionButtonVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsActionButtonVisible.get());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelActionButtonVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isActionButtonVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsActionButtonVisibleViewVISIBLEViewGONE = ((viewModelActionButtonVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtonText
                        viewModelActionButtonText = viewModel.getActionButtonText();
                    }
                    // The text is passed on as read, so a null value clears the button text.
                    updateRegistration(3, viewModelActionButtonText);


                    if (viewModelActionButtonText != null) {
                        // read viewModel.actionButtonText.get()
                        viewModelActionButtonTextGetValue = viewModelActionButtonText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            this.actionButton.setEnabled(viewModelIsActionButtonEnabledGetValue);
        }
        // Listeners are attached only on a full pass; they look up mViewModel when clicked, so a
        // later view model needs no rebinding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
            this.backButton.setOnClickListener(mCallback2);
            this.helpLink.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelActionButtonTextGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.actionButton.setVisibility(viewModelIsActionButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progression.setVisibility(viewModelIsProgressionVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each branch uses the view model read once on entry, and a click made while no view model
        // is set does nothing.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.backButton();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.actionButton();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHelpLinkClick();
                }
                break;
            }
        }
    }
}
