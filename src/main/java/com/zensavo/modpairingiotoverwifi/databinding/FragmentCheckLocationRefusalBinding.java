/*
 * Declares the location refusal screen's binding: it exposes the animation view found in the
 * layout and a slot for the view model, and offers the usual inflate and bind entry points. Each
 * entry point ends in the data binding library building the concrete binding for
 * R.layout.fragment_check_location_refusal. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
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
import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.refusal.CheckLocationRefusalViewModel;

/**
 * Binding of fragment_check_location_refusal: the image; no view reads the view model.
 */
public abstract class FragmentCheckLocationRefusalBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the mapped views, so it always refers to the view of
   * the inflated layout.
   */
  @NonNull
  public final LottieAnimationView imageOrAnimation;

  @Bindable
  protected CheckLocationRefusalViewModel mViewModel;

  protected FragmentCheckLocationRefusalBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView imageOrAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOrAnimation = imageOrAnimation;
  }

  public abstract void setViewModel(@Nullable CheckLocationRefusalViewModel viewModel);

  @Nullable
  public CheckLocationRefusalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCheckLocationRefusalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckLocationRefusalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckLocationRefusalBinding>inflateInternal(inflater, R.layout.fragment_check_location_refusal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckLocationRefusalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckLocationRefusalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckLocationRefusalBinding>inflateInternal(inflater, R.layout.fragment_check_location_refusal, null, false, component);
  }

  public static FragmentCheckLocationRefusalBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckLocationRefusalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_check_location_refusal, tagged "layout/fragment_check_location_refusal_0".
    return (FragmentCheckLocationRefusalBinding)bind(component, view, R.layout.fragment_check_location_refusal);
  }
}
