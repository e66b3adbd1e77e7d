/*
 * Keeps the hotspot screen's message text in step with the view model's connectionMessage
 * observable field. Pending work is tracked as bits in mDirtyFlags: 0x1 means the observed field
 * changed, 0x2 means a new view model, and 0x4 means a full invalidate. Setters and field
 * callbacks set bits and request a rebind. executeBindings then takes and clears the bits under
 * the lock and rewrites the text if any of the three is set. The field is registered as local
 * field 0, so its change notifications reach onFieldChange.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.BR;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel;

public class FragmentHotspotConnectionBindingImpl extends FragmentHotspotConnectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. imageOrAnimation and loader take slots 2 and
    // 3, while the root and the message view fill slots 0 and 1 without an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageOrAnimation, 2);
    sViewsWithIds.put(R.id.loader, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1L, with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll sets it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentHotspotConnectionBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the size of the bindings array, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentHotspotConnectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count, for the single observable connectionMessage field.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.github.ybq.android.spinkit.SpinKitView) bindings[3]
        );
    this.connectionMessage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind writes the text, or null if no model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Any pending 0x1 or 0x2 bits are dropped, but 0x4 alone already
        // makes executeBindings redo every read and write.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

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
    // Any other variable id returns false, which tells the caller this layout has no such
    // variable.
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HotspotConnectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next pass read connectionMessage from the new model and move the field
      // listener onto it.
      mDirtyFlags |= 0x2L;
    }
    // Lets observers of the @Bindable viewModel property on this binding see the change.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The unchecked cast holds because slot 0 is only registered with the
        // ObservableField<String> in executeBindings.
        return onChangeViewModelConnectionMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelConnectionMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelConnectionMessage, int fieldId) {
    // Only a BR._all notification marks the text dirty, and that is what ObservableField.set
    // sends. Any other field id returns false and nothing is rebound.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the flags are copied and zeroed under the lock, a change that arrives during the
      // writes sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel viewModel = mViewModel;
    java.lang.String viewModelConnectionMessageGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelConnectionMessage = null;

    // The 0x7 mask covers all three bits. For example, dirtyFlags 0x1 (field changed) still
    // re-reads both the model and the field value.
    if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.connectionMessage
                viewModelConnectionMessage = viewModel.getConnectionMessage();
            }
        // Moves the slot-0 listener to the current field, or removes it when the field is null, so
        // a replaced model's field no longer triggers updates.
        updateRegistration(0, viewModelConnectionMessage);


        if (viewModelConnectionMessage != null) {
            // read viewModel.connectionMessage.get()
            viewModelConnectionMessageGet = viewModelConnectionMessage.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null model or a null field writes null text. This write runs exactly when the read
        // above ran, since both use the same mask.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectionMessage, viewModelConnectionMessageGet);
    }
  }
}
