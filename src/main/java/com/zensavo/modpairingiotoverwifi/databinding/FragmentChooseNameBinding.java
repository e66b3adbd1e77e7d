/*
 * Holds the views of the choose-name layout and the view model they work with, and offers two ways
 * to get a binding: inflate builds a fresh view tree from fragment_choose_name, and bind wraps a
 * tree that is already inflated. The overloads without a component fall back to DataBindingUtil's
 * default component. The concrete subclass implements setViewModel and attaches the text watcher
 * that feeds the view model.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel;

/**
 * Binding of fragment_choose_name: the appliance name field, which reports every change to the view model, and the image.
 */
public abstract class FragmentChooseNameBinding extends ViewDataBinding {
  /**
   * The name field; the subclass attaches its text watcher to this view.
   */
  @NonNull
  public final AppCompatEditText applianceNameEdition;

  /**
   * The image slot of the page; no binding expression writes to it, so it is only exposed for code
   * that holds the binding.
   */
  @NonNull
  public final LottieAnimationView imageOrAnimation;

  @Bindable
  protected ChooseNameViewModel mViewModel;

  /**
   * The subclass passes the views taken from its mapped view array, and 0 as the count of
   * observable fields the base class has to watch.
   */
  protected FragmentChooseNameBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText applianceNameEdition, LottieAnimationView imageOrAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applianceNameEdition = applianceNameEdition;
    this.imageOrAnimation = imageOrAnimation;
  }

  /**
   * Abstract so that the subclass decides whether a new view model needs a rebind.
   */
  public abstract void setViewModel(@Nullable ChooseNameViewModel viewModel);

  @Nullable
  public ChooseNameViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the new tree is added to root; root may be null, and then nothing is
   * attached.
   */
  @NonNull
  public static FragmentChooseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseNameBinding>inflateInternal(inflater, R.layout.fragment_choose_name, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentChooseNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChooseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseNameBinding>inflateInternal(inflater, R.layout.fragment_choose_name, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_choose_name, using the default component.
   */
  public static FragmentChooseNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_choose_name, tagged "layout/fragment_choose_name_0".
    return (FragmentChooseNameBinding)bind(component, view, R.layout.fragment_choose_name);
  }
}
