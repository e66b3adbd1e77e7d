/*
 * Holds the web view of the pairing-code page and the view model whose client it uses. The binding
 * is created by inflating fragment_ask_pairing_code or by wrapping a tree already built from it.
 * Overloads without a component fall back to DataBindingUtil's default one; the concrete subclass
 * implements setViewModel and the rebind.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zensavo.modpairingiotwithwebview.R;
import com.zensavo.modpairingiotwithwebview.ui.askpairingcode.AskPairingCodeViewModel;

/**
 * Binding of fragment_ask_pairing_code: the web view, whose client comes from the view model.
 */
public abstract class FragmentAskPairingCodeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped array; it is the only view the binding drives.
   */
  @NonNull
  public final WebView webView;

  @Bindable
  protected AskPairingCodeViewModel mViewModel;

  protected FragmentAskPairingCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * The subclass marks the binding dirty and requests a rebind, so a new view model's client
   * reaches the web view on the next pass.
   */
  public abstract void setViewModel(@Nullable AskPairingCodeViewModel viewModel);

  @Nullable
  public AskPairingCodeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the tree is added to root; with a null root, nothing is attached.
   */
  @NonNull
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAskPairingCodeBinding>inflateInternal(inflater, R.layout.fragment_ask_pairing_code, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAskPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAskPairingCodeBinding>inflateInternal(inflater, R.layout.fragment_ask_pairing_code, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_ask_pairing_code.
   */
  public static FragmentAskPairingCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAskPairingCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_ask_pairing_code, tagged "layout/fragment_ask_pairing_code_0".
    return (FragmentAskPairingCodeBinding)bind(component, view, R.layout.fragment_ask_pairing_code);
  }
}
