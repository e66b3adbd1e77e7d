/*
 * This binding stores a view model for the error layout but writes nothing from it to the views.
 * executeBindings only clears the dirty flags, and setViewModel stores the model without setting a
 * bit or requesting a rebind. The only bit ever set is 0x2, by invalidateAll, and it keeps
 * hasPendingBindings true until the next executeBindings runs.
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
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.error.HotspotConnectionErrorViewModel;

public class FragmentHotspotConnectionErrorBindingImpl extends FragmentHotspotConnectionErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With both tables null, mapBindings fills only the root slot.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1L, so the binding counts as pending until invalidateAll in the constructor sets it
   * to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentHotspotConnectionErrorBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of size 1 holds just the root ConstraintLayout, at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentHotspotConnectionErrorBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields, because there is no observable to register.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Returns true for BR.viewModel and false for any other id.
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.error.HotspotConnectionErrorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HotspotConnectionErrorViewModel ViewModel) {
    // Only assigns the field. No dirty bit, notifyPropertyChanged call or rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every id, since no field is ever registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and resets the flags under the lock. No view writes depend on them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
