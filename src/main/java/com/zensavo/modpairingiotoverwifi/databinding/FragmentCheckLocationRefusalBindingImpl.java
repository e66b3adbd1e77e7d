/*
 * Binds the location refusal screen: maps the root and the animation view by id and stores the
 * view model, which no view expression reads. So there are no observed fields, a change report is
 * always declined, and executeBindings only clears the dirty flags.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.BR;
import com.zensavo.modpairingiotoverwifi.R;

/**
 * Binds fragment_check_location_refusal: the image is set by the fragment, not by binding.
 */
public class FragmentCheckLocationRefusalBindingImpl extends FragmentCheckLocationRefusalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view is found by its id; index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // The animation view takes index 1 in the bindings array; with the root at 0 that makes the 2
    // slots passed to mapBindings.
    sViewsWithIds.put(R.id.imageOrAnimation, 1);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentCheckLocationRefusalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentCheckLocationRefusalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is watched, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single full-refresh bit; only hasPendingBindings looks at it until executeBindings
        // clears it.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.refusal.CheckLocationRefusalViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.refusal.CheckLocationRefusalViewModel ViewModel) {
    // Only stores the view model: no view is bound to it, so no dirty bit or rebind follows.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags is all a rebind does here; afterwards hasPendingBindings reports false.
      mDirtyFlags = 0;
    }
  }
}
