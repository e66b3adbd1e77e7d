/*
 * Shows the sign-in form as a dialog instead of a full screen. create reuses an instance found
 * under FRAGMENT_TAG or makes a new one, and remembers the FragmentManager so that show() can
 * display it under that tag. onCreateView embeds a SignInFragment in a child container and
 * attaches a new presenter each time the view is built. Unless the hosting activity itself
 * implements SignInEventCallback, the embedded form reports success to this fragment, which then
 * dismisses itself.
 */
package com.zensavo.moduser.ui.view.legacy.signin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.legacy.base.BaseDialogFragment;

public class SignInDialogFragment extends BaseDialogFragment
        implements SignInFragment.SignInEventCallback {

    public static final String FRAGMENT_TAG = SignInDialogFragment.class.getSimpleName();

    /**
     * Set only by create, so show() works only on instances obtained through create, not plain
     * newInstance.
     */
    private FragmentManager mFragmentManager;


    /**
     * Looking up by tag first means repeated calls return the dialog already showing or restored
     * instead of adding a duplicate.
     */
    public static SignInDialogFragment create(FragmentManager fragmentManager) {
        SignInDialogFragment fragment = (SignInDialogFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = SignInDialogFragment.newInstance();
        }
        fragment.mFragmentManager = fragmentManager;
        return fragment;
    }

    public static SignInDialogFragment newInstance() {
        SignInDialogFragment dialog = new SignInDialogFragment();
        return dialog;
    }

    public void show() {
        this.show(mFragmentManager, FRAGMENT_TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.dialog_fragment_sign_in, container, false);

        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.tb_sign_in);
        setupToolbar(toolbar);

        SignInFragment signinFragment;
        // The child fragment manager restores the embedded form after recreation, so it is reused
        // rather than added twice.
        signinFragment = (SignInFragment) getChildFragmentManager().findFragmentById(R.id.fl_container);

        if (signinFragment == null) {
            signinFragment = SignInFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, signinFragment)
                    .commit();
        }
        // A new presenter is built every time the view is created, because the old one is not
        // kept.
        final SignInPresenter presenter = new SignInPresenter(
                signinFragment,
                GSUserManager.getInstance());
        signinFragment.setPresenter(presenter);

        return rootView;
    }

    @Override
    public void onSignInSucceed() {
        dismiss();
    }
}
