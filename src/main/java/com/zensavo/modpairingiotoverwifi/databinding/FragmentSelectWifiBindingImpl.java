/*
 * Connects the select Wi-Fi layout to SelectWifiViewModel in both directions. ssidName fills the
 * read-only name, the isSsidEditable observable decides which of the two name views is shown, and
 * text typed into the editable name or the password is passed to onSsidChange or onPasswordChange.
 * Bits in mDirtyFlags drive executeBindings: 0x1 for an isSsidEditable change, 0x2 for a new
 * model, and 0x4 for a full invalidate. Only 0x4 installs the text watchers. The two OnTextChanged
 * callbacks carry source ids 2 and 1, and _internalCallbackOnTextChanged switches on these ids to
 * choose the view model method.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotoverwifi.BR;
import com.zensavo.modpairingiotoverwifi.R;
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel;

public class FragmentSelectWifiBindingImpl extends FragmentSelectWifiBinding implements com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The titles and the button take slots 4, 5 and 6. The root, wifiName, wifiNameEditable and
    // password fill slots 0 to 3 without entries here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wifiNameTitle, 4);
    sViewsWithIds.put(R.id.passwordTitle, 5);
    sViewsWithIds.put(R.id.selectAnotherWifiNetwork, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // callbacks
  private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;

  /**
   * mCallback2 carries source id 1 and serves wifiNameEditable. mCallback3 carries id 2 and serves
   * password.
   */
  private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;

  /**
   * Starts at -1L, so the binding counts as pending until the constructor's invalidateAll sets it
   * to 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentSelectWifiBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array size, for slots 0 (the root) through 6 (the button).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentSelectWifiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The single local field is isSsidEditable. The casts read password from slot 3, wifiName from
    // 1 and wifiNameEditable from 2.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.password.setTag(null);
    this.wifiName.setTag(null);
    this.wifiNameEditable.setTag(null);
    setRootTag(root);
    // Both callbacks are created before invalidateAll, because the first executeBindings with bit
    // 0x4 attaches them to the views. Each one holds this binding as its listener.
    mCallback3 = new com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged(this, 2);
    mCallback2 = new com.zensavo.modpairingiotoverwifi.generated.callback.OnTextChanged(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting exactly 0x4 is what makes executeBindings attach the text watchers. A rebind
        // with only 0x1 or 0x2 leaves the watchers as they are.
        mDirtyFlags = 0x4L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SelectWifiViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 makes the next pass re-read ssidName and isSsidEditable from the new model. The
      // watchers need no change, because the callback reads mViewModel when each event fires.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The unchecked cast holds because slot 0 is only registered with the
        // ObservableField<Boolean> read in executeBindings.
        return onChangeViewModelIsSsidEditable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSsidEditable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSsidEditable, int fieldId) {
    // Only BR._all, the id ObservableField.set notifies with, sets 0x1. Other ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change during this pass sets new bits and
      // causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelIsSsidEditableGet = null;
    int viewModelIsSsidEditableViewVISIBLEViewGONE = 0;
    int viewModelIsSsidEditableViewGONEViewVISIBLE = 0;
    java.lang.String viewModelSsidName = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSsidEditable = null;
    // mViewModel is read once, so every read below comes from the same model.
    com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        // ssidName is a plain value with no listener, so it is re-read only on 0x2 or 0x4. For
        // example, dirtyFlags 0x1 fails the 0x6 mask, and the name text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.ssidName
                viewModelSsidName = viewModel.getSsidName();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isSsidEditable
                viewModelIsSsidEditable = viewModel.isSsidEditable();
            }
        // Moves the slot-0 listener onto the current isSsidEditable field, or drops it when the
        // model or the field is null.
        updateRegistration(0, viewModelIsSsidEditable);


        if (viewModelIsSsidEditable != null) {
            // read viewModel.isSsidEditable.get()
            viewModelIsSsidEditableGet = viewModelIsSsidEditable.get();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSsidEditable.get())
        viewModelIsSsidEditableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSsidEditableGet);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelIsSsidEditableGet) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }


        // After safeUnbox, a null value counts as false. With no model, or a field holding null,
        // wifiName becomes VISIBLE and wifiNameEditable becomes GONE. A value of true reverses
        // both.
        viewModelIsSsidEditableViewVISIBLEViewGONE = ((viewModelIsSsidEditableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        viewModelIsSsidEditableViewGONEViewVISIBLE = ((viewModelIsSsidEditableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    }
    // Runs only after a full invalidate. Null before and after handlers and a null inverse
    // listener mean only onTextChanged events are reported. The adapter replaces any watcher it
    // installed earlier, so a repeated invalidateAll does not stack watchers.
    if ((dirtyFlags & 0x4L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wifiNameEditable, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null model writes null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiName, viewModelSsidName);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The two name views always get opposite visibilities, one GONE and one VISIBLE.
        this.wifiName.setVisibility(viewModelIsSsidEditableViewGONEViewVISIBLE);
        this.wifiNameEditable.setVisibility(viewModelIsSsidEditableViewVISIBLEViewGONE);
    }
  }
  // callback impls
  public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
    // localize variables for thread safety
    java.lang.CharSequence viewModelOnPasswordChangeText = null;
    java.lang.CharSequence viewModelOnSsidChangeText = null;
    // viewModel
    com.zensavo.modpairingiotoverwifi.ui.selectwifi.SelectWifiViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Id 2 comes from mCallback3 on password and id 1 from mCallback2 on wifiNameEditable. Only
    // the new text, callbackArg_0, is passed on. The start, before and count arguments are not
    // used.
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // When no model is set, the change is dropped. A model set later receives text from the
        // next keystroke onward without any watcher being reinstalled.
        if (viewModelJavaLangObjectNull) {

            viewModelOnPasswordChangeText = callbackArg_0;
        viewModel.onPasswordChange(viewModelOnPasswordChangeText);
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOnSsidChangeText = callbackArg_0;
        viewModel.onSsidChange(viewModelOnSsidChangeText);
        }
        break;
      }
    }
  }
}
