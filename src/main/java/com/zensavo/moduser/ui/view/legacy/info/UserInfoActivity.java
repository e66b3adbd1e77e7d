/*
 * Hosts the account screen. It inflates the layout, sets up the toolbar, reuses or adds the
 * account fragment, and wires a new presenter to it. The presenter gets the fragment as its view
 * along with the user manager, and the fragment gets the presenter back. The activity closes
 * itself when the fragment reports that logout is done.
 */
package com.zensavo.moduser.ui.view.legacy.info;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.legacy.base.BaseActivity;

/**
 * Screen which displays and provides user account info edition.
 */
public class UserInfoActivity extends BaseActivity
        implements UserInfoFragment.UserInfoEventCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_user_info);
        setupToolbar(toolbar);

        // After a recreation the fragment manager restores the fragment, so it is looked up first
        // and only added when absent, which avoids stacking a second copy in the container.
        UserInfoFragment userInfoFragment = (UserInfoFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (userInfoFragment == null) {
            userInfoFragment = UserInfoFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, userInfoFragment)
                    .commit();
        }

        // Create the presenter
        final GSUserManager userManager = GSUserManager.getInstance();
        // A fresh presenter is built on every onCreate, recreations included. It must be set
        // before the fragment's onResume, which calls it without a null check.
        final UserInfoPresenter signupPresenter = new UserInfoPresenter(userInfoFragment, userManager);
        userInfoFragment.setPresenter(signupPresenter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button; returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onLogoutSucceed() {
        // Reached through the fragment once logout finishes or the profile cannot be loaded, so
        // closing here leaves the account screen in both cases.
        finish();
    }
}
