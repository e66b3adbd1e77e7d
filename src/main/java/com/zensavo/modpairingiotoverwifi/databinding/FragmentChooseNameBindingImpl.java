/*
 * Wires the name field to the view model. The constructor maps the view tree, creates the single
 * text callback and schedules a full refresh. The first executeBindings then installs that
 * callback as the field's watcher, and only a full refresh does this. On each text change,
 * _internalCallbackOnTextChanged reads whichever view model is current at that moment and passes
 * it the new text. mDirtyFlags is the state that the setters and executeBindings share, and it is
 * guarded by this object's lock.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.BR;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel;

/**
 * Binds fragment_choose_name: the name field's text watcher passes each new text to
 * ChooseNameViewModel.onApplianceNameChange. Dirty bits: 0x1 view model replaced, 0x2 full refresh.
 */
public class FragmentChooseNameBindingImpl extends FragmentChooseNameBinding implements com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts in this tree.
    sIncludes = null;
    // The image is found by id at index 2; the name field is tagged binding_1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageOrAnimation, 2);
  }

  /**
   * The root ConstraintLayout at index 0 of the mapped array; it is kept only so its tag can be
   * cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // callbacks
  private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback1;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to the full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentChooseNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills 3 slots: 0 the root, 1 the name field tagged binding_1, 2
    // the image found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentChooseNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
    // Binding tags are needed only for mapping, so they are cleared here; setRootTag then stores
    // this binding on the root so DataBindingUtil can find it from that view.
    this.applianceNameEdition.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source id 1 comes back with every callback; this binding has only this one text callback, so
    // the id is never checked.
    mCallback1 = new com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, because a full refresh covers any change that is still
        // pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Any variable id other than viewModel returns false, telling the caller that the layout has no
   * such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChooseNameViewModel ViewModel) {
    // The watcher reads mViewModel when it fires, so a new view model needs no rebind.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a change made during the pass sets
      // fresh bits for the next one.
      mDirtyFlags = 0;
    }
    // The watcher is attached once, on the full refresh.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.applianceNameEdition, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback1, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
    }
  }
  // callback impls
  public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
    // localize variables for thread safety
    // viewModel
    com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // With a null view model the text is dropped, so anything typed before setViewModel is lost.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.onApplianceNameChange(callbackArg_0);
    }
  }
}
