package com.zensavo.cookeat.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zensavo.cookeat.CookeatApplication;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.dependencyloader.AbsLoaderService;
import com.zensavo.cookeat.dependencyloader.AppDependencyLoader;
import com.zensavo.cookeat.utils.CookeatPrefHelper;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod_android_legal.presenter.fragments.LegalCookieDialogFragment;

import apistub.ApiStubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the application, its dependency loader against the REST API stand-in, and the
 * launcher leading a first launch or a usual one; the must-upgrade and error branches.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStubServer.start(ApiStubServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        ApiStubServer.stop();
    }

    /** A launch with no one signed in: a user signed in by an earlier test stays in the user manager. */
    @Before
    public void signOut() {
        if (GSUserManager.isInitialized()) {
            GSUserManager.getInstance().logoutHard();
        }
    }

    private static SplashScreenActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CookeatApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
    }

    /** Runs the main looper until the loader leaves its loading states (20 s at most). */
    private static AbsLoaderService.LoadState awaitLoader(AppDependencyLoader loader, AbsLoaderService.LoadState expected)
            throws InterruptedException {
        for (int i = 0; i < 200 && loader.getCurrentState() != expected
                && loader.getCurrentState() != AbsLoaderService.LoadState.ERROR; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loader.getCurrentState();
    }

    @Test
    public void firstLaunchLoadsFromTheServerThenAsksForTheAppliances() throws Exception {
        CookeatPrefHelper.Companion.setFirstLaunch(true);
        SplashScreenActivity activity = launch();
        AppDependencyLoader loader = KoinJavaComponent.get(AppDependencyLoader.class);

        assertEquals(AbsLoaderService.LoadState.LOCALE_READY, awaitLoader(loader, AbsLoaderService.LoadState.LOCALE_READY));

        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri uri = next.getData();
        assertEquals(activity.getString(R.string.ckt_appliance_selection_path), uri.getPath());
        assertEquals("true", uri.getQueryParameter("EXTRA_IS_FIRST_SELECTION"));
        assertTrue(CookeatPrefHelper.Companion.isFirstLaunch());
    }

    @Test
    public void usualLaunchAsksForTheCookiesThenOpensTheHome() throws Exception {
        CookeatPrefHelper.Companion.setFirstLaunch(false);
        SplashScreenActivity activity = launch();
        awaitLoader(KoinJavaComponent.get(AppDependencyLoader.class), AbsLoaderService.LoadState.LOCALE_READY);

        DialogFragment cookies = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LegalCookieDialogFragment.TAG);
        assertNotNull(cookies);
        ((AlertDialog) cookies.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.inspiration_path), next.getData().getPath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mustUpgradeLeadsToTheStoreAndErrorOffersToRetry() throws Exception {
        CookeatPrefHelper.Companion.setFirstLaunch(false);
        SplashScreenActivity activity = launch();

        activity.onDependenciesLoaded(AbsLoaderService.LoadState.MUST_UPGRADE);
        AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());

        SplashScreenActivity again = launch();
        AppDependencyLoader loader = KoinJavaComponent.get(AppDependencyLoader.class);
        List<AbsLoaderService.LoadState> states = new ArrayList<>();
        loader.addLoadStateListener(states::add);
        again.onDependenciesLoaded(AbsLoaderService.LoadState.ERROR);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(states.contains(AbsLoaderService.LoadState.LOADING));
        // The retried load ends here, not in the next test (it would set the cookie dialog's callback there)
        awaitLoader(loader, AbsLoaderService.LoadState.LOCALE_READY);
    }
}
