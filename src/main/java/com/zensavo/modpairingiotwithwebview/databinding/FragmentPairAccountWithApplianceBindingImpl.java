/*
 * Finds the root, description and spinner views once, by id, and holds a view model without
 * binding any expression to it. The public constructor maps the three views into an array with the
 * root at 0 and passes the two named views up. It then tags the root with this binding, marks the
 * binding dirty and asks for a rebind. executeBindings only clears the dirty flags, so the views
 * keep whatever the fragment sets on them. Dirty flags are read and written under the instance
 * lock.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotwithwebview.BR;
import com.zensavo.modpairingiotwithwebview.R;

/**
 * Binds fragment_pair_account_with_appliance: the description and spinner are driven by the fragment.
 */
public class FragmentPairAccountWithApplianceBindingImpl extends FragmentPairAccountWithApplianceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view is found by its id; index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // Indices 1 and 2 match the casts of bindings[1] and bindings[2] in the private constructor.
    sViewsWithIds.put(R.id.description, 1);
    sViewsWithIds.put(R.id.spinner, 2);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1L sets every bit, so the binding reads as dirty from the start; invalidateAll in the
   * constructor narrows this to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentPairAccountWithApplianceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentPairAccountWithApplianceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are zero observable fields, so onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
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
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel ViewModel) {
    // Stores the reference only: no dirty bit is set and no rebind is requested.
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
      mDirtyFlags = 0;
    }
  }
}
