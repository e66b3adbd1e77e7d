/*
 * Hosts the sign-in form as a full screen. onCreate sets up the toolbar and reuses the
 * SignInFragment already in the container or adds a new one. It then gives that fragment a new
 * SignInPresenter backed by the GSUserManager singleton. The activity implements
 * SignInEventCallback, so the fragment reports a successful sign-in to it and the activity then
 * finishes.
 */
package com.zensavo.moduser.ui.view.legacy.signin;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.legacy.base.BaseActivity;

public class SignInActivity extends BaseActivity
        implements SignInFragment.SignInEventCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_sign_in);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_sign_in);
        setupToolbar(toolbar);

        // After recreation the fragment manager restores the fragment, so looking it up first
        // avoids stacking a second form in the container.
        SignInFragment signInFragment = (SignInFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container);
        if (signInFragment == null) {
            signInFragment = SignInFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, signInFragment)
                    .commit();
        }
        // The presenter is not kept across recreation, so a new one is attached every time the
        // activity is created.
        final SignInPresenter presenter = new SignInPresenter(
                signInFragment,
                GSUserManager.getInstance());
        signInFragment.setPresenter(presenter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onSignInSucceed() {
        finish();
    }
}
