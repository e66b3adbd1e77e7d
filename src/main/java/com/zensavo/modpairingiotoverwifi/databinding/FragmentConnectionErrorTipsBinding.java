/*
 * Gives the error-tips screen typed access to its RecyclerView and a slot for the view model. The
 * binding is created either by inflating fragment_connection_error_tips or by wrapping a tree
 * already inflated from it. Overloads without a component use DataBindingUtil's default one, and
 * the concrete subclass supplies setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.AbsConnectionErrorTipsViewModel;

/**
 * Binding of fragment_connection_error_tips: the list of tips; no view reads the view model.
 */
public abstract class FragmentConnectionErrorTipsBinding extends ViewDataBinding {
  /**
   * The tips list; nothing in the binding sets its adapter or its items.
   */
  @NonNull
  public final RecyclerView tipsList;

  /**
   * Typed as the abstract tips view model, so any subclass of it can be bound.
   */
  @Bindable
  protected AbsConnectionErrorTipsViewModel mViewModel;

  /**
   * The subclass passes the list from its mapped array, and 0 observable fields.
   */
  protected FragmentConnectionErrorTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView tipsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsList = tipsList;
  }

  /**
   * The subclass stores the value without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable AbsConnectionErrorTipsViewModel viewModel);

  @Nullable
  public AbsConnectionErrorTipsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; if root is null, nothing is
   * attached.
   */
  @NonNull
  public static FragmentConnectionErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectionErrorTipsBinding>inflateInternal(inflater, R.layout.fragment_connection_error_tips, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result stays detached.
   */
  @NonNull
  public static FragmentConnectionErrorTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectionErrorTipsBinding>inflateInternal(inflater, R.layout.fragment_connection_error_tips, null, false, component);
  }

  /**
   * For a tree already inflated from this layout, using the default component.
   */
  public static FragmentConnectionErrorTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectionErrorTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_connection_error_tips, tagged "layout/fragment_connection_error_tips_0".
    return (FragmentConnectionErrorTipsBinding)bind(component, view, R.layout.fragment_connection_error_tips);
  }
}
