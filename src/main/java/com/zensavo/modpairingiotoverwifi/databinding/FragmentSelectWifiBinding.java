/*
 * Defines the binding type for the select Wi-Fi screen. It holds typed references to a read-only
 * Wi-Fi name and an editable Wi-Fi name, each with a title, a password field with its title, and
 * the select-another-network button. It also carries a bindable SelectWifiViewModel. A subclass
 * stores the model and connects it to these views. The static inflate and bind overloads resolve
 * R.layout.fragment_select_wifi through ViewDataBinding and default to
 * DataBindingUtil.getDefaultComponent().
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel;

public abstract class FragmentSelectWifiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final AppCompatTextView passwordTitle;

  @NonNull
  public final AppCompatButton selectAnotherWifiNetwork;

  @NonNull
  public final AppCompatTextView wifiName;

  @NonNull
  public final AppCompatEditText wifiNameEditable;

  @NonNull
  public final AppCompatTextView wifiNameTitle;

  /**
   * Null until the subclass's setViewModel assigns it, and getViewModel returns it unchanged.
   */
  @Bindable
  protected SelectWifiViewModel mViewModel;

  /**
   * All six views are passed in already resolved from the inflated hierarchy. _localFieldCount is
   * the number of observable fields the base can watch.
   */
  protected FragmentSelectWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText password, AppCompatTextView passwordTitle,
      AppCompatButton selectAnotherWifiNetwork, AppCompatTextView wifiName,
      AppCompatEditText wifiNameEditable, AppCompatTextView wifiNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.password = password;
    this.passwordTitle = passwordTitle;
    this.selectAnotherWifiNetwork = selectAnotherWifiNetwork;
    this.wifiName = wifiName;
    this.wifiNameEditable = wifiNameEditable;
    this.wifiNameTitle = wifiNameTitle;
  }

  public abstract void setViewModel(@Nullable SelectWifiViewModel viewModel);

  @Nullable
  public SelectWifiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is attached to root. Otherwise it is
    // returned unattached.
    return ViewDataBinding.<FragmentSelectWifiBinding>inflateInternal(inflater, R.layout.fragment_select_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentSelectWifiBinding>inflateInternal(inflater, R.layout.fragment_select_wifi, null, false, component);
  }

  public static FragmentSelectWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_select_wifi, because the base bind picks the
    // binding class by that id before the cast.
    return (FragmentSelectWifiBinding)bind(component, view, R.layout.fragment_select_wifi);
  }
}
