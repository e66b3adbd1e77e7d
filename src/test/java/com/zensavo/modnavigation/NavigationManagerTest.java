/*
 * Checks NavigationManager routing by tag. A registered path opens as a VIEW intent whose data URI
 * is made of the scheme and host passed to init, the path, and the query parameters. An external
 * link is matched on its path to the current route, and unknown tags or mismatched replacements
 * throw. Because the manager is a shared singleton, setUp re-initialises it and clears its paths
 * before each test. Started intents are read back from Robolectric's shadow of a plain activity.
 */
package com.zensavo.modnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.bean.NavigationPath;
import com.zensavo.modnavigation.exceptions.NoNavigationFoundRuntimeException;
import com.zensavo.modnavigation.exceptions.ReplaceNavigationPathException;
import com.zensavo.modnavigation.service.NavigationFlowListener;
import com.zensavo.modnavigation.service.NavigationManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationManagerTest {
    private NavigationManager manager;
    private Activity activity;

    @Before
    public void setUp() {
        NavigationManager.init("cookeat", "app");
        manager = NavigationManager.getInstance();
        // The singleton keeps its paths between tests, so clearing them stops a tag from one test
        // reaching the next.
        manager.clearNavigationPath();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void goToOpensTheRouteOfTheTagInsideTheApp() {
        List<String> flow = new ArrayList<>();
        // Records the URI passed to each callback so the before/after order around the start can
        // be checked.
        NavigationFlowListener listener = new NavigationFlowListener() {
            public void onBeforeActivityStarted(String name, String path) { flow.add("before " + path); }
            public void onAfterActivityStarted(String name, String path) { flow.add("after " + path); }
        };
        manager.registerNavigationFlowListener(listener);
        manager.addNavigationPath(new NavigationPath.Builder("recipe", "/recipe/detail").build());

        // A parameter with a null value is left out of the query, so only id=42 appears.
        manager.goTo(activity, "recipe", new NavigationParameter("id", 42), new NavigationParameter("skip", (String) null));
        manager.unregisterNavigationFlowListener(listener);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("cookeat://app/recipe/detail?id=42", intent.getDataString());
        // Setting the package keeps this VIEW intent inside the app.
        assertEquals(activity.getPackageName(), intent.getPackage());
        assertEquals(List.of("before cookeat://app/recipe/detail?id=42", "after cookeat://app/recipe/detail?id=42"), flow);
    }

    @Test
    public void anExternalLinkKeepsLeadingToAReplacedRoute() {
        manager.addNavigationPath(new NavigationPath.Builder("search", "/search").build());
        // The tag stays the same, and links that matched the old path now lead to the new one.
        manager.replaceNavigationPath("search", new NavigationPath.Builder("search", "/search/v2").build());

        // Only the link's path and query are used; its scheme and host give way to the app's own.
        manager.goToUri(activity, Uri.parse("https://example.com/search?q=soup"));
        assertEquals("cookeat://app/search/v2?q=soup", shadowOf(activity).getNextStartedActivity().getDataString());

        manager.goToUri(activity, Uri.parse("https://example.com/unknown"));
        // An unmatched link starts nothing and throws nothing, unlike goTo with an unknown tag.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unknownTagsAndMismatchedReplacementsAreRejected() {
        assertThrows(NoNavigationFoundRuntimeException.class, () -> manager.goTo(activity, "none"));
        assertThrows(NoNavigationFoundRuntimeException.class,
                () -> manager.replaceNavigationPath("none", new NavigationPath.Builder("none", "/x").build()));

        manager.addNavigationPath(new NavigationPath.Builder("a", "/a").build());
        // Adding a second path under a tag already in use returns false instead of throwing.
        assertFalse(manager.addNavigationPath(new NavigationPath.Builder("a", "/other").build()));
        // A replacement must carry the same tag as the path it replaces.
        assertThrows(ReplaceNavigationPathException.class,
                () -> manager.replaceNavigationPath("a", new NavigationPath.Builder("b", "/b").build()));
    }
}
