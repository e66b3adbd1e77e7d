/*
 * Keeps the check-connectivity screen in step with its view model. The two observable flags
 * isLocationEnabledUi and isWifiEnabledUi are watched as local fields 0 and 1; a change to either,
 * a new view model or a full refresh sets its dirty bit and asks for a rebind. executeBindings
 * later takes the bits, reads the view model and updates only the views whose masks match. Every
 * read and write of the dirty flags is synchronized on the instance.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.BR;
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel;

/**
 * Binds fragment_check_connectivity: each state image is selected while its setting is on, and the
 * Wi-Fi label shows the current network name while Wi-Fi is on. Dirty bits: 0x1 isLocationEnabledUi
 * changed, 0x2 isWifiEnabledUi changed, 0x4 view model replaced, 0x8 full refresh.
 */
public class FragmentCheckConnectivityBindingImpl extends FragmentCheckConnectivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // All three views are tagged: 1 wifiStateImage, 2 the Wi-Fi label, 3 locationStateImage.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  /**
   * Starts with every bit set; the constructor narrows it to the full-refresh bit through
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentCheckConnectivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four views are mapped from the layout's tags: index 0 the root, then the three tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentCheckConnectivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed fields: 0 isLocationEnabledUi, 1 isWifiEnabledUi.
    super(bindingComponent, root, 2
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.locationStateImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.wifiStateImage.setTag(null);
    setRootTag(root);
    // Schedules the first binding, so the views show the view model once one is set, or their
    // empty state until then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x8 lies inside both the 0xd and 0xe masks, so every view is
        // bound again.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial all-ones value, means a binding is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, telling the caller this layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CheckConnectivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 lies in both masks, so a new view model re-reads both flags and moves the
      // registrations onto its observables.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids match the indexes passed to updateRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsLocationEnabledUi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelIsWifiEnabledUi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsLocationEnabledUi(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLocationEnabledUi, int fieldId) {
    // Only a whole-value change (BR._all, as ObservableField.set reports) marks the bit; returning
    // true makes the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsWifiEnabledUi(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWifiEnabledUi, int fieldId) {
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
      // Snapshot and clear under the lock: a change arriving while views update sets fresh bits
      // and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLocationEnabledUi = null;
    boolean viewModelIsLocationEnabledUiGet = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWifiEnabledUi = null;
    boolean viewModelIsWifiEnabledUiGet = false;
    java.lang.String viewModelSsidName = null;
    java.lang.String viewModelIsWifiEnabledUiViewModelSsidNameJavaLangObjectNull = null;
    com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd is location change 0x1, new view model 0x4 or full refresh 0x8. Example: only Wi-Fi
        // changes, flags 0x2; 0x2 & 0xd is 0, so the location image is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLocationEnabledUi
                    viewModelIsLocationEnabledUi = viewModel.isLocationEnabledUi();
                }
                // Moves the listener for field 0 to the current observable; with no view model it
                // passes null, dropping the registration, and the image ends unselected.
                updateRegistration(0, viewModelIsLocationEnabledUi);


                if (viewModelIsLocationEnabledUi != null) {
                    // read viewModel.isLocationEnabledUi.get()
                    viewModelIsLocationEnabledUiGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocationEnabledUi.get());
                }
        }
        // 0xe is Wi-Fi change 0x2, new view model 0x4 or full refresh 0x8; the network name is
        // read only while Wi-Fi is on, otherwise the label gets null.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWifiEnabledUi
                    viewModelIsWifiEnabledUi = viewModel.isWifiEnabledUi();
                }
                updateRegistration(1, viewModelIsWifiEnabledUi);


                // safeUnbox turns a null Boolean into false, so an unset flag counts as off.
                if (viewModelIsWifiEnabledUi != null) {
                    // read viewModel.isWifiEnabledUi.get()
                    viewModelIsWifiEnabledUiGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsWifiEnabledUi.get());
                }
                // The network name is a plain value: it is read again each time the Wi-Fi state
                // is re-read, since the view model refreshes both together.
                if (viewModelIsWifiEnabledUiGet && viewModel != null) {
                    // read viewModel.ssidName
                    viewModelSsidName = viewModel.getSsidName();
                }
                // read viewModel.isWifiEnabledUi.get() ? viewModel.ssidName : null
                viewModelIsWifiEnabledUiViewModelSsidNameJavaLangObjectNull = ((viewModelIsWifiEnabledUiGet) ? (viewModelSsidName) : (null));
        }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        // The selected state picks the image's "on" look; false also covers a missing view model.
        this.locationStateImage.setSelected(viewModelIsLocationEnabledUiGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Label and Wi-Fi image share the 0xe mask, so they always update together; with Wi-Fi off
        // the null text empties the label.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelIsWifiEnabledUiViewModelSsidNameJavaLangObjectNull);
        this.wifiStateImage.setSelected(viewModelIsWifiEnabledUiGet);
    }
  }
}
