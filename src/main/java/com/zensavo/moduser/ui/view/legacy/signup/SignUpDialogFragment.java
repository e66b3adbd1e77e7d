/*
 * Shows the same sign-up flow inside a dialog, using the child fragment manager to hold the form
 * and the terms page. create() reuses a dialog already registered under FRAGMENT_TAG and stores
 * the manager that show() later needs, so create() must come before show(). The device back key
 * and the toolbar navigation button both go through backIfPossible. If a terms page is on the
 * child back stack, backIfPossible pops it and restores the sign-up title; otherwise the default
 * handling runs. A successful sign-up dismisses the dialog, and an existing account dismisses it
 * and opens the sign-in dialog on the activity's fragment manager.
 */
package com.zensavo.moduser.ui.view.legacy.signup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.wrapper.UserTermsOfUseWrapper;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.navigation.UserNavigator;
import com.zensavo.moduser.ui.view.legacy.base.BaseDialogFragment;
import com.zensavo.moduser.ui.view.legacy.signin.SignInDialogFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SignUpDialogFragment extends BaseDialogFragment implements SignUpFragment.SignUpEventCallback, FragmentManager.OnBackStackChangedListener {

    /**
     * The same tag is used to look up an existing instance and to show it, so create() and show()
     * work on one instance per fragment manager.
     */
    public final static String FRAGMENT_TAG = SignUpDialogFragment.class.getSimpleName();

    private Lazy<UserNavigator> mUserNavigator = KoinJavaComponent.inject(UserNavigator.class);
    private Toolbar mToolbar;

    private FragmentManager mFragmentManager;

    public static SignUpDialogFragment create(FragmentManager fragmentManager) {
        SignUpDialogFragment fragment = (SignUpDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = newInstance();
        }
        // This is assigned even when an existing instance is reused, and show() depends on it, so
        // call create() rather than newInstance() alone before show().
        fragment.mFragmentManager = fragmentManager;
        return fragment;
    }

    public static SignUpDialogFragment newInstance() {
        return new SignUpDialogFragment();
    }

    public void show() {
        show(mFragmentManager, FRAGMENT_TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The key listener below consumes back only when backIfPossible popped a terms page;
        // returning false leaves the back key to the dialog's normal handling.
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Handle back button on device
        dialog.setOnKeyListener((dialogInterface, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_BACK && backIfPossible());

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_sign_up, container, false);

        mToolbar = view.findViewById(R.id.tb_sign_up);
        setupToolbar(mToolbar);

        // Callback can be called before popBackStack (onPause/onResume system agenda)
        if (isTermsOfUseDisplayed()) {
            getChildFragmentManager().popBackStackImmediate();
        }

        // As in the activity host, the restored form is reused so that recreation does not add a
        // second one.
        SignUpFragment fragment = (SignUpFragment) getChildFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = SignUpFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }

        // Create the presenter and link it to the view
        fragment.setPresenter(new SignUpPresenter(fragment, GSUserManager.getInstance()));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onBackStackChanged uses this registration to switch the toolbar between a back button
        // and a close button as the terms page is pushed or popped.
        getChildFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onNavigationButtonClick() {
        if (backIfPossible()) {
            return;
        }

        // This is reached only when no terms page is on the child back stack.
        super.onNavigationButtonClick();
    }

    private void backToSignUp() {
        // onBackStackChanged in this class does not restore the title, so it is restored here
        // before the pop.
        mToolbar.setTitle(R.string.user_signup_title);
        // popBackStack is asynchronous, so the toolbar button is switched later, when the listener
        // sees the pop.
        getChildFragmentManager().popBackStack();
    }

    private boolean isTermsOfUseDisplayed() {
        return getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    private boolean backIfPossible() {
        if (isTermsOfUseDisplayed()) {
            backToSignUp();
            return true;
        }

        return false;
    }

    @Override
    public void onSignUpSucceed() {
        dismiss();
    }

    @Override
    public void onUserAlreadyExistsError() {
        dismiss();
        // The activity's fragment manager is used because the child manager belongs to this
        // dialog, which is being dismissed.
        SignInDialogFragment.create(getActivity().getSupportFragmentManager()).show();
    }

    @Override
    public void onTermsOfUseRequested() {
        final UserTermsOfUseWrapper termsOfUseWrapper = mUserNavigator.getValue().getTermsOfUseWrapper();

        if (termsOfUseWrapper == null) {
            return;
        }

        Fragment termsOfUseFragment = termsOfUseWrapper.getTermsOfUseFragment();

        if (termsOfUseFragment == null) {
            return;
        }

        mToolbar.setTitle(termsOfUseWrapper.getFragmentTitleId());

        // The back-stack entry is what isTermsOfUseDisplayed counts and backIfPossible pops.
        getChildFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.fl_container, termsOfUseFragment)
                .commit();
    }

    @Override
    public void onBackStackChanged() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            resetToolbarBackButton(mToolbar);
        } else {
            setToolbarCloseButton(mToolbar);
        }
    }
}
