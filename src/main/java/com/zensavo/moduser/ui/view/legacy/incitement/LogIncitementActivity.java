/*
 * Full-screen host for LogIncitementFragment that turns its three button callbacks into navigation
 * through an injected UserNavigator. Sign-in and sign-up start their screen and close this one.
 * The RCU choice closes this screen only if no no-network callback fired while the RCU screen was
 * being started; if one fired, an error dialog is shown here instead.
 */
package com.zensavo.moduser.ui.view.legacy.incitement;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.navigation.UserNavigator;
import com.zensavo.moduser.ui.view.legacy.base.BaseActivity;
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Log incitement activity which contain 2 buttons leading to @see {@link com.zensavo.moduser.ui.view.legacy.signup.SignUpActivity}
 * or @see {@link com.zensavo.moduser.ui.view.legacy.signin.SignInActivity}
 */
public class LogIncitementActivity extends BaseActivity implements LogIncitementFragment.OnLogIncitementClickedListener {

    public static final String TAG = LogIncitementActivity.class.getSimpleName();

    /**
     * Koin resolves the navigator on the first getValue call, not at construction.
     */
    private Lazy<UserNavigator> mUserNavigator = KoinJavaComponent.inject(UserNavigator.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logincitement);

        final Toolbar toolbar = findViewById(R.id.tb_logincitement);
        toolbar.setNavigationIcon(R.drawable.ic_clear_white_24dp);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LogIncitementFragment logincitementFragment = LogIncitementFragment.newInstance();

        // Runs on every creation, including recreation with saved state, so any restored fragment
        // in the container is replaced by a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_container, logincitementFragment).commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The close icon in the toolbar acts like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onSignInClicked() {
        mUserNavigator.getValue().startSignInActivity(this);
        // Finishing removes this screen from the back stack, so returning from sign-in skips it.
        finish();
    }

    @Override
    public void onSignUpClicked() {
        mUserNavigator.getValue().startSignUpActivity(this);
        finish();
    }

    @Override
    public void onSignInSignUpRcuClicked() {
        // When the no-network callback is called, this activity stays open so that the error
        // dialog can be shown on it.
        final boolean[] noNetwork = {false};
        // A one-element array lets the lambda set a flag that stays readable after the call, since
        // a captured local variable must be effectively final.
        mUserNavigator.getValue().startRcuSignInActivity(this, true, getString(R.string.user_identification_title),() -> {
            noNetwork[0] = true;
            showErrorNoNetworkAvailable(this);
        });
        // This check sees the flag only if the callback ran before startRcuSignInActivity
        // returned.
        if (!noNetwork[0]) {
            finish();
        }
    }

    private void showErrorNoNetworkAvailable(Context context) {
        ErrorDialogFragment.newInstance(
                context.getString(R.string.user_network_no_connection_alert_title),
                context.getString(R.string.user_network_no_connection_alert_message),
                context.getString(R.string.user_network_no_connection_alert_button)
        ).show(getSupportFragmentManager(), TAG);
    }
}
