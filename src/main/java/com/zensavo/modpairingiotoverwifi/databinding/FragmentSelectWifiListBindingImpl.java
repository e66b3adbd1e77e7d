/*
 * Maps the Wi-Fi list layout's four views onto the typed fields of FragmentSelectWifiListBinding,
 * and keeps the view model without binding it to any view. The constructor fills the view array,
 * clears the root's tag, registers the binding on the root and schedules one full refresh.
 * executeBindings only consumes the dirty flags, so the views get their content from code that
 * holds the binding.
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
 * Binds fragment_select_wifi_list: the list, the refresh button and the help link are driven by the fragment.
 */
public class FragmentSelectWifiListBindingImpl extends FragmentSelectWifiListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view is found by its id; index 0 is the root.
    sViewsWithIds = new SparseIntArray();
    // These indices fix the order of the superclass constructor arguments below: 1 the link text,
    // 2 the refresh button, 3 the recycler.
    sViewsWithIds.put(R.id.link, 1);
    sViewsWithIds.put(R.id.refresh, 2);
    sViewsWithIds.put(R.id.wifiRecyclerView, 3);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit is set until invalidateAll leaves only 0x2; either way hasPendingBindings is true
   * before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentSelectWifiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentSelectWifiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout; a mismatch fails here with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root, so a later bind or getBinding on that view returns this
    // object.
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
      // The cast throws ClassCastException for an object of another type; null passes through.
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel ViewModel) {
    // Only stored, with no flag set, because no view depends on it.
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
      // Clearing the flags is the entire pass.
      mDirtyFlags = 0;
    }
  }
}
