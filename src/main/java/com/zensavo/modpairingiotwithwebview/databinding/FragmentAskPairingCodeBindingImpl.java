/*
 * Keeps the web view's client in step with the view model. setViewModel stores the new model, sets
 * bit 0x1, notifies observers of BR.viewModel and asks for a rebind. executeBindings then reads
 * getWebViewClient and passes the result to setWebViewClient. The constructor schedules the first
 * pass through invalidateAll, so the adapter runs even before any view model is set.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotwithwebview.BR;
import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel;

/**
 * Binds fragment_ask_pairing_code: the web view gets the view model's client through the
 * app:webViewClient adapter. Dirty bits: 0x1 view model replaced, 0x2 full refresh.
 */
public class FragmentAskPairingCodeBindingImpl extends FragmentAskPairingCodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts.
    sIncludes = null;
    // The web view is tagged binding_1; no view is found by id.
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentAskPairingCodeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: 0 the root, 1 the web view tagged binding_1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentAskPairingCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Binding tags are cleared once they have been read; setRootTag then stores this binding on
    // the root.
    this.webView.setTag(null);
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
      setViewModel((com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AskPairingCodeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORed in, so a full refresh still pending from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered on this binding for BR.viewModel hear of the change before the views
    // rebind.
    notifyPropertyChanged(BR.viewModel);
    // The rebind is scheduled for a later frame, so several setViewModel calls before it lead to
    // one pass that reads the last model.
    super.requestRebind();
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
    android.webkit.WebViewClient viewModelWebViewClient = null;
    // Read once into a local, so the whole pass works with a single view model.
    com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel viewModel = mViewModel;

    // The mask 0x3 covers both bits: either a new view model or a full refresh makes the pass read
    // the client again.
    if ((dirtyFlags & 0x3L) != 0) {

            // With no view model the client stays null, and null is passed on.
            if (viewModel != null) {
                // read viewModel.webViewClient
                viewModelWebViewClient = viewModel.getWebViewClient();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // For example, right after construction the flags are 0x2 and no view model is set, so
        // this runs with a null client; after setViewModel(vm) it runs with vm's client.
        com.zensavo.modpairingiotwithwebview.webview.WebViewBindingAdapterKt.setWebViewClient(this.webView, viewModelWebViewClient);
    }
  }
}
