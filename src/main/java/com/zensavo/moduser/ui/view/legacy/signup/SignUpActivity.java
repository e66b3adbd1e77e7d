/*
 * Shows the sign-up form as a full-screen activity and handles the form's events through
 * SignUpEventCallback. On creation it places a SignUpFragment in the container and gives it a new
 * SignUpPresenter backed by GSUserManager. When terms of use are requested, it swaps the form for
 * a fragment supplied by the injected UserNavigator and pushes a back-stack entry. Back-stack
 * changes then switch the toolbar between a back button and a close button. A successful sign-up
 * finishes the activity, and an existing account finishes it and opens sign-in.
 */
package com.zensavo.moduser.ui.view.legacy.signup;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.wrapper.UserTermsOfUseWrapper;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.navigation.UserNavigator;
import com.zensavo.moduser.ui.view.legacy.base.BaseActivity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SignUpActivity extends BaseActivity implements SignUpFragment.SignUpEventCallback, FragmentManager.OnBackStackChangedListener {

    /**
     * Koin resolves the navigator on the first getValue(), so the lookup happens only when sign-in
     * or terms of use is needed.
     */
    private Lazy<UserNavigator> mUserNavigator = KoinJavaComponent.inject(UserNavigator.class);
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_up);

        mToolbar = findViewById(R.id.tb_sign_up);
        setupToolbar(mToolbar);

        // Callback can be called before popBackStack (onPause/onResume system agenda)
        if (isTermsOfUseDisplayed()) {
            getSupportFragmentManager().popBackStackImmediate();
        }

        // After recreation the fragment manager restores the form that was already added, so a new
        // one is added only the first time; adding one unconditionally would stack two forms in
        // the container.
        SignUpFragment fragment = (SignUpFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (fragment == null) {
            fragment = SignUpFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, fragment).commit();
        }

        // Create the presenter and link it to the view
        fragment.setPresenter(new SignUpPresenter(fragment, GSUserManager.getInstance()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so toolbar updates only run while the activity is in
        // the foreground.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Always call onBackPressed() on behalf
        onBackPressed();
        return true;
    }

    private boolean isTermsOfUseDisplayed() {
        // In this class only onTermsOfUseRequested adds back-stack entries, so any entry means the
        // terms page is showing.
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    @Override
    public void onSignUpSucceed() {
        finish();
    }

    @Override
    public void onUserAlreadyExistsError() {
        finish();
        // Finishing first means sign-in replaces this screen instead of being stacked above it.
        mUserNavigator.getValue().startSignInActivity(this);
    }

    @Override
    public void onTermsOfUseRequested() {
        final UserTermsOfUseWrapper termsOfUseWrapper = mUserNavigator.getValue().getTermsOfUseWrapper();

        // A null wrapper or a null fragment both mean there is no terms page to show, so the
        // request is ignored and the form stays.
        if (termsOfUseWrapper == null) {
            return;
        }

        Fragment termsOfUseFragment = termsOfUseWrapper.getTermsOfUseFragment();

        if (termsOfUseFragment == null) {
            return;
        }

        mToolbar.setTitle(termsOfUseWrapper.getFragmentTitleId());

        // The back-stack entry lets back navigation pop the terms page and bring the form back;
        // pushing it also fires onBackStackChanged, which shows the back button.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(null)
                .replace(R.id.fl_fragment_container, termsOfUseFragment)
                .commit();
    }

    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            resetToolbarBackButton();
        } else {
            setToolbarCloseButton();
            // The title has to be restored here because onTermsOfUseRequested replaced it with the
            // terms page title.
            mToolbar.setTitle(R.string.user_signup_title);
        }
    }
}
