/*
 * Runs the legacy profile screen against the API stub server, with a user manager signed in before
 * each test. Profiles are read back through getAuthenticatedProfile, where fromServer chooses
 * between the profile kept locally and a fresh server load, so a test can tell what the screen
 * kept from what reached the server. Callbacks write into one-element arrays that await polls
 * until they are filled.
 */
package com.zensavo.moduser.ui.view.legacy.info;

import static com.zensavo.mod.user.UserTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;

import com.zensavo.mod.user.UserTestSupport;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.beans.LoginBody;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.moduser.ui.R;

import apistub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private GSUserManager mUserManager;

    @Before
    public void setUp() throws Exception {
        // The manager is built against the stub server's URL and signs in before each test, so the
        // screen finds an authenticated profile.
        mUserManager = UserTestSupport.buildUserManager(UserTestSupport.startServer());
        // A one-element array lets the callback fill a slot the await lambda can read, since a
        // local variable captured by a lambda must be effectively final.
        Profile[] signedIn = new Profile[1];
        mUserManager.login(new LoginBody("ada@example.test", "Demo-1234"), callback(signedIn));
        await(() -> signedIn[0] != null);
    }

    @After
    public void tearDown() {
        ApiStubServer.stop();
    }

    private static UserDataSource.GetProfileCallback callback(Profile[] result) {
        return new UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                result[0] = profile;
            }

            @Override
            public void onProfileLoadedError(UserError errorType, int errorCode) {
                // An error answer throws an AssertionError naming the error type and code instead
                // of filling the slot.
                throw new AssertionError(errorType + " " + errorCode);
            }
        };
    }

    private Profile profile(boolean fromServer) throws InterruptedException {
        Profile[] loaded = new Profile[1];
        // true loads the profile from the server; false reads the one already kept.
        mUserManager.getAuthenticatedProfile(fromServer, callback(loaded));
        await(() -> loaded[0] != null);
        return loaded[0];
    }

    @Test
    public void anEditedProfileIsSavedOnTheServerAndKept() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText alias = activity.findViewById(R.id.et_alias);
        // The alias field fills in only once the stub's profile has arrived.
        await(() -> "ada_cooks".equals(alias.getText().toString()));
        assertEquals("ada@example.test", ((EditText) activity.findViewById(R.id.et_email)).getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_profile_gender_female)).isChecked());

        alias.setText("ada_bakes");
        ((EditText) activity.findViewById(R.id.et_firstname)).setText("Adaline");
        activity.findViewById(R.id.rb_profile_gender_male).performClick();
        activity.findViewById(R.id.bt_user_info_saving).performClick();
        // Saving shows a dialog while the request runs; its closing marks the end of the save.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // The locally kept profile has the new nickname, and a server load returns all three
        // edits.
        assertEquals("ada_bakes", profile(false).getNickname());
        Profile server = profile(true);
        assertEquals("ada_bakes", server.getNickname());
        assertEquals("Adaline", server.getFirstName());
        assertEquals("MALE", server.getGender());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText alias = activity.findViewById(R.id.et_alias);
        await(() -> "ada_cooks".equals(alias.getText().toString()));

        // Clearing the alias disables the save button and shows the alias error on its layout.
        alias.setText("");
        assertFalse(activity.findViewById(R.id.bt_user_info_saving).isEnabled());
        assertEquals(activity.getString(R.string.user_account_alias_error),
                ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.til_alias)).getError());
        // The server still returns the old nickname, since nothing was sent.
        assertEquals("ada_cooks", profile(true).getNickname());
    }
}
