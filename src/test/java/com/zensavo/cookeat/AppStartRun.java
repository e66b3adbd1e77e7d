/*
 * Walks the app from its launcher screen. Each screen is built from the intent the previous one
 * started, its looper is idled, its visible texts and controls are printed, and a 1080 by 1920 PNG
 * is saved under target/screens. A first-launch step is answered with the ANSWERS controls and its
 * result is handed back to the waiting screen, while alert dialogs are printed and accepted. The
 * walk stops after MAX_SCREENS screens or when nothing new is started.
 */
package com.zensavo.cookeat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import apistub.ApiStubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in its host, Robolectric, with the API server stand-in on this
 * machine. The application is built from the manifest, the launcher starts, and each screen the app reaches is
 * shown: its visible texts and controls printed, and a PNG saved to target/screens.
 * Run it with: mvn -B test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartRun {

    private static final int MAX_SCREENS = 6;

    /**
     * A static counter shared by screens and dialogs numbers the files in order, as 1- then 2-; it
     * is never reset.
     */
    private static int shown;

    /** The controls a user taps on the first launch's steps: the appliance choice (no appliance yet), the on boarding. */
    private static final String[] ANSWERS = {"appliance_discover_cardview", "bt_onboarding_next"};

    @Before
    public void startServer() throws Exception {
        ApiStubServer.start(ApiStubServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        ApiStubServer.stop();
    }

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The first launcher match is taken, and get(0) throws if the manifest has none. Setting
        // the class gives the intent the component that is read below.
        Intent next = launcher.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        Activity caller = null;
        Intent request = null;
        for (int screen = 1; next != null && screen <= MAX_SCREENS; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            show(type.getSimpleName(), activity, activity.getWindow());
            // The result is passed back only when a previous screen waits and the tap finished
            // this one; the caller then becomes the current screen for the dialog check and the
            // next start.
            if (caller != null && answer(activity)) {
                // Answered as a user would: the screen's result goes back to the one waiting for it
                shadowOf(caller).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                idle();
                activity = caller;
            }
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    // Only dialog fragments that hold an AlertDialog are handled; each is printed,
                    // saved and accepted with its positive button.
                    if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() instanceof AlertDialog) {
                        AlertDialog dialog = (AlertDialog) ((DialogFragment) fragment).getDialog();
                        show(fragment.getClass().getSimpleName(), activity, dialog.getWindow());
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                        idle();
                    }
                }
            }
            // Taking the next started intent removes it from the application's queue; request
            // keeps it as started, for receiveResult in the next round.
            request = next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A finishing screen cannot receive a result, so it is not kept as the caller.
            caller = activity.isFinishing() ? null : activity;
            // An intent without a component is resolved through the manifest to its first match
            // and copied, so request keeps the original; with no match the walk ends.
            if (next != null && next.getComponent() == null) {
                List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager()
                        .queryIntentActivities(next, 0);
                next = targets.isEmpty() ? null
                        : new Intent(next).setClassName(RuntimeEnvironment.getApplication(), targets.get(0).activityInfo.name);
            }
        }
    }

    private static void idle() throws InterruptedException {
        // Twenty rounds of idling with 50 ms sleeps, about a second in all, let work on other
        // threads post back to the main looper between rounds.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Answers a first launch step as a user would: the first of these controls shown is tapped. */
    private static boolean answer(Activity activity) throws InterruptedException {
        for (String name : ANSWERS) {
            View control = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            if (control != null && control.isShown()) {
                System.out.println("  tapped " + name);
                control.performClick();
                idle();
                // True only if the tap finished the screen, which makes its result ready for the
                // caller.
                return activity.isFinishing();
            }
        }
        return false;
    }

    private static void show(String name, Activity activity, Window window) throws Exception {
        String screen = ++shown + "-" + name;
        View root = window.getDecorView();
        System.out.println("=== screen " + screen + " (" + activity.getClass().getName() + ")");
        // The window is measured and laid out at exactly 1080 by 1920 before drawing, so every
        // view has a size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode lets this draw produce real pixels in the bitmap.
        root.draw(new Canvas(bitmap));
        print(root, "  ");
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, screen + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + png.getPath());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with text is printed with that text; otherwise a clickable view that is not a
        // group, an empty clickable TextView included, is printed as a control.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view.isClickable() && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " (control)");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children keep the same indent, so the printout is flat.
                print(group.getChildAt(i), indent);
            }
        }
    }
}
