/*
 * Keeps the appliance connection screen in step with ApplianceConnectionViewModel: two texts come
 * from its observable strings, and three views show or hide according to its two observable
 * booleans. Changes are recorded as bits in mDirtyFlags: 0x1 to 0x8 for the four observed fields
 * (slots 0 to 3), 0x10 for a new view model, and 0x20 for invalidateAll. setViewModel,
 * onFieldChange and invalidateAll only set bits and request a rebind. executeBindings later clears
 * the bits and updates just the views whose masks match. The methods here read and write
 * mDirtyFlags under the instance lock.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.BR;
import com.zensavo.modpairingiotoverwifi.R;

public class FragmentApplianceConnectionBindingImpl extends FragmentApplianceConnectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id rather than by tag: imageOrAnimation goes to bindings slot 6
        // and wifiBarrier to slot 7. There are no included layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageOrAnimation, 6);
        sViewsWithIds.put(R.id.wifiBarrier, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * An image at slot 2 with no public field; its visibility follows the IoT in-progress flag,
     * together with loaderIot.
     */
    @NonNull
    private final AppCompatImageView mboundView2;

    public FragmentApplianceConnectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an 8-slot array; slots 6 and 7 come from
        // sViewsWithIds, and the private constructor hands every slot out to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentApplianceConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observable fields that executeBindings registers in slots 0 to 3.
        super(bindingComponent, root, 4
                , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[4]
                , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // Views located through their layout tags have the tag cleared once mapped; the id-found
        // views at slots 6 and 7 keep their tags.
        this.iotConnectionIndication.setTag(null);
        this.loaderIot.setTag(null);
        this.loaderWifi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.wifiConnectionIndication.setTag(null);
        setRootTag(root);
        // Leaves one full pass pending, so the first executeBindings fills every view even when no
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is inside every mask checked in executeBindings, so
            // the next pass reads all four fields anew.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves state untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel ViewModel) {
        // A null model is allowed; the next pass then shows null texts and makes the indicators
        // INVISIBLE.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 lies in all four masks, so a new model causes every field to be read and
            // re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsIotConnectionInProgressUi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelIotConnectionIndication((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelIsWifiConnectionInProgressUi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelWifiConnectionIndication((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsIotConnectionInProgressUi(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsIotConnectionInProgressUi, int fieldId) {
        // ObservableField reports a new value with field id 0, which equals BR._all, so only that
        // notification marks bit 0x1 and triggers a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIotConnectionIndication(androidx.databinding.ObservableField<java.lang.String> ViewModelIotConnectionIndication, int fieldId) {
        // Same rule for slot 1, marking 0x2 for the IoT status text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsWifiConnectionInProgressUi(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWifiConnectionInProgressUi, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWifiConnectionIndication(androidx.databinding.ObservableField<java.lang.String> ViewModelWifiConnectionIndication, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets under the lock, so a change that arrives while the views are
        // updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsIotConnectionInProgressUi = null;
        int viewModelIsIotConnectionInProgressUiViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelIotConnectionIndication = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWifiConnectionInProgressUi = null;
        int viewModelIsWifiConnectionInProgressUiViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelWifiConnectionIndicationGet = null;
        java.lang.Boolean viewModelIsWifiConnectionInProgressUiGet = null;
        com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelWifiConnectionIndication = null;
        java.lang.String viewModelIotConnectionIndicationGet = null;
        java.lang.Boolean viewModelIsIotConnectionInProgressUiGet = null;

        // 0x3f covers all six bits; when none is set, nothing is read and every apply step below
        // is skipped as well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs on 0x1, 0x10 or 0x20. safeUnbox turns a null Boolean into false, so true gives
            // VISIBLE, and false or null gives INVISIBLE, which keeps the view's layout space.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.isIotConnectionInProgressUi() : null
                viewModelIsIotConnectionInProgressUi = (viewModel != null) ? viewModel.isIotConnectionInProgressUi() : null;

                // Points slot 0 at the field currently held, or at null, so that later set calls
                // on that field reach onFieldChange.
                updateRegistration(0, viewModelIsIotConnectionInProgressUi);


                // read viewModel.isIotConnectionInProgressUi().get()
                viewModelIsIotConnectionInProgressUiGet = (viewModelIsIotConnectionInProgressUi != null) ? viewModelIsIotConnectionInProgressUi.get() : null;
            if((dirtyFlags & 0x31L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIotConnectionInProgressUiGet)) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isIotConnectionInProgressUi().get())
                viewModelIsIotConnectionInProgressUiViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsIotConnectionInProgressUiGet)) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // Example: iotConnectionIndication.set(...) alone marks 0x2. 0x2 & 0x32 is non-zero
            // here, while 0x31, 0x34 and 0x38 all miss it, so only this text is read and later
            // applied.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.iotConnectionIndication
                    viewModelIotConnectionIndication = (viewModel != null) ? viewModel.getIotConnectionIndication() : null;

                    updateRegistration(1, viewModelIotConnectionIndication);


                    // read viewModel.iotConnectionIndication.get()
                    viewModelIotConnectionIndicationGet = (viewModelIotConnectionIndication != null) ? viewModelIotConnectionIndication.get() : null;
            }
            // The Wi-Fi counterpart of the IoT block, on slot 2; its visibility drives only
            // loaderWifi.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel != null ? viewModel.isWifiConnectionInProgressUi() : null
                    viewModelIsWifiConnectionInProgressUi = (viewModel != null) ? viewModel.isWifiConnectionInProgressUi() : null;

                    updateRegistration(2, viewModelIsWifiConnectionInProgressUi);


                    // read viewModel.isWifiConnectionInProgressUi().get()
                    viewModelIsWifiConnectionInProgressUiGet = (viewModelIsWifiConnectionInProgressUi != null) ? viewModelIsWifiConnectionInProgressUi.get() : null;
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWifiConnectionInProgressUiGet)) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isWifiConnectionInProgressUi().get())
                    viewModelIsWifiConnectionInProgressUiViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWifiConnectionInProgressUiGet)) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The Wi-Fi status text, on slot 3 and bit 0x8.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.wifiConnectionIndication
                    viewModelWifiConnectionIndication = (viewModel != null) ? viewModel.getWifiConnectionIndication() : null;

                    updateRegistration(3, viewModelWifiConnectionIndication);


                    // read viewModel.wifiConnectionIndication.get()
                    viewModelWifiConnectionIndicationGet = (viewModelWifiConnectionIndication != null) ? viewModelWifiConnectionIndication.get() : null;
            }
        }
        // The apply phase reuses the read-phase masks, so a view is written only when its own
        // inputs changed or a full pass is due.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iotConnectionIndication, viewModelIotConnectionIndicationGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // loaderIot and mboundView2 always share one visibility value.
            this.loaderIot.setVisibility(viewModelIsIotConnectionInProgressUiViewVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(viewModelIsIotConnectionInProgressUiViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.loaderWifi.setVisibility(viewModelIsWifiConnectionInProgressUiViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiConnectionIndication, viewModelWifiConnectionIndicationGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
