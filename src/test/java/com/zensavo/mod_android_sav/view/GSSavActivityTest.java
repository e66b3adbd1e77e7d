/*
 * Drives GSSavActivity against a local stub server and reads the HTML its WebView is given.
 * pageFor clears the SavApi singleton and starts ApiStubServer, then initialises SavApi with the
 * chosen market and language, a no-op event collector and the text "footer". It then opens the
 * activity and polls the main looper until the WebView has loaded data. One test expects the US
 * English page with the footer appended; the other expects the no-content string for the French
 * market.
 */
package com.zensavo.mod_android_sav.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.zensavo.mod_android_sav.R;
import com.zensavo.mod_android_sav.api.SavApi;
import com.zensavo.modcore.GSModuleConfig;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSEvent;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

import java.lang.reflect.Field;

import apistub.ApiStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The after-sales screen syncs its page from the API (stubs/server) and shows it. */
@RunWith(RobolectricTestRunner.class)
public class GSSavActivityTest {

    @After
    public void tearDown() {
        // Stops the stub after each test so the next pageFor can start a new one.
        ApiStubServer.stop();
    }

    private String pageFor(String market, String lang) throws Exception {
        // Clearing sSavApi lets each test initialise SavApi with its own market and language.
        Field instance = SavApi.class.getDeclaredField("sSavApi");
        instance.setAccessible(true);
        instance.set(null, null);
        // start(0) returns the port the stub is listening on, and that port is built into the base
        // URL.
        SavApi.initialize(RuntimeEnvironment.getApplication(),
                new GSModuleConfig.Builder("http://localhost:" + ApiStubServer.start(0) + "/", "PRO", market, lang, "apistub-test-key")
                        .setAPIVersion("v2")
                        .setEventCollector(new GSEventCollector() {
                            @Override
                            public void collectEvent(GSEvent event) {
                            }

                            @Override
                            public void collectPageLoad(GSPageLoadEvent event) {
                            }
                        }).build(), "footer");
        // setupActivity runs the activity through create, start and resume, which is where the
        // page sync begins.
        GSSavActivity activity = Robolectric.setupActivity(GSSavActivity.class);
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview_main));
        // the sync's answer comes back on the main looper
        for (int i = 0; i < 1500 && webView.getLastLoadData() == null; i++) {
            // Up to 1500 rounds of 10 ms, about 15 seconds, each idling the main looper so queued
            // results are delivered. If nothing loads, getLastLoadData stays null and the return
            // line throws a NullPointerException.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return webView.getLastLoadData().data;
    }

    @Test
    public void showsTheMarketsAfterSalesPageWithTheVersionFooter() throws Exception {
        String page = pageFor("GS_US", "en");
        // The page is passed as the failure message, so a mismatch prints the whole HTML.
        assertTrue(page, page.contains("<body><h1>After-sales service</h1>"));
        assertTrue(page, page.contains(" - footer</body>"));
    }

    @Test
    public void saysSoWhenTheMarketHasNoPage() throws Exception {
        String page = pageFor("GS_FR", "fr");
        assertTrue(page, page.contains(RuntimeEnvironment.getApplication().getString(R.string.sav_no_content)));
    }
}
