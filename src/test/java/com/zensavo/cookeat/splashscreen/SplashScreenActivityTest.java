/*
 * Drives the launcher activity through the real application startup with Robolectric, against the
 * stub server on a fixed port shared by the whole class. Each test takes the AppDependencyLoader
 * from Koin and waits through awaitLoader for a target state or ERROR. It then reads from the
 * splash's shadow which screen the splash started next. answer plays a started step's screen and
 * hands its result back to the splash so the flow can continue. Tests share static state: the
 * server runs per class, the first-launch preference is set before each launch, and a signed-in
 * user is logged out before each test.
 */
package com.zensavo.cookeat.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zensavo.cookeat.CookeatApplication;
import com.zensavo.cookeat.TestCookeatApplication;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.appliance.selection.CktApplianceSelectionActivity;
import com.zensavo.cookeat.dependencyloader.AbsLoaderService;
import com.zensavo.cookeat.dependencyloader.AppDependencyLoader;
import com.zensavo.cookeat.inspiration.InspirationActivity;
import com.zensavo.cookeat.onboarding.OnBoardingActivity;
import com.zensavo.cookeat.utils.CookeatPrefHelper;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod_android_legal.presenter.fragments.LegalCookieDialogFragment;
import com.zensavo.modlanguageselector.ui.navigation.LanguagesNavigationDictionary.LanguagesPath;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start: the application, its dependency loader against the REST API stand-in, and the
 * launcher leading a first run to the home, then a second start; the error and must-upgrade branches.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // DEFAULT_PORT is fixed rather than 0, so the test that stops the server can restart it on
        // the same address for the rest of the class.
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
        return start().get();
    }

    /**
     * Checks that the manifest's launch intent resolves to SplashScreenActivity, then builds that
     * activity with setup(), which runs it through create, start and resume.
     */
    private static ActivityController<SplashScreenActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CookeatApplication);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
    }

    /** Runs the main looper until the loader leaves its loading states (20 s at most). */
    private static AbsLoaderService.LoadState awaitLoader(AppDependencyLoader loader, AbsLoaderService.LoadState expected)
            throws InterruptedException {
        // The loop stops on the expected state, on ERROR, or after 200 passes of 100 ms. It
        // returns whatever state holds then, so a caller asserting the expected state sees ERROR
        // or a loading state as the failing value.
        for (int i = 0; i < 200 && loader.getCurrentState() != expected
                && loader.getCurrentState() != AbsLoaderService.LoadState.ERROR; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return loader.getCurrentState();
    }

    /** Opens a first launch step's screen, waits for the control a user taps and hands its result back. */
    private static void answer(SplashScreenActivity splash, Intent step, Class<? extends Activity> type, int control)
            throws InterruptedException {
        // The screen is built from a copy of the intent the splash started, as if the splash's
        // launch had opened it.
        Activity screen = Robolectric.buildActivity(type, new Intent(step)).setup().get();
        // Waits up to 150 passes of 100 ms for the control to show. The click then happens either
        // way, and the finishing assertion below catches a click that ended nothing.
        for (int i = 0; i < 150 && !screen.findViewById(control).isShown(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.findViewById(control).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code, with no data, to the splash as the result of the same
        // step intent, so the splash's result handling runs.
        shadowOf(splash).receiveResult(step, shadowOf(screen).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        // Depth-first search for a TextView whose whole text equals the given text. The loop
        // condition doubles as the ViewGroup check, so a leaf view ends right after the TextView
        // test.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstRunLeadsToTheHomeWithTheServersDataThenASecondStartGoesStraightThere() throws Exception {
        // A first launch makes the splash go through appliance selection and onboarding before the
        // home.
        CookeatPrefHelper.Companion.setFirstLaunch(true);
        SplashScreenActivity splash = launch();
        AppDependencyLoader loader = KoinJavaComponent.get(AppDependencyLoader.class);
        assertEquals(AbsLoaderService.LoadState.LOCALE_READY, awaitLoader(loader, AbsLoaderService.LoadState.LOCALE_READY));

        // getNextStartedActivity hands out started intents one at a time in start order, so each
        // call here takes the next step the splash launched.
        Intent appliances = shadowOf(splash).getNextStartedActivity();
        assertEquals(splash.getString(R.string.ckt_appliance_selection_path), appliances.getData().getPath());
        // The first-selection flag travels as a query parameter of the navigation URI rather than
        // as an intent extra.
        assertEquals("true", appliances.getData().getQueryParameter("EXTRA_IS_FIRST_SELECTION"));
        answer(splash, appliances, CktApplianceSelectionActivity.class, R.id.appliance_discover_cardview);
        Intent onBoarding = shadowOf(splash).getNextStartedActivity(); // the US market enables it
        assertEquals(splash.getString(R.string.onboarding_path), onBoarding.getData().getPath());
        answer(splash, onBoarding, OnBoardingActivity.class, R.id.bt_onboarding_next);
        // After onboarding returns, the cookie consent sits on the splash as a dialog fragment
        // found by its tag; its positive button gives consent.
        DialogFragment cookies = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(LegalCookieDialogFragment.TAG);
        ((AlertDialog) cookies.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click handling, and the navigation it posts, run before the next started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(splash.getString(R.string.inspiration_path), home.getData().getPath());
        // The home activity is built from the intent the splash started; its decor view covers the
        // whole window for the text search.
        View blocks = Robolectric.buildActivity(InspirationActivity.class, home).setup().get().getWindow().getDecorView();
        String suggested = splash.getString(R.string.common_inspiration_suggestion_title); // on the server's recipes
        // Polls up to 150 times at 100 ms, because the suggestion title only appears once the
        // home's data has arrived from the server.
        for (int i = 0; i < 150 && !shows(blocks, suggested); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(blocks, suggested));

        // A second start, in a new process: a new application loads what the first run kept, from its cache
        CookeatApplication restarted = new TestCookeatApplication();
        // Application.attach is not public, so reflection calls it with the first application's
        // base context. The new application then reads the same files and preferences the first
        // run wrote, and onCreate runs its startup.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, splash.getApplication().getBaseContext()));
        restarted.onCreate();
        // No looper pass or wait comes between onCreate and this check, so LOCALE_READY must be
        // reached during onCreate itself.
        assertEquals(AbsLoaderService.LoadState.LOCALE_READY, KoinJavaComponent.get(AppDependencyLoader.class).getCurrentState());
        SplashScreenActivity again = launch();
        // The second launch's first started screen is the home, with no appliance, onboarding or
        // cookie step before it.
        assertEquals(splash.getString(R.string.inspiration_path), shadowOf(again).getNextStartedActivity().getData().getPath());
        assertTrue(again.isFinishing());
    }

    @Test
    public void theCookieConsentGivenAfterARotationStillOpensTheHome() throws Exception {
        // The user turns the phone while the cookie consent is asked, then taps OK: the home opens
        CookeatPrefHelper.Companion.setFirstLaunch(false);
        // The controller is kept so the activity can later be recreated, as on a rotation.
        ActivityController<SplashScreenActivity> controller = start();
        AppDependencyLoader loader = KoinJavaComponent.get(AppDependencyLoader.class);
        assertEquals(AbsLoaderService.LoadState.LOCALE_READY, awaitLoader(loader, AbsLoaderService.LoadState.LOCALE_READY));
        // One more looper pass, so the consent dialog shown on the state change is attached before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(LegalCookieDialogFragment.TAG));

        // recreate destroys the activity and builds a new one. The dialog fragment is looked up on
        // the new instance's fragment manager, so the OK click must be handled by the new
        // activity.
        SplashScreenActivity splash = controller.recreate().get();
        DialogFragment cookies = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(LegalCookieDialogFragment.TAG);
        ((AlertDialog) cookies.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent home = shadowOf(splash).getNextStartedActivity();
        assertNotNull("OK opened no screen", home);
        assertEquals(splash.getString(R.string.inspiration_path), home.getData().getPath());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableServerLeadsToTheErrorStateWhoseRetryLoads() throws Exception {
        // Stops the class-wide server so the loader's requests fail; it is restarted on the same
        // port before the retry.
        ApiStubServer.stop();
        CookeatPrefHelper.Companion.setFirstLaunch(true);
        SplashScreenActivity splash = launch();
        AppDependencyLoader loader = KoinJavaComponent.get(AppDependencyLoader.class);
        // awaitLoader also stops on ERROR, which is the state this branch must reach.
        assertEquals(AbsLoaderService.LoadState.ERROR, awaitLoader(loader, AbsLoaderService.LoadState.LOCALE_READY));

        // The latest dialog shown is the error dialog raised when the loader reaches ERROR.
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.splashscreen_error_message),
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        ApiStubServer.start(ApiStubServer.DEFAULT_PORT);
        List<AbsLoaderService.LoadState> states = new ArrayList<>();
        // The listener is added before the retry, so a LOADING state is recorded even though the
        // loader moves past it.
        loader.addLoadStateListener(states::add);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(states.contains(AbsLoaderService.LoadState.LOADING));
        assertEquals(AbsLoaderService.LoadState.LOCALE_READY, awaitLoader(loader, AbsLoaderService.LoadState.LOCALE_READY));
    }

    @Test
    public void mustUpgradeLeadsToTheStore() throws Exception {
        CookeatPrefHelper.Companion.setFirstLaunch(false);
        SplashScreenActivity activity = launch();

        // Calls the load callback directly with MUST_UPGRADE, so no server answer is needed to
        // reach the upgrade branch.
        activity.onDependenciesLoaded(AbsLoaderService.LoadState.MUST_UPGRADE);
        AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The store is opened through the market scheme with this app's own package id.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(activity.isFinishing());
        // the load that the launch began ends here, not in the next test's application
        awaitLoader(KoinJavaComponent.get(AppDependencyLoader.class), AbsLoaderService.LoadState.LOCALE_READY);
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    public void firstRunInALocaleTheConfigurationLacksLeadsToTheLanguageSelection() throws Exception {
        // Together with the ja-rJP qualifier, a first launch in that locale takes the
        // language-selection branch.
        CookeatPrefHelper.Companion.setFirstLaunch(true);
        SplashScreenActivity splash = launch();
        AppDependencyLoader loader = KoinJavaComponent.get(AppDependencyLoader.class);
        // In this locale the loader is awaited only up to INIT_READY, not LOCALE_READY.
        assertEquals(AbsLoaderService.LoadState.INIT_READY, awaitLoader(loader, AbsLoaderService.LoadState.INIT_READY));

        Intent languages = shadowOf(splash).getNextStartedActivity();
        // The language screen may start only after further looper passes, so the started intent is
        // polled up to 100 times at 100 ms.
        for (int i = 0; i < 100 && languages == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            languages = shadowOf(splash).getNextStartedActivity();
        }
        // The path string comes from the language selector module's resources, not the app's.
        assertEquals(splash.getString(com.zensavo.modlanguageselector.ui.R.string.languages_path), languages.getData().getPath());
        assertEquals("true", languages.getData().getQueryParameter(LanguagesPath.EXTRA_IS_FIRST_SELECTION));
    }
}
