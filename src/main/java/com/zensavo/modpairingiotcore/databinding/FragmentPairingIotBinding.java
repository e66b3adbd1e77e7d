/*
 * Declares the binding for the pairing screen layout. It holds references to the action, back and
 * help controls, the instruction text, the content container and the stepper indicator, along with
 * the bound view model. The static inflate and bind methods all go through ViewDataBinding, which
 * checks the layout and creates the concrete binding. The overloads differ only in whether the
 * default binding component or a caller-supplied one is passed.
 */
package com.zensavo.modpairingiotcore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotcore.R;
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel;
import com.zensavo.modpairingiotcore.ui.widget.PairingIotStepperIndicator;

public abstract class FragmentPairingIotBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final AppCompatTextView helpLink;

    @NonNull
    public final AppCompatTextView instruction;

    @NonNull
    public final PairingIotStepperIndicator progression;

    /**
     * Written by setViewModel in the concrete binding; getViewModel reads it back, and it is null
     * until a view model is set.
     */
    @Bindable
    protected PairingIotFragmentViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots that the concrete binding watches.
     */
    protected FragmentPairingIotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, AppCompatImageButton backButton, FrameLayout contentContainer,
        AppCompatTextView helpLink, AppCompatTextView instruction,
        PairingIotStepperIndicator progression) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.contentContainer = contentContainer;
        this.helpLink = helpLink;
        this.instruction = instruction;
        this.progression = progression;
    }

    public abstract void setViewModel(@Nullable PairingIotFragmentViewModel viewModel);

    @Nullable
    public PairingIotFragmentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view.
     */
    @NonNull
    public static FragmentPairingIotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPairingIotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPairingIotBinding>inflateInternal(inflater, R.layout.fragment_pairing_iot, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static FragmentPairingIotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPairingIotBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentPairingIotBinding>inflateInternal(inflater, R.layout.fragment_pairing_iot, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from this layout; the lookup goes through the mapper, which
     * rejects a root whose tag does not belong to this layout.
     */
    @NonNull
    public static FragmentPairingIotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPairingIotBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (FragmentPairingIotBinding)bind(bindingComponent, view, R.layout.fragment_pairing_iot);
    }
}
