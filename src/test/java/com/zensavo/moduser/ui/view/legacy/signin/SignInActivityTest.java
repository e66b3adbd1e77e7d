/*
 * Drives the sign-up and sign-in activities against a stub API server and checks what the
 * GSUserManager holds afterwards. Each test builds its own manager on a freshly started server and
 * registers it with Koin, and tearDown undoes both steps. The tests read the authentication state
 * from that same manager, so the activities must be working with it. One test signs up, logs out
 * hard and signs back in with the new credentials. The other two check that a wrong password and
 * an already used email each show a snackbar error and leave nobody authenticated.
 */
package com.zensavo.moduser.ui.view.legacy.signin;

import static com.zensavo.mod.user.UserTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zensavo.mod.user.UserTestKoin;
import com.zensavo.mod.user.UserTestSupport;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.legacy.signup.SignUpActivity;

import java.time.Duration;

import apistub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    private GSUserManager mUserManager;

    @Before
    public void setUp() throws Exception {
        // The server is started first because the manager is built on what startServer returns.
        mUserManager = UserTestSupport.buildUserManager(UserTestSupport.startServer());
        UserTestKoin.start(mUserManager);
    }

    @After
    public void tearDown() {
        UserTestKoin.stop();
        ApiStubServer.stop();
    }

    /**
     * Sets the text directly on the field, with no key events; the cast fails if the id is not an
     * EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void signUpThenSignInWithTheNewAccount() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.et_alias, "newcook");
        type(signUp, R.id.et_mail, "new.cook@example.test");
        type(signUp, R.id.et_password, "Secret-123");
        // With all three fields filled, the submit button stays disabled until the terms switch is
        // turned on.
        assertFalse(signUp.findViewById(R.id.bt_sign_up_submit).isEnabled());
        ((SwitchCompat) signUp.findViewById(R.id.sw_terms_of_use_optin)).setChecked(true);
        assertTrue(signUp.findViewById(R.id.bt_sign_up_submit).isEnabled());
        signUp.findViewById(R.id.bt_sign_up_submit).performClick();
        // Waits for the activity to start finishing; only then is the authentication state
        // checked.
        await(signUp::isFinishing);
        // sign-up signs the new account in and loads its profile
        assertTrue(mUserManager.isUserAuthenticated());

        // A hard logout clears the session that sign-up created, so the sign-in below starts
        // signed out, as the next assertion checks.
        mUserManager.logoutHard();
        assertFalse(mUserManager.isUserAuthenticated());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.et_email, "new.cook@example.test");
        type(signIn, R.id.et_password, "Secret-123");
        signIn.findViewById(R.id.bt_sign_in_submit).performClick();
        await(signIn::isFinishing);

        // A one-element array lets the anonymous callback hand the profile back, because it can
        // only capture effectively final locals; the await below waits until it is set.
        Profile[] loaded = new Profile[1];
        mUserManager.getAuthenticatedProfile(new com.zensavo.mod.user.data.UserDataSource.GetProfileCallback() {
            @Override
            public void onProfileLoaded(Profile profile) {
                loaded[0] = profile;
            }

            @Override
            public void onProfileLoadedError(UserError errorType, int errorCode) {
            }
        });
        await(() -> loaded[0] != null);
        assertEquals("newcook", loaded[0].getNickname());
        assertEquals("new.cook@example.test", loaded[0].getEmail());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(signIn, R.id.et_email, "ada@example.test");
        type(signIn, R.id.et_password, "not-her-password");
        signIn.findViewById(R.id.bt_sign_in_submit).performClick();
        TextView[] message = new TextView[1];
        // The assignment inside the condition keeps the snackbar's text view as soon as
        // findViewById stops returning null, that is, once the snackbar is shown.
        await(() -> (message[0] = signIn.findViewById(com.google.android.material.R.id.snackbar_text)) != null);

        assertEquals(signIn.getString(R.string.user_login_submit_error), message[0].getText().toString());
        // A refused sign-in leaves the screen open.
        assertFalse(signIn.isFinishing());
        assertFalse(mUserManager.isUserAuthenticated());
    }

    @Test
    public void anEmailAlreadyUsedIsNotSignedUpAgain() throws Exception {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.et_alias, "ada2");
        // The alias and password are new, but the address is the one the previous test treats as
        // an existing account.
        type(signUp, R.id.et_mail, "ada@example.test");
        type(signUp, R.id.et_password, "Another-123");
        ((SwitchCompat) signUp.findViewById(R.id.sw_terms_of_use_optin)).setChecked(true);
        signUp.findViewById(R.id.bt_sign_up_submit).performClick();
        TextView[] message = new TextView[1];
        await(() -> (message[0] = signUp.findViewById(com.google.android.material.R.id.snackbar_text)) != null);

        assertEquals(signUp.getString(R.string.user_signup_submit_error), message[0].getText().toString());
        assertFalse(mUserManager.isUserAuthenticated());

        // once the message is gone, the user is sent to sign in instead
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of main-looper time pass before the test checks that the activity is
        // finishing and that the next started intent's data path is the sign_in_path string.
        assertTrue(signUp.isFinishing());
        Intent next = shadowOf(signUp).getNextStartedActivity();
        assertEquals(signUp.getString(R.string.sign_in_path), next.getData().getPath());
    }
}
