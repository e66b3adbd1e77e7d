/*
 * Defines the binding type for the Wi-Fi list screen. It holds typed references to a link text
 * view, a refresh button and the RecyclerView wifiRecyclerView, along with a bindable
 * SelectWifiListViewModel. The static inflate and bind overloads hand
 * R.layout.fragment_select_wifi_list to ViewDataBinding, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent(). The object returned is the concrete binding registered
 * for that layout.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListViewModel;

public abstract class FragmentSelectWifiListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatButton refresh;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it as stored.
   */
  @Bindable
  protected SelectWifiListViewModel mViewModel;

  /**
   * The views arrive resolved from the inflated hierarchy. _localFieldCount sets how many
   * observable fields the base can register listeners for.
   */
  protected FragmentSelectWifiListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView link, AppCompatButton refresh,
      RecyclerView wifiRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
    this.refresh = refresh;
    this.wifiRecyclerView = wifiRecyclerView;
  }

  public abstract void setViewModel(@Nullable SelectWifiListViewModel viewModel);

  @Nullable
  public SelectWifiListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is attached to root. Otherwise
    // it comes back unattached.
    return ViewDataBinding.<FragmentSelectWifiListBinding>inflateInternal(inflater, R.layout.fragment_select_wifi_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectWifiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectWifiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<FragmentSelectWifiListBinding>inflateInternal(inflater, R.layout.fragment_select_wifi_list, null, false, component);
  }

  public static FragmentSelectWifiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectWifiListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_select_wifi_list, because the base bind picks the binding
    // class by that layout id before the cast.
    return (FragmentSelectWifiListBinding)bind(component, view, R.layout.fragment_select_wifi_list);
  }
}
