/*
 * Declares the typed binding for the connectivity check screen, exposing the location and Wi-Fi
 * state images and a CheckConnectivityViewModel slot. Instances come from the inflate overloads,
 * which create the views of R.layout.fragment_check_connectivity, or from the bind overloads,
 * which attach to a view already inflated from that layout. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.CheckConnectivityViewModel;

public abstract class FragmentCheckConnectivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView locationStateImage;

  @NonNull
  public final AppCompatImageView wifiStateImage;

  /**
   * Written through the abstract setViewModel of a concrete subclass and returned unchanged by
   * getViewModel; null until a model is set.
   */
  @Bindable
  protected CheckConnectivityViewModel mViewModel;

  protected FragmentCheckConnectivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView locationStateImage,
      AppCompatImageView wifiStateImage) {
    // The local field count comes from the subclass and sizes the base class's observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationStateImage = locationStateImage;
    this.wifiStateImage = wifiStateImage;
  }

  public abstract void setViewModel(@Nullable CheckConnectivityViewModel viewModel);

  @Nullable
  public CheckConnectivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view.
    return ViewDataBinding.<FragmentCheckConnectivityBinding>inflateInternal(inflater, R.layout.fragment_check_connectivity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckConnectivityBinding>inflateInternal(inflater, R.layout.fragment_check_connectivity, null, false, component);
  }

  @NonNull
  public static FragmentCheckConnectivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckConnectivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout; for this layout id,
    // DataBinderMapperImpl rejects a tag from any other layout.
    return (FragmentCheckConnectivityBinding)bind(component, view, R.layout.fragment_check_connectivity);
  }
}
