/*
 * Defines the binding type for the hotspot connection error screen. It exposes no view fields and
 * only carries a bindable HotspotConnectionErrorViewModel. The inflate and bind overloads pass
 * R.layout.fragment_hotspot_connection_error to ViewDataBinding, and the shorter forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.error.HotspotConnectionErrorViewModel;

public abstract class FragmentHotspotConnectionErrorBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel stores a model. getViewModel returns it as stored.
   */
  @Bindable
  protected HotspotConnectionErrorViewModel mViewModel;

  /**
   * Takes no view arguments, so callers reach this layout's views only through getRoot.
   */
  protected FragmentHotspotConnectionErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HotspotConnectionErrorViewModel viewModel);

  @Nullable
  public HotspotConnectionErrorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHotspotConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotspotConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is attached to root. Otherwise
    // it is returned unattached.
    return ViewDataBinding.<FragmentHotspotConnectionErrorBinding>inflateInternal(inflater, R.layout.fragment_hotspot_connection_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotspotConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotspotConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentHotspotConnectionErrorBinding>inflateInternal(inflater, R.layout.fragment_hotspot_connection_error, null, false, component);
  }

  public static FragmentHotspotConnectionErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotspotConnectionErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_hotspot_connection_error, because the base bind picks the
    // binding class by that layout id before the cast.
    return (FragmentHotspotConnectionErrorBinding)bind(component, view, R.layout.fragment_hotspot_connection_error);
  }
}
