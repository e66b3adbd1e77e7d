/*
 * Defines the binding type for the hotspot connection screen. It holds typed references to the
 * message text view, the Lottie animation view and the SpinKit loader, plus the bindable
 * HotspotConnectionViewModel that a subclass writes into those views. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_hotspot_connection, so the caller gets back the concrete binding registered
 * for that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.hotspotconnection.HotspotConnectionViewModel;

public abstract class FragmentHotspotConnectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView connectionMessage;

  @NonNull
  public final LottieAnimationView imageOrAnimation;

  @NonNull
  public final SpinKitView loader;

  /**
   * Stays null until the subclass's setViewModel stores a model, and getViewModel returns whatever
   * is stored.
   */
  @Bindable
  protected HotspotConnectionViewModel mViewModel;

  /**
   * The views arrive already resolved from the inflated hierarchy. _localFieldCount tells the
   * ViewDataBinding base how many observable fields it can register listeners for.
   */
  protected FragmentHotspotConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView connectionMessage, LottieAnimationView imageOrAnimation,
      SpinKitView loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionMessage = connectionMessage;
    this.imageOrAnimation = imageOrAnimation;
    this.loader = loader;
  }

  public abstract void setViewModel(@Nullable HotspotConnectionViewModel viewModel);

  @Nullable
  public HotspotConnectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both forms inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root. Otherwise
    // the tree is returned unattached.
    return ViewDataBinding.<FragmentHotspotConnectionBinding>inflateInternal(inflater, R.layout.fragment_hotspot_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHotspotConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<FragmentHotspotConnectionBinding>inflateInternal(inflater, R.layout.fragment_hotspot_connection, null, false, component);
  }

  public static FragmentHotspotConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHotspotConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from fragment_hotspot_connection, because the base bind picks the
    // binding class by this layout id before the cast.
    return (FragmentHotspotConnectionBinding)bind(component, view, R.layout.fragment_hotspot_connection);
  }
}
