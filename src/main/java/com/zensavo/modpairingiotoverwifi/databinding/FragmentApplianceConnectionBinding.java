/*
 * Declares the typed binding for the appliance connection screen: the six views it exposes, the
 * view model slot, and the static ways to obtain an instance. The inflate overloads create the
 * layout's views, while the bind overloads attach to an existing view. Both kinds pass
 * R.layout.fragment_appliance_connection to ViewDataBinding and type or cast the result to this
 * class. setViewModel is left to the concrete subclass so that it can mark its bindings dirty.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionViewModel;

public abstract class FragmentApplianceConnectionBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView imageOrAnimation;

  @NonNull
  public final AppCompatTextView iotConnectionIndication;

  @NonNull
  public final SpinKitView loaderIot;

  @NonNull
  public final SpinKitView loaderWifi;

  @NonNull
  public final Barrier wifiBarrier;

  @NonNull
  public final AppCompatTextView wifiConnectionIndication;

  /**
   * Written by the concrete setViewModel (see FragmentApplianceConnectionBindingImpl) and read by
   * getViewModel; null until a model is set.
   */
  @Bindable
  protected ApplianceConnectionViewModel mViewModel;

  protected FragmentApplianceConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView imageOrAnimation,
      AppCompatTextView iotConnectionIndication, SpinKitView loaderIot, SpinKitView loaderWifi,
      Barrier wifiBarrier, AppCompatTextView wifiConnectionIndication) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOrAnimation = imageOrAnimation;
    this.iotConnectionIndication = iotConnectionIndication;
    this.loaderIot = loaderIot;
    this.loaderWifi = loaderWifi;
    this.wifiBarrier = wifiBarrier;
    this.wifiConnectionIndication = wifiConnectionIndication;
  }

  public abstract void setViewModel(@Nullable ApplianceConnectionViewModel viewModel);

  @Nullable
  public ApplianceConnectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentApplianceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; with attachToRoot true, the new views
    // are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplianceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplianceConnectionBinding>inflateInternal(inflater, R.layout.fragment_appliance_connection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentApplianceConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplianceConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentApplianceConnectionBinding>inflateInternal(inflater, R.layout.fragment_appliance_connection, null, false, component);
  }

  @NonNull
  public static FragmentApplianceConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApplianceConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; the cast assumes the binding returned for it is of this
    // type.
    return (FragmentApplianceConnectionBinding)bind(component, view, R.layout.fragment_appliance_connection);
  }
}
