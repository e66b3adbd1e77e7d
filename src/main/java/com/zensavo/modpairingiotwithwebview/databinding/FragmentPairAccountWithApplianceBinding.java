/*
 * Gives typed access to the description text and spinner image of the
 * fragment_pair_account_with_appliance layout, plus a slot for its view model. Every inflate
 * overload and bind ends in a ViewDataBinding helper that inflates or looks up that layout and
 * returns the binding made for it. Overloads without a component pass DataBindingUtil's default
 * one. The subclass constructor supplies the views it found, and the subclass's setViewModel fills
 * the field that getViewModel reads.
 */
package com.zensavo.modpairingiotwithwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zensavo.modpairingiotwithwebview.R;
import com.zensavo.modpairingiotwithwebview.ui.pairaccountwithappliance.PairAccountWithApplianceViewModel;

/**
 * Binding of fragment_pair_account_with_appliance: the description and the spinner, both driven by the fragment.
 */
public abstract class FragmentPairAccountWithApplianceBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView spinner;

  /**
   * Written by the subclass's setViewModel, and null until then.
   */
  @Bindable
  protected PairAccountWithApplianceViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the binding watches. The views arrive already
   * looked up by the subclass.
   */
  protected FragmentPairAccountWithApplianceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, ImageView spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.spinner = spinner;
  }

  public abstract void setViewModel(@Nullable PairAccountWithApplianceViewModel viewModel);

  @Nullable
  public PairAccountWithApplianceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPairAccountWithApplianceBinding>inflateInternal(inflater, R.layout.fragment_pair_account_with_appliance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPairAccountWithApplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given layout params from a parent.
    return ViewDataBinding.<FragmentPairAccountWithApplianceBinding>inflateInternal(inflater, R.layout.fragment_pair_account_with_appliance, null, false, component);
  }

  public static FragmentPairAccountWithApplianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPairAccountWithApplianceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_pair_account_with_appliance, tagged "layout/fragment_pair_account_with_appliance_0".
    return (FragmentPairAccountWithApplianceBinding)bind(component, view, R.layout.fragment_pair_account_with_appliance);
  }
}
